package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import smk.smartkeeda.R
import smk.smartkeeda.ui.theme.topBarHeight

private val TimerDarkBackground = Color(0xFF111827)

// Portrait layout of the timer screen: top bar, timer list and bottom section stacked inside a dark box.
@Composable
private fun PortraitLayout(
    topBarVisible: State<Boolean>,
    onEvent: (TimerScreenEvent) -> Unit,
    listState: LazyListState,
    uiState: TimerScreenUiState,
    showConfirm: MutableState<Boolean>,
    timerDialog: MutableState<Boolean>
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(TimerDarkBackground)
    ) {
        // A zIndex of 4, above the list's 2, keeps the top bar drawn over scrolled content.
        TopBar(
            Modifier
                .zIndex(4f),
            topBarVisible.value,
            {
                onEvent(TimerScreenEvent.NavigateUp)
            },
            {
                onEvent(TimerScreenEvent.SetTimer)
            },
            {
                onEvent(TimerScreenEvent.GiveFeedback)
            }
        )

        // The top padding starts the first item below the top bar. The 130dp bottom content
        // padding lets the last rows scroll up past the bottom section, which is drawn over the
        // list in the same box.
        LazyColumn(
            modifier = Modifier
                .padding(top = topBarHeight)
                .zIndex(2f),
            state = listState,
            contentPadding = PaddingValues(bottom = 130.dp)
        ) {
            item {
                headerContent(
                    uiState = uiState,
                    showConfirm = showConfirm,
                    onEvent = onEvent
                )
            }
            item {
                SectionDivider(
                    title = "Insights"
                )
            }
            // With no per-question times, the list stops here, so only the header and the
            // "Insights" divider are shown; the spacer, column headings and rows are skipped.
            if (uiState.timeSpentPerQuestionSoFar.isEmpty()) return@LazyColumn

            item {
                SpacerHeight(32.dp)
            }

            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextGeneral(text = "Q No.")
                    SpacerWidth()
                    // A fixed 200dp width on one ellipsized line keeps the heading row from
                    // wrapping.
                    TextSmall(
                        modifier = Modifier.width(200.dp),
                        text = stringResource(R.string.analysis_shows),
                        maxLines = 1,
                        overflowEllipsis = true
                    )
                }
            }

            // Each entry becomes its own lazy item, in list order.
            uiState.timeSpentPerQuestionSoFar.map { timerItemData ->
                item {
                    timerItemContent(
                        modifier = Modifier.animateItem(),
                        timerItemData = timerItemData,
                        uiState = uiState
                    )
                }
            }
        }

        // Shares zIndex 4 with the top bar so it stays above the list.
        BottomLayout(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .zIndex(4f),
            uiState = uiState,
            timerDialog = timerDialog,
            uiEvent = onEvent
        )
    }
}
