package com.elbevio.indyarabia.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.IOException

/**
 * Applies the EXIF orientation of a photo to its decoded bitmap, so camera pictures are uploaded
 * upright.
 */
class ExifUtils {
    companion object {
        /**
         * Returns the bitmap rotated/flipped as the file's TAG_ORIENTATION says; the same bitmap when
         * the orientation is normal, undefined or unreadable.
         */
        fun rotateBitmap(path: String, bitmap: Bitmap): Bitmap {
            // A missing tag also reads as NORMAL, so the bitmap comes back untransformed.
            val orientation = try {
                ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            } catch (e: IOException) {
                e.printStackTrace()
                ExifInterface.ORIENTATION_NORMAL
            }

            val matrix = Matrix()
            when (orientation) {
                // Mirrors left to right; size is unchanged.
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    // A 180° turn followed by a left-right mirror gives a top-bottom flip.
                    matrix.setRotate(180f)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    // Turning 90° and then mirroring gives the transpose; the result has width and
                    // height swapped.
                    matrix.setRotate(90f)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    matrix.setRotate(-90f)
                    matrix.postScale(-1f, 1f)
                }
                // Any 90° or 270° case swaps width and height in the result.
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
                else -> return bitmap
            }

            val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // createBitmap may return the source itself; only recycle a true copy's source.
            if (rotated != bitmap) bitmap.recycle()
            // When a transform was applied the caller's bitmap has been recycled, so only the
            // returned one may be used afterwards.
            return rotated
        }
    }
}
