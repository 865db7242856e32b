/*
 * Builds the home service screen from a stored section config. On view creation it reads the
 * config and login state, adds one section view per configured id, fills the sections from cached
 * lists, then asks ServicePresenter for fresh data if a network is present. The presenter answers
 * through the ServiceListener callbacks, and each callback looks up its section's config entry to
 * pass the display name and row count to that section's view. Pull-to-refresh, EventBus events and
 * visibility changes drive reloads, banner autoplay and page-time tracking; onDestroy releases the
 * section views and unregisters from EventBus.
 */
package com.edu.eduapp.function.home.vservice.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.R
import com.edu.eduapp.adapter.BannerAdapter
import com.edu.eduapp.event.RefreshEvent
import com.edu.eduapp.event.SaveServiceEvent
import com.edu.eduapp.function.home.service.ServicePresenter
import com.edu.eduapp.function.home.vservice.main.course.ViewCourse
import com.edu.eduapp.function.home.vservice.main.service.ViewServiceList
import com.edu.eduapp.function.home.vservice.scan.ScanQRActivity
import com.edu.eduapp.function.home.vservice.search.SearchServiceActivity
import com.edu.eduapp.http.bean.AgencyBean
import com.edu.eduapp.http.bean.AllServiceBean
import com.edu.eduapp.http.bean.BannerBean
import com.edu.eduapp.http.bean.CalendarBean
import com.edu.eduapp.http.bean.MyServiceBean
import com.edu.eduapp.http.bean.NoticeBean
import com.edu.eduapp.http.bean.ServiceConfig
import com.edu.eduapp.http.bean.ServiceInfoBean
import com.edu.eduapp.http.bean.SpecialBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.third.bugly.BugLyUtil
import com.edu.eduapp.utils.NetworkUtils
import com.edu.eduapp.utils.TimeUtil
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.utils.share_data.ConfigUtil
import com.edu.eduapp.utils.share_data.UserData
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.widget.AutoRecyclerView
import com.edu.eduapp.widget.BannerIndicator
import com.edu.eduapp.widget.RandomTextView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页服务界面
 */
class FragmentService : Fragment(), ServicePresenter.ServiceListener {
    /**
     * Pull-down refresh container; initView turns off overscroll drag and load-more, so only a
     * pull-down refresh can start, and finishRefresh ends it.
     */
    var smartRefresh: SmartRefreshLayout? = null
    var nestScrollView: NestedScrollView? = null
    var serviceList: RecyclerView? = null
    var serviceWeek: TextView? = null//服务周
    private var inflate: LayoutInflater? = null
    /**
     * Read once in initData; it picks the cache keys in setCacheData and is passed on to the
     * presenter.
     */
    private var notLogin = false
    private var isRefresh = false
    private var presenter: ServicePresenter? = null
    private var viewCourse: ViewCourse? = null
    private var viewFlow: ViewFlow? = null
    private var viewBanner: ViewBanner? = null
    private var viewNotice: ViewNotice? = null
    private var viewMyService: ViewMyService? = null
    private var viewServiceList: ViewServiceList? = null
    /**
     * Which sections exist, and in what order, comes from this list. When it is null, no notice,
     * my-service or tripartite view is built and their callbacks drop their data, while the
     * banner, service week and service list still work.
     */
    private var serviceConfigs: List<ServiceConfig>? = null
    var serviceView: LinearLayout? = null
    var bannerView: AutoRecyclerView? = null
    var indicator: BannerIndicator? = null

    companion object {
        @JvmField
        val BANNER_LIST = intArrayOf(R.drawable.edu_banner1, R.drawable.edu_banner2)

        /**
         * NOTICE, MY_SERVICE and TRIPARTITE are matched against ServiceConfig.id in initHeadView,
         * setCacheData and the callbacks.
         */
        const val BANNER = "banner"
        const val NOTICE = "2"
        const val MY_SERVICE = "3"
        const val TRIPARTITE = "4"
        const val HOT_CONTENT = "5"
        const val ZX_CONTENT = "6"

        @JvmField
        var hidden: Boolean = true

    }

