/*
 * Replaces the slider list passed in at construction with the given slides, the same swap as the
 * pop-up slider but without preloading images.
 */
package smk.smartkeeda.compose.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import smk.smartkeeda.compose.data.response.home.SliderModel

internal class SliderUpdater(
    private val listHomeSliderMain: SnapshotStateList<SliderModel>
) {
    suspend fun update(list: List<SliderModel>) {
        listHomeSliderMain.clear()
        listHomeSliderMain.addAll(list)
    }
}
