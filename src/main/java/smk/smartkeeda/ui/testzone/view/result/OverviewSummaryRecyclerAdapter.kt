/*
 * Renders each section of a result overview as a row, with the diffing done by ListAdapter using
 * TaskDiffCallbackOverview. Holders are only made through the from factory, and bind fills the row
 * binding, shows a separator above every row except the first, and picks a like or dislike icon by
 * comparing the marks obtained with the cutoff.
 */
package smk.smartkeeda.ui.testzone.view.result

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomOverviewSummaryLayoutBinding
import smk.smartkeeda.ui.testzone.model.result.OverviewSummary

class OverviewSummaryRecyclerAdapter : ListAdapter<OverviewSummary, OverviewSummaryRecyclerAdapter.OverviewSummaryRecyclerViewHolder>(
    TaskDiffCallbackOverview()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverviewSummaryRecyclerViewHolder {
        return OverviewSummaryRecyclerViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: OverviewSummaryRecyclerViewHolder, position: Int) {
        val current = getItem(position)
        holder.bind(current)
    }

    class OverviewSummaryRecyclerViewHolder private constructor(val binding: CustomOverviewSummaryLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
    {
        fun bind(overviewSummary: OverviewSummary)
        {
            binding.summary = overviewSummary

            // The first row has no separator, so lines appear only between rows.
            if(bindingAdapterPosition == 0)
            {
                Utils.hide(binding.separatorLine)
            }
            else
            {
                // Needed because a recycled holder may have had its separator hidden while it was
                // at position 0.
                binding.separatorLine.visibility = View.VISIBLE
            }

            // Meeting the cutoff counts as passing: with 40 marks and a cutoff of 40 the like icon
            // is shown, and with 39 the dislike icon.
            if(overviewSummary.markObtained >= overviewSummary.cutoffMarks)
            {
                // The icon goes in the start slot, and the zeros leave the other three slots
                // empty.
                binding.scoreText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_like, 0, 0, 0)
            }
            else
            {
                binding.scoreText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_dislike, 0, 0, 0)
            }
        }

        companion object
        {
            fun from(parent: ViewGroup): OverviewSummaryRecyclerViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row view itself.
                val binding = CustomOverviewSummaryLayoutBinding.inflate(layoutInflater, parent, false)

                return OverviewSummaryRecyclerViewHolder(binding)
            }
        }
    }
}
