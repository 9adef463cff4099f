// Stand-in for PageIndicatorView (com.rd), which is not served; called members only.
// Draws one dot per page and fills the selected one.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * XML attributes reach only View here, so the library's piv_ settings such as count, colors and
 * radius are ignored.
 */
class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 4 * resources.displayMetrics.density

    var count: Int = 0
        set(value) { field = value; requestLayout(); invalidate() }

    var selected: Int = 0
        set(value) { field = value; invalidate() }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(resolveSize((count * radius * 4).toInt(), widthMeasureSpec), resolveSize((radius * 4).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until count) {
            paint.color = if (i == selected) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(radius * 2 + i * radius * 4, height / 2f, radius, paint)
        }
    }
}
