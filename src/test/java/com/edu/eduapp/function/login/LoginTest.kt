/*
 * Drives each login way under Robolectric against the Backend rule's server, with native graphics
 * and a YuvImage shadow for camera frames. open() starts a login screen with the account extra and
 * a key extra prefixed with k. Clicks and typed text go through the screen's views or bind fields.
 * started() reads and consumes the next started intent. assertLoggedIn checks the end state all
 * ways share: MainActivity started, loginAccount and loginWays in ConfigUtil, and the name in
 * ISYMMKVUtils. Flags in CASSPUtil and ConfigUtil choose the screen a login goes to, so tests set
 * them before the click they steer.
 */
package com.edu.eduapp.function.login

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.edu.eduapp.Backend
import com.edu.eduapp.R
import com.edu.eduapp.ShadowYuvImageJpeg
import com.edu.eduapp.app
import com.edu.eduapp.dialog.TipsDialog
import com.edu.eduapp.dialog.TipsPUBDialog
import com.edu.eduapp.function.home.MainActivity
import com.edu.eduapp.function.home.personal.account.ISYMMKVUtils
import com.edu.eduapp.hostActivity
import com.edu.eduapp.latestToast
import com.edu.eduapp.utils.share_data.CASSPUtil
import com.edu.eduapp.utils.share_data.ConfigUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Login by account, welcome back, password, SMS, face and fingerprint. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowYuvImageJpeg::class])
class LoginTest {
    @get:Rule
    val backend = Backend()

    /**
     * Read anew on each use, so edits go to the server's live account list, where entry 0 is
     * account 2020001.
     */
    private val accounts get() = backend.server.data().getAsJsonArray("accounts")

