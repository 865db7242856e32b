package com.edu.eduapp.widget

import android.content.Context
import android.util.AttributeSet

/** The banner's dots: one per banner, the shown one selected. */
class BannerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BannerNoticeIndicator(context, attrs) {

    /**
     * Takes the banner's index; an index out of range selects no dot.
     */
    fun setSelectCount(position: Int) = setPosition(position)
}
