/*
 * Renders each topic of a section as a row. The topic is handed to the layout through data
 * binding, and a separator line is shown on every row except the first. The question container is
 * refilled with one non-checkable Chip per question. Each chip shows the question number on a
 * background parsed from that question's color string, with a white text appearance and sizing
 * from Utils.
 */
package smk.smartkeeda.ui.testzone.view.result

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomStrongWeakTopicLayoutBinding
import smk.smartkeeda.ui.testzone.model.result.StrongVsWeakTopic

class StrongVsWeakTopicAdapter(private val context: Context) : ListAdapter<StrongVsWeakTopic,
        StrongVsWeakTopicAdapter.StrongVsWeakTopicViewHolder>(TaskDiffCallbackStrongVsWeakTopic()) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StrongVsWeakTopicViewHolder {
        return StrongVsWeakTopicViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: StrongVsWeakTopicViewHolder, position: Int) {
        holder.bind(context, getItem(position))
    }


    class StrongVsWeakTopicViewHolder private constructor(val binding: CustomStrongWeakTopicLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("RestrictedApi")
        fun bind(context: Context, strongVsWeakTopic: StrongVsWeakTopic) {
            binding.strongVsWeakTopic = strongVsWeakTopic
            // The !! throws NullPointerException for a topic with null questionData, before any
            // view is changed.
            val list = strongVsWeakTopic.questionData!!

            // The first topic has no separator above it
            if (bindingAdapterPosition == 0) {
                Utils.gone(binding.separatorLine)
            } else {
                binding.separatorLine.visibility = View.VISIBLE
            }

            binding.run {

                // Clearing first matters because holders are reused. Without it, the chips of the
                // previous topic would stay and the new ones would be appended after them.
                questionsGroup.removeAllViews()

                for (i in list.indices) {
                    val chip = Chip(context)
                    chip.text = list[i].questionNo.toString()
                    chip.isCheckable = false
                    chip.chipBackgroundColor =
                        ColorStateList.valueOf(Color.parseColor(list[i].color))
                    chip.setTextAppearance(R.style.ChipWhiteTextAppearance)
                    Utils.applyQuestionChipProperties(chip, 30, 24)

                    questionsGroup.addView(chip)
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): StrongVsWeakTopicViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding: CustomStrongWeakTopicLayoutBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.custom_strong_weak_topic_layout,
                        parent,
                        false
                    )
                return StrongVsWeakTopicViewHolder(binding)

            }
        }
    }
}
