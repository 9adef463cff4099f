/*
 * Wraps a Compose MutableState as a suspend callback that overwrites the state with each smart
 * analysis response it receives, so anything reading that state recomposes with the new result.
 */
package smk.smartkeeda.compose.viewmodel

import androidx.compose.runtime.MutableState
import smk.smartkeeda.compose.data.response.testzone.result.SmartAnalysisResponseModel

private class SmartAnalysisSetter(
    private val state: MutableState<SmartAnalysisResponseModel>
) : suspend (SmartAnalysisResponseModel) -> Unit {
    override suspend fun invoke(data: SmartAnalysisResponseModel) {
        state.value = data
    }
}

internal fun getSmartAnalisysCallback(
    res: MutableState<SmartAnalysisResponseModel>
): suspend (SmartAnalysisResponseModel) -> Unit = SmartAnalysisSetter(res)
