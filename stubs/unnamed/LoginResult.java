// Stand-in for Facebook's login result (never built: no login succeeds here).
package unnamed;

public class LoginResult {
}
