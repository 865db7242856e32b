/*
 * Covers the account screens under Robolectric with native graphics, against the Backend rule's
 * server. It tests the password change in PasswordActivity, the weak-password dialogs MainActivity
 * shows after a CAS login, and the QR page of WXSubscribeActivity. Screens are started with the
 * extras they read, driven by setting fields and clicking, and checked through the latest toast,
 * started intents, UserSPUtil state and the server's account data. Local checks answer at once,
 * while server answers are awaited with waitUntil.
 */
package com.edu.eduapp.function.home.personal.account

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.edu.eduapp.Backend
import com.edu.eduapp.R
import com.edu.eduapp.app
import com.edu.eduapp.dialog.TipsPUBDialog
import com.edu.eduapp.dialog.TipsTitleDialog
import com.edu.eduapp.function.home.MainActivity
import com.edu.eduapp.function.homepage.service.WXSubscribeActivity
import com.edu.eduapp.function.login.LoginOutActivity
import com.edu.eduapp.latestToast
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.waitUntil
import com.google.gson.Gson
import net.belterio.facefingerprint.httpnetwork.bean.CASLoginBean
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Password change, weak-password prompts, the WeChat QR page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountTest {
    @get:Rule
    val backend = Backend()

    /**
     * The password extra is a regex: its lookaheads require a letter and a digit, and it allows
     * only 8 to 16 letters or digits. The passwordTip text is shown after the 新密码规则： prefix.
     */
    private fun passwordScreen() = Robolectric.buildActivity(
        PasswordActivity::class.java, Intent(app, PasswordActivity::class.java)
            .putExtra("password", "(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,16}")
            .putExtra("passwordTip", "8至16位，须含字母和数字").putExtra("loginName", "2020001")
    ).setup().get()

    /**
     * Fills all three fields, taps save and returns the newest toast. For local checks that toast
     * is the answer itself. For server replies the toast comes later, so callers wait instead.
     */
    private fun PasswordActivity.save(original: String, new: String, again: String): String? {
        this.original.setText(original)
        newPassword.setText(new)
        againPassword.setText(again)
        findViewById<View>(R.id.savePassword).performClick()
        return latestToast()
    }

    @Test
    fun thePasswordFollowsTheRulesAndTheChangeLogsOut() {
        val screen = passwordScreen()
        assertEquals("新密码规则：8至16位，须含字母和数字", screen.passwordRule.text)
        // The empty-field checks run in field order, so each case fills one more field to reach
        // the next message.
        assertEquals("请输入原密码", screen.save("", "", ""))
        assertEquals("请输入新密码", screen.save("Abc123456", "", ""))
        assertEquals("请输入再次输入新密码", screen.save("Abc123456", "New12345", ""))
        assertEquals("两次输入的新密码不一致", screen.save("Abc123456", "New12345", "New12346"))
        // New12345! has a letter and a digit, but '!' is outside [A-Za-z\d], so only the rule
        // check can refuse it.
        assertEquals("密码不符合规则，请重新输入", screen.save("Abc123456", "New12345!", "New12345!"))

        screen.save("Wrong1234", "New12345", "New12345")
        waitUntil { latestToast() == "原密码错误" }
        assertFalse(screen.isFinishing)

        // userId and keyId are set before the successful change. Afterwards the user counts as
        // logged out, keyId is kept, and LoginOutActivity is started.
        UserSPUtil.putString(app, "userId", "u2020001")
        UserSPUtil.putString(app, "keyId", "2020001")
        screen.save("Abc123456", "New12345", "New12345")
        waitUntil { screen.isFinishing }
        assertEquals("New12345", backend.server.data().getAsJsonArray("accounts")[0].asJsonObject["password"].asString)
        assertTrue(UserSPUtil.notLogin(app))
        assertEquals("2020001", UserSPUtil.getString(app, "keyId"))
        assertEquals(LoginOutActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    private fun mainAfterLogin(status: Int, account: String = "2020001"): MainActivity {
        // The raw string holds \\d{6}, which JSON reads as \d{6}. That is the rule later expected
        // in the password extra. Idling the main looper lets MainActivity add the dialogs it
        // posts.
        ISYMMKVUtils.saveInfo(Gson().fromJson("""{"loginName":"$account","isChangeTip":$status,"passwordRule":"\\d{6}","regularRemarksTips":"六位数字"}""", CASLoginBean::class.java))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    @Test
    fun aWeakPasswordIsForcedOrRemindedOncePerAccount() {
        // Status 1 shows tipChange. Confirming opens PasswordActivity with the saved rule, and the
        // dialog afterwards remains added and not cancelable.
        val forced = mainAfterLogin(1).supportFragmentManager.findFragmentByTag("tipChange") as TipsTitleDialog
        forced.requireView().findViewById<View>(R.id.define).performClick()
        val change = shadowOf(app).nextStartedActivity
        assertEquals(PasswordActivity::class.java.name, change.component?.className)
        assertEquals("\\d{6}", change.getStringExtra("password"))
        ShadowLooper.idleMainLooper()
        assertTrue(forced.isAdded && !forced.isCancelable)

        // Status 2 shows goChange once per account. After it is cancelled, a new MainActivity for
        // 2020001 shows none, while account T1001 is still reminded.
        val reminded = mainAfterLogin(2).supportFragmentManager.findFragmentByTag("goChange") as TipsPUBDialog
        reminded.requireView().findViewById<View>(R.id.cancel).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(reminded.isAdded)
        assertNull(mainAfterLogin(2).supportFragmentManager.findFragmentByTag("goChange"))
        assertTrue(mainAfterLogin(2, "T1001").supportFragmentManager.findFragmentByTag("goChange") is TipsPUBDialog)

        // Status 0 shows neither dialog.
        val none = mainAfterLogin(0).supportFragmentManager
        assertNull(none.findFragmentByTag("tipChange") ?: none.findFragmentByTag("goChange"))
    }

    /**
     * The image URL points at files/qr.png on the Backend server, so the page has a real picture
     * loaded before it can be saved.
     */
    private fun qrPage() = Robolectric.buildActivity(
        WXSubscribeActivity::class.java, Intent(app, WXSubscribeActivity::class.java)
            .putExtra(WXSubscribeActivity.EXTRAS_TITLE, "智慧校园").putExtra(WXSubscribeActivity.EXTRAS_TOP, "关注公众号")
            .putExtra(WXSubscribeActivity.EXTRAS_BOTTOM, "长按识别二维码").putExtra(WXSubscribeActivity.EXTRAS_URL, backend.server.url() + "files/qr.png")
    ).setup().get()

    @Test
    fun theQrPageShowsItsTextsAndSavesThePicture() {
        val page = qrPage()
        assertEquals("智慧校园", page.findViewById<TextView>(R.id.title).text)
        assertEquals("关注公众号", page.findViewById<TextView>(R.id.top_tips).text)
        assertEquals("长按识别二维码", page.findViewById<TextView>(R.id.bottom_tips).text)
        waitUntil { page.findViewById<android.widget.ImageView>(R.id.qr_image).drawable != null }

        // Both storage permissions are granted ahead of time, so the save button does not have to
        // request them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        page.findViewById<View>(R.id.savePicture).performClick()
        val file = File(Environment.getExternalStorageDirectory(), "智慧校园/智慧校园-公众号.png")
        waitUntil { file.exists() }
        // Comparing the file's first byte checks the written content, not just that a file exists.
        assertEquals(0x89, file.readBytes()[0].toInt() and 0xFF)
    }

    @Test
    fun aDeniedPermissionSavesNothing() {
        val page = qrPage()
        page.findViewById<View>(R.id.savePicture).performClick()
        ShadowLooper.idleMainLooper()
        // Without granted permissions the click requests them. The test answers that last request
        // with a denial for each of two permissions, which must show the refusal toast and leave
        // no file.
        val request = shadowOf(page).lastRequestedPermission
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
        assertEquals("权限未允许，无法使用该功能", latestToast())
        assertFalse(File(Environment.getExternalStorageDirectory(), "智慧校园/智慧校园-公众号.png").exists())
    }
}
