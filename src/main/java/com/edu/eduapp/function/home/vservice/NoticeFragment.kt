/*
 * Shows one notice as a pager page. getInstance packs a NoticeBean's fields into the fragment's
 * arguments bundle, and initView reads them back to fill the name and title text and load the
 * picture. Arguments survive fragment recreation, which fields would not.
 */
package com.edu.eduapp.function.home.vservice

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.edu.eduapp.base.BaseKFragment
import com.edu.eduapp.databinding.DialogViewpagerViewBinding
import com.edu.eduapp.http.bean.NoticeBean
import com.edu.eduapp.utils.GlideUtil

class NoticeFragment : BaseKFragment<DialogViewpagerViewBinding>() {

    override fun setLayout(inflater: LayoutInflater, container: ViewGroup): DialogViewpagerViewBinding {
        return DialogViewpagerViewBinding.inflate(inflater,container,false)
    }

    override fun initView() {
        bind.subName.text = arguments?.getString(subName)
        bind.title.text = arguments?.getString(title)
        val url: String? = arguments?.getString(image)
        Log.e("texst", "initView: image  $url")
        // TextUtils.isEmpty is true for both null and an empty string, so a notice with no image,
        // or a fragment with no arguments, hides the picture view instead of loading it.
        if (TextUtils.isEmpty(url)) {
            bind.picture.visibility = View.GONE
        } else {
            GlideUtil.AlumniPicture(bind.picture, context, url)
        }

    }

    override fun initInterfaceData() {

    }

      companion object {
          const val subName = "subName"
        const val title = "title"
        const val url = "url"
          const val image = "image"
        /**
         * Each bean field is stored under one of the companion constants, which serve as the
         * bundle keys.
         */
        fun getInstance(bean: NoticeBean): NoticeFragment {
            val fragment = NoticeFragment()
            val bundle = Bundle()
            bundle.putString(subName, bean.mpNme)
            bundle.putString(title, bean.title)
            bundle.putString(url, bean.url)
            bundle.putString(image, bean.img)
            fragment.arguments = bundle
            return fragment
        }

    }
}
