/*
 * Lists the actions the drill history screen passes to its event handler: go back, open a drill's
 * result with its arguments, or load data.
 */
package com.quararo.speed_drills.presentation.ui.drillHistory

import com.quararo.speed_drills.presentation.ui.result.ResultArgs

sealed class DrillHistoryEvent {
    data object NavigateUp : DrillHistoryEvent()
    data class NavigateToDrillResult(val args: ResultArgs) : DrillHistoryEvent()
    data object LoadData : DrillHistoryEvent()
}
