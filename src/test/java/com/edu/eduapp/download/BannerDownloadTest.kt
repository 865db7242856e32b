/*
 * Robolectric tests of BannerDownDialog against a per-test server. With storage permission
 * granted, confirming starts DownloadService and posts a SaveServiceEvent with status 2. Running
 * that service saves the picture under the next free name beside an existing file and opens it as
 * image/png. With permission denied, a settings dialog or a toast follows, and no service is
 * started.
 */
package com.edu.eduapp.download

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.view.View
import com.edu.eduapp.Backend
import com.edu.eduapp.Events
import com.edu.eduapp.R
import com.edu.eduapp.app
import com.edu.eduapp.dialog.BannerDownDialog
import com.edu.eduapp.dialog.NoTitleDialog1
import com.edu.eduapp.event.SaveServiceEvent
import com.edu.eduapp.hostActivity
import com.edu.eduapp.latestToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** A banner picture, downloaded after the storage permission. */
@RunWith(RobolectricTestRunner::class)
class BannerDownloadTest {
    /**
     * The rule starts a fresh server before each test and stops it after.
     */
    @get:Rule
    val backend = Backend()
    /**
     * This is a getter because the server exists only once the rule's before() has run, after this
     * object is constructed.
     */
    private val server get() = backend.server
    private val storage = Manifest.permission.WRITE_EXTERNAL_STORAGE

    /**
     * Shows the dialog on a new host screen with the server's banner1.png address, lets the main
     * looper create its view, then clicks define, which starts the download or asks for the
     * storage permission.
     */
    private fun openDialog(): BannerDownDialog {
        val dialog = BannerDownDialog()
        dialog.arguments = Bundle().apply { putString("url", server.url() + "files/banner1.png") }
        dialog.show(hostActivity().supportFragmentManager, "down")
        ShadowLooper.idleMainLooper()
        dialog.requireView().findViewById<View>(R.id.define).performClick()
        ShadowLooper.idleMainLooper()
        return dialog
    }

    @Test
    fun thePictureArrivesUnderAFreeNameAndOpens() {
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "智慧校园")
        folder.mkdirs()
        // An existing banner1.png forces the download onto the next free name.
        File(folder, "banner1.png").writeText("an earlier download")
        // Granted before the dialog opens, so confirming goes straight to the download service.
        shadowOf(app).grantPermissions(storage)
        val events = Events()

        openDialog()
        val started = shadowOf(app).nextStartedService
        assertEquals(DownloadService::class.java.name, started.component?.className)
        assertTrue(events.posted.any { it is SaveServiceEvent && it.status == 2 })

        // Robolectric does not run started services, so the test builds DownloadService from the
        // captured intent and calls onHandleIntent itself.
        Robolectric.buildService(DownloadService::class.java, started).create().get().onHandleIntent(started)
        val saved = File(folder, "banner1(1).png")
        // 0x89 is the first byte of a PNG signature, so the new file holds the fetched picture,
        // while the earlier file keeps its text.
        assertEquals(0x89, saved.readBytes()[0].toInt() and 0xFF)
        assertEquals("an earlier download", File(folder, "banner1.png").readText())
        val open = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("image/png", open.type)
    }

    @Test
    fun aDeniedPermissionDownloadsNothing() {
        val dialog = openDialog()
        val activity = dialog.requireActivity()
        val request = shadowOf(activity).lastRequestedPermission
        // Robolectric records the request but never answers it, so the test delivers a denial for
        // that request code by hand.
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(storage), intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
        // Without a rationale to show, a denial opens the permissionDialog, whose text argument
        // carries the storage wording.
        val settings = dialog.childFragmentManager.findFragmentByTag("permissionDialog") as NoTitleDialog1
        assertTrue(settings.requireArguments().getString("text")!!.contains("读取手机存储"))

        // Once a rationale would be shown, a second denial only shows a toast, and neither denial
        // starts a service.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(storage, true)
        val again = openDialog().requireActivity()
        again.onRequestPermissionsResult(shadowOf(again).lastRequestedPermission.requestCode, arrayOf(storage), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("权限未允许，无法使用该功能", latestToast())
        assertEquals(null, shadowOf(app).nextStartedService)
    }
}
