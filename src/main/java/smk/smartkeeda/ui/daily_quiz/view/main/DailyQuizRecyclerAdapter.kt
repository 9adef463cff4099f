/*
 * Binds a list of daily quizzes to rows that each show one action button whose label, colour and
 * tap behaviour depend on the quiz's status string. The list adapter creates a holder per row
 * through the holder's factory and passes every bind the adapter's context and the listener it was
 * given. Button taps and the waiting countdown are handed to that listener together with the row's
 * button, progress indicator, quiz ID and `utSrNo`, so the adapter itself does no network or
 * navigation work.
 */
package smk.smartkeeda.ui.daily_quiz.view.main

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomDailyQuizLayoutBinding
import smk.smartkeeda.ui.daily_quiz.model.main.DailyQuiz

/**
 * Rows are refreshed by submitting a new list; the `ListAdapter` base compares old and new items
 * with the given diff callback, so only rows it reports as changed are rebound.
 */
class DailyQuizRecyclerAdapter(private val context: Context, private val onClickListener: OnClickListener) :
    ListAdapter<DailyQuiz, DailyQuizRecyclerAdapter.DailyQuizViewHolder>(TaskDiffCallbackDailyQuiz()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyQuizViewHolder {
        // `viewType` is ignored because every row uses the same layout.
        return DailyQuizViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: DailyQuizViewHolder, position: Int) {
        // `getItem` reads from the list most recently submitted to the adapter.
        holder.bind(context, getItem(position), onClickListener)
    }

    class DailyQuizViewHolder private constructor(val binding: CustomDailyQuizLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The method first sets the data-binding variable and then configures the button. Each
         * `when` branch sets the label, picks a colour resource and installs a single-click
         * handler, and the colour is applied once after the `when`.
         */
        fun bind(context: Context, dailyQuiz: DailyQuiz, action: OnClickListener) {

            binding.dailyQuiz = dailyQuiz
            // Red is the default, so a status that matches no branch still gets a red button.
            var colorThemeRed = R.color.colorThemeRed
            // Matching is exact and case-sensitive, so "locked" or "Locked " would match no
            // branch.
            when (dailyQuiz.quizStatus) {
                "Locked" -> {
                    binding.quizActionButton.text = context.getString(R.string.locked)
                    colorThemeRed = R.color.colorThemeRed
                    // Locked and Expired rows play the negative slide before calling
                    // `onElseClick`; Waiting rows call `onElseClick` without it.
                    Utils.setOnSingleClickListener(binding.quizActionButton) {
                        Animations.negativeSlide(binding.quizActionButton)
                        action.onElseClick(
                            binding.quizActionButton, binding.progressIndicator
                        )
                    }
                }
                "Participate" -> {
                    binding.quizActionButton.text = context.getString(R.string.participate)
                    colorThemeRed = R.color.colorThemeRed
                    Utils.setOnSingleClickListener(binding.quizActionButton) {
                        // The lambda captures this item's `quizId` and `utSrNo` at bind time, so a
                        // tap reports the quiz the row showed when it was last bound.
                        action.onParticipateClick(
                            binding.quizActionButton,
                            binding.progressIndicator,
                            dailyQuiz.quizId,
                            dailyQuiz.utSrNo
                        )
                    }
                }
                "Result" -> {
                    binding.quizActionButton.text = context.getString(R.string.result)
                    colorThemeRed = R.color.colorMainButtonBlue
                    Utils.setOnSingleClickListener(binding.quizActionButton) {
                        action.onResultClick(
                            binding.quizActionButton,
                            binding.progressIndicator,
                            dailyQuiz.quizId,
                            dailyQuiz.utSrNo
                        )
                    }
                }
                "Waiting" -> {
                    // The button starts with a placeholder string; only the listener's countdown,
                    // which receives the button, can change it afterwards.
                    binding.quizActionButton.text = context.getString(R.string._00_00_00)
                    colorThemeRed = R.color.colorMainButtonBlue
                    // The countdown is started again each time a Waiting row is bound, including
                    // when a recycled holder is bound again.
                    action.runCountDownTimer(
                        dailyQuiz.waitingTimeInSecond,
                        binding.quizActionButton,
                        dailyQuiz.quizId,
                        dailyQuiz.utSrNo
                    )
                    Utils.setOnSingleClickListener(binding.quizActionButton) {
                        action.onElseClick(
                            binding.quizActionButton,
                            binding.progressIndicator
                        )
                    }
                }
                "Expired" -> {
                    binding.quizActionButton.text = context.getString(R.string.expired)
                    colorThemeRed = R.color.colorThemeRed
                    Utils.setOnSingleClickListener(binding.quizActionButton) {
                        Animations.negativeSlide(binding.quizActionButton)
                        action.onElseClick(
                            binding.quizActionButton, binding.progressIndicator
                        )
                    }
                }
                "Enter Quiz" -> {
                    binding.quizActionButton.text = context.getString(R.string.enter_quiz)
                    colorThemeRed = R.color.colorMainButtonGreen
                    Utils.setOnSingleClickListener(binding.quizActionButton) {
                        action.onEnterQuizClick(
                            binding.quizActionButton,
                            binding.progressIndicator,
                            dailyQuiz.quizId,
                            dailyQuiz.utSrNo
                        )
                    }
                }
                "Result Awaited" -> {
                    binding.quizActionButton.text = context.getString(R.string.result_awaited)
                    colorThemeRed = R.color.colorMainButtonBlue
                    Utils.setOnSingleClickListener(binding.quizActionButton) {
                        action.onResultAwaitedClick(
                            binding.quizActionButton, binding.progressIndicator,
                            dailyQuiz.quizId,
                            dailyQuiz.utSrNo
                        )
                    }
                }
            }
            // `ContextCompat.getColor` turns the chosen resource ID into a colour int.
            // `setBackgroundColor` then replaces the button's background with that colour.
            binding.quizActionButton.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    colorThemeRed
                )
            )
        }

        companion object {
            /**
             * Passing the parent supplies layout params from the RecyclerView while `false` leaves
             * attaching the view to the RecyclerView itself.
             */
            fun from(parent: ViewGroup): DailyQuizViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding: CustomDailyQuizLayoutBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.custom_daily_quiz_layout,
                    parent, false
                )
                return DailyQuizViewHolder(binding)
            }
        }
    }
}
