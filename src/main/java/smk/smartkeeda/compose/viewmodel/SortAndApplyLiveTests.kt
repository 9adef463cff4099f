/*
 * Sorts layouts by ascending priority, replaces the home screen's live tests with them, then
 * passes drills to an optional callback.
 */
package smk.smartkeeda.compose.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import smk.smartkeeda.compose.ui.screens.home.SealedLiveHomeLayout
import smk.smartkeeda.domain.entities.LiveDrill

internal suspend fun sortAndApplyLiveTests(
    homeLayouts: SnapshotStateList<SealedLiveHomeLayout>,
    viewModel: HomeViewModel,
    dispatcher: ((List<LiveDrill>) -> Unit)?,
    sortedDrills: List<LiveDrill>
) {
    // Stable sort: equal priorities keep their input order.
    val sorted = homeLayouts.sortedWith(PriorityComparator())
    viewModel.homeScreenUiState.liveTests.apply {
        clear()
        addAll(sorted)
    }
    dispatcher?.invoke(sortedDrills)
}
