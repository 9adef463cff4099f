/*
 * Lists compare-with options as rows, using TaskDiffCallbackCompare for diffing. Each bind sets
 * the row's text and a click handler, then shows or hides the row depending on
 * isActiveCompareWith. Tapping a row passes that option's compareUtSrNo to the
 * OnCompareWithFriendClickListener and sets a tick drawable on that row's check button.
 */
package smk.smartkeeda.ui.testzone.view.result

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.databinding.CustomCompareBinding
import smk.smartkeeda.ui.testzone.model.result.CompareWith

class CheckCompareWithFriendRecyclerAdapter(
    private val context: Context,
    private val click: OnCompareWithFriendClickListener
) :
    ListAdapter<CompareWith, CheckCompareWithFriendRecyclerAdapter.CheckCompareWithFriendRecyclerViewHolder>(
        TaskDiffCallbackCompare()
    ) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CheckCompareWithFriendRecyclerAdapter.CheckCompareWithFriendRecyclerViewHolder {
        return CheckCompareWithFriendRecyclerViewHolder(
            CustomCompareBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: CheckCompareWithFriendRecyclerViewHolder,
        position: Int
    ) {

        // The listener and context come from the adapter's constructor and are passed in on every
        // bind rather than stored in the holder.
        holder.bind(getItem(position), click, context)

    }

    class CheckCompareWithFriendRecyclerViewHolder(val binding: CustomCompareBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            checkCompareWithFriend: CompareWith,
            click: OnCompareWithFriendClickListener,
            context: Context
        ) {

            binding.normalModeText.text = checkCompareWithFriend.compareWith

            // The handler is set again on every bind, so a recycled holder reports the
            // compareUtSrNo of the item it currently shows.
            binding.normalModeLayout.setOnSingleClickListener {

                click.onClick(checkCompareWithFriend.compareUtSrNo)
                // The tick is applied only inside the tap handler. Bind itself never changes the
                // check button's background.
                binding.normalCheckButton.background =
                    ContextCompat.getDrawable(context, R.drawable.ic_tick_checked)
            }

            // Both branches run on every bind, because a reused holder may last have shown an item
            // with the opposite flag.
            if (checkCompareWithFriend.isActiveCompareWith) {

                Utils.show(binding.normalModeLayout)

            } else {

                Utils.gone(binding.normalModeLayout)

            }

        }

    }

}
