// Stand-in for a sign-in client library's result of a sign-in activity.
package unnamed;

public interface ClientResult {
}
