// Stand-in for Firebase's Component and its Builder: builds its instance with the factory (the container gives what the factory asks for).
package unnamed;

import java.util.function.Function;

public final class ComponentBuilder<T> implements RegisteredComponent<T> {
  private Function<ComponentContainer, ? extends T> factory;

  public static <T> ComponentBuilder<T> builder(Class<T> type) {
    return new ComponentBuilder<>();
  }

  public ComponentBuilder<T> add(DependencyHelper dependency) {
    return this;
  }

  public ComponentBuilder<T> factory(Function<ComponentContainer, ? extends T> factory) {
    this.factory = factory;
    return this;
  }

  public ComponentBuilder<T> build() {
    return this;
  }

  public T create(ComponentContainer container) {
    return factory.apply(container);
  }
}
