/*
 * Builds the solution screen's drawer layout as a composable lambda object, with the question
 * drawer sliding over the main column content. Both slots get the same uiState, pagerState and
 * drawerState, so each one reads one shared pager and drawer. The doubt flag, event callback and
 * bottom sheet state go only to the main content.
 */
package com.quararo.speed_drills.presentation.ui.solution

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.quararo.speed_drills.presentation.ui.drills.solo_drill.QuesStateDrawer
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class SolutionDetailsMainContentDrawer(
    private val drawerState: DrawerState,
    private val draggingHtmlItemDelegate: State<MutableState<Boolean>>,
    private val uiState: SolutionUiState,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val thisColumn: ColumnScope,
    private val raiseDoubtSheet: MutableState<Boolean>,
    private val event: (SolutionUiEvent) -> Unit,
    private val sheetState: ModalBottomSheetState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        QuesStateDrawer(
            drawerState = drawerState,
            gesturesEnabled = !draggingHtmlItemDelegate.value.value,
            drawerContent = QuestionDrawerContent(uiState, scope, drawerState, pagerState),
            content = MainColumnContent(thisColumn, uiState, pagerState, raiseDoubtSheet, event, sheetState, drawerState),
        )
    }
}
