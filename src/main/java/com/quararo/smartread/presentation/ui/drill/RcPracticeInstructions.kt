/*
 * Renders the pre-drill briefing for a reading-comprehension passage: an instruction card, a strip
 * of passage statistics and two minute pickers above a start button. RcInstructionScreen picks the
 * old or new instruction text from uiState.isNewFormat, then stacks DetailLayout and BottomContent
 * beneath it. BottomContent derives a minute range for reading and one for answering from the
 * passage's available times and keeps the chosen minutes in two MutableIntState holders. The start
 * button reads both holders, converts them to milliseconds and sends them through the event
 * callback, which is the screen's only output.
 */
package com.quararo.smartread.presentation.ui.drill

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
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
import com.quararo.smartread.utils.roundToMinutes

import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.ui.component.VerticalDivider
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.cardBorderColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor

/**
 * Lays out the screen top to bottom; instructions, details, divider and timers share one Column,
 * so only the instruction block stretches and the rest keep their natural height.
 */
@Composable
fun RcInstructionScreen(
    uiState: DrillUiState,
    event: (DrillEvent) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


            // Both branches get weight(1f), so the instruction block takes whatever height the
            // detail strip, divider and timer controls leave over, pushing those to the bottom.
            if(uiState.isNewFormat){
                NewFormatInstructionsLayout(
                    Modifier.weight(1f),
                )
            }else{
                InstructionsLayout(
                    Modifier.weight(1f),
                )
            }

        // DetailLayout and BottomContent both dereference uiState.currentTest.passage with !!, so
        // this screen must only be shown once a passage is loaded.
        DetailLayout(uiState = uiState)

        Divider(
            color = MaterialTheme.colors.onBackground.copy(alpha = 0.18f)
        )
        BottomContent(uiState = uiState, event = event)
    }
}

/**
 * Shows the older four-step instructions. The scroll state is created here but attached only to
 * the Column inside the Card, so the title stays fixed while the card body scrolls within the
 * weighted height.
 */
@Composable
internal fun InstructionsLayout(modifier: Modifier = Modifier) {
    val scrollState = rememberScrollState()
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(top = halfGeneralPadding)
                .padding(
                    horizontal = halfGeneralPadding,
                    vertical = halfGeneralPadding
                ),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.rcp_instructions_title),
                style = MaterialTheme.typography.h1
            )
            Card(
                modifier = Modifier.fillMaxWidth(),
                contentColor = MaterialTheme.colors.onBackground,
                border = BorderStroke(
                    width = 1.dp, color = cardBorderColor,
                )
            ) {
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .padding(
                            horizontal = halfGeneralPadding,
                            vertical = generalPadding,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Indices run 0 to 3 only, so the else branch that throws is never reached;
                    // adding a fifth step means raising the repeat count and adding a matching
                    // when arm together.
                    repeat(4) { index ->
                        val (title, description) = when (index) {
                            0 -> R.string.rcp_step_1_title to R.string.rcp_step_1_description
                            1 -> R.string.rcp_step_2_title to R.string.rcp_step_2_description
                            2 -> R.string.rcp_step_3_title to R.string.rcp_step_3_description
                            3 -> R.string.rcp_step_4_title to R.string.rcp_step_4_description
                            else -> {
                                // If index is out of bounds, throw an exception
                                throw Exception()
                            }
                        }

                        Row(
                            horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Numbers are shown one-based, so index 0 displays as "1.".
                            Text(text = "${index + 1}.")
                            Column(
                                verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    text = stringResource(title),
                                    color = primaryTextColor,
                                    style = MaterialTheme.typography.h4
                                )
                                Text(
                                    text = stringResource(description),
                                    color = secondaryTextColor,
                                    style = MaterialTheme.typography.body1
                                )
                            }
                        }
                        // The spacer follows every step, including the fourth, which separates the
                        // last step from the hint text below.
                        Spacer(modifier = Modifier.height(halfGeneralPadding))
                    }
                    // The same hint string closes both instruction layouts.
                    Text(text = stringResource(R.string.rcp_hint_description))

                }
            }
            Spacer(modifier = Modifier.height(quarterGeneralPadding))

        }

    }
}

