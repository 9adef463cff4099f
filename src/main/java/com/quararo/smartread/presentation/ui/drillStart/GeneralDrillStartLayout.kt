/*
 * Renders the screen shown before a drill starts: a scrolling column with a title and titled
 * instruction steps, plus a "Continue" button fixed at the bottom. DrillStartScreenRoot reads the
 * view model's UI state to show a status dialog and handles one-off events by navigating to the
 * quiz or test screen. It passes GeneralDrillStartLayout a start callback that calls
 * viewModel.onDrillStart with the drill id. The instruction lists below pair a title string
 * resource with a description string resource. rcDescriptiveInstructionTitles instead builds
 * literal sentences filled in from a time and a mark total.
 */
package com.quararo.smartread.presentation.ui.drillStart

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quararo.smartread.R
import com.quararo.smartread.presentation.navigation.Screen
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.utils.roundToMinutes

import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.topBarHeight

/**
 * Generic over the drill id so one root works for any id type; the id is not read here and is
 * passed to viewModel.onDrillStart unchanged on each Continue tap.
 */
@Composable
fun <T> DrillStartScreenRoot(
    appState: SmartReadAppState,
    viewModel: DrillStartViewModel,
    drillId: T
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // changes made while the screen is in the background are picked up when it returns.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Placed before the layout and fed from the same collected state, so the dialog follows every
    // status change on recomposition.
    GeneralStatusDialog(status = state.status)

    // The when names all three event types, so adding an event type to DrillStartOneOffEvent makes
    // this block fail to compile until the new type is handled here.
    viewModel.oneOffEvent.ObserveAsEvents { event ->
        when (event) {
            is DrillStartOneOffEvent.StartFreeDrill -> TODO()
            is DrillStartOneOffEvent.StartRevision -> {
                // Opens the revision quiz for event.data and pops the back stack up to and
                // including the revision start route, so pressing back from the quiz does not
                // return to that start screen.
                appState.navigate(Screen.SRVocabRevQuiz.getRoute(event.data)) {
                    popUpTo(Screen.SRVocabRevStart.routeModel()) {
                        inclusive = true
                    }
                }
            }

            is DrillStartOneOffEvent.StartTest -> {
                // Same pattern as revision: opens the main test and removes the start-test route
                // from the back stack through inclusive = true.
                appState.navigate(Screen.SRMainTest.getRoute(event.data)) {
                    popUpTo(Screen.SRStartTest.routeModel()) {
                        inclusive = true
                    }
                }
            }
        }
    }

    // The lambda captures drillId, so a recomposition with a new id starts the drill with that new
    // value.
    GeneralDrillStartLayout(
        onStart = {
            viewModel.onDrillStart(drillId)
        }
    )
}

/**
 * With only onStart given, the defaults show the tagline and the five vocab drill steps, as the
 * preview does; other drills pass their own list, such as freeDrillAboutItems or
 * rcLiteDrillAboutItem.
 */
@Composable
fun GeneralDrillStartLayout(
    @StringRes title: Int = R.string.smartread_tagline, // Use string resource for title
    aboutItems: List<Pair<Int, Int>> = vocabDrillAboutItems,
    onStart: () -> Unit
) {
    // MidContent fills the whole Box and the button is drawn after it, aligned to BottomCenter, so
    // the button sits on top of the column's lower edge rather than below it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        MidContent(
            title = title,
            aboutItems = aboutItems,
        )
        // The label is a literal string, unlike the title, which comes from a string resource.
        DrillFilledButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(halfGeneralPadding)
                .align(Alignment.BottomCenter),
            text = "Continue",
            onClick = {
                onStart()
            }
        )
    }
}

/**
 * Lays out the title and one block per pair in aboutItems; both Ints in each pair must be valid
 * string resource ids, because stringResource resolves them.
 */
