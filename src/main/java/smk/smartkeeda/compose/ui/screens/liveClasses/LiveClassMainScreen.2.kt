package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.SubText
import smk.smartkeeda.ui.theme.bottomNavBarHeight
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.quarterHorizontalPadding

// Lays out the top bar, the player, the cross-fading tab content and the
// overlays of the live class screen.
@Composable
private fun MainUi(
    uiState: LiveClassMainUiState,
    oneOffEvent: Flow<LiveClassOneOffEvent>,
    isSockedConnected: State<Boolean>?,
    onEvent: (LiveClassMainEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keyed on onEvent, this keeps one lambda instance across recompositions until onEvent
        // itself changes, so MainTopBar does not receive a new callback on every pass.
        MainTopBar(title = uiState.drillTitle, onNavigateUp = remember(onEvent) {
            { onEvent(LiveClassMainEvent.OnNavigateUp) }
        })
        YoutubePlayer(videoUrl = uiState.videoUrl)

        // weight(1f) gives this area whatever height is left after the top bar and the player.
        CrossFadeLayout(
            modifier = Modifier.weight(1f),
            uiState = uiState.socketInitialStatus,
            retryHandler = { },
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                // Starting at false with a target of true makes the comment section play its
                // expand animation on first composition instead of appearing at once. The unkeyed
                // remember keeps this state across recompositions, so the animation runs only once
                // each time this content enters composition.
                val commentSectionVisibleState = remember {
                    MutableTransitionState(false).apply {
                        targetState = true
                    }
                }
                // zIndex 1 keeps the tabs and banner below the comment section at zIndex 2. The
                // bottom padding (bottomNavBarHeight + quarterGeneralPadding + 2.dp) reserves that
                // strip, so tab content is not drawn under the bottom overlay.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .zIndex(1F)
                        .padding(
                            bottom = bottomNavBarHeight + quarterGeneralPadding + 2.dp
                        )
                ) {
                    // During a tab switch both the old and new tab contents stay composed: the new
                    // one expands and fades in while the old one shrinks and fades out.
                    AnimatedContent(
                        targetState = uiState.tabState,
                        label = "",
                        modifier = Modifier.fillMaxWidth(),
                        transitionSpec = {
                            (expandVertically() + fadeIn()) togetherWith shrinkVertically() + fadeOut()
                        }
                    ) { tab ->
                        when (tab) {
                            LiveClassTab.WEEKLY_PRACTICE_TEST -> WeeklyPracticeTestTabContent(
                                modifier = Modifier.fillMaxSize(),
                                uiState = uiState.weeklyPracticeTestTabUiState,
                                onEvent = { event ->
                                    onEvent(LiveClassMainEvent.OnWeeklyPracticeTest(event = event))
                                })

                            LiveClassTab.COURSE_MATERIAL -> CourseMaterialTabContent(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(horizontal = quarterHorizontalPadding),
                                uiState = uiState.courseMaterialTabUiState,
                            )

                            LiveClassTab.ASK_QUESTION -> LiveClassChatTabContent(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(horizontal = quarterHorizontalPadding),
                                uiState = uiState.liveClassChatTabUiState,
                                oneOffEvent = oneOffEvent,
                                onEvent = { event ->
                                    onEvent(LiveClassMainEvent.OnAskQuestion(event = event))
                                })
                        }
                    }

                    // The banner shows only when a socket state is supplied and it reads false;
                    // both a null state and true keep it hidden.
                    AnimatedVisibility(
                        visible = isSockedConnected?.value == false,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        SubText(
                            modifier = Modifier.fillMaxWidth(),
                            text = "Your Internet Connection Is Not Stable",
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // BottomCenter anchors the comment section to the bottom edge of the Box, inside
                // the strip the padding above leaves free.
                AnimatedVisibility(
                    visibleState = commentSectionVisibleState,
                    modifier = Modifier
                        .zIndex(2F)
                        .align(Alignment.BottomCenter),
                    enter = expandVertically(),
                    exit = shrinkVertically(),
                ) {
                    CommentSection(
                        uiState = uiState.commentSectionUiState,
                        onEvent = { event ->
                            onEvent.invoke(LiveClassMainEvent.CommentSectionEvent(event))
                        },
                        onMoodIconClicked = { },
                    )
                }
            }
        }
    }
}
