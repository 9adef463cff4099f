/*
 * Lists the time-allocation categories under one pie chart, binding each row through data binding
 * and tinting its legend with the category color. ListAdapter diffs each submitted list using
 * TaskDiffCallbackTimeAlloc.
 */
package smk.smartkeeda.ui.testzone.view.result

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.compose.util.Utils.hide
import smk.smartkeeda.databinding.CustomTimeAllocSubLayoutBinding
import smk.smartkeeda.ui.testzone.model.result.TimeAllocation

class TimeAllocationAdapter :
    ListAdapter<TimeAllocation, TimeAllocationAdapter.TimeAllocationSubViewHolder>(
    TaskDiffCallbackTimeAlloc()
) {

    /**
     * The private constructor means holders can only be made through from, which inflates the row
     * layout.
     */
    class TimeAllocationSubViewHolder private constructor(val binding: CustomTimeAllocSubLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(timeAllocation: TimeAllocation) {
            binding.timeAllocation = timeAllocation

            // The else branch resets visibility, because a recycled holder that once sat at
            // position 0 may still have its separator hidden.
            if (bindingAdapterPosition == 0) {
                binding.separatorLine.hide()
            } else {
                binding.separatorLine.visibility = View.VISIBLE
            }

            // Color.parseColor throws IllegalArgumentException if the category color string cannot
            // be parsed.
            binding.legendColor.imageTintList =
                ColorStateList.valueOf(Color.parseColor(timeAllocation.color))
        }

        companion object {
            fun from(parent: ViewGroup): TimeAllocationSubViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = CustomTimeAllocSubLayoutBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )

                return TimeAllocationSubViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeAllocationSubViewHolder {
        return TimeAllocationSubViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: TimeAllocationSubViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
