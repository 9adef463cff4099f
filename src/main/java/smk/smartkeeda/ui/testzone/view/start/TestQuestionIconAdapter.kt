/*
 * Shows one section's questions as numbered icons, adding startFromNo to each number so that
 * numbering can carry on from earlier sections. The background and text colour of each icon come
 * from the question's a, m and s flags, which are checked in a fixed order. A tap reports the
 * icon's position within this list to the listener. Rows are diffed by TestQuestionDiffCallback,
 * so when a list is submitted again, only the questions whose content differs are rebound.
 */
package smk.smartkeeda.ui.testzone.view.start

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.databinding.CustomQuesIconTestzoneLayoutBinding
import smk.smartkeeda.ui.testzone.model.start.QuestionData

class TestQuestionIconAdapter(
    private val context: Context,
    private val action: OnSectionItemClickListener,
    private val getQuestionPosition: () -> Int,
    val startFromNo: Int
) :
    ListAdapter<QuestionData,
            TestQuestionIconAdapter.TestQuestionIconViewHolder>(TestQuestionDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TestQuestionIconViewHolder {
        return TestQuestionIconViewHolder.from(
            parent
        )
    }

    override fun onBindViewHolder(holder: TestQuestionIconViewHolder, position: Int) {
        holder.bind(
            context,
            getItem(position),
            action,
            getQuestionPosition,
            startFromNo
        )
    }

    /**
     * Created only through from(), which inflates the data-bound icon layout.
     */
    class TestQuestionIconViewHolder private constructor(val binding: CustomQuesIconTestzoneLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            context: Context,
            questionData: QuestionData,
            action: OnSectionItemClickListener,
            getQuestionPosition: () -> Int,
            startFromNo: Int
        ) {
            // The shown number is the position plus the offset plus one. For example, with
            // startFromNo 25 the first icon reads 26.
            binding.quesIcon.text = (bindingAdapterPosition + startFromNo + 1).toString()
            // The flags are checked in this order, so a question with both a and m set gets the
            // combined icon and not either single one. The s flag is checked only when neither a
            // nor m is set.
            if (questionData.a.equals("Y") && questionData.m.equals("Y")) {
                binding.iconBg.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context, R.drawable.ic_attemp_answer
                    )
                )
                binding.quesIcon.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            } else if (questionData.a.equals("Y")) {
                binding.iconBg.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context, R.drawable.ic_answered
                    )
                )
                binding.quesIcon.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            } else if (questionData.m.equals("Y")) {
                binding.iconBg.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context, R.drawable.ic_mark_for_review
                    )
                )
                binding.quesIcon.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            } else if (questionData.s.equals("Y")) {
                binding.iconBg.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context, R.drawable.ic_unanswerd
                    )
                )
                binding.quesIcon.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            } else {
                // No flag is set: this is the fallback background, and the only case that uses
                // black text.
                binding.iconBg.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context, R.drawable.ic_unseen
                    )
                )
                binding.quesIcon.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
            }

            binding.quesIconLayout.setOnSingleClickListener {
                // Read at tap time and not offset by startFromNo, so the listener gets the 0-based
                // index within this section.
                val questionPosition = bindingAdapterPosition
                action.onSwitchQuestion(questionPosition)
            }
        }

        companion object {
            fun from(parent: ViewGroup): TestQuestionIconViewHolder {
                // attachToRoot is false because RecyclerView attaches the row itself.
                val binding: CustomQuesIconTestzoneLayoutBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.custom_ques_icon_testzone_layout,
                    parent,
                    false
                )
                return TestQuestionIconViewHolder(binding)
            }

        }
    }

}
