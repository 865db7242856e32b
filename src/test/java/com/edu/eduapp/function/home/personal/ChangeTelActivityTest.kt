package com.edu.eduapp.function.home.personal

import com.edu.eduapp.Backend
import com.edu.eduapp.Events
import com.edu.eduapp.app
import com.edu.eduapp.event.UserInfoEvent
import com.edu.eduapp.latestToast
import com.edu.eduapp.utils.share_data.ConfigUtil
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

/** J13: change the phone number against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChangeTelActivityTest {
    @get:Rule
    val backend = Backend()
    private val server get() = backend.server

    @Before
    fun signIn() {
        UserSPUtil.putString(app, "tel", "13800000001")
        UserSPUtil.putString(app, "identity", "学生")
        UserSPUtil.putString(app, "userOld", """{"TEL":"13800000001"}""")
        UserSPUtil.putString(app, "userNew", """{"TEL":"13800000001"}""")
        ConfigUtil.putString(app, "account", "2020001")
    }

    private fun submit(tel: String) = Robolectric.buildActivity(ChangeTelActivity::class.java).setup().get().apply {
        telEdit.setText(tel)
        right_btn.performClick()
    }

    @Test
    fun theNewNumberReachesTheServerAndTheCaches() {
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
        assertEquals("请输入手机号", submit("  ").let { latestToast() })
        assertEquals("手机号格式不正确", submit("1380000").let { latestToast() })

        val taken = submit("13900000002")
        waitUntil { latestToast() == "该手机号已被其他账号绑定" }
        assertFalse(taken.isFinishing)

        server.stop()
        val offline = submit("13700000009")
        waitUntil { latestToast()?.startsWith("网络连接失败") == true }
        assertFalse(offline.isFinishing)
        assertEquals("13800000001", UserSPUtil.getString(app, "tel"))
    }
}
