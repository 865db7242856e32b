/*
 * Runs the start-up checks in order, beginning with the version check. A mandatory update
 * (updateType 1) ends the chain there. Otherwise recommendedUpdates is told the update or null,
 * and the CAS settings are fetched. checkPicComplete follows the CAS call whether it worked or
 * not, while a failed version call only reaches error.
 */
package com.edu.eduapp.function.login

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.CasBean
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.http.bean.UpdateBean
import com.edu.eduapp.utils.LanguageUtil
import com.edu.eduapp.utils.VersionUtil
import io.reactivex.Observable

/**
 * The checks at start: a newer version of the app (updateType 1: mandatory), then the school's CAS
 * settings; checkPicComplete ends them.
 */
class SplashPresenter(private val context: Activity, private val owner: LifecycleOwner) {

    interface UpDataListener {
        /** No update (null), or one the user may put off. */
        fun recommendedUpdates(bean: UpdateBean?)
        fun mandatoryUpdate(bean: UpdateBean)
        fun checkPicComplete()
        fun getCasSuccess(casBean: CasBean)
        fun getCasFailed(msg: String)
        /** The server could not be asked. */
        fun error(msg: String)
    }

    /**
     * The whole Result reaches answer, so callers read status themselves; only a failed call goes
     * to fail.
     */
    private fun <T> request(call: Observable<Result<T>>, answer: (Result<T>) -> Unit, fail: (String) -> Unit) {
        call.compose(RxJavaUtils.applySchedulers()).`as`(RxJavaUtils.autoDispose(owner))
            .subscribe(object : CallBack<Result<T>>() {
                override fun onSuccess(result: Result<T>) = answer(result)

                override fun onFail(msg: String) = fail(msg)
            })
    }

    fun checkUpdate(listener: UpDataListener) {
        val language = LanguageUtil.getLanguage(context)
        request(HttpHelper.getInstance().checkUpdate(language, VersionUtil.getVersionName(context)), {
            // A status other than 1000 counts as no update, and the chain still goes on to the CAS
            // call.
            val bean = if (it.status == 1000) it.result else null
            // False for a null bean, so no update takes the recommended path with null.
            if (bean?.updateType == 1) {
                listener.mandatoryUpdate(bean)
                return@request
            }
            listener.recommendedUpdates(bean)
            request(HttpHelper.getInstance().getCasConfig(language), { cas ->
                if (cas.status == 1000) listener.getCasSuccess(cas.result) else listener.getCasFailed(cas.msg)
                listener.checkPicComplete()
            }, { msg ->
                listener.getCasFailed(msg)
                listener.checkPicComplete()
            })
        }, listener::error)
    }
}
