/*
 * Runs a grammar drill screen in Compose by connecting GrammarQuizViewModel to the layout. The
 * root collects the view model's UI state, turns its one-off NavigateUp event into navigation, and
 * routes each GrammarQuizUiEvent to one view model call. GrammarQuizScreen requests the drill data
 * when it first enters composition and shows the submit status, pause and exit dialogs. It wraps
 * the layout in a cross-fade that follows the load status and offers a retry. System back and the
 * layout's own NavigateUp both go through onBackPress, which either leaves, asks to exit, or
 * pauses. Confirming the pause maps the current section to a TestStatus and submits it.
 */
package com.quararo.smartread.presentation.ui.grammar

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quararo.smartread.R
import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.domain.entities.TestDataNewModel
import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.drill.DrillSection
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizUiEvent.OnCompletedSection
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizUiEvent.OnOptionSelected
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizUiEvent.OnPassageQuesSeen
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizUiEvent.PauseQuiz
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizUiEvent.PrepareDrill
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizUiEvent.ResumeQuiz
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizUiEvent.SubmitDrill
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizUiEvent.SwitchQues
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizUiEvent.UpdateProgress
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizUiEvent.VocabAnswerSelected
import com.quararo.smartread.presentation.ui.grammar.layout.GrammarNormalQuizLayout
import com.quararo.smartread.utils.TestStatus
import com.quararo.smartread.utils.TestStatus.ATTEMPT_QUES
import com.quararo.smartread.utils.TestStatus.R_PASSAGE
import com.quararo.smartread.utils.TestStatus.R_VOCAB
import com.quararo.smartread.utils.TestStatus.S_PASSAGE

import smk.smartkeeda.domain.entities.Options
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.GeneralConfirmationDialog
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.theme.SmartReadTheme

/**
 * Sample drill holding one vocab summary and one two-option question whose correct answer is
 * OptionIndex.A. The question, summary and explanation are HTML-formatted strings, and spentTime
 * and noOfAttempt start at zero.
 */
internal val demoTestData =
    TestDataNewModel(
        vocab = listOf(
            VocabModel(
                id = "66d1cc38337db410e82d84b7",
                name = "What are Articles?",
                nameInArray = arrayListOf(),
                summary = arrayListOf(
                    "An article in English grammar is a word that is used before a noun to indicate whether the noun is specific or general. Articles are a type of determiner and come in two forms: definite and indefinite.<br />\r\n&nbsp;<br />\r\n<strong>Types of Articles:</strong><br />\r\n&nbsp;<br />\r\n<strong>Definite Article (&quot;The&quot;):</strong><br />\r\n&nbsp;<br />\r\nUsage: &quot;The&quot; is used to refer to a specific noun that is known to both the speaker and the listener. This article is used in the sense of &lsquo;this&rsquo; and &lsquo;that&rsquo;.<br />\r\n&nbsp;<br />\r\nExample: &quot;The cat on the roof is mine.&quot; (Here, &quot;the cat&quot; refers to a specific cat that both the speaker and listener are aware of.)<br />\r\n&nbsp;<br />\r\n<strong>Indefinite Articles (&quot;A&quot; and &quot;An&quot;):</strong><br />\r\n&nbsp;<br />\r\nUsage: &quot;A&quot; and &quot;An&quot; are used to refer to a non-specific singular noun, in the sense of &lsquo;one&rsquo; and &lsquo;any&rsquo;.<br />\r\n&nbsp;<br />\r\nExample: &quot;I saw a cat in the garden.&quot; (Here, &quot;a cat&quot; refers to any cat, not a specific one.)<br />\r\n<br />\r\nExample: &quot;She is eating an apple.&quot; (Here, &quot;an apple&quot; refers to any apple, not a specific one.)<br />\r\n&nbsp;<br />\r\n<strong>Summary:</strong><br />\r\n<br />\r\n&quot;The&quot; (definite article) refers to something specific.<br />\r\n<br />\r\n&quot;A/An&quot; (indefinite articles) refer to something general or non-specific.<br />\r\n&nbsp;<br />\r\nArticles help to clarify whether we are talking about something specific or something more general.<br />\r\n\""
                ),
                wordRefer = arrayListOf(),
                wordReferHin = arrayListOf(),
                videoUrl = "",
                isImportant = true,
            ),
        ),
        vocabQues = listOf(
            Question(
                quesId = "66d2b0be337db410e82d8617",
                ques = arrayListOf(
                    "<div style=\"text-align: justify;\"><strong>He wants to buy a house in the city.</strong><br />&nbsp;<br />In this sentence, the house is:</div>",
                ), optionList = listOf(
                    Options(
                        index = OptionIndex.A,
                        option = arrayListOf("Non-specific"),
                        arrayListOf("")
                    ), Options(
                        index = OptionIndex.B, option = arrayListOf("specific"), arrayListOf("")
                    )
                ), optRight = OptionIndex.A, explanation = arrayListOf(
                    "<div style=\\\"text-align: justify;\\\">\\n\\t<strong>The teacher gave an assignment to the class.</strong><br />\\n\\t&nbsp;<br />\\n\\tClearly, a non-specific assignment is being discussed here.</div>\\n"
                ),
                spentTime = 0L,
                noOfAttempt = 0
            )
        )
    )

