package com.evnovia.discount_business.utils

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * Used to provide a rotated bitmap image based on a given angle.
 */
object BitmapRotator {
    /**
     * Helper method to rotate this image based on the passed angle.
     *
     * @param angle the rotation angle.
     */
    fun Bitmap.rotateBitmap(angle: Float): Bitmap {
        // postRotate turns the bitmap about the origin, and createBitmap then sizes the result to
        // the rotated bounds; for example, 90 degrees on a 100×50 bitmap gives 50×100.
        val matrix = Matrix().apply { postRotate(angle) }

        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }
}
