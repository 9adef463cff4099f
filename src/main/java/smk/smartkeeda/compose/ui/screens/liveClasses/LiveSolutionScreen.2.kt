package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Divider
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quararo.smartread.presentation.ui.drill.DrillEvent
import com.quararo.smartread.presentation.ui.drill.DrillUiState
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.theme.dividerColor

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SolutionScreen(
    uiState: DrillUiState,
    onEvent: (DrillEvent) -> Unit,
) {
    // The page count is a lambda, so the pager reads the current size of entireQues rather than
    // the size at first composition; an empty list gives zero pages.
    val pageState = rememberPagerState {
        uiState.entireQues.size
    }
    // Drawer and pager callbacks launch their suspend animations in this one composition-bound
    // scope.
    val scope = rememberCoroutineScope()
    val drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed)
    // solutionContent and solutionSummary share this one flag, so both read and change the same
    // value. It uses plain remember, so it survives recomposition but not a configuration change.
    val isExpand = remember {
        mutableStateOf(false)
    }
    QuesStateDrawer(
        drawerState = drawerState,
        drawerContent = {
            DrawerContent(
                modifier = Modifier.systemBarsPadding(),
                solutionList = uiState.entireQues,
                currPage = pageState.currentPage,
                onCloseDrawer = { scope.launch { animateDrawer(drawerState) } },
                onMoveToPage = { scope.launch { scrollSolution(drawerState, pageState, it) } }
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TopAppBar(
                    onEvent = onEvent
                )
                Divider(color = MaterialTheme.colors.dividerColor)

                // weight(1F) gives the content all height left after the app bar, divider and
                // summary, keeping the summary at the bottom.
                Box(
                    modifier = Modifier.weight(1F),
                    contentAlignment = Alignment.TopStart,
                ) {
                    CrossFadeLayout(
                        modifier = Modifier.fillMaxSize(),
                        status = uiState.mainStatus,
                        onRetry = { onEvent(DrillEvent.LoadSolution(null)) }
                    ) {
                        solutionContent(
                            status = it,
                            pageState = pageState,
                            isExpand = isExpand,
                            scope = scope,
                            drawerState = drawerState,
                            uiState = uiState
                        )
                    }
                }

                // The summary appears only once mainStatus is Success, so it never shows over a
                // loading or failed state.
                AnimatedVisibility(
                    visible = uiState.mainStatus is Status.Success,
                    enter = expandVertically(),
                    exit = shrinkVertically()
                ) {
                    solutionSummary(pageState, uiState, scope, isExpand)
                }
            }
        }
    )
}
