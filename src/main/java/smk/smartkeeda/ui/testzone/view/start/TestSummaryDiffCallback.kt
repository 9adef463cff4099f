/*
 * Pairs TestSummary rows across updates by categoryName and rebinds a pair only when equals
 * reports changed contents, so each category needs a distinct name.
 */
package smk.smartkeeda.ui.testzone.view.start

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.start.TestSummary

class TestSummaryDiffCallback : DiffUtil.ItemCallback<TestSummary>() {

    override fun areItemsTheSame(oldItem: TestSummary, newItem: TestSummary): Boolean {
        return oldItem.categoryName == newItem.categoryName
    }

    override fun areContentsTheSame(oldItem: TestSummary, newItem: TestSummary): Boolean {
        return oldItem == newItem
    }
}
