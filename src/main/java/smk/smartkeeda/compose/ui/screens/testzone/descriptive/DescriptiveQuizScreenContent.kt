/*
 * Builds the descriptive quiz screen as a modal drawer around a column holding a top bar, a
 * weighted pager area and a bottom action bar. Every button except the floating one becomes a
 * DescriptiveQuizUiEvent passed to onEvent. The floating button opens the drawer on the supplied
 * coroutine scope. The bottom bar writes its placed height into bottomHeight, and the pager area
 * reads it as a bottom inset, so the two share that state across layout passes.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.ModalDrawer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AutoMode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.svg.toDp
import smk.smartkeeda.ui.theme.bluePrimary

/**
 * All inputs come from the constructor, and uiState is fixed for an instance, so newer quiz state
 * is shown only by building a new instance with it.
 */
internal class DescriptiveQuizScreenContent(
    private val uiState: DescriptiveQuizUiState,
    private val onEvent: (DescriptiveQuizUiEvent) -> Unit,
    private val bottomHeight: MutableIntState,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
) {
    /**
     * Marked as an operator so a caller can draw the screen by calling the instance like a
     * composable function.
     */
    @Composable
    operator fun invoke() {
        // The drawer content is given the same scope, pagerState and drawerState as the body, so
        // both sides work on one pager and one drawer.
        ModalDrawer(
            drawerContent = {
                DescriptiveModalDrawerContent(
                    uiState = uiState,
                    scope = scope,
                    pagerState = pagerState,
                    drawerState = drawerState
                )
            },
            modifier = Modifier.fillMaxWidth(),
            drawerState = drawerState,
            drawerShape = RectangleShape,
            content = { Body() }
        )
    }

    @Composable
    private fun Body() {
        // Forces left-to-right layout for the whole body whatever the device locale, so Start and
        // BottomEnd below always resolve to the left and right edges.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // The back arrow sends OnPauseClick rather than leaving the screen directly, and
                // the action button sends OnSubmitClick.
                TopComponent(
                    uiState.totalTime,
                    onBackClick = { onEvent(DescriptiveQuizUiEvent.OnPauseClick) },
                    onActionClick = { onEvent(DescriptiveQuizUiEvent.OnSubmitClick) }
                )

                // weight(1f) gives this box all the height left after the top and bottom bars are
                // measured.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart,
                ) {

                    // Reads bottomHeight, which is written only after the bottom bar is placed, so
                    // the first frame uses whatever starting value the caller supplied.
                    MidComponent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .consumeWindowInsets(PaddingValues(bottom = bottomHeight.intValue.dp)),
                        uiState = uiState,
                        pagerState = pagerState,
                        onEvent = onEvent
                    )

                    // Drawn after MidComponent, so it is layered over the pager at the box's
                    // bottom end; open() suspends, which is why it runs inside scope.launch.
                    FloatingActionButton(
                        onClick = { scope.launch { drawerState.open() } },
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(legacyGeneralPadding),
                        backgroundColor = bluePrimary,
                        contentColor = Color.White,
                    ) {
                        Icon(Icons.Rounded.AutoMode, null)
                    }
                }

                // The mark buttons are hidden only when the current section id parses as an Int
                // (an optional group not chosen yet); any non-numeric id shows them.
                BottomComponent(
                    modifier = Modifier.onPlaced {
                        // Runs on every placement of the bottom bar; because bottomHeight is
                        // observable state, a changed height causes MidComponent to recompose with
                        // the new inset.
                        bottomHeight.intValue = it.size.height.toDp()
                    },
                    isLastQues = { uiState.isLastQues() },
                    onMarkAndNextClick = { onEvent(DescriptiveQuizUiEvent.OnMarkClick) },
                    onClearClick = { onEvent(DescriptiveQuizUiEvent.OnClearClick) },
                    onSaveClick = { onEvent(DescriptiveQuizUiEvent.OnNextClick) },
                    hideMarkButtons = uiState.currentSection().id.toIntOrNull() != null
                )
            }
        }
    }
}
