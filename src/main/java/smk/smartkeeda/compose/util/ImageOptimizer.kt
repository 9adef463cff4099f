/*
 * Decodes an image from a content URI on the IO dispatcher in three steps: a bounds-only pass,
 * then a pixel decode with a power-of-two sample size, then an exact scale only while the result
 * still exceeds the limits.
 */
package smk.smartkeeda.compose.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException

/**
 * Reads an image and scales it down to fit within maxWidth by maxHeight, keeping its ratio.
 * Returns null when the image cannot be read.
 */
object ImageOptimizer {
    suspend fun optimize(
        context: Context,
        imageUri: Uri,
        maxWidth: Float,
        maxHeight: Float,
        keepAspectRatio: Boolean,
        sampleWidth: Int,
        sampleHeight: Int
    ): Bitmap? = withContext(Dispatchers.IO) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try {
            context.contentResolver.openInputStream(imageUri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        } catch (e: FileNotFoundException) {
            return@withContext null
        } catch (e: SecurityException) {
            return@withContext null
        }
        // Non-positive bounds mean the bounds pass could not read an image, including when the
        // stream was null.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return@withContext null
        // Images smaller than the sample size are read as they are.
        var sample = 1
        if (bounds.outWidth > sampleWidth && bounds.outHeight > sampleHeight) {
            // Sampling doubles while one more halving still keeps both sides at or above the
            // limits: 4000x3000 with limits 1000x1000 stops at sample 2, since 3000/4 is 750.
            while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) sample *= 2
        }
        val bitmap = context.contentResolver.openInputStream(imageUri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: return@withContext null
        val widthScale = maxWidth / bitmap.width
        val heightScale = maxHeight / bitmap.height
        // An image already within both limits is returned as decoded, with no scaled copy.
        if (widthScale >= 1f && heightScale >= 1f) return@withContext bitmap
        // Keeping the ratio uses the smaller scale, so 2000x1500 into 1000x1000 becomes 1000x750;
        // coerceAtLeast(1) below keeps a very thin image from reaching zero width or height.
        val (scaleX, scaleY) = if (keepAspectRatio) minOf(widthScale, heightScale).let { it to it } else widthScale to heightScale
        Bitmap.createScaledBitmap(bitmap, (bitmap.width * scaleX).toInt().coerceAtLeast(1), (bitmap.height * scaleY).toInt().coerceAtLeast(1), true)
    }
}
