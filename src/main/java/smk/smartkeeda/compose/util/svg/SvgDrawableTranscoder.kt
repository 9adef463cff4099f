/*
 * Turns a decoded SVG into a Glide Drawable by rendering it to a Picture and drawing that onto an
 * ARGB_8888 bitmap sized in px, then wrapping the bitmap with system resources.
 */
package smk.smartkeeda.compose.util.svg

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

class SvgDrawableTranscoder : ResourceTranscoder<SVG, Drawable> {
    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<Drawable> {
        var picture: Picture
        val svg = toTranscode.get()
        // The document size is read as dp and scaled, e.g. 24 at density 3 gives 72 px.
        var width = svg.documentWidth.toInt().toPx()
        var height = svg.documentHeight.toInt().toPx()
        // Fall back to the view box when the document has no usable size
        if (height <= 0 || width <= 0) {
            width = svg.documentViewBox.width().toInt().toPx()
            height = svg.documentViewBox.height().toInt().toPx()
        }
        picture = svg.renderToPicture()
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        // The destination rect scales the picture's recorded size to fill the whole bitmap,
        // stretching it if the proportions differ.
        c.drawPicture(picture, Rect(0, 0, width, height))
        val resource = BitmapDrawable(Resources.getSystem(), bmp)
        return SimpleResource(resource)
    }
}