    /**
     * initData runs before inflation because initView needs the config, presenter and inflater it
     * sets. An exception in initView is logged and reported to BugLyUtil, and the partly set up
     * view is still returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initData()
        var view = inflater.inflate(setLayout(), container, false)
        try {
            initView(view)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("tag", "view e " + e.message)
            BugLyUtil.catchException(e)
        }
        return view
    }

    protected fun initData() {
        // Registration happens with the first view and unregistration only in onDestroy; a view
        // recreated without the fragment being destroyed finds it registered already.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        notLogin = UserSPUtil.notLogin(context)
        inflate = LayoutInflater.from(context)
        // The fragment is the presenter's listener, so every result comes back through the
        // override methods below.
        presenter = ServicePresenter(context, childFragmentManager, this)
        presenter?.setLife(this)
        presenter?.setNotLoginStatus(notLogin)
        // The stored "service_config" list goes through the presenter's initServiceConfig; the
        // returned list is what all later section lookups use.
        serviceConfigs = presenter?.initServiceConfig(ConfigUtil.getListData(context, "service_config", ServiceConfig::class.java))
    }

    protected fun initView(view: View) {
        nestScrollView = view.findViewById(R.id.nestScrollView)
        serviceWeek = view.findViewById(R.id.serviceWeek)
        val systemWeek = view.findViewById<TextView>(R.id.SystemWeek)
        systemWeek.text = TimeUtil.getWeek(System.currentTimeMillis())

        view.findViewById<QMUIAlphaImageButton>(R.id.search).setOnClickListener { onClick(it) }
        view.findViewById<QMUIAlphaImageButton>(R.id.QRCode).setOnClickListener { onClick(it) }

        smartRefresh = view.findViewById(R.id.smartRefresh)
        smartRefresh?.setEnableOverScrollDrag(false)
        smartRefresh?.setEnableLoadMore(false)
        // On a pull, the date digits are re-animated and all data and the service week are
        // re-requested; the spinner stops when the presenter calls finishRefresh.
        smartRefresh?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(view) //刷新日期
                presenter?.getAllData()
                presenter?.getServiceWeek()
                isRefresh = true
            }
        })
        serviceView = view.findViewById(R.id.serviceView)
        bannerView = view.findViewById(R.id.bannerView)
        indicator = view.findViewById(R.id.indicator)
        serviceList = view.findViewById(R.id.recyclerView)
        // The order matters: the banner and section views must exist before setCacheData, because
        // the cache fill reaches them through ?. calls that would drop the data if the views were
        // still null.
        initBanner()
        initHeadView()
        setCacheData()
        // With no network, no request is made, and the cached data stays until a pull-to-refresh.
        if (NetworkUtils.isNet(context)) {
            presenter?.getAllData()
            presenter?.getServiceWeek()
        }

        setData(view)
    }

    /**
     * The time is read again on each call, so a refresh after midnight shows the new month and
     * day; both digits animate at speed 2.
     */
    private fun setData(view: View) {
        val systemMonth = view.findViewById<RandomTextView>(R.id.SystemMonth)
        systemMonth.text = TimeUtil.getMonth(System.currentTimeMillis())
        systemMonth.setSpeeds(2)
        systemMonth.start() //播放动画
        val systemDay = view.findViewById<RandomTextView>(R.id.SystemDay)
        systemDay.text = TimeUtil.getDay(System.currentTimeMillis())
        systemDay.setSpeeds(2)
        systemDay.start() //播放动画
    }

    private fun initBanner() {
        // bannerView and indicator must have been found already; the !! throws if the layout lacks
        // them, and onCreateView catches the exception.
        viewBanner = ViewBanner(requireActivity(), bannerView!!, indicator!!, BannerAdapter(context, fragmentManager))
        viewBanner?.initBanner()
    }

