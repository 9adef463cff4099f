/*
 * Lets a list differ match StrongVsWeakSection rows on categoryName and then compare them with
 * equals; only matched rows whose equals is false get rebound, and the rest stay as they are.
 */
package smk.smartkeeda.ui.testzone.view.result

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.result.StrongVsWeakSection

class TaskDiffCallbackStrongVsWeak : DiffUtil.ItemCallback<StrongVsWeakSection>() {

    override fun areItemsTheSame(oldItem: StrongVsWeakSection, newItem: StrongVsWeakSection): Boolean {
        return oldItem.categoryName == newItem.categoryName
    }

    override fun areContentsTheSame(oldItem: StrongVsWeakSection, newItem: StrongVsWeakSection): Boolean {
        return oldItem == newItem
    }
}
