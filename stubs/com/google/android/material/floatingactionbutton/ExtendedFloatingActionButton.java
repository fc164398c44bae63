// Stand-in for Material ExtendedFloatingActionButton: a button with text and an icon at its start.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

public class ExtendedFloatingActionButton extends MaterialButton {
    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconResource(int iconResId) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconResId, 0, 0, 0);
    }
}
