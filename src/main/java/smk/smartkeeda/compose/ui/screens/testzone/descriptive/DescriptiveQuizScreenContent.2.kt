package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.material.ModalDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps the quiz body in a drawer. Drawer and body get the same drawerState, pagerState and scope,
 * so a choice made in the drawer can move the pager and close the drawer, and the body can open
 * it.
 */
class DescriptiveQuizScreenContent(
    private val drawerState: DrawerState,
    private val uiState: DescriptiveQuizUiState,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val onEvent: (DescriptiveQuizUiEvent) -> Unit,
    private val bottomHeight: MutableIntState
) {
    @Composable
    fun Content() {
        androidx.compose.material.ModalDrawer(
            drawerContent = {
                DescriptiveQuizDrawerContent(
                    uiState = uiState,
                    scope = scope,
                    pagerState = pagerState,
                    drawerState = drawerState
                )
            },
            modifier = Modifier.fillMaxWidth(),
            drawerState = drawerState,
            drawerShape = RectangleShape,
            content = {
                DescriptiveQuizBodyContent(
                    uiState = uiState,
                    onEvent = onEvent,
                    bottomHeight = bottomHeight,
                    pagerState = pagerState,
                    scope = scope,
                    drawerState = drawerState
                )
            }
        )
    }
}
