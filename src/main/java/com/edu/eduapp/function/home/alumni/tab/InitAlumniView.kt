package com.edu.eduapp.function.home.alumni.tab

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.edu.eduapp.R
import com.edu.eduapp.dialog.DialogUtil
import com.edu.eduapp.function.home.alumni.AlumniPresenter
import com.edu.eduapp.function.home.alumni.MpListActivity
import com.edu.eduapp.function.home.alumni.UserCenterActivity
import com.edu.eduapp.function.home.vfx.SearchAlumniActivity
import com.edu.eduapp.function.home.vfx.message.MsgNtfActivity
import com.edu.eduapp.function.home.vfx.release.ReleaseInfoActivity
import com.edu.eduapp.function.home.vinfo.InfoAdapter
import com.edu.eduapp.function.home.vinfo.LabelWindow
import com.edu.eduapp.function.home.vinfo.TabAdapter
import com.edu.eduapp.function.home.work.DragFloatActionButton
import com.edu.eduapp.http.bean.AlumniLabelBean
import com.edu.eduapp.http.bean.MpBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.showAnimaAlpha
import com.edu.eduapp.koltin.extend.tintColor
import com.edu.eduapp.koltin.extend.getThemeAttrDrawable
import com.edu.eduapp.third.mmkv.ConfigMMKV
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.widget.kdtablayout.KDTabLayout
import com.edu.eduapp.xmpp.broadcast.MsgBroadcast
import com.edu.eduapp.xmpp.util.DisplayUtil
import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import java.io.Serializable

/**
 * 校友圈首页初始化布局
 */
