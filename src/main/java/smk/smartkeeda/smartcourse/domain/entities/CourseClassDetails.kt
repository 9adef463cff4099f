/*
 * Class record that treats a zero duration as a live lecture and formats its launch date as a
 * display label.
 */
package smk.smartkeeda.smartcourse.domain.entities

import smk.smartkeeda.shared.util.TimeHelper
import smk.smartkeeda.smartcourse.util.LiveLectureStatus

data class CourseClassDetails(
    val order: Int,
    val isCompleted: Boolean,
    val id: String,
    val title: String,
    val duration: Long, //will be 0 if it is a live lecture
    val isFree: Boolean,
    private val launchDate: String,
    val liveStatus: LiveLectureStatus
) {
    val isLiveClasses get() = duration == 0L

    fun getLaunchTime() : String{

        // An empty launch date yields an empty string rather than a "Live at" label.
        return if(launchDate.isEmpty()) ""
        else "Live at ${TimeHelper.convertLiveChatTime(launchDate,"MMM dd, yyyy, hh:mm a")}"
    }
}
