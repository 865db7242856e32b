/*
 * Tests the service search against a server from startServer, which the test stops itself at its
 * end. Also tests the QR scanner, fed preview frames through the Robolectric camera shadow.
 */
package com.edu.eduapp.function.home.vservice

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.R
import com.edu.eduapp.app
import com.edu.eduapp.function.home.vservice.scan.ScanQRActivity
import com.edu.eduapp.function.home.vservice.search.SearchServiceActivity
import com.edu.eduapp.latestToast
import com.edu.eduapp.startServer
import com.edu.eduapp.waitUntil
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The home page's buttons: service search and the QR scanner. */
@RunWith(RobolectricTestRunner::class)
class SearchAndScanTest {

    @Test
    fun searchFindsServicesAndRefusesAnEmptyName() {
        val server = startServer()
        val activity = Robolectric.buildActivity(SearchServiceActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.searchBtn).performClick()
        assertEquals("请输入服务名称", latestToast())

        activity.findViewById<EditText>(R.id.searchEdit).setText("课")
        activity.findViewById<View>(R.id.searchBtn).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Both the adapter count and the laid-out child count are awaited so getChildAt(0) exists.
        // Searching 课 yields one service, whose tap opens its s6 link.
        waitUntil { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        list.getChildAt(0).performClick()
        assertEquals("https://portal.example.edu/service/s6", shadowOf(app).nextStartedActivity.dataString)
        server.stop()
    }

    @Test
    fun aScannedAddressOpensAsAService() {
        // Camera permission is granted before creation, and the looper is idled so the activity
        // has opened its camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(ScanQRActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val camera = activity.camera!!
        val size = camera.parameters.previewSize
        val url = "https://portal.example.edu/service/s3"
        // The code is drawn at the preview size. The frame holds width*height luminance bytes, one
        // per pixel, then half as many more set to 0x80, matching the 4:2:0 preview layout. Dark
        // modules become 0 and light ones 0xFF.
        val code = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size.width, size.height)
        val frame = ByteArray(size.width * size.height * 3 / 2) { 0x80.toByte() }
        for (y in 0 until size.height) for (x in 0 until size.width) {
            frame[y * size.width + x] = if (code[x, y]) 0 else 0xFF.toByte()
        }
        // An all-zero frame of the same size holds no code, so the scanner must stay open. Only
        // the drawn frame opens the URL and finishes it.
        shadowOf(camera).invokePreviewCallback(ByteArray(frame.size))
        assertTrue(!activity.isFinishing)

        shadowOf(camera).invokePreviewCallback(frame)
        val open = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(url, open.dataString)
        assertTrue(activity.isFinishing)
    }
}
