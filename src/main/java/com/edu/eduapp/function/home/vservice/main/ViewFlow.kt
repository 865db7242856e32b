/*
 * Renders a titled block of services into serviceHeadView in one of two layouts, chosen by
 * homeRow: 1 gives a horizontal list backed by STrilateralAdapter, and any other value gives a
 * wrapping tag layout. Each layout's view is inflated and appended on its first use and reused
 * afterwards. Each setInfo call refreshes its title and content, and a null or empty list hides
 * the whole block. onDestroy drops the cached references, so a later setInfo would inflate and
 * append a fresh view.
 */
package com.edu.eduapp.function.home.vservice.main

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.R
import com.edu.eduapp.adapter.STrilateralAdapter
import com.edu.eduapp.function.home.service.ServiceCheckUtil
import com.edu.eduapp.http.bean.ServiceInfoBean
import com.edu.eduapp.utils.GlideUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class ViewFlow(
    private val context: Context,
    private val inflate: LayoutInflater,
    private val serviceHeadView: LinearLayout,
    private val fragmentManager: FragmentManager
) {

    /**
     * viewPart, partFlowTitle and adapter belong to the horizontal layout, and the other three
     * belong to the tag layout; each group stays null until its layout is first shown.
     */
    private var viewPart: View? = null
    private var partFlowTitle: TextView? = null
    private var adapter: STrilateralAdapter? = null
    private var viewAll: View? = null
    private var flowTitle: TextView? = null
    private var flowLayout: TagFlowLayout? = null

    fun onDestroy() {
        viewPart = null
        partFlowTitle = null
        adapter = null
        viewAll = null
        flowTitle = null
        flowLayout = null
    }

    /**
     * A null title becomes empty, which hides the title view in either layout.
     */
    fun setInfo(homeRow: Int, serviceInfo: List<ServiceInfoBean>?, title: String?) {
        val titles = title ?: ""
        if (homeRow == 1) {
            initPartInfo(serviceInfo, titles)
        } else {
            initFlowLayout(serviceInfo, titles)
        }
    }

    /**
     * 三个服务模式
     */
    private fun initPartInfo(serviceInfo: List<ServiceInfoBean>?, title: String) {
        // attachToRoot is false, so the view is attached once through addView; later calls only
        // update it.
        if (viewPart == null) {
            viewPart = inflate.inflate(
                R.layout.fragment_service_information_part,
                serviceHeadView,
                false
            )
            partFlowTitle = viewPart!!.findViewById(R.id.flowTitle)
            val recyclerView = viewPart!!.findViewById<RecyclerView>(R.id.recyclerView)
            val manager = LinearLayoutManager(context)
            manager.orientation = RecyclerView.HORIZONTAL
            recyclerView.layoutManager = manager
            adapter = STrilateralAdapter(context, fragmentManager)
            recyclerView.adapter = adapter
            serviceHeadView.addView(viewPart)
        }
        // A null or empty list hides the block but keeps it in serviceHeadView for reuse.
        if (serviceInfo == null || serviceInfo.isEmpty()) {
            viewPart!!.visibility = View.GONE
        } else {
            viewPart!!.visibility = View.VISIBLE
            if (TextUtils.isEmpty(title)) {
                partFlowTitle!!.visibility = View.GONE
            } else {
                partFlowTitle!!.visibility = View.VISIBLE
                partFlowTitle!!.text = title
            }
            adapter!!.initData(serviceInfo)
        }
    }

    /**
     * 服务显示模式
     */
    private fun initFlowLayout(serviceInfo: List<ServiceInfoBean>?, title: String) {
        if (viewAll == null) {
            viewAll = inflate.inflate(
                R.layout.fragment_service_information_all,
                serviceHeadView,
                false
            )
            flowTitle = viewAll?.findViewById(R.id.flowTitle)
            flowLayout = viewAll?.findViewById(R.id.flowLayout)
            serviceHeadView.addView(viewAll)
        }
        if (serviceInfo == null || serviceInfo.isEmpty()) {
            viewAll!!.visibility = View.GONE
        } else {
            viewAll!!.visibility = View.VISIBLE
            if (TextUtils.isEmpty(title)) {
                flowTitle!!.visibility = View.GONE
            } else {
                flowTitle!!.visibility = View.VISIBLE
                flowTitle!!.text = title
            }
            // Clearing and then resetting the listener makes the click handler capture the current
            // serviceInfo, so index i matches the list the new adapter shows.
            flowLayout!!.setOnTagClickListener(null)
            flowLayout!!.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
                override fun onTagClick(view: View, i: Int, parent: FlowLayout): Boolean {
                    // A new ServiceCheckUtil is built for each click and given the tapped service
                    // bean.
                    ServiceCheckUtil(context, fragmentManager).checkService(serviceInfo[i])
                    return false
                }
            })
            // A new TagAdapter is installed on each call. Each tag inflates its own item view,
            // loads serviceIcon into it through GlideUtil.circleService and shows serviceName as
            // its text.
            flowLayout!!.adapter = object : TagAdapter<ServiceInfoBean>(serviceInfo) {
                override fun getView(parent: FlowLayout, position: Int, bean: ServiceInfoBean): View {
                    val view = inflate.inflate(
                        R.layout.fragment_service_information_item,
                        flowLayout,
                        false
                    )
                    val infoPicture = view.findViewById<ImageView>(R.id.infoPicture)
                    GlideUtil.circleService(
                        infoPicture,
                        context,
                        bean.serviceIcon
                    )
                    val name = view.findViewById<TextView>(R.id.infoName)
                    name.text = bean.serviceName
                    return view
                }
            }
        }
    }
}
