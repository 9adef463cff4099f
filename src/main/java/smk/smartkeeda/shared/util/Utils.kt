/*
 * Stand-alone display helpers with no shared state. Most turn a millisecond count into text: they
 * pick a seconds, minutes or hours tier by size and format with the device locale. The rest invert
 * colours, test a suffix or pull a YouTube video ID from a URL.
 */
package smk.smartkeeda.shared.util

import java.util.Locale
import kotlin.math.roundToInt

object Utils {

    /**
     * Read as a 4x5 colour matrix, each colour row negates its own channel and adds 255, so v
     * becomes 255 - v, and alpha passes through unchanged.
     */
    val NEGATIVE = floatArrayOf(
        -1.0f, 0f, 0f, 0f, 255f,  // red
        0f, -1.0f, 0f, 0f, 255f,  // green
        0f, 0f, -1.0f, 0f, 255f,  // blue
        0f, 0f, 0f, 1.0f, 0f      // alpha
    )

    /**
     * The suffix test is case-sensitive and needs no dot, so a name ending in "SVG" fails and any
     * name ending in svg passes.
     */
    fun String.isSvg(): Boolean = this.endsWith("svg")

    /**
     * With showWithText and showMilliseconds, a sub-minute value keeps two truncated millisecond
     * digits, so 5,678 ms gives " 5.67 sec". In other cases the value rounds to whole seconds
     * before splitting: 125,400 ms gives "02:05", and 5,430,000 ms gives "01:30", which is hours
     * and minutes. Without showWithText, sub-minute values use the minutes form.
     */
    fun longFormatTime(
        timeInMillis: Long,
        showWithText: Boolean = false,
        showMilliseconds: Boolean = false
    ): String {
        val seconds: Int
        val minutes: Int
        val hours: Int
        if (timeInMillis < 60000 && showWithText) {
            if (showMilliseconds) {
                seconds = (timeInMillis / 1000 % 60).toInt()
                val millis = (timeInMillis % 1000).toInt()
                val millisStr =
                    if (millis == 0)
                        "00"
                    else
                        String.format(Locale.getDefault(), "%03d", millis).substring(0, 2)
                return String.format(Locale.getDefault(), "%2d.%s sec", seconds, millisStr)
            } else {
                return String.format(
                    Locale.getDefault(),
                    "%02d sec",
                    (timeInMillis / 1000.0).roundToInt()
                )
            }
        } else if (timeInMillis < 3600000) {
            minutes = (timeInMillis / 1000.0).roundToInt() / 60
            seconds = (timeInMillis / 1000.0).roundToInt() % 60
            return String.format(
                Locale.getDefault(),
                if (showWithText) "%02d min : %02d sec" else "%02d:%02d",
                minutes,
                seconds
            )
        } else {
            hours = (timeInMillis / 1000.0).roundToInt() / 60 / 60
            minutes = (timeInMillis / 1000.0).roundToInt() / 60 % 60
            return String.format(
                Locale.getDefault(),
                if (showWithText) "%02d h : %02d m" else "%02d:%02d",
                hours,
                minutes
            )
        }
    }

    /**
     * Uses the same rounding and tiers as longFormatTime, with a unit word added: 125,400 ms gives
     * "02:05 Min" and 5,430,000 ms gives "01:30 Hours".
     */
    fun customLongFormatTime(timeInMillis: Long): String {
        var seconds: Int
        var minutes: Int
        var hours: Int
        if (timeInMillis < 60000) {
            return String.format(
                Locale.getDefault(),
                "%02d sec",
                (timeInMillis / 1000.0).roundToInt()
            )
        } else if (timeInMillis < 3600000) {
            minutes = (timeInMillis / 1000.0).roundToInt() / 60
            seconds = (timeInMillis / 1000.0).roundToInt() % 60
            return String.format(Locale.getDefault(), "%02d:%02d Min", minutes, seconds)
        } else {
            hours = (timeInMillis / 1000.0).roundToInt() / 60 / 60
            minutes = (timeInMillis / 1000.0).roundToInt() / 60 % 60
            return String.format(Locale.getDefault(), "%02d:%02d Hours", hours, minutes)
        }
    }

    /**
     * Seconds are truncated, so inputs from 0 to 999 ms show "--:--"; 5,007 ms gives "05s:007ms"
     * and 61,234 ms gives "01m:01s:234ms".
     */
    fun formatMilliseconds(milliseconds: Long): String {
        val totalSeconds = milliseconds / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        val ms = milliseconds % 1000

        return when {
            totalSeconds == 0L -> "--:--"
            totalSeconds < 1 -> String.format(Locale.getDefault(), "%03dms", ms)
            totalSeconds < 60 -> String.format(
                Locale.getDefault(),
                "%02ds:%03dms",
                seconds,
                ms
            ) // If less than 1 minute (60 seconds)
            else -> String.format(
                Locale.getDefault(),
                "%02dm:%02ds:%03dms",
                minutes,
                seconds,
                ms
            ) // If equal to or more than 1 minute
        }
    }

    /**
     * For youtu.be links the ID is the text after ".be/" up to the first "?". For other links it
     * is the text after "?v=" up to the first "&". If the marker is missing, split leaves the
     * whole URL.
     */
    fun getVideoId(videoUrl: String): String {
        return if (videoUrl.contains("youtu.be")) {
            videoUrl.split(".be/").last().split("?").first()
        } else {
            videoUrl.split("?v=").last().split("&").first()
        }
    }
}
