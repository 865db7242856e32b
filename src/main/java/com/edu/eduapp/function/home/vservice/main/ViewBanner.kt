/*
 * Builds and drives a horizontally scrolling banner from the AutoRecyclerView, BannerIndicator and
 * BannerAdapter passed in. initBanner must run first. It sizes the view from the screen width,
 * attaches a page snap helper and a scroll listener that both feed the next position to the view
 * and the item index to the indicator, and then loads cached or built-in items. upDataBanner swaps
 * in new items later, and stopBanner and startBanner pause and resume scrolling.
 */
package com.edu.eduapp.function.home.vservice.main

import android.app.Activity
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.adapter.BannerAdapter
import com.edu.eduapp.http.bean.BannerBean
import com.edu.eduapp.http.bean.BannerData
import com.edu.eduapp.utils.share_data.ConfigUtil
import com.edu.eduapp.widget.AutoRecyclerView
import com.edu.eduapp.widget.BannerIndicator
import com.edu.eduapp.xmpp.util.DisplayUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ViewBanner(
    val context: Activity,
    val bannerView: AutoRecyclerView,
    val indicator: BannerIndicator,
    val bannerAdapter: BannerAdapter
) {

    /**
     * Set only in initBanner, and because it is lateinit, reading it before then throws.
     */
    lateinit var layoutManager: LinearLayoutManager

    fun initBanner() {
        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        //设置宽高比
        val bannerData = getScreenWidth()
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.height = bannerData.height.toInt()
        bannerView.layoutParams = layoutParams

        bannerView.layoutManager = layoutManager

        bannerAdapter.setData(bannerData)
        bannerView.adapter = bannerAdapter

        // Keeps the page PagerSnapHelper chose, but also hands the following position to the view
        // and the index position % item count to the indicator, so a fling updates both the same
        // way the auto-scroll listener does.
        val snapHelper = object : PagerSnapHelper() {
            override fun findTargetSnapPosition(
                layoutManager: RecyclerView.LayoutManager,
                velocityX: Int,
                velocityY: Int
            ): Int {
                val targetSnapPosition =
                    super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                bannerView.setPosition(targetSnapPosition + 1)
                bannerAdapter.data.let {
                    indicator.setSelectCount(targetSnapPosition % it.size)
                }
                return targetSnapPosition
            }
        }

        snapHelper.attachToRecyclerView(bannerView)

        bannerView.setScrollListener(object : AutoRecyclerView.smoothScrollListener {
            override fun scrollToPosition(position: Int) {
                bannerAdapter.data.let {
                    bannerView.setPosition(position + 1)
                    indicator.setSelectCount(position % it.size)
                }
            }
        })
        // Scrolling is stopped while positions and data are reset, and restarted only at the end.
        bannerView.stop()

        val string = ConfigUtil.getString(context, "banner")
        if (!TextUtils.isEmpty(string)) {
            val data = Gson().fromJson<List<BannerBean>>(
                string,
                object : TypeToken<List<BannerBean>>() {}.type
            )
            indicator.initPosition(data.size)
            // Starting at a multiple of the item count makes position % count equal 0 in the
            // handlers above. With 3 cached items the view jumps to 599 and scrolls to 600, and
            // 600 % 3 = 0 selects the first indicator.
            bannerView.scrollToPosition(data.size * 200 - 1)
            bannerView.smoothScrollToPosition(data.size * 200)
            bannerView.setPosition(data.size * 200)
            bannerAdapter.initBanner(data)
        } else {
            // Without a cached list the same scheme assumes two built-in items: 400 = 2 * 200.
            indicator.initPosition(2)
            bannerView.scrollToPosition(399)
            bannerView.smoothScrollToPosition(400)
            bannerView.setPosition(400)
            bannerAdapter.initBannerList()
        }

        bannerView.start()
    }

    /**
     * Ignores a null or empty list and leaves the current banner as it is; otherwise it repeats
     * initBanner's cached-data reset sequence for the new items.
     */
    fun upDataBanner(beans: List<BannerBean>?) {
        if (beans == null || beans.isEmpty()) {
            return
        }
        indicator.initPosition(beans.size)
        bannerView.stop()
        bannerView.scrollToPosition(beans.size * 200 - 1)
        bannerView.smoothScrollToPosition(beans.size * 200)
        bannerView.setPosition(beans.size * 200)
        bannerAdapter.initBanner(beans)
        bannerView.start()
    }

    fun stopBanner() {
        bannerView.stop()
    }

    fun startBanner() {
        bannerView.start()
    }

    private fun getScreenWidth(): BannerData {
        return try {
            val banner = BannerData()
            val metric = DisplayMetrics()
            context.windowManager.defaultDisplay.getRealMetrics(metric)
            val width =
                metric.widthPixels - DisplayUtil.dip2px(context, 14F) * 2 // 屏幕宽度减去两侧边距（像素）
            // With a 1080 px display and a 14 dp margin that converts to 42 px, width is 1080 - 84
            // = 996 and height is 398.4, which initBanner truncates to 398.
            banner.height = width / 2.5 // 高度
            banner.width = width.toDouble()
            Log.d("屏幕宽", "getScreenWidth: width：${metric.widthPixels}")
            return banner
        } catch (e: Exception) {
            // Any failure while reading the display yields a fresh BannerData without the computed
            // width and height.
            BannerData()
        }
    }
}
