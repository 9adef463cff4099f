/*
 * Diff rules for Test lists: two tests count as the same item when their testId matches. Their
 * contents count as unchanged only when equals returns true.
 */
package smk.smartkeeda.ui.testzone.view.tests

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.tests.Test

class TaskDiffCallbackTest : DiffUtil.ItemCallback<Test>() {
    override fun areItemsTheSame(oldItem: Test, newItem: Test): Boolean {
        return oldItem.testId == newItem.testId
    }

    override fun areContentsTheSame(oldItem: Test, newItem: Test): Boolean {
        return oldItem == newItem
    }

}
