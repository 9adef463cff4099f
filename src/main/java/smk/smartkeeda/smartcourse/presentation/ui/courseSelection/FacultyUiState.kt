/*
 * Immutable screen state with two independent load statuses, faculties and live classes, both
 * starting Idle and changed by building copies.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import smk.smartkeeda.smartcourse.domain.SCLiveClassDetails
import smk.smartkeeda.smartcourse.domain.entities.Faculty
import smk.smartkeeda.ui.GenericStatus

data class FacultyUiState(
    val status: GenericStatus<List<Faculty>> = GenericStatus.Idle,
    val liveClasses : GenericStatus<List<SCLiveClassDetails>> = GenericStatus.Idle
)
