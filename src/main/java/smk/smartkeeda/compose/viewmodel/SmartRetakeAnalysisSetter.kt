/*
 * Wraps a Compose MutableState as a suspend callback that stores each retake smart analysis
 * response it receives, replacing the previous value, so readers of the state see the latest
 * response after each call.
 */
package smk.smartkeeda.compose.viewmodel

import androidx.compose.runtime.MutableState
import smk.smartkeeda.compose.data.response.testzone.result.SmartAnalysisRetakeResponseModel

private class SmartRetakeAnalysisSetter(
    private val state: MutableState<SmartAnalysisRetakeResponseModel>
) : suspend (SmartAnalysisRetakeResponseModel) -> Unit {
    override suspend fun invoke(data: SmartAnalysisRetakeResponseModel) {
        state.value = data
    }
}

internal fun getSmartRetakeAnalisysCallback(
    res: MutableState<SmartAnalysisRetakeResponseModel>
): suspend (SmartAnalysisRetakeResponseModel) -> Unit = SmartRetakeAnalysisSetter(res)