class InitAlumniView(
    private val context: Context,
    private val alumniContent: FrameLayout,
    private var presenter: AlumniPresenter,
    private var dialogUtil: DialogUtil
) : View.OnClickListener, AlumniPresenter.LabelListener {

    var labelWindow: LabelWindow? = null
    private var mainView: View? = null
    private var releaseInfo: DragFloatActionButton? = null
    private var newMessageNum: TextView? = null
    private var label: TextView? = null
    private var alumniLayout: LinearLayout? = null
    private var viewPager: ViewPager? = null
    private var getNewMsg = false

    private var title = mutableListOf<String>()

    /**
     * 新消息
     */
    private var newMessageNumTab: TextView? = null

    private var appState: AppBarStateChangeListener.State? = null

    /**
     * 状态栏变色使用
     */
    private var viewStatus: Boolean = false
    private var tabFrameLayout: FrameLayout? = null
    private var appBarLayout: AppBarLayout? = null
    private var tabLayout: KDTabLayout? = null
    private var tabLayoutGroup: LinearLayout? = null
    private var moreTitle: QMUIAlphaImageButton? = null
    private var tabAdapter: TabAdapter? = null
    private var infoAdapter: InfoAdapter<FragmentDynamic>? = null

    val valueAnimator = ValueAnimator()
    lateinit var fragmentManager: FragmentManager
    lateinit var lifecycleOwner: LifecycleOwner

    fun initManager(fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner) {
        this.fragmentManager = fragmentManager
        this.lifecycleOwner = lifecycleOwner
    }

    /**
     * Idempotent once built: getNewMsg is set and then the call returns early while mainView
     * exists, so the layout is inflated and listeners are bound only once until clearView() resets
     * mainView.
     */
    fun initAlumniMain(isMy: Boolean, clearAllView: () -> Unit) {
        getNewMsg = true
        if (mainView != null) return
        // Runs before inflating because the layout is attached straight into alumniContent
        // (attachToRoot = true), so any earlier child views must be removed first.
        clearAllView()
        mainView = if (isMy) {
            LayoutInflater.from(context).inflate(R.layout.alumni_circle_main_my_layout, alumniContent, true)
        } else
            LayoutInflater.from(context).inflate(R.layout.alumni_circle_main_layout, alumniContent, true)
        alumniLayout = mainView?.findViewById(R.id.alumniLayout)
        // 搜索按钮
        mainView?.findViewById<ImageView>(R.id.searchInfo)?.setOnClickListener(this)
        // 悬浮按钮
        releaseInfo = mainView?.findViewById(R.id.releaseInfo)
        // Only the non-"my" layout has the collapsing header, so the floating button's top limit
        // is moved down by 95dp there.
        if (!isMy) {
            releaseInfo?.setTopPadding(DisplayUtil.dip2px(context, 95f))
        }
        // Wrapped so that a tap is forwarded only when the button reports isOnClick, which keeps a
        // drag of the floating button from opening the release flow.
        releaseInfo?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (releaseInfo?.isOnClick == true) {
                    releaseInfo?.let { this@InitAlumniView.onClick(it) }
                }
            }
        })
        // 新消息
        mainView?.findViewById<QMUIAlphaImageButton>(R.id.newMessage)?.setOnClickListener(this)
        // 新消息数量
        newMessageNum = mainView?.findViewById(R.id.newMessageNum)
        newMessageNum?.visibility = View.GONE
        // 分类按钮
        moreTitle = mainView?.findViewById(R.id.moreTitle)
        moreTitle?.setOnClickListener(this)
        tabLayout = mainView?.findViewById(R.id.tabLayout)
        tabLayout?.tabMode = 0
        viewPager = mainView?.findViewById(R.id.viewPager)
        tabLayoutGroup = mainView?.findViewById(R.id.tabLayoutGroup)

        if (!isMy) {
            // 校友圈顶部文字
            val alumniTitle = mainView?.findViewById<TextView>(R.id.alumniTitle)
            // Replaces the header text only when a configured name is present; otherwise the
            // layout's default text stays.
            val title = ConfigMMKV.getString(ConfigMMKV.ALUMNI_NAME_TAB, "")
            if (!TextUtils.isEmpty(title) && alumniTitle != null) {
                alumniTitle.text = title
            }
            // 状态栏滑动监听
            appBarLayout = mainView?.findViewById(R.id.appBarLayout)
            tabFrameLayout = mainView?.findViewById(R.id.tabFrameLayout)
            tabFrameLayout?.setOnClickListener(this)
            newMessageNumTab = mainView?.findViewById(R.id.newMessageNumTab)
            appBarLayout?.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout?, verticalOffset: Int, state: State) {
                    appState = state
                    // The bar counts as collapsed only when the offset equals exactly minus its
                    // full height. viewStatus changes only on a real transition, so
                    // setViewBackground is not re-run on every scroll pixel.
                    if (verticalOffset == -appBarLayout!!.height) {
                        // 向上滑动到不能滑动状态(到顶)--Collapsed
                        if (!viewStatus) {
                            viewStatus = true
                            setViewBackground()
                        }
                    } else {
                        if (viewStatus) {
                            viewStatus = false
                            setViewBackground()
                        }
                    }
                }
            })

            // Drives the width of tabFrameLayout from the float that setViewAni animates. The cast
            // to Float holds only because setFloatValues is the only value setter used. The
            // listener of an earlier build goes first, so one listener drives it.
            valueAnimator.removeAllUpdateListeners()
            valueAnimator.addUpdateListener { valueAnimator: ValueAnimator? ->
                val targetValue = valueAnimator!!.animatedValue
                if (tabFrameLayout != null) {
                    val layoutParams = tabFrameLayout!!.layoutParams
                    layoutParams!!.width = (targetValue as Float).toInt()
                    tabFrameLayout!!.layoutParams = layoutParams
                }
            }

            setViewBackground()
        } else {
            mainView?.findViewById<ImageView>(R.id.img_back)?.setOnClickListener {
                (context as Activity).finish()
            }
            val imageView = mainView?.findViewById<ImageView>(R.id.header)
            GlideUtil.circleHead(imageView, context, UserSPUtil.getString(context, "alumniIcon"))

            mainView?.findViewById<FrameLayout>(R.id.headerView)?.setOnClickListener {
                val intent = Intent(context, UserCenterActivity::class.java)
                intent.putExtra("userId", UserSPUtil.getString(context, "userId"))
                context.startActivity(intent)
            }
        }

        // A logged-out user gets only the "全部" tab, built from an empty label list. The message
        // count and label requests are skipped.
        if (UserSPUtil.notLogin(context)) {
            label(mutableListOf())
            return
        }
        getMsgNumber()
        // 首次进入获取标签
        presenter.getAllLabel(this)
    }

    /**
     * 动画
     */
    private fun setViewAni(visibility: Int) {
        // Cancelling first lets a reverse transition start straight from the current state. The
        // width animates from 0 to 40dp when shown, or from 40dp to 0 when hidden, over 300 ms.
        valueAnimator.cancel()
        val startValue = DisplayUtil.dip2px(context, 40f)
        var endValue = 0
        var from = startValue
        if (visibility == View.VISIBLE) {
            from = endValue
            endValue = startValue
        }
        valueAnimator.duration = 300
        valueAnimator.setFloatValues(from.toFloat(), endValue.toFloat())
        valueAnimator.start()
    }

    /**
     * 状态栏变色
     */
    private fun setViewBackground() {
        if (viewStatus) {
            tabLayoutGroup?.background = getThemeAttrDrawable(context, R.attr.main_status_layout_style)
            tabLayoutGroup?.showAnimaAlpha()
            moreTitle?.tintColor(R.color.white)
            setViewAni(View.VISIBLE)
        } else {
            tabLayoutGroup?.background = null
            moreTitle?.tintColor(R.color.edu_tint_black)
            setViewAni(View.GONE)
        }
        tabAdapter?.setTextTableColor(viewStatus)
    }

    override fun onClick(v: View?) {
        // Every click action is blocked when the user may not access content, and that includes
        // the category popup.
        if (UserSPUtil.notAllowAccessTo(context)) return
        when (v?.id) {
            // 搜索动态
            R.id.searchInfo -> {
                TalkingTools.onEventCount("校友圈-搜索动态")
                val intent = Intent(context, SearchAlumniActivity::class.java)
                context.startActivity(intent)
            }
            // 消息通知
            R.id.newMessage, R.id.tabFrameLayout -> {
                TalkingTools.onEventCount("校友圈-消息通知")
                val intent = Intent(context, MsgNtfActivity::class.java)
                context.startActivity(intent)
            }
            // 发表说说
            R.id.releaseInfo -> {
                dialogUtil.showPromptDialog()
                // The prompt dialog is dismissed on both success and failure. With no MP accounts
                // the user goes straight to posting; otherwise the list is passed on as
                // Serializable to pick from.
                presenter.getMyMpList(object : AlumniPresenter.MpListListener {
                    override fun success(bean: List<MpBean>) {
                        dialogUtil.dismissPromptDialog()
                        when {
                            bean.isEmpty() -> {
                                val intent = Intent(context, ReleaseInfoActivity::class.java)
                                context.startActivity(intent)
                            }
                            else -> {
                                val intent = Intent(context, MpListActivity::class.java)
                                intent.putExtra("list", bean as Serializable)
                                context.startActivity(intent)
                            }
                        }
                    }

                    override fun onFail(msg: String) {
                        dialogUtil.dismissPromptDialog()
                        ToastUtil.show(msg)
                    }

                })
            }
            // 分类
            R.id.moreTitle -> {
                showLabel()
            }
        }
    }

    /**
     * 重置为默认页面
     */
    fun reset() {
        viewPager?.currentItem = 0
    }

    /**
     * 获取消息通知数量
     */
    fun getMsgNumber() {
        if (UserSPUtil.notLogin(context)) return
        presenter.getNewMsg(object : AlumniPresenter.NewMsgListener {
            override fun newMsgNum(num: Int) {
                //发送广播通知消息栏
                MsgBroadcast.broadcastFXUpdate(context, num)
                newMessageNum?.run {
                    when {
                        num == 0 -> visibility = View.GONE
                        // The range check also catches negative counts: 1 > num sends any value
                        // below zero to "99+" as well, since zero was already handled above.
                        num > 98 || 1 > num -> {
                            visibility = View.VISIBLE
                            text = "99+"
                        }
                        else -> {
                            visibility = View.VISIBLE
                            text = num.toString()
                        }
                    }
                }
                newMessageNumTab?.run {
                    when {
                        num == 0 -> visibility = View.GONE
                        num > 98 || 1 > num -> {
                            visibility = View.VISIBLE
                            text = "99+"
                        }
                        else -> {
                            visibility = View.VISIBLE
                            text = num.toString()
                        }
                    }
                }
            }
        })
    }

    /**
     * 获取所有标签
     */
    override fun label(result: List<AlumniLabelBean>) {
        // 标签和界面
        title.clear()
        // Page 0 is always the unfiltered "全部" fragment with no arguments. Every label adds one
        // fragment carrying its id, so title and fragments stay index-aligned. For example, 3
        // labels give 4 titles and 4 pages.
        val fragments = mutableListOf<FragmentDynamic>()
        fragments.add(FragmentDynamic())
        title.add("全部")
        result.forEach {
            title.add(it.content)
            val fragmentDynamic = FragmentDynamic()
            val bundle = Bundle()
            bundle.putInt("id", it.id)
            fragmentDynamic.arguments = bundle
            fragments.add(fragmentDynamic)
        }
        // Keeps every page alive, so switching tabs does not rebuild a fragment; the cost grows
        // with the number of labels.
        viewPager?.offscreenPageLimit = title.size
        infoAdapter = InfoAdapter(fragmentManager, 1, fragments)
        viewPager?.adapter = infoAdapter
        // Uses non-null assertions, so this must only run after initAlumniMain has found tabLayout
        // and viewPager. fragmentManager must also have been set through initManager first.
        tabAdapter = TabAdapter(context, tabLayout!!, viewPager!!, title)
        tabLayout?.setContentAdapter(tabAdapter!!)
        tabLayout?.setViewPager(viewPager!!)
        tabLayout?.smoothScrollToItem(0)

        // Reapplied so that the new tabAdapter picks up the current collapsed or expanded text
        // colour.
        setViewBackground()
    }

    /**
     * 未获取到标签
     */
    override fun getLabelFailed() {
        // Falls back to a single "全部" page when the labels cannot be loaded. It does nothing if
        // the views were never inflated or have been cleared.
        if (viewPager == null || tabLayout == null) return
        title.clear()
        val fragments = mutableListOf<FragmentDynamic>()
        fragments.add(FragmentDynamic())
        viewPager!!.offscreenPageLimit = 1
        viewPager!!.adapter = InfoAdapter(fragmentManager, 1, fragments)
        title.add("全部")
        tabLayout!!.setContentAdapter(TabAdapter(context, tabLayout!!, viewPager!!, title))
        tabLayout!!.setViewPager(viewPager!!)
        tabLayout!!.smoothScrollToItem(0)
    }

    /**
     * Resets mainView so that the next initAlumniMain call inflates again. Other view references
     * such as viewPager and tabLayout are left as they are.
     */
    fun clearView() {
        mainView = null
        newMessageNum = null
        label = null
        alumniLayout = null
    }

    /**
     * 标签弹出框
     */
    private fun showLabel() {
        if (viewPager != null) {
            val pager = viewPager!!
            // The popup gets the current tab index to highlight, and picking an entry switches the
            // pager to that index. This relies on title matching the pager pages one for one.
            labelWindow = LabelWindow(context, title, pager.currentItem, "点击进入对应分类")
            labelWindow?.show(tabLayoutGroup, (context as Activity))
            labelWindow?.setOnClick { pager.currentItem = it }
        }
    }

    fun releaseInfoSet() {
        releaseInfo?.weltCenter()
    }
}
