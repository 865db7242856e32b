/*
 * Lays out every item at once in pages one view wide, rows × columns cells each, shifted sideways
 * by a stored offset that is clamped to the last page's start. After each layout it reports a
 * changed page count and the page nearest the offset. While scrolling it reports the page only
 * when setChangeSelectInScrolling is on; otherwise it reports it once scrolling goes idle.
 * PagerGridSnapHelper reads pageAt, pageOffset and currentOffset to settle on pages.
 */
package com.edu.eduapp.widget.pagescroll

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid of [rows] × [columns] items per page, the pages side by side: item i is on page
 * i / (rows × columns), row by row within it. It reports the page count and the page settled on.
 */
class MyPagerGridLayoutManager(private val rows: Int, private val columns: Int, orientation: Int) :
    RecyclerView.LayoutManager() {

    interface PageListener {
        fun onPageSizeChanged(pageSize: Int)
        fun onPageSelect(pageIndex: Int)
    }

    private var listener: PageListener? = null
    private var offset = 0
    /**
     * Starts at -1 so the first layout always reports the page count, even a count of zero.
     */
    private var pageCount = -1
    /**
     * Starts at -1 so the first select always reports, even for page 0.
     */
    private var page = -1
    private var changeSelectInScrolling = false

    fun setPageListener(listener: PageListener) {
        this.listener = listener
    }

    /** Report the page while it is being scrolled to, not only once settled. */
    fun setChangeSelectInScrolling(change: Boolean) {
        changeSelectInScrolling = change
    }

    private val pageSize get() = rows * columns

    /** The scroll offset where a page starts. */
    fun pageOffset(page: Int) = page * width

    /**
     * Rounds to the nearest page: with width 1000, offset 1499 gives page 1 and 1500 gives page 2.
     * A zero width before layout gives page 0.
     */
    fun pageAt(offset: Int) = if (width == 0) 0 else (offset + width / 2) / width

    val currentOffset get() = offset

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        // Ceiling division: 13 items in 3×4 pages of 12 give 2 pages.
        val pages = (itemCount + pageSize - 1) / pageSize
        // Keeps a saved offset within the pages that remain after items change. With no items,
        // pageOffset(-1) is negative, so maxOf keeps the range at 0..0.
        offset = offset.coerceIn(0, maxOf(0, pageOffset(pages - 1)))
        val itemWidth = width / columns
        val itemHeight = height / rows
        for (i in 0 until itemCount) {
            val view: View = recycler.getViewForPosition(i)
            addView(view)
            view.measure(
                View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY)
            )
            // Example with 2 rows, 3 columns and width 900 (cells 300 wide): item 7 is on page 1,
            // column 1, row 0, so left is 900 + 300 - offset and top is 0.
            val left = pageOffset(i / pageSize) + i % columns * itemWidth - offset
            val top = i % pageSize / columns * itemHeight
            layoutDecorated(view, left, top, left + itemWidth, top + itemHeight)
        }
        if (pages != pageCount) {
            pageCount = pages
            listener?.onPageSizeChanged(pages)
        }
        select(pageAt(offset))
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val max = maxOf(0, pageOffset(pageCount - 1))
        // Only the part of dx that keeps the offset within 0 and the last page start is applied
        // and returned, which is how RecyclerView learns that scrolling stopped at an edge.
        val consumed = (offset + dx).coerceIn(0, max) - offset
        offset += consumed
        offsetChildrenHorizontal(-consumed)
        if (changeSelectInScrolling) select(pageAt(offset))
        return consumed
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) select(pageAt(offset))
    }

    private fun select(index: Int) {
        if (index != page) {
            page = index
            listener?.onPageSelect(index)
        }
    }
}
