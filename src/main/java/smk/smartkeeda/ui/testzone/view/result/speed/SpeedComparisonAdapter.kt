/*
 * Shows, for each SpeedTopperVsYou item in a RecyclerView, two grouped bar charts of average speed
 * in seconds: a first card comparing the topper (or another user) with you, and a second comparing
 * your past (or original attempt) with you (or the retake). onBindViewHolder reads the current
 * values of the two LiveData fields and passes them with testType into the holder's bind. bind
 * sets card titles and visibility, then builds each chart from per-label lists. testType
 * "NormalTest" chooses the plain wording; any other value uses retake wording and ignores the
 * compare flag for titles.
 */
package smk.smartkeeda.ui.testzone.view.result.speed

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
import smk.smartkeeda.ui.testzone.model.result.speed.SpeedTopperVsYou

class SpeedComparisonAdapter(
    private var context: Context,
    private val testType: String,
    val isActiveCompare: MutableLiveData<Boolean>,
    val compareWith: MutableLiveData<String>
) :
    ListAdapter<SpeedTopperVsYou, SpeedComparisonAdapter.SpeedComparisonViewHolder>(
        TaskDiffCallbackSpeedYou()
    ) {
    /**
     * Private constructor, so holders are made only through from.
     */
    class SpeedComparisonViewHolder private constructor(val binding: CustomTimeSpentLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            context: Context,
            speedData: SpeedTopperVsYou,
            testType: String,
            compareWith: String,
            isActiveCompare: Boolean
        ) {
            // Holders are reused, so the past card is shown again on every bind before the compare
            // branch may hide it.
            binding.yourPastVsYouCard.pastVsCard.visibility = View.VISIBLE
            if (testType == "NormalTest") {
                if (isActiveCompare) {
                    // The title uses the compareWith text as given, so a value "Mock" reads "Mock
                    // vs You".
                    binding.topperVsYouCard.chartTitle.text = "$compareWith vs You"
                    Utils.gone(binding.yourPastVsYouCard.pastVsCard)
                } else {
                    binding.topperVsYouCard.chartTitle.text =
                        context.getString(R.string.topper_vs_you)
                    binding.yourPastVsYouCard.chartTitle.text =
                        context.getString(R.string.your_past_vs_you)
                }
            } else {
                binding.topperVsYouCard.chartTitle.text =
                    context.getString(R.string.topper_vs_retake)
                binding.yourPastVsYouCard.chartTitle.text =
                    context.getString(R.string.original_vs_retake)
            }
            binding.topperVsYouCard.subtitleVerticalText.text =
                context.getString(R.string.avg_speed_in_sec)
            binding.yourPastVsYouCard.subtitleVerticalText.text =
                context.getString(R.string.avg_speed_in_sec)
            // The first chart is always drawn; its legend still depends on isActiveCompare even
            // for retake tests.
            showTopperVsYouGraphData(context, speedData, testType, isActiveCompare, compareWith)
            // The past comparison card is hidden while comparing with another user
            if (!isActiveCompare) {
                showPastVsYouGraphData(context, speedData, testType)
            }

        }

        private fun showTopperVsYouGraphData(
            context: Context,
            graphData: SpeedTopperVsYou,
            testType: String,
            isActiveCompare: Boolean,
            compareWith: String
        ) {
            val xValues = arrayListOf<String>()
            val yValueOne = arrayListOf<Float>()
            val yValueTwo = arrayListOf<Float>()
            val legend = arrayListOf<String>()
            // Labels come from you, and topper is read at the same index, so topper must hold at
            // least as many entries as you.
            for (i in 0 until graphData.you!!.size) {
                xValues.add(graphData.you!![i].label)
                yValueOne.add(graphData.topper!![i].avgSpeedInSeconds)
                yValueTwo.add(graphData.you!![i].avgSpeedInSeconds)
            }
            // Legend order matches the value lists: the first name goes with yValueOne and the
            // second with yValueTwo, e.g. compare off in a NormalTest gives Topper then You.
            if (isActiveCompare) {
                legend.add(compareWith)
            } else {
                legend.add("Topper")
            }
            if (testType == "NormalTest")
                legend.add("You")
            else
                legend.add("Retake")
            Graphs.setUpBarChart(
                context, binding.topperVsYouCard.barChart,
                Graphs.getBarDataForGroupsTwo(context, yValueOne, yValueTwo, legend), xValues,
                10, 2,compareWith
            )
        }

        private fun showPastVsYouGraphData(
            context: Context,
            graphData: SpeedTopperVsYou,
            testType: String,
        ) {
            val xValues = arrayListOf<String>()
            val yValueOne = arrayListOf<Float>()
            val yValueTwo = arrayListOf<Float>()
            val legend = arrayListOf<String>()
            for (i in 0 until graphData.you!!.size) {
                xValues.add(graphData.you!![i].label)
                // When yourPast is null or empty, yValueOne stays empty while yValueTwo and
                // xValues fill; when present, it must be at least as long as you.
                if (!graphData.yourPast.isNullOrEmpty()) {
                    yValueOne.add(graphData.yourPast!![i].avgSpeedInSeconds)
                }
                yValueTwo.add(graphData.you!![i].avgSpeedInSeconds)
            }
            // A NormalTest gives Your Past and You; any other test type gives Original and Retake.
            if (testType == "NormalTest") {
                legend.add("Your Past")
                legend.add("You")
            } else {
                legend.add("Original")
                legend.add("Retake")
            }

            Graphs.setUpBarChart(
                context, binding.yourPastVsYouCard.barChart,
                Graphs.getBarDataForGroupsTwo(context, yValueOne, yValueTwo, legend), xValues,
                11, 2,""
            )
        }

        companion object {
            fun from(parent: ViewGroup): SpeedComparisonViewHolder {
                // attachToRoot is false because the RecyclerView adds the item view itself.
                val binding: CustomTimeSpentLayoutBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.custom_time_spent_layout, parent, false
                )
                return SpeedComparisonViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SpeedComparisonViewHolder {
        return SpeedComparisonViewHolder.from(parent)
    }

    /**
     * Both LiveData values must be set before any bind, since a null value or item throws here;
     * changing them alone does not rebind items already shown.
     */
    override fun onBindViewHolder(holder: SpeedComparisonViewHolder, position: Int) {
        holder.bind(
            context, getItem(position)!!, testType, compareWith.value!!,
            isActiveCompare.value!!
        )
    }
}
