package com.edu.eduapp.base.custom

import android.content.Context
import android.util.AttributeSet
import com.edu.eduapp.widget.BannerNoticeIndicator

/** The page dots of a paged grid: one per page, the shown page selected. */
class CircleSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BannerNoticeIndicator(context, attrs) {

    /**
     * Pass the page count: there is one dot per page.
     */
    fun setMaxCount(count: Int) = initPosition(count)
}
