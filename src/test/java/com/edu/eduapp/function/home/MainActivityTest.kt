/*
 * Drives the main screen's service page in Robolectric against the server of the Backend rule.
 * Tests edit that server's JSON data so the next reload shows a difference. Each test builds
 * MainActivity through home(), then polls with waitUntil until the banner dots, recycler adapters
 * and notice texts have filled. The page is read back through sectionTexts() and count(). Cached
 * lists are written with ConfigUtil and account flags with UserSPUtil before or between clicks.
 * offline() removes the active network so the cache and offline paths can be checked.
 */
package com.edu.eduapp.function.home

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.Backend
import com.edu.eduapp.R
import com.edu.eduapp.app
import com.edu.eduapp.dialog.BannerDownDialog
import com.edu.eduapp.event.RefreshEvent
import com.edu.eduapp.event.SaveServiceEvent
import com.edu.eduapp.function.home.vservice.main.FragmentService
import com.edu.eduapp.function.home.vservice.search.SearchServiceActivity
import com.edu.eduapp.http.bean.ServiceConfig
import com.edu.eduapp.latestToast
import com.edu.eduapp.utils.share_data.ConfigUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.waitUntil
import com.google.gson.JsonArray
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The main screen's service home page against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The rule's server serves the data the page loads. Tests change that data through
     * server.data(), and the page shows the change once it reloads.
     */
    @get:Rule
    val backend = Backend()
    private val server get() = backend.server

    private fun home(): FragmentService {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() fails the test if MainActivity holds no fragment or more than one, so the cast
        // assumes the service page is the only fragment after setup.
        return activity.supportFragmentManager.fragments.single() as FragmentService
    }

    /**
     * Collects TextView texts depth-first in child order. Any view that is not VISIBLE is skipped
     * together with its whole subtree. This order lets tests compare take(n) with the layout, for
     * example a section heading followed by its notices.
     */
    private fun FragmentService.sectionTexts(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView) texts.add(view.text.toString())
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(serviceView!!)
        return texts
    }

    /**
     * Returns the item count of the RecyclerView with this id inside serviceView. It returns 0
     * when that view is absent or has no adapter yet, so waits can poll it before loading
     * finishes.
     */
    private fun FragmentService.count(id: Int) = serviceView!!.findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0

    /**
     * A null active network info makes the connectivity checks see no network, while the Backend
     * server itself keeps running.
     */
    private fun offline() = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

    @Test
    fun theHomePageShowsTheSchoolsSections() {
        val home = home()
        val pages = { home.serviceView!!.findViewById<LinearLayout>(R.id.circleSelectView)?.childCount }
        // The three counts are polled together because they may fill at different times. With this
        // data they settle at 3 banner dots, 3 list items and 2 page dots.
        waitUntil { home.indicator!!.childCount == 3 && home.count(R.id.recyclerView) == 3 && pages() == 2 }
        assertEquals(6, home.count(R.id.myUseService))
        assertEquals(12, home.serviceList!!.adapter!!.itemCount)
        // The week label must be 第, then digits, then 周, so any week number passes.
        assertTrue(home.serviceWeek!!.text.matches(Regex("第\\d+周")))
        assertEquals(listOf("重要通知", "重要通知 1", "重要通知 2", "重要通知 3"), home.sectionTexts().take(4))

        // Removing the first notice on the server and then refreshing proves the list is reloaded.
        // The wait passes once 重要通知 1 is gone and the layout is back in RefreshState.None.
        server.data().getAsJsonArray("notices").remove(0)
        assertTrue(home.smartRefresh!!.autoRefresh())
        waitUntil { !home.sectionTexts().contains("重要通知 1") && home.smartRefresh!!.state == RefreshState.None }
    }

    @Test
    fun cachedListsShowBeforeTheNetworkAndOnlyConfiguredSections() {
        // Going offline first keeps the page on the cached values written below.
        offline()
        // Only two sections are configured, so the test later expects the recyclerView list to
        // stay empty and flowTitle to be absent.
        ConfigUtil.putListData(app, "service_config", listOf(ServiceConfig("2", "通知公告", 1), ServiceConfig("3", "常用", 1)))
        ConfigUtil.putString(app, "banner", """[{"title":"缓存横幅"}]""")
        ConfigUtil.putString(app, "login_service_notice", """[{"title":"缓存通知"},{"title":"第二条"}]""")
        ConfigUtil.putString(app, "login_service_my", """[{"serviceName":"缓存服务"}]""")
        ConfigUtil.putString(app, "login_service_info", """[{"serviceName":"三方"}]""")
        val home = home()
        waitUntil { home.count(R.id.myUseService) == 1 }

        // Although two notices are cached, the texts go heading, first cached notice, then the 常用
        // section. The single cached banner yields one dot.
        assertEquals(listOf("通知公告", "缓存通知", "常用"), home.sectionTexts().take(3))
        assertEquals(1, home.indicator!!.childCount)
        assertEquals(0, home.count(R.id.recyclerView))
        assertNull(home.serviceView!!.findViewById<View>(R.id.flowTitle))
    }

    @Test
    fun theButtonsFollowTheAccountAndTheNetwork() {
        val home = home()
        // With accessStatus 0 the search button starts nothing. nextStartedActivity also removes
        // what it returns, so each later check sees only the newest start.
        UserSPUtil.putString(app, "accessStatus", "0")
        home.requireView().findViewById<View>(R.id.search).performClick()
        assertNull(shadowOf(app).nextStartedActivity)

        UserSPUtil.putString(app, "accessStatus", "1")
        home.requireView().findViewById<View>(R.id.search).performClick()
        assertEquals(SearchServiceActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // Offline, search shows the network toast instead of opening, and the QR button opens the
        // wireless settings screen.
        offline()
        home.requireView().findViewById<View>(R.id.search).performClick()
        assertEquals("网络异常，请检查网络", latestToast())
        home.requireView().findViewById<View>(R.id.QRCode).performClick()
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun eventsReloadTheirPartsAndALongPressOffersThePicture() {
        // With a userId set, the my-services list holds 7 entries here, against 6 without one in
        // the first test.
        UserSPUtil.putString(app, "userId", "u2020001")
        val home = home()
        waitUntil { home.count(R.id.myUseService) == 7 && home.sectionTexts().contains("重要通知 3") }

        // Each server edit is followed by one event, and each wait checks the part that event
        // reloads. SaveServiceEvent(0) reloads my services (here 1 after setting s9).
        // RefreshEvent(1) reloads the notices. SaveServiceEvent(1) reloads the banners (2 dots
        // after removing one).
        val account = server.data().getAsJsonArray("accounts")[0].asJsonObject
        account.add("myServices", JsonArray().apply { add("s9") })
        EventBus.getDefault().post(SaveServiceEvent(0))
        waitUntil { home.count(R.id.myUseService) == 1 }

        server.data().getAsJsonArray("notices").remove(0)
        EventBus.getDefault().post(RefreshEvent(1))
        waitUntil { !home.sectionTexts().contains("重要通知 1") && home.smartRefresh!!.state == RefreshState.None }

        server.data().getAsJsonArray("banners").remove(0)
        EventBus.getDefault().post(SaveServiceEvent(1))
        waitUntil { home.indicator!!.childCount == 2 }

        // Once the first banner is removed, child 0 shows the former second banner, so the long
        // press must pass banner2.png to the download dialog.
        val banner = home.bannerView!!.getChildAt(0)
        assertTrue(banner.performLongClick())
        waitUntil { home.parentFragmentManager.findFragmentByTag("bannerDown") != null }
        val dialog = home.parentFragmentManager.findFragmentByTag("bannerDown") as BannerDownDialog
        assertTrue(dialog.requireArguments().getString("url")!!.endsWith("files/banner2.png"))

        val dots = home.indicator!!
        // Returns the index of the first selected indicator dot and fails if none is selected.
        fun shown() = (0 until dots.childCount).first { dots.getChildAt(it).isSelected }
        val stopped = shown()
        // Seven idle seconds with the dialog open must leave the selected dot unchanged. After the
        // dialog is dismissed, the carousel must move on.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS)
        assertEquals(stopped, shown())
        dialog.dismiss()
        waitUntil { shown() != stopped }
    }

    @Test
    fun aBannerTapOpensItsLink() {
        val home = home()
        waitUntil { home.indicator!!.childCount == 3 && home.bannerView!!.childCount > 0 }
        // Tapping a banner starts an ACTION_VIEW intent for its link under the portal news path.
        home.bannerView!!.getChildAt(0).performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertTrue(open.dataString!!.startsWith("https://portal.example.edu/news/"))
    }
}
