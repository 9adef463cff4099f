/*
 * Describes a scheduled live drill, which defaults to upcoming and unattempted, and formats its
 * dateTime through TimeHelper.
 */
package smk.smartkeeda.domain.entities

import smk.smartkeeda.shared.util.LiveClassStatus
import smk.smartkeeda.shared.util.TimeHelper

data class LiveDrill(
    val id: String,
    val dateTime: String,
    val durationPerQuestion: Long,
    val noOfQuestion: Int,
    val examId: String,
    val drillName: String,
    val type: String,
    val status: LiveClassStatus = LiveClassStatus.Upcoming,
    val isAttempted: Boolean = false,
    val udsr: String = ""
) {
    /**
     * Passes the raw dateTime to the converter with its default pattern.
     */
    fun getDisplayTime(): String {
        return TimeHelper.convertLiveChatTime(this.dateTime)
    }

    /**
     * Passes the same dateTime to the same converter with an explicit day-month-year pattern.
     */
    fun getPreviousDisplayTime(): String {
        return TimeHelper.convertLiveChatTime(this.dateTime, "dd MMM yyyy")
    }
}
