/*
 * Holds list items for a RecyclerView and leaves view creation and binding to subclasses through
 * onCreateView() and bindView(), which receives the item at the bound position. initData() copies
 * the given items into data and redraws the whole list.
 */
package com.edu.eduapp.base.custom

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over its own copy of the data: initData() replaces it.
 */
abstract class BaseAdapter<T>(context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val data = ArrayList<T>()

    fun initData(list: List<T>?) {
        data.clear()
        // A null list just empties the adapter.
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    abstract fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun bindView(holder: RecyclerView.ViewHolder, bean: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = onCreateView(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindView(holder, data[position], position)

    override fun getItemCount() = data.size
}
