package com.elbevio.indyarabia.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/**
 * Downsampling and encoding of the images attached to an iReport.
 */
class CompressImage {
    companion object {
        /**
         * Decodes the file at the largest power-of-two reduction that still keeps both sides at or
         * above the requested size. Throws IOException if the file is not a decodable image.
         */
        fun decodeSampledBitmap(file: File, reqWidth: Int, reqHeight: Int): Bitmap {
            val options = BitmapFactory.Options()
            // First pass reads only the dimensions.
            options.inJustDecodeBounds = true
            // In bounds mode no bitmap is made; only outWidth and outHeight are filled, so the
            // return value is ignored.
            BitmapFactory.decodeFile(file.path, options)

            var inSampleSize = 1
            val halfHeight = options.outHeight / 2
            val halfWidth = options.outWidth / 2
            // Both requested sizes must be above zero, or this condition keeps holding. Example:
            // 4000x3000 with request 1000x750 gives 2, then 4, then stops, decoding 1000x750.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }

            options.inSampleSize = inSampleSize
            options.inJustDecodeBounds = false
            return BitmapFactory.decodeFile(file.path, options)
                ?: throw IOException("Cannot decode image ${file.path}")
        }

        /**
         * Encodes the bitmap as PNG (lossless, the quality argument is ignored for PNG).
         */
        fun getBytesFromBitmap(bitmap: Bitmap): ByteArray {
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            // toByteArray returns a copy, so for a moment the encoded image is held in memory
            // twice.
            return stream.toByteArray()
        }
    }
}
