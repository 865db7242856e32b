/*
 * Hosts HotFragment in a plain activity with an mpId argument and checks its paged list from the
 * Backend server. The list shows ten rows first, more after a load-more, and the footer's
 * no-more-data flag after the last page. A HotRefreshEvent returns it to page one.
 */
package com.edu.eduapp.function.home.vservice.main

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.Backend
import com.edu.eduapp.R
import com.edu.eduapp.event.HotRefreshEvent
import com.edu.eduapp.hostActivity
import com.edu.eduapp.waitUntil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hot messages of a service account, paged, hosted as a pager would host it. */
@RunWith(RobolectricTestRunner::class)
class HotFragmentTest {
    @get:Rule
    val backend = Backend()
    private val server get() = backend.server

    /**
     * Adds the fragment with commitNow so its view exists on return, then sets userVisibleHint the
     * way a pager marks its current page. The tests never start loading themselves.
     */
    private fun host(mpId: String) = HotFragment().also {
        it.arguments = Bundle().apply { putString("mpId", mpId) }
        hostActivity().supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        it.userVisibleHint = true
    }

    private val HotFragment.list get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)
    private val HotFragment.refresh get() = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)

    /** The text of a row as the list shows it: a message's title, or the empty or loading text. */
    private fun HotFragment.row(position: Int): String {
        // Creates a holder with a throwaway FrameLayout parent and binds it, so any position can
        // be read without scrolling. A row without hotTitle, such as the empty or loading row, is
        // read as the itemView TextView itself.
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(FrameLayout(requireContext()), adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return (holder.itemView.findViewById<TextView>(R.id.hotTitle) ?: holder.itemView as TextView).text.toString()
    }

    /**
     * Reads SmartRefreshLayout's private mFooterNoMoreData field by reflection, so this lookup
     * depends on that field name.
     */
    private fun SmartRefreshLayout.noMoreData() =
        SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData").apply { isAccessible = true }.getBoolean(this)

    @Test
    fun pagesAppendAndARefreshGoesBackToPageOne() {
        val fragment = host("mp1")
        waitUntil { fragment.list.adapter!!.itemCount == 10 }
        assertEquals("教务处热点消息 1", fragment.row(0))

        // For mp1 the second page adds three rows, 13 in all, and the third load sets
        // no-more-data.
        fragment.onLoadMore(fragment.refresh)
        waitUntil { fragment.list.adapter!!.itemCount == 13 }
        assertEquals("教务处热点消息 13", fragment.row(12))

        fragment.onLoadMore(fragment.refresh)
        waitUntil { fragment.refresh.noMoreData() }

        // The refresh reloads page one, so the list is back to ten rows and the no-more-data flag
        // is cleared.
        EventBus.getDefault().post(HotRefreshEvent())
        waitUntil { fragment.list.adapter!!.itemCount == 10 }
        assertFalse(fragment.refresh.noMoreData())
    }

    @Test
    fun itsViewIsMadeAgainAsAPagerDoes() {
        val fragment = host("mp1")
        // Detaching destroys the view and attaching creates it again. The new list must fill with
        // page one again.
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        waitUntil { fragment.list.adapter!!.itemCount == 10 }
    }

    @Test
    fun noDataOnPageOneShowsTheEmptyView() {
        // mp9 has no messages, so the adapter shows a single row with the empty text.
        val fragment = host("mp9")
        waitUntil { fragment.row(0) == "暂无数据" }
        assertEquals(1, fragment.list.adapter!!.itemCount)
    }
}
