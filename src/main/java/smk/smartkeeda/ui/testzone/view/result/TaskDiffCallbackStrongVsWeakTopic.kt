/*
 * Matches StrongVsWeakTopic rows by their topic value, so each topic must be unique within one
 * list for the differ to pair rows correctly; equals decides rebinding.
 */
package smk.smartkeeda.ui.testzone.view.result

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.result.StrongVsWeakTopic

class TaskDiffCallbackStrongVsWeakTopic : DiffUtil.ItemCallback<StrongVsWeakTopic>() {

    override fun areItemsTheSame(oldItem: StrongVsWeakTopic, newItem: StrongVsWeakTopic): Boolean {
        return oldItem.topic == newItem.topic
    }

    override fun areContentsTheSame(oldItem: StrongVsWeakTopic, newItem: StrongVsWeakTopic): Boolean {
        return oldItem == newItem
    }
}
