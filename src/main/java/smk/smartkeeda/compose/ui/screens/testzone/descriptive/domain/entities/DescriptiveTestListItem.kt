/*
 * Models one descriptive test in a list and derives its timing from date-time strings. Launch,
 * expiry and server timestamps are parsed with TimeHelper using the "yyyy-MM-dd'T'HH:mm:ss"
 * pattern. The private serverTime helper supplies the reference clock for both the live-status
 * check and the home-screen check. startTime and endTime format the parsed dates for display in
 * the default locale, with a placeholder when the date is absent.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import smk.smartkeeda.compose.ui.screens.testzone.LiveTestStatus
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescTestStatus
import smk.smartkeeda.shared.util.TimeHelper

data class DescriptiveTestListItem(
    val testId: String = "",
    val utsr: String = "",
    val name: String = "",
    val totalTime: Long = 0L,
    val launchDate: String? = null,
    val expireDate: String? = null,
    var serverDateTime: String? = null,
    val cutOff: Double = 0.0,
    val noOfQues: Int = 0,
    val totalMarks: Double = 0.0,
    val pdfUrl: String = "",
    val status: DescTestStatus = DescTestStatus.COMING_SOON,
    val retakeStatus: DescTestStatus = DescTestStatus.COMING_SOON,
    val results: List<DescTestSecResult> = emptyList(),
    val reAttemptResults: List<DescTestSecResult> = emptyList(),
    val isReattemptAvailable: Boolean = true,
) {
    fun getLiveTestStatus(): LiveTestStatus?{
        // Any missing or empty timestamp yields null rather than a status, so callers must handle
        // an unknown state.
        if(launchDate.isNullOrEmpty() || expireDate.isNullOrEmpty() || serverDateTime.isNullOrEmpty()) return null

        val startDate = TimeHelper.convertToDateFormat(launchDate, "yyyy-MM-dd'T'HH:mm:ss")
        val endDate = TimeHelper.convertToDateFormat(expireDate, "yyyy-MM-dd'T'HH:mm:ss")
        val serverTime = serverTime()

        // Both bounds count as live: with launch 09:00, expiry 11:00 and server 11:00, neither
        // comparison holds, so IS_LIVE is returned.
        return if (serverTime < startDate)
            LiveTestStatus.NOT_STARTED
        else if (serverTime > endDate)
            LiveTestStatus.ENDED
        else
            LiveTestStatus.IS_LIVE
    }

    /**
     * Server time parsed from the first 19 characters of serverDateTime, falling back to the device clock.
     */
    private fun serverTime(): Calendar {
        // take(19) keeps exactly the "yyyy-MM-ddTHH:mm:ss" length and drops any longer suffix
        // before parsing.
        val clippedDate = serverDateTime?.take(19)
        val legacyDate = clippedDate?.let {
            TimeHelper.convertToDateFormat(clippedDate, "yyyy-MM-dd'T'HH:mm:ss")
        }

        return legacyDate ?: Calendar.getInstance()
    }

    fun showInHomeScreen(): Boolean {
        val serverTime = serverTime()
        // A null expiry returns false, so tests without an end date stay off the home screen.
        val expireDate = expireDate?.let {
            TimeHelper.convertToDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss")
        } ?: return false

        // The comparison is strict, so at exactly the expiry instant the test is already hidden.
        val notExpired = serverTime < expireDate

        return notExpired
    }

    fun startTime(removeYear: Boolean = false) : String{
        val legacyStartDate = launchDate?.let {
            TimeHelper.convertToDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss")
        }

        // With removeYear set, only the trailing year is left out of the hour, AM/PM, day and
        // short-month text.
        val isoFormat = SimpleDateFormat(
            if(removeYear) "hh:mm a, dd MMM"
            else "hh:mm a, dd MMM yyyy",
            Locale.getDefault()
        )
        return legacyStartDate?.time?.let { isoFormat.format(it) } ?: "- -"
    }

    fun endTime(removeYear: Boolean = false) : String{
        val legacyEndDate = expireDate?.let {
            TimeHelper.convertToDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss")
        }
        val isoFormat = SimpleDateFormat(
            if(removeYear) "hh:mm a, dd MMM"
            else "hh:mm a, dd MMM yyyy",
            Locale.getDefault()
        )
        // A missing expiry shows a single dash, while startTime uses "- -".
        return legacyEndDate?.time?.let { isoFormat.format(it) } ?: "-"
    }
}
