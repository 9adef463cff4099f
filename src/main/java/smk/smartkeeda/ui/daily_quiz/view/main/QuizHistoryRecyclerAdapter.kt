/*
 * Shows a list of quiz history entries followed by one extra footer row that reports the paging
 * load state. ListAdapter diffs each submitted list with TaskDiffCallbackQuizHistory. getItemCount
 * adds the footer, getItemViewType gives the last position the footer type, and the create and
 * bind methods dispatch on that type. Entry rows start DailyQuizActivity with a DESTINATION extra
 * plus that entry's data. setFooterLoadState stores the state that onBindViewHolder reads and
 * notifies the footer row, and retry taps are forwarded to the optional listener.
 */
package smk.smartkeeda.ui.daily_quiz.view.main

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.isVisible
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.databinding.CustomQuizHistoryLayoutBinding
import smk.smartkeeda.databinding.FooterListLoadingBinding
import smk.smartkeeda.ui.daily_quiz.model.main.QuizHistory
import smk.smartkeeda.ui.quiz.view.main.LoadState

class QuizHistoryRecyclerAdapter(
    private val context: Context,
    private val onRetryClickListener: OnRetryClickListener? = null
) :
    ListAdapter<QuizHistory, RecyclerView.ViewHolder>(TaskDiffCallbackQuizHistory()) {
    /**
     * The footer reads this state only at bind time, so a change appears only after
     * setFooterLoadState notifies the last row.
     */
    private var footerLoadState: LoadState = LoadState.IDLE

    companion object {
        /**
         * Only the footer row, at position currentList.size, gets this type. Every other position
         * gets VIEW_TYPE_NORMAL.
         */
        const val VIEW_TYPE_LOADING = 1
        const val VIEW_TYPE_NORMAL = 2
    }

    interface OnRetryClickListener {
        fun onRetryClick()
    }

    class QuizHistoryViewHolder private constructor(val binding: CustomQuizHistoryLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are recycled across entries, so every bind reassigns the activated state,
         * visibility and click listeners. A branch that skipped one would leave the previous
         * entry's behaviour on the button.
         */
        fun bind(context: Context, quizHistory: QuizHistory) {
            binding.quizHistory = quizHistory
            // Entries the user took part in open the solution with UtSrNo and QuizId. Other
            // entries mark the button inactive and only animate it when tapped.
            if (quizHistory.isParticipate) {
                binding.solutionButton.isActivated = true
                binding.solutionButton.setOnSingleClickListener {
                    val intent = Intent(context, DailyQuizActivity::class.java)
                    intent.putExtras(
                        bundleOf(
                            "DESTINATION" to "solution",
                            "UtSrNo" to quizHistory.utSrNo,
                            "QuizId" to quizHistory.quizId
                        )
                    )
                    context.startActivity(intent)
                }
            } else {
                binding.solutionButton.isActivated = false
                binding.solutionButton.setOnSingleClickListener {
                    Animations.negativeSlide(binding.solutionButton)
                }
            }
            binding.leaderboardButton.setOnSingleClickListener {
                val intent = Intent(context, DailyQuizActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "DESTINATION" to "leaderBoard",
                        "QuizId" to quizHistory.quizId
                    )
                )
                context.startActivity(intent)
            }
            // Both branches set the share button's visibility, so a recycled row never keeps a
            // button shown for an earlier entry.
            if (quizHistory.isShare) {
                binding.shareButton.isVisible(true)
                binding.shareButton.setOnSingleClickListener {
                    val intent = Intent(context, DailyQuizActivity::class.java)
                    intent.putExtra("DESTINATION", "share")
                    // The prize amount is converted to Int and then to text, so the activity
                    // receives a whole number as a string.
                    intent.putExtra(
                        "TotalAmount",
                        quizHistory.prizeAmount.toInt().toString()
                    )
                    intent.putExtra("rank", quizHistory.rank)
                    intent.putExtra("CATEGORY_NAME", quizHistory.categoryName)
                    intent.putExtra("date", quizHistory.quizDate)
                    context.startActivity(intent)
                }
            } else {
                binding.shareButton.gone()
            }
        }

        companion object {
            fun from(parent: ViewGroup): QuizHistoryViewHolder {
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                val binding = DataBindingUtil.inflate<CustomQuizHistoryLayoutBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.custom_quiz_history_layout,
                    parent,
                    false
                )

                return QuizHistoryViewHolder(binding)
            }
        }
    }

    class FooterViewHolder(val binding: FooterListLoadingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(footerLoadState: LoadState, action: OnRetryClickListener?) {
            // LOAD, RETRY and END each show exactly one of these three views. IDLE hides all
            // three.
            binding.progressIndicator.isVisible(footerLoadState == LoadState.LOAD)
            binding.retryButton.isVisible(footerLoadState == LoadState.RETRY)
            binding.endText.isVisible(footerLoadState == LoadState.END)
            // When no listener was given to the adapter, a retry tap does nothing.
            binding.retryButton.setOnSingleClickListener {
                action?.onRetryClick()
            }
        }

        companion object {
            fun from(parent: ViewGroup): RecyclerView.ViewHolder {
                val binding = DataBindingUtil.inflate<FooterListLoadingBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.footer_list_loading,
                    parent,
                    false
                )
                return FooterViewHolder(binding)
            }
        }
    }

    /**
     * With an empty list the call is ignored and footerLoadState keeps its old value. Otherwise
     * the footer at itemCount - 1 is redrawn when entering LOAD or RETRY, or when leaving them for
     * IDLE or END. Example with 5 entries, so the footer is at 5: RETRY to LOAD notifies position
     * 5 once, LOAD to END notifies it once, and IDLE to END notifies nothing.
     */
    fun setFooterLoadState(newFooterLoadState: LoadState) {
        if (currentList.size > 0) {
            val previousFooterLoadState: LoadState = this.footerLoadState
            this.footerLoadState = newFooterLoadState
            if (newFooterLoadState === LoadState.LOAD || newFooterLoadState === LoadState.RETRY) {
                notifyItemChanged(itemCount - 1)
            }
            // Leaving LOAD or RETRY needs a second notification: IDLE rebinds the footer to hide
            // its views, and END rebinds it to show the end text.
            if (previousFooterLoadState === LoadState.LOAD ||
                previousFooterLoadState === LoadState.RETRY
            ) {
                if (newFooterLoadState === LoadState.IDLE) {
                    notifyItemChanged(itemCount - 1)
                } else if (newFooterLoadState === LoadState.END) {
                    notifyItemChanged(itemCount - 1)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 entries, positions 0 to 2 are normal rows and position 3 is the footer.
        return if (position < currentList.size) VIEW_TYPE_NORMAL else VIEW_TYPE_LOADING
    }

    override fun getItemCount(): Int {
        return currentList.size + 1 // list items plus one footer row
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_LOADING) {
            FooterViewHolder.from(parent)
        } else {
            QuizHistoryViewHolder.from(parent)
        }
    }

    /**
     * The dispatch is by holder class, so getItem is called only for entry positions, which are
     * below currentList.size.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterViewHolder) {
            holder.bind(footerLoadState, onRetryClickListener)
        } else if (holder is QuizHistoryViewHolder) {
            holder.bind(context, getItem(position))
        }
    }

}
