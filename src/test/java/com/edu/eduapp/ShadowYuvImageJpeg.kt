/*
 * Stands in for YuvImage.compressToJpeg under Robolectric. It converts each NV21 pixel to ARGB,
 * builds a Bitmap, crops it to the requested rectangle and lets Bitmap.compress write the JPEG to
 * the stream.
 */
package com.edu.eduapp

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.YuvImage
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.io.OutputStream

/**
 * Robolectric has no JPEG encoder for camera frames (YuvImage.compressToJpeg answers false): this
 * shadow turns the NV21 frame into pixels and lets the Bitmap encoder write the JPEG.
 */
@Implements(YuvImage::class)
class ShadowYuvImageJpeg {
    @RealObject
    private lateinit var image: YuvImage

    @Implementation
    fun compressToJpeg(rect: Rect, quality: Int, stream: OutputStream): Boolean {
        val width = image.width
        val height = image.height
        val yuv = image.yuvData
        // The first width × height bytes are luma, one per pixel. Each V,U byte pair after them is
        // shared by a 2×2 block of pixels.
        val pixels = IntArray(width * height) { i ->
            val y = yuv[i].toInt() and 0xFF
            // Example with width 4 and height 2: pixel 5 (row 1, column 1) uses pair index 8 + 0 ×
            // 4 + 0 × 2 = 8.
            val uv = width * height + (i / width / 2) * width + (i % width) / 2 * 2
            // NV21 puts V before U. Subtracting 128 centres each chroma value on zero.
            val v = (yuv[uv].toInt() and 0xFF) - 128
            val u = (yuv[uv + 1].toInt() and 0xFF) - 128
            fun clamp(c: Double) = c.toInt().coerceIn(0, 255)
            (0xFF shl 24) or (clamp(y + 1.402 * v) shl 16) or (clamp(y - 0.344 * u - 0.714 * v) shl 8) or clamp(y + 1.772 * u)
        }
        val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height()).compress(Bitmap.CompressFormat.JPEG, quality, stream)
    }
}
