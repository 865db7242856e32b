/*
 * Fills the hot section from the service configs. initHotContent picks the hot config and drops
 * entries with a null imId, then may add an all-items entry. It makes one HotFragment per entry,
 * with the entry's imId as its "mpId" argument, and feeds the fragments to the pager that the tab
 * strip is bound to. It also registers an app bar offset listener that fades the title background
 * and restyles the tab strip. Two flags remember the last style applied so that scrolling doesn't
 * reapply it.
 */
package com.edu.eduapp.function.home.vservice.main

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.edu.eduapp.R
import com.edu.eduapp.adapter.ServicePagerAdapter
import com.edu.eduapp.http.bean.ServiceConfig
import com.edu.eduapp.http.bean.ServiceMpList
import com.edu.eduapp.xmpp.util.DisplayUtil
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

/**
 * Builds the "hot" tab strip and pager from the service configs. The host assigns the lateinit
 * views from its layout before initHotContent runs, or the first access throws.
 */
class ViewHot(val context: Context, val manager: FragmentManager) {
    lateinit var hotTitle: TextView
    lateinit var viewPager: ViewPager
    lateinit var tabLayout: TabLayout
    lateinit var appBar: AppBarLayout
    lateinit var hotBackgroundOut: LinearLayout

    /**
     * Title fade state: -1 unset, 0 while fading, 1 once fully opaque, so the opaque alpha is set
     * once per crossing.
     */
    private var isChangeTitle = -1

    /**
     * Tab strip style state: -1 unset, 0 collapsed, 1 expanded. The padding and background change
     * only when this value flips.
     */
    private var isChangeBackground = -1

    /**
     * Resetting to -1 makes the next offset callback apply both styles again, whatever they were
     * before.
     */
    fun onDestroy() {
        isChangeTitle = -1
        isChangeBackground = -1
    }

    fun initHotContent(serviceConfigs: List<ServiceConfig>, titleBackground: Drawable) {
        hotTitle.visibility = View.GONE
        // These defaults apply when no hot config matches, so the all-items tab is then still
        // added, at the front.
        var openAll: Int = 1
        var homeRow: Int = 1
        val serviceMpList = run out@{
            for (item in serviceConfigs) {
                // Only the hot content config (id "5") feeds this view. Scanning stops at the first
                // match, and with no match the list is null.
                if (item.id == FragmentService.HOT_CONTENT) {
                    var its = item.mpList
                    //过滤掉mpid不存在的item
                    if (its != null) {
                        // The list is walked backwards so removeAt never shifts an index not yet
                        // checked. This edits the config's own mpList in place.
                        var index = its.size
                        while (--index >= 0) {
                            if (its[index].imId == null) its.removeAt(index)
                        }
                    }
                    openAll = item.openAll
                    homeRow = item.homeRow
                    // With an empty showName the title stays GONE from the first line, which also
                    // picks the rounded tab background below.
                    if (!TextUtils.isEmpty(item.showName)) {
                        hotTitle.visibility = View.VISIBLE
                        hotTitle.text = item.showName
                    }
                    return@out its
                }
            }
            return@out null
        }

        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val abs: Int = Math.abs(verticalOffset)
            val totalScrollRange: Int = appBarLayout.totalScrollRange
            // abs*4 < 1020 means abs < 255. For example, an offset of -200 gives alpha 200/4 = 50.
            // From 255 px of scroll on, alpha is set to 255.
            if (abs * 4 < 1020) {
                isChangeTitle = 0
                titleBackground.alpha = abs / 4
            } else if (isChangeTitle != 1) {
                isChangeTitle = 1
                titleBackground.alpha = 255
            }
            // The offset equals the full scroll range only when the app bar is fully collapsed.
            // Then the padding is dropped and the tabs go white. Otherwise they get 14 dp side
            // padding.
            if (abs == totalScrollRange) {
                if (isChangeBackground != 0) {
                    hotBackgroundOut.setPadding(0, 0, 0, 0)
                    tabLayout.setBackgroundResource(R.drawable.white)
                }
                isChangeBackground = 0
            } else {
                if (isChangeBackground != 1) {
                    hotBackgroundOut.setPadding(DisplayUtil.dip2px(context, 14.0f), 0, DisplayUtil.dip2px(context, 14.0f), 0)
                    if (hotTitle.visibility == View.VISIBLE) {
                        tabLayout.setBackgroundResource(R.drawable.white)
                    } else
                        tabLayout.setBackgroundResource(R.drawable.rounded_corners_background_top_8)
                }
                isChangeBackground = 1
            }
        })

        viewPager.offscreenPageLimit = 20

        // A null or empty list becomes a new list. Otherwise hotItems is the config's list itself,
        // so the add below changes it too.
        val hotItems: MutableList<ServiceMpList> = if (serviceMpList.isNullOrEmpty()) ArrayList<ServiceMpList>() else serviceMpList

        // The all-items entry has an empty imId, unlike the null ids removed above.
        if (openAll == 1 || openAll == 0) {
            val all = ServiceMpList()
            all.imId = ""
            all.mpName = "全部"

            // homeRow 2 puts the all-items entry last. 1 or any other value puts it first.
            if (homeRow == 1) hotItems.add(0, all) else if (homeRow == 2) hotItems.add(all) else hotItems.add(0, all)
        }

        // Fragments keep hotItems order, so tab i below shows hotItems[i].
        val fragments: MutableList<Fragment> = ArrayList()
        for (item in hotItems) {
            val hotContentFragment = HotFragment()
            val bundle = Bundle()
            bundle.putString("mpId", item.imId)
            hotContentFragment.arguments = bundle
            fragments.add(hotContentFragment)
        }
        val servicePagerAdapter = ServicePagerAdapter(manager, fragments)
        viewPager.adapter = servicePagerAdapter

        // Tabs come from the pager adapter. The loop relies on one tab per fragment for
        // getTabAt(i)!!.
        tabLayout.setupWithViewPager(viewPager)

        for (i in 0 until fragments.size) {
            val tab = tabLayout.getTabAt(i)
            tab!!.setCustomView(R.layout.fragment_service_content_tab)
            val customView = tab.customView
            val tabText = customView!!.findViewById<TextView>(R.id.title)
            val name = hotItems[i].mpName
            // Empty names show a placeholder. Names over 5 characters are cut, so a 7-character
            // name shows its first 5 characters plus "...".
            if (TextUtils.isEmpty(name)) {
                tabText.text = "暂无标题"
            } else if (name!!.length > 5) {
                tabText.text = name.substring(0, 5) + "..."
            } else {
                tabText.text = name
            }
        }

        // The selected state on the title view marks the active tab. Selecting a tab also moves
        // the pager to it.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val customView: View? = tab.customView
                if (customView != null) {
                    val title: View? = customView.findViewById(R.id.title)
                    if (title != null) {
                        title.isSelected = true
                    }
                }
                viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView: View? = tab.customView
                if (customView != null) {
                    val title: View? = customView.findViewById(R.id.title)
                    if (title != null) {
                        title.isSelected = false
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }
}
