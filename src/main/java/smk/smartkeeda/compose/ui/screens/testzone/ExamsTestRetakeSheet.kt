/*
 * Renders the retake-test bottom sheet: a header icon with title and explanation, a shuffle/normal
 * mode picker when shuffle mode is available, a Hindi language switch when the selected item
 * supports it, a Continue action, and a link to the previous reattempt analysis when uiState
 * allows it. All collaborators arrive through the constructor and are read each time the invoke
 * operator composes. The chosen mode lives in a remembered MutableIntState that only this
 * composable creates; Continue hands that state object to launchContinue. The analysis link goes
 * through launchRetake instead. Each launcher starts a coroutine in the given scope with its
 * action block and returns without waiting, passing along the shared retakeBottomSheetState.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.ModeTypeLayout
import smk.smartkeeda.compose.ui.component.SmartKeedaSwitch
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.LegacyGeneralPadding
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel
import smk.smartkeeda.ui.theme.QuarterGeneralPadding
import smk.smartkeeda.ui.theme.getColorBackground
import smk.smartkeeda.ui.theme.getColorButtonContinueText
import smk.smartkeeda.ui.theme.getColorButtonStartText
import smk.smartkeeda.ui.theme.getColorDivider
import smk.smartkeeda.ui.theme.getRetakeCardColor

/**
 * Retake Test Dialog Bottom Sheet
 */
