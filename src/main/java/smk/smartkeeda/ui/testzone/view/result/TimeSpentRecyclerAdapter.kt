/*
 * Binds one page per TimeSpentData item, and each page holds two grouped bar charts built through
 * Graphs. On every bind the adapter passes its constructor values and the two LiveData holders to
 * the view holder. The chart titles and series names therefore follow whatever those holders
 * contain at bind time, not their contents when the adapter was made. The first chart compares the
 * topper, or the compared-with name, against your or retake times. The second compares past
 * against you, or original against retake, and its card is hidden when comparison is active.
 */
package smk.smartkeeda.ui.testzone.view.result

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Graphs
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomTimeSpentLayoutBinding
import smk.smartkeeda.ui.testzone.model.result.TimeSpentData
import smk.smartkeeda.ui.testzone.model.result.TimeSpentGraphData

/**
 * Item identity and content checks come from TaskDiffCallbackTimeSpent.
 */
class TimeSpentRecyclerAdapter(
    private val context: Context,
    private val testType: String,
    private val isActiveCompareWith:MutableLiveData<Boolean>,
    private val compareWith:MutableLiveData<String>
) :
    ListAdapter<TimeSpentData, TimeSpentRecyclerAdapter.TimeSpentRecyclerViewHolder>(
        TaskDiffCallbackTimeSpent()
    )
{


    /**
     * The private constructor forces creation through from, which inflates the binding.
     */
    class TimeSpentRecyclerViewHolder private constructor(val binding: CustomTimeSpentLayoutBinding)
        : RecyclerView.ViewHolder(binding.root) {

        var isActive = false
        /**
         * testType is matched against the exact strings NormalTest and RetakeTest; any other value
         * gets the retake title but the non-retake series.
         */
        fun bind(context:Context, timeSpentData: TimeSpentData, testType: String, isActiveCompareWith: MutableLiveData<Boolean>, compareWith:MutableLiveData<String>) {

            // For example, NormalTest with comparison active and compareWith holding Topper gives
            // the title "Topper vs You".
            var str = if (testType == "NormalTest") {
                if (isActiveCompareWith.value == true){
                    "${compareWith.value.toString()} vs You"
                } else {
                    context.getString(R.string.topper_vs_you)
                }
            } else {
                context.getString(R.string.topper_vs_retake)
            }
            // Both holder values are force-unwrapped here; the fragment creates them with false
            // and Topper.
            showTopperVsYouGraphData(context, timeSpentData.graphData, testType == "RetakeTest", compareWith.value!!, isActiveCompareWith.value!!)
            binding.topperVsYouCard.chartTitle.text = str
            binding.topperVsYouCard.subtitleVerticalText.text = context.getString(R.string.time_spent)

            // Only when comparison is inactive does the second card get a title and become
            // visible. Setting VISIBLE explicitly matters because a recycled holder may have been
            // hidden by an earlier bind.
            if (isActiveCompareWith.value != true){
                str = if (testType == "NormalTest") {
                    context.getString(R.string.your_past_vs_you)
                } else {
                    context.getString(R.string.original_vs_retake)
                }
                binding.yourPastVsYouCard.chartTitle.text = str
                binding.yourPastVsYouCard.subtitleVerticalText.text = context.getString(R.string.time_spent)
                binding.yourPastVsYouCard.pastVsCard.visibility = View.VISIBLE
            } else {
                Utils.gone(binding.yourPastVsYouCard.pastVsCard)
            }
            // Runs whatever the card's visibility, so a hidden card's chart still receives data.
            showPastVsYouGraphData(context, timeSpentData.graphData, testType == "RetakeTest")
        }

        /**
         * Builds parallel lists from graphData, one entry per label, so index i of labels, topper
         * and you all describe the same category.
         */
        private fun showTopperVsYouGraphData(
            context:Context,
            graphData: List<TimeSpentGraphData>,
            isRetake: Boolean,
            value: String,
            isActiveCompareWith: Boolean
        ) {
            val labels = mutableListOf<String>()
            val topper = mutableListOf<Float>()
            val you = mutableListOf<Float>()
            val categories = mutableListOf<String>()

            for (i in graphData.indices) {
                labels.add(graphData[i].lableName)
                topper.add(graphData[i].topper)
                if (!isRetake) {
                    you.add(graphData[i].you)
                } else {
                    you.add(graphData[i].retake)
                }
            }

            // The first series is named after the compared-with value when comparison is active,
            // otherwise Topper. The second is You or Retake, matching the field that filled the
            // you list.
            if (isActiveCompareWith ) {
                categories.add(value)
            } else {
                categories.add("Topper")
            }
            if (!isRetake) categories.add("You")
            else categories.add("Retake")

            val barData = Graphs.getBarDataForGroupsTwo(context, topper, you, categories)
            val barChart = binding.topperVsYouCard.barChart
            // Unlike the second chart, which passes 8 and an empty string, this call passes 7 and
            // the compared-with value.
            Graphs.setUpBarChart(context, barChart, barData, labels, 7, 2, value)
        }

        /**
         * Follows the topper chart's pattern but ignores compare-with state: retake tests pair
         * original with retake, and every other type pairs yourPast with you.
         */
        private fun showPastVsYouGraphData(
            context: Context,
            graphData: List<TimeSpentGraphData>,
            isRetake: Boolean,
        ) {
            val labels = mutableListOf<String>()
            val first = mutableListOf<Float>()
            val second = mutableListOf<Float>()
            val categories = mutableListOf<String>()

            // Empty graphData yields empty label and value lists, while both category names are
            // still added.
            for (i in graphData.indices) {
                labels.add(graphData[i].lableName)
                if (!isRetake) {
                    first.add(graphData[i].yourPast)
                    second.add(graphData[i].you)
                } else {
                    first.add(graphData[i].original)
                    second.add(graphData[i].retake)
                }

            }
            if (!isRetake) {
                categories.add("Past")
                categories.add("You")
            } else {
                categories.add("Original")
                categories.add("Retake")
            }

            val barData = Graphs.getBarDataForGroupsTwo(context, first, second, categories)
            val barChart = binding.yourPastVsYouCard.barChart
            Graphs.setUpBarChart(context, barChart, barData, labels,8,2, "")
        }

        companion object {
            /**
             * Inflates without attaching to the parent, because RecyclerView adds the item view
             * itself.
             */
            fun from(parent: ViewGroup): TimeSpentRecyclerViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding: CustomTimeSpentLayoutBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.custom_time_spent_layout,
                    parent,
                    false
                )
                return TimeSpentRecyclerViewHolder(binding)
            }
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSpentRecyclerViewHolder {
        return TimeSpentRecyclerViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: TimeSpentRecyclerViewHolder, position: Int) {
        val item = getItem(position)
        // Each bind re-reads the shared LiveData values, so a changed compare-with state appears
        // only on pages bound after the change or after notifyDataSetChanged.
        return (holder.bind(context, item, testType, isActiveCompareWith, compareWith))
    }

}
