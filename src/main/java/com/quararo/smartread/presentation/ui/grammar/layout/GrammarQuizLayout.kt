/*
 * Renders a grammar quiz screen from a GrammarQuizUiState and reports every user action through
 * one onEvent callback. GrammarNormalQuizLayout places a header, with back navigation and an
 * animated progress bar, above a section area. The section area uses AnimatedContent to switch
 * between a vocab pager, a question view and a loading spinner. In the question view, the question
 * and its options scroll above panels that appear only once an option is picked. A pick travels
 * from OptionLayout through QuesAndSolLayout and GrammarQuizLayout to a VocabAnswerSelected event,
 * and the screen itself holds only pager, scroll and solution-expanded state.
 */
package com.quararo.smartread.presentation.ui.grammar.layout

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.presentation.ui.drill.DrillSection
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizUiEvent
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizUiState
import com.quararo.smartread.presentation.ui.grammar.component.GrammarVocabLayout

import smk.smartkeeda.domain.entities.Options
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.anim.enterAnim
import smk.smartkeeda.ui.anim.exitAnim
import smk.smartkeeda.ui.component.BackIcon
import smk.smartkeeda.compose.util.KeepScreenOn
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.component.clickableSingle
import smk.smartkeeda.ui.theme.cardBorderColor
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.correctColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.grammarGreen
import smk.smartkeeda.ui.theme.halfGeneralPadding

/**
 * Calls KeepScreenOn, then stacks the header above the section area, handing both the same state
 * and callback.
 */
@Composable
fun GrammarNormalQuizLayout(
    modifier: Modifier = Modifier,
    uiState: GrammarQuizUiState,
    onEvent: (GrammarQuizUiEvent) -> Unit,
) {
    KeepScreenOn()

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopContent(state = uiState, onEvent = onEvent)
        // Column measures its children in order, so fillMaxSize here gives the section area the
        // height left after the header.
        MidContent(uiState = uiState, onEvent = onEvent)
    }
}

/**
 * Builds a back icon and a fixed "Concept" title in one row, then a divider, then the progress
 * bar.
 */
@Composable
private fun TopContent(
    state: GrammarQuizUiState,
    onEvent: (GrammarQuizUiEvent) -> Unit,
) {
    // Eases toward state.progress over 600 ms, so a change from 0.4f to 0.6f glides instead of
    // jumping.
    val progress by animateFloatAsState(
        targetValue = state.progress,
        animationSpec = tween(600),
        label = "Progress Bar"
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            BackIcon(
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                // Only emits NavigateUp; the event's receiver decides where to go.
                onEvent(GrammarQuizUiEvent.NavigateUp)
            }
            // Sits in the same Box as the icon and is centered on the full width, so its position
            // does not depend on the icon's size.
            Text(
                text = "Concept",
                modifier = Modifier
                    .align(Alignment.Center),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h2,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.cardBorderColor
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = halfGeneralPadding,
                    horizontal = halfGeneralPadding,
                ),
            contentAlignment = Alignment.TopStart
        ) {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp),
                progress = progress,
                color = grammarGreen,
                strokeCap = StrokeCap.Round
            )
        }
    }
}

/**
 * Chooses what to show for uiState.currentSection and passes each child the callbacks it needs to
 * move the quiz forward.
 */
