/*
 * Shows the daily quiz leaderboard in a RecyclerView. ListAdapter diffs each submitted list with
 * TaskDiffCallbackLeaderboard. Each row's view holder is inflated through data binding, and bind
 * styles the row from the entry's rank and its isYou, isPaytmPrize and isClaim flags. The
 * adapter's own context supplies every drawable, color and string. An unclaimed prize row
 * belonging to the current user gets a button that navigates to the claim screen with the quiz id.
 */
package smk.smartkeeda.ui.daily_quiz.view.leaderboard

import android.content.Context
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
import smk.smartkeeda.compose.util.Utils.numWithSuffix
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.compose.util.Utils.toPx
import smk.smartkeeda.databinding.CustomLeaderboardLayoutBinding
import smk.smartkeeda.ui.daily_quiz.model.leaderboard.LeaderboardData

/**
 * The context given here is passed into every bind call, so holders resolve resources through it
 * rather than their own view's context.
 */
class LeaderboardRecyclerAdapter(private val context: Context) :
    ListAdapter<LeaderboardData, LeaderboardRecyclerAdapter.LeaderboardViewHolder>(TaskDiffCallbackLeaderboard()) {


    /**
     * Every row uses the same layout, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardViewHolder {
        return LeaderboardViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {
        // getItem reads from the list most recently applied through submitList.
        holder.bind(context, getItem(position))
    }

    class LeaderboardViewHolder private constructor(val binding: CustomLeaderboardLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Visibility, background, padding and image are set on every path through these checks,
         * because holders are recycled and would otherwise keep the look of the row they showed
         * before.
         */
        fun bind(context: Context, leaderboardData: LeaderboardData) {
            binding.rankText.text = numWithSuffix(leaderboardData.rank)
            // Assigning the binding variable lets the layout's own expressions read the remaining
            // fields, while the rank text above is filled in by hand.
            binding.leaderboardData = leaderboardData

            // The crown depends only on rank, so several entries sharing rank 1 would each show
            // it.
            if (leaderboardData.rank == 1)
                binding.crownImage.show()
            else
                binding.crownImage.gone()

            if (leaderboardData.isYou) {
                binding.leaderboardItemLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_leaderboard_you)
                binding.linearLayout3.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_leaderboard_you_column)
                binding.claimItButton.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorWhite
                    )
                )
            } else {
                binding.leaderboardItemLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_normal_list_item)
                binding.linearLayout3.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_leaderboard_column)
                binding.claimItButton.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorTextGray
                    )
                )
            }

            // Clears any listener left from a previous binding, so only an unclaimed prize row of
            // the current user ends up clickable.
            binding.claimItButton.setOnClickListener(null)
            if (leaderboardData.isPaytmPrize) {
                // Zero padding stays only for the current user's prize row, because the
                // other-player branch below overrides it with toPx(24).
                binding.linearLayout3.setPadding(0, 0, 0, 0)
                binding.paytmCashText.show()
                binding.paytmImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.vec_paytm_cashback
                    )
                )
                // Removes the gray tint that the non-prize branch may have put on this image in a
                // reused holder.
                binding.paytmImage.colorFilter = null
                if (leaderboardData.isYou) {
                    binding.claimItButton.show()
                    if (leaderboardData.isClaim) {
                        binding.claimItButton.text = context.getString(R.string.claimed)
                    } else {
                        binding.claimItButton.text = context.getString(R.string.claim_it)
                        // The quiz id travels to the claim destination under the key "QuizId".
                        binding.claimItButton.setOnSingleClickListener {
                            val bundle = bundleOf(
                                "QuizId" to leaderboardData.quizId
                            )
                            // findNavController on the tapped view finds the controller hosting
                            // this list, so the row must sit inside a NavHost whose graph defines
                            // action_leaderboardFragment_to_claimFragment.
                            it.findNavController().navigate(
                                R.id.action_leaderboardFragment_to_claimFragment,
                                bundle
                            )
                        }
                    }
                } else {
                    binding.linearLayout3.setPadding(0, toPx(24), 0, toPx(24))
                    binding.claimItButton.gone()
                }
            } else {
                // Rows without a prize get toPx(28) of vertical padding, compared with toPx(24)
                // for another player's prize row and 0 for the user's own.
                binding.linearLayout3.setPadding(0, toPx(28), 0, toPx(28))
                binding.paytmCashText.gone()
                binding.paytmImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_paytm_like
                    )
                )
                // Only other players' icons are tinted gray; the user's own row shows the icon
                // untinted.
                if (!leaderboardData.isYou)
                    binding.paytmImage.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.colorTextGray
                        )
                    )
                else
                    binding.paytmImage.colorFilter = null
                // Non-prize rows always show the button with the all_the_best text whoever the row
                // belongs to, and the listener stays cleared from above.
                binding.claimItButton.text = context.getString(R.string.all_the_best)
                binding.claimItButton.show()
            }
        }

        companion object {
            /**
             * The item is inflated without attaching to the parent (false) because RecyclerView
             * attaches item views itself.
             */
            fun from(parent: ViewGroup): LeaderboardViewHolder {
                val layoutInflater =
                    LayoutInflater.from(parent.context)
                val binding =
                    DataBindingUtil.inflate<CustomLeaderboardLayoutBinding>(
                        layoutInflater,
                        R.layout.custom_leaderboard_layout,
                        parent,
                        false
                    )
                return LeaderboardViewHolder(binding)
            }
        }
    }

}
