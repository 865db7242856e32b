/*
 * Handles flings for a RecyclerView laid out by MyPagerGridLayoutManager and scrolls it so a page
 * start lines up with the view's left edge. A fling at or above the threshold moves one page from
 * the nearest page. When scrolling goes idle, any remaining distance to the nearest page start is
 * scrolled away.
 */
package com.edu.eduapp.widget.pagescroll

import androidx.recyclerview.widget.RecyclerView

/**
 * Settles a MyPagerGridLayoutManager grid on whole pages: a fling faster than the threshold goes
 * one page on, a slower drag settles on the nearest page.
 */
class PagerGridSnapHelper : RecyclerView.OnFlingListener() {
    private var recyclerView: RecyclerView? = null
    private var flingThreshold = 1000

    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView ?: return
        recyclerView.onFlingListener = this
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                val manager = view.layoutManager as MyPagerGridLayoutManager
                if (newState == RecyclerView.SCROLL_STATE_IDLE) settle(manager, manager.pageAt(manager.currentOffset))
            }
        })
    }

    fun setFlingThreshold(threshold: Int) {
        flingThreshold = threshold
    }

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        val manager = recyclerView?.layoutManager as? MyPagerGridLayoutManager ?: return false
        // Returning false leaves a slower fling to RecyclerView itself; the idle listener then
        // settles on the nearest page.
        if (Math.abs(velocityX) < flingThreshold) return false
        val page = manager.pageAt(manager.currentOffset) + if (velocityX > 0) 1 else -1
        settle(manager, page)
        return true
    }

    private fun settle(manager: MyPagerGridLayoutManager, page: Int) {
        val dx = manager.pageOffset(page) - manager.currentOffset
        // A zero distance starts no scroll, so settling ends once the offset already sits on a
        // page start, rather than restarting at every idle.
        if (dx != 0) recyclerView?.smoothScrollBy(dx, 0)
    }
}
