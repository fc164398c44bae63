// Stand-in for AndroidX ActionBarDrawerToggle: a menu icon on the toolbar that opens and closes the start drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openText, closeText;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openText, int closeText) {
        this.activity = activity;
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openText = openText;
        this.closeText = closeText;
        toolbar.setNavigationOnClickListener(v -> {
            if (drawer.isDrawerOpen(Gravity.START)) drawer.closeDrawer(Gravity.START);
            else drawer.openDrawer(Gravity.START);
        });
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }

    /** Syncs the toolbar's menu icon and its description with the drawer's state. */
    public void syncState() {
        // The library's toggle uses an icon that turns toward an arrow as the drawer opens. This
        // stub always draws the same three white bars and changes only the content description.
        if (!(toolbar.getNavigationIcon() instanceof MenuIcon)) {
            toolbar.setNavigationIcon(new MenuIcon(activity.getResources().getDisplayMetrics().density));
        }
        toolbar.setNavigationContentDescription(drawer.isDrawerOpen(Gravity.START) ? closeText : openText);
    }

    /** Three bars. */
    private static class MenuIcon extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float dp;

        MenuIcon(float density) {
            dp = density;
            paint.setColor(0xFFFFFFFF);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float left = b.left + 3 * dp, right = b.right - 3 * dp;
            for (int i = 0; i < 3; i++) {
                float top = b.top + (6 + 5 * i) * dp;
                canvas.drawRect(left, top, right, top + 2 * dp, paint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return Math.round(24 * dp);
        }

        @Override
        public int getIntrinsicHeight() {
            return Math.round(24 * dp);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
            paint.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
