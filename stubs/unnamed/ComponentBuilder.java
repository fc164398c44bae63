// Stand-in for Firebase's Component and its Builder: a type, its dependencies and its factory.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

public final class ComponentBuilder<T> implements RegisteredComponent<T> {
  public final Class<T> type;
  public final List<DependencyHelper> dependencies;
  private final Function<ComponentContainer, ? extends T> factory;

  private ComponentBuilder(Class<T> type, List<DependencyHelper> dependencies,
      Function<ComponentContainer, ? extends T> factory) {
    this.type = type;
    this.dependencies = Collections.unmodifiableList(new ArrayList<>(dependencies));
    this.factory = factory;
  }

  public static <T> Builder<T> builder(Class<T> type) {
    return new Builder<>(type);
  }

  @Override
  public T create(ComponentContainer container) {
    return factory.apply(container);
  }

  public static final class Builder<T> {
    private final Class<T> type;
    private final List<DependencyHelper> dependencies = new ArrayList<>();
    private Function<ComponentContainer, ? extends T> factory;

    private Builder(Class<T> type) {
      this.type = type;
    }

    public Builder<T> add(DependencyHelper dependency) {
      dependencies.add(dependency);
      return this;
    }

    public Builder<T> factory(Function<ComponentContainer, ? extends T> factory) {
      this.factory = factory;
      return this;
    }

    public ComponentBuilder<T> build() {
      if (factory == null) {
        throw new IllegalStateException("no factory for " + type.getName());
      }
      return new ComponentBuilder<>(type, dependencies, factory);
    }
  }
}
