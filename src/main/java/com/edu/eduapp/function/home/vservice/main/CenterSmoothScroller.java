/*
 * Smooth scroller that stops with the target view's centre on the parent box's centre, whatever
 * the snap preference; box 0–100 and view 200–260 give 50 − 230 = −180.
 */
package com.edu.eduapp.function.home.vservice.main;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class CenterSmoothScroller extends LinearSmoothScroller {

    CenterSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        return (boxStart + (boxEnd - boxStart) / 2) -
                (viewStart + (viewEnd - viewStart) / 2);
    }
}
