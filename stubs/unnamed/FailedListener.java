// Stand-in for a sign-in client library's "connection failed" callback.
package unnamed;

public interface FailedListener {
  void onFailed(ClientSession session, Exception error);
}
