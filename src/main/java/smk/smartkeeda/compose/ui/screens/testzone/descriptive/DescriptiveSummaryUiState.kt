/*
 * Immutable snapshot of the descriptive summary screen; every field has a default, so the empty
 * constructor yields an idle, blank state.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescAnalysisData
import smk.smartkeeda.ui.Status

data class DescriptiveSummaryUiState(
    val status: Status = Status.Idle,
    val analysis: DescAnalysisData = DescAnalysisData(),
    val userName: String = "",
    val profileImage: String = "",
    val isRetake: Boolean = false,
    val id: String = ""
)
