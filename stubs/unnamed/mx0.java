// Stand-in for ExoPlayer's HttpDataSource.InvalidResponseCodeException: the server answered with a bad status.
package unnamed;

public class mx0 extends kx0 {
  public final int d; // response code
  public final String e; // response message

  public mx0(int responseCode, String responseMessage, a00 spec) {
    super("Response code: " + responseCode, spec);
    d = responseCode;
    e = responseMessage;
  }
}
