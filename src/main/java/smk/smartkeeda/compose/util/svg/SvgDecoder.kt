/*
 * Converts between dp and px with the system display density, truncating the result toward zero.
 */
package smk.smartkeeda.compose.util.svg

import android.content.res.Resources

fun Int.toPx(): Int {
    val metrics = Resources.getSystem().displayMetrics
    val px = this * metrics.density
    return px.toInt()
}

fun Int.toDp(): Int {
    val metrics = Resources.getSystem().displayMetrics
    val dp = this / metrics.density
    return dp.toInt()
}
