/*
 * Tells DiffUtil how to compare test sections: a matching categoryId means the same item, and full
 * equality decides whether its contents changed.
 */
package smk.smartkeeda.ui.testzone.view.start

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.start.TestSection

class TestSectionDiffCallbackExam : DiffUtil.ItemCallback<TestSection>() {
    override fun areItemsTheSame(oldItem: TestSection, newItem: TestSection): Boolean {
        return oldItem.categoryId == newItem.categoryId
    }

    override fun areContentsTheSame(oldItem: TestSection, newItem: TestSection): Boolean {
        return oldItem == newItem
    }

}
