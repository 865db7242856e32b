/*
 * Signs in by password before each test, then opens ChangeTelActivity, which must show the
 * account's current number. A valid new number is sent to the Backend server. On success the
 * server record and the UserSPUtil caches are updated, exactly one UserInfoEvent is posted and the
 * screen finishes. On refusal or network failure the screen stays open and the old number is kept.
 */
package com.edu.eduapp.function.home.personal

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.edu.eduapp.Backend
import com.edu.eduapp.Events
import com.edu.eduapp.R
import com.edu.eduapp.app
import com.edu.eduapp.event.UserInfoEvent
import com.edu.eduapp.function.login.LoginUtil
import com.edu.eduapp.function.login.PWLoginActivity
import com.edu.eduapp.latestToast
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Change the phone number of a user signed in by password, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChangeTelActivityTest {
    @get:Rule
    val backend = Backend()
    private val server get() = backend.server

    @Before
    fun signIn() {
        // Logs in as 2020001 with key k2020001 and waits for the login screen to finish. Each test
        // therefore starts with 13800000001 as the cached tel.
        val intent = Intent(app, PWLoginActivity::class.java).putExtra("account", "2020001").putExtra(LoginUtil.KEY_ID, "k2020001")
        val login = Robolectric.buildActivity(PWLoginActivity::class.java, intent).setup().get()
        login.findViewById<EditText>(R.id.password).setText("Abc123456")
        login.findViewById<View>(R.id.login).performClick()
        waitUntil { login.isFinishing }
    }

    private fun open() = Robolectric.buildActivity(ChangeTelActivity::class.java).setup().get()

    /**
     * Each call builds a new screen, types the number and taps the right button. It returns that
     * screen so callers can check isFinishing.
     */
    private fun submit(tel: String) = open().apply {
        telEdit.setText(tel)
        right_btn.performClick()
    }

    @Test
    fun theNewNumberReachesTheServerAndTheCaches() {
        assertEquals("13800000001", open().telEdit.text.toString())
        // Events() is created before the submit so it records the UserInfoEvent posted on success.
        val events = Events()
        val activity = submit("13700000009")
        waitUntil { activity.isFinishing }

        assertEquals("13700000009", server.data().getAsJsonArray("accounts")[0].asJsonObject["phone"].asString)
        assertEquals("13700000009", UserSPUtil.getString(app, "tel"))
        assertTrue(UserSPUtil.getString(app, "userOld").contains("13700000009"))
        assertTrue(UserSPUtil.getString(app, "userNew").contains("13700000009"))
        assertEquals("13700000009", (events.posted.single() as UserInfoEvent).value)
    }

    @Test
    fun badInputAndFailedCallsKeepTheOldNumber() {
        // Blank and too-short numbers are refused at once, so their toasts are read right after
        // the click with no wait.
        assertEquals("请输入手机号", submit("  ").let { latestToast() })
        assertEquals("手机号格式不正确", submit("1380000").let { latestToast() })

        // 13900000002 belongs to another account. The refusal arrives asynchronously and the
        // screen stays open.
        val taken = submit("13900000002")
        waitUntil { latestToast() == "该手机号已被其他账号绑定" }
        assertFalse(taken.isFinishing)

        // With the server stopped the call fails: the toast begins with 网络连接失败 and the cached tel
        // keeps the old number.
        server.stop()
        val offline = submit("13700000009")
        waitUntil { latestToast()?.startsWith("网络连接失败") == true }
        assertFalse(offline.isFinishing)
        assertEquals("13800000001", UserSPUtil.getString(app, "tel"))
    }
}
