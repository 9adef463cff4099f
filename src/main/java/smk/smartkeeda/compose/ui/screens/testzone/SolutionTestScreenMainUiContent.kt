/*
 * Lays out the solution-review screen of a test as one full-screen Compose column. From top to
 * bottom it holds a header with a back button and a timer, two bars for section, marks, bookmark
 * and doubt, the question pager in the leftover height, and a footer with previous and next
 * controls. The class only holds state, callbacks and scopes handed in by its caller, and it reads
 * the state inside lambdas. User actions go out through the actions interface. Page moves go
 * through package-level navigation functions, which pick a page index and hand it back to scroll
 * the pager.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.CustomIconButton
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.compose.ui.theme.appName
import smk.smartkeeda.compose.ui.theme.generalSearchBarHeight
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel
import smk.smartkeeda.ui.theme.colorThemeBlueGrey

/**
 * Holds everything Content needs, and none of it is created here. The view model, pager state,
 * scope and drawer state are passed on to child composables, so their owner must keep them alive
 * as long as this screen is shown.
 */
internal class SolutionTestScreenMainUiContent(
    private val uiState: SolutionTestScreenUiState,
    private val actions: TestZoneSolutionScreenInterface,
    private val viewModel: TestZoneViewModel,
    private val horizontalPagerState: PagerState,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val context: Context
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header row has the fixed search-bar height. The back button is pinned to the
            // start edge and the timer sits centred over the same box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(generalSearchBarHeight),
                contentAlignment = Alignment.TopStart
            ) {
                CustomIconButton(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = legacyGeneralPadding),
                    painter = painterResource(id = R.drawable.ic_arrow_left),
                    iconSize = 30.dp,
                    shape = RectangleShape
                ) {
                    // Leaves the screen through the caller's callback, so this class never touches
                    // navigation itself.
                    actions.callBack()
                }

                // When showTimer is true, the running count is shown, for example a time of 42
                // gives "42 Sec". Otherwise the stored spendTimeInSeconds of the current question
                // is shown. The state values are read when TimerLayout calls the lambda, not when
                // Content builds it.
                TimerLayout(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .wrapContentWidth()
                        .fillMaxHeight(),
                    timeText = {
                        if (uiState.showTimer.value) {
                            "${uiState.time.value} Sec"
                        } else {
                            "${uiState.currentQuestion.value.spendTimeInSeconds} Sec"
                        }
                    }
                )
            }

            ElevationLayout(isTop = false)
            // Section index and marks are passed as lambdas over the current question and section
            // state. A section picked in the bar goes straight to actions.setSection, which is
            // expected to update that state.
            TopBar1(
                menuItems = uiState.menuItems,
                currentSectionIndex = { uiState.currentSectionPosition.value },
                positiveMark = { uiState.currentQuestion.value.positiveMark },
                negativeMark = { uiState.currentQuestion.value.negativeMark }
            ) {
                actions.setSection(it)
            }
            // Bookmark and doubt toggles are forwarded unchanged to the actions interface, while
            // the view model is handed over for the bar's own reads.
            TopBar2(
                viewModel = viewModel,
                bookmark = {
                    actions.bookmark(it)
                },
                doubt = {
                    actions.doubt(it)
                }
            )

            ElevationLayout(isTop = false)

            // weight(1f) makes the Column measure the pager after the unweighted header, bars and
            // footer. The pager then gets exactly the height left over and does not push the
            // footer off screen.
            QuestionViewMid(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                horizontalPagerState = horizontalPagerState,
                viewModel = viewModel,
                scope = scope,
                drawerState = drawerState
            )

            ElevationLayout(isTop = true)
            // The footer has a fixed topBarHeight. Its content is three rows: previous, logo and
            // next.
            Box(
                modifier = Modifier.height(topBarHeight),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The previous and next rows both take weight(1f). After the logo row takes
                    // its own width, each gets half of what is left, so both tap targets are the
                    // same size.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .clickable {
                                // The whole half-row is clickable, not just the arrow or label.
                                onPreviousPage(uiState, scope, context, horizontalPagerState)
                            },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_left),
                            contentDescription = null,
                            tint = MaterialTheme.colors.onBackground
                        )

                        // The label fills the rest of its half at 48dp tall. wrapContentSize keeps
                        // the text beside the arrow, at the start, inside that larger area.
                        Text(
                            text = stringResource(R.string.prev),
                            modifier = Modifier
                                .padding(start = 6.dp)
                                .fillMaxWidth()
                                .weight(1f)
                                .height(48.dp)
                                .wrapContentSize(Alignment.CenterStart),
                            color = MaterialTheme.colors.colorThemeBlueGrey,
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.h5
                        )
                    }
                    // The centre branding row has no weight, so it sizes to its icon and text plus
                    // 10dp of padding on each side.
                    Row(
                        modifier = Modifier.padding(horizontal = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        CustomIconButton(
                            painter = painterResource(id = R.drawable.ic_app_logo),
                            size = 30.dp,
                            iconSize = 25.dp
                        )
                        Text(
                            text = "QuizNest",
                            style = MaterialTheme.typography.appName.copy(fontSize = 16.sp)
                        )
                    }
                    // Mirrors the previous row, with the label first and the arrow last, and its
                    // text kept at the end edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .clickable {
                                onNextPage(uiState, scope, context, horizontalPagerState)
                            },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = stringResource(R.string.next),
                            modifier = Modifier
                                .padding(end = 6.dp)
                                .fillMaxWidth()
                                .weight(1f)
                                .height(48.dp)
                                .wrapContentSize(Alignment.CenterEnd),
                            color = MaterialTheme.colors.colorThemeBlueGrey,
                            textAlign = TextAlign.End,
                            style = MaterialTheme.typography.h5
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_right),
                            contentDescription = null,
                            tint = MaterialTheme.colors.onBackground
                        )
                    }
                }
            }
        }
    }

    // Moves the pager to the page picked by the shared navigation logic.
    private fun onPreviousPage(
        uiState: SolutionTestScreenUiState,
        scope: CoroutineScope,
        context: Context,
        horizontalPagerState: PagerState
    ) {
        // Fully qualified so the call goes to the package-level function of the same name, not to
        // this private member. That function decides the target page from uiState and passes the
        // chosen index to the lambda.
        return smk.smartkeeda.compose.ui.screens.testzone.onPreviousPage(uiState, scope, context) {
            scope.launch {
                // scrollToPage is a suspend function, so it runs in a coroutine in the given
                // scope. It jumps to the page without animation.
                horizontalPagerState.scrollToPage(it)
            }
        }
    }

    /**
     * Same as the previous-page handler, but it asks the shared logic for the next page, and the
     * index it returns is scrolled to in the same way.
     */
    private fun onNextPage(
        uiState: SolutionTestScreenUiState,
        scope: CoroutineScope,
        context: Context,
        horizontalPagerState: PagerState
    ) {
        return smk.smartkeeda.compose.ui.screens.testzone.onNextPage(uiState, scope, context) {
            scope.launch {
                horizontalPagerState.scrollToPage(it)
            }
        }
    }
}