@Composable
private fun MidContent(
    modifier: Modifier = Modifier,
    title: Int,
    aboutItems: List<Pair<Int, Int>>
) {
    // rememberScrollState keeps the scroll position across recompositions of this composable.
    val scrollState = rememberScrollState()
    // The padding comes after verticalScroll, so the top and bottom space of topBarHeight lies
    // inside the scrolled content and scrolls away with it. The bottom space also leaves room
    // after the last step, near the button's position.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(top = topBarHeight, bottom = topBarHeight)
            .padding(horizontal = halfGeneralPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = title),
            style = MaterialTheme.typography.h1
        )
        Spacer(modifier = Modifier.height(generalPadding))
        // An empty list shows only the title. With vocabDrillAboutItems this loop draws five
        // blocks in list order.
        aboutItems.forEach {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(bottom = generalPadding),
                verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                horizontalAlignment = Alignment.Start
            ) {
                // The first value of the pair is the step heading, in h5 style.
                Text(
                    text = stringResource(id = it.first),
                    style = MaterialTheme.typography.h5
                )
                // The second value is the step description, in body1 style with the secondary text
                // color.
                Text(
                    text = stringResource(id = it.second),
                    color = secondaryTextColor,
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}

// Vocab drill instructions
val vocabDrillAboutItems: List<Pair<Int, Int>> = listOf(
    R.string.step_1_title to R.string.step_1_description,
    R.string.step_2_title to R.string.step_2_description,
    R.string.step_3_title to R.string.step_3_description,
    R.string.step_4_title to R.string.step_4_description,
    R.string.step_5_title to R.string.step_5_description
)

// Free drill instructions
val freeDrillAboutItems: List<Pair<Int, Int>> = listOf(
    R.string.free_vocab_step_1_vocabulary_introduction to R.string.free_vocab_step_1_description,
    R.string.step_2_vocabulary_quiz to R.string.answer_multiple_questions_for_each_word_introduced_if_a_question_is_answered_incorrectly_smartread_repeats_it_later_to_reinforce_understanding,
    R.string.step_3_periodic_revision to R.string.revise_each_exercise_periodically_to_retain_and_solidify_your_knowledge_of_the_words
)

// RC lite drill instructions
val rcLiteDrillAboutItem: List<Pair<Int, Int>> = listOf(
    R.string.step_1_rc_lite_quiz to R.string.learn_key_words_used_in_the_paragraphs_with_their_meanings_synonyms_and_antonyms,
    R.string.step_2_rc_lite_quiz to R.string.answer_multiple_types_of_questions_for_each_word_introduced_these_include_real_life_scenario_based_word_usage_based_and_fill_in_the_blank_questions_to_help_you_master_the_vocabulary_in_case_you_attempt_a_question_incorrectly_smartread_lite_repeats_it_later_to_reinforce_your_understanding,
    R.string.step_3_rc_lite_quiz to R.string.set_your_reading_time_preference_then_dive_into_the_paragraphs_kindly_read_each_paragraph_with_absolute_focus_use_a_piece_of_paper_to_jot_down_key_points_or_create_a_quick_mind_map_for_better_retention,
    R.string.step_4_rc_lite_quiz to R.string.now_comes_the_questions_based_on_the_paragraphs_these_multiple_choice_questions_test_various_skills_from_discerning_information_to_understanding_tone_with_a_focus_on_concise_reading,
    R.string.step_5_rc_lite_quiz to R.string.after_the_whole_exercise_get_a_detailed_analysis_of_your_comprehension_level_reading_speed_and_strengths_weaknesses
)

/**
 * Returns headings as resource ids, each with literal sentences. The list type differs from the
 * Pair<Int, Int> lists above, so its result cannot be passed to GeneralDrillStartLayout's
 * aboutItems. totalMarks is inserted as given: with 100, the second section reads "The total marks
 * for the Descriptive Test are 100 marks." totalTime goes through roundToMinutes before it is
 * placed in the duration sentence.
 */
fun rcDescriptiveInstructionTitles(totalTime: Long, totalMarks: Int): List<Pair<Int, List<String>>> =
    listOf(
        Pair(R.string.duration_auto_submission, listOf(
            "The total duration of the Descriptive Test is ${totalTime.roundToMinutes()} minutes.",
            "The countdown timer in the top center corner of the screen will display the remaining time.",
            "Once the timer reaches zero, the test will auto-submit. You do not need to manually submit your answers."
        )),
        Pair(R.string.test_structure, listOf(
            "The total marks for the Descriptive Test are $totalMarks marks.",
            "Marks will be allotted based on the evaluation criteria mentioned below."
        )),
        Pair(R.string.navigation_rules, listOf(
            "After completing the first section, click the \"Save & Next\" button to proceed to the next section.",
            "Do not click the \"Submit\" button until you have attempted all questions, as the test cannot be resumed once submitted.",
            "The word count limit will be displayed at the top right corner of the input box.",
            "The timer will continue running at the top center corner."
        )),
        Pair(R.string.scoring_criteria, listOf(
            "Your score will be calculated based on the following three criteria:",
            "Format - Adherence to the required structure (Email, Report, Situation Analysis, and Precis).",
            "Content - Relevance, clarity, and completeness of the response.",
            "Language - Grammar, coherence, fluency, vocabulary, and sentence structure.",
            "Marks will be deducted for exceeding or falling short of the word limit.",
            "Email Writing will be evaluated based on professionalism, tone, and clarity.",
            "Report Writing will be assessed for organization, factual accuracy, and logical flow.",
            "Situation Analysis Writing will be judged on problem identification, analysis, and appropriate solution/suggestion.",
            "Precis Writing will be checked for conciseness, accuracy, and retention of key points from the given passage."
        )),
        Pair(R.string.post_test_information, listOf(
            "After submitting the test, you will be able to view your score.",
            "A sample PDF containing an ideal response for each section will be available for download."
        )),
    )

/**
 * Calls the layout with its default title and items; the trailing lambda is onStart and is left
 * empty, so tapping Continue in the preview does nothing.
 */
@Preview
@Composable
private fun DrillStartScreenPreview() {
    // Wrapped in SmartReadTheme so the MaterialTheme typography used by the text styles comes from
    // the app theme.
    SmartReadTheme {
        GeneralDrillStartLayout() {

        }
    }
}
