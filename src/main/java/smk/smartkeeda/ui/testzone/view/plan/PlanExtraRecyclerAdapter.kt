package smk.smartkeeda.ui.testzone.view.plan

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import smk.smartkeeda.R
import smk.smartkeeda.databinding.CustomExtraPlanBinding
import smk.smartkeeda.ui.testzone.model.plan.ExtraPlan

/**
 * Lists optional extra plans. Whether an item is selected is kept in its view's isSelected flag,
 * never in ExtraPlan; a rebound item takes it from the listener's isPlanAdded.
 */
class PlanExtraRecyclerAdapter(
    private val context: Context,
    private val onPlanItemClickListener: OnPlanExtraItemClickListener,
    val viewLifecycleOwner: LifecycleOwner
) :
    ListAdapter<ExtraPlan, PlanExtraRecyclerAdapter.PlanExtraRecyclerViewHolder>(
        TaskDiffCallbackExtraPlan()
    ) {

    /**
     * This is shared by every bound item. Setting it to false unselects them all, while true
     * leaves them unchanged.
     */
    var clear: MutableLiveData<Boolean> = MutableLiveData(false)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanExtraRecyclerViewHolder {
        return PlanExtraRecyclerViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: PlanExtraRecyclerViewHolder, position: Int) {
        val plan = getItem(position)
        holder.bind(context, plan, onPlanItemClickListener, clear, viewLifecycleOwner)
    }

    class PlanExtraRecyclerViewHolder private constructor(val binding: CustomExtraPlanBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): PlanExtraRecyclerViewHolder {
                val inflater = LayoutInflater.from(parent.context)

                val binding: CustomExtraPlanBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.custom_extra_plan,
                    parent,
                    false
                )

                return PlanExtraRecyclerViewHolder(binding)
            }
        }


        private var clearObserver: Observer<Boolean>? = null

        fun bind(
            context: Context,
            plan: ExtraPlan,
            action: OnPlanExtraItemClickListener,
            clear: MutableLiveData<Boolean>,
            viewLifecycleOwner: LifecycleOwner
        ) {


            // The selected state is not read from the plan. While clear holds false, LiveData
            // gives that value to the new observer once the owner is started, so the item is drawn
            // unselected, and then selected again below if its plan is still added.
            binding.sectionalText.text = "Add ${plan.planName}"
            binding.sectionalPriceText.text = context.getString(R.string.plan_price, plan.price)

            // A false value on clear resets the item to the unselected state
            clearObserver?.let { clear.removeObserver(it) }
            clearObserver = Observer<Boolean> { boolean ->
                if (!boolean) {
                    binding.sectionalLayout.isSelected = false
                    binding.checkButton1.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_tick_unchecked
                        )
                    binding.sectionalLayout.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.shape_plan_item_normal
                        )
                }
            }.also { clear.observe(viewLifecycleOwner, it) }

            // A rebound item shows its plan as still added, so a tap on it removes the plan
            // rather than adding it a second time.
            if (action.isPlanAdded(plan)) {
                binding.sectionalLayout.isSelected = true
                binding.checkButton1.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_tick_checked
                    )
                binding.sectionalLayout.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.shape_plan_item_highlight
                    )
            }

            // The view's isSelected flag is the toggle. Each tap reverses it and redraws the item.
            binding.sectionalLayout.setOnClickListener {
                if (binding.sectionalLayout.isSelected) {
                    binding.sectionalLayout.isSelected = false
                    binding.checkButton1.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_tick_unchecked
                        )
                    binding.sectionalLayout.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.shape_plan_item_normal
                        )
                    // The listener is told only after the view already shows the new state.
                    action.removePlan(plan)
                } else {
                    binding.sectionalLayout.isSelected = true
                    binding.checkButton1.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_tick_checked
                        )
                    binding.sectionalLayout.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.shape_plan_item_highlight
                        )
                    action.addPlan(plan)
                }
            }

        }
    }
}
