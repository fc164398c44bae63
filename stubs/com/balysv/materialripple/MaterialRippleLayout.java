// Stand-in for material-ripple's MaterialRippleLayout: a FrameLayout around its content that shows the theme's touch ripple when clicked.
package com.balysv.materialripple;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

public class MaterialRippleLayout extends FrameLayout {
    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue ripple = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, ripple, true) && ripple.resourceId != 0) {
            setForeground(context.getDrawable(ripple.resourceId));
        }
    }
}
