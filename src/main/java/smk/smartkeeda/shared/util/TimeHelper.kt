/*
 * Parses server timestamp strings and turns them into display text, and turns millisecond counts
 * into countdown text. The ISO parsers share timeFormat and trimFraction: the pattern is picked
 * from the raw string, then the fraction is cut before parsing. All output goes through
 * convertDateFormat, so it appears in the device zone and locale. The variants wrapped in try
 * return an empty string on any failure, while the others throw.
 */
package smk.smartkeeda.shared.util

import java.util.TimeZone
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object TimeHelper {
    /**
     * Input must match dd-MMM-yyyy HH:mm:ss, with month abbreviations in the device locale. It is
     * read as UTC and shown in the device zone, so a device at +05:30 shows a clock time 5 h 30 m
     * later. Input that does not match throws ParseException.
     */
    @Throws(ParseException::class)
    fun deliveryTimeFormat(timeInMillis: String, toFormat: String): String {
        val fromFormat = "dd-MMM-yyyy HH:mm:ss"
        val sdf = SimpleDateFormat(fromFormat, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        calendar.time = sdf.parse(timeInMillis)!!
        return convertDateFormat(calendar.time, toFormat)
    }

    /**
     * A null date gives an empty string.
     */
    fun convertDateFormat(date: Date?, toFormat: String): String {
        if (date != null) {
            val sdf = SimpleDateFormat(toFormat, Locale.getDefault())
            return sdf.format(date)
        }
        return ""
    }

    /**
     * The offset inside the string fixes the instant, and the output shows 12-hour local clock
     * time by default.
     */
    fun convertLiveChatTime(time: String, toFormat: String = "hh:mm a"): String {
        return try {
            val sdf = SimpleDateFormat(timeFormat(time), Locale.getDefault())
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getTimeZone("UTC")
            calendar.time = sdf.parse(trimFraction(time))!!
            convertDateFormat(calendar.time, toFormat)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Uses the same parse as convertLiveChatTime, but throws on bad input; the fields of the
     * returned Calendar read in UTC.
     */
    fun convertToDateFormat(dateTime: String): Calendar {
        val sdf = SimpleDateFormat(timeFormat(dateTime), Locale.getDefault())
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        calendar.time = sdf.parse(trimFraction(dateTime))!!
        return calendar
    }

    /**
     * Uses the caller's pattern with no fraction trimming; a pattern without a zone field is read
     * in the device zone.
     */
    fun convertToDateFormat(dateTime: String,  fromFormat : String): Calendar {
        val sdf = SimpleDateFormat(fromFormat, Locale.getDefault())
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        calendar.time = sdf.parse(dateTime)!!
        return calendar
    }

    /**
     * Shifts the instant by addMinutes before formatting; a negative value moves it earlier.
     */
    fun convertToSpeedDrillBanTime(time: String, toFormat: String = "hh:mm a", addMinutes: Int = 0): String {
        return try {
            val sdf = SimpleDateFormat(timeFormat(time), Locale.getDefault())
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getTimeZone("UTC")
            calendar.time = sdf.parse(trimFraction(time))!!
            calendar.add(Calendar.MINUTE, addMinutes)
            convertDateFormat(calendar.time, toFormat)
        } catch (e: Exception) {
            ""
        }
    }

    // Longer timestamps carry fractional seconds
    private fun timeFormat(dateTime: String): String {
        // Length is measured before trimming: a second-precision stamp with a +0000 offset has 24
        // characters and takes the short pattern, while any fraction pushes it past 25.
        return if (dateTime.length > 25) "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZZZZ" else "yyyy-MM-dd'T'HH:mm:ssZ"
    }

    // Keeps only the millisecond digits of the fractional seconds
    private fun trimFraction(dateTime: String): String =
        dateTime.replace(Regex("(\\.\\d{3})\\d+"), "\$1")

    /**
     * Under one minute only seconds show, so 45,000 ms gives "45 sec". For 125,000 ms,
     * showWithText gives "02 min : 05 sec"; without it the last branch applies and gives "00:02",
     * which is hours and minutes. Negative input returns "Invalid time".
     */
    fun smartCourseTime(timeInMillis: Long, showWithText: Boolean = false): String {
        if (timeInMillis < 0) {
            return "Invalid time"
        }

        val duration = timeInMillis.toDuration(DurationUnit.MILLISECONDS)

        val hours = duration.inWholeHours
        val minutes = duration.inWholeMinutes % 60
        val seconds = duration.inWholeSeconds % 60

        return when {
            duration.inWholeMilliseconds < 60000 -> {
                String.format(Locale.getDefault(), "%02d sec", seconds)
            }

            duration.inWholeMilliseconds < 3600000 && showWithText -> {
                String.format(Locale.getDefault(), "%02d min : %02d sec", minutes, seconds)
            }

            else -> {
                String.format(
                    Locale.getDefault(),
                    if (showWithText) "%02d h : %02d m" else "%02d:%02d",
                    hours,
                    minutes
                )
            }
        }
    }

    /**
     * Uses the same tiers as smartCourseTime, but the last tier keeps seconds: 3,725,000 ms gives
     * "01:02:05" or "01 h : 02 m : 05 s".
     */
    fun offlineTimer(timeInMillis: Long, showWithText: Boolean = false): String {
        if (timeInMillis < 0) {
            return "Invalid time"
        }

        val duration = timeInMillis.toDuration(DurationUnit.MILLISECONDS)

        val hours = duration.inWholeHours
        val minutes = duration.inWholeMinutes % 60
        val seconds = duration.inWholeSeconds % 60

        return when {
            duration.inWholeMilliseconds < 60000 -> {
                String.format(Locale.getDefault(), "%02d sec", seconds)
            }

            duration.inWholeMilliseconds < 3600000 && showWithText -> {
                String.format(Locale.getDefault(), "%02d min : %02d sec", minutes, seconds)
            }

            else -> {
                String.format(
                    Locale.getDefault(),
                    if (showWithText) "%02d h : %02d m : %02d s" else "%02d:%02d:%02d",
                    hours,
                    minutes,
                    seconds
                )
            }
        }
    }
    /**
     * Shows 12-hour clock time at the fixed +05:30 offset, whatever the device zone.
     */
    fun convertUnixTimeToGmt530(unixTimeSeconds: Long): String {
        val date = Date(unixTimeSeconds)

        val dateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("GMT+05:30")

        val result = dateFormat.format(date)
        return result
    }
}
