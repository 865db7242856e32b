/*
 * Runs CollectFaceActivity with camera permission granted and two shadow cameras, passes it one
 * grey preview frame, and reads the AuthDialog it shows under the tag "auth". The face server
 * scores that frame against the account's stored photos by mean brightness, so the account chosen
 * decides whether similarity rows or a single manual-confirm row appear. The last test calls
 * CameraBitmap.getBitmap directly to check the rotated size of the picture and the null result.
 */
package com.edu.eduapp.function.other.face

import android.Manifest
import android.hardware.Camera
import android.widget.FrameLayout
import android.widget.TextView
import com.edu.eduapp.Backend
import com.edu.eduapp.R
import com.edu.eduapp.ShadowYuvImageJpeg
import com.edu.eduapp.app
import com.edu.eduapp.utils.share_data.ConfigUtil
import com.edu.eduapp.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A camera frame checked by the face server, and the result dialog. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowYuvImageJpeg::class])
class CollectFaceActivityTest {
    @get:Rule
    val backend = Backend()

    @Before
    fun frontCamera() {
        // The front camera gets id 1, the id the CameraBitmap test opens; its 270° orientation is
        // what getBitmap turns back to upright.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT; orientation = 270 })
    }

    /** A grey preview frame (NV21) of the camera's preview size. */
    private fun frame(camera: Camera) = camera.parameters.previewSize.let { ByteArray(it.width * it.height * 3 / 2) { 0x80.toByte() } }

    /**
     * The account is saved before the activity is built, because it decides which photos the
     * server compares against.
     */
    private fun check(account: String): Pair<CollectFaceActivity, AuthDialog> {
        ConfigUtil.putString(app, "loginAccount", account)
        val activity = Robolectric.buildActivity(CollectFaceActivity::class.java).setup().get()
        // Idling lets the activity's posted start-up work run before its camera is used; the
        // camera!! below relies on it being open by then.
        ShadowLooper.idleMainLooper()
        shadowOf(activity.camera).invokePreviewCallback(frame(activity.camera!!))
        waitUntil { activity.supportFragmentManager.findFragmentByTag("auth") != null }
        return activity to activity.supportFragmentManager.findFragmentByTag("auth") as AuthDialog
    }

    /**
     * Each row is built and bound through the adapter's own methods on a throwaway parent, then
     * the similarity text is read from its phoneNumber view.
     */
    private fun AuthDialog.similarities(): List<String> {
        val adapter = getBind().recyclerView.adapter!!
        return (0 until adapter.itemCount).map {
            val holder = adapter.createViewHolder(FrameLayout(requireContext()), 0)
            adapter.bindViewHolder(holder, it)
            holder.itemView.findViewById<TextView>(R.id.phoneNumber).text.toString()
        }
    }

    @Test
    fun theFaceIsComparedWithTheAccountsPhotosAndTheCountdownEndsTheCheck() {
        val (activity, dialog) = check("2020001")
        val similarities = dialog.similarities()
        assertEquals(2, similarities.size)
        // Each similarity is a percentage with two decimals, such as "87.45%".
        assertTrue(similarities.all { it.matches(Regex("\\d+\\.\\d\\d%")) })
        val info = dialog.getBind().userInfo
        assertEquals("核验信息", dialog.getBind().titleName.text)
        // The info rows start at child 1 and keep the server's order of name, identity and
        // account.
        assertEquals(listOf("姓名：张三", "身份：学生", "学工号：2020001"), (1 until info.childCount).map { (info.getChildAt(it) as TextView).text.toString() })

        assertFalse(activity.isFinishing)
        // Eleven seconds of idle time run past the dialog's countdown, which then finishes the
        // activity.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFaceUnlikeEveryPhotoNeedsAPersonToConfirm() {
        val (_, dialog) = check("T1001")
        // For this account the server marks the check as needing a person, and the list shrinks to
        // the single "人工确认" row.
        assertEquals(listOf("人工确认"), dialog.similarities())
    }

    @Test
    fun cameraBitmapTurnsTheFrameUprightAtTheViewWidthOrGivesNull() {
        val camera = Camera.open(1)
        val size = camera.parameters.previewSize
        val bitmap = runBlocking { CameraBitmap.getBitmap(camera, frame(camera), 1, 1080) }!!
        assertEquals(1080, bitmap.width)
        // Turning the frame upright swaps its sides before scaling to the view width, e.g. a
        // 640×480 preview gives 1080×1440.
        assertEquals(size.width * 1080.0 / size.height, bitmap.height.toDouble(), 1.0)
        // A 10-byte buffer is far too short for the preview size, and getBitmap gives null instead
        // of a picture.
        assertNull(runBlocking { CameraBitmap.getBitmap(camera, ByteArray(10), 1, 1080) })
    }
}
