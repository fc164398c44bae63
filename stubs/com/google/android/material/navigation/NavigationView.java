// Stand-in for Material NavigationView: a drawer panel listing, as tappable rows, the menu its layout names in app:menu; a tapped item goes to the listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class NavigationView extends FrameLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private final Map<MenuItem, TextView> rows = new HashMap<>();
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // PopupMenu is the framework's public way to get an empty Menu to inflate into.
        menu = new PopupMenu(context, this).getMenu();
        // Only app:menu is read; other attributes, such as app:headerLayout, are ignored here,
        // unlike Material.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
        }
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addRows(list, menu);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setClickable(true);
        if (getBackground() == null) {
            TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
            setBackgroundColor(a.getColor(0, 0xFFFFFFFF));
            a.recycle();
        }
    }

    private void addRows(LinearLayout list, Menu menu) {
        float dp = getResources().getDisplayMetrics().density;
        TypedValue ripple = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, ripple, true);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
            row.setMinHeight((int) (48 * dp));
            row.setCompoundDrawablePadding((int) (32 * dp));
            if (item.hasSubMenu()) {
                row.setTypeface(Typeface.DEFAULT_BOLD);
                list.addView(row);
                addRows(list, item.getSubMenu());
                continue;
            }
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            if (ripple.resourceId != 0) row.setBackgroundResource(ripple.resourceId);
            row.setOnClickListener(v -> {
                // The listener's result is ignored and no item is checked here; in Material, a
                // true result checks a checkable item.
                if (listener != null) listener.onNavigationItemSelected(item);
                showChecked();
            });
            rows.put(item, row);
            list.addView(row);
        }
    }

    /** Shows the checked item's row in bold. */
    private void showChecked() {
        for (Map.Entry<MenuItem, TextView> e : rows.entrySet()) {
            e.getValue().setTypeface(e.getKey().isChecked() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && rows != null) showChecked();
    }

    /**
     * Items added to this menu later get no rows here, unlike Material, whose list follows its
     * menu.
     */
    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
