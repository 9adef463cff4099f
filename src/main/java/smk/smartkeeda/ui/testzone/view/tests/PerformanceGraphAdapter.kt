/*
 * Lists performance sections, each drawn as one card holding three line charts: accuracy,
 * percentile and easy question selection. The ListAdapter diffs sections with
 * TaskDiffCallbackTestGraph, which matches them by catId. On bind, the holder splits the section's
 * graph points into parallel lists and labels the x axis with test names. Graphs then builds the
 * LineData and configures each chart, and a type index tells the three charts apart.
 */
package smk.smartkeeda.ui.testzone.view.tests

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.LineData
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Graphs
import smk.smartkeeda.databinding.CustomPerformanceGraphLayoutBinding
import smk.smartkeeda.ui.testzone.model.result.PerformanceSection
import smk.smartkeeda.ui.testzone.model.tests.Graph

class PerformanceGraphAdapter(private val context: Context) :
    ListAdapter<PerformanceSection, PerformanceGraphAdapter.PerformanceGraphViewHolder>(TaskDiffCallbackTestGraph()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PerformanceGraphViewHolder {
        return PerformanceGraphViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: PerformanceGraphViewHolder, position: Int) {
        val item = getItem(position)
        // Every submitted section must have non-null graphData. A null value throws a
        // NullPointerException during binding.
        holder.bind(context, item.graphData!!)
    }

    /**
     * The constructor is private, so from() is the only way to create a holder.
     */
    class PerformanceGraphViewHolder private constructor(val binding: CustomPerformanceGraphLayoutBinding):
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, graphData: List<Graph>) {

            val dates: ArrayList<String> = ArrayList()

            val listAccuracy: ArrayList<Float> = ArrayList()
            val listPercentile: ArrayList<Float> = ArrayList()
            val listSelection: ArrayList<Float> = ArrayList()

            // A single pass keeps the four lists aligned by index, so point i on every chart sits
            // under test i's name. For example, two tests give two date labels and two points per
            // chart.
            for(i in graphData.indices) {
                dates.add(graphData[i].testName)
                listAccuracy.add(graphData[i].accuracy)
                listPercentile.add(graphData[i].percentile)
                listSelection.add(graphData[i].easyQuestionSelection)
            }

            binding.accuracyCard.chartTitle.text = context.getString(R.string.accuracy_so_far)
            binding.percentileCard.chartTitle.text = context.getString(R.string.percentile_so_far)
            // The topicStrengthCard shows easy question selection, and the same string is used for
            // its title and its vertical subtitle.
            binding.topicStrengthCard.chartTitle.text = context.getString(R.string.easy_question_selection_percentage)

            binding.accuracyCard.subtitleVerticalText.text = context.getString(R.string.accuracy)
            binding.percentileCard.subtitleVerticalText.text = context.getString(R.string.percentile_caps)
            binding.topicStrengthCard.subtitleVerticalText.text = context.getString(R.string.easy_question_selection_percentage)

            val lineDataAccuracy: LineData = Graphs.getLineData(context, listAccuracy)
            val lineDataPercentile: LineData = Graphs.getLineData(context, listPercentile)
            val lineDataSelection: LineData = Graphs.getLineData(context, listSelection)

            // All three charts share the same dates list as x labels. Each chart gets its own
            // LineData.
            Graphs.setUpLineChart(context, binding.accuracyCard.lineChart, lineDataAccuracy, dates, 0) // 0 for accuracy
            Graphs.setUpLineChart(context, binding.percentileCard.lineChart, lineDataPercentile, dates, 1) // 1 for percentile
            Graphs.setUpLineChart(context, binding.topicStrengthCard.lineChart, lineDataSelection, dates, 2) // 2 for question selection
        }

        companion object {
            fun from(parent: ViewGroup): PerformanceGraphViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the holder's view to the list
                // itself.
                val binding = CustomPerformanceGraphLayoutBinding.inflate(layoutInflater, parent, false)
                return PerformanceGraphViewHolder(binding)
            }
        }
    }

}
