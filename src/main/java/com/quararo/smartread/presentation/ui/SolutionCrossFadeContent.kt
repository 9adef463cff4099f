/*
 * Lays out the solution screen's middle area. Content stacks MidContent, filling the box, with a
 * floating pallet button pinned to the bottom end, so the button sits over the pages. The pager
 * state and summary expansion state passed in here go to MidContent, and the scope and drawer
 * state go to the button.
 */
package com.quararo.smartread.presentation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quararo.smartread.presentation.ui.drill.DrillUiState

import kotlinx.coroutines.CoroutineScope

import smk.smartkeeda.ui.component.PalletFloatingActionButton

internal class SolutionCrossFadeContent(
    private val uiState: DrillUiState,
    private val pagerState: PagerState,
    private val summaryExpandState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
) {
    @Composable
    fun BoxScope.Content() {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            MidContent(
                modifier = Modifier
                    .fillMaxSize(),
                state = uiState,
                pagerState = pagerState,
                summaryExpandState = summaryExpandState
            )
            // Declared after MidContent so it is drawn on top, and it is aligned through the
            // enclosing Box's scope.
            PalletFloatingActionButton(
                modifier = Modifier.align(Alignment.BottomEnd),
                scope = scope,
                drawerState = drawerState
            )

        }
    }
}
