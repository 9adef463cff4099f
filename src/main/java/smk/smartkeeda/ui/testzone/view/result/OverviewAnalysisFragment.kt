/*
 * Draws two grouped bar charts for a test result overview: the scorer against a comparison target
 * such as the topper, and the scorer against an earlier attempt. onCreate gets the view model,
 * onCreateView inflates the binding, and onViewCreated sets default titles and then observes the
 * result response. Each response chooses normal or retake data. The two chart builders turn
 * per-category items into parallel lists of cut-off and two scores, with three legend labels, and
 * pass them to Graphs. The compareWith field is set by the observer and read by both chart
 * builders.
 */
package smk.smartkeeda.ui.testzone.view.result

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Graphs
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentOverviewAnalysisBinding
import smk.smartkeeda.ui.testzone.model.result.OverviewPastVsYou
import smk.smartkeeda.ui.testzone.model.result.OverviewTopperVsYou
import smk.smartkeeda.ui.testzone.model.result.ResultOverviewResponseModel
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

class OverviewAnalysisFragment : Fragment() {
    /**
     * Defaults to "Topper" and changes only when a non-retake response has isActiveCompareWith; it
     * then goes to both setUpBarChart calls.
     */
    private var compareWith: String = "Topper"
    private lateinit var binding: FragmentOverviewAnalysisBinding
    private lateinit var testZoneViewModel: TestZoneViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to requireActivity(), so this fragment reads the same TestZoneViewModel instance
        // as the activity and its other fragments.
        testZoneViewModel = ViewModelProvider(requireActivity()).get(TestZoneViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_overview_analysis, container, false)
        // Binds to the view lifecycle, so observers stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before observing, so titles written by the observer, such as the compare-with or
        // retake titles, replace these defaults.
        initializeResources()
        observeOverviewAnalysisResponse()

    }

    private fun initializeResources() {
        binding.topperVsYouCard.chartTitle.text = getString(R.string.topper_vs_you)
        binding.topperVsYouCard.subtitleVerticalText.text = getString(R.string.marks_obtained)
        binding.yourPastVsYouCard.chartTitle.text = getString(R.string.your_past_vs_you)
        binding.yourPastVsYouCard.subtitleVerticalText.text = getString(R.string.marks_obtained)
    }

    private fun observeOverviewAnalysisResponse() {
        testZoneViewModel.resultOverviewResponseModel.observe(viewLifecycleOwner) {
            // A null response or one with a false status leaves the charts unchanged.
            if (it != null && it.status) {
                if (!it.isRetake) {
                    if (it.isActiveCompareWith) {
                        compareWith = it.compareWith
                        binding.topperVsYouCard.chartTitle.text = it.compareWith + " VS You"
                    }
                    // topperVsYou is asserted non-null here, so a null list would throw.
                    showTopperVsYouGraphData(it.topperVsYou!!, it.isRetake, it)
                    if (it.yourPastVsYou != null && it.yourPastVsYou!!.isNotEmpty()) {
                        showPastVsYouGraphData(it.yourPastVsYou!!, it.isRetake)
                    } else {
                        // With no past data, a response that has a compare-with target hides the
                        // whole past card; otherwise only the chart is hidden and the no-record
                        // layout is shown.
                        if (it.isActiveCompareWith) {
                            Utils.hide(binding.yourPastVsYouCard.pastVsCard)
                        } else {
                            Utils.hide(binding.yourPastVsYouCard.barChart)
                            Utils.show(binding.yourPastVsYouCard.noRecordLayout)
                        }


                    }
                } else {
                    // A retake compares against the topper and against the original attempt
                    binding.topperVsYouCard.chartTitle.text = getString(R.string.topper_vs_retake)
                    binding.yourPastVsYouCard.chartTitle.text = getString(R.string.original_vs_retake)
                    // In a retake, both topperVsRetake and originalVsRetake must be non-null.
                    showTopperVsYouGraphData(it.topperVsRetake!!, it.isRetake, it)
                    showPastVsYouGraphData(it.originalVsRetake!!, it.isRetake)
                }
            }
        }
    }

    /**
     * Builds one entry per category in each list, so two categories give two labels and two values
     * per series. Legend order follows series order: cut-off, comparison target, then You or
     * Retake.
     */
    private fun showTopperVsYouGraphData(graphData: List<OverviewTopperVsYou>, isRetake: Boolean, resultOverviewResponseModel: ResultOverviewResponseModel) {
        val labels = ArrayList<String>()
        val cutOffLabels = ArrayList<Float>()
        val topperVsYou = ArrayList<Float>()
        val topperVsYouLabels = ArrayList<Float>()
        val chartLegends = ArrayList<String>()

        for (i in graphData.indices) {
            labels.add(graphData[i].categoryName)
            cutOffLabels.add(graphData[i].cutoff)
            topperVsYou.add(graphData[i].topper)
            if (!isRetake) {
                // Every item must have a non-null value in the field for the current mode: you
                // normally, retake on a retake.
                topperVsYouLabels.add(graphData[i].you!!)
            } else {
                topperVsYouLabels.add(graphData[i].retake!!)
            }
        }
        chartLegends.add("Cut Off")

        // The legend reads compareWith straight from the response, while the chart call reads the
        // compareWith field, which the observer updates only for non-retake responses.
        if (resultOverviewResponseModel.isActiveCompareWith) {
            chartLegends.add(resultOverviewResponseModel.compareWith)
        } else {
            chartLegends.add("Topper")
        }
        if (!isRetake) {
            chartLegends.add("You")
        } else {
            chartLegends.add("Retake")
        }

        val barData = Graphs.getBarDataForGroupsThree(
            requireContext(),
            cutOffLabels,
            topperVsYou,
            topperVsYouLabels,
            chartLegends
        )
       Log.e("SAdasdasdasdadasdasd",labels.toString())
        Graphs.setUpBarChart(
            requireContext(),
            binding.topperVsYouCard.barChart,
            barData, labels, 3,3,
            compareWith
        )
    }

    /**
     * Mirrors the topper chart, but its series are cut-off, the past or original score, and the
     * current or retake score. Each item needs non-null fields for the chosen mode.
     */
    private fun showPastVsYouGraphData(graphData: List<OverviewPastVsYou>, isRetake: Boolean) {
        val labels = ArrayList<String>()
        val cutOffLabels = ArrayList<Float>()
        val myLabels = ArrayList<Float>()
        val myVsCutoffLabels = ArrayList<Float>()
        val chartLegends = ArrayList<String>()

        for (i in graphData.indices) {
            labels.add(graphData[i].categoryName)
            cutOffLabels.add(graphData[i].cutoff)

            if (!isRetake) {
                myLabels.add(graphData[i].yourPast!!)
                myVsCutoffLabels.add(graphData[i].you!!)
            } else {
                myLabels.add(graphData[i].original!!)
                myVsCutoffLabels.add(graphData[i].retake!!)
            }
        }
        chartLegends.add("Cut Off")
        if (!isRetake) {
            chartLegends.add("Past")
            chartLegends.add("You")
        } else {
            chartLegends.add("Original")
            chartLegends.add("Retake")
        }
        val barData = Graphs.getBarDataForGroupsThree(
            requireContext(),
            cutOffLabels,
            myLabels,
            myVsCutoffLabels,
            chartLegends
        )
        // Unlike the topper chart, this call targets the past card's chart and passes 4 as its
        // first integer argument.
        Graphs.setUpBarChart(
            requireContext(),
            binding.yourPastVsYouCard.barChart,
            barData,
            labels, 4,3, compareWith
        )
    }
}
