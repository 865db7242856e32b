package com.edu.teacher.sf.camera

import android.graphics.Bitmap
import android.graphics.Matrix

object CameraXUtil {
    /** The camera picture turned upright: rotated by the sensor's orientation in degrees. */
    @JvmStatic
    fun rotateImageView(orientation: Int, bitmap: Bitmap): Bitmap {
        // 0, 360 and -360 give back the same bitmap, not a copy.
        if (orientation % 360 == 0) return bitmap
        val matrix = Matrix()
        matrix.postRotate(orientation.toFloat())
        // Filtering smooths angles that are not multiples of 90.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
