/*
 * Holds everything the course lecture screen shows as one immutable value: load statuses for the
 * page, dialog, class detail, instructor and live room, plus course content, purchase state, tab
 * selection and live chat data. Changes come from building new copies, and the one method picks
 * which tab index to highlight.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.smartcourse.domain.entities.CourseCategory
import smk.smartkeeda.smartcourse.domain.entities.CourseChapterDetails
import smk.smartkeeda.smartcourse.domain.entities.CourseInfo
import smk.smartkeeda.smartcourse.domain.entities.Faculty
import smk.smartkeeda.smartcourse.domain.entities.LectureDetail
import smk.smartkeeda.smartcourse.domain.entities.Review
import smk.smartkeeda.smartcourse.util.LectureTab
import smk.smartkeeda.ui.Status

/**
 * Every field has a default, so calling the constructor with no arguments yields idle statuses,
 * empty lists, null selections and false flags.
 */
data class CourseLectureUiState(
    val status: Status = Status.Idle,
    val dialogStatus: Status = Status.Idle,
    val classDetailStatus: Status = Status.Idle,
    val currentClassDetail: LectureDetail? = null,
    val classDetailsList: List<CourseChapterDetails> = emptyList(),
    val isBuy: Boolean = false,
    val importantFor: List<String> = emptyList(),
    val isInFullScreen: Boolean = false,
    val currentVideoTime: Long = 0,
    val courseInfo: CourseInfo? = null,
    val plans : List<PlanDataDomain> = emptyList(),

    val facultyCourses : List<CourseCategory> = emptyList(),
    val reviews : List<Review> = emptyList(),

    //Instructor Details
    val instructorStatus: Status = Status.Idle,
    val instructorDetailForSheet: Faculty? = null,

    // Lecture Tabs
    val classTabs: List<LectureTab> = emptyList(),
    val selectedTab: LectureTab? = null,

    val authToken: String = "",
    val hmsRoomStatus: Status = Status.Idle,
    val hmsVideoTrack: HmsCustomVideoTrack = HmsCustomVideoTrack(),
    val hmsMessages: List<SCLiveChat> = emptyList(),
    val isRaisedHand : Boolean = false,

    val isHmsChatPaused : Boolean = false,
    val isHmsUserBlocked : Boolean = false,
    val isInGuestMode :Boolean = false,

    val courseUrlId: String = "",

    val schedule: String = "",
) {
    /**
     * indexOf gives -1 when selectedTab is null or not in classTabs, and that is raised to 0. With
     * tabs [A, B], selecting B gives 1, while no selection gives 0. An empty classTabs list also
     * gives 0.
     */
    fun indexOfClassTab(): Int {
        return classTabs.indexOf(selectedTab).coerceAtLeast(0)
    }
}
