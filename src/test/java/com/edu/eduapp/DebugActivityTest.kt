/*
 * Robolectric tests of DebugActivity. Saved server addresses override the built-in default, and
 * picking a preset fills both address fields. Pressing start empties the config cache only after
 * an address changed, and the CAS test switch rewrites the CAS flags. Each of the first two
 * sign-in buttons shows a toast, and the third opens a permission dialog.
 */
package com.edu.eduapp

import android.widget.TextView
import com.edu.eduapp.dialog.NoTitleDialog1
import com.edu.eduapp.function.login.SplashActivity
import com.edu.eduapp.utils.share_data.CASSPUtil
import com.edu.eduapp.utils.share_data.ConfigUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The debug address screen. */
@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {
    /**
     * Builds, creates, starts and resumes a new screen on each call, so each screen reads whatever
     * the preferences hold at that moment.
     */
    private fun debug() = Robolectric.buildActivity(DebugActivity::class.java).setup().get()

    @Test
    fun savedAddressesWinOverTheDefaultsAndAPresetFillsBoth() {
        assertEquals(CombAppConfig.COMB, debug().bind.combUrl.text.toString())
        DebugUtil.putString(app, "COMB_URL", "http://127.0.0.1:9/")
        DebugUtil.putString(app, "COMB_IM_URL", "http://127.0.0.1:9/im/")
        val screen = debug()
        assertEquals("http://127.0.0.1:9/", screen.bind.combUrl.text.toString())
        assertEquals("http://127.0.0.1:9/im/", screen.bind.combImUrl.text.toString())

        // Opens the address chooser dialog and clicks its yanshi entry, which must overwrite both
        // fields with that preset.
        screen.bind.selectUrl.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.yanshi).performClick()
        assertEquals("http://portal.demohost.example/", screen.bind.combUrl.text.toString())
        assertEquals("http://im.demohost.example/imApi/", screen.bind.combImUrl.text.toString())
    }

    @Test
    fun startingClearsTheCachesOnlyWhenAnAddressOrCasChanged() {
        DebugUtil.putString(app, "COMB_URL", "http://127.0.0.1:9/")
        DebugUtil.putString(app, "COMB_IM_URL", "http://127.0.0.1:9/im/")
        ConfigUtil.putString(app, "banner", "cached")
        CASSPUtil.putBoolean(app, "openCas", true)
        // With both addresses and the CAS flag as saved, starting keeps the cached banner, leaves
        // isConfig false and opens SplashActivity.
        debug().bind.startApp.performClick()
        assertEquals("cached", ConfigUtil.getString(app, "banner"))
        assertFalse(DebugActivity.isConfig)
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // A changed address typed without a trailing slash is saved with one. The config cache is
        // emptied while openCas stays set.
        debug().apply { bind.combUrl.setText("http://127.0.0.1:8") }.bind.startApp.performClick()
        assertEquals("http://127.0.0.1:8/", DebugUtil.getString(app, "COMB_URL"))
        assertEquals("", ConfigUtil.getString(app, "banner"))
        assertTrue(CASSPUtil.getBoolean(app, "openCas"))

        // Turning on the CAS test switch clears openCas and saves CAS_TEST as true.
        debug().apply { bind.casDebug.setOpened(true) }.bind.startApp.performClick()
        assertFalse(CASSPUtil.getBoolean(app, "openCas"))
        assertTrue(DebugUtil.getBoolean(app, "CAS_TEST"))
    }

    @Test
    fun theSignInButtonsSayWhatIsMissing() {
        val screen = debug()
        screen.bind.qqLogin.performClick()
        assertEquals("未安装QQ客户端，无法使用QQ登录", latestToast())
        screen.bind.weChatLogin.performClick()
        assertEquals("您的设备未安装微信客户端", latestToast())
        screen.bind.alipayLogin.performClick()
        // The third button's answer is the permissionDialog fragment, which the test waits for
        // through waitUntil rather than checking at once.
        waitUntil { screen.supportFragmentManager.findFragmentByTag("permissionDialog") is NoTitleDialog1 }
    }
}
