package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for the ShapeView library's ShapeTextView (not served here): a text view; its shape
 * comes from the background the layout gives it.
 */
public class ShapeTextView extends AppCompatTextView {
    public ShapeTextView(Context context, AttributeSet attrs) {
        // The library's shape attributes in attrs are ignored here.
        super(context, attrs);
    }
}
