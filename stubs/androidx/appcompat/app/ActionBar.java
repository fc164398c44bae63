// Stand-in for AndroidX's support ActionBar: drives the framework action bar that a Toolbar was set as.
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Shows the Up arrow (home as up). */
    public void s(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }

    /** Makes the home button clickable. */
    public void v(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    /** Sets the title. */
    public void y(CharSequence title) {
        bar.setTitle(title);
    }
}
