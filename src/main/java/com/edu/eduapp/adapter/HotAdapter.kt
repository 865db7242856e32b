/*
 * Lists hot messages or, while the list is empty, a single centred text row with the current
 * state. initData() starts a fresh list, addData() appends a page, and loading() and setEmpty()
 * clear the list and set the state text. View type 0 is the state row and 1 is a message row.
 */
package com.edu.eduapp.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.R

/**
 * The hot messages; with none, one row tells why: loading, or no data.
 */
class HotAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val data = ArrayList<HotContent>()
    /**
     * Starts as the loading text, so a draw before any data arrives shows loading.
     */
    private var state = context.getString(R.string.edu_loading)

    /** Page 1: the list shown anew. */
    fun initData(list: List<HotContent>?) {
        data.clear()
        // A null or empty page leaves the state row up with whatever state text was last set.
        addData(list)
    }

    /** A later page, after the ones shown. */
    fun addData(list: List<HotContent>?) {
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    fun setEmpty() = showState(R.string.edu_no_data)

    fun loading() = showState(R.string.edu_loading)

    private fun showState(text: Int) {
        data.clear()
        state = context.getString(text)
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (data.isEmpty()) 1 else data.size

    override fun getItemViewType(position: Int) = if (data.isEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == 0) TextView(context).apply {
            gravity = Gravity.CENTER
            // The padding is in pixels and gives the state row room above and below.
            setPadding(0, 120, 0, 120)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else LayoutInflater.from(context).inflate(R.layout.item_hot_layout, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view: View = holder.itemView
        if (data.isEmpty()) {
            (view as TextView).text = state
        } else {
            // Only the title and the account name are shown; the id and url are not used here.
            view.findViewById<TextView>(R.id.hotTitle).text = data[position].title
            view.findViewById<TextView>(R.id.hotName).text = data[position].mpName
        }
    }
}
