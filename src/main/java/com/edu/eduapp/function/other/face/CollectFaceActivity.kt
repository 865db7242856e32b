/*
 * onCreate calls start, which asks for the camera and then opens the front camera with a one-shot
 * preview callback. The single frame reaches onPreviewFrame, which converts it in a MainScope
 * coroutine with CameraBitmap and passes the bitmap to check. check posts it to faceAuth and shows
 * AuthDialog on status 1000; any failure toasts and closes the screen. Subclasses may override
 * start and check, and onDestroy cancels the scope and releases the camera.
 */
package com.edu.eduapp.function.other.face

import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.edu.eduapp.R
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.FaceAuthBean
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.koltin.extend.requestCamera
import com.edu.eduapp.utils.LanguageUtil
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.utils.share_data.ConfigUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream

/**
 * Face check: a frame of the front camera's preview, turned upright, goes to the face server for the
 * last signed-in account; the result dialog shows the match, and its button ends the check.
 */
open class CollectFaceActivity : AppCompatActivity(), Camera.PreviewCallback {
    /** The open camera, while the screen is capturing. */
    var camera: Camera? = null
        private set
    /**
     * Stays 0, the first camera, when no front camera is found.
     */
    private var cameraId = 0
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect_face)
        start()
    }

    protected open fun start() = requestCamera { openCamera() }

    private fun openCamera() {
        val info = Camera.CameraInfo()
        // Every camera is scanned, so with several front cameras the last one found wins.
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) cameraId = id
        }
        camera = Camera.open(cameraId).apply {
            // One-shot: only the next frame reaches onPreviewFrame, and a failed conversion
            // re-arms it for another.
            setOneShotPreviewCallback(this@CollectFaceActivity)
            startPreview()
        }
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        // The preview's width in pixels, or the screen width while the view is not laid out yet
        // and reports 0.
        val width = findViewById<View>(R.id.preview).width.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels
        scope.launch {
            val bitmap = CameraBitmap.getBitmap(camera, data, cameraId, width)
            if (bitmap == null) {
                ToastUtil.show(R.string.edu_face_capture_failed)
                // Re-arms the one-shot callback so that the next frame is tried.
                camera.setOneShotPreviewCallback(this@CollectFaceActivity)
            } else {
                check(bitmap)
            }
        }
    }

    /** The face as the servers take it: a JPEG, in Base64. */
    protected fun jpegBase64(bitmap: Bitmap): String {
        val jpeg = ByteArrayOutputStream()
        // JPEG quality 80 of 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, jpeg)
        // NO_WRAP keeps the Base64 text on one line, with no line breaks.
        return Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP)
    }

    protected open fun check(bitmap: Bitmap) {
        // The account checked is the one saved under "loginAccount".
        val body = mapOf("account" to ConfigUtil.getString(this, "loginAccount"), "image" to jpegBase64(bitmap))
        FaceHttpUtil.getService().faceAuth(LanguageUtil.getLanguage(this), body)
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<FaceAuthBean>>() {
                override fun onSuccess(result: Result<FaceAuthBean>) {
                    // Only status 1000 counts as success; 1002 or any other status goes to onFail
                    // with the server's msg and closes the screen.
                    if (result.status == 1000) showResult(result.result) else onFail(result.msg)
                }

                override fun onFail(msg: String) {
                    ToastUtil.show(msg)
                    finish()
                }
            })
    }

    private fun showResult(bean: FaceAuthBean) {
        val dialog = AuthDialog()
        // The result goes to the dialog as a Serializable fragment argument, which the fragment
        // keeps when it is recreated.
        dialog.arguments = Bundle().apply { putSerializable("result", bean) }
        dialog.setDefine {
            // dismissAllowingStateLoss still dismisses when the activity's state is already saved,
            // where dismiss would throw.
            dialog.dismissAllowingStateLoss()
            finish()
        }
        dialog.show(supportFragmentManager, "auth")
    }

    override fun onDestroy() {
        // Cancels any frame conversion still pending before the camera it reads from is released.
        scope.cancel()
        camera?.release()
        camera = null
        super.onDestroy()
    }
}
