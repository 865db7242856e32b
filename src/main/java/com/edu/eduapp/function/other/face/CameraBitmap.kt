/*
 * Turns one camera preview frame into a Bitmap on the IO dispatcher. The raw bytes are wrapped as
 * a YuvImage using the camera's preview format and size, compressed to JPEG and decoded. The
 * result is then rotated by the sensor orientation of cameraId and scaled to viewWidth. Any
 * exception along the way is logged and gives a null result.
 */
package com.edu.eduapp.function.other.face

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.util.Log

import com.edu.teacher.sf.camera.CameraXUtil

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CameraBitmap {

    suspend fun getBitmap(mCamera: Camera, mData: ByteArray, cameraId: Int, viewWidth: Int): Bitmap? =
        withContext(Dispatchers.IO) {
            var b: Bitmap? = null
            try {
                //转换
                val baos = ByteArrayOutputStream()
                val parameters = mCamera.parameters
                val image = YuvImage(
                    mData,
                    parameters.previewFormat,
                    parameters.previewSize.width,
                    parameters.previewSize.height,
                    null,
                )
                // Encodes the whole frame at quality 100, the highest JPEG setting, before
                // decoding it.
                image.compressToJpeg(
                    Rect(
                        0, 0,
                        parameters.previewSize.width,
                        parameters.previewSize.height
                    ),
                    100,
                    baos
                )

                val options = BitmapFactory.Options()
                // RGB_565 uses two bytes per pixel, half of ARGB_8888, and keeps no alpha.
                options.inPreferredConfig = Bitmap.Config.RGB_565
                val rawImage = baos.toByteArray()
                val bitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.size, options)

                baos.reset()

                val info = Camera.CameraInfo()
                Camera.getCameraInfo(cameraId, info)

                // If decoding fails, bitmap is null and !! throws, which the catch below turns
                // into a null result.
                b = CameraXUtil.rotateImageView(info.orientation, bitmap!!)
                // scale to the view width, keeping the aspect ratio
                if (b.width != viewWidth) {
                    // For example, a 480-pixel-wide frame and a viewWidth of 1080 give 2.25,
                    // applied to both axes.
                    val ratio = viewWidth.toFloat() / b.width
                    val matrix = Matrix()
                    matrix.postScale(ratio, ratio)

                    b = Bitmap.createBitmap(b, 0, 0, b.width, b.height, matrix, true)

                    Log.e("FaceActivity", "run: b width：$ratio")
                }

            } catch (e: Exception) {
                Log.e("CameraBitmap", "getBitmap: ${e.message}")
                b = null
            }
            b
        }

}