    /**
     * nextStartedActivity removes the intent it returns, so each call sees each start only once.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    private fun <T : Activity> open(screen: Class<T>, account: String, vararg extras: Pair<String, Any>): T {
        val intent = Intent(app, screen).putExtra("account", account).putExtra(LoginUtil.KEY_ID, "k$account")
        // Int values are added as Int extras, and all other values are cast to Boolean, so any
        // other type fails with a ClassCastException.
        extras.forEach { (key, value) -> if (value is Int) intent.putExtra(key, value) else intent.putExtra(key, value as Boolean) }
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun assertLoggedIn(account: String, way: Int) {
        // Waits for the next start first, since the login finishes asynchronously.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, started().component?.className)
        assertEquals(account, ConfigUtil.getString(app, "loginAccount"))
        assertEquals(way, ConfigUtil.getInt(app, "loginWays"))
        assertEquals(account, ISYMMKVUtils.getString(ISYMMKVUtils.LOGIN_NAME))
    }

    @Test
    fun anAccountIsCheckedAndOpensTheScreenOfItsWay() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Opened without extras, the login screen hides its close button. The last step of the
        // welcome-back test shows it visible when reached from there.
        assertEquals(View.GONE, login.bind.close.visibility)
        login.bind.accountLogin.performClick()
        assertEquals("请输入学号/工号", latestToast())
        login.bind.editAccount.setText("2020001")
        login.bind.accountLogin.performClick()
        // The agreement check comes after the empty-account check. Only once readStatus is ticked
        // does the account lookup run.
        assertEquals("请先阅读并同意用户协议和隐私政策", latestToast())

        login.bind.readStatus.performClick()
        login.bind.accountLogin.performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = started()
        assertEquals(FaceLoginActivity::class.java.name, intent.component?.className)
        // With the default settings and data, 2020001 goes to the face screen with way 3, and its
        // phone is saved as checkTel.
        assertEquals(3, intent.getIntExtra("loginWay", 0))
        assertEquals("13800000001", ConfigUtil.getString(app, "checkTel"))

        login.bind.editAccount.setText("nobody")
        login.bind.accountLogin.performClick()
        waitUntil { latestToast() == "账号不存在，请确认后重新输入" }

        // The doubt button shows the accountTip dialog, whose text begins with the student-account
        // rule.
        login.bind.doubt.performClick()
        waitUntil { login.supportFragmentManager.findFragmentByTag("accountTip") != null }
        val tip = login.supportFragmentManager.findFragmentByTag("accountTip") as TipsDialog
        assertTrue(tip.requireArguments().getString("text")!!.startsWith("学生账号为学号"))

        // With CAS open, a type 1 account asks CAS first: its phone is the one the SMS screen shows.
        CASSPUtil.putBoolean(app, "openCas", true)
        ConfigUtil.putInt(app, "loginWays", 2)
        // Removing photos and setting loginWays 2 steer 2020001 to the SMS screen. The masked
        // number keeps the first three and last four digits, so 13800000001 shows as 138****0001.
        accounts[0].asJsonObject.remove("photos")
        login.bind.editAccount.setText("2020001")
        login.bind.accountLogin.performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val sms = Robolectric.buildActivity(TelLoginActivity::class.java, started()).setup().get()
        assertEquals("将向 138****0001 发送验证码", sms.findViewById<TextView>(R.id.tel).text)
        // casError 1300 makes the CAS check fail. The SDK error toast must appear and no screen
        // may start.
        accounts[0].asJsonObject.addProperty("casError", 1300)
        login.bind.accountLogin.performClick()
        waitUntil { latestToast() == "SDK认证失败" }
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun theLoginWayGoesFingerprintThenFaceThenTheSavedWayOrPassword() {
        val activity = hostActivity()
        // Calls intentLogin and returns the started screen's short class name with its loginWay
        // extra, or -1 when that extra is absent.
        fun route(): Pair<String?, Int> {
            LoginUtil.intentLogin(activity, "2020001", "k2020001")
            val intent = started()
            return intent.component?.shortClassName?.substringAfterLast('.') to intent.getIntExtra("loginWay", -1)
        }
        CASSPUtil.putBoolean(app, "fingerprint", true)
        ConfigUtil.putBoolean(app, "isOpenFace", true)
        CASSPUtil.putBoolean(app, "face", true)
        // The asserts fix the order of choices. Fingerprint with face enabled gives
        // FaceLoginActivity with way 6, and face alone gives way 3. With face off and loginWays 2,
        // the result is TelLoginActivity when SMS is supported and PWLoginActivity otherwise.
        // loginWays 6 without face falls back to the password screen but keeps way 6.
        assertEquals("FaceLoginActivity" to 6, route())
        CASSPUtil.putBoolean(app, "fingerprint", false)
        assertEquals("FaceLoginActivity" to 3, route())

        ConfigUtil.putBoolean(app, "isOpenFace", false)
        ConfigUtil.putInt(app, "loginWays", 2)
        ConfigUtil.putBoolean(app, "isSupportSms", true)
        assertEquals("TelLoginActivity" to 2, route())
        ConfigUtil.putBoolean(app, "isSupportSms", false)
        assertEquals("PWLoginActivity" to 2, route())
        ConfigUtil.putInt(app, "loginWays", 6)
        assertEquals("PWLoginActivity" to 6, route())
    }

    @Test
    fun welcomeBackChecksTheSavedAccountThroughCas() {
        // keyId is the saved account that the welcome screen shows and logs in with.
        UserSPUtil.putString(app, "keyId", "2020001")
        CASSPUtil.putBoolean(app, "openCas", true)
        val welcome = Robolectric.buildActivity(LoginOutActivity::class.java).setup().get()
        assertEquals("2020001", welcome.bind.account.text)

        welcome.bind.accountLogin.performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(FaceLoginActivity::class.java.name, started().component?.className)
        // A successful CAS check stores isSupportSms true and loginWays 3 and opens the face
        // screen.
        assertTrue(ConfigUtil.getBoolean(app, "isSupportSms"))
        assertEquals(3, ConfigUtil.getInt(app, "loginWays"))

        // casError 1200 shows the errorts dialog, whose text includes the sdkAccessToken:
        // token-k2020001 for key k2020001.
        accounts[0].asJsonObject.addProperty("casError", 1200)
        welcome.bind.accountLogin.performClick()
        waitUntil { welcome.supportFragmentManager.findFragmentByTag("errorts") != null }
        val error = welcome.supportFragmentManager.findFragmentByTag("errorts") as TipsDialog
        assertTrue(error.requireArguments().getString("text")!!.contains("sdkAccessToken：token-k2020001"))

        welcome.bind.changeLoginWay.performClick()
        val change = started()
        assertEquals(LoginActivity::class.java.name, change.component?.className)
        // Changing the login way opens LoginActivity with its close button visible, unlike a fresh
        // start.
        val login = Robolectric.buildActivity(LoginActivity::class.java, change).setup().get()
        assertEquals(View.VISIBLE, login.bind.close.visibility)
    }

    @Test
    fun thePasswordLogsInToTheMainScreen() {
        val screen = open(PWLoginActivity::class.java, "2020001")
        val password = screen.findViewById<EditText>(R.id.password)
        // A wrong password gives the 密码错误 toast, and the same screen is used for the retry.
        password.setText("wrong")
        screen.findViewById<View>(R.id.login).performClick()
        waitUntil { latestToast() == "密码错误" }
        password.setText("Abc123456")
        screen.findViewById<View>(R.id.login).performClick()
        // Password login records way 1 and stores the server's user id u2020001.
        assertLoggedIn("2020001", 1)
        assertEquals("u2020001", UserSPUtil.getString(app, "userId"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anSmsCodeIsSentCountedDownAndChecked() {
        // checkTel is the number the SMS screens mask and use. It is set directly because this
        // test opens the SMS screen without the account step.
        ConfigUtil.putString(app, "checkTel", "13900000002")
        val tel = open(TelLoginActivity::class.java, "T1001")
        assertEquals("将向 139****0002 发送验证码", tel.findViewById<TextView>(R.id.tel).text)
        tel.findViewById<View>(R.id.getCode).performClick()
        val auth = Robolectric.buildActivity(TelAuthActivity::class.java, started()).setup().get()
        val codes = { backend.server.data().getAsJsonObject("codes") }
        waitUntil { !auth.bind.timeStat.isEnabled }
        assertEquals("60s后可重新获取", auth.bind.timeStat.text)

        // finish() does not close the screen while the code is pending. The screen shows
        // publicDialog instead.
        auth.finish()
        ShadowLooper.idleMainLooper()
        assertFalse(auth.isFinishing)
        assertTrue(auth.supportFragmentManager.findFragmentByTag("publicDialog") is TipsPUBDialog)

        val code = codes()["13900000002"].asString
        // Picks a code certain to differ from the server's: 111111 when the sent code is 000000,
        // and 000000 otherwise.
        auth.bind.verificationView.setText(if (code == "000000") "111111" else "000000")
        waitUntil { latestToast() == "验证码错误" }

        // Idling 61 seconds runs out the 60-second countdown, which re-enables the button with its
        // resend text. After the resend the code is read from the server again, so a replaced code
        // still matches.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertTrue(auth.bind.timeStat.isEnabled)
        assertEquals("重发验证码", auth.bind.timeStat.text)
        auth.bind.timeStat.performClick()
        waitUntil { !auth.bind.timeStat.isEnabled }
        auth.bind.verificationView.setText(codes()["13900000002"].asString)
        // Entering the right code logs in with way 2 without any further tap.
        assertLoggedIn("T1001", 2)
        assertTrue(auth.isFinishing)
    }

    @Test
    fun theFaceOrTheFingerprintLogsIn() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // A front camera is registered so the face screen finds one. With way 3, one preview frame
        // of flat bytes then completes the login.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        val face = open(FaceLoginActivity::class.java, "2020001", "loginWay" to 3)
        ShadowLooper.idleMainLooper()
        val size = face.camera!!.parameters.previewSize
        shadowOf(face.camera).invokePreviewCallback(ByteArray(size.width * size.height * 3 / 2) { 0x80.toByte() })
        assertLoggedIn("2020001", 3)

        open(FaceLoginActivity::class.java, "2020001", "loginWay" to 6)
        // Way 6 on the same screen uses the biometric prompt, so a successful authentication
        // completes the login.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertLoggedIn("2020001", 6)
    }
}
