/*
 * Tells DiffUtil that two Video items are the same row when their catId matches, and unchanged
 * only when the two objects compare equal with ==.
 */
package smk.smartkeeda.ui.videofeeds.view

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.videofeeds.model.videofeeds.Video

class TaskDiffCallVideoFeedsHome : DiffUtil.ItemCallback<Video>() {

    override fun areItemsTheSame(oldItem: Video, newItem: Video): Boolean {
        return oldItem.catId == newItem.catId
    }

    override fun areContentsTheSame(oldItem: Video, newItem: Video): Boolean {
        return oldItem == newItem
    }
}
