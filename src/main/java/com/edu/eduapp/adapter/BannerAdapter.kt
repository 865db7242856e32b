/*
 * Feeds a looping banner carousel. initBanner() shows server banners whose images load by URL, and
 * initBannerList() shows the built-in pictures of FragmentService.BANNER_LIST with blank beans, so
 * titles and links stay hidden. Both go through show(), which swaps the list and the picture array
 * together. While any banner exists the item count is huge, and each position maps back to a
 * banner by remainder.
 */
package com.edu.eduapp.adapter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.databinding.ItemBannerLayoutBinding
import com.edu.eduapp.dialog.BannerDownDialog
import com.edu.eduapp.function.home.service.ServiceCheckUtil
import com.edu.eduapp.function.home.vservice.main.FragmentService
import com.edu.eduapp.http.bean.BannerBean
import com.edu.eduapp.http.bean.BannerData
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.widget.AutoRecyclerView

/**
 * The banners, repeated without end (position % count) so the carousel can run either way. A tap
 * opens the banner's link; a long press stops the carousel and offers to save the picture.
 */
class BannerAdapter(private val context: Context?, private val manager: FragmentManager?) :
    RecyclerView.Adapter<BannerAdapter.Holder>() {

    val data = ArrayList<BannerBean>()
    /**
     * Null while server banners are shown; otherwise it holds one drawable per entry of data, at
     * the same index.
     */
    private var pictures: IntArray? = null
    /**
     * Only onCreateViewHolder reads this, so setData() must run before item views are created for
     * the height to apply.
     */
    private var size = BannerData()

    fun setData(size: BannerData) {
        this.size = size
    }

    fun initBanner(list: List<BannerBean>) = show(list, null)

    /** The app's own two pictures, while the school has no banners. */
    fun initBannerList() = show(FragmentService.BANNER_LIST.map { BannerBean() }, FragmentService.BANNER_LIST)

    private fun show(list: List<BannerBean>, pictures: IntArray?) {
        this.pictures = pictures
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Int.MAX_VALUE positions let the carousel scroll without end; with no banners there are no
     * items at all.
     */
    override fun getItemCount() = if (data.isEmpty()) 0 else Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val bind = ItemBannerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (size.height > 0) bind.root.layoutParams.height = size.height.toInt()
        return Holder(bind)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bind = holder.bind
        // Wraps the position: for example, with 3 banners, position 7 gives 7 % 3 = 1, which is
        // the second banner.
        val bean = data[position % data.size]
        val picture = pictures?.get(position % data.size)
        if (picture != null) bind.bannerImage.setImageResource(picture)
        else GlideUtil.AlumniPicture(bind.bannerImage, context, bean.img)
        bind.bannerTitle.text = bean.title
        bind.bannerTitleLayout.visibility = if (TextUtils.isEmpty(bean.title)) View.GONE else View.VISIBLE
        bind.lookDetail.visibility = if (TextUtils.isEmpty(bean.url)) View.GONE else View.VISIBLE
        bind.root.setOnClickListener {
            if (!TextUtils.isEmpty(bean.url)) ServiceCheckUtil(bind.root.context, manager).openUrl(bean.url)
        }
        bind.root.setOnLongClickListener {
            // Returning false leaves the long press unconsumed when there is no picture to save or
            // no manager to show the dialog on.
            if (TextUtils.isEmpty(bean.img) || manager == null) return@setOnLongClickListener false
            (bind.root.parent as? AutoRecyclerView)?.stop()
            val dialog = BannerDownDialog()
            dialog.arguments = Bundle().apply { putString("url", bean.img) }
            dialog.show(manager, "bannerDown")
            true
        }
    }

    class Holder(val bind: ItemBannerLayoutBinding) : RecyclerView.ViewHolder(bind.root)
}
