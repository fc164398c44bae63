// Stand-in for AndroidX's support ActionBar: drives the framework action bar set from a Toolbar, or the Toolbar itself.
package androidx.appcompat.app;

import android.widget.Toolbar;

public class ActionBar {
    private final android.app.ActionBar bar;
    private final Toolbar toolbar;

    ActionBar(android.app.ActionBar bar, Toolbar toolbar) {
        this.bar = bar;
        this.toolbar = toolbar;
    }

    /** Shows the Up arrow (home as up). */
    public void s(boolean showUp) {
        if (bar != null) bar.setDisplayHomeAsUpEnabled(showUp);
        if (toolbar != null && showUp && toolbar.getNavigationIcon() == null) {
            toolbar.setNavigationIcon(android.R.drawable.ic_menu_revert);
        }
    }

    /** Makes the home button clickable. */
    public void v(boolean enabled) {
        if (bar != null) bar.setHomeButtonEnabled(enabled);
    }

    /** Sets the title. */
    public void y(CharSequence title) {
        if (bar != null) bar.setTitle(title);
        if (toolbar != null) toolbar.setTitle(title);
    }
}
