/*
 * Renders a numbered, styled icon for each quiz question in a ListAdapter and routes taps back
 * through OnQuesIconClickListener. Each bind picks colors from the question's a and s flags. It
 * picks the corner shape by whether the holder's position matches getQuestionPosition(), then
 * wires a click that reports the holder's current position. Styling is read only at bind time, so
 * a change of current question shows only after the affected items are rebound.
 */
package smk.smartkeeda.ui.quiz.view.start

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

/**
 * getQuestionPosition is called on every bind, so it must return the current question's position
 * as it stands at that moment.
 */
class QuizQuestionIconAdapter(
    private val context: Context,
    private val action : OnQuesIconClickListener,
    private val getQuestionPosition : () -> Int
) : ListAdapter<QuizQuestion, QuizQuestionIconAdapter.QuizQuestionIconViewHolder>(TestQuestionDiffCallback()) {

    class QuizQuestionIconViewHolder private constructor(val binding : CustomQuesIconLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

            companion object {
                /**
                 * Inflates the icon layout without attaching it, since RecyclerView attaches item
                 * views itself.
                 */
                fun from (parent : ViewGroup) : QuizQuestionIconViewHolder {
                    val layoutInflater = LayoutInflater.from(parent.context)
                    val binding = DataBindingUtil.inflate<CustomQuesIconLayoutBinding>(
                        layoutInflater,
                        R.layout.custom_ques_icon_layout,
                        parent,
                        false
                    )
                    return QuizQuestionIconViewHolder(binding)
                }
            }

        fun bind(
            context : Context,
            questionData : QuizQuestion,
            action: OnQuesIconClickListener,
            getQuestionPosition : () -> Int
        ) {
            // Labels are 1-based: the item at position 0 shows "1".
            binding.quesIcon.text = (this.bindingAdapterPosition + 1).toString()
            val isSelected = this.bindingAdapterPosition == getQuestionPosition()
            // a is checked before s, so a question with both set to "Y" gets the attempted colors.
            // When neither is "Y", it gets black text on white with the stroke color.
            if(questionData.a == "Y") {
                setQuestionIcon(context, R.color.colorWhite, R.color.colorQuesAttempted, R.color.colorQuesAttempted, isSelected)
            } else if(questionData.s == "Y") {
                setQuestionIcon(context, R.color.colorWhite, R.color.colorQuesUnAttempted, R.color.colorQuesUnAttempted, isSelected)
            } else {
                setQuestionIcon(context, R.color.colorBlack, R.color.colorWhite, R.color.colorQuesStroke, isSelected)
            }
            // The position is read when the tap happens rather than captured at bind time, so it
            // stays correct after items move.
            Utils.setOnSingleClickListener(binding.iconBg) {
                action.onSwitchQuestion(this.bindingAdapterPosition)
            }
        }

        private fun setQuestionIcon(
            context: Context,
            textColor: Int,
            backgroundColor: Int,
            strokeColor: Int,
            isSelected : Boolean
        ) {
            binding.quesIcon.setTextColor(ContextCompat.getColor(context, textColor))
            // mutate() gives this view its own drawable state, so recoloring one icon does not
            // leak into others that share the same background resource.
            val backGroundDrawable: GradientDrawable =
                binding.iconBg.background.mutate() as GradientDrawable
            // Selected icons get a 4 dp corner radius and all others 26 dp, so the current
            // question stands out by a squarer shape.
            val radius = if (isSelected) Utils.toPx(4) else Utils.toPx(26)
            backGroundDrawable.cornerRadius = radius.toFloat()
            backGroundDrawable.setColor(ContextCompat.getColor(context, backgroundColor))
            backGroundDrawable.setStroke(
                Utils.toPx(1),
                ContextCompat.getColor(context, strokeColor)
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuizQuestionIconAdapter.QuizQuestionIconViewHolder {
        return QuizQuestionIconViewHolder.from(parent)
    }

    override fun onBindViewHolder(
        holder: QuizQuestionIconViewHolder,
        position: Int
    ) {
        holder.bind(context, getItem(position), action, getQuestionPosition)
    }
}
