package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the ShapeView library's ShapeLinearLayout (not served here): a linear layout whose
 * shape comes from the background the layout gives it.
 */
public class ShapeLinearLayout extends LinearLayout {
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        // The library's shape attributes in attrs are ignored here.
        super(context, attrs);
    }
}
