/*
 * Maps an EXIF orientation code onto a bitmap by handing applyMatrix a lambda that adds rotations
 * and mirror scales to its transform. Normal and undefined return the input unchanged. A null
 * bitmap, a null orientation or any unlisted code returns null.
 */
package live.hms.video.media.capturers.camera.utils

import android.graphics.Bitmap
import android.media.ExifInterface

class OrientationTools {
    fun correctOrientation(bitmap: Bitmap?, orientation: Int?): Bitmap? {
        if (null == bitmap) return null

        return when (orientation) {
            ExifInterface.ORIENTATION_NORMAL,
            ExifInterface.ORIENTATION_UNDEFINED -> bitmap

            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> applyMatrix(bitmap) { it.postScale(-1f, 1f) }

            ExifInterface.ORIENTATION_ROTATE_180 -> applyMatrix(bitmap) { it.postRotate(180f) }

            ExifInterface.ORIENTATION_FLIP_VERTICAL -> applyMatrix(bitmap) { it.postScale(1f, -1f) }

            // postRotate and postScale each apply after what came before, so the bitmap is turned
            // 90 degrees first and mirrored second; swapping them gives a different result.
            ExifInterface.ORIENTATION_TRANSPOSE -> applyMatrix(bitmap) {
                it.postRotate(90f)
                it.postScale(-1f, 1f)
            }

            ExifInterface.ORIENTATION_ROTATE_90 -> applyMatrix(bitmap) { it.postRotate(90f) }

            ExifInterface.ORIENTATION_TRANSVERSE -> applyMatrix(bitmap) {
                it.postRotate(-90f)
                it.postScale(-1f, 1f)
            }

            ExifInterface.ORIENTATION_ROTATE_270 -> applyMatrix(bitmap) { it.postRotate(-90f) }

            else -> null
        }
    }
}
