/*
 * Builds a row of equal dots, one per page, and marks only the dot at the given position as
 * selected.
 */
package com.edu.eduapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.edu.eduapp.R
import com.edu.eduapp.xmpp.util.DisplayUtil

/**
 * One dot per page; the current page's dot is selected (drawn in the theme colour).
 */
open class BannerNoticeIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun initPosition(count: Int) {
        removeAllViews()
        val size = DisplayUtil.dip2px(context, 6f)
        repeat(count) {
            val dot = View(context)
            dot.setBackgroundResource(R.drawable.edu_indicator_dot)
            // Each dot is 6 dp square with half a dot on each side, so neighbours sit one dot
            // apart.
            addView(dot, LayoutParams(size, size).apply { marginStart = size / 2; marginEnd = size / 2 })
        }
        setPosition(0)
    }

    fun setPosition(position: Int) {
        // A position outside 0 until childCount leaves every dot unselected.
        for (i in 0 until childCount) getChildAt(i).isSelected = i == position
    }
}
