/*
 * Draws a rounded card that shows how many chapters are selected out of five and controls a modal
 * bottom sheet. Tapping the card launches show on the sheet state in the given coroutine scope,
 * the cross button launches hide, and the delete button sends OnClearSelectedChapter through
 * onEvent rather than changing state itself. Pointer input on the card is also routed to a
 * SheetDragHandler built from the same scope and sheet state.
 */
package com.quararo.speed_drills.presentation.ui.drills.marathon_drill.chapter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.quararo.speed_drills.R
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.MarathonEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding

/**
 * The AnimatedVisibilityScope receiver means this can only be called inside an animated visibility
 * content block, and the caller's scope is needed because the sheet's show and hide are suspend
 * calls that cannot run directly in click callbacks.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
private fun AnimatedVisibilityScope.ChapterSelectionBar(
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    uiState: MarathonChapterUiState,
    onEvent: (MarathonEvent) -> Unit,
) {
    // Keyed on scope and sheetState, so a new handler is built only when one of them changes, not
    // on every recomposition.
    val sheetHandler = remember(scope, sheetState) { SheetDragHandler(scope, sheetState) }
    // Modifier order matters: the first padding sits outside the clip and background, so it acts
    // as a margin, while the last padding is inside the clickable area, so taps on the inner
    // spacing still open the sheet.
    Column(
        modifier = Modifier
            .padding(halfGeneralPadding)
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colors.surface)
            .pointerInput(Unit, sheetHandler)
            .clickable {
                scope.launch { sheetState.show() }
            }
            .padding(
                start = generalPadding,
                top = halfGeneralPadding + halfGeneralPadding,
                end = generalPadding,
                bottom = halfGeneralPadding + halfGeneralPadding,
            ),
        verticalArrangement = Arrangement.spacedBy(
            space = halfGeneralPadding, alignment = Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.End
    ) {
        Row(
            modifier = Modifier
                .zIndex(2f)
                .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the label the width left after the two 24 dp buttons and the spacer;
            // with three chapters selected it reads "3/5  Chapter Selected", the 5 being fixed in
            // the string.
            Text(
                modifier = Modifier.weight(1f),
                text = "${uiState.selectedChapters.size}/5  Chapter Selected",
                style = MaterialTheme.typography.h6
            )
            // Nested inside the clickable card, this button handles its own tap, so pressing it
            // hides the sheet instead of opening it.
            IconButton(
                modifier = Modifier.size(24.dp),
                onClick = {
                    scope.launch {
                        sheetState.hide()
                    }
                }
            ) {
                Icon(
                    painterResource(R.drawable.ic_cross_circle),
                    contentDescription = null
                )
            }
            Spacer(modifier = Modifier.width(generalPadding))
            // Clearing is left to whoever handles the event, and the label only shows the new
            // count once uiState changes.
            IconButton(
                modifier = Modifier.size(24.dp),
                onClick = {
                    onEvent(MarathonEvent.OnClearSelectedChapter)
                }
            ) {
                Icon(
                    painterResource(R.drawable.ic_delete_image),
                    contentDescription = null
                )
            }
        }
    }
}
