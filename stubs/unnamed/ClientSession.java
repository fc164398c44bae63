// Stand-in for a sign-in client library's session.
package unnamed;

public interface ClientSession {
  /** The handle a result is created for. */
  String getHandle();
}
