/*
 * Builds a text description of library names and versions. createComponent registers a factory
 * that receives every registered ComponentDependency as a set; the constructor serializes that set
 * once, while getDescription appends the provider's dependencies on each call.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionComponent implements LibraryComponent {

  private final String serialized;
  private final ExtraInfoProvider provider;

  LibraryVersionComponent(
      Set<ComponentDependency> allDependencies, ExtraInfoProvider extraInfoProvider) {
    this.serialized = serialize(allDependencies);
    this.provider = extraInfoProvider;
  }

  public static ComponentBuilder<LibraryComponent> createComponent() {
    return ComponentBuilder.builder(LibraryComponent.class)
        .add(DependencyHelper.setOf(ComponentDependency.class))
        .factory(LibraryVersionComponent::createInstance)
        .build();
  }

  private static LibraryComponent createInstance(ComponentContainer container) {
    return new LibraryVersionComponent(
        container.getSet(ComponentDependency.class), ExtraInfoProvider.getInstance());
  }

  // Joins the dependencies as "name/version" entries separated by spaces
  private static String serialize(Set<ComponentDependency> allDependencies) {
    StringBuilder builder = new StringBuilder();
    for (Iterator<ComponentDependency> iterator = allDependencies.iterator();
        iterator.hasNext(); ) {
      ComponentDependency dependency = iterator.next();
      builder.append(dependency.getName());
      builder.append('/');
      builder.append(dependency.getVersion());
      // The separator goes only between entries, so there is no trailing space and an empty set
      // gives an empty string; for example, a/1 and b/2 give "a/1 b/2", ordered by set iteration.
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  @Override
  public String getDescription() {
    // With no provider dependencies the cached string is returned alone, so no trailing space is
    // added.
    if (provider.getDependencies().isEmpty()) {
      return serialized;
    }
    return this.serialized + " " + serialize(provider.getDependencies());
  }
}
