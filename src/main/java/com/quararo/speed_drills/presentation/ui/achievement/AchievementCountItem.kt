/*
 * Adapts the achievement UI state into a lazy-grid item lambda that shows how many achievements
 * are completed out of the total count.
 */
package com.quararo.speed_drills.presentation.ui.achievement

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class AchievementCountItem(
    private val uiState: AchievementUiState,
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyGridItemScope) {
        // Both numbers come from the same state, e.g. 3 of 10 completed.
        AchievementCount(modifier = Modifier.fillMaxWidth(), uiState.numberOfCompleted(),uiState.achievementList.size)
    }
}
