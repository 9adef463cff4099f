/*
 * Adapts a list into the index-based content lambda used by lazy-grid items. It renders each entry
 * as an achievement cell. Tapping a cell writes into two MutableState holders that the caller
 * owns, which records the achievement and opens a sheet.
 */
package com.quararo.speed_drills.presentation.ui.achievement

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.quararo.speed_drills.domain.entities.Achievement

internal class AchievementGridItemContent(
    private val items: List<*>,
    private val thisColumn: ColumnScope,
    private val selectedItem: MutableState<Achievement?>,
    private val sheetState: MutableState<Boolean>,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyGridItemScope,
        index: Int,
    ) {
        // The list is untyped, so any entry that is not an Achievement throws ClassCastException
        // here.
        val achievement = items[index] as Achievement
        AchievementItems(
            modifier = with(thisColumn) { Modifier.weight(1f) },
            achievement = achievement,
            onAchievementClick = remember(achievement) {
                {
                    // The selection is set before the sheet opens, so the sheet already has the
                    // tapped item when it appears.
                    selectedItem.value = achievement
                    sheetState.value = true
                }
            }

        )
    }
}
