/*
 * Shows a list of TestSummary items, where tapping a row toggles it between two layouts. The
 * adapter hands its private setExpanded to each view holder, which calls it with the row's current
 * adapter position. The flag is flipped on the item itself and the row is rebound, and
 * onBindViewHolder picks the visible layout from that flag.
 */
package smk.smartkeeda.ui.testzone.view.start

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.databinding.CustomTestSummaryItemLayoutBinding
import smk.smartkeeda.ui.testzone.model.start.TestSummary

class TestSummaryRecyclerAdapter : ListAdapter<TestSummary, TestSummaryRecyclerAdapter.TestSummaryRecyclerViewHolder>(TestSummaryDiffCallback()) {

    /**
     * Changes the item in currentList rather than submitting a new list, so only notifyItemChanged
     * triggers the redraw.
     */
    private fun setExpanded(position : Int){
        currentList[position].isExpanded = !currentList[position].isExpanded
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestSummaryRecyclerViewHolder {
        return TestSummaryRecyclerViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: TestSummaryRecyclerViewHolder, position: Int) {
        val testSummary = getItem(position)
        holder.bind(testSummary, ::setExpanded)
        getItem(position).let {
            // Expanded shows contentFirstLayout and hides contentSecondLayout, and collapsed is
            // the reverse.
            holder.binding.contentFirstLayout.visibility = if (it.isExpanded) View.VISIBLE else View.GONE
            holder.binding.contentSecondLayout.visibility = if (it.isExpanded) View.GONE else View.VISIBLE
        }
    }

    class TestSummaryRecyclerViewHolder private constructor(val binding : CustomTestSummaryItemLayoutBinding) : RecyclerView.ViewHolder(binding.root){

        fun bind(testSummary: TestSummary, setExpanded : (Int) -> Unit){
            binding.testSummary = testSummary
            // The position is read when the click happens, not at bind time, so it follows any
            // later moves of the row.
            binding.root.setOnSingleClickListener { setExpanded(this.bindingAdapterPosition) }
        }

        companion object{
            fun from(parent: ViewGroup): TestSummaryRecyclerViewHolder{
                val binding = DataBindingUtil.inflate<CustomTestSummaryItemLayoutBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.custom_test_summary_item_layout, parent,false
                )
                return TestSummaryRecyclerViewHolder(binding)
            }
        }

    }

}
