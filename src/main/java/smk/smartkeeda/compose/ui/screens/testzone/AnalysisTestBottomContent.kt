/*
 * Renders the lower part of a test-analysis screen: a list of active comparison entries, then a
 * form for comparing results with a friend by email. Each entry whose isActiveCompareWith is true
 * becomes a ModeTypeLayout. Tapping one clears compareState and passes a bundle of the user's
 * analysis figures, with DESTINATION set to CompareMode, to openTestZoneActivity. Below the list,
 * a title, an email field and a tappable text check the entered address and send test id, user id
 * and email to the view model. The analysis response is read with !!, so it must be set before
 * this content is composed.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import smk.smartkeeda.compose.util.toast
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.GeneralEmailBar
import smk.smartkeeda.compose.ui.component.ModeTypeLayout
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel
import smk.smartkeeda.ui.component.LegacyElevationLayout
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.getColorFieldBackground
import smk.smartkeeda.ui.theme.getColorThemeRed

/**
 * Declared on ColumnScope, so it can only be placed inside a Column; scope runs the tap handler
 * and context is used for toasts and launching.
 */
@Composable
fun ColumnScope.AnalysisTestBottomContent(
    uiState: AnalysisTestScreenUiState,
    viewModel: TestZoneViewModel,
    context: Context,
    scope: CoroutineScope,
    compareState: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.getColorFieldBackground()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Walks the whole compareList on each recomposition and renders nothing for inactive
        // entries, so an empty list, or one where every entry is inactive, shows only the friend
        // form.
        uiState.smartAnalysisResponseModel.value!!.compareList.forEach { compare ->
            if (compare.isActiveCompareWith) {
                ModeTypeLayout(
                    isSelected = false,
                    title = compare.compareWith,
                    details = "",
                    onClick = remember(scope,uiState,compare,context) {{
                        scope.launch {
                            compareState.value = false
                            // UserId is passed without !!, so a null uiState.userId.value goes
                            // into the bundle as null, while every value read from the response
                            // uses !! and throws if the response is null.
                            val bundle = bundleOf(
                                "UserId" to uiState.userId.value,
                                "TestId" to uiState.smartAnalysisResponseModel.value!!.testId,
                                "UtSrNo" to uiState.smartAnalysisResponseModel.value!!.utSrNo,
                                "CompareUtSrNo" to compare.compareUtSrNo.toInt(),
                                "userRank" to uiState.smartAnalysisResponseModel.value!!.rank,
                                "userCutOff" to uiState.smartAnalysisResponseModel.value!!.cutoffMarks,
                                "userPercent" to uiState.smartAnalysisResponseModel.value!!.percentage,
                                "userPercentile" to uiState.smartAnalysisResponseModel.value!!.percentile,
                                "userAccuracy" to uiState.smartAnalysisResponseModel.value!!.accuracy,
                                "userMarks" to uiState.smartAnalysisResponseModel.value!!.markObtained,
                                "DESTINATION" to "CompareMode",
                            )
                            // Runs inside the same coroutine after compareState is set to false,
                            // so the flag is already cleared when this call happens.
                            openTestZoneActivity(context, bundle)
                        }}}

                )
            }
        }
        Box(modifier = Modifier
            .height(topBarHeight)
            .padding(
                horizontal = generalPadding,
            ),
            contentAlignment = Alignment.CenterStart) {
            Text(
                text = "Compare With Friend",
                color = MaterialTheme.colors.onBackground,
                fontSize = 20.sp,
                style = MaterialTheme.typography.h2
            )
        }
        LegacyElevationLayout(reversed = true)
        // uiState.compareField is passed in here and is the same state the button below reads.
        GeneralEmailBar(
            Modifier.fillMaxWidth(), uiState.compareField, "Enter Friend Email Id", null, true,
            textStyle = MaterialTheme.typography.h6
        )
        Text(
            text = stringResource(id = R.string.compare_result),
            style = MaterialTheme.typography.button,
            color = getColorThemeRed(),
            modifier =
            Modifier
                .padding(vertical = 5.dp)
                .background(
                    getColorThemeRed().copy(alpha = 0.065f))
                .clickableSingle(onClick = remember(uiState,viewModel,context) {{
                    // Checks run in order: an empty field shows the toast "Enter Friend Email id",
                    // and a non-empty value rejected by Utils.isValidEmail shows "Enter Correct
                    // Email id"; only a value that passes both checks reaches the view model.
                    if (uiState.compareField.value.isNotEmpty()) {
                        if (Utils.isValidEmail(uiState.compareField.value)) {
                            // startTestZoneArgs and userId are read with !!, so a tap while either
                            // is null throws.
                            viewModel.getCheckCompareWithFriend(uiState.startTestZoneArgs.value!!.TEST_ID, uiState.userId.value!!, uiState.compareField.value)
                        } else
                            context.toast("Enter Correct Email id")
                    } else context.toast("Enter Friend Email id")
                }})
                .wrapContentSize(Alignment.Center)
                .fillMaxWidth()
                .padding(legacyGeneralPadding),
            textAlign = TextAlign.Center,
        )
    }
}
