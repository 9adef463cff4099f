/*
 * Holds one immutable snapshot of the course-selection screen: status for page and dialog,
 * courses, selected tab, faculty, live classes, adverts and plan lists keyed by string.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.shared.util.CollapsingState
import smk.smartkeeda.smartcourse.domain.SCLiveClassDetails
import smk.smartkeeda.smartcourse.domain.entities.CategorySelection
import smk.smartkeeda.smartcourse.domain.entities.CourseAdv
import smk.smartkeeda.smartcourse.domain.entities.Faculty
import smk.smartkeeda.ui.GenericStatus
import smk.smartkeeda.ui.Status

/**
 * Every field has a default, so CategorySelectionUiState() is an idle, empty state; courses starts
 * null, which the type keeps apart from an empty list, and because all fields are val, changes
 * need copy().
 */
data class CategorySelectionUiState(
    val status: Status = Status.Idle,
    val dialogStatus: Status = Status.Idle,
    val sheetPlanList: Map<String, List<PlanDataDomain>> = emptyMap(),
    val courses: List<CategorySelection>? = null,
    val lastCourseId: String? = null,
    val selectedTab: String = "",
    val facultyDetail: Faculty? = null,
    val liveClasses: GenericStatus<List<SCLiveClassDetails>> = GenericStatus.Idle,
    val initialSwipeState: CollapsingState = CollapsingState.COLLAPSED,
    val advertisement: GenericStatus<List<CourseAdv>> = GenericStatus.Idle
)
