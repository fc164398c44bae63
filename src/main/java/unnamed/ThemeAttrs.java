package unnamed;

/**
 * Holds a resource id.
 */
public final class ThemeAttrs {
  /**
   * A fixed resource id that is assigned once in the static initializer.
   */
  public static final int themeResId;

  static {
    themeResId = 2131951651;
  }
}
