// Stand-in for Kotlin's CallableReference: a named reference whose reflected form is made once, on demand.
package unnamed;

public abstract class MethodBase {
  protected final Object receiver;
  protected final Class<?> owner;
  protected final String name;
  protected final String signature;
  protected final int flags;
  private Accessor reflected;

  protected MethodBase(Object receiver, Class<?> owner, String name, String signature, int flags) {
    this.receiver = receiver;
    this.owner = owner;
    this.name = name;
    this.signature = signature;
    this.flags = flags;
  }

  public Accessor getReflected() {
    if (reflected == null) {
      reflected = computeReflected();
    }
    return reflected;
  }

  protected abstract Accessor computeReflected();
}
