// Stand-in for ConstraintLayout's styleable of helpers: the framework visibility and elevation attributes.
package unnamed;

public final class StyleableAttrs {
  /** Sorted ascending, as obtainStyledAttributes needs. */
  public static final int[] REFERENCED_VIEWS = {android.R.attr.visibility, android.R.attr.elevation};
  public static final int APPLY_VISIBILITY = 0;
  public static final int APPLY_ELEVATION = 1;
}