/**
 * Shows the newer instructions as a fixed run of headings in primaryTextColor with h4 style, each
 * followed by a body1 description in secondaryTextColor; it scrolls inside the card the same way
 * InstructionsLayout does.
 */
@Composable
private fun NewFormatInstructionsLayout(modifier: Modifier = Modifier) {
    val scrollState = rememberScrollState()
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(top = halfGeneralPadding)
                .padding(
                    horizontal = halfGeneralPadding,
                    vertical = halfGeneralPadding
                ),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.srd_instructions_title),
                style = MaterialTheme.typography.h1
            )
            Card(
                modifier = Modifier.fillMaxWidth(),
                contentColor = MaterialTheme.colors.onBackground,
                border = BorderStroke(
                    width = 1.dp, color = cardBorderColor,
                )
            ) {
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .padding(
                            horizontal = halfGeneralPadding,
                            vertical = generalPadding,
                        ),
                    verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                    horizontalAlignment = Alignment.Start,
                ) {

                    // The opening paragraph has no heading above it, unlike every later block.
                    Text(
                        text = stringResource(id = R.string.start_with_reading_only_the_question_statements_begin_by_reading_the_questions_to_understand_what_information_you_need_to_focus_on_while_reading_the_passage),
                        color = secondaryTextColor,
                        style = MaterialTheme.typography.body1
                    )
                    Spacer(modifier = Modifier.height(quarterGeneralPadding))
                    Text(
                        text = stringResource(id = R.string.preview_the_passage_for_2_3_seconds),
                        color = primaryTextColor,
                        style = MaterialTheme.typography.h4
                    )
                    Text(
                        text = stringResource(id = R.string.quickly_glance_at_the_passage_to_get_a_general_idea_of_its_structure_and_tone_this_will_help_you_frame_the_content_in_your_mind),
                        color = secondaryTextColor,
                        style = MaterialTheme.typography.body1
                    )
                    Spacer(modifier = Modifier.height(quarterGeneralPadding))
                    Text(
                        text = stringResource(id = R.string.mind_map_the_whole_passage),
                        color = primaryTextColor,
                        style = MaterialTheme.typography.h4
                    )
                    Text(
                        text = stringResource(id = R.string.as_you_read_create_a_mental_outline_of_the_key_points_and_their_relationships_this_will_allow_you_to_navigate_the_passage_efficiently),
                        color = secondaryTextColor,
                        style = MaterialTheme.typography.body1
                    )
                    Spacer(modifier = Modifier.height(quarterGeneralPadding))
                    Text(
                        text = stringResource(id = R.string.approach_questions_strategically),
                        color = primaryTextColor,
                        style = MaterialTheme.typography.h4
                    )
                    Text(
                        text = stringResource(id = R.string.use_the_mind_map_to_locate_relevant_parts_of_the_passage_for_each_question),
                        color = secondaryTextColor,
                        style = MaterialTheme.typography.body1
                    )
                    Spacer(modifier = Modifier.height(quarterGeneralPadding))
                    // This heading has no description of its own; the two heading and description
                    // pairs after it act as its sub-points.
                    Text(
                        text = stringResource(id = R.string.key_points_to_keep_in_mind),
                        color = primaryTextColor,
                        style = MaterialTheme.typography.h4
                    )
                    Spacer(modifier = Modifier.height(quarterGeneralPadding))
                    Text(
                        text = stringResource(id = R.string.avoid_rushing_between_lines),
                        color = primaryTextColor,
                        style = MaterialTheme.typography.h4
                    )
                    Text(
                        text = stringResource(id = R.string.skimming_too_fast_can_cause_a_loss_of_comprehension_so_stay_focused_and_deliberate_while_reading),
                        color = secondaryTextColor,
                        style = MaterialTheme.typography.body1
                    )
                    Spacer(modifier = Modifier.height(quarterGeneralPadding))
                    Text(
                        text = stringResource(id = R.string.don_t_re_read_the_entire_passage_for_every_question),
                        color = primaryTextColor,
                        style = MaterialTheme.typography.h4
                    )
                    Text(
                        text = stringResource(id = R.string.instead_rely_on_your_mind_map_to_guide_you_to_the_relevant_parts_of_the_text_you_will_have_an_option_to_view_the_passage_twice_while_solving_the_questions_make_use_of_this_feature_wisely),
                        color = secondaryTextColor,
                        style = MaterialTheme.typography.body1
                    )
                    Spacer(modifier = Modifier.height(quarterGeneralPadding))
                    Text(
                        text = stringResource(id = R.string.handle_lengthy_passages_effectively),
                        color = primaryTextColor,
                        style = MaterialTheme.typography.h4
                    )
                    Text(
                        text = stringResource(id = R.string.if_the_passage_is_too_long_focus_on_understanding_key_parts_and_attempt_fewer_questions_aiming_for_100_accuracy_on_those_you_do),
                        color = secondaryTextColor,
                        style = MaterialTheme.typography.body1
                    )
                    // Unlike the headings above, the hint uses the default Text style and colour.
                    Text(text = stringResource(R.string.rcp_hint_description))


                }
            }
            Spacer(modifier = Modifier.height(quarterGeneralPadding))

        }

    }
}

