// Stand-in for Firebase's Component: something a registrar offers, built from a container.
package unnamed;

public interface RegisteredComponent<T> {
  T create(ComponentContainer container);
}
