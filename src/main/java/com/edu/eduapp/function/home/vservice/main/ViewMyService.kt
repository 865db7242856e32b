/*
 * Builds the "my service" section once: a paged grid of homeRow rows by 5 columns, with a snap
 * helper and a page indicator. initMyService inflates the section on the first call and adds it to
 * serviceHeadView. Every call then resizes the grid height to the item count and passes the items
 * to the adapter. onDestroy clears the view fields, so the next initMyService inflates and adds a
 * new section.
 */
package com.edu.eduapp.function.home.vservice.main

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.edu.eduapp.R
import com.edu.eduapp.base.custom.CircleSelectView
import com.edu.eduapp.function.home.vservice.main.holder.UsedServiceAdapter
import com.edu.eduapp.function.home.vservice.square.AppHallActivity
import com.edu.eduapp.http.bean.MyServiceBean
import com.edu.eduapp.widget.pagescroll.MyPagerGridLayoutManager
import com.edu.eduapp.widget.pagescroll.PagerGridSnapHelper

import me.jessyan.autosize.utils.AutoSizeUtils

class ViewMyService constructor(private val context: Context, private val inflate: LayoutInflater, private val serviceHeadView: LinearLayout) {

    /**
     * Null means the section isn't built yet. initMyService builds it only while this is null.
     */
    private var myServiceView: View? = null
    private var serviceTitle: TextView? = null
    private var circleSelectView: CircleSelectView? = null
    private var myUseService: RecyclerView? = null
    private var userAdapter: UsedServiceAdapter? = null

    /**
     * Delayed indicator updates still pending after this find circleSelectView null, and their
     * safe calls do nothing.
     */
    fun onDestroy() {
        myServiceView = null
        userAdapter = null
        myUseService = null
        circleSelectView = null
        serviceTitle = null
    }

    fun initMyService(serviceData: List<MyServiceBean>?, title: String?, homeRow: Int, manager: FragmentManager) {
        if (myServiceView == null) {
            myServiceView = inflate.inflate(R.layout.fragment_service_my_service, serviceHeadView, false)
            serviceTitle = myServiceView?.findViewById(R.id.serviceTitle)
            circleSelectView = myServiceView?.findViewById(R.id.circleSelectView)
            myUseService = myServiceView?.findViewById(R.id.myUseService)
            userAdapter = UsedServiceAdapter(manager)

            //根据配置显示行数
            AppHallActivity.MAX = homeRow * 5 * 3 - 1
            // The grid has homeRow rows and 5 columns, so homeRow 2 gives 10 items a page. The
            // line above then sets AppHallActivity.MAX to 2*5*3-1 = 29.
            val layoutManager = MyPagerGridLayoutManager(homeRow, 5, 1)
            layoutManager.setChangeSelectInScrolling(true)
            myUseService?.layoutManager = layoutManager
            var ll = myUseService?.layoutParams as LinearLayout.LayoutParams
            // The first-build height is 70 dp per row, for example 210 dp for homeRow 3.
            ll.height = AutoSizeUtils.dp2px(context, (homeRow * 70).toFloat())
            myUseService?.layoutParams = ll

            val pageSnapHelper = PagerGridSnapHelper()
            pageSnapHelper.attachToRecyclerView(myUseService)
            pageSnapHelper.setFlingThreshold(600)
            myUseService?.adapter = userAdapter

            layoutManager.setPageListener(object : MyPagerGridLayoutManager.PageListener {
                // pageSize 0 or 1 hides the indicator. Larger counts show it with that many
                // positions.
                override fun onPageSizeChanged(pageSize: Int) {
                    // The page indicator only shows for two or more pages. Both changes wait the
                    // same delay, so of a hide and a show posted close together the later one wins.
                    if (pageSize == 0 || pageSize == 1) {
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                circleSelectView?.visibility = View.GONE
                            }
                        }, 500)
                    } else {
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                circleSelectView?.visibility = View.VISIBLE
                                circleSelectView?.setMaxCount(pageSize)
                            }
                        }, 500)
                    }
                }

                // Keeps the indicator on the page the layout manager reports.
                override fun onPageSelect(pageIndex: Int) {
                    circleSelectView?.setPosition(pageIndex)
                }
            })

            // The view is added only while building, so repeated calls don't stack sections.
            serviceHeadView.addView(myServiceView)
        }

        // Null data is handled as an empty list, which still takes the one-row height below.
        val use: List<MyServiceBean> = serviceData ?: ArrayList() //我的常用

        // The height shrinks to the rows the items fill, at 5 per row. With homeRow 2, 3 items
        // give 70 dp and 7 give 140 dp. With homeRow 3, 12 items give 210 dp. Other homeRow values
        // keep the first-build height.
        if (homeRow == 2) {
            val ll = myUseService?.layoutParams as LinearLayout.LayoutParams
            if (use.size < 5) {
                ll.height = AutoSizeUtils.dp2px(context, 70f)
            } else {
                ll.height = AutoSizeUtils.dp2px(context, 140f)
            }
            myUseService?.layoutParams = ll
        } else if (homeRow == 3) {
            val ll = myUseService?.layoutParams as LinearLayout.LayoutParams
            if (use.size < 5) {
                ll.height = AutoSizeUtils.dp2px(context, 70f)
            } else if (use.size < 10) {
                ll.height = AutoSizeUtils.dp2px(context, 140f)
            } else {
                ll.height = AutoSizeUtils.dp2px(context, 210f)
            }
            myUseService?.layoutParams = ll
        }
        // The data goes to the adapter only after the height is set. The title is replaced on
        // every call.
        userAdapter?.initDataNew(use)
        serviceTitle?.text = title
    }
}
