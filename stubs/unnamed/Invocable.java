// Stand-in for Kotlin's KProperty1: a property read from a receiver, also callable as a function.
package unnamed;

public interface Invocable {
  Object get(Object receiver, Object args);

  Getter getGetter();

  Object invoke(Object receiver, Object args);

  /** The property's getter. */
  interface Getter {
  }
}
