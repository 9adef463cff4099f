/*
 * Shows a test's speed summary as RecyclerView rows, one per Speed item, each with four quarters
 * that hold a "You" column and a comparison column. The adapter passes each item, the test type
 * and the current compare flag and compared name into the view holder's bind. bind sets chip
 * captions and quarter times, wires the chip group and the four expand toggles, and fills the
 * "You" column from data index 1 of each quarter. It then fills the comparison column through
 * updateTopperSectionWithPastYou, which stores its index and item in fields and hands doWork to
 * fadeInOut as a callback.
 */
package smk.smartkeeda.ui.testzone.view.result.speed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip

import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations.fadeInOut
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.databinding.CustomSpeedSummaryLayoutBinding
import smk.smartkeeda.ui.testzone.model.result.speed.Speed

/**
 * The compare flag and compared name are LiveData, but their values are read only when a row is
 * bound; nothing here observes them.
 */
class SpeedSummaryAdapter(
    private val context: Context,
    private val testType: String,
    private val isActiveCompare: MutableLiveData<Boolean>,
    private val compareWith: MutableLiveData<String>
) :
    ListAdapter<Speed, SpeedSummaryAdapter.SpeedSummaryViewHolder>(TaskDiffCallbackSpeedSummary()) {


    /**
     * One holder is reused for many items, so every bind rewrites texts, listeners and fields for
     * the new item.
     */
    class SpeedSummaryViewHolder private constructor(val binding: CustomSpeedSummaryLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Data index used by doWork for the comparison column: 0 for the first chip, 2 for the
         * second.
         */
        private var past: Int = 0
        private lateinit var speed: Speed
        private lateinit var activity: Activity
        /**
         * Caption of the last chip acted on; the chip listener ignores events whose caption
         * matches it.
         */
        private var quizzesCategorySelected: String = ""

        /**
         * Shared buffer for setDataTextView. Each runnable clears it and builds the full string
         * before setting text, and all of them run on the UI thread, so builds never interleave.
         */
        val sb = StringBuilder()

        companion object {
            fun from(parent: ViewGroup): SpeedSummaryViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row view itself.
                val binding = DataBindingUtil.inflate<CustomSpeedSummaryLayoutBinding>(
                    inflater,
                    R.layout.custom_speed_summary_layout,
                    parent, false
                )
                return SpeedSummaryViewHolder(binding)
            }
        }


        /**
         * For "NormalTest", compare mode shows one chip captioned "<compareWith> vs You";
         * otherwise both chips show. Any other test type gets the retake captions. Each quarter's
         * data needs index 1, and index 2 when the second chip is chosen, or the !! calls throw.
         */
        @SuppressLint("SetTextI18n")
        fun bind(
            speed: Speed,
            context: Context, testType: String,
            isActiveCompare: Boolean, compareWith: String
        ) {
            if (testType.equals("NormalTest")) {
                if (isActiveCompare) {
                    binding.chip1.text = "$compareWith vs You"
                    binding.chip2.gone()
                } else {
                    binding.chip1.text = context.getString(R.string.topper_vs_you)
                    binding.chip2.text = context.getString(R.string.your_past_vs_you)
                    binding.chip2.show()
                }
            } else {
                binding.chip1.text = context.getString(R.string.topper_vs_retake)
                binding.chip2.text = context.getString(R.string.original_vs_retake)
            }
            binding.timeFirstQuarterText.text = speed?.quarter1?.time
            binding.timeSecondQuarterText.text = speed?.quarter2?.time
            binding.timeThirdQuarterText.text = speed?.quarter3?.time
            binding.timeFourthQuarterText.text = speed?.quarter4?.time

            // Only set outside compare mode. Choosing the past or original chip loads index 2 into
            // the comparison column; any other caption loads index 0.
            if (!isActiveCompare)
                binding.quizCategorySelectLayout.setOnCheckedChangeListener { group, i ->
                    val checkedRadioButton: Chip? = group.findViewById<Chip?>(i)
                    if (checkedRadioButton != null &&
                        !checkedRadioButton.text.toString().equals(quizzesCategorySelected)
                    ) {
                        quizzesCategorySelected = checkedRadioButton.text.toString()
                        if (quizzesCategorySelected.equals(context.getString(R.string.your_past_vs_you)) ||
                            quizzesCategorySelected.equals(context.getString(R.string.original_vs_retake))
                        ) {
                            updateTopperSectionWithPastYou(2, speed)
                        } else {
                            updateTopperSectionWithPastYou(0, speed)
                        }
                    }
                }
            // The four toggles act as an accordion: opening one quarter hides the other three and
            // clears their arrow selection, and tapping an open quarter just closes it.
            binding.firstQuaterExpand.setOnClickListener {
                if (binding.timeFirstQuarterLayout.visibility == View.VISIBLE) {
                    binding.timeFirstQuarterLayout.gone()
                    binding.firstQuaterExpandImage.isSelected = false
                } else {
                    binding.timeFirstQuarterLayout.show()
                    binding.speedSummaryItemLayout.smoothScrollTo(0, 0)
                    binding.firstQuaterExpandImage.isSelected = true
                    binding.timeSecondQuarterLayout.gone()
                    binding.timeThirdQuarterLayout.gone()
                    binding.timeFourthQuarterLayout.gone()
                    binding.secondQuaterExpandImage.isSelected = false
                    binding.thirdQuaterExpandImage.isSelected = false
                    binding.fourthQuaterExpandImage.isSelected = false

                }
            }
            binding.secondQuaterExpand.setOnClickListener {
                if (binding.timeSecondQuarterLayout.visibility == View.VISIBLE) {
                    binding.timeSecondQuarterLayout.gone()
                    binding.secondQuaterExpandImage.isSelected = false
                } else {
                    binding.timeSecondQuarterLayout.show()
                    binding.secondQuaterExpandImage.isSelected = true
                    // Scrolls to the top of the layout's grandparent so the opened quarter's block
                    // lands at the top of the scroll area; the first quarter simply scrolls to 0.
                    val top = (binding.timeSecondQuarterLayout.parent.parent as View).top
                    binding.speedSummaryItemLayout.smoothScrollTo(0, top)
                    binding.timeFirstQuarterLayout.gone()
                    binding.timeThirdQuarterLayout.gone()
                    binding.timeFourthQuarterLayout.gone()
                    binding.firstQuaterExpandImage.isSelected = false
                    binding.thirdQuaterExpandImage.isSelected = false
                    binding.fourthQuaterExpandImage.isSelected = false
                }
            }
            binding.thirdQuaterExpand.setOnClickListener {
                if (binding.timeThirdQuarterLayout.visibility == View.VISIBLE) {
                    binding.timeThirdQuarterLayout.gone()
                    binding.thirdQuaterExpandImage.isSelected = false
                } else {
                    binding.timeThirdQuarterLayout.show()
                    val top = (binding.timeThirdQuarterLayout.parent.parent as View).top
                    binding.speedSummaryItemLayout.smoothScrollTo(0, top)
                    binding.thirdQuaterExpandImage.isSelected = true
                    binding.timeFirstQuarterLayout.gone()
                    binding.timeSecondQuarterLayout.gone()
                    binding.timeFourthQuarterLayout.gone()
                    binding.firstQuaterExpandImage.isSelected = false
                    binding.secondQuaterExpandImage.isSelected = false
                    binding.fourthQuaterExpandImage.isSelected = false
                }
            }
            binding.fourthQuaterExpand.setOnClickListener {
                if (binding.timeFourthQuarterLayout.visibility == View.VISIBLE) {
                    binding.timeFourthQuarterLayout.gone()
                    binding.fourthQuaterExpandImage.isSelected = false
                } else {
                    binding.timeFirstQuarterLayout.gone()
                    binding.timeSecondQuarterLayout.gone()
                    binding.timeThirdQuarterLayout.gone()
                    binding.timeFourthQuarterLayout.show()

                    binding.fourthQuaterExpandImage.isSelected = true
                    binding.firstQuaterExpandImage.isSelected = false
                    binding.secondQuaterExpandImage.isSelected = false
                    binding.thirdQuaterExpandImage.isSelected = false
                    val top = (binding.timeFourthQuarterLayout.parent.parent as View).top
                    binding.speedSummaryItemLayout.smoothScrollTo(0, top)
                }
            }
            // Must run before the setDataTextView calls below, because they use the lateinit
            // activity; a context that is not an Activity throws here.
            activity = context as Activity
            // Index 1 of each quarter's data always feeds the "You" column, whatever chip is
            // chosen.
            binding.firstYouQuarterLayout.setSpeedQuarterDetail(speed.quarter1?.data?.get(1))
            binding.firstYouTopicsQuarterLayout.setSpeedQuarterTochedDetails(speed.quarter1?.data?.get(1))
            setDataTextView(
                speed.quarter1?.data?.get(1)!!.topicsTouched,
                binding.firstYouTopicsQuarterLayout.topicsTouchedText
            )
            binding.secondYouQuarterLayout.setSpeedQuarterDetail(speed.quarter2?.data?.get(1))
            binding.secondYouTopicsQuarterLayout.setSpeedQuarterTochedDetails(speed.quarter2?.data?.get(1))
            setDataTextView(
                speed.quarter2?.data?.get(1)!!.topicsTouched,
                binding.secondYouTopicsQuarterLayout.topicsTouchedText
            )
            binding.thirdYouQuarterLayout.setSpeedQuarterDetail(speed.quarter3?.data?.get(1))
            binding.thirdYouTopicsQuarterLayout.setSpeedQuarterTochedDetails(speed.quarter3?.data?.get(1))
            setDataTextView(
                speed.quarter3?.data?.get(1)!!.topicsTouched,
                binding.thirdYouTopicsQuarterLayout.topicsTouchedText
            )
            binding.fourthYouQuarterLayout.setSpeedQuarterDetail(speed.quarter4?.data?.get(1))
            binding.fourthYouTopicsQuarterLayout.setSpeedQuarterTochedDetails(speed.quarter4?.data?.get(1))
            setDataTextView(
                speed.quarter4?.data?.get(1)!!.topicsTouched,
                binding.fourthYouTopicsQuarterLayout.topicsTouchedText
            )
            // This writes into the item held by the adapter, so the compared name stays on index 0
            // of each quarter after this bind.
            if (isActiveCompare) {
                speed?.quarter1?.data!![0]!!.label = compareWith
                speed?.quarter2?.data!![0]!!.label = compareWith
                speed?.quarter3?.data!![0]!!.label = compareWith
                speed?.quarter4?.data!![0]!!.label = compareWith
            }
            // Each bind starts the comparison column at index 0, with the first chip selected.
            quizzesCategorySelected = binding.chip1.text.toString()
            // Setting the caption first means that if check fires the chip listener, it sees an
            // equal caption and does nothing, leaving the update below as the only one.
            binding.quizCategorySelectLayout.check(binding.chip1.id)
            updateTopperSectionWithPastYou(0, speed)
        }

        fun isOdd(v: Int): Boolean {
            return v.and(1) != 0
        }

        // Turns "key:value" lines into HTML, bolding three-character keys.
        fun setDataTextView(string: String, textView: TextView) {
            // runOnUiThread runs the block at once when called on the UI thread and posts it
            // otherwise, so text views are only touched on the UI thread.
            activity.runOnUiThread(java.lang.Runnable {
                // Splitting on both newlines and colons flattens "key:value" lines into one list.
                // Example: "Alg:2\nGeo:12" gives ["Alg","2","Geo","12"], which builds
                // "<strong>Alg</strong>:2<br><strong>Geo</strong>:12<br>". Any piece whose trimmed
                // length is 3 is bolded and followed by a colon; every other piece is followed by
                // a line break.
                val stringList: List<String> = string.split("\n", ":")
                sb.clear()
                for (i in stringList.indices) {
                    if (this.isOdd(i)) {
                        if (stringList[i].trim().length == 3) {
                            sb.append("<strong>").append(stringList[i]).append("</strong>:")
                        } else {
                            sb.append(stringList[i]).append("<br>")
                        }
                    } else {
                        if (stringList[i].trim().length == 3) {
                            sb.append("<strong>").append(stringList[i]).append("</strong>:")
                        } else {
                            sb.append(stringList[i]).append("<br>")
                        }
                    }
                }
                // Drops the trailing break left by the last piece, so the example ends "…:12".
                val nmValue = sb.toString().removeSuffix("<br>")
                if (!(nmValue.equals(null) && nmValue.equals(""))) {
                    textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(nmValue, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        Html.fromHtml(nmValue)
                    }
                }
            })
        }

        /**
         * doWork is passed as a no-argument method reference, so the index and item must be in
         * fields before fadeInOut is called.
         */
        fun updateTopperSectionWithPastYou(past: Int, speed: Speed) {
            this.past = past
            this.speed = speed
            // Called from bind with 0 and from the chip listener with 0 or 2; each call replaces
            // the stored index and item.
            binding.speedSummaryItemLayout.fadeInOut(200L, 0, this::doWork)
        }

        // Fills the comparison column with the entry at index [past] of each quarter.
        fun doWork() {
            // Rows are paired with the "You" column filled in bind. The !! calls throw if a
            // quarter lacks an entry at the chosen index.
            binding.firstTopperQuarterLayout.setSpeedQuarterDetail(speed.quarter1?.data?.get(past))
            binding.firstTopperTopicsQuarterLayout.setSpeedQuarterTochedDetails(speed.quarter1?.data?.get(past))
            setDataTextView(
                speed.quarter1?.data?.get(past)!!.topicsTouched,
                binding.firstTopperTopicsQuarterLayout.topicsTouchedText
            )
            binding.secondTopperQuarterLayout.setSpeedQuarterDetail(speed.quarter2?.data?.get(past))
            binding.secondTopperTopicsQuarterLayout.setSpeedQuarterTochedDetails(speed.quarter2?.data?.get(past))
            setDataTextView(
                speed.quarter2?.data?.get(past)!!.topicsTouched,
                binding.secondTopperTopicsQuarterLayout.topicsTouchedText
            )
            binding.thirdTopperQuarterLayout.setSpeedQuarterDetail(speed.quarter3?.data?.get(past))
            binding.thirdTopperTopicsQuarterLayout.setSpeedQuarterTochedDetails(speed.quarter3?.data?.get(past))
            setDataTextView(
                speed.quarter3?.data?.get(past)!!.topicsTouched,
                binding.thirdTopperTopicsQuarterLayout.topicsTouchedText
            )
            binding.fourthTopperTopicsQuarterLayout.setSpeedQuarterTochedDetails(speed.quarter4?.data?.get(past))
            binding.fourthTopperQuarterLayout.setSpeedQuarterDetail(speed.quarter4?.data?.get(past))
            setDataTextView(
                speed.quarter4?.data?.get(past)!!.topicsTouched,
                binding.fourthTopperTopicsQuarterLayout.topicsTouchedText
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SpeedSummaryViewHolder {
        return SpeedSummaryViewHolder.from(parent)
    }

    /**
     * The item and both LiveData values must be non-null when a row binds, or the !! calls throw.
     */
    override fun onBindViewHolder(holder: SpeedSummaryViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(
            item!!, context, testType,
            isActiveCompare?.value!!, compareWith?.value!!
        )
    }
}
