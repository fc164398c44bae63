// Stand-in for ConstraintLayout: a FrameLayout (no constraint solving) that finds its children by id.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
  public ConstraintLayout(Context context) {
    super(context);
  }

  /** The direct child with this id, or null. */
  public View getViewById(int id) {
    for (int i = 0; i < getChildCount(); i++) {
      if (getChildAt(i).getId() == id) {
        return getChildAt(i);
      }
    }
    return null;
  }
}
