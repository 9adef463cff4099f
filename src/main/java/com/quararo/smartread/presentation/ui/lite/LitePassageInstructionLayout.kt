/*
 * Builds the screen shown before the passage quiz. It has a scrolling card of four practice tips,
 * a strip with the passage count, question count and level, and a time picker with a start button.
 * BottomContent works out the suggested minutes from the test's total mastery time. It owns the
 * selected-minute state and passes it to the dropdown, which writes back to it. Pressing the
 * button turns the chosen minutes into milliseconds and sends them through onEvent as a completed
 * PassageSelection section.
 */
package com.quararo.smartread.presentation.ui.lite

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quararo.smartread.R
import com.quararo.smartread.presentation.ui.drill.DrillEvent
import com.quararo.smartread.presentation.ui.drill.DrillSection
import java.util.concurrent.TimeUnit
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.ui.component.VerticalDivider
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.cardBorderColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

/**
 * Shows a minute count followed by " Min"; the RowScope receiver means it can only be called
 * inside a Row.
 */
@Composable
fun RowScope.TimerItemText(item: Int) {
    Text(
        text = "$item Min",
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.body1,
    )
}

/**
 * Stacks the instructions, the detail strip, a faint divider and the bottom controls in one
 * column; only the bottom controls raise events.
 */
@Composable
fun LitePassageInstructionScreen(
    uiState: LiteDrillQuizUiState,
    onEvent: (DrillEvent) -> Unit
) {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1 gives the instructions all the height left after the other children are
        // measured, so the detail strip and start button stay on screen while the tips scroll.
        InstructionsLayout(Modifier.weight(1f))
        DetailLayout(state = uiState)

        Divider(color = MaterialTheme.colors.onBackground.copy(alpha = 0.18f))

        BottomContent(
            state = uiState,
            onEvent = onEvent
        )
    }

}


@Composable
private fun InstructionsLayout(modifier: Modifier = Modifier) {


    // The scroll state is remembered across recompositions so the tip list keeps its position; it
    // drives the column inside the card.
    val scrollState = rememberScrollState()
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {

        Column(
            modifier = Modifier
                .padding(top = halfGeneralPadding)
                .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = stringResource(id = R.string.guidelines_for_effective_practice),
                style = MaterialTheme.typography.h1
            )

            Card(
                modifier = Modifier.fillMaxWidth(),
                contentColor = MaterialTheme.colors.onBackground,
                border = BorderStroke(1.dp, cardBorderColor)
            ) {


                // Only the card's content scrolls; the heading above it stays fixed.
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .padding(horizontal = halfGeneralPadding, vertical = generalPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    (0..3).forEach { index ->
                        val instruction = when (index) {
                            // Each index maps to a title and body string resource pair; indexes 0
                            // to 3 give four tips, and index 3 falls to the else branch.
                            0 -> {
                                Pair(
                                    R.string.read_the_paragraph_once,
                                    R.string.avoid_re_reading_focus_on_understanding_the_key_points_during_your_first_read
                                )
                            }

                            1 -> {
                                Pair(
                                    R.string.note_taking_is_key,
                                    R.string.keep_a_piece_of_paper_handy_as_you_read_jot_down_a_quick_summary_or_create_a_short_mind_map_of_important_ideas_to_retain_major_points_this_will_boost_your_retention_and_comprehension
                                )
                            }

                            2 -> {
                                Pair(
                                    R.string.develop_the_right_rc_psyche,
                                    R.string.familiarize_yourself_with_different_types_of_questions_these_drills_are_curated_to_enhance_your_adaptability_to_a_variety_of_question_types_strengthening_your_ability_to_approach_any_rc_passage_with_confidence_focus_on_how_questions_are_framed_and_what_they_demand_to_sharpen_your_analytical_and_interpretative_skills
                                )
                            }

                            else -> {
                                Pair(
                                    R.string.challenge_yourself,
                                    R.string.try_to_stay_within_the_suggested_time_frame_to_build_speed_and_accuracy_gradually_aim_to_complete_questions_faster_without_compromising_on_comprehension
                                )
                            }
                        }

                        Row(
                            horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Numbering is one-based, so index 0 is shown as "1.".
                            Text(text = "${index + 1}.")
                            Column(
                                verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    text = stringResource(id = instruction.first),
                                    color = primaryTextColor,
                                    style = MaterialTheme.typography.h4
                                )

                                Text(
                                    text = stringResource(id = instruction.second),
                                    color = secondaryTextColor,
                                    style = MaterialTheme.typography.body1
                                )
                            }
                        }

                        // This spacer follows every tip, including the last one, before the hint
                        // text.
                        Spacer(
                            modifier = Modifier.height(
                                halfGeneralPadding
                            )
                        )
                    }
                    // The hint line appears once, after all four tips.
                    Text(text = stringResource(R.string.rcp_hint_description))
                }

            }

            Spacer(modifier = Modifier.height(quarterGeneralPadding))
        }

    }

}

/**
 * Shows three labelled figures side by side, read straight from the UI state: the passage count,
 * the passage question count and the drill level.
 */
