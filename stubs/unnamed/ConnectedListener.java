// Stand-in for a sign-in client library's "connected" callback (no session ever connects here).
package unnamed;

public interface ConnectedListener {
}
