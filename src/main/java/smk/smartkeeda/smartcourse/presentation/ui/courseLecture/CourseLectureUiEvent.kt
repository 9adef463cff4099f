/*
 * Defines the closed set of events the course lecture screen can send, covering tab changes, class
 * selection, video playback, purchase and navigation, PDF viewing, full screen, and HMS room
 * actions. Because the class is sealed, every exhaustive when over it must change whenever a
 * subtype is added. Object events carry no data, while class events carry only the values their
 * handler needs.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import smk.smartkeeda.domain.entities.plans.AddPlanToCart
import smk.smartkeeda.smartcourse.domain.entities.CourseClassDetails
import smk.smartkeeda.smartcourse.util.LectureTab

sealed class CourseLectureUiEvent {
    data class ChangeTab(
        val tab: LectureTab
    ) : CourseLectureUiEvent()

    /**
     * isCompleted defaults to false, so a caller that omits it reports the class as not completed.
     */
    data class OnClassSelected(
        val classId: String,
        val title: String,
        val isCompleted: Boolean = false
    ) : CourseLectureUiEvent()

    data object UpdateTimeToRemote : CourseLectureUiEvent()

    data object OnVideoPlay : CourseLectureUiEvent()
    data object OnVideoPause : CourseLectureUiEvent()
    data object OnVideoCompleted : CourseLectureUiEvent()
    data class OnVideoTimeUpdated(
        val progress : Long,
    ) : CourseLectureUiEvent()

    /**
     * id defaults to null, so this event can be sent without naming any item.
     */
    data class OnBuyClicked(val id: Int? = null) : CourseLectureUiEvent()
    data class NavigateToPayment(val args: AddPlanToCart) : CourseLectureUiEvent()
    data class LoadInstructorDetail(val id: String) : CourseLectureUiEvent()

    data class NavigateToOtherCourse(val courseId: String) : CourseLectureUiEvent()

    data class EnableGuestMode(val classDetail: CourseClassDetails) : CourseLectureUiEvent()
    data class ViewPdf(val name: String) : CourseLectureUiEvent()
    data class UpdateFullScreen(val isFullScreen: Boolean) : CourseLectureUiEvent()

    data object OnShareClicked : CourseLectureUiEvent()
    data object NavigateUp : CourseLectureUiEvent()

    data object LoadData: CourseLectureUiEvent()


    data object InitializeHMSRoom: CourseLectureUiEvent()

    data object LeaveHMSRoom: CourseLectureUiEvent()

    /**
     * Only the message text is carried; no room or sender is attached to the event.
     */
    data class SendHMSMessage(val message: String): CourseLectureUiEvent()

    data class UpdateHandRaised(val isRaised: Boolean): CourseLectureUiEvent()

}
