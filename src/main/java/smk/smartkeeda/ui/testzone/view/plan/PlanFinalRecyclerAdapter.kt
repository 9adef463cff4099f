/*
 * Shows the plans picked so far as a read-only list, with no click handling. Each row hands its
 * PlanFinal to the layout through data binding, and only the row at adapter position 0 shows the
 * "selected plans" heading. Items are compared by TaskDiffCallbackPlanFinal when a new list is
 * submitted.
 */
package smk.smartkeeda.ui.testzone.view.plan

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.databinding.CustomPlanFinalLayoutBinding
import smk.smartkeeda.ui.testzone.model.plan.PlanFinal

class PlanFinalRecyclerAdapter() :
    ListAdapter<PlanFinal, PlanFinalRecyclerAdapter.PlanFinalRecyclerViewHolder>(
        TaskDiffCallbackPlanFinal()
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlanFinalRecyclerViewHolder {
        return PlanFinalRecyclerViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: PlanFinalRecyclerViewHolder, position: Int) {
        val plan = getItem(position)
        holder.bind(plan)
    }

    class PlanFinalRecyclerViewHolder private constructor(val binding: CustomPlanFinalLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(
            planFinal: PlanFinal
        ) {

            // Assigning the variable lets the layout's binding expressions draw the plan's fields,
            // and each bind of a reused holder replaces the previous item.
            binding.planFinal = planFinal

            // Only the first item shows the "selected plans" heading
            if (bindingAdapterPosition != 0) {
                // Hiding has to be explicit here because a reused holder that was once the first
                // row would otherwise keep its heading visible.
                binding.selectedPlansText.gone()
            } else {
                binding.selectedPlansText.show()
            }
        }

        companion object {

            /**
             * Inflates with attachToRoot false, since RecyclerView attaches the item view itself.
             */
            fun from(parent: ViewGroup): PlanFinalRecyclerViewHolder {
                val inflater = LayoutInflater.from(parent.context)

                val binding: CustomPlanFinalLayoutBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.custom_plan_final_layout,
                    parent,
                    false
                )

                return PlanFinalRecyclerViewHolder(binding)
            }
        }

    }
}
