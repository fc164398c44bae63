// Stand-in for Firebase's Component as a registrar lists it (type only).
package unnamed;

public interface RegisteredComponent<T> {
}
