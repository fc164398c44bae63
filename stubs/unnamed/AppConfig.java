// Stand-in for Kotlin's CallableReference.NO_RECEIVER: marks a reference bound to no receiver.
package unnamed;

public final class AppConfig {
  public static final Object NO_RECEIVER = new Object();
}
