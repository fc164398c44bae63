package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Constraint helper that can pass its own visibility and elevation on to the referenced views
 * once it is attached to a {@link ConstraintLayout}.
 */
public abstract class ReferencedViewsHelper extends ConstraintHelper {
  /**
   * These flags are set only from attributes in init and are never cleared afterwards.
   */
  private boolean applyVisibility;
  private boolean applyElevation;

  public ReferencedViewsHelper(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void init(AttributeSet attrs) {
    super.init(attrs);
    if (attrs != null) {
      // The mere presence of either attribute turns its flag on, whatever value it holds.
      TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.REFERENCED_VIEWS);
      int n = a.getIndexCount();
      for (int i = 0; i < n; ++i) {
        int attr = a.getIndex(i);
        if (attr == StyleableAttrs.APPLY_VISIBILITY) {
          applyVisibility = true;
        } else if (attr == StyleableAttrs.APPLY_ELEVATION) {
          applyElevation = true;
        }
      }
      a.recycle();
    }
  }

  /** Does nothing by default; subclasses may override. */
  public void onUpdate(
      ConstraintUpdate constraintUpdate,
      int startId,
      int endId) {}

  /**
   * Sets the visibility and adds the elevation of this view to the referenced views, if enabled
   * by the attributes.
   */
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Referenced ids are resolved through the parent, so nothing is applied unless the parent is a
    // ConstraintLayout.
    if ((applyVisibility || applyElevation) && getParent() != null
        && getParent() instanceof ConstraintLayout) {
      ConstraintLayout parent = ((ConstraintLayout) getParent());

      int visibility = getVisibility();
      float elevation = getElevation();
      for (int i = 0; i < mCount; i++) {
        final int id = mIds[i];
        View view = parent.getViewById(id);
        // Ids with no matching child view are skipped.
        if (view != null) {
          if (applyVisibility) {
            view.setVisibility(visibility);
          }
          // Elevation is added to the view's existing translationZ rather than replacing it. Zero
          // or negative elevation is skipped.
          if (applyElevation && elevation > 0) {
            view.setTranslationZ(view.getTranslationZ() + elevation);
          }
        }
      }
    }
  }

  @Override
  public void setElevation(float elevation) {
    super.setElevation(elevation);
    applyLayoutFeatures();
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    applyLayoutFeatures();
  }
}
