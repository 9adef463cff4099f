/*
 * Sealed set of one-off navigation and dialog signals for the quiz screen; only NavigateToResult
 * carries data.
 */
package com.quararo.speed_drills.presentation.ui.drills

import com.quararo.speed_drills.presentation.ui.result.ResultArgs

sealed class QuizOneOffEvent {
    data class NavigateToResult(val args: ResultArgs) : QuizOneOffEvent()
    data object NavigateToHome : QuizOneOffEvent()
    data object ShowLifeExhaustedDialog : QuizOneOffEvent()
    data object IrregularWarningDialog : QuizOneOffEvent()
}