/**
 * Binds the stateless GrammarQuizScreen to the view model and app navigation, keeping view model
 * and navigation calls out of the inner composables.
 */
@Composable
fun GrammarQuizScreenRoot(
    appState: SmartReadAppState, viewModel: GrammarQuizViewModel, args: GrammarQuizScreenArgs
) {
    // Lifecycle-aware collection stops gathering state while the screen is below the started
    // state, so a backgrounded screen does not recompose.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // NavigateUp is the only one-off event here, and it leaves the screen directly, without the
    // pause or exit dialogs.
    ObserveAsEvents(viewModel.drillOneOffEvent) {
        when (it) {
            GrammarQuizOneOffEvent.NavigateUp -> appState.navigateUp()
        }
    }

    GrammarQuizScreen(
        uiState = uiState,
        onEvent = remember(appState, viewModel, args) {
            { event: GrammarQuizUiEvent ->
                when (event) {
                    // This NavigateUp arrives only after the inner screen has already decided to
                    // leave, because the inner screen intercepts the layout's NavigateUp and sends
                    // it to onBackPress first.
                    GrammarQuizUiEvent.NavigateUp -> appState.navigateUp()
                    // args is captured by the handler, so both the first load and every retry load
                    // the same drill.
                    PrepareDrill -> viewModel.loadQuizData(args)

                    is OnCompletedSection -> viewModel.onCompleteSection(event.drillSection)
                    is PauseQuiz -> viewModel.pauseDrill(event.updateDialogState)
                    is ResumeQuiz -> viewModel.resumeDrill(event.updateDialogState)
                    is SubmitDrill -> viewModel.submitTest(event.testStatus)
                    is VocabAnswerSelected -> viewModel.onVocabAnswerSelected(event.optionIndex)
                    SwitchQues -> {
                        viewModel.switchNewVocabQuestion()
                    }

                    UpdateProgress -> {
                        viewModel.updateProgress()
                    }

                    is OnOptionSelected -> viewModel.onPassageAnswerSelected(
                        event.id, event.optionIndex
                    )

                    is OnPassageQuesSeen -> viewModel.onQuestionSeen(event.index)
                }
            }
        },
    )
}

