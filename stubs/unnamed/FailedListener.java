// Stand-in for a sign-in client library's "connection failed" callback (type only: no session is ever started).
package unnamed;

public interface FailedListener {
}
