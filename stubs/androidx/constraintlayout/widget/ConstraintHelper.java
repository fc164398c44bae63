// Stand-in for ConstraintLayout's ConstraintHelper: a view that refers to sibling views by id.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class ConstraintHelper extends View {
  protected int[] mIds = new int[0];
  protected int mCount;

  public ConstraintHelper(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  /** Reads the helper's attributes; the base reads none. */
  protected void init(AttributeSet attrs) {}

  /** Asks for a new layout pass. */
  protected void applyLayoutFeatures() {
    requestLayout();
  }
}