/**
 * Shows three figures side by side: passage word count, number of questions and drill level name,
 * separated by vertical dividers.
 */
@Composable
private fun DetailLayout(
    modifier: Modifier = Modifier,
    uiState: DrillUiState
) {
    // Throws if the current test has no passage; passageQues is read as-is, and its size is the
    // question count.
    val passage = uiState.currentTest.passage!!
    val passageQues = uiState.currentTest.passageQues
    // Modifier order matters: the outer padding insets the strip from the screen edges, clip and
    // background then tint only the rounded area, and the final padding spaces the figures inside
    // that tint.
    Row(
        modifier = modifier
            .padding(horizontal = halfGeneralPadding)
            .padding(bottom = halfGeneralPadding)
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .background(Color(255, 171, 0, 45))
            .padding(
                horizontal = halfGeneralPadding,
                vertical = halfGeneralPadding,
            ),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each index yields a label and a value; the else branch cannot run because repeat(3) only
        // produces 0, 1 and 2.
        repeat(3) { index ->
            val (title, description) = when (index) {
                // The word count is turned into text with a suffix, so a passage of 350 words
                // shows "350 Words".
                0 -> "Passage Length" to passage.wordCount.toString() + " Words"
                1 -> "No Of Questions" to passageQues.size.toString()
                2 -> "Level" to uiState.drillLevel.name
                else -> {
                    // If index is out of bounds, throw an exception
                    throw Exception()
                }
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
                    text = description,
                    color = primaryTextColor,
                    style = MaterialTheme.typography.h4
                )
            }
            // The divider is drawn after the first and second columns only, so dividers sit
            // between the three figures and never trail the last one.
            if (index != 2)
                VerticalDivider(
                    modifier = Modifier
                        .height(46.dp)
                        .padding(horizontal = halfGeneralPadding),
                    color = Color.White
                )
        }
    }
}

/**
 * Holds the two timer pickers and the start button, and owns the minute state that the button
 * turns into milliseconds.
 */
