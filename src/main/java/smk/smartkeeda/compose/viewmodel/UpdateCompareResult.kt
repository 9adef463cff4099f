/*
 * Stores a compare-with-friend result on the analysis screen state, built from the response's
 * compareUtSrNo and isActiveCompareWith.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.network.resources.Response
import smk.smartkeeda.compose.data.response.testzone.result.CheckCompareWithFriendResponseModel
import smk.smartkeeda.compose.ui.screens.testzone.AnalysisTestScreenUiState

fun TestZoneViewModel.updateCompareResult(result : Response<Unit>, state : AnalysisTestScreenUiState) {
    // A new model is assigned on each call and replaces the previous value.
    state.compareRes.value = CheckCompareWithFriendResponseModel(
        result.compareUtSrNo,
        result.isActiveCompareWith
    )
}
