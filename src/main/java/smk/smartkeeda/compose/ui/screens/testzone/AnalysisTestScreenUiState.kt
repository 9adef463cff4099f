/*
 * Holds the analysis screen's state as Compose MutableState holders, which the action functions
 * read and write in place. Composables that read a field recompose when it changes. Because every
 * field is a MutableState, copy() on this data class shares the same holders instead of
 * duplicating them.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.data.response.testzone.result.CheckCompareWithFriendResponseModel
import smk.smartkeeda.compose.data.response.testzone.result.SmartAnalysisResponseModel
import smk.smartkeeda.compose.data.response.testzone.result.TestZoneCouponCode

/**
 * With the defaults, selectedSolutionMode starts as "ReattamptMode", so with no other selection
 * showSolutionOrOpenUrl opens the reattempt URL. userId starts at 0 and couponCodeData starts as
 * null until they are set.
 */
data class AnalysisTestScreenUiState(
    val startTestZoneArgs : MutableState<StartTestZoneArgs> = mutableStateOf(StartTestZoneArgs()),
    val status: MutableState<Status> = mutableStateOf(Status()),
    val smartAnalysisResponseModel: MutableState<SmartAnalysisResponseModel> = mutableStateOf(SmartAnalysisResponseModel()),
    val selectedSolutionMode: MutableState<String> = mutableStateOf("ReattamptMode"),
    val compareField: MutableState<String> = mutableStateOf(""),
    val loadingDialoag: MutableState<Boolean> = mutableStateOf(false),
    val compareStatus: MutableState<Status> = mutableStateOf(Status()),
    val compareRes: MutableState<CheckCompareWithFriendResponseModel> = mutableStateOf(CheckCompareWithFriendResponseModel()),
    val userId: MutableState<Int> = mutableStateOf(0),
    val showCouponCodeDialog: MutableState<Boolean> = mutableStateOf(false),
    val couponCodeData: MutableState<TestZoneCouponCode?> = mutableStateOf(null),
    )
