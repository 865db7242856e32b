/*
 * Sends the trimmed name from the search box to the searchService endpoint with the app language.
 * It then fills a one-column list of STrilateralAdapter rows with the matches, and a prompt dialog
 * covers the request.
 */
package com.edu.eduapp.function.home.vservice.search

import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.R
import com.edu.eduapp.adapter.STrilateralAdapter
import com.edu.eduapp.base.BaseActivity
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.http.bean.ServiceInfoBean
import com.edu.eduapp.utils.LanguageUtil

/**
 * Finds services by name; a tap on one opens it.
 */
class SearchServiceActivity : BaseActivity() {
    /**
     * Assigned in initView before the search button gets its listener, so search never sees it
     * unset.
     */
    private lateinit var adapter: STrilateralAdapter

    override fun setLayout() = R.layout.activity_search_service

    override fun initView() {
        adapter = STrilateralAdapter(this, supportFragmentManager)
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<android.view.View>(R.id.img_back).setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.searchBtn).setOnClickListener {
            search(findViewById<EditText>(R.id.searchEdit).text.toString().trim())
        }
    }

    private fun search(name: String) {
        // Input of spaces only trims to empty and stops here with a toast.
        if (name.isEmpty()) {
            showToast(R.string.edu_please_input_service)
            return
        }
        // Each of the two callbacks dismisses this dialog.
        showPromptDialog()
        HttpHelper.getInstance().searchService(LanguageUtil.getLanguage(this), name)
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<List<ServiceInfoBean>>>() {
                override fun onSuccess(result: Result<List<ServiceInfoBean>>) {
                    dismissPromptDialog()
                    // Status 1000 shows the results; any other status clears the list via
                    // initData(null) and toasts msg.
                    adapter.initData(if (result.status == 1000) result.result else null)
                    if (result.status != 1000) showToast(result.msg)
                }

                override fun onFail(msg: String) {
                    // A failed call leaves the previous results in place.
                    dismissPromptDialog()
                    showToast(msg)
                }
            })
    }
}
