/*
 * Binds each MyServiceBean to a cell showing its round icon and name; a tap passes the bean to
 * ServiceCheckUtil, which opens its serviceUrl or toasts when it is empty.
 */
package com.edu.eduapp.function.home.vservice.main.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.base.custom.BaseAdapter
import com.edu.eduapp.databinding.ItemUsedServiceBinding
import com.edu.eduapp.function.home.service.ServiceCheckUtil
import com.edu.eduapp.http.bean.MyServiceBean
import com.edu.eduapp.utils.GlideUtil

/**
 * The user's own services in the home page grid; a tap opens the service.
 */
class UsedServiceAdapter(private val manager: FragmentManager) : BaseAdapter<MyServiceBean>(null) {

    fun initDataNew(list: List<MyServiceBean>) = initData(list)

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(ItemUsedServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindView(holder: RecyclerView.ViewHolder, bean: MyServiceBean, position: Int) {
        // onCreateView creates only Holder, so this cast holds.
        val bind = (holder as Holder).bind
        GlideUtil.circleService(bind.servcieIcon, bind.root.context, bean.serviceIcon)
        bind.servcieName.text = bean.serviceName
        // A new ServiceCheckUtil is built per tap from the cell's context, so no item keeps one.
        bind.userItem.setOnClickListener { ServiceCheckUtil(bind.root.context, manager).checkService(bean) }
    }

    class Holder(val bind: ItemUsedServiceBinding) : RecyclerView.ViewHolder(bind.root)
}
