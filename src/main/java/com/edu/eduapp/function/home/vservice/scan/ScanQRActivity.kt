/*
 * Once requestCamera calls back into openCamera, each preview frame is decoded with ZXing. Frames
 * without a code are skipped. The first hit releases the camera, opens http(s) text through
 * ServiceCheckUtil or toasts any other text, and closes the screen.
 */
package com.edu.eduapp.function.home.vservice.scan

import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceView
import androidx.appcompat.app.AppCompatActivity
import com.edu.eduapp.R
import com.edu.eduapp.function.home.service.ServiceCheckUtil
import com.edu.eduapp.koltin.extend.requestCamera
import com.edu.eduapp.utils.ToastUtil
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/**
 * Scans a QR code with the camera: each preview frame is decoded until one holds a code; an
 * address opens as a service, any other text is shown.
 */
class ScanQRActivity : AppCompatActivity(), Camera.PreviewCallback {
    /** The open camera, while the screen is scanning. */
    var camera: Camera? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SurfaceView(this))
        requestCamera { openCamera() }
    }

    private fun openCamera() {
        camera = Camera.open().apply {
            setPreviewCallback(this@ScanQRActivity)
            startPreview()
        }
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        val size = camera.parameters.previewSize
        // The whole frame, uncropped and unmirrored, is read as luminance from its first
        // width×height bytes, the Y plane of NV21 preview data.
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        val text = try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            // A ReaderException means this frame holds no readable code; returning waits for the
            // next frame.
            return
        }
        // Released before acting, so no later frame can decode a second time.
        releaseCamera()
        if (text.startsWith("http://") || text.startsWith("https://")) {
            ServiceCheckUtil(this, supportFragmentManager).openUrl(text)
        } else {
            ToastUtil.show(text)
        }
        finish()
    }

    private fun releaseCamera() {
        camera?.setPreviewCallback(null)
        camera?.release()
        camera = null
    }

    override fun onDestroy() {
        // Covers leaving without a scan; releaseCamera does nothing once camera is null.
        releaseCamera()
        super.onDestroy()
    }
}
