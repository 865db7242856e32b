/*
 * Drives SplashActivity under Robolectric against the in-process school server from the Backend
 * rule, steering its choice of first screen by editing the server's data and the app's local
 * stores before each launch. Each test builds a fresh splash with splash(), then either takes the
 * started activity from next() or waits for a dialog fragment by its tag. The @Before step
 * switches the debug screen off and marks privacy version 1 as accepted, so launches go straight
 * to routing unless a test undoes one of those.
 */
package com.edu.eduapp.function.login

import android.app.DownloadManager
import android.provider.Settings
import android.view.View
import com.edu.eduapp.Backend
import com.edu.eduapp.DebugActivity
import com.edu.eduapp.R
import com.edu.eduapp.app
import com.edu.eduapp.base.UpDataTipDialog
import com.edu.eduapp.dialog.NoNetAppDialog
import com.edu.eduapp.dialog.PrivacyDialog
import com.edu.eduapp.dialog.download.DownloadingDialog
import com.edu.eduapp.function.home.MainActivity
import com.edu.eduapp.third.mmkv.ConfigMMKV
import com.edu.eduapp.utils.share_data.CASSPUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The app's start, from the launcher to the first screen. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * The rule supplies backend.server, whose data the tests edit, and whose before() the last
     * test calls again after stopping the server.
     */
    @get:Rule
    val backend = Backend()

    /**
     * A getter rather than a stored value, so each access reads backend.server at that moment.
     */
    private val data get() = backend.server.data()

    @Before
    fun pastTheDebugScreen() {
        DebugActivity.isConfig = false
        // Accepting the served policy stores 1 (see the privacy test), so this value keeps the
        // privacy dialog away until a test lowers it or raises the server's version.
        ConfigMMKV.put("privacyCodeLocal", 1)
    }

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * nextStartedActivity removes the intent it returns, so three calls in one test each see their
     * own launch; e.g. ".function.login.LoginActivity" is returned as "LoginActivity".
     */
    private fun next(): String? {
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity.component?.shortClassName?.substringAfterLast('.')
    }

    /**
     * Null while no fragment with that tag has been added.
     */
    private fun SplashActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag)

    @Test
    fun theDebugScreenComesFirstWhileItIsOn() {
        // With the debug flag on, the splash hands over to DebugActivity and finishes itself.
        DebugActivity.isConfig = true
        val splash = splash()
        assertEquals("DebugActivity", next())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun routesFollowTheSavedUserAndKeepTheCasSettings() {
        // The server's CAS config is copied into CASSPUtil during the launch, checked after the
        // first route.
        data.getAsJsonObject("cas").addProperty("openCas", true)
        splash()
        assertEquals("LoginActivity", next())
        assertTrue(CASSPUtil.getBoolean(app, "openCas"))
        // Each step adds to the saved user: a keyId alone leads to LoginOutActivity, and a userId
        // on top of it leads to MainActivity, so these launches must run in this order.
        UserSPUtil.putString(app, "keyId", "2020001")
        splash()
        assertEquals("LoginOutActivity", next())
        UserSPUtil.putString(app, "userId", "u2020001")
        splash()
        assertEquals("MainActivity", next())
    }

    @Test
    fun privacyIsAskedForEachNewerVersionOnly() {
        // A stored 0 is below the served version, so the privacy dialog is shown.
        ConfigMMKV.put("privacyCodeLocal", 0)
        val first = splash()
        waitUntil { first.dialog("Privacy") != null }
        first.dialog("Privacy")!!.requireView().findViewById<View>(R.id.define).performClick()
        assertEquals("LoginActivity", next())
        // Accepting stores the served version, so the next launch goes straight to LoginActivity.
        assertEquals(1, ConfigMMKV.getInt("privacyCodeLocal"))

        splash()
        assertEquals("LoginActivity", next())

        // Raising the served version to 2 makes the stored 1 stale, so the dialog returns; its
        // cancel button then finishes the splash.
        data.getAsJsonObject("privacy").addProperty("version", 2)
        val again = splash()
        waitUntil { again.dialog("Privacy") is PrivacyDialog }
        again.dialog("Privacy")!!.requireView().findViewById<View>(R.id.cancel).performClick()
        assertTrue(again.isFinishing)
    }

    @Test
    fun aPrivacyErrorFromTheServerOffersTheRetryToo() {
        // Without "privacy" in the data the server answers status 1002, and the splash reacts with
        // the same "noNet" dialog as for an unreachable server.
        data.remove("privacy")
        val splash = splash()
        waitUntil { splash.dialog("noNet") is NoNetAppDialog }
    }

    @Test
    fun aMandatoryUpdateCanOnlyBeDownloadedOrQuit() {
        data.getAsJsonObject("update").addProperty("version", "2.0.0")
        // A newer version with updateType 1 gives a tip that cannot be dismissed, has no cancel
        // button and holds back routing.
        data.getAsJsonObject("update").addProperty("updateType", 1)
        val splash = splash()
        waitUntil { splash.supportFragmentManager.fragments.any { it is UpDataTipDialog } }
        val tip = splash.supportFragmentManager.fragments.single { it is UpDataTipDialog } as UpDataTipDialog
        assertFalse(tip.isCancelable)
        assertEquals(View.GONE, tip.requireView().findViewById<View>(R.id.cancel).visibility)
        assertNull(shadowOf(app).peekNextStartedActivity())

        tip.requireView().findViewById<View>(R.id.define).performClick()
        waitUntil { splash.dialog("downloading") is DownloadingDialog }
        val downloading = splash.dialog("downloading")!!.requireView()
        // The download URL is the served update's "files/" path made absolute by the server,
        // ending in the package name.
        assertTrue(splash.dialog("downloading")!!.requireArguments().getString("url")!!.endsWith("files/eduapp-1.0.0.apk"))

        // "重新下载" drops the first download for a new one, and "退出" ends the app.
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // The shadow DownloadManager numbers enqueued requests from 0; re-downloading removes
        // request 0 and enqueues request 1 with the same file.
        assertNotNull(downloads.getRequest(0))
        downloading.findViewById<View>(R.id.define).performClick()
        // Idling the main looper runs the work the click posted before the requests are checked.
        ShadowLooper.idleMainLooper()
        assertNull(downloads.getRequest(0))
        assertTrue(shadowOf(downloads.getRequest(1)).uri.toString().endsWith("files/eduapp-1.0.0.apk"))
        downloading.findViewById<View>(R.id.cancel).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aRecommendedUpdateIsShownOnceByTheMainScreen() {
        // Without updateType the update is optional: routing still reaches MainActivity, which
        // shows a cancelable tip titled with the version.
        data.getAsJsonObject("update").addProperty("version", "1.2")
        UserSPUtil.putString(app, "userId", "u2020001")
        splash()
        assertEquals("MainActivity", next())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.supportFragmentManager.fragments.any { it is UpDataTipDialog } }
        val tip = main.supportFragmentManager.fragments.single { it is UpDataTipDialog } as UpDataTipDialog
        assertTrue(tip.isCancelable)
        assertEquals("发现新版本 v1.2", tip.requireView().findViewById<android.widget.TextView>(R.id.title).text)

        // A second main screen shows no tip, so the update is offered only once.
        val later = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertFalse(later.supportFragmentManager.fragments.any { it is UpDataTipDialog })
    }

    @Test
    fun anUnreachableServerOffersARetryAndTheSettings() {
        // With the server stopped the requests fail and the "noNet" dialog appears.
        backend.server.stop()
        val splash = splash()
        waitUntil { splash.dialog("noNet") is NoNetAppDialog }
        val dialog = splash.dialog("noNet")!!
        // The dialog's define button opens this app's settings page.
        dialog.requireView().findViewById<View>(R.id.define).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)

        // After the rule's before() runs again and the looper idles, the dialog's cancel button
        // retries the start and reaches LoginActivity.
        backend.before()
        ShadowLooper.idleMainLooper()
        dialog.requireView().findViewById<View>(R.id.cancel).performClick()
        assertEquals("LoginActivity", next())
    }
}
