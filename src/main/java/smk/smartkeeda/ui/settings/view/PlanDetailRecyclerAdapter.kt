/*
 * Shows PlanDetail items in a RecyclerView, and TaskDiffCallbackPlanDetail decides which rows
 * change when a new list is submitted. onCreateViewHolder builds a data-bound row through the
 * holder's from factory. onBindViewHolder fills that row with the item at the given position. It
 * passes along the context, used for formatted strings, and the click listener, which receives the
 * whole PlanDetail when the row is tapped.
 */
package smk.smartkeeda.ui.settings.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.databinding.CustomPlanDetailLayoutBinding
import smk.smartkeeda.ui.settings.model.PlanDetail

class PlanDetailRecyclerAdapter(
    private val context: Context,
    private val onPlanItemClick: OnPlanItemClick
) :
    ListAdapter<PlanDetail, PlanDetailRecyclerAdapter.PlanDetailRecyclerViewHolder>(
        TaskDiffCallbackPlanDetail()
    ) {

    /**
     * The private constructor means holders can only be created through from(), which inflates the
     * matching layout.
     */
    class PlanDetailRecyclerViewHolder private constructor(
        val binding: CustomPlanDetailLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, planDetail: PlanDetail, onPlanItemClick: OnPlanItemClick) {
            binding.planNameText.text = planDetail.planName
            binding.statusText.text = planDetail.status
            binding.purchaseDateText.text =
                context.getString(R.string.plan_purchased_on, planDetail.purchaseDate)
            binding.validityText.text =
                context.getString(R.string.validity_text, planDetail.validityLeft)


            // The layout is hidden first and shown again only when showTotalValidity is true. This
            // stops a recycled row from keeping the visibility left by its previous item.
            binding.validityLayout.gone()
            if (planDetail.showTotalValidity) {
                binding.validityLayout.show()
            }

            // Both branches set the renew button's visibility, so a reused row never carries over
            // the previous plan's state.
            if (planDetail.isRenew) {
                binding.renewButton.show()
            } else {
                binding.renewButton.gone()
            }

            // The listener is replaced on every bind, so a tap always reports the item currently
            // bound, not one from before recycling.
            binding.root.setOnClickListener { onPlanItemClick.onItemClick(planDetail) }
        }

        companion object {
            fun from(parent: ViewGroup): PlanDetailRecyclerViewHolder {
                // attachToParent is false because RecyclerView attaches the row itself.
                return PlanDetailRecyclerViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.custom_plan_detail_layout,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlanDetailRecyclerViewHolder {
        return PlanDetailRecyclerViewHolder.from(parent)
    }

    override fun onBindViewHolder(
        holder: PlanDetailRecyclerViewHolder,
        position: Int
    ) {
        holder.bind(context, getItem(position), onPlanItemClick)
    }
}
