/*
 * Checks for an app update through SplashPresenter and turns the result into dialogs. No newer
 * version gives a toast with the installed version, while a recommended or mandatory update shows
 * UpDataTipDialog. Confirming that tip opens DownloadingDialog, and a finished download is handed
 * to DownloadUtil. The caller's dismissPromptDialog runs on every outcome except the two CAS
 * callbacks, which do nothing. leftBtn and rightBtn are read only when a download-dialog button is
 * clicked, so they may be assigned any time before that.
 */
package com.edu.eduapp.function.other.webview

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.edu.eduapp.R
import com.edu.eduapp.base.UpDataTipDialog
import com.edu.eduapp.dialog.download.DownloadUtil
import com.edu.eduapp.dialog.download.DownloadingDialog
import com.edu.eduapp.function.login.SplashPresenter
import com.edu.eduapp.http.bean.CasBean
import com.edu.eduapp.http.bean.UpdateBean
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.third.mmkv.ConfigMMKV
import com.edu.eduapp.utils.VersionUtil

class CheckUpdate(private val context: Activity,
                   private val lifecycleOwner: LifecycleOwner,
                   private val manager: FragmentManager) {
    fun updateApp(dismissPromptDialog: () -> Unit) {
        SplashPresenter(context, lifecycleOwner).checkUpdate(object : SplashPresenter.UpDataListener {
            override fun recommendedUpdates(bean: UpdateBean?) {
                dismissPromptDialog()
                // A null bean on the recommended path means nothing newer, so the toast is the
                // latest-version text followed by " v" and the version name, e.g. version name
                // 1.2.0 gives the suffix " v1.2.0".
                if (bean == null) {
                    showToast((context.getString(R.string.edu_latest_version)
                            + " v" + VersionUtil.getVersionName(context)))
                } else {
                    setUpdateView(bean)
                }
            }

            override fun mandatoryUpdate(bean: UpdateBean) {
                dismissPromptDialog()
                setUpdateView(bean)
            }

            override fun checkPicComplete() {
                dismissPromptDialog()
            }

            // CAS results play no part in the update check, so both CAS callbacks leave the prompt
            // dialog open.
            override fun getCasSuccess(casBean: CasBean) {
            }

            override fun getCasFailed(msg: String) {
            }

            override fun error(msg: String) {
                showToast(msg)
                dismissPromptDialog()
            }

        })
    }

    /**
     * 用来设置更新界面的
     */
    fun setUpdateView(bean: UpdateBean? = null) {
        // With no argument the cached update info from ConfigMMKV is used; if that is also null no
        // dialog is shown at all.
        val updataBean: UpdateBean? = bean ?: ConfigMMKV.getUpdateApp()
        if (updataBean != null) {
            val upDataTipDialog = UpDataTipDialog()
            val bundle = Bundle()
            bundle.putString("version_name", updataBean.version)
            bundle.putString("version_content", updataBean.remark)
            bundle.putInt("updateType", updataBean.updateType)
            bundle.putString("update_url", updataBean.url)
            upDataTipDialog.arguments = bundle
            // The current time in milliseconds is used as the fragment tag, so repeated calls do
            // not share a tag.
            upDataTipDialog.show(manager, System.currentTimeMillis().toString())
            // Confirming the tip starts the download of the same url that was put into the bundle.
            upDataTipDialog.setResult {
                upDataLoading(updataBean.url)
            }
        }
    }

    /**
     * 展示Loading
     */
    private fun upDataLoading(url: String) {
        val downloadingDialog = DownloadingDialog()
        val bundle = Bundle()
        bundle.putString("url", url)
        downloadingDialog.arguments = bundle
        downloadingDialog.show(manager, "downloading")
        downloadingDialog.setLeftLisenter(object : DownloadingDialog.LeftLisenter {
            override fun leftOnClick() {
                // leftBtn is read at click time, so a later assignment still takes effect; while
                // it is null the click does nothing here.
                leftBtn?.invoke()
            }
        })
        downloadingDialog.setRightLisenter(object : DownloadingDialog.RightLisenter {
            override fun rightOnClick() {
                rightBtn?.invoke()
            }
        })
        downloadingDialog.setDownLoadLisenter(object : DownloadingDialog.downLoadLisenter {
            override fun downComplete(downId: Long) {
                // The id of the finished download goes to DownloadUtil together with the activity
                // as context.
                DownloadUtil.selectDownload(downId, context)
            }
        })
    }

    var leftBtn: (() -> Unit)? = null

    var rightBtn: (() -> Unit)? = null

}
