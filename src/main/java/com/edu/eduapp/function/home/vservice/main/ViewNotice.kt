package com.edu.eduapp.function.home.vservice.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.edu.eduapp.R
import com.edu.eduapp.function.home.vservice.PushActivity
import com.edu.eduapp.http.bean.NoticeBean

/**
 * The notice section: the newest notice, or the first three when it has more rows; a tap shows
 * them all in the notice pager.
 */
class ViewNotice(private val context: Context, private val inflate: LayoutInflater, private val serviceHeadView: LinearLayout) {
    private var noticeView: View? = null

    fun initNotice(beans: List<NoticeBean>?, title: String?, more: Boolean) {
        // Inflated once and reused, so later calls refill the section instead of adding another.
        if (noticeView == null) {
            noticeView = inflate.inflate(R.layout.fragment_service_notice, serviceHeadView, false)
            serviceHeadView.addView(noticeView)
        }
        val view = noticeView!!
        // A null or empty list hides the section but keeps it in place.
        view.visibility = if (beans.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.findViewById<TextView>(R.id.noticeTitle).text = title
        val list = view.findViewById<LinearLayout>(R.id.noticeList)
        // Old rows are removed first, so refills never stack.
        list.removeAllViews()
        // Up to 3 rows with more, otherwise 1. A shorter list shows all it has.
        beans?.take(if (more) 3 else 1)?.forEach {
            val item = inflate.inflate(R.layout.item_notice, list, false) as TextView
            item.text = it.title
            list.addView(item)
        }
    }

    /** A tap on the section opens the notice pager with these notices. */
    fun setNoticeDialog(beans: List<NoticeBean>?) {
        // Does nothing before initNotice has created the section. The beans given here are the
        // ones opened.
        noticeView?.setOnClickListener {
            val intent = Intent(context, PushActivity::class.java)
            // Copied into an ArrayList, which is Serializable. Null beans become an empty list.
            intent.putExtras(Bundle().apply { putSerializable("NoticeBeanList", ArrayList(beans.orEmpty())) })
            context.startActivity(intent)
        }
    }

    fun onDestroy() {
        // The next initNotice inflates and adds a fresh section.
        noticeView = null
    }
}
