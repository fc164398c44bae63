/*
 * Supplies a value of type T on demand through a single get call.
 */
package unnamed;

public interface Provider<T> {
    public T get();
}
