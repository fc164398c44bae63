// Stand-in for Firebase's GlobalLibraryVersionRegistrar: library versions registered at run time.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ExtraInfoProvider {
  private static final ExtraInfoProvider INSTANCE = new ExtraInfoProvider();
  private final Set<ComponentDependency> dependencies = new LinkedHashSet<>();

  public static ExtraInfoProvider getInstance() {
    return INSTANCE;
  }

  public synchronized void registerVersion(String name, String version) {
    dependencies.add(new ComponentDependency(name, version));
  }

  /** A snapshot of the registered versions, in registration order. */
  public synchronized Set<ComponentDependency> getDependencies() {
    return new LinkedHashSet<>(dependencies);
  }
}