@Composable
private fun MidContent(
    uiState: GrammarQuizUiState,
    onEvent: (GrammarQuizUiEvent) -> Unit
) {
    // The page count is a lambda, so it follows the current vocab list size, and the state is
    // remembered above AnimatedContent, so the page position survives section changes while
    // MidContent stays composed.
    val pagerState: PagerState = rememberPagerState(pageCount = { uiState.vocab.size })
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The content key joins the test index and section, for example "2:VocabQuiz", so a new
        // test in the same section still animates, while recomposition under an unchanged key does
        // not.
        AnimatedContent(
            uiState.currentSection, modifier = Modifier.fillMaxSize(),
            transitionSpec = { enterAnim() togetherWith exitAnim() },
            label = "",
            contentKey = { "${uiState.currentTestIndex}:${uiState.currentSection}" }
        ) {
            when (it) {
                DrillSection.Vocab -> {
                    GrammarVocabLayout(uiState.vocab, pagerState) {
                        // Reports only that the Vocab section is finished; choosing the next
                        // section is left to the event's receiver.
                        onEvent(GrammarQuizUiEvent.OnCompletedSection(DrillSection.Vocab))
                    }
                }

                DrillSection.VocabQuiz -> {
                    // The two checks are lambdas, so they read the current uiState at the moment
                    // they are called. isSecQueCompleted is true only when every vocab question of
                    // the current test is answered correctly, and it is also true for an empty
                    // list.
                    GrammarQuizLayout(
                        uiState.currentQuesId, uiState.ques, uiState.isReattempt,
                        uiState.streak,
                        isCompleted = {
                            uiState.progress == 1.0f

                        },
                        isSecQueCompleted = {
                            uiState.currentTest.vocabQues.all { it.isAnswerCorrect() }
                        },
                        onEvent = onEvent
                    )
                }

                else -> {
                    // Any other section shows a centered spinner.
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}

/**
 * Shows one question, looked up by id, with its options and the panels that follow an answer.
 */
@Composable
private fun GrammarQuizLayout(
    currentQuesId: Pair<Int, String>,
    questions: List<Question>,
    isReattempt: Boolean = false,
    streak: Pair<Int, String>,
    isCompleted: () -> Boolean,
    isSecQueCompleted: () -> Boolean,
    onEvent: (GrammarQuizUiEvent) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // A new currentQuesId slides in from the right, starting one full width over, while the
        // old one leaves to the left, both over 600 ms. The key joins the id string and the
        // number, for example "q7" and 3 give "q73".
        AnimatedContent(
            currentQuesId, modifier = Modifier.fillMaxWidth(),
            transitionSpec = {
                slideInHorizontally(animationSpec = tween(600)) { it } togetherWith
                        slideOutHorizontally(animationSpec = tween(600)) { -it }
            },
            label = "",
            contentKey = { it.second + it.first }
        ) {
            // Matches on the Pair's second element; if no question has that id, a default
            // Question() is shown instead of failing.
            val question: Question =
                questions.find { que -> it.second == que.quesId } ?: Question()
            // Remembered inside the animated content, so each question starts with the solution
            // collapsed.
            val isSolExpand = remember { mutableStateOf(false) }
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // weight(1f) gives the question area whatever height the panels below leave free.
                QuesAndSolLayout(
                    modifier = Modifier.weight(1.0f),
                    question = questions.find { que -> it.second == que.quesId } ?: Question(),
                    onOptionSelected = {
                        onEvent(GrammarQuizUiEvent.VocabAnswerSelected(it))
                    }
                )

                AnimatedVisibility(question.optSelected != OptionIndex.None,
                    enter = slideInVertically { it }) {


                }

                // OptionIndex.None means unanswered, so the solution panel expands only after an
                // option is chosen.
                AnimatedVisibility(question.optSelected != OptionIndex.None,
                    enter = expandVertically(), exit = shrinkVertically()) {
                    GrammarQuizContent(
                        streak, isSolExpand,
                        question
                    )
                }

                // After an answer, the bottom bar slides up from a full height below.
                AnimatedVisibility(
                    question.optSelected != OptionIndex.None, modifier = Modifier,
                    enter = slideInVertically { it }
                ) {
                    // with makes the new bar object the receiver, so Content() is called on that
                    // object.
                    with(GrammarQuizBottomBarContent(isCompleted, isReattempt, onEvent, isSecQueCompleted)) {
                        Content()
                    }
                }
            }
        }
    }
}

@Composable
private fun QuesAndSolLayout(
    modifier: Modifier = Modifier,
    question: Question,
    onOptionSelected: ((option: OptionIndex) -> Unit)? = null,
) {
    val state = rememberScrollState()
    // The Box fills the height given by the caller's weight, and its Column scrolls inside it.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .verticalScroll(state)
                .padding(bottom = 170.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ParseHtml(
                Modifier.padding(horizontal = generalPadding),
                question.ques,
                Alignment.CenterHorizontally
            )
            Column(
                modifier = Modifier.padding(
                    vertical = halfGeneralPadding,
                    horizontal = halfGeneralPadding,
                ),
                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                horizontalAlignment = Alignment.Start
            ) {
                // Builds one OptionLayout per option in list order, each told which option is
                // currently selected.
                repeat(question.optionList.size) { index ->
                    OptionLayout(question.optionList[index], question.optSelected, onOptionSelected)
                }
            }
        }
    }
}


/**
 * Draws one option as a bordered, clickable row whose border color shows the result of the pick.
 */
@Composable
private fun OptionLayout(
    it: Options,
    currentSelectedOption: OptionIndex,
    onSelect: ((option: OptionIndex) -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                // A selected option is marked correct only when it is option A
                color = when {
                    // Only the selected row is tinted; every other row keeps the faint
                    // onBackground border at 18% alpha.
                    currentSelectedOption == it.index && it.index == OptionIndex.A -> correctColor
                    currentSelectedOption == it.index && it.index != OptionIndex.A -> colorThemeRed
                    else -> MaterialTheme.colors.onBackground.copy(alpha = 0.18f)
                },
                shape = MaterialTheme.shapes.small
            )
            .clickableSingle(enabled = currentSelectedOption == OptionIndex.None && onSelect != null) {
                // Sends the option's own index, not its position in the list.
                onSelect?.invoke(it.index)
            }
            .padding(
                horizontal = halfGeneralPadding,
                vertical = halfGeneralPadding
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        // The option text is rendered as HTML.
        ParseHtml(data = it.option)
    }
}
