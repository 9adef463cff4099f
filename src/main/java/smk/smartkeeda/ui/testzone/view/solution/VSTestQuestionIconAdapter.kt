/*
 * Shows a section's questions as numbered icons whose drawable, text colour and tint reflect each
 * question's status, and reports taps as question switches. ListAdapter diffs submitted lists
 * through TestQuestionDiffCallback. onBindViewHolder passes each holder the shared context,
 * listener, position supplier and numbering offset. The holder then sets the label and picks one
 * of four looks in a fixed order. Taps read bindingAdapterPosition when the click happens, not
 * when the row was bound.
 */
package smk.smartkeeda.ui.testzone.view.solution

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomQuesIconTestzoneLayoutBinding
import smk.smartkeeda.ui.testzone.model.solution.VSQuestionData

/**
 * startFromNo shifts the displayed numbers: with startFromNo 20, the first row reads 21.
 */
class VSTestQuestionIconAdapter(
    private val context: Context,
    private val action: OnSectionItemClickListener,
    private val getQuestionPosition: () -> Int,
    val startFromNo: Int
) : ListAdapter<VSQuestionData, VSTestQuestionIconAdapter.VSTestQuestionIconHolder>(
    TestQuestionDiffCallback()
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VSTestQuestionIconHolder {
        return VSTestQuestionIconHolder.from(parent)
    }

    override fun onBindViewHolder(holder: VSTestQuestionIconHolder, position: Int) {
        val item = getItem(position)
        holder.bind(context, item, action, getQuestionPosition, startFromNo)
    }

    /**
     * The private constructor forces creation through from(), which inflates the data-bound icon
     * layout.
     */
    class VSTestQuestionIconHolder private constructor(val binding: CustomQuesIconTestzoneLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            context: Context,
            questionData: VSQuestionData,
            action: OnSectionItemClickListener,
            getQuestionPosition: () -> Int,
            startFromNo: Int
        ) {


            // The label is 1-based plus the offset. Position 0 with startFromNo 0 shows 1, and
            // position 4 with startFromNo 10 shows 15.
            binding.quesIcon.text = (bindingAdapterPosition + startFromNo + 1).toString()
            // both are read but their results are not used
            bindingAdapterPosition
            getQuestionPosition()
            // Only the third branch sets a tint, so clearing it first stops a recycled holder from
            // carrying the colorQuesStroke filter into another state.
            binding.iconBg.clearColorFilter()
            // Branches are tested in order, so a true isRightAnswer wins over both one-letter
            // flags and gives ic_answered with white text.
            if (questionData.isRightAnswer) {
                binding.iconBg.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_answered
                    )
                )
                binding.quesIcon.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorWhite
                    )
                )
            } else if (!questionData.isRightAnswer && questionData.a == "Y") {
                binding.iconBg.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_unanswerd
                    )
                )
                binding.quesIcon.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorWhite
                    )
                )
            } else if (questionData.s == "Y") {
                binding.iconBg.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_unseen
                    )
                )
                binding.quesIcon.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorBlack
                    )
                )
                binding.iconBg.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.colorQuesStroke
                    )
                )
            } else {
                binding.iconBg.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_unseen
                    )
                )
                binding.quesIcon.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorBlack
                    )
                )
            }
            // The index reaches onSwitchQuestion as it stands at tap time. It can be NO_POSITION
            // (-1) if the row has just been removed from the adapter.
            Utils.setOnSingleClickListener(binding.quesIconLayout) {

                action.onSwitchQuestion(bindingAdapterPosition)
            }
        }

        companion object {
            fun from(parent: ViewGroup): VSTestQuestionIconHolder {
                // attachToRoot is false because RecyclerView adds the view itself. Passing parent
                // still lets the layout params resolve.
                val binding: CustomQuesIconTestzoneLayoutBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.custom_ques_icon_testzone_layout,
                        parent,
                        false
                    )
                return VSTestQuestionIconHolder(binding)

            }
        }
    }
}
