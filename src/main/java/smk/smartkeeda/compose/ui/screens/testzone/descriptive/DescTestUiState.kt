/*
 * Immutable state for a descriptive test screen that groups the test list, plan list, dialog and
 * performance data, each with its own Status so these parts can load separately.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveTestListItem
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.ui.Status

/**
 * Every field defaults to idle, empty or false, so a fresh instance needs no arguments.
 */
data class DescTestUiState(
    val status: Status = Status.Idle,

    val isLiveTest: Boolean = false,
    val examName: String = "",
    val testList: Map<String, List<DescriptiveTestListItem>> = emptyMap(),

    val planStatus: Status = Status.Idle,
    val planList: List<PlanDataDomain> = emptyList(),

    val dialogStatus: Status = Status.Idle,

    val performanceStatus: Status = Status.Idle,
    val performanceData: List<DescTestPerformance> = emptyList(),
    val pfSelectedSections: Set<String> = emptySet(),
    val pfSelectedEvalParams: Set<String> = emptySet()
)