internal class ExamsTestRetakeSheet(
    private val uiState: ExamsTestScreenUiState,
    private val scope: CoroutineScope,
    private val viewModel: TestZoneViewModel,
    private val userId: Int,
    private val mockInterface: Boolean,
    private val appState: SmartKeedaAppState,
    private val context: Context,
    private val retakeBottomSheetState: MutableState<Boolean>
) {
    /**
     * Declared as an operator extension on ColumnScope, so a caller inside a Column can render the
     * sheet with ExamsTestRetakeSheet(...)().
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // 0 = shuffle mode, 1 = normal mode
        val selectedMode = remember(uiState.hasShuffleMode.value) {
            // The state is rebuilt whenever hasShuffleMode changes, which resets the choice to its
            // default. For example, hasShuffleMode = true starts at 0 (shuffle), and
            // hasShuffleMode = false starts at 1 (normal). When the picker is hidden, Continue
            // therefore always carries 1.
            mutableIntStateOf(
                if (!uiState.hasShuffleMode.value)
                    1 else 0
            )
        }

        // The background is applied to the whole sheet column, so every child below sits on the
        // themed background colour.
        Column(
            modifier = Modifier
                .background(color = getColorBackground(MaterialTheme.colors)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Decorative header icon. A null contentDescription keeps it out of accessibility
            // services, and Color.Unspecified leaves the drawable's own colours untinted.
            Icon(
                painter = painterResource(id = R.drawable.vec_retake_test),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 32.dp)
                    .size(50.dp),
                tint = Color.Unspecified
            )

            Text(
                text = stringResource(id = R.string.full_length_re_attempt),
                modifier = Modifier
                    .padding(top = LegacyGeneralPadding),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h2
            )

            // The chained empty padding() adds no space, so only LegacyGeneralPadding applies
            // around the explanation text.
            Text(
                text = stringResource(id = R.string.retake_test_dialog_text),
                modifier = Modifier
                    .padding(LegacyGeneralPadding)
                    .padding(),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body2
            )

            // The mode picker appears only when shuffle mode exists. Otherwise selectedMode keeps
            // its default of 1 and the user cannot change it.
            if (uiState.hasShuffleMode.value) {
                // Modifier order matters here. The outer 12.dp padding spaces the card from its
                // neighbours, the border and gradient share the medium shape so their outlines
                // match, and the final padding insets the card's content.
                Column(
                    modifier = Modifier
                        .padding(12.dp)
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colors.onBackground.copy(alpha = 0.2f),
                            shape = MaterialTheme.shapes.medium
                        )
                        .background(
                            brush = Brush.linearGradient(getRetakeCardColor(MaterialTheme.colors)),
                            shape = MaterialTheme.shapes.medium
                        )
                        .padding(QuarterGeneralPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // This heading is a hard-coded literal rather than a string resource, unlike
                    // the other texts in the sheet.
                    Text(
                        text = "Select Mode",
                        modifier = Modifier.padding(
                            top = QuarterGeneralPadding,
                            start = LegacyGeneralPadding
                        ),
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.h2
                    )

                    // The shuffle option shows as selected exactly when selectedMode holds 0.
                    // Because the two options read the same state, selecting one always deselects
                    // the other.
                    ModeTypeLayout(
                        isSelected = selectedMode.intValue == 0,
                        title = stringResource(id = R.string.shuffle_mode),
                        details = stringResource(id = R.string.shuffle_mode_detail_text),
                        onClick = remember(selectedMode) {
                            {
                                // Writing the int state triggers recomposition, which flips
                                // isSelected on both ModeTypeLayout calls. The lambda is
                                // remembered on the state object, so its identity stays stable
                                // across recompositions.
                                selectedMode.intValue = 0
                            }
                        }
                    )

                    ModeTypeLayout(
                        isSelected = selectedMode.intValue == 1,
                        title = stringResource(id = R.string.normal_mode),
                        details = stringResource(id = R.string.normal_mode_retake_detail),
                        onClick = remember(selectedMode) {
                            {
                                // Same pattern as the shuffle option, storing 1 for normal mode.
                                selectedMode.intValue = 1
                            }
                        }
                    )
                }
            }

            // This column holds the optional language row, the Continue action and the optional
            // analysis link, stacked top to bottom.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // The language row and its divider appear only when the selected item reports
                // Hindi as available.
                if (uiState.isSelectedItem.value.isHindiAvailable) {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = LegacyGeneralPadding),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        // weight(1f) lets the label take all the width the switch leaves, which
                        // pushes the switch to the row's end.
                        Text(
                            text = stringResource(id = R.string.language),
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            color = MaterialTheme.colors.onBackground,
                            style = MaterialTheme.typography.h5
                        )

                        // Toggling writes straight into uiState.isSelectedHindi; nothing else is
                        // notified here. The next composition reads the new value back as checked.
                        SmartKeedaSwitch(
                            checked = uiState.isSelectedHindi.value,
                            onCheckChanged = remember(uiState) {
                                { isSelected: Boolean ->
                                    uiState.isSelectedHindi.value = isSelected
                                }
                            }
                        )
                    }
                    // This 1.dp full-width spacer draws a divider line beneath the language row.
                    Spacer(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth()
                            .background(color = getColorDivider(MaterialTheme.colors))
                    )
                }

                // This text is styled as the Continue button and spans the full width, so the
                // whole row is tappable. wrapContentSize centres the label within that width.
                Text(
                    text = stringResource(id = R.string.btn_continue),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableSingle(
                            onClick = remember(scope, uiState, viewModel, userId, selectedMode) {
                                {
                                    // The MutableIntState object is passed rather than its current
                                    // int. retakeBottomSheetState is not a remember key because it
                                    // is read from this instance's constructor field.
                                    launchContinue(
                                        scope,
                                        retakeBottomSheetState,
                                        uiState,
                                        viewModel,
                                        userId,
                                        selectedMode
                                    )
                                }
                            }
                        )
                        .wrapContentSize(Alignment.Center)
                        .padding(LegacyGeneralPadding),
                    color = getColorButtonStartText(),
                    style = MaterialTheme.typography.button,
                    textAlign = TextAlign.Center
                )

                // View Previous Reattempt Analysis option
                // Show when canViewAnalysis is true
                if (uiState.checkRetake.value.canViewAnalysis) {
                    // This divider separates Continue from the analysis link and appears only
                    // together with that link.
                    Spacer(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth()
                            .background(color = getColorDivider(MaterialTheme.colors))
                    )

                    // The whole padded row is the click target, so the icon and its label respond
                    // as one. The onClick lambda is re-created only when one of the listed keys
                    // changes.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickableSingle(
                                onClick = remember(
                                    scope,
                                    mockInterface,
                                    appState,
                                    uiState,
                                    context
                                ) {
                                    {
                                        // This link only calls launchRetake, which starts
                                        // RetakeActionBlock and does not consult selectedMode or
                                        // the language switch.
                                        launchRetake(
                                            scope,
                                            retakeBottomSheetState,
                                            mockInterface,
                                            appState,
                                            uiState,
                                            context
                                        )
                                    }
                                }
                            )
                            .padding(LegacyGeneralPadding),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A 20.dp icon placed before the label with 6.dp of spacing, tinted with
                        // the same colour as the text so the two read as one control.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_re_attemp),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 6.dp)
                                .size(20.dp),
                            tint = getColorButtonContinueText()
                        )
                        Text(
                            text = stringResource(id = R.string.view_previous_reattempt_analysis),
                            color = getColorButtonContinueText(),
                            style = MaterialTheme.typography.button
                        )
                    }
                }
            }
        }
    }

    /**
     * The parameters shadow the constructor fields of the same names, and the composable passes
     * those fields through unchanged. The function returns as soon as the coroutine is launched.
     */
    private fun launchRetake(
        scope: CoroutineScope,
        retakeBottomSheetState: MutableState<Boolean>,
        mockInterface: Boolean,
        appState: SmartKeedaAppState,
        uiState: ExamsTestScreenUiState,
        context: Context
    ) {
        // RetakeActionBlock is used directly as the launch block, so it must satisfy the suspend
        // CoroutineScope receiver type that launch expects. Its work runs in the scope, not in
        // this call.
        scope.launch(
            block = RetakeActionBlock(
                retakeBottomSheetState,
                mockInterface,
                appState,
                uiState,
                context
            )
        )
    }

    /**
     * This mirrors launchRetake for the Continue action. It additionally carries viewModel, userId
     * and the mode state, and omits mockInterface, appState and context.
     */
    private fun launchContinue(
        scope: CoroutineScope,
        retakeBottomSheetState: MutableState<Boolean>,
        uiState: ExamsTestScreenUiState,
        viewModel: TestZoneViewModel,
        userId: Int,
        selectedMode: MutableIntState
    ) {
        // The coroutine inherits scope's context and lifetime. If scope is cancelled, the
        // ContinueActionBlock work stops with it.
        scope.launch(
            block = ContinueActionBlock(
                retakeBottomSheetState,
                uiState,
                viewModel,
                userId,
                selectedMode
            )
        )
    }
}
