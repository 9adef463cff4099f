package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.ExperimentalTime

import smk.smartkeeda.compose.ui.component.FixedCurvedTabLayout
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

// Lays out the duration heading, the tab row and a pager whose pages each show a time picker.
@ExperimentalTime
@Composable
private fun ChoseTimeLayout(
    questionDurationState: MutableLongState,
    numberOfQuestionsState: MutableIntState,
    pagerState: PagerState = rememberPagerState {
        // Two pages, one per tab title; the index checks below only handle pages 0 and 1.
        2
    }
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = halfGeneralPadding),
            text = "⏰ Set Duration",
            color = secondaryTextColor,
            style = MaterialTheme.typography.h4
        )
        // Title order must match page order: index 0 edits the per-question time, index 1 edits
        // the total.
        FixedCurvedTabLayout(
            titles = listOf("Time Per Question", "Total Time"),
            pagerState = pagerState,
            backgroundColor = Color(196, 194, 194),
            nonSelectedTabColor = Color(78, 78, 78),
            selectedTabColor = Color.White,
            selectedTabContainerColor = timerButtonGreen,
            parentShape = RoundedCornerShape(24),
            tabShape = RoundedCornerShape(22),
            whiteSpaceBetweenTab = 3.dp
        )
        // With one page kept beyond the viewport and only two pages, both pages stay composed, so
        // each keeps its remembered values while the other is shown.
        HorizontalPager(
            modifier = Modifier,
            state = pagerState,
            beyondViewportPageCount = 1,
            verticalAlignment = Alignment.Top,
        ) { index ->
            val isSelected = index == pagerState.currentPage
            // A page's index never changes, so the title is worked out once per page.
            val title = remember {
                when (index) {
                    0 -> "Set time limit per question"
                    1 -> "Set overall time limit for all questions"
                    else -> ""
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = quarterGeneralPadding
                    )
                    .padding(
                        horizontal = halfGeneralPadding
                    ),
                verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    color = secondaryTextColor,
                    style = MaterialTheme.typography.body1
                )
                if (isSelected) {
                    // The selected page is also keyed on the question count, because the total
                    // shown on page 1 depends on it.
                    val duration = remember(
                        questionDurationState.longValue,
                        numberOfQuestionsState.intValue
                    ) {
                        when (index) {
                            0 -> {
                                questionDurationState.longValue.milliseconds
                            }

                            1 -> {
                                // Only the per-question time is stored, so the total is derived:
                                // 30000 ms × 20 questions = 600000 ms, shown as 10 min.
                                questionDurationState.longValue.milliseconds *
                                        numberOfQuestionsState.intValue
                            }

                            else -> {
                                100L.milliseconds
                            }
                        }
                    }
                    // Picker values become milliseconds: 0 h 2 min 30 s = 150 s = 150000 ms.
                    val onTimeChanged: (Int, Int, Int) -> Unit = remember(
                        index,
                        questionDurationState,
                        numberOfQuestionsState
                    ) {
                        { hours: Int, minutes: Int, seconds: Int ->
                            val time = ((hours * 60 * 60) + (minutes * 60) + (seconds)) * 1000L
                            if (index == 0) {
                                questionDurationState.longValue = time
                            } else {
                                // A total entered on page 1 is stored as a per-question share,
                                // using integer division. 601000 ms over 7 questions stores 85857
                                // ms, which reads back as a 600999 ms total.
                                questionDurationState.longValue =
                                    (time / numberOfQuestionsState.intValue)
                            }
                        }
                    }
                    // Milliseconds are dropped when the time is split, so a 600999 ms total shows
                    // as 10 min 0 s, not the 10 min 1 s that was entered.
                    duration.toComponents { hours, minutes, seconds, _ ->
                        FullTimePicker(
                            modifier = Modifier,
                            hours = hours.toInt(),
                            minutes = minutes,
                            seconds = seconds,
                            onTimeChange = onTimeChanged
                        )
                    }
                } else {
                    // Pages that are not selected only re-read the duration when the per-question value changes
                    val duration = remember(
                        questionDurationState.longValue
                    ) {
                        when (index) {
                            0 -> {
                                questionDurationState.longValue.milliseconds
                            }

                            1 -> {
                                questionDurationState.longValue.milliseconds *
                                        numberOfQuestionsState.intValue
                            }

                            else -> {
                                100L.milliseconds
                            }
                        }
                    }
                    val onTimeChanged: (Int, Int, Int) -> Unit = remember(
                        index,
                        questionDurationState,
                        numberOfQuestionsState
                    ) {
                        { hours: Int, minutes: Int, seconds: Int ->
                            if (index == 0) {
                                questionDurationState.longValue =
                                    ((hours * 60 * 60) + (minutes * 60) + (seconds)) * 1000L
                            } else {
                                // This uses the same integer-division share as the selected page,
                                // so both pages store the same per-question value.
                                questionDurationState.longValue =
                                    ((hours * 60 * 60) + (minutes * 60) + (seconds)) * 1000L / numberOfQuestionsState.intValue
                            }
                        }
                    }
                    duration.toComponents { hours, minutes, seconds, _ ->
                        FullTimePicker(
                            modifier = Modifier,
                            hours = hours.toInt(),
                            minutes = minutes,
                            seconds = seconds,
                            onTimeChange = onTimeChanged
                        )
                    }
                }
            }
        }
    }
}
