package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import smk.smartkeeda.ui.util.isTablet

// Middle section of the quiz screen: the top bar for the current question and the pager of
// sections, which is kept in step with the current section index.
@Composable
internal fun MidComponent(
    modifier: Modifier = Modifier,
    uiState: DescriptiveQuizUiState,
    pagerState: PagerState,
    onEvent: (DescriptiveQuizUiEvent) -> Unit
) {

    // Read here because a composition local cannot be read inside the effect's coroutine.
    val focusManager = LocalFocusManager.current

    // Scrolls only when the pager disagrees with the state, so a page change the pager itself
    // reported back does not trigger a second scroll to the same page.
    LaunchedEffect(uiState.currentSectionIndex) {
        if (pagerState.currentPage != uiState.currentSectionIndex) {
            pagerState.scrollToPage(uiState.currentSectionIndex)
        }
    }

    // Keyed on the pager state, so collection starts once per pager; snapshotFlow emits the
    // current page at start and again on each change.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect(
            midComponentCollector(
                focusManager,
                onEvent,
                pagerState
            )
        )
    }

    Column(modifier = modifier.fillMaxSize(), horizontalAlignment = Alignment.Start) {

        // The remembered lambdas keep the same instance while onEvent is unchanged, so the top bar
        // is not recomposed for a new callback; maxScore falls back to 0.0 when there is no
        // current question.
        if (isTablet()) {
            TabletQuizDetailTopBar(
                currentSection = uiState.currentSectionIndex,
                sections = uiState.availableSection,
                isMarked = uiState.isCurrentQuesMarked(),
                maxScore = uiState.currentQuestion()?.maxScore ?: 0.0,
                onToggleMark = remember(onEvent) { {onEvent(DescriptiveQuizUiEvent.ToggleMark)} },
                onSectionSelected = remember(onEvent) {{ onEvent(DescriptiveQuizUiEvent.OnSectionSelected(it)) }}
            )
        }
        else {
            QuizDetailTopBar(
                currentSection = uiState.currentSectionIndex,
                sections = uiState.availableSection,
                isMarked = uiState.isCurrentQuesMarked(),
                maxScore = uiState.currentQuestion()?.maxScore ?: 0.0,
                onToggleMark = remember(onEvent) { {onEvent(DescriptiveQuizUiEvent.ToggleMark)} },
                onSectionSelected = remember(onEvent) {{ onEvent(DescriptiveQuizUiEvent.OnSectionSelected(it)) }}
            )
        }

        // weight(1F) gives the pager the height left below the top bar; the snap spring settles
        // without bouncing.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1F),
            flingBehavior = PagerDefaults.flingBehavior(
                state = pagerState,
                snapAnimationSpec = spring(
                    dampingRatio = Spring.DampingRatioNoBouncy,
                    stiffness = Spring.StiffnessMedium
                )
            )
        ) { page ->

            val section = uiState.currentSection(page) ?: return@HorizontalPager

                // Switches the page content depending on whether the section id is numeric
                Crossfade(targetState = section.id.toIntOrNull() != null) {
                    midComponentPageContent(uiState, section, onEvent, page)
                }

        }

    }
}
