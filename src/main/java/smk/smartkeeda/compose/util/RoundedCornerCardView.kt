/*
 * A MaterialCardView that clips its own drawing to a rounded rectangle whose corner radius is half
 * the view's width, rebuilt from the current size on every draw.
 */
package smk.smartkeeda.compose.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

class RoundedCornerCardView : MaterialCardView {
    private val path = Path()
    private var rect: RectF? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onDraw(canvas: Canvas) {
        val width = width
        val height = height
        // Integer division happens before the float conversion, so a width of 201 gives a radius
        // of 100; a 200 by 200 view gives radius 100 and clips to a circle.
        val radius = (width / 2).toFloat()
        rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect!!, radius, radius, Path.Direction.CW)
        // The clip is set before super.onDraw so the card's own drawing lands inside the rounded
        // path.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
