/*
 * Lists purchasable plans, each with a tick that works as single-select or multi-select depending
 * on multiSelect. The selected state lives in each Plan's mutable isChecked field. A tap in the
 * holder flips that field, tells the listener, redraws the row and then reports its position back
 * through setSelectedPosition. In single-select mode the adapter then clears isChecked on the
 * previously recorded row and rebinds it, so only one plan stays ticked.
 */
package smk.smartkeeda.ui.testzone.view.plan

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.databinding.CustomTestzonePlanLayoutBinding
import smk.smartkeeda.ui.testzone.model.plan.Plan

class PlanRecyclerAdapter(
    private val context: Context,
    private val multiSelect: Boolean,
    private val onPlanItemClickListener: OnPlanItemClickListener,
) :
    ListAdapter<Plan, PlanRecyclerAdapter.PlanRecyclerViewHolder>(TaskDiffCallbackPlan()) {

    /**
     * Holds -1, the same value as RecyclerView.NO_POSITION, when no plan is recorded; an untick
     * sets it back to -1.
     */
    var lastSelectedPosition = -1

    // In single-select mode the previously selected plan is unchecked
    internal fun setSelectedPosition(pos: Int) {
        // The old position is read before it is overwritten because it names the row to clear.
        // Example in single-select mode: taps on rows 2 and then 5 give lastPos 2 on the second
        // call, so row 2's plan is unticked and rebound, and lastSelectedPosition becomes 5.
        val lastPos = lastSelectedPosition
        lastSelectedPosition = pos
        // On an untick, pos is -1 and lastPos is the tapped row itself, whose isChecked is already
        // false, so this only rebinds it. In multi-select mode nothing is cleared, so several
        // plans can stay ticked.
        if (!multiSelect && lastPos != -1) {
            currentList[lastPos].isChecked = false
            notifyItemChanged(lastPos)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlanRecyclerViewHolder {
        return PlanRecyclerViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: PlanRecyclerViewHolder, position: Int) {
        val plan = getItem(position)
        // setSelectedPosition is passed as a function reference because the holder is a nested,
        // non-inner class with no access to the adapter.
        holder.bind(context, plan, onPlanItemClickListener, ::setSelectedPosition)
    }

    class PlanRecyclerViewHolder private constructor(val binding: CustomTestzonePlanLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): PlanRecyclerViewHolder {
                val inflater = LayoutInflater.from(parent.context)

                val binding: CustomTestzonePlanLayoutBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.custom_testzone_plan_layout,
                    parent,
                    false
                )

                return PlanRecyclerViewHolder(binding)
            }
        }

        fun bind(
            context: Context,
            plan: Plan,
            action: OnPlanItemClickListener,
            setSelectedPosition: (pos: Int) -> Unit
        ) {

            // The text is set on every bind because holders are reused for different plans.
            binding.planNameText.text = plan.planName
            binding.testLabelText.text = plan.testLabel
            binding.durationText.text = plan.duration
            binding.priceText.text =
                context.getString(R.string.plan_price, plan.price)

            // A cuttingPrice of exactly 0.0 hides the old price. Any other value is shown next to
            // price with a strike-through.
            if (plan.cuttingPrice == 0.0f) {
                binding.cuttingPriceText.gone()
            } else {
                binding.cuttingPriceText.show()
                binding.cuttingPriceText.text =
                    context.getString(R.string.plan_price, plan.cuttingPrice)
                // OR-ing in the flag keeps the view's other paint flags. The gone branch only
                // hides the view and leaves the flag set.
                binding.cuttingPriceText.paintFlags =
                    binding.cuttingPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            // A duration made only of spaces, such as "  ", counts as empty and hides the row.
            if (plan.duration.trim().isEmpty()) {
                binding.durationText.gone()
            } else {
                binding.durationText.show()
            }

            if (plan.tagLabel.isNotEmpty()) {
                binding.tagLabelText.show()
                binding.tagLabelText.text = plan.tagLabel
            } else {
                binding.tagLabelText.gone()
            }

            if (plan.durationPlanLabel.isNotEmpty()) {
                binding.excludeLayout.show()
                binding.excludeText.text = plan.durationPlanLabel
            } else {
                binding.excludeLayout.gone()
            }

            // The tick and highlight are drawn from isChecked, so a row that setSelectedPosition
            // cleared and notified appears unticked when it is rebound.
            if (plan.isChecked) {
                binding.checkButton.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_tick_checked
                    )
                binding.planItemLayout.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.shape_plan_item_highlight
                    )
            } else {
                binding.checkButton.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_tick_unchecked
                    )
                binding.planItemLayout.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.shape_plan_item_normal
                    )
            }

            // The listener is replaced on each bind, so it acts on the plan from the latest bind.
            binding.planItemLayout.setOnSingleClickListener {
                // isChecked is changed before the listener is called, so the value passed as
                // isSelected and the plan's own field agree.
                if (!plan.isChecked) {
                    plan.isChecked = true
                    action.onPlanItemClick(plan.isChecked, plan)
                    binding.checkButton.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_tick_checked
                        )
                    binding.planItemLayout.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.shape_plan_item_highlight
                        )
                    // The position is reported last, after this row is redrawn. In single-select
                    // mode the adapter then unticks the previously selected row.
                    setSelectedPosition(absoluteAdapterPosition)
                } else {
                    plan.isChecked = false
                    action.onPlanItemClick(plan.isChecked, plan)
                    binding.checkButton.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_tick_unchecked
                        )
                    binding.planItemLayout.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.shape_plan_item_normal
                        )
                    // Unticking records no selection, so the next tick has nothing to clear.
                    setSelectedPosition(RecyclerView.NO_POSITION)
                }
            }

            // Opens a fixed page in the web fragment, passing its address under the "url" key.
            // findNavController looks up the controller from the clicked view's hierarchy.
            binding.moreDetailsButton.setOnSingleClickListener {
                val bundle = bundleOf("url" to "https://portal.example/test/appfaq")
                it.findNavController()
                    .navigate(R.id.action_buyPlanFragment_to_webFragment, bundle)
            }

        }
    }
}
