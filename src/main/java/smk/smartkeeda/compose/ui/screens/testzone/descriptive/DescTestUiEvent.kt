/*
 * Defines the closed set of actions a descriptive-test screen can emit, so a handler can match
 * them with an exhaustive when; actions without input are singleton data objects, and those
 * needing input carry it as data class fields.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescTestStatus
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescTestSecResult

sealed class DescTestUiEvent {
    data object NavigateUp : DescTestUiEvent()

    data object LoadData : DescTestUiEvent()

    data object LoadPerformanceData : DescTestUiEvent()

    data class ViewPdf(val testName: String, val path: String) : DescTestUiEvent()

    data object BuyNow : DescTestUiEvent()

    data class ChangePerformanceSection(val id: String) : DescTestUiEvent()

    data class ChangePerformanceEvalParam(val id: String) : DescTestUiEvent()

    data class AnalyticsDesc(val utsr: String, val testId: String, val isRetake: Boolean) :
        DescTestUiEvent()


    /**
     * isRetake defaults to false, so a caller starting a first attempt can omit it, while
     * AnalyticsDesc always requires it.
     */
    data class StartDesc(
        val testId: String,
        val utsr: String,
        val status: DescTestStatus,
        val isRetake: Boolean = false,
        val availableQues: List<DescTestSecResult>,
        val totalTime: Long
    ) : DescTestUiEvent()

}
