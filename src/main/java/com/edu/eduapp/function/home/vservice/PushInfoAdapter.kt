/*
 * Supplies one NoticeFragment per notice from a private copy of the list. refresh replaces that
 * copy, and because getItemPosition always answers POSITION_NONE, every page is rebuilt so the new
 * order shows.
 */
package com.edu.eduapp.function.home.vservice

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.edu.eduapp.http.bean.NoticeBean

class PushInfoAdapter(fm: FragmentManager, behavior: Int, list: MutableList<NoticeBean>) :
    FragmentStatePagerAdapter(fm,behavior) {
    private val data: ArrayList<NoticeBean> = ArrayList()

    init {
        data.clear()
        data.addAll(list)
    }

    fun refresh(list: MutableList<NoticeBean>?) {
        if (null != list) {
            data.clear()
            data.addAll(list)
           notifyDataSetChanged()
        }
    }

    override fun getCount(): Int {
        return data.size
    }



    /**
     * A fresh fragment is built from the bean each time the pager asks for a page.
     */
    override fun getItem(position: Int): Fragment = NoticeFragment.getInstance(bean=data[position])

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }


}
