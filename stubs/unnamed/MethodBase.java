// Stand-in for Kotlin's CallableReference: a named reference whose reflected form is made once, on demand.
package unnamed;

public abstract class MethodBase {
  /** Marks a reference bound to no receiver. */
  public static final Object NO_RECEIVER = new Object();

  protected final String name;
  private Accessor reflected;

  protected MethodBase(Object receiver, Class<?> owner, String name, String signature, int flags) {
    this.name = name;
  }

  public Accessor getReflected() {
    if (reflected == null) {
      reflected = computeReflected();
    }
    return reflected;
  }

  protected abstract Accessor computeReflected();
}
