/*
 * Builds the main body of the course lecture screen as a composable function object that a caller
 * can pass wherever content taking PaddingValues is expected. A course info header sits on top,
 * and its PDF button only flips the shared pdfSheetStatus flag. Below it, a weighted area holds a
 * tab row and a HorizontalPager that share one pagerState, so the chips and the pages use the same
 * current-page state. While the live room status is Success, a chat tab and a floating button both
 * work through chatScaffoldState, and the button also shows the unread count from unreadMessage.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.LegacyElevationLayout
import smk.smartkeeda.ui.theme.cardBorderColor
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newColorSurfaceColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * The constructor fixes every value, including the uiState snapshot, so a changed state shows only
 * when a new instance is built and invoked.
 */
internal class LectureLayoutMainContent(
    private val uiState: CourseLectureUiState,
    private val pdfSheetStatus: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val chatScaffoldState: BottomSheetScaffoldState,
    private val pagerState: PagerState,
    private val activity: Activity?,
    private val onEvent: (CourseLectureUiEvent) -> Unit,
    private val context: Context,
    private val unreadMessage: MutableIntState
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The PDF click only sets the flag to true, and nothing in this class sets it back to
            // false.
            CourseInfoSection(
                modifier = Modifier,
                detail = uiState.currentClassDetail,
                importantFor = uiState.importantFor,
                onPdfClick = {
                    pdfSheetStatus.value = true
                }
            )
            // weight(1f) gives this Box whatever column height is left after the info section.
            // Without it, the inner pager would have no bounded height to fill.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // Box draws its children in order, so this elevation layer is drawn first and
                // everything after it sits on top.
                LegacyElevationLayout()
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The row is fixed at 32.dp high, so every chip and extra tab must fit that
                    // height.
                    LazyRow(
                        modifier = Modifier
                            .padding(top = halfGeneralPadding)
                            .height(32.dp),
                        contentPadding = PaddingValues(horizontal = halfGeneralPadding),
                        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A new IndexedFilterChip is built for every tab and invoked with the
                        // LazyItemScope receiver and the item index. It gets the whole tab list
                        // and pagerState rather than the single classTab.
                        itemsIndexed(uiState.classTabs) { index, classTab ->
                            IndexedFilterChip(
                                items = uiState.classTabs,
                                pagerState = pagerState,
                                scope = scope
                            )(this, index)
                        }
                        // Live chat tab only while the live room is connected
                        if (uiState.hmsRoomStatus == Status.Success) {
                            // This tab is added after all class tabs, so it always follows the
                            // last chip.
                            item {
                                // with makes the new ChatToggleItem the receiver, so invoke()
                                // renders that object's content inside this lazy item.
                                with(ChatToggleItem(
                                    chatScaffoldState = chatScaffoldState,
                                    scope = scope
                                )) { invoke() }
                            }
                        }
                        // Schedule tab only for purchased courses that have a schedule
                        if (uiState.schedule.isNotEmpty() && uiState.isBuy) {
                            // This is added after the chat tab when both conditions hold, and it
                            // receives the activity and the full uiState.
                            item {
                                with(ScheduleLinkItem(
                                    activity = activity,
                                    uiState = uiState
                                )) { invoke() }
                            }
                        }
                    }
                    Divider(
                        modifier = Modifier
                            .padding(top = quarterGeneralPadding),
                        color = MaterialTheme.colors.cardBorderColor
                    )
                    // The pager uses the same pagerState as the chips, so its page count and
                    // current page come from that shared state. weight(1f) lets it fill the height
                    // left under the divider.
                    HorizontalPager(
                        state = pagerState,
                        userScrollEnabled = true,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.Companion.weight(1f),
                    ) { page ->
                        HorizontalPagerPageContent(
                            uiState = uiState,
                            onEvent = onEvent,
                            context = context,
                            scope = scope,
                            pagerState = pagerState
                        )(this, page)
                    }
                }
                // The button uses the same live room condition as the chat tab. Because it is the
                // last child of the Box, it is drawn over the pager at the bottom end.
                if (uiState.hmsRoomStatus is Status.Success) {
                    FloatingActionButton(
                        onClick = {
                            scope.launch {
                                // expand() is a suspending call, so it is launched in the given
                                // scope because the onClick callback cannot suspend.
                                chatScaffoldState.bottomSheetState.expand()
                            }
                        },
                        modifier = Modifier
                            .padding(generalPadding)
                            .align(Alignment.BottomEnd)
                            .align(Alignment.BottomEnd),
                        backgroundColor = MaterialTheme.colors.newColorSurfaceColor,
                        contentColor = colorThemeRed,
                        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 4.dp)
                    ) {
                        // The badge is passed the MutableIntState itself, so the count it reads
                        // comes straight from that shared state.
                        UnreadBadgedBoxContent(unreadMessage = unreadMessage)()
                    }
                }
            }
        }
    }
}
