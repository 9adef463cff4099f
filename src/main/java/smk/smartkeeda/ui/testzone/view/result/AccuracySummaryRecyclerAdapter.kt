/*
 * Binds each AccuracySummary to a row that shows the summary through data binding, a separator
 * line, and one colored chip per question. ListAdapter compares items with
 * TaskDiffCallbackAccuracy. Holders are created only through the from factory. Each bind sets the
 * separator's visibility and rebuilds all of the row's chips, because holders are reused across
 * items.
 */
package smk.smartkeeda.ui.testzone.view.result

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils.applyQuestionChipProperties
import smk.smartkeeda.compose.util.Utils.hide
import smk.smartkeeda.databinding.CustomAccuracySummaryLayoutBinding
import smk.smartkeeda.ui.testzone.model.result.AccuracySummary

/**
 * The context is kept so that each bind can create Chip views with it.
 */
class AccuracySummaryRecyclerAdapter(private val context: Context) :
    ListAdapter<AccuracySummary, AccuracySummaryRecyclerAdapter.AccuracySummaryRecyclerViewHolder>(
        TaskDiffCallbackAccuracy()
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AccuracySummaryRecyclerAdapter.AccuracySummaryRecyclerViewHolder {
        return AccuracySummaryRecyclerViewHolder.from(parent)
    }

    override fun onBindViewHolder(
        holder: AccuracySummaryRecyclerViewHolder,
        position: Int
    ) {
        holder.bind(context, getItem(position))
    }


    class AccuracySummaryRecyclerViewHolder private constructor(val binding: CustomAccuracySummaryLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, accuracySummary: AccuracySummary) {

            binding.summary = accuracySummary


            // Only the first row hides its separator, so the lines appear between rows. The else
            // branch makes the separator visible again on a recycled holder that may have been
            // used for row 0.
            if (bindingAdapterPosition == 0) {
                binding.separatorLine.hide()
            } else {
                binding.separatorLine.visibility = View.VISIBLE
            }

            // Chips from whichever item this holder showed before are removed. Without this step,
            // chips would pile up on every rebind.
            binding.questionsGroup.removeAllViews()

            // The count comes from totalQuestion, but the chips read questionData. questionData
            // must therefore be non-null and hold at least totalQuestion entries. For example,
            // totalQuestion 3 reads indices 0, 1 and 2.
            for (i in 0 until accuracySummary.totalQuestion) {

                val chip = Chip(context)
                chip.text = "${accuracySummary.questionData!![i].questionNo}"
                chip.isCheckable = false
                chip.isClickable = false
                chip.chipBackgroundColor =
                    ColorStateList.valueOf(Color.parseColor("${accuracySummary.questionData!![i].color}"))
                chip.setTextAppearance(R.style.ChipWhiteTextAppearance)
                applyQuestionChipProperties(chip, 30, 24)
                binding.questionsGroup.addView(chip)

            }

        }

        companion object {

            /**
             * The constructor is private, so this factory is the only way to create a holder. It
             * inflates with attachToRoot false because RecyclerView attaches the row itself.
             */
            fun from(parent: ViewGroup): AccuracySummaryRecyclerViewHolder {

                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = CustomAccuracySummaryLayoutBinding.inflate(
                    layoutInflater, parent, false
                )
                return AccuracySummaryRecyclerViewHolder(binding)

            }

        }

    }

}
