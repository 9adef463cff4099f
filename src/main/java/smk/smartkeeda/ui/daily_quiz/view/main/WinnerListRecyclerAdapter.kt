/*
 * Feeds a RecyclerView with Winner items through a ListAdapter, which uses TaskDiffCallbackWinner
 * to work out row changes when a new list is submitted. Each row binds its winner through data
 * binding and shows either a Picasso-loaded profile image or the name's first letter. Rows with
 * isShare set get a share button that starts DailyQuizActivity with the winner's details, using
 * the Context given to the adapter.
 */
package smk.smartkeeda.ui.daily_quiz.view.main

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomWinnerItemLayoutBinding
import smk.smartkeeda.ui.daily_quiz.model.main.Winner

class WinnerListRecyclerAdapter(
    private val context: Context
) : ListAdapter<Winner, WinnerListRecyclerAdapter.WinnerListViewHolder>(TaskDiffCallbackWinner()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WinnerListViewHolder.from(parent)

    override fun onBindViewHolder(holder: WinnerListViewHolder, position: Int) =
        holder.bind(context, getItem(position))

    /**
     * The private constructor makes from() the only way to create a holder, so every holder wraps
     * the inflated item layout.
     */
    class WinnerListViewHolder private constructor(val binding: CustomWinnerItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, winner: Winner) {
            binding.winner = winner

            // Both branches set visibility explicitly because holders are recycled and would
            // otherwise keep the previous winner's image or initials.
            if (winner.profileImage.isNotEmpty()) {
                Utils.show(binding.profileImage)
                Utils.hide(binding.profileNameInitials)
                Picasso.get().load(winner.profileImage).into(binding.profileImage)
            } else {
                Utils.hide(binding.profileImage)
                Utils.show(binding.profileNameInitials)
                // take(1) yields an empty string for an empty name rather than throwing.
                binding.profileNameInitials.text = winner.name.take(1)
            }

            if (winner.isShare) {
                // A recycled holder may have had the button hidden
                Utils.show(binding.shareButton)
                // The listener is reattached on every bind, so it captures the winner currently
                // shown rather than one from an earlier binding of this holder.
                Utils.setOnSingleClickListener(binding.shareButton) {
                    val intent = Intent(context, DailyQuizActivity::class.java)
                    intent.putExtra("DESTINATION", "share")
                    intent.putExtra("TotalAmount", winner.prizeAmount.toInt().toString())
                    intent.putExtra("rank", 1)
                    intent.putExtra("CATEGORY_NAME", winner.categoryName)
                    intent.putExtra("date", winner.quizDate)
                    context.startActivity(intent)
                }
            } else {
                Utils.gone(binding.shareButton)
            }

        }

        companion object {
            fun from(parent: ViewGroup): WinnerListViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Passing the parent with attachToRoot false gives the item correct layout params
                // while leaving attachment to the RecyclerView.
                val binding: CustomWinnerItemLayoutBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.custom_winner_item_layout,
                    parent,
                    false
                )
                return WinnerListViewHolder(binding)
            }
        }
    }
}
