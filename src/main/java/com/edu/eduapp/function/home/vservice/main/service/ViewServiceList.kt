package com.edu.eduapp.function.home.vservice.main.service

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.adapter.STrilateralAdapter
import com.edu.eduapp.http.bean.AllServiceBean

/**
 * All services of the portal, four a row, at the foot of the home page.
 */
class ViewServiceList(context: Context, recyclerView: RecyclerView, manager: FragmentManager) {
    /**
     * One adapter for the life of this list; each update replaces its data.
     */
    private val adapter = STrilateralAdapter(context, manager)

    init {
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        // The grid does not scroll by itself; it moves with the page around it.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
    }

    /**
     * A null list goes straight to the adapter.
     */
    fun upDataList(list: List<AllServiceBean>?) = adapter.initData(list)
}
