// Stand-in for a sign-in client library's "connected" callback.
package unnamed;

public interface ConnectedListener {
  void onConnected(ClientSession session);
}
