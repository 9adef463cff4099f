/*
 * Renders a list of test sections, where each row shows a summary of its questions' status and a
 * nested grid of question icons. The adapter tracks the current section index and the current
 * question index. Rows read these through lambdas, so a rebind always sees the latest values.
 * setExpanded moves the expanded state from the current section to the chosen one, and
 * refreshSection rebinds a single row after the question index changes. Question numbering
 * continues across sections through an offset computed at bind time.
 */
package smk.smartkeeda.ui.testzone.view.start

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomTestSectionLayoutBinding
import smk.smartkeeda.ui.testzone.model.start.TestSection
import smk.smartkeeda.ui.testzone.model.start.TestSummary

class TestSectionRecyclerAdapter(private val context: Activity, private val onSectionItemClickListener: OnSectionItemClickListener) : ListAdapter<TestSection, TestSectionRecyclerAdapter.TestSectionRecyclerViewHolder>(TestSectionDiffCallbackExam()) {

    var currentQuestionPosition: Int = 0
    var currentSectionPosition: Int = 0

    internal val sectionPosition: Int
        get() = currentSectionPosition

    internal val questionPosition: Int
        get() = currentQuestionPosition

     /**
      * Updates only the question index and leaves the section index as it is, then rebinds the
      * given row so its icon grid can show the new current question.
      */
     fun refreshSection(sectionPosition: Int, questionPosition: Int) {
        this.currentQuestionPosition = questionPosition
        notifyItemChanged(sectionPosition)
    }


    /**
     * Expects currentSectionPosition to be a valid index, because getItem throws otherwise. For
     * example, with section 0 current and section 2 chosen, row 0 collapses, row 2 expands, both
     * rows rebind, and the question index resets to 0.
     */
    fun setExpanded(section: TestSection, position: Int) {
        val previousPosition = currentSectionPosition
        getItem(previousPosition).isExpanded = false
        section.isExpanded = true
        context.runOnUiThread {
            notifyItemChanged(previousPosition)
            notifyItemChanged(position)
        }
        // These updates follow the notify calls, but RecyclerView rebinds rows on a later layout
        // pass, so the bound lambdas still read the new values.
        currentSectionPosition = position
        currentQuestionPosition = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestSectionRecyclerViewHolder {
        return TestSectionRecyclerViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: TestSectionRecyclerViewHolder, position: Int) {
        // Number of questions in all sections before this one, so numbering continues across sections
        var questionCount = 0
        // Sums the sizes of all earlier sections. With sections of 10 and 15 questions, row 2
        // starts numbering from 25.
        for (i in 0 until itemCount) {
            if (i < position) {
                questionCount += getItem(i).noOfQuestion
            }
        }

        holder.bind(context, getItem(position), onSectionItemClickListener, { questionPosition }, questionCount, position, { sectionPosition })
        // Visibility is set from isExpanded on every bind because holders are recycled and may
        // still show another row's state.
        holder.binding.questionsGroup.visibility = (if (getItem(position).isExpanded) View.VISIBLE else View.GONE)
    }

    class TestSectionRecyclerViewHolder private constructor(val binding: CustomTestSectionLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): TestSectionRecyclerViewHolder {
                val binding = DataBindingUtil.inflate<CustomTestSectionLayoutBinding>(LayoutInflater.from(parent.context),
                        R.layout.custom_test_section_layout, parent, false)
                return TestSectionRecyclerViewHolder(binding)
            }
        }

        fun bind(context: Context, section: TestSection, action: OnSectionItemClickListener,
                 getQuestionPosition: () -> Int, startFrom: Int, position: Int, getSectionPosition: () -> Int) {
            Utils.gone(binding.totalTimeText)
            // A new icon adapter is built on each bind. It receives the offset and a live getter
            // for the current question index.
            val adapter = TestQuestionIconAdapter(context, action, getQuestionPosition, startFrom)
            binding.questionsGroup.itemAnimator = null
            binding.questionsGroup.adapter = adapter
            adapter.submitList(section.questionData)
            val summary = TestSummary()

            // The checks run in priority order. a with m counts as a marked attempt and as
            // attempted, a alone counts as attempted, m alone counts as marked and unattempted, s
            // alone counts as unattempted, and anything else counts as unseen.
            section.questionData.indices.forEach { i: Int ->
                if (section.questionData[i].a.equals("Y") && section.questionData[i].m.equals("Y")) {
                    summary.totalMarkedAttempt++
                    summary.totalAttempted++
                } else if (section.questionData[i].a.equals("Y")) {
                    summary.totalAttempted++
                } else if (section.questionData[i].m.equals("Y")) {
                    summary.totalMarked++
                    summary.totalUnattempted++
                } else if (section.questionData[i].s.equals("Y")) {
                    summary.totalUnattempted++
                } else {
                    summary.totalUnseen++
                }
            }
            summary.categoryName = section.catgoryName
            binding.testSummary = summary

            Utils.setOnSingleClickListener(binding.categoryLayout) {
                // Tapping the current section only toggles its question grid and keeps isExpanded
                // in step. Tapping any other section hands off to onSwitchSection.
                if (getSectionPosition() == position) {
                    if (binding.questionsGroup.visibility == View.VISIBLE) {
                        binding.questionsGroup.visibility = View.GONE
                        section.isExpanded = false
                    } else if (binding.questionsGroup.visibility == View.GONE) {
                        binding.questionsGroup.visibility = View.VISIBLE
                        section.isExpanded = true
                    }
                } else {
                    action.onSwitchSection(bindingAdapterPosition)
                }
            }
        }
    }
}
