/*
 * Fetches the privacy agreement for the current language and shows a consent dialog when the user
 * has not yet accepted the server's version. The accepted version is kept in ConfigMMKV under
 * PRIVACY_CODE_LOCAL and compared with the server's version. setValue must run before
 * getPrivacyInfo or readerContext, because the lifecycle owner used for auto-dispose and the
 * fragment manager that hosts the dialog are both lateinit. When the user agrees, readerPrivacy
 * stores the version it showed, so later checks skip that version.
 */
package com.edu.eduapp.manage

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.edu.eduapp.R
import com.edu.eduapp.dialog.PrivacyDialog
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.PrivacyBean
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.third.mmkv.ConfigMMKV
import com.edu.eduapp.utils.LanguageUtil

class PrivacyManager(var context: Activity? = null) {

    private lateinit var lifecycleOwner: LifecycleOwner

    private lateinit var manager: FragmentManager

    fun setValue(lifecycleOwner: LifecycleOwner,manager: FragmentManager){
        this.lifecycleOwner = lifecycleOwner
        this.manager = manager
    }

    /**
     * agree gets an empty string when no dialog is needed or the user taps agree, and the server
     * or network message on failure. show runs right after the dialog is shown.
     */
    fun getPrivacyInfo(show:(() ->Unit)? = null,agree:(String) ->Unit) {
        HttpHelper.getInstance().getUserPrivacy(LanguageUtil.getLanguage(context))
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(lifecycleOwner))
            .subscribe(object : CallBack<Result<PrivacyBean>>() {
                override fun onSuccess(result: Result<PrivacyBean>) {
                    if(result.status == 1000){
                        val bean = result.result
                        val codeLocal = ConfigMMKV.getInt(ConfigMMKV.PRIVACY_CODE_LOCAL, 0)
                        // A stored 0 is also the default for a missing key, so it means no version
                        // has been accepted yet. In that case the dialog is shown whatever version
                        // the server sends.
                        if(codeLocal == 0){
                            readerPrivacy(agree,bean.appUseAgreement, bean.reminder, bean.version?:0)
                            show?.invoke()
                        }else{
                            // Show the dialog again only when the server has a newer privacy version
                            if (bean.version?:0 > codeLocal){
                                readerPrivacy(agree,bean.appUseAgreement, bean.reminder, bean.version?:0)
                                show?.invoke()
                            }else{
                                agree("")
                            }
                        }
                    } else {
                        // The server answered with an error: the caller hears it as a failure
                        agree(result.msg)
                    }
                }

                override fun onFail(msg: String) {
                    agree(msg)
                }
            })
    }

    /**
     * Works from values cached in ConfigMMKV, with no network call. The dialog appears only when
     * the cached server version is above the accepted one.
     */
    fun readerContext(){
        val codeLocal = ConfigMMKV.getInt(ConfigMMKV.PRIVACY_CODE_LOCAL, 0)
        val appUseAgreement = ConfigMMKV.getString(ConfigMMKV.PRIVACY_CONTENT)
        val reminder = ConfigMMKV.getString(ConfigMMKV.PRIVACY_TIP)
        val codeService = ConfigMMKV.getInt(ConfigMMKV.PRIVACY_CODE_SERVICE)
        if (codeService > codeLocal){
            // readerPrivacy stores the version first and then runs this callback, so agreeing
            // records the version and then drops the cached content.
            readerPrivacy({
                ConfigMMKV.remove(ConfigMMKV.PRIVACY_CONTENT)
            },appUseAgreement!!, reminder!!, codeService)
        }
    }

    private fun readerPrivacy(agreeCallback:(String) ->Unit,content:String,reminder:String,version:Int) {
        val requestDialog = PrivacyDialog()
        val bundle = Bundle().apply {
            putString("title","欢迎使用" + context?.getString(R.string.app_name))
            putString("left_btn",context?.getString(R.string.edu_no_agree_privacy))
            putString("right_btn",context?.getString(R.string.agree))
            putString("content",content)
            putString("reader",reminder)
        }
        // Arguments are set before show so the fragment has them when it is created.
        requestDialog.arguments = bundle
        requestDialog.show(manager,"Privacy")
        requestDialog.setOnClickListener(object : PrivacyDialog.OnClickListener{
            override fun agree() {
                // Remember the accepted version so the dialog is not shown again for it
                ConfigMMKV.put(ConfigMMKV.PRIVACY_CODE_LOCAL,version)
                agreeCallback("")
            }
            // A refusal stores no version and calls nothing, so the dialog returns on the next
            // check.
            override fun noAgree() {

            }

        })
    }

}
