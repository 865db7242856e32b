/*
 * Shows services from BaseAdapter's data, each row with a round icon loaded from the service's
 * icon address and its name. A tap passes the bound service to ServiceCheckUtil.checkService along
 * with this adapter's fragment manager, which may be null.
 */
package com.edu.eduapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.R
import com.edu.eduapp.base.custom.BaseAdapter
import com.edu.eduapp.function.home.service.ServiceCheckUtil
import com.edu.eduapp.http.bean.ServiceInfoBean
import com.edu.eduapp.utils.GlideUtil

/**
 * Services as icon and name; a tap opens the service.
 */
class STrilateralAdapter(private val context: Context, private val manager: FragmentManager?) :
    BaseAdapter<ServiceInfoBean>(context) {

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.fragment_service_information_item, parent, false)
        ) {}

    override fun bindView(holder: RecyclerView.ViewHolder, bean: ServiceInfoBean, position: Int) {
        GlideUtil.circleService(holder.itemView.findViewById<ImageView>(R.id.infoPicture), context, bean.serviceIcon)
        holder.itemView.findViewById<TextView>(R.id.infoName).text = bean.serviceName
        // The listener is set again on every bind, so a recycled row opens the service it now
        // shows rather than the earlier one.
        holder.itemView.setOnClickListener { ServiceCheckUtil(context, manager).checkService(bean) }
    }
}
