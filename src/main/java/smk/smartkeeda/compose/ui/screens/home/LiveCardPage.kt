/*
 * Draws one pager page from a list of live home items. It picks a card composable based on the
 * item's variant and sends card clicks to the shared actions interface. Every card writes its
 * measured size into one pageSize state, so whichever page measured last sets the value.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.customShadow
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.smartcourse.presentation.ui.courseSelection.SCLiveClassCard

/**
 * Holds the page list, the click handler and the size state for all pages. Each page is drawn by
 * calling this object with an index.
 */
internal class LiveCardPage(
    private val items: List<SealedLiveHomeLayout>,
    private val actions: HomeScreenInterface,
    private val pageSize: MutableState<IntSize>
) {

    @Composable
    operator fun invoke(scope: PagerScope, index: Int) {
        // The index must lie within items, or the list lookup throws. The item's variant decides
        // which card is shown.
        when (val model = items[index]) {
            is SealedLiveHomeLayout.Course -> SCLiveClassCard(
                modifier = Modifier
                    .padding(horizontal = legacyGeneralPadding)
                    .customShadow(),
                shape = MaterialTheme.shapes.large,
                contentPadding = PaddingValues(legacyGeneralPadding),
                onSizeChanged = { pageSize.value = it },
                item = model.course,
                onClick = { actions.onCourseClick(model.course) }
            )
            is SealedLiveHomeLayout.DescTest -> DescTestLayout(item = model.descTest, onSizeChanged = { pageSize.value = it }) {
                // Description-test clicks send no item data, unlike course and drill clicks.
                actions.onDescTestClick()
            }
            is SealedLiveHomeLayout.Drill -> CardLiveDrill(drill = model.liveDrill, onSizeChanged = { pageSize.value = it } ,onClick = { actions.onLiveDrillClick(model.liveDrill) })
            is SealedLiveHomeLayout.Test -> LiveTestLayout(model = model.liveTest, onSizeChanged = { pageSize.value = it }) {
                actions.onLiveTestClick()
            }
        }
    }
}
