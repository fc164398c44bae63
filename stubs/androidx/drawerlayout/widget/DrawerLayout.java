// Stand-in for AndroidX DrawerLayout: a FrameLayout whose children with a start or end layout_gravity are drawers, hidden until opened over the content.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private final List<DrawerListener> listeners = new ArrayList<>();
    /** Gravity.LEFT or RIGHT while a touch that began in that closed drawer's edge band goes on, else 0. */
    private int swipeEdge;
    private float swipeStartX;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int side(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private View findDrawer(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            if (side(getChildAt(i)) == wanted) return getChildAt(i);
        }
        return null;
    }

    private boolean isDrawer(View child) {
        return side(child) == Gravity.LEFT || side(child) == Gravity.RIGHT;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) child.setVisibility(GONE);
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer == null || drawer.getVisibility() == VISIBLE) return;
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        for (DrawerListener l : new ArrayList<>(listeners)) l.onDrawerOpened(drawer);
    }

    public void closeDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer == null || drawer.getVisibility() != VISIBLE) return;
        drawer.setVisibility(GONE);
        for (DrawerListener l : new ArrayList<>(listeners)) l.onDrawerClosed(drawer);
    }

    /** A touch outside an open drawer closes it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isDrawer(child) && child.getVisibility() == VISIBLE
                        && (ev.getX() < child.getLeft() || ev.getX() >= child.getRight())) {
                    closeDrawer(side(child));
                    return true;
                }
            }
        }
        return edgeSwipe(ev) || super.onInterceptTouchEvent(ev);
    }

    /** Keeps a touch that began in a closed drawer's edge band when no child took it. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return edgeSwipe(ev) || swipeEdge != 0 || super.onTouchEvent(ev);
    }

    /** A touch that starts within 20dp of a closed drawer's edge and moves toward the content past the touch slop opens that drawer; true once it has. */
    private boolean edgeSwipe(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float band = 20 * getResources().getDisplayMetrics().density;
            swipeStartX = ev.getX();
            swipeEdge = swipeStartX < band ? Gravity.LEFT : swipeStartX >= getWidth() - band ? Gravity.RIGHT : 0;
            if (swipeEdge != 0 && (findDrawer(swipeEdge) == null || isDrawerOpen(swipeEdge))) swipeEdge = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && swipeEdge != 0) {
            float moved = swipeEdge == Gravity.LEFT ? ev.getX() - swipeStartX : swipeStartX - ev.getX();
            if (moved > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                openDrawer(swipeEdge);
                swipeEdge = 0;
                return true;
            }
        }
        return false;
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }
}
