// Stand-in for Facebook's login error.
package unnamed;

public class LoginError extends Exception {
  public LoginError(String message) {
    super(message);
  }
}
