/*
 * Logs in the account checked earlier with LoginPresenter.casLogin. With loginWay 6, the device's
 * biometric prompt is shown and then an empty password is sent. Any other way defers to
 * CollectFaceActivity.start, and each bitmap passed to check is sent as its jpegBase64 text.
 */
package com.edu.eduapp.function.login

import android.graphics.Bitmap
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import com.edu.eduapp.R
import com.edu.eduapp.function.other.face.CollectFaceActivity
import com.edu.eduapp.http.bean.loginBean
import com.edu.eduapp.utils.ToastUtil

/**
 * Face login (loginWay 3: a frame of the front camera) or fingerprint login (loginWay 6: the
 * device's biometric prompt) of the checked account.
 */
class FaceLoginActivity : CollectFaceActivity(), LoginPresenter.LoginListener {
    private val presenter by lazy { LoginPresenter(this, this) }
    private val account get() = intent.getStringExtra("account")
    /**
     * Read from the intent on each access; a missing extra means 3.
     */
    private val loginWay get() = intent.getIntExtra("loginWay", 3)

    override fun start() {
        if (loginWay == 6) fingerprint() else super.start()
    }

    override fun check(bitmap: Bitmap) = login(jpegBase64(bitmap))

    private fun login(password: String) =
        presenter.casLogin(intent.getStringExtra(LoginUtil.KEY_ID), account, password, loginWay, this)

    private fun fingerprint() {
        // BiometricPrompt needs API 28 (P); older devices get a toast and the screen closes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            ToastUtil.show(R.string.edu_fingerprint_unsupported)
            finish()
            return
        }
        BiometricPrompt.Builder(this)
            .setTitle(getString(R.string.edu_fingerprint_login))
            .setNegativeButton(getString(R.string.edu_cancel), mainExecutor) { _, _ -> finish() }
            .build()
            .authenticate(CancellationSignal(), mainExecutor, object : BiometricPrompt.AuthenticationCallback() {
                // Only success logs in, with an empty password and type 6; unrecognised attempts
                // leave the prompt open.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = login("")

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    ToastUtil.show(errString.toString())
                    finish()
                }
            })
    }

    override fun loginSuccess(result: loginBean?) = LoginUtil.loginSuccess(this, account, loginWay)

    override fun loginFailed(msg: String?) {
        ToastUtil.show(msg)
        // Any failure closes the screen instead of letting the user retry here.
        finish()
    }
}
