/*
 * Collects how many questions to run and how long each lasts, then hands both to the caller to
 * start a timer. The count, the per-question time and the total are mutable holders created once
 * and passed to child layouts, which can write into them. Two effects keep the three values
 * consistent, and the pager's current page decides which duration is derived when the count
 * changes. The start action reads the holders at click time and checks limits before calling
 * onStartTimer.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.util.concurrent.TimeUnit
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.ui.theme.halfGeneralPadding

// Timer setup screen: keeps the question count, question duration and total duration as state,
// and lays out the pager, the detail preview and the bottom action.
@Composable
internal fun TimerPagerSelection(
    onBackClick: () -> Unit,
    onStartTimer: (numberOfQuestion: Int, durationOfEachQuestion: Long) -> Unit
) {
    val context = LocalContext.current
    // Two pages. The count effect treats page index 1 as the page where the total is edited.
    val pagerState =
        rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0.0f) { 2 }
    // The derived state's value is always the same MutableIntState, so reads and writes go through
    // value.intValue. The default is 20 questions.
    val numberOfQuestions = remember { derivedStateOf { mutableIntStateOf(20) } }
    // 1 × 60 × 1000 gives 60,000 ms, one minute per question.
    val questionDuration = remember { derivedStateOf { mutableLongStateOf(1 * 60L * 1000) } }
    // The holder starts at the product of the count and the per-question time.
    // With the defaults, 20 × 60,000 ms gives 1,200,000 ms (20 minutes).
    val totalDuration = remember {
        // This is evaluated once inside remember, so later edits to the count or the per-question
        // time do not reset the holder.
        val initialTotal = numberOfQuestions.value.intValue * questionDuration.value.longValue
        derivedStateOf {
            mutableLongStateOf(
                initialTotal
            )
        }
    }
    val scrollState = rememberScrollState(0)

    // When the per-question time is edited, the total follows it
    LaunchedEffect(key1 = questionDuration.value.longValue) {
        val count = numberOfQuestions.value.intValue
        // The write is skipped when the values already agree, e.g. 1,200,000 / 20 = 60,000. With a
        // count of 0 the write always runs and sets the total to 0.
        if (count == 0 || questionDuration.value.longValue != totalDuration.value.longValue / count) {
            totalDuration.value.longValue = count * questionDuration.value.longValue
        }
    }

    // When the question count changes, recompute whichever duration the current page doesn't edit
    LaunchedEffect(key1 = Unit, key2 = numberOfQuestions.value.intValue) {
        // Uses integer division, e.g. a total of 1,200,000 ms with the count changed to 30 gives
        // 40,000 ms per question.
        if (pagerState.currentPage == 1) {
            questionDuration.value.longValue =
                totalDuration.value.longValue / numberOfQuestions.value.intValue
        } else {
            // For example, 30 questions × 60,000 ms gives 1,800,000 ms.
            totalDuration.value.longValue =
                numberOfQuestions.value.intValue * questionDuration.value.longValue
        }
    }

    Scaffold(bottomBar = {}, backgroundColor = timerDarkBackground) { paddingValues ->
        val onTimerStart: () -> Unit = remember(context, onStartTimer) {
            fun() {
                // Anything under 1,000 ms, less than one second per question, blocks the start.
                if (questionDuration.value.longValue < 1000) {
                    Utils.run { context.toast("Duration can't be zero") }
                    return
                }
                // The limit is 86,400,000 ms. For example, 100 questions × 900,000 ms gives
                // 90,000,000 ms, which is rejected.
                if (totalDuration.value.longValue > TimeUnit.DAYS.toMillis(1)) {
                    Utils.run { context.toast("Total Duration can't be more than 24 hours") }
                } else {
                    onStartTimer(numberOfQuestions.value.intValue, questionDuration.value.longValue)
                }
            }
        }
        // BottomLayout overlays the bottom of the Box. The column's 80 dp bottom padding keeps
        // scrolled content reachable above it.
        Box(contentAlignment = Alignment.TopStart, modifier = Modifier.padding(paddingValues)) {
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(scrollState).padding(bottom = 80.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                TopBar(onBackClick = onBackClick)
                // Edits made here change the count key and rerun the count effect.
                ChooseQuestionLayout(state = numberOfQuestions.value)
                ChoseTimeLayout(
                    questionDurationState = questionDuration.value,
                    numberOfQuestionsState = numberOfQuestions.value,
                    pagerState = pagerState
                )
                // Receives all three holders, so it reflects every change made through the pager
                // or the effects.
                DetailPreviewLayout(
                    modifier = Modifier.padding(
                        horizontal = halfGeneralPadding,
                        vertical = 0.dp
                    ),
                    questionCount = numberOfQuestions.value,
                    perQuestionTime = questionDuration.value,
                    totalTime = totalDuration.value,
                )
            }
            BottomLayout(
                modifier = Modifier.align(Alignment.BottomCenter),
                onClick = onTimerStart
            )
        }
    }
}