@Composable
private fun DetailLayout(
    modifier: Modifier = Modifier,
    state: LiteDrillQuizUiState
) {
    // The first paddings sit outside the clipped tinted background and the last one inside it, so
    // the tint is inset from the screen edges and the text is inset from the tint.
    Row(
        modifier = modifier
            .padding(horizontal = halfGeneralPadding)
            .padding(bottom = halfGeneralPadding)
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .background(color = Color(255, 171, 0, 45))
            .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Both counts are list sizes, so an empty list shows 0.
        val questions = state.testData.passageQuestion.size
        val passages = state.testData.passages.size
        (0..2).forEach { index ->

            val (title, value) = when (index) {
                0 -> Pair("No of Paragraph", passages.toString())

                1 -> Pair("No Of Questions", questions.toString())

                else -> Pair("Level", state.drillLevel.name)
            }

            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
            ) {

                Text(
                    text = title,
                    color = secondaryTextColor,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.body1
                )

                Text(
                    text = value,
                    color = primaryTextColor,
                    style = MaterialTheme.typography.h4
                )

            }

            // A divider separates the items but is left out after the last one, so three items get
            // two dividers.
            if (index != 2) {
                VerticalDivider(
                    modifier = Modifier
                        .height(46.dp)
                        .padding(horizontal = halfGeneralPadding),
                    color = Color.White
                )
            }
        }
    }
}

@Composable
private fun BottomContent(
    modifier: Modifier = Modifier,
    state: LiteDrillQuizUiState,
    onEvent: (DrillEvent) -> Unit
) {
    // Total mastery time is in milliseconds and is cut down to whole minutes, so 600000 gives 10
    // and 659999 also gives 10.
    val minute = TimeUnit.MILLISECONDS.toMinutes(state.testData.totalMasteryTime).toInt()

    // Offer a few minutes around the suggested time, never below one minute.
    val availableMinutes = produceState(0..0, minute) {
        // For 10 minutes the range is 8..12; for 2 minutes the lower bound 0 is raised to 1,
        // giving 1..4. The initial 0..0 holds until this producer first runs, and a new minute
        // value restarts it.
        value = ((minute - 2).coerceAtLeast(1)..minute + 2)
    }

    // The selection starts at the suggested minute and resets whenever that minute changes. It is
    // shared with the dropdown, which writes to it, and the button reads it again on press.
    val availableTestTime = remember(minute) { mutableIntStateOf(minute) }

    Column(
        modifier = modifier.padding(halfGeneralPadding),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalAlignment = Alignment.Start

    ) {
        // The dropdown gets the live range value, so its options update once the producer replaces
        // the initial 0..0.
        BottomContentTimerContent(
            textRes = R.string.total_time, availableTestTime, availableMinutes.value
        )

        // On press, the chosen minutes become milliseconds, so 10 minutes gives 60 * 10000 =
        // 600000. That value is sent as the quiz time of a completed PassageSelection.
        DrillFilledButton(modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.yes_i_m_ready),
            height = 42.dp,
            onClick = {
                onEvent(
                    DrillEvent.OnCompletedSection(
                        DrillSection.PassageSelection(
                            selectedQAT = 60 * (availableTestTime.intValue * 1000L)
                        )
                    )
                )
            })
    }
}


/**
 * Shows a label and a button naming the selected minutes. Pressing the button toggles a dropdown
 * with one entry per minute in availableTestTimes, and picking one writes it into
 * selectedTestTime.
 */
@Composable
private fun BottomContentTimerContent(
    textRes: Int,
    selectedTestTime: MutableIntState,
    availableTestTimes: IntRange
) {
    // The open flag is local to this composable and survives recomposition, but it is lost when
    // the composable leaves composition.
    val expandDropDown = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 makes the label fill the row and pushes the time button to the end.
        Text(
            text = stringResource(id = textRes),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.body1
        )


        // The menu and its button share this column, which acts as the anchor the dropdown opens
        // from.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            DropdownMenu(
                expanded = expandDropDown.value,
                onDismissRequest = { expandDropDown.value = false }
            ) {

                // The range is inclusive at both ends, so 8..12 gives five choices; choosing one
                // also closes the menu.
                availableTestTimes.forEach { testTime ->
                    DropdownMenuItem(onClick = {
                        selectedTestTime.intValue = testTime
                        expandDropDown.value = false
                    }) {
                        Text(text = "$testTime Min")
                    }
                }

            }

            // The label reads the shared state, so it changes as soon as a menu item sets a new
            // value.
            IconTextButton(
                modifier = Modifier.border(
                    width = 1.dp,
                    color = cardBorderColor,
                    shape = MaterialTheme.shapes.medium
                ),
                leadingIcon = Icons.Default.KeyboardArrowUp,
                text = "${selectedTestTime.intValue} Min",
                textStyle = MaterialTheme.typography.body1,
                color = MaterialTheme.colors.onBackground,
                onClick = { expandDropDown.value = !expandDropDown.value }
            )
        }
    }

}


@Preview(
    name = "RCInstructionScreen",
    showBackground = true,
)
@Composable
private fun RcInstructionScreenPreview() {
    SmartReadTheme {
    }
}
