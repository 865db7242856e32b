package com.edu.eduapp.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A carousel: once started it moves to the next position every [DELAY] ms and tells the scroll
 * listener, which sets the position after it.
 */
class AutoRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    interface smoothScrollListener {
        fun scrollToPosition(position: Int)
    }

    private var position = 0
    private var listener: smoothScrollListener? = null
    private val next = object : Runnable {
        override fun run() {
            smoothScrollToPosition(position)
            listener?.scrollToPosition(position)
            // Reposts itself until stop(); nothing here advances position, so without setPosition
            // the same position repeats.
            postDelayed(this, DELAY)
        }
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun setScrollListener(listener: smoothScrollListener) {
        this.listener = listener
    }

    fun start() {
        // Removing first keeps repeated start() calls from stacking several timers.
        stop()
        postDelayed(next, DELAY)
    }

    fun stop() {
        removeCallbacks(next)
    }

    companion object {
        const val DELAY = 3000L
    }
}
