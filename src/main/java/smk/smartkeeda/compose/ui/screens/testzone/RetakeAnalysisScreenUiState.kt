/*
 * Holds the retake-analysis screen state as Compose MutableState fields, so assigning a field's
 * value recomposes its readers without a new state object. The main analysis request and the
 * compare-with-friend request each have their own Status and response model.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.data.response.testzone.result.CheckCompareWithFriendResponseModel
import smk.smartkeeda.compose.data.response.testzone.result.SmartAnalysisRetakeResponseModel

/**
 * Every property is a MutableState, so copy() shares the same holders and writes through a copy
 * change the original too.
 */
data class RetakeAnalysisScreenUiState (
  val startTestZoneArgs : MutableState<StartTestZoneArgs> = mutableStateOf(StartTestZoneArgs()),
  val status : MutableState<Status> = mutableStateOf(Status()),
  val smartAnalysisResponseModel : MutableState<SmartAnalysisRetakeResponseModel> = mutableStateOf(SmartAnalysisRetakeResponseModel()),
  val selectedSolutionMode : MutableState<String> = mutableStateOf("ReattamptMode"),
  val isCompareWith : MutableState<Boolean> = mutableStateOf(false),
  val compareField : MutableState<String> = mutableStateOf(""),
  val loadingDialoag : MutableState<Boolean> = mutableStateOf(false),
  val compareStatus : MutableState<Status> = mutableStateOf(Status()),
  val compareRes : MutableState<CheckCompareWithFriendResponseModel> = mutableStateOf(CheckCompareWithFriendResponseModel()),
)
