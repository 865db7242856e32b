/*
 * Builds a tabbed screen of web pages inside the given container. initView inflates the layout
 * into viewGroup, makes one FragmentWeb per WorkConfigBean, and binds the pages to a ViewPager and
 * a KDTabLayout that share the same title list. Back and refresh actions come from the floating
 * view or from clicks. They are not handled here: onClick counts a TalkingTools event and posts an
 * EventUrl on the default EventBus. initView must run before showLabel, because showLabel
 * dereferences zxTitle with !!.
 */
package com.edu.eduapp.function.home.work

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.edu.eduapp.R
import com.edu.eduapp.function.home.work.api.EventUrl
import com.edu.eduapp.function.home.work.api.WorkConfigBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.widget.kdtablayout.KDTabLayout
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton

import org.greenrobot.eventbus.EventBus

class ViewWork(val context: Context, val viewGroup: ViewGroup): View.OnClickListener {
    /**
     * Page titles in pager order. The tab adapter and each LabelWindow read this list, and
     * initView empties it first so that repeated calls do not pile up entries.
     */
    private var title: MutableList<String> = ArrayList()
    private var tabLayout: KDTabLayout? = null
    private var viewPager: ViewPager? = null
    private var zxTitle: LinearLayout? = null
    private var backH5: ImageView? = null
    private var refreshH5: ImageView? = null
    private var refreshLabel: (()->Unit) ?= null
    private var labelWindow: LabelWindow? = null

    /**
     * Drops the view, window and callback references. A later showLabel would throw on zxTitle!!
     * until initView runs again.
     */
    fun clear(){
        tabLayout = null
        viewPager = null
        zxTitle = null
        refreshLabel = null
        labelWindow = null
    }

    fun initView(label: List<WorkConfigBean>, fragment: FragmentManager){
        // With attachToRoot set to true, the layout is added to viewGroup and the returned view is
        // viewGroup itself, so the lookups below search the whole container.
        val layoutView = LayoutInflater.from(context).inflate(R.layout.fragment_work, viewGroup, true)

        layoutView.findViewById<QMUIAlphaImageButton>(R.id.moreTitle).setOnClickListener(this)
        backH5 = layoutView.findViewById(R.id.backH5)
        refreshH5 = layoutView.findViewById(R.id.refreshH5)

        tabLayout = layoutView.findViewById(R.id.tabLayout)
        viewPager = layoutView.findViewById(R.id.viewPager)
        zxTitle = layoutView.findViewById(R.id.zxTitle)
        // Keeps up to 10 pages on each side of the current one alive, so the web fragments are not
        // rebuilt on every swipe.
        viewPager?.offscreenPageLimit = 10

        val list = ArrayList<Fragment>()
        title.clear()
        // The fragment and its title are added at the same index, so page i and tab i always
        // describe the same bean.
        label.forEach {
            list.add(FragmentWeb.newInstance(it.url))
            title.add(it.name)
        }

        viewPager?.adapter = WorkTabAdapter(fragment, 1, list)
        tabLayout?.tabMode = 0
        // The !! calls throw if the layout has no tabLayout or viewPager.
        tabLayout?.setContentAdapter(TabAdapter(context, tabLayout!!, viewPager!!, title))
        tabLayout?.setViewPager(viewPager!!)

        val floatLayout = layoutView.findViewById<DragFloatViewGroup>(R.id.floatLayout)
        floatLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // An action runs only when floatLayout reports isOnClick. The flag is reset
                // straight away, so one tap triggers at most one back or refresh.
                if (floatLayout.isOnClick){
                    floatLayout.isOnClick = false
                    // type 1 acts as the back button, type 2 as the refresh button
                    when(floatLayout.type){
                        // Reuses onClick by passing the matching view. If backH5 or refreshH5 were
                        // not found, v?.id is null and nothing happens.
                        1 -> this@ViewWork.onClick(backH5)
                        2 -> this@ViewWork.onClick(refreshH5)
                    }
                }
            }
        })
    }

    /**
     * Dispatches on the view id. Back posts EventUrl(1) and refresh posts EventUrl(0), each after
     * its own event count.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.moreTitle -> showLabel()
            R.id.backH5 -> {
                TalkingTools.onEventCount("通办-返回")
                EventBus.getDefault().post(EventUrl(1))
            }
            R.id.refreshH5 -> {
                TalkingTools.onEventCount("通办-刷新")
                EventBus.getDefault().post(EventUrl(0))
            }
        }
    }

    fun setWeb(canBack: Boolean){
    }

    fun setRefreshLabelListener(refresh: (()->Unit)?){
        refreshLabel = refresh
    }

    private fun showLabel(){
        // A new LabelWindow is built on each call from the shared titles and the current page
        // index. Picking an entry moves the pager to that position.
        labelWindow = LabelWindow(context, title, viewPager?.currentItem, "点击进入对应栏目")
        labelWindow?.show(zxTitle!!)
        labelWindow?.setOnClick { position ->  viewPager?.currentItem = position }
    }
}