@Composable
private fun BottomContent(
    modifier: Modifier = Modifier,
    uiState: DrillUiState,
    event: (DrillEvent) -> Unit,
) {
    // remember has no key, so the passage captured on first composition is kept for as long as
    // BottomContent stays in the composition, even if uiState later carries a different test.
    val passage = remember { uiState.currentTest.passage!! }

    // The range starts as 0..0 and is replaced once the producer runs; because passage is the key,
    // the producer restarts only when that captured passage changes.
    val passageRange by produceState(IntRange(0,0),passage) {
        val roundedMinutes = passage.availablePRT
            .roundToMinutes()
        // The range spans four minutes either side of the rounded reading time, with the lower end
        // held at 1 or more; for example, 10 rounded minutes give 6..14, while 3 give -1 raised to
        // 1, so 1..7.
        val minutes = roundedMinutes
            .minus(4)
            .coerceIn(1, null)

        value = IntRange(
            start = minutes,
            endInclusive = roundedMinutes+4
        )
    }

    // Builds the answering-time range from availableQAT with the same plus or minus four minute
    // rule; 12 rounded minutes, for example, give 8..16.
    val questionRange by produceState(IntRange(0,0),passage) {
        val roundedMinutes = passage.availableQAT
            .roundToMinutes()
        val minutes = roundedMinutes
            .minus(4)
            .coerceIn(1, null)

        value = IntRange(
            start = minutes,
            endInclusive = roundedMinutes+4
        )
    }

    // Keyed on the range, so the holder is recreated whenever the range changes. It starts at 0
    // for the initial 0..0 range, then resets to half the upper bound once the real range arrives;
    // for 6..14 that default is 14 / 2 = 7.
    val passageTime = remember(passageRange) {
        mutableIntStateOf(passageRange.last/2)
    }
    val questionTime = remember(questionRange) {
        mutableIntStateOf(questionRange.last/2)
    }

    // Draws one labelled picker. It reads and writes the MutableIntState passed in rather than
    // keeping its own value, so a choice made here is what the start button later reads.
    @Composable
    fun TimerContent(
        labelRes : Int,
        time : MutableIntState,
        availableTime : IntRange
    ) {
        // Each call to TimerContent remembers its own expanded flag, so opening one dropdown does
        // not open the other.
        val expanded = remember {
            mutableStateOf(false)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(labelRes),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.body1,
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false }
                ) {

                    // Lists every whole minute in the range, inclusive at both ends; picking one
                    // stores it in the shared holder and closes the menu. The current value is
                    // passed as isSelected for its item.
                    availableTime.forEach {
                        DropdownMenuItem(onClick = {
                            time.intValue = it
                            expanded.value = false
                        }) {
                            DropdownMenuItemText(
                                isSelected = it == time.intValue,
                                text = "$it Min"
                            )
                        }
                    }

                }
                // The button both opens and closes the menu by flipping expanded, and its label
                // shows the minutes currently held in the state.
                IconTextButton(
                    modifier = Modifier.border(
                        width = 1.dp,
                        color = cardBorderColor,
                        shape = MaterialTheme.shapes.medium,
                    ),
                    leadingIcon = Icons.Filled.KeyboardArrowUp,
                    text = "${time.intValue} Min",
                    textStyle = MaterialTheme.typography.body1,
                    color = MaterialTheme.colors.onBackground,
                    onClick = {
                        expanded.value = !expanded.value
                    }
                )
            }
        }
    }

    Column(
        modifier = modifier.padding(halfGeneralPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The order of these calls sets the on-screen order: reading time first, then answering
        // time.
        TimerContent(R.string.passage_reading_time,passageTime,passageRange)
        Spacer(modifier = Modifier.height(halfGeneralPadding))

        TimerContent(R.string.question_answering_time,questionTime,questionRange)
        Spacer(modifier = Modifier.height(halfGeneralPadding))

        // Minutes are converted to milliseconds by multiplying by 1000L and 60; the Long literal
        // makes the product a Long, so 7 minutes become 420000 ms. Both values go out in a single
        // PassageSelection wrapped in OnCompletedSection.
        DrillFilledButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.yes_i_m_ready),
            height = 42.dp,
            onClick = {
                event(DrillEvent.OnCompletedSection(
                    DrillSection.PassageSelection(
                    selectedPRT = passageTime.intValue * 1000L * 60,
                    selectedQAT = questionTime.intValue * 1000L * 60,
                )))
            }
        )
    }

}




/**
 * Previews only the older instruction layout, which needs no DrillUiState, inside the app theme.
 */
@Preview(showBackground = false)
@Composable
private fun RcInstructionScreenPreview(){
    SmartReadTheme {
        InstructionsLayout()
    }
}
