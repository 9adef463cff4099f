/*
 * Shows quizzes in a RecyclerView list, followed by one footer row that reflects the paging state.
 * The quizzes are held as ListAdapter's currentList and diffed with TaskDiffUtil. The footer's
 * state lives in footerLoadState and changes only through setFooterLoadState. getItemViewType
 * splits positions into quiz rows and the trailing footer, onCreateViewHolder picks the matching
 * holder, and onBindViewHolder binds either a quiz with its start, resume or result button, or the
 * footer's progress and retry views. Tapping a quiz button opens QuizzesActivity with the quiz in
 * the extras, and tapping retry calls back to the optional OnRetryClickListener.
 */
package smk.smartkeeda.ui.quiz.view.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomLatestQuizLayoutBinding
import smk.smartkeeda.databinding.FooterListLoadingBinding
import smk.smartkeeda.ui.quiz.model.quizzes.Quiz

/**
 * isFromHome decides whether quiz rows may show their date text, and onRetryClickListener receives
 * the footer's retry taps.
 */
class LatestQuizRecyclerAdapter(
    private val context: Context,
    private val isFromHome: Boolean,
    testId: String,
    quizzesFragment: Fragment,
    private val onRetryClickListener: OnRetryClickListener? = null
) : ListAdapter<Quiz, RecyclerView.ViewHolder>(
    TaskDiffUtil()
) {

    /**
     * Read only when the footer row is bound, so a change must be followed by a notify on the
     * footer position to become visible.
     */
    private var footerLoadState: LoadState = LoadState.IDLE

    companion object {
        const val VIEW_TYPE_LOADING = 1
        const val VIEW_TYPE_NORMAL = 2
    }

    /**
     * Stores the new footer state and refreshes the footer row; each call issues at most one
     * notifyItemChanged.
     */
    fun setFooterLoadState(newFooterLoadState: LoadState) {
        // With an empty list the call is ignored entirely, so the state is not even stored and the
        // lone footer keeps its earlier state.
        if(currentList.size > 0) {
            val oldFooterLoadState = footerLoadState
            footerLoadState = newFooterLoadState
            // The footer always sits at itemCount - 1, which equals currentList.size; with 10
            // quizzes, itemCount is 11 and the footer is position 10.
            if (newFooterLoadState == LoadState.LOAD || newFooterLoadState == LoadState.RETRY) {
                notifyItemChanged(itemCount - 1)
            }

            // Moving from a visible spinner or retry button to IDLE or END must redraw the footer
            // to hide them. IDLE to END needs no redraw, since both bind the same hidden views.
            if (oldFooterLoadState == LoadState.LOAD || oldFooterLoadState == LoadState.RETRY) {
                if (newFooterLoadState == LoadState.IDLE) {
                    notifyItemChanged(itemCount - 1)
                } else if (newFooterLoadState == LoadState.END) {
                    notifyItemChanged(itemCount - 1)
                }
            }
        }
    }

    /**
     * Every index below the list size is a quiz, and the single index equal to the size is the
     * footer. An empty list therefore yields only a footer at position 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < currentList.size) VIEW_TYPE_NORMAL else VIEW_TYPE_LOADING
    }

    // One extra row for the loading/retry footer
    override fun getItemCount(): Int {
        return currentList.size + 1
    }

    class LatestQuizRecyclerViewHolder(val binding: CustomLatestQuizLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind rewrites text, icons, button style and click listener, because recycled
         * holders keep whatever the previous quiz set.
         */
        fun bindData(context: Context, quiz: Quiz, isFromHome: Boolean) {
            binding.latestQuiz = quiz
            // The bundle becomes the extras of the QuizzesActivity intent: the whole quiz under
            // "Chapter", "first_attempt" under "type", and a DESTINATION added per status.
            val bundle = Bundle()
            bundle.putSerializable("Chapter", quiz)
            bundle.putString("type", "first_attempt")

            // Completed quizzes show marks and accuracy, while Start and Resume show attempted
            // count and time taken. A status outside these three strings sets none of the button,
            // icon or listener values.
            when (quiz.testStatus) {
                "Completed" -> {
                    binding.startQuizButton.setText(context.getString(R.string.result))
                    binding.quizListTextFirst.text = quiz.marks
                    binding.quizListTextSecond.text = quiz.finalAccuracy
                    binding.quizListIconFirst.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_marks)
                    binding.quizListIconSecond.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_accuracy)
                    binding.startQuizButton.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.button_result_background
                        )
                    binding.startQuizButton.setTextColor(
                        ContextCompat.getColorStateList(
                            context,
                            R.color.color_state_result_button_text
                        )
                    )
                    // Only completed quizzes send DESTINATION "Result"; the Start and Resume
                    // branches both send "Start".
                    bundle.putString("DESTINATION", "Result")
                    Utils.setOnSingleClickListener(binding.startQuizButton) {
                        startQuizDetailsActivity(context, bundle)
                    }
                }

                "Start" -> {
                    binding.startQuizButton.setText(context.getString(R.string.start))
                    binding.quizListTextFirst.text = quiz.totalAttempted
                    binding.quizListTextSecond.text = quiz.timeTaken
                    binding.quizListIconFirst.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_question)
                    binding.quizListIconSecond.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_time)
                    binding.startQuizButton.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.button_start_background
                        )
                    binding.startQuizButton.setTextColor(
                        ContextCompat.getColorStateList(
                            context,
                            R.color.color_state_start_button_text
                        )
                    )
                    bundle.putString("DESTINATION", "Start")
                    Utils.setOnSingleClickListener(binding.startQuizButton) {
                        startQuizDetailsActivity(context, bundle)
                    }
                }

                "Resume" -> {
                    binding.startQuizButton.setText(context.getString(R.string.resume))
                    binding.quizListTextFirst.text = quiz.totalAttempted
                    binding.quizListTextSecond.text = quiz.timeTaken
                    binding.quizListIconFirst.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_question)
                    binding.quizListIconSecond.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_time)
                    binding.startQuizButton.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.button_resume_background
                        )
                    binding.startQuizButton.setTextColor(
                        ContextCompat.getColorStateList(
                            context,
                            R.color.color_state_resume_button_text
                        )
                    )
                    // Resume differs from Start only in label and button colours, and sends the
                    // same DESTINATION.
                    bundle.putString("DESTINATION", "Start")
                    Utils.setOnSingleClickListener(binding.startQuizButton) {
                        startQuizDetailsActivity(context, bundle)
                    }
                }
            }

            // The date is shown only for home lists and only when the schedule is non-empty;
            // otherwise it is hidden, so recycled rows never keep a stale date.
            if (isFromHome) {
                if (quiz.schedule != ""){
                    Utils.show(binding.dateText)
                } else {
                    Utils.gone(binding.dateText)
                }
            } else{
                Utils.gone(binding.dateText)
            }
        }

        /**
         * Starts the activity from the adapter's context, which was passed down through bindData.
         */
        private fun startQuizDetailsActivity(context: Context, bundle: Bundle) {
            val intent = Intent(context, QuizzesActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        companion object {
            /**
             * Inflates through data binding with attachToRoot false, because RecyclerView attaches
             * item views itself.
             */
            fun from(parent: ViewGroup): RecyclerView.ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<CustomLatestQuizLayoutBinding>(
                    layoutInflater,
                    R.layout.custom_latest_quiz_layout,
                    parent,
                    false
                )
                return LatestQuizRecyclerViewHolder(binding)
            }
        }
    }

    class FooterViewHolder constructor(val binding: FooterListLoadingBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * LOAD shows only the progress indicator and RETRY only the retry button; IDLE and END
         * pass false for both.
         */
        fun bind(footerLoadState: LoadState, action: OnRetryClickListener?) {
            Utils.isVisible(binding.progressIndicator, footerLoadState == LoadState.LOAD)
            Utils.isVisible(binding.retryButton, footerLoadState == LoadState.RETRY)
            // The click forwards to the listener given to the adapter's constructor at the time
            // the footer is bound.
            Utils.setOnSingleClickListener(binding.retryButton){
                action!!.onRetryClick()
            }
        }

        companion object {
            fun from(parent: ViewGroup): RecyclerView.ViewHolder {
                return FooterViewHolder(FooterListLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ))
            }
        }
    }

    /**
     * Relies on getItemViewType returning only the two constants: VIEW_TYPE_LOADING builds the
     * footer and any other value builds a quiz row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return if (viewType == VIEW_TYPE_LOADING) {
           FooterViewHolder.from(parent)
       } else {
           LatestQuizRecyclerViewHolder.from(parent)
       }
    }

    interface OnRetryClickListener {
        fun onRetryClick()
    }

    /**
     * The holder's class, rather than the position, chooses the bind. getItem is reached only for
     * quiz holders, whose positions are always below currentList.size.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterViewHolder) {
            holder.bind(footerLoadState, onRetryClickListener)
        }else if(holder is LatestQuizRecyclerViewHolder){
            holder.bindData(context, getItem(position), isFromHome)
        }
    }

}