@Composable
fun GrammarQuizScreen(
    uiState: GrammarQuizUiState, onEvent: (GrammarQuizUiEvent) -> Unit
) {
    // Both dialog flags use remember rather than rememberSaveable, so an open dialog closes again
    // after the activity is recreated.
    val openPauseDialog = remember { mutableStateOf(false) }
    val openExitDialog = remember { mutableStateOf(false) }

    // A Unit key runs this once each time the screen enters composition, which triggers the first
    // data load.
    LaunchedEffect(Unit) { onEvent(PrepareDrill) }

    GeneralStatusDialog(status = uiState.submitStatus)
    // Cancelling resumes the paused drill. Confirming submits progress for the section the user
    // was in.
    GeneralConfirmationDialog(dialogState = openPauseDialog,
        description = stringResource(R.string.this_test_will_be_pause),
        onCancelClick = { onEvent(ResumeQuiz()) },
        onConfirmation = {
            val status: TestStatus? = when (uiState.currentSection) {
                is DrillSection.PassageSelection -> S_PASSAGE
                DrillSection.Vocab -> R_VOCAB
                DrillSection.VocabQuiz -> {
                    if (uiState.currentTest.vocabQues.all { it.isAnswerCorrect() }) S_PASSAGE
                    else R_VOCAB
                }

                DrillSection.Passage -> R_PASSAGE
                DrillSection.PassageQuiz -> ATTEMPT_QUES
                DrillSection.PassageQuesList -> R_PASSAGE
                // With no active section there is nothing to submit, so the null status leads to a
                // plain NavigateUp.
                DrillSection.None -> null
            }
            if (status != null) {
                onEvent(SubmitDrill(status))
            } else onEvent(GrammarQuizUiEvent.NavigateUp)
        })
    // Confirming the exit dialog leaves without submitting, since this path is only reached on a
    // reattempt.
    GeneralConfirmationDialog(dialogState = openExitDialog,
        description = stringResource(R.string.are_you_sure_you_want_to_exit),
        onConfirmation = { onEvent(GrammarQuizUiEvent.NavigateUp) })

    // Intercepts the system back gesture so leaving mid-drill goes through a dialog instead of
    // dropping progress.
    BackHandler { onBackPress(uiState, onEvent, openPauseDialog, openExitDialog) }

    // Shows loading or failure content from uiState.status, and sending PrepareDrill again on
    // retry re-runs the same load as the first composition.
    CrossFadeLayout(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(), status = uiState.status, onRetryClick = {
            onEvent(PrepareDrill)
        }) {
        // The wrapper catches NavigateUp from the layout so its back button behaves exactly like
        // system back. Every other event passes through unchanged. Because it is keyed on uiState,
        // the wrapper is rebuilt on each state change and onBackPress always sees the current
        // state.
        MainUi(
            uiState = uiState,
            onEvent = remember(uiState, onEvent) {
                { event ->
                    when (event) {
                        is GrammarQuizUiEvent.NavigateUp -> {
                            onBackPress(
                                uiState, onEvent, openPauseDialog, openExitDialog
                            )
                        }

                        else -> onEvent(event)
                    }
                }
            }
        )
    }
}

/**
 * Decides what a back press does. After a failed load it leaves at once. While the pause dialog is
 * already open it does nothing, so a repeated press cannot send PauseQuiz twice. On a reattempt it
 * only opens the exit dialog, and otherwise it opens the pause dialog and pauses the drill.
 */
private fun onBackPress(
    uiState: GrammarQuizUiState,
    onEvent: (GrammarQuizUiEvent) -> Unit,
    openPauseDialog: MutableState<Boolean>,
    openExitDialog: MutableState<Boolean>
) {
    if (uiState.status is Status.Failure) {
        onEvent(GrammarQuizUiEvent.NavigateUp)
    } else if (!openPauseDialog.value) {
        if (uiState.isReattempt) {
            openExitDialog.value = true
        } else {
            openPauseDialog.value = true
            // The dialog flag is set before PauseQuiz is sent, so a quick second press returns
            // early.
            onEvent(GrammarQuizUiEvent.PauseQuiz())
        }
    }
}

@Composable
private fun MainUi(
    uiState: GrammarQuizUiState, onEvent: (GrammarQuizUiEvent) -> Unit
) {
    // Passes the wrapped onEvent down, so every NavigateUp emitted inside the layout reaches
    // onBackPress rather than navigation.
    GrammarNormalQuizLayout(
        uiState = uiState,
        onEvent = onEvent
    )
}

@Composable
private fun MainScreenPreview() {
    SmartReadTheme {

    }
}
