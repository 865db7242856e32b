/*
 * Shows pushed notices in a swipeable pager inside a full-width, content-high window, with an
 * indicator that tracks the current page. onCreate collects notices from the launching intent into
 * beans and, in a posted block, wraps them in a PushInfoAdapter. Later intents go through
 * onNewIntent, which puts unseen notices at the front and trims the list to ten with removeSize.
 * getListData then hands the list to the adapter and returns to the first page.
 */
package com.edu.eduapp.function.home.vservice

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import com.edu.eduapp.R
import com.edu.eduapp.http.bean.NoticeBean
import com.edu.eduapp.widget.BannerNoticeIndicator

class PushActivity : AppCompatActivity() {


    private lateinit var viewPager: ViewPager
    private lateinit var indicator: BannerNoticeIndicator
    /**
     * This is the newest-first list that every handler shares. The adapter keeps its own copy, so
     * each change must be followed by refresh.
     */
    private lateinit var beans: MutableList<NoticeBean>
    /**
     * Stays null until the posted block in onCreate runs, which is why getListData calls refresh
     * through a safe call.
     */
    private var adapter: PushInfoAdapter? = null
    private val TAG: String = "PushActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jpush)
        ButterKnife.bind(this)
        //修改点透效果
        setFinishOnTouchOutside(false)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
        try {
            Log.e(TAG,"onCreate: " )
            beans = mutableListOf()
            // At launch the single notice comes first and any list follows it. No duplicate check
            // or ten-item trim is done here.
            val  bean =   intent.getSerializableExtra("NoticeBean")
            if (bean!=null){
                beans.add(bean as NoticeBean)
            }
            Log.e(TAG, "onCreate:  beans1  ${beans.size}" )
            val bundle = intent.extras
            val list = bundle?.getSerializable("NoticeBeanList") as MutableList<NoticeBean>?
            if (list!=null) {
                beans.addAll(list)
            }
            Log.e(TAG, "onCreate:  beans2  ${beans.size}" )
            indicator =   findViewById(R.id.indicator)
            indicator.initPosition(beans.size)
            viewPager = findViewById(R.id.viewPager)
            // Because setup is deferred with post, an onNewIntent that arrives first still edits
            // beans, and the adapter later copies the updated list.
            viewPager.post {
                val fm=  supportFragmentManager
                adapter = PushInfoAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, beans)
                viewPager.adapter = adapter

                viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        indicator.setPosition(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }

                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.close -> finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
           var bean = intent.getSerializableExtra("NoticeBean")
                       as NoticeBean
          // flag stays true only if no stored notice equals the new one under NoticeBean's
          // equality. If the NoticeBean extra is missing, the cast fails and the catch still lets
          // getListData run.
          var flag=   true
            beans.forEach {
                if (bean == it) {
                    flag=false
                    return@forEach
                }
            }
            if (flag) {
                beans.add(0, bean)
                removeSize()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        getListData(intent)
    }

    /**
     * desc:列表超过10条时从末尾删除多余的数据
     */
    private fun removeSize() {
        if (beans.size > 10) {
            // reversed returns a copy, so removing from beans while iterating over it is allowed.
            // With 12 notices, the last two are dropped, leaving 10.
            for (webCustomBean in beans.reversed()) {
                if (beans.size > 10) {
                    beans.remove(webCustomBean)
                } else {
                    break
                }
            }
        }
    }

    private fun getListData(intent: Intent) {
        try {
            val bundle = intent.extras
            val list = bundle?.getSerializable("NoticeBeanList") as List<NoticeBean>?
            if (list != null && list.isNotEmpty()) {
                // Each unseen item is inserted at index 0, so a list of A then B ends up as B, A
                // ahead of older notices. The trim runs after every insert.
                list.forEach { bean ->
                    var flag = true
                    beans.reversed().forEach {
                        if (it == bean) {
                            flag = false
                            return@forEach
                        }
                    }
                    if (flag) {
                        beans.add(0, bean)
                        removeSize()
                    }
                }
            }
            adapter?.refresh(beans)
            indicator.initPosition(beans.size)
            // Runs even when nothing was added, so it always resets the indicator count and shows
            // the newest notice.
            viewPager.setCurrentItem(0)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "getListData: "+e.message )
        }
    }


    /**
     * Every resource lookup overwrites the shared configuration with defaults, so user settings
     * such as font scale do not affect this screen's resources.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

}
