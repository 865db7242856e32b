/*
 * Checks that PushActivity lists pushed notices in a ViewPager from its NoticeBean and
 * NoticeBeanList extras, and merges later intents into the list. Starting with 1, 2, 3 shows 通知1
 * to 通知3. A new intent with 4 plus 2, 5 gives 5, 4, 1, 2, 3, with the repeated 2 dropped. Then 1
 * plus 6 to 13 gives 13 down to 4: the list is cut to ten and the first dot is selected.
 */
package com.edu.eduapp.function.home.vservice

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.edu.eduapp.R
import com.edu.eduapp.app
import com.edu.eduapp.http.bean.NoticeBean
import com.edu.eduapp.waitUntil
import com.edu.eduapp.widget.BannerNoticeIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Pushed notices, newest first, without repeats, at most 10. */
@RunWith(RobolectricTestRunner::class)
class PushActivityTest {
    /**
     * A notice's id, title and link all carry its number, so the same number always means the same
     * notice.
     */
    private fun notice(i: Int) = NoticeBean("n$i", "教务处", "通知$i", "http://host/n$i", null)

    private fun push(single: Int?, vararg list: Int) = Intent(app, PushActivity::class.java).apply {
        single?.let { putExtra("NoticeBean", notice(it)) }
        putExtra("NoticeBeanList", ArrayList(list.map(::notice)))
    }

    @Test
    fun pushesShowNewestFirstWithoutRepeatsAndAtMostTen() {
        val controller = Robolectric.buildActivity(PushActivity::class.java, push(1, 2, 3)).setup()
        val activity = controller.get()
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        val indicator = activity.findViewById<BannerNoticeIndicator>(R.id.indicator)
        fun titles(): List<String?> {
            val adapter = pager.adapter as FragmentStatePagerAdapter
            // Reads the title argument of each page fragment the adapter creates, in page order.
            return (0 until adapter.count).map { adapter.getItem(it).arguments?.getString("title") }
        }
        waitUntil { pager.adapter != null }
        assertEquals(listOf("通知1", "通知2", "通知3"), titles())
        assertEquals(3, indicator.childCount)

        controller.newIntent(push(4, 2, 5))
        assertEquals(listOf("通知5", "通知4", "通知1", "通知2", "通知3"), titles())

        controller.newIntent(push(1, *(6..13).toList().toIntArray()))
        assertEquals((13 downTo 4).map { "通知$it" }, titles())
        assertEquals(10, indicator.childCount)
        assertTrue(indicator.getChildAt(0).isSelected)

        activity.findViewById<View>(R.id.close).performClick()
        assertTrue(activity.isFinishing)
    }
}
