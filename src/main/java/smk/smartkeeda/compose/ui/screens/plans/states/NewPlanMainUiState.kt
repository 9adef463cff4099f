/*
 * Holds, as one immutable value, what a plans screen shows: a status for each plan type, a dialog
 * status, plan lists, chosen and extra plans, book details and layout sizes. Every field has a
 * default, so a call with no arguments gives an empty, idle state.
 */
package smk.smartkeeda.compose.ui.screens.plans.states

import smk.smartkeeda.compose.util.PlanTypeEnum
import smk.smartkeeda.domain.entities.book.BookDetail
import smk.smartkeeda.domain.entities.plans.ExtraPlanDomain
import smk.smartkeeda.domain.entities.plans.PlanCategory
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.shared.util.ExamGroup
import smk.smartkeeda.ui.Status

/**
 * A plan type that has no entry in status returns null when looked up there.
 */
data class NewPlanMainUiState(
    val initialPage: PlanTypeEnum? = null,
    val initialPagePosition: Int = 0,
    val status: Map<PlanTypeEnum, Status> = emptyMap(),
    val dialogStatus: Status = Status.Idle,
    val durationBasedPlans: List<PlanDataDomain> = emptyList(),
    val examBasedPlans: List<PlanCategory> = emptyList(),
    val filteredPlans: List<PlanCategory> = emptyList(),
    val examBasedCategory: List<Triple<String, String, Boolean>> = emptyList(),
    val selectedPlans: List<PlanDataDomain> = emptyList(),
    val extraPlans: List<ExtraPlanDomain> = emptyList(),
    val bookDetail: BookDetail = BookDetail(),
    val loadedExamGroup: ExamGroup? = null,
    val bottomBarHeight: Int = 0
)
