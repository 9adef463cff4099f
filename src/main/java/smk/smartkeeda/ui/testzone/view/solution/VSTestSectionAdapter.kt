/*
 * Shows a test's sections as rows, each holding a nested grid of question icons whose numbering
 * continues across sections. The adapter holds the current section and question positions, and
 * rows read them through function references, so they see later changes without being rebound.
 * Tapping the header of the current row toggles its icon grid, and tapping any other row asks the
 * listener to switch section. setExpanded moves the expanded flag from one row to another, and
 * refreshSection rebinds one row after the question position changes.
 */
package smk.smartkeeda.ui.testzone.view.solution

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.databinding.VsCustomTestSectionLayoutBinding
import smk.smartkeeda.ui.testzone.model.solution.VSTestSection

class VSTestSectionAdapter(
    private val context: Activity,
    private val onSectionItemClickListener: OnSectionItemClickListener,
) :
    ListAdapter<VSTestSection,
            VSTestSectionAdapter.VSTestSectionViewHolder>(VSTestSectionDiffCallback()) {

    /**
     * Index of the expanded section. setExpanded reads it to collapse the old row, so it must stay
     * within the bounds of the current list.
     */
    var currentSectionPosition: Int = 0
    var currentQuestionPosition: Int = 0

    private fun getSectionPosition(): Int = currentSectionPosition

    private fun getQuestionPosition(): Int = currentQuestionPosition

    /**
     * Only the question position changes here; the section index stays as it is, and the given row
     * is rebound so its icons read the new value.
     */
    fun refreshSection(sectionPosition: Int, questionPosition: Int) {
        this.currentQuestionPosition = questionPosition
        notifyItemChanged(sectionPosition)
    }

    fun setExpanded(section: VSTestSection, position: Int) {
        // Needs a non-empty list with currentSectionPosition in range, because getItem throws
        // otherwise.
        getItem(currentSectionPosition).isExpanded = false
        section.isExpanded = true
        // Saved before the field is overwritten below, because the runnable may run later and
        // would otherwise read the new position.
        val previousSectionPosition = currentSectionPosition
        context.runOnUiThread {
            notifyItemChanged(previousSectionPosition)
            notifyItemChanged(position)
        }
        currentSectionPosition = position
        // A newly expanded section starts again at its first question.
        currentQuestionPosition = 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): VSTestSectionViewHolder {
        return VSTestSectionViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: VSTestSectionViewHolder, position: Int) {
        // Questions in the preceding sections, so this section's icons continue the numbering
        var totalQuestions = 0
        // Example: sections of 10, 15 and 20 questions give the third row a totalQuestions of 25.
        for (i in 0 until itemCount)
            if (i < position)
                totalQuestions +=
                    getItem(i).noOfQuestion

        holder.bind(
            context,
            getItem(position),
            onSectionItemClickListener,
            this::getQuestionPosition,
            totalQuestions,
            position,
            this::getSectionPosition
        )

        // Set after bind, so the shown state always follows isExpanded, even when a recycled
        // holder was toggled earlier by a tap.
        holder.binding.questionsGroup.visibility =
            (if (!getItem(position).isExpanded) View.GONE else View.VISIBLE)
    }


    class VSTestSectionViewHolder private constructor(val binding: VsCustomTestSectionLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            context: Context,
            section: VSTestSection,
            action: OnSectionItemClickListener,
            getQuestionPosition: () -> Int,
            startFrom: Int,
            position: Int,
            getSectionPosition: () -> Int,
        ) {
            gone(binding.totalTimeText)
            val adapter = VSTestQuestionIconAdapter(
                context,
                action,
                getQuestionPosition,
                startFrom
            )
            // Turns off change animations for the nested list, which gets a new adapter on every
            // bind.
            binding.questionsGroup.itemAnimator = null
            binding.questionsGroup.adapter = adapter
            adapter.submitList(section.questionData)
            binding.testSummary = section
            binding.categoryLayout.setOnSingleClickListener {
                // For the current row, a tap toggles only the view and the section flag in place,
                // without notifying the adapter; onBindViewHolder later restores visibility from
                // that flag. For any other row, the tap sends bindingAdapterPosition, read at tap
                // time, to the listener.
                if (getSectionPosition() == position) {
                    if (binding.questionsGroup.visibility == View.VISIBLE) {
                        binding.questionsGroup.visibility = View.GONE
                        section.isExpanded = false
                    } else if (binding.questionsGroup.visibility == View.GONE) {
                        binding.questionsGroup.visibility = View.VISIBLE
                        section.isExpanded = true
                    }
                } else action.onSwitchSection(bindingAdapterPosition)
            }
        }

        companion object {
            fun from(parent: ViewGroup): VSTestSectionViewHolder {
                // attachToRoot is false because RecyclerView adds the row itself. The parent is
                // still passed so that layout params are resolved.
                val binding: VsCustomTestSectionLayoutBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.vs_custom_test_section_layout,
                    parent,
                    false
                )
                return VSTestSectionViewHolder(binding)
            }
        }
    }

}
