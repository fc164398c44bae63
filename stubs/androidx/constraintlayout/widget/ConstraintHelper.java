// Stand-in for ConstraintLayout's ConstraintHelper: a view that refers to sibling views by id.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

public abstract class ConstraintHelper extends View {
  protected int[] mIds = new int[0];
  protected int mCount;

  public ConstraintHelper(Context context) {
    super(context);
    init(null);
  }

  public ConstraintHelper(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  /** Reads the helper's attributes; the base reads none (ids are given with setReferencedIds). */
  protected void init(AttributeSet attrs) {}

  public void setReferencedIds(int[] ids) {
    mIds = Arrays.copyOf(ids, ids.length);
    mCount = ids.length;
    c();
  }

  public int[] getReferencedIds() {
    return Arrays.copyOf(mIds, mCount);
  }

  /** Applies the helper's layout features again: asks for a new layout pass. */
  protected void c() {
    requestLayout();
  }
}
