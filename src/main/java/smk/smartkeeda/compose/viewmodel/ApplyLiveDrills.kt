/*
 * Replaces the home screen's live test layouts in their given order, then passes the drills to an
 * optional callback.
 */
package smk.smartkeeda.compose.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import smk.smartkeeda.compose.ui.screens.home.SealedLiveHomeLayout
import smk.smartkeeda.domain.entities.LiveDrill

internal suspend fun applyLiveDrills(
    viewModel: HomeViewModel,
    dispatcher: ((List<LiveDrill>) -> Unit)?,
    sortedDrills: List<LiveDrill>,
    homeLayouts: SnapshotStateList<SealedLiveHomeLayout>
) {
    viewModel.homeScreenUiState.liveTests.apply {
        clear()
        addAll(homeLayouts)
    }
    // When dispatcher is null, nothing is called.
    dispatcher?.invoke(sortedDrills)
}
