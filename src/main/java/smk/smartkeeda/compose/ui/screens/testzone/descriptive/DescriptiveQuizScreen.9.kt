package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescTestStatus
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuesData
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.compose.ui.theme.xSmallNormal
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * Reads the current ui state from the collected State so the caller gets a plain value.
 */
private fun descriptiveQuizRootLambda0(state: State<DescriptiveQuizUiState>): DescriptiveQuizUiState {
    return state.value
}

@Composable
private fun descriptiveQuizRootLambda5(
    appState: SmartKeedaAppState,
    viewModel: DescriptiveViewModel,
    args: DescriptiveQuizArgs,
) {
    DescriptiveQuizRoot(appState, viewModel, args)
}

@Composable
private fun descSubmitStatusDialogLambda31(
    status: Status, visible: Boolean, testStatus: DescTestStatus,
    onDismiss: () -> Unit,
) {
    DescSubmitStatusDialog(status, visible, testStatus, onDismiss)
}

// Outlined button used by the bottom bar; the border takes the background colour unless given.
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BottomComponentCustomButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color,
    borderColor: Color = backgroundColor,
    contentColor: Color,
    onClick: () -> Unit,
) {
    // animateContentSize comes before padding, so the animated size includes the outer padding and
    // text changes resize the whole button smoothly.
    Surface(
        onClick = onClick,
        modifier = modifier.animateContentSize().padding(quarterGeneralPadding),
        shape = MaterialTheme.shapes.small,
        color = backgroundColor,
        border = BorderStroke(1.dp, borderColor),
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
            color = contentColor,
            style = MaterialTheme.typography.xSmallNormal,
        )
    }
}

internal fun textCount(text: String): Int {
    // An empty string returns 0 because splitting "" yields one empty element, which would count
    // as a word.
    if (text.isEmpty()) return 0
    // Newlines become spaces and each pair of spaces collapses to one before splitting, so " a\nb
    // c " trims to "a\nb  c", becomes "a b c", and counts 3.
    return text.trim().replace("\n", " ").replace("  ", " ").split(" ").size
}

@ThemePreviews
@Composable
private fun DescriptiveQuizScreenPreview() {
    // The preview uses a default state and an empty event flow, so no one-off events are emitted,
    // and the empty onEvent lambda ignores every event.
    SmartKeedaTheme { DescriptiveQuizScreen(DescriptiveQuizUiState(), emptyFlow()) {} }
}

@Composable
private fun descriptiveQuizScreenLambda28(
    state: DescriptiveQuizUiState,
    flow: Flow<DescriptiveQuizUiOneOffEvent>,
    onEvent: (DescriptiveQuizUiEvent) -> Unit,
) {
    DescriptiveQuizScreen(state, flow, onEvent)
}

/**
 * Reads the latest timer value from the collected State.
 */
private fun topComponentLambda36(state: State<Long>): Long {
    return state.value
}

@Composable
private fun topComponentLambda40(
    timer: Flow<Long>,
    isTimed: Boolean,
    onTimeUp: () -> Unit,
    onSubmit: () -> Unit,
) {
    TopComponent(timer, isTimed, onTimeUp, onSubmit)
}

@Composable
private fun midComponentLambda52(
    modifier: Modifier, state: DescriptiveQuizUiState,
    pagerState: PagerState,
    onEvent: (DescriptiveQuizUiEvent) -> Unit,
) {
    MidComponent(modifier, state, pagerState, onEvent)
}

@Composable
private fun quizLayoutLambda55(
    modifier: Modifier, data: DescriptiveQuesData, answer: String,
    onValueChange: (String) -> Unit,
) {
    QuizLayout(modifier, data, answer, onValueChange)
}

@Composable
private fun descriptiveTextFieldLambda56(
    modifier: Modifier, text: String, maxWords: Int,
    onTextUpdate: (String) -> Unit,
) {
    DescriptiveTextField(modifier, text, maxWords, onTextUpdate)
}

@Composable
private fun quizDetailTopBarLambda70(
    modifier: Modifier,
    index: Int,
    sections: List<DescriptiveSection>,
    isSubmitted: Boolean?,
    progress: Double,
    onBack: () -> Unit,
    onSectionClick: (DescriptiveSection) -> Unit,
) {
    QuizDetailTopBar(modifier, index, sections, isSubmitted, progress, onBack, onSectionClick)
}

@Composable
private fun tabletQuizDetailTopBarLambda83(
    modifier: Modifier,
    index: Int,
    sections: List<DescriptiveSection>,
    isSubmitted: Boolean?,
    progress: Double,
    onBack: () -> Unit,
    onSectionClick: (DescriptiveSection) -> Unit,
) {
    TabletQuizDetailTopBar(modifier, index, sections, isSubmitted, progress, onBack, onSectionClick)
}

@Composable
private fun bottomComponentLambda96(
    modifier: Modifier,
    isLastQues: () -> Boolean,
    onAction1: () -> Unit,
    onAction2: () -> Unit,
    onAction3: () -> Unit,
    enabled: Boolean,
) {
    BottomComponent(modifier, isLastQues, onAction1, onAction2, onAction3, enabled)
}
