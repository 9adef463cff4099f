/*
 * RecyclerView list adapter that shows tests as cards, where each card's labels, visible buttons
 * and colors follow the state flags on its Test item, and button taps go to an
 * OnTestItemClickListener. ListAdapter keeps the current list and uses TaskDiffCallbackTest to
 * work out item changes. onCreateViewHolder builds holders through the companion factory, and
 * onBindViewHolder hands each holder the adapter's context, exam name and listener. The second
 * button's label is written during binding and read back on click to pick a callback, so the label
 * strings and the click dispatch must stay in step.
 */
package smk.smartkeeda.ui.testzone.view.tests

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.databinding.CustomTestLayoutBinding
import smk.smartkeeda.ui.testzone.model.tests.Test

/**
 * The context resolves string and color resources, and examName is copied onto every bound Test
 * item.
 */
class TestRecyclerAdapter(private val context: Context, private val examName: String, private val onTestItemClickListener: OnTestItemClickListener)
    : ListAdapter<Test, TestRecyclerAdapter.TestRecyclerViewHolder>(TaskDiffCallbackTest()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestRecyclerViewHolder {
        return TestRecyclerViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: TestRecyclerViewHolder, position: Int) {
        // getItem reads from the list last submitted to the ListAdapter, so binding always
        // reflects the latest submitted data.
        holder.bind(context, getItem(position), examName, onTestItemClickListener)
    }

    class TestRecyclerViewHolder private constructor(val binding: CustomTestLayoutBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, test: Test, examName: String, action: OnTestItemClickListener) {
            // This mutates the Test object held in the adapter's list. It is done before
            // binding.test is assigned, so the layout sees the exam name.
            test.examName = examName
            binding.test = test
            binding.testItemLayout.isSelected = test.isHighlighted
            binding.testNoText.text = test.testNo

            // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such
            // as an empty messageColor.
            if (test.messageColor != "#4b4b4b") {
                binding.testMessageText.setTextColor(Color.parseColor(test.messageColor))
            } else {
                binding.testMessageText.setTextColor(Color.parseColor("#4b4b4b"))
            }

            // These three texts are set on every bind, before the state branch below. A recycled
            // holder that last showed cut-off and obtained marks therefore starts from the default
            // wording.
            binding.firstText.text = context.getString(R.string.test_total_ques, test.totalQuestions)
            binding.secondText.text = context.getString(R.string.test_max_marks, test.maxMarks)
            binding.thirdText.text = context.getString(R.string.test_total_time, test.totalTimeinMinutes)

            // Branch order sets priority. For example, a test that is both completed and
            // unpurchased takes the completed branch and shows analytics, not buy now.
            when {
                // The label here is tentativeMessage. On click it matches none of the four
                // resource labels unless it happens to equal one of them, in which case no
                // callback runs.
                test.isTentative -> {
                    binding.secondText.show()
                    binding.secondButton.text = test.tentativeMessage
                    binding.firstButton.gone()
                    binding.secondButton.show()
                    binding.thirdButton.gone()
                    binding.secondButton.setTextColor(ContextCompat.getColor(context, R.color.colorButtonBuyNowText))
                    binding.bottomButton.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorButtonBuyNowBg))
                }
                // This is the only branch that shows the first and third buttons and hides
                // secondText. Every other branch re-shows secondText and hides those buttons, so
                // recycled views are reset.
                test.isTestCompleted -> {
                    binding.firstText.text = context.getString(R.string.test_cut_off_marks, test.cutOff)
                    binding.secondText.gone()
                    binding.thirdText.text = context.getString(R.string.test_your_marks, test.obtainMarks)
                    binding.secondButton.text = context.getString(R.string.analytics)
                    binding.firstButton.show()
                    binding.secondButton.show()
                    binding.thirdButton.show()
                    binding.secondButton.setTextColor(ContextCompat.getColor(context, R.color.colorButtonSolutionText))
                    binding.bottomButton.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorButtonSolutionBg))
                }
                !test.isFree && !test.isPurchased -> {
                    binding.secondText.show()
                    binding.secondButton.text = context.getString(R.string.buy_now)
                    binding.firstButton.gone()
                    binding.secondButton.show()
                    binding.thirdButton.gone()
                    binding.secondButton.setTextColor(ContextCompat.getColor(context, R.color.colorButtonBuyNowText))
                    binding.bottomButton.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorButtonBuyNowBg))
                }
                test.isTestContinue -> {
                    binding.secondText.show()
                    binding.secondButton.text = context.getString(R.string.btn_continue)
                    binding.firstButton.gone()
                    binding.secondButton.show()
                    binding.thirdButton.gone()
                    binding.secondButton.setTextColor(ContextCompat.getColor(context, R.color.colorButtonContinueText))
                    binding.bottomButton.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorButtonContinueBg))
                }
                else -> {
                    binding.secondText.show()
                    binding.secondButton.text = context.getString(R.string.start)
                    binding.firstButton.gone()
                    binding.secondButton.show()
                    binding.thirdButton.gone()
                    binding.secondButton.setTextColor(ContextCompat.getColor(context, R.color.colorButtonStartText))
                    binding.bottomButton.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorButtonStartBg))
                }
            }

            // The action depends on the label set on the button above
            binding.secondButton.setOnSingleClickListener {
                // The text is read when the tap happens, so it reflects whichever branch ran
                // during the most recent bind.
                when (binding.secondButton.text) {
                    context.getString(R.string.buy_now) -> {
                        action.onBuyNowClick()
                    }
                    context.getString(R.string.start) -> {
                        action.onStartClick(test.testId, test.isHindiAvailable, test.isNativeUI)
                    }
                    context.getString(R.string.btn_continue) -> {
                        action.onContinueClick(test.testURL, test.testId, test.utSrNo, test.testMode, test.isNativeUI)
                    }
                    context.getString(R.string.analytics) -> {
                        action.onAnalyticsClick(test.testId, test.utSrNo, test.smartAnalysisURL, test.isNativeUI)
                    }
                }
            }

            // The first button is visible only in the completed state. The lambda captures the
            // test bound at this call.
            binding.firstButton.setOnSingleClickListener {
                action.onSolutionClick(
                        test.solutionReattamptModeURL,
                        test.solutionNormalModeURL,
                        test.testId,
                        test.utSrNo,
                        test.isNativeUI,
                        test.isSolutionNativeUI)
            }

            // The retake button is likewise shown only for completed tests.
            binding.thirdButton.setOnSingleClickListener {
                action.onRetakeClick(test.testId, test.utSrNo, test.isNativeUI)
            }
        }

        companion object {
            /**
             * attachToParent is false because RecyclerView adds the item view to the parent
             * itself.
             */
            fun from(parent: ViewGroup): TestRecyclerViewHolder {
                val layoutInflater = DataBindingUtil.inflate<CustomTestLayoutBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.custom_test_layout,
                        parent,
                        false
                )
                // The value named layoutInflater is the generated binding, and its root becomes
                // the holder's itemView.
                return TestRecyclerViewHolder(layoutInflater)
            }
        }
    }
}
