package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.SmallIcon
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.StartTestInterface
import smk.smartkeeda.compose.util.Time
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel
import smk.smartkeeda.ui.theme.bluePrimary

/**
 * Top bar with the back arrow, the timer in the centre, and the submit action at the end.
 */
@Composable
private fun TopBar1(model: TestZoneViewModel, sti: StartTestInterface) {

    val scope = rememberCoroutineScope()

    // Category linked to the current section; stays 0 when there is no such section
    var connectedCategoryId = 0
    // getOrNull keeps an empty list or an out-of-range position from throwing; the category then
    // stays 0.
    model.testZoneStartTestScreenUiState.sectionList
        .getOrNull(model.testZoneStartTestScreenUiState.currentSectionPosition.value.toInt())
        ?.let { connectedCategoryId = it.connectedCategoryId }

    Box(modifier = Modifier.fillMaxWidth()) {
        // Live tests get no back arrow.
        if (!model.testZoneStartTestScreenUiState.startTestZoneArgs.value.isLiveTest) {
            SmallIcon(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterStart)
                    .padding(start = legacyGeneralPadding),
                painter = painterResource(id = R.drawable.ic_arrow_left),
                size = 28.dp,
                description = "Back",
                onClick = {
                    sti.onBack()
                }
            )
        }

        Timmer(model = model, sti = sti)

        // Label reads "submit section" unless this is the last section, or the list has an even
        // size, this is the second-to-last section and it has a connected category. Example: with
        // 4 sections and a nonzero category, position 2 shows "submit test" but position 1 shows
        // "submit section".
        Text(
            text = if (model.testZoneStartTestScreenUiState.testData.value.isSectionWise)
                if (
                    model.testZoneStartTestScreenUiState.currentSectionPosition.value.toInt() !=
                    model.testZoneStartTestScreenUiState.sectionList.size - 1
                    &&
                    (model.testZoneStartTestScreenUiState.sectionList.size % 2 != 0 ||
                            model.testZoneStartTestScreenUiState.currentSectionPosition.value
                                .toInt() != model.testZoneStartTestScreenUiState.sectionList.size - 2 ||
                            connectedCategoryId == 0)
                )
                    stringResource(R.string.submit_section)
                else
                    stringResource(R.string.submit_test)
            else
                stringResource(R.string.submit_test),
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterEnd)
                .clickableSingle {
                    // The countdown is stopped before the confirmation dialog is raised.
                    model.stopTimer()
                    model.testZoneStartTestScreenUiState.submitDialogText.value =
                        if (model.testZoneStartTestScreenUiState.testData.value.isSectionWise)
                            // This must match the label condition above, or the dialog would ask
                            // about a test while the label says section.
                            if (
                                model.testZoneStartTestScreenUiState.currentSectionPosition.value.toInt() !=
                                model.testZoneStartTestScreenUiState.sectionList.size - 1
                                &&
                                (model.testZoneStartTestScreenUiState.sectionList.size % 2 != 0 ||
                                        model.testZoneStartTestScreenUiState.currentSectionPosition.value
                                            .toInt() != model.testZoneStartTestScreenUiState.sectionList.size - 2 ||
                                        connectedCategoryId == 0)
                            )
                                R.string.sure_submit_this_section
                            else
                                R.string.sure_submit_this_test
                        else
                            R.string.sure_submit_this_test
                    // The dialog text is set before the dialog is shown, so it never opens with
                    // the text from the previous tap.
                    model.testZoneStartTestScreenUiState.submitDialog.value = true
                }
                .padding(horizontal = 12.dp, vertical = 16.dp)
                .wrapContentSize(Alignment.Center),
            color = bluePrimary,
            style = MaterialTheme.typography.h5.copy(fontSize = 16.sp)
        )
    }
}

/**
 * Needs BoxScope so the row can centre itself in the top bar's Box.
 */
@Composable
private fun BoxScope.Timmer(model: TestZoneViewModel, sti: StartTestInterface) {

    Row(
        modifier = Modifier
            .padding(end = 0.dp)
            .align(Alignment.Center)
            .padding(end = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Live tests get no pause icon, only the countdown.
        if (!model.testZoneStartTestScreenUiState.startTestZoneArgs.value.isLiveTest) {

            SmallIcon(
                painter = painterResource(id = R.drawable.ic_pause),
                description = "Pause/Play",
                onClick = {
                    sti.onBack()
                }
            )
        }

        Text(
            text = Time.parseTimeFromSeconds(
                model.testZoneStartTestScreenUiState.milliSecondsLeft.value.toLong(),
                includeHours = true
            ),
            modifier = Modifier.padding(end = 28.dp),
            style = MaterialTheme.typography.h5.copy(fontSize = 18.sp)
        )
    }
}
