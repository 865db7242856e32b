/*
 * Drives the WebView's progress bar, title callback, location prompt and file uploads.
 * onProgressChanged animates the bar toward each new value and, once loading reaches 100, fades it
 * out and resets it; isAnimStart keeps a second fade from starting while one runs.
 * onShowFileChooser stores the page's callback, requests storage and camera permissions, then
 * shows SelectFileDialog, which starts VideoRecorderActivity or the system content picker for a
 * result. The request codes and mUploadCallbackAboveL are internal, so code in the same module can
 * match results and answer the stored callback. On denial or dismissal the page gets null and the
 * callback is cleared.
 */
package com.edu.eduapp.function.other.webview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import androidx.fragment.app.FragmentManager
import com.edu.eduapp.CombAppConfig
import com.edu.eduapp.R
import com.edu.eduapp.dialog.SelectFileDialog
import com.edu.eduapp.koltin.extend.publicDialog
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.video.VideoRecorderActivity
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

class MyWebChromeClient(private val activity: Activity, private val manager: FragmentManager, var progressBar: ProgressBar? = null) : WebChromeClient() {
    interface ClientListener {
        fun setWebTitle()
    }

    /**
     * Created only after every requested permission is granted, so it is uninitialised before the
     * first file chooser.
     */
    internal lateinit var selectFileDialog: SelectFileDialog
    internal val FILE_CHOOSER_RESULT_CODE = 200
    internal val FILE_SYSTEM_SELECT = 300
    /**
     * Pending file callback of the page, kept from onShowFileChooser until it is answered; it is
     * set to null after answering so it is not answered twice.
     */
    internal var mUploadCallbackAboveL: ValueCallback<Array<Uri>>? = null

    /**
     * Start value for the next progress animation, taken from the bar on each progress change.
     */
    private var currentProgress = 0
    private var isAnimStart = false

    /**
     * Must be assigned before the first title arrives, otherwise onReceivedTitle throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ClientListener

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        listener.setWebTitle()
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progressBar?.let {
            // The bar may still be mid-animation, so its present value becomes the start point and
            // the next animation continues from there.
            currentProgress = it.progress
            // Only the first report of 100 or more starts the fade; further ones while it runs
            // fall to the else branch, e.g. another 100 just animates from the current value to
            // 100.
            if (newProgress >= 100 && !isAnimStart) {
                isAnimStart = true
                it.progress = newProgress
                startDismissAnimation(it.progress)
            } else {
                startProgressAnimation(newProgress)
            }
        }
    }

    /**
     * 网页请求上传文件时弹出选择
     */
    override fun onShowFileChooser(webView: WebView?,
                                   filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams?): Boolean {
        mUploadCallbackAboveL = filePathCallback
        selectFile()
        // Returning true tells the WebView the chooser is handled here and the callback will be
        // answered later.
        return true
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissionsCallback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback)
        // The page gets the location only when the user allows it, and only this once
        publicDialog(manager, "$origin 请求获取您的位置信息", "位置权限", "拒绝", "允许",
                { callback.invoke(origin, false, false) }, { callback.invoke(origin, true, false) })
        super.onGeolocationPermissionsShowPrompt(origin, callback)
    }

    override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        super.onShowCustomView(view, callback)
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
    }

    // 更新进度条
    private fun startProgressAnimation(newProgress: Int) {
        val animator = ObjectAnimator.ofInt(progressBar, "progress", currentProgress, newProgress)
        // 300 ms with deceleration, so the bar slows as it nears the new value.
        animator.duration = 300
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    // 进度条隐藏动画
    private fun startDismissAnimation(progress: Int) {
        val dismissAnimator = ObjectAnimator.ofFloat(progressBar, "alpha", 1.0f, 0.0f)
        dismissAnimator.duration = 1500
        dismissAnimator.interpolator = DecelerateInterpolator()
        dismissAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                val fraction = valueAnimator.animatedFraction
                // Fills the rest of the bar while fading over 1.5 s: with progress 100 the offset
                // is 0, so the bar stays full as its alpha drops to 0.
                val offset = 100 - progress
                progressBar?.progress = (progress + offset * fraction).toInt()
            }
        }
        )
        dismissAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Resets and hides the bar, then clears isAnimStart so the next report of 100 can
                // start a new fade.
                progressBar?.progress = 0
                progressBar?.visibility = View.GONE
                isAnimStart = false
            }
        })
        dismissAnimator.start()
    }

    /**
     * 选择文件
     */
    private fun selectFile() {
        // The picker appears only when all three permissions are granted; a partial grant or a
        // denial answers the page with null so its file input is released.
        XXPermissions.with(activity).permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA").request(object : OnPermission {
            override fun hasPermission(granted: List<String>, isAll: Boolean) {
                if (isAll) {
                    selectFileDialog = SelectFileDialog()
                    selectFileDialog.show(manager, "selectFile")
                    selectFileDialog.setListener(object : SelectFileDialog.SelectListener {
                        override fun picture() {
                            val intent = Intent(activity, VideoRecorderActivity::class.java)
                            intent.putExtra("form", "webView")
                            // The recorder result comes back under FILE_SYSTEM_SELECT.
                            activity.startActivityForResult(intent, FILE_SYSTEM_SELECT)
                        }

                        override fun file() {
                            CombAppConfig.isSupportCheck = false
                            val i = Intent(Intent.ACTION_GET_CONTENT)
                            // Any MIME type, limited to openable content; the result comes back
                            // under FILE_CHOOSER_RESULT_CODE.
                            i.type = "*/*"
                            i.addCategory(Intent.CATEGORY_OPENABLE)
                            activity.startActivityForResult(i, FILE_CHOOSER_RESULT_CODE)
                        }

                        override fun dismiss() {
                            // If the dialog closes while a callback is still pending, the page
                            // receives null and the callback is dropped.
                            if (mUploadCallbackAboveL != null) {
                                mUploadCallbackAboveL!!.onReceiveValue(null)
                                mUploadCallbackAboveL = null
                            }
                        }
                    })
                } else {
                    showToast(R.string.edu_permission_not_allowed)
                    mUploadCallbackAboveL?.onReceiveValue(null)
                    mUploadCallbackAboveL = null
                }
            }

            override fun noPermission(denied: List<String>, quick: Boolean) {
                showToast(R.string.edu_permission_not_allowed)
                mUploadCallbackAboveL?.onReceiveValue(null)
                mUploadCallbackAboveL = null
            }
        })
    }
}
