/*
 * Shows two time-allocation breakdowns side by side, each as a pie chart with a matching list, and
 * picks which data sets to show from a "left vs right" string. newInstance stores that string in
 * the arguments, and onCreate reads it back along with the activity-scoped TestZoneViewModel.
 * onViewCreated first splits the string into the two titles and then observes the view model's
 * result. For each successful response, the observer builds fresh adapters and fills each side
 * according to its title.
 */
package smk.smartkeeda.ui.testzone.view.result

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.charts.PieChart
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Graphs
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.databinding.FragmentTimeAllocSubBinding
import smk.smartkeeda.ui.testzone.model.result.TimeAllocation
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

class TimeAllocSubFragment : Fragment() {

    private lateinit var binding: FragmentTimeAllocSubBinding
    private lateinit var testZoneViewModel: TestZoneViewModel

    /**
     * Holds the "left vs right" string read in onCreate; initializeResources needs it to be
     * non-null and to contain " vs ".
     */
    private var selected: String? = null
    private var titleOne = ""
    private var titleTwo = ""

    companion object {

        private const val SELECTED = "Selected"

        /**
         * Arguments survive fragment recreation, unlike constructor parameters, and
         * requireArguments in onCreate throws if the fragment was built without this factory.
         */
        @JvmStatic
        fun newInstance(selected: String): TimeAllocSubFragment {
            val fragment = TimeAllocSubFragment()
            val args = Bundle()
            args.putString(SELECTED, selected)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selected = requireArguments().getString(SELECTED)
        // Scoping to the activity shares one TestZoneViewModel, and its resultTimeResponseModel,
        // with everything else in that activity.
        testZoneViewModel = ViewModelProvider(requireActivity())[TestZoneViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_time_alloc_sub,
            container,
            false
        )

        // Lets binding expressions in the layout observe LiveData only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Titles must be set before observing, because the observer branches on titleOne and
        // titleTwo.
        initializeResources()
        observeTimeAllocationResponse()
    }

    private fun initializeResources() {
        // For example, "Topper vs You" gives titleOne "Topper" and titleTwo "You"; text without "
        // vs " splits into one part, so tabTitles[1] throws.
        val tabTitles = selected!!.split(" vs ")
        Log.d("cjhvcd", "initializeResources: $tabTitles")
        titleOne = tabTitles[0]
        titleTwo = tabTitles[1]
        binding.chartTitle1.text = titleOne
        binding.chartTitle2.text = titleTwo
    }

    private fun observeTimeAllocationResponse() {
        // Using viewLifecycleOwner stops delivery when the view is destroyed and re-delivers the
        // latest value to a newly created view.
        testZoneViewModel.resultTimeResponseModel.observe(viewLifecycleOwner) { response ->
            Log.d(
                "cjhvcd",
                "observeTimeAllocationResponse: selected = $selected, title1 = $titleOne, title2 = $titleTwo, $response"
            )

            response?.let {
                if (it.status) {
                    // New adapters are attached on every successful emission, replacing whatever
                    // lists the recycler views showed before.
                    val timeAllocationAdapter1 = TimeAllocationAdapter()
                    val timeAllocationAdapter2 = TimeAllocationAdapter()

                    binding.timeAllocRecyclerView1.adapter = timeAllocationAdapter1
                    binding.timeAllocRecyclerView2.adapter = timeAllocationAdapter2

                    // If titleOne matches no literal and does not equal compareWith, pie chart 1
                    // and its list receive no data.
                    when(titleOne) {
                        "Topper" -> {
                            setPieChartData(binding.pieChart1, response.timeAllocationData!!.topper!!)
                            timeAllocationAdapter1.submitList(response.timeAllocationData!!.topper!!)
                        }

                        "Original" -> {
                            setPieChartData(binding.pieChart1, response.timeAllocationData!!.original!!)
                            timeAllocationAdapter1.submitList(response.timeAllocationData!!.original!!)
                        }

                        "Past" -> {
                            // Only this branch handles an empty list, swapping the chart for the
                            // no-record layout.
                            if (response.timeAllocationData!!.yourPast!!.isNotEmpty()) {
                                binding.noRecordLayout1.gone()
                                binding.pieChart1.show()
                                setPieChartData(binding.pieChart1, response.timeAllocationData!!.yourPast!!)
                                timeAllocationAdapter1.submitList(response.timeAllocationData!!.yourPast!!)
                            }
                            else {
                                binding.noRecordLayout1.show()
                                binding.pieChart1.gone()
                            }
                        }

                        // This is checked after the literal titles, so it shows topper data only
                        // for a title that none of them match.
                        response.compareWith -> {
                            setPieChartData(binding.pieChart1, response.timeAllocationData!!.topper!!)
                            timeAllocationAdapter1.submitList(response.timeAllocationData!!.topper!!)
                        }
                    }

                    // Only "You" and "Retake" are handled, so any other second title leaves chart
                    // 2 empty.
                    when(titleTwo) {
                        "You" -> {
                            setPieChartData(binding.pieChart2, response.timeAllocationData!!.you!!)
                            timeAllocationAdapter2.submitList(response.timeAllocationData!!.you!!)
                        }

                        "Retake" -> {
                            setPieChartData(binding.pieChart2, response.timeAllocationData!!.retake!!)
                            timeAllocationAdapter2.submitList(response.timeAllocationData!!.retake!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts each category's seconds into its share of the total and hands shares, colors and
     * labels to Graphs. For example, 30 s and 90 s give a total of 120 and shares of 0.25 and
     * 0.75.
     */
    private fun setPieChartData(pieChart: PieChart, timeAllocation: List<TimeAllocation>) {
        val chartValues: ArrayList<Float> = arrayListOf()
        val chartLabels: ArrayList<String> = arrayListOf()
        val chartColors: ArrayList<Int> = arrayListOf()

        var totalTime = 0f
        for (i in timeAllocation.indices) {
            totalTime += timeAllocation[i].timeTakeninSecond.toFloat()
        }

        for (i in timeAllocation.indices) {
            // A zero total, from an empty list or all-zero times, makes every share 0 instead of
            // dividing by zero.
            chartValues.add(if (totalTime > 0f) timeAllocation[i].timeTakeninSecond.toFloat() / totalTime else 0f)

            chartLabels.add(timeAllocation[i].categoryName)
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
            chartColors.add(Color.parseColor(timeAllocation[i].color))
        }

        // Labels go to setUpPieChart rather than getPieData, so they must stay index-aligned with
        // chartValues.
        val pieData = Graphs.getPieData(
            chartValues, chartColors
        )

        Graphs.setUpPieChart(
            requireContext(),
            pieChart,
            pieData,
            chartLabels,
            9
        )
    }
}
