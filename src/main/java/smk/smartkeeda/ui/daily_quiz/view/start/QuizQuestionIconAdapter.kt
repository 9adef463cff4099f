/*
 * Renders a strip of numbered question icons and reports taps back to the host. Each icon's
 * colours come from its QuestionData flags, and its shape comes from whether its position equals
 * the index returned by getQuestionPosition. A tap sends the icon's position to
 * OnQuesIconClickListener.onSwitchQuestion, and the host decides what to show. The selected index
 * is read only at bind time, so the highlight moves only when the affected items are rebound.
 */
package smk.smartkeeda.ui.daily_quiz.view.start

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
import smk.smartkeeda.ui.daily_quiz.model.start.QuestionData

/**
 * getQuestionPosition is called on every bind instead of being stored, so the highlight always
 * reflects the host's value at the moment of the last bind.
 */
class QuizQuestionIconAdapter(
    private val context: Context,
    private val action: OnQuesIconClickListener,
    private val getQuestionPosition: () -> Int
) : ListAdapter<QuestionData, QuizQuestionIconAdapter.QuizQuestionIconViewHolder>(TestQuestionDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuizQuestionIconViewHolder {
        return QuizQuestionIconViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: QuizQuestionIconViewHolder, position: Int) {
        holder.bind(context, getItem(position), action, getQuestionPosition)
    }

    class QuizQuestionIconViewHolder private constructor(val binding: CustomQuesIconLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            context: Context,
            questionData: QuestionData,
            action: OnQuesIconClickListener,
            getQuestionPosition: () -> Int
        ) {
            // The label comes from the holder's adapter position, not from the data, and is
            // 1-based: position 0 shows "1".
            binding.quesIcon.text = (bindingAdapterPosition + 1).toString()
            val isSelected = bindingAdapterPosition == getQuestionPosition()
            // The a flag is checked first, so an item with both a and s set to "Y" gets the
            // attempted colours. Any value other than "Y" in both flags falls through to white
            // with a stroke.
            if (questionData.a == "Y")
                setQuestionIcon(
                    context,
                    R.color.colorWhite,
                    R.color.colorQuesAttempted,
                    R.color.colorQuesAttempted,
                    isSelected
                )
            else if (questionData.s == "Y")
                setQuestionIcon(
                    context,
                    R.color.colorWhite,
                    R.color.colorQuesUnAttempted,
                    R.color.colorQuesUnAttempted,
                    isSelected
                )
            else
                setQuestionIcon(
                    context,
                    R.color.colorBlack,
                    R.color.colorWhite,
                    R.color.colorQuesStroke,
                    isSelected
                )
            // The position is read when the click happens rather than captured at bind time, so
            // the listener reports the holder's current position.
            Utils.setOnSingleClickListener(binding.iconBg) {
                action.onSwitchQuestion(bindingAdapterPosition)
            }
        }

        private fun setQuestionIcon(
            context: Context,
            textColor: Int,
            bgColor: Int,
            strokeColor: Int,
            isSelected: Boolean
        ) {
            binding.quesIcon.setTextColor(ContextCompat.getColor(context, textColor))
            // mutate() stops this colour and radius change from leaking into other icons that
            // share the same background drawable state. The cast throws if the layout's background
            // is not a GradientDrawable.
            val sdQuestion = binding.iconBg.background.mutate() as GradientDrawable
            // A selected icon gets a radius of 4 passed through Utils.toPx, and every other icon
            // gets 26. This is the only visual cue for the current question besides colour.
            if (isSelected)
                sdQuestion.cornerRadius = Utils.toPx(1 * 4).toFloat()
            else
                sdQuestion.cornerRadius = Utils.toPx(2 * 13).toFloat()
            sdQuestion.setColor(ContextCompat.getColor(context, bgColor))
            // The stroke width is 1 passed through Utils.toPx. In the attempted and unattempted
            // states the stroke matches the fill, so only the default state shows a visible
            // border.
            sdQuestion.setStroke(Utils.toPx(1), ContextCompat.getColor(context, strokeColor))
        }

        companion object {
            /**
             * attachToRoot is false because RecyclerView attaches the item view itself.
             */
            fun from(parent: ViewGroup): QuizQuestionIconViewHolder {
                val binding: CustomQuesIconLayoutBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.custom_ques_icon_layout,
                    parent,
                    false
                )
                return QuizQuestionIconViewHolder(binding)
            }
        }
    }
}
