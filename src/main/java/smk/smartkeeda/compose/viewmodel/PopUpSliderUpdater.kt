/*
 * Starts a Glide preload for each slider image URL, then replaces the shared slider list with the
 * given slides.
 */
package smk.smartkeeda.compose.viewmodel

import android.content.Context
import android.util.Log
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.bumptech.glide.Glide
import smk.smartkeeda.compose.data.response.home.SliderModel

internal class PopUpSliderUpdater(
    private val listHomeSliderMain: SnapshotStateList<SliderModel>,
    private val ctx: Context
) {
    suspend fun update(list: List<SliderModel>) {

        // Preload slider images before the list is shown
        val listImage = list.map { it.imageURL }
        listImage.forEach { imageUrl ->
            Glide.with(ctx).load(imageUrl).preload()
            Log.e("adasdasdasdasdasd",imageUrl.toString())
        }
        // The list is swapped after all preload requests are issued, but Glide's preload runs
        // asynchronously, so images may still be loading when the list changes.
        listHomeSliderMain.clear()
        listHomeSliderMain.addAll(list)
    }
}
