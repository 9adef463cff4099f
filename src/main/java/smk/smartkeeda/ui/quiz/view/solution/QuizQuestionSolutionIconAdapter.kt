/*
 * Shows one numbered icon per quiz question in the solution view, diffing lists with
 * TestQuestionDiffCallback. Each bind colors the icon by the question's state and reads the
 * current position through the getQuestionPosition lambda to decide its shape. The highlight
 * therefore changes only when the affected items are rebound. Taps are passed to the
 * OnSQuesIconClickListener with the item's adapter position.
 */
package smk.smartkeeda.ui.quiz.view.solution

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomQuesIconLayoutBinding
import smk.smartkeeda.ui.quiz.model.start.QuizQuestion

class QuizQuestionSolutionIconAdapter(
    private val context: Context,
    private val action: OnSQuesIconClickListener,
    private val getQuestionPosition: () -> Int,
) : ListAdapter<QuizQuestion, QuizQuestionSolutionIconAdapter.QuizQuestionIconViewHolder>(
    TestQuestionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizQuestionIconViewHolder =
        QuizQuestionIconViewHolder.from(parent)

    override fun onBindViewHolder(holder: QuizQuestionIconViewHolder, position: Int) {
        holder.bind(context, getItem(position), action, getQuestionPosition)
    }

    class QuizQuestionIconViewHolder private constructor(val binding: CustomQuesIconLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): QuizQuestionIconViewHolder {
                val binding: CustomQuesIconLayoutBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                        R.layout.custom_ques_icon_layout, parent, false)
                return QuizQuestionIconViewHolder(binding)
            }
        }

        fun bind(
            context: Context,
            questionData: QuizQuestion,
            action: OnSQuesIconClickListener,
            getQuestionPosition: () -> Int,
        ) {
            // The label is 1-based: position 0 shows "1" and position 9 shows "10".
            binding.quesIcon.text = (bindingAdapterPosition + 1).toString()
            // The lambda is called at bind time, not stored. After the current question changes,
            // the old and new icons keep their look until they are rebound.
            val isCurrent: Boolean = bindingAdapterPosition == getQuestionPosition()

            // Branches are tested in order and the first match wins. A right answer therefore
            // always gets the attempted colors, whatever the other fields hold.
            when {
                questionData.isRightAnswer() -> {
                    setQuestionIcon(context,
                        R.color.colorWhite,
                        R.color.colorQuesAttempted,
                        R.color.colorQuesAttempted,
                        isCurrent)
                }
                !questionData.isRightAnswer() && questionData.a.equals("Y") -> {
                    setQuestionIcon(context,
                        R.color.colorWhite,
                        R.color.colorQuesUnAttempted,
                        R.color.colorQuesUnAttempted,
                        isCurrent)
                }
                questionData.u == "Y" -> {
                    setQuestionIcon(context,
                        R.color.colorBlack,
                        R.color.colorWhite,
                        R.color.colorQuesStroke,
                        isCurrent)
                }
                else -> {
                    setQuestionIcon(context,
                        R.color.colorBlack,
                        R.color.colorQuesStroke,
                        R.color.colorQuesStroke,
                        isCurrent)
                }
            }

            // bindingAdapterPosition is read when the tap happens, so the reported position stays
            // right if the item has moved since binding. It is RecyclerView.NO_POSITION (-1) if
            // the item has been removed.
            Utils.setOnSingleClickListener(binding.iconBg) {
                action.onSwitchQuestion(bindingAdapterPosition)
            }
        }

        private fun setQuestionIcon(
            context: Context,
            textColor: Int,
            bgColor: Int,
            strokeColor: Int,
            isSelected: Boolean,
        ) {
            binding.quesIcon.setTextColor(ContextCompat.getColor(context, textColor))
            // mutate() gives this view its own drawable state, so changing color, radius or stroke
            // does not alter other icons that share the same background resource. The cast
            // requires the background to be a GradientDrawable.
            val iconBgDrawable = binding.iconBg.background.mutate() as GradientDrawable
            // The current question gets the small radius (4) and every other question the large
            // one (26). Both values go through Utils.toPx before use.
            iconBgDrawable.cornerRadius = if (isSelected) Utils.toPx(4).toFloat()
            else Utils.toPx(26).toFloat()
            iconBgDrawable.setColor(ContextCompat.getColor(context, bgColor))
            iconBgDrawable.setStroke(Utils.toPx(1),
                ContextCompat.getColor(context, strokeColor))
        }
    }
}