    private fun initHeadView() {
        // Each configured section gets its view, in a place of its own in serviceView, in the
        // config's order; it fills the place when its data first arrives. A section missing from
        // the config gets none and is never shown.
        fun place() = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }.also { serviceView!!.addView(it) }
        serviceConfigs?.forEach {
            when (it.id) {
                // If an id appears twice in the config, a second place is added and the field is
                // overwritten, so only the last view receives data.
                NOTICE -> viewNotice = ViewNotice(requireContext(), inflate!!, place())
                MY_SERVICE -> viewMyService = ViewMyService(requireContext(), inflate!!, place())
                TRIPARTITE -> viewFlow = ViewFlow(requireContext(), inflate!!, place(), childFragmentManager)
            }
        }
        viewServiceList = ViewServiceList(requireContext(), serviceList!!, childFragmentManager)
    }
    private fun setCacheData() {
        // When not logged in, the cached lists are read under the "login_" keys; signed in, they
        // are the user's own, kept under the user id.
        val notices: List<NoticeBean>
        val my: List<MyServiceBean>
        val info: List<ServiceInfoBean>
        val all: List<AllServiceBean>
        if (notLogin) {
            notices = ConfigUtil.getListData(context, "login_service_notice", NoticeBean::class.java)
            my = ConfigUtil.getListData(context, "login_service_my", MyServiceBean::class.java)
            info = ConfigUtil.getListData(context, "login_service_info", ServiceInfoBean::class.java)
            all = ConfigUtil.getListData(context, "login_all_service", AllServiceBean::class.java)
        } else {
            val userId = UserSPUtil.getString(context, "userId")
            notices = UserData.getInstance().getListData(userId, "service_notice", NoticeBean::class.java)
            my = UserData.getInstance().getListData(userId, "service_my", MyServiceBean::class.java)
            info = UserData.getInstance().getListData(userId, "service_info", ServiceInfoBean::class.java)
            all = UserData.getInstance().getListData(userId, "all_service", AllServiceBean::class.java)
        }
        // Empty cached lists are skipped, so a section with no cache keeps an empty place until
        // network data arrives.
        serviceConfigs?.forEach {
            when (it.id) {
                NOTICE -> if (notices.isNotEmpty()) updateNotice(notices)
                MY_SERVICE -> if (my.isNotEmpty()) myService(my)
                TRIPARTITE -> if (info.isNotEmpty()) updateTripartite(info.toMutableList())
            }
        }
        // The full service list does not depend on the config; it is filled whenever the cache has
        // entries.
        if (all.isNotEmpty()) updateServiceList(all)
        try {
            viewCourse?.initView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onClick(view: View) {
        // For an account that notAllowAccessTo rejects, the click does nothing.
        if (UserSPUtil.notAllowAccessTo(context)) { //禁止调账号异常不能进入app界面
            return
        }
        when (view.id) {
            R.id.search -> {
                if (!NetworkUtils.isNet(context)) {
                    ToastUtil.show(R.string.edu_net_exception)
                    return
                }
                startActivity(Intent(context, SearchServiceActivity::class.java))
            }
            R.id.QRCode -> {
                // Without a network, the QR button calls NetworkUtils.intent instead of the toast
                // that search shows.
                if (!NetworkUtils.isNet(context)) {
                    NetworkUtils.intent(context)
                    return
                }
                startActivity(Intent(context, ScanQRActivity::class.java))
            }
        }
    }

    override fun banner(beans: List<BannerBean>?) {
        viewBanner?.upDataBanner(beans)
    }

    override fun updateRecommend(beans: List<MyServiceBean>?) {
    }

    /**
     * If the config has no MY_SERVICE entry, the data is dropped; otherwise the entry's showName
     * and homeRow shape the section.
     */
    override fun myService(beans: List<MyServiceBean>?) {
        serviceConfigs?.find {
            it.id == MY_SERVICE
        }?.let {
            viewMyService?.initMyService(beans, it.showName, it.homeRow,childFragmentManager)
        }
    }

    override fun updateNotice(beans: List<NoticeBean>?) {
        serviceConfigs?.find {
            it.id == NOTICE
        }?.let {
            // The third argument is true for any homeRow other than 1. For example, homeRow 2
            // gives true and homeRow 1 gives false.
            viewNotice?.initNotice(beans, it.showName,it.homeRow!=1)
            // The dialog gets the same list that fills the notice section.
            viewNotice?.setNoticeDialog(beans)
        }
    }

    override fun updateServiceWeek(week: CalendarBean?) {
        // A null week sets the text to null, which clears the label; otherwise the week number is
        // put into the edu_service_week string.
        serviceWeek?.text = week?.let { getString(R.string.edu_service_week, it.week) }
    }

    override fun updateTripartite(list: MutableList<ServiceInfoBean>?) {
        serviceConfigs?.find {
            it.id == TRIPARTITE
        }?.let {
            viewFlow?.setInfo(it.homeRow,list,it.showName)
        }
    }

    override fun updateSpecialList(list: List<SpecialBean>?) {

    }

    override fun updateAgency(beans: List<AgencyBean>?) {

    }

    override fun updateServiceList(list: List<AllServiceBean>?) {
        viewServiceList?.upDataList(list)
    }

    /**
     * A null message shows no toast.
     */
    override fun updateServiceListFailed(msg: String?) {
        msg?.let {
            showToast(it)
        }
    }

    override fun finishRefresh() {
        smartRefresh?.finishRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Page timing starts only when the fragment is visible, which matches onHiddenChanged
        // starting it on show.
        if (!isHidden) {
            TalkingTools.onEventTimeStart("服务页面")
        }
        // The companion flag is shared across all instances; it is read elsewhere as "service page
        // visible", and is set from isHidden in onResume, in onPause and in onHiddenChanged. A page
        // hidden behind another tab keeps its banner still.
        hidden = isHidden
        if (!isHidden) viewBanner?.startBanner()
    }
    override fun onPause() {
        // The flag is cleared before super.onPause, and timing ends even if the page was already
        // hidden.
        hidden = true
        super.onPause()
        TalkingTools.onEventTimeEnd("服务页面")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The parameter shadows the companion field, so the class name is needed to write the
        // shared flag.
        FragmentService.hidden = hidden
        if (!hidden) {
            viewBanner?.startBanner()
        }
        if (hidden) {
            TalkingTools.onEventTimeEnd("服务页面")
        } else {
            TalkingTools.onEventTimeStart("服务页面")
        }
    }

    /**
     * Status 0 reloads only the user's services through getMyService(false), 1 reloads all data,
     * and 2 restarts the banner; any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateMyService(event: SaveServiceEvent) {
        if (event.status == 0) {
            presenter?.getMyService(false)
        } else if (event.status == 1) {
            presenter?.getAllData()
            isRefresh = true
        } else if (event.status == 2) {
            viewBanner?.startBanner()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshEvent) {
        // Only status 1 acts. autoRefresh fires the onRefresh listener set in initView, so the
        // dates animate and all data reloads after the scroll to the top.
        if (event.status == 1) {
            // 如果不在这个页面，就不切换界面了
            if (!isResumed) {
                return;
            }
            nestScrollView?.scrollTo(0, 0)
            // This runs only while the fragment is resumed, so a page behind another screen is
            // neither scrolled nor reloaded.
            smartRefresh?.autoRefresh()
        }
    }


    /**
     * The banner is stopped before its reference is dropped. Unregistering here pairs with the
     * registration in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewBanner?.stopBanner()
        viewBanner = null
        viewNotice?.onDestroy()
        viewNotice = null
        viewMyService?.onDestroy()
        viewMyService = null
        viewFlow?.onDestroy()
        viewFlow = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * The layout that onCreateView inflates; initView expects the ids it looks up to be in it.
     */
    protected fun setLayout(): Int {
        return R.layout.fragment_service_content
    }


}
