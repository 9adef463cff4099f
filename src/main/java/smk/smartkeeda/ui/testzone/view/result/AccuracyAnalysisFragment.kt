/*
 * Shows two grouped bar charts of per-category accuracy taken from the activity-scoped
 * TestZoneViewModel. onCreate fetches the shared view model, onCreateView inflates the
 * data-binding layout, and onViewCreated sets default card titles before it starts observing the
 * accuracy response. Each accepted response selects either the normal fields or the retake fields.
 * The two show methods turn a list of category rows into two float series and two legend labels,
 * which Graphs builds and draws. The observer writes isActiveCompare and compareWith, and
 * showTopperVsYouGraphData reads them, so both must be set before the topper chart is drawn.
 */
package smk.smartkeeda.ui.testzone.view.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.data.BarData
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Graphs
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentAccuracyAnalysisBinding
import smk.smartkeeda.ui.testzone.model.result.AccuracyPastVsYou
import smk.smartkeeda.ui.testzone.model.result.AccuracyTopperVsYou
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

class AccuracyAnalysisFragment : Fragment() {
    /**
     * Decides whether the first legend label on the topper chart is compareWith or the fixed
     * "Topper".
     */
    private var isActiveCompare: Boolean = false
    /**
     * Keeps "Topper" until a response with isActiveCompareWith replaces it, and is passed to
     * setUpBarChart for both charts.
     */
    private var compareWith: String = "Topper"
    private lateinit var binding: FragmentAccuracyAnalysisBinding
    private lateinit var testZoneViewModel: TestZoneViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the instance outlives this fragment's view and is shared with
        // anything else using that activity.
        testZoneViewModel= ViewModelProvider(requireActivity()).get(TestZoneViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_accuracy_analysis, container, false)
        // Ties binding updates to the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Default titles are set first so that a response delivered later can overwrite them.
        initializeResources()
        observeAccuracyAnalysisResponse()
    }

    private fun initializeResources() {
        binding.topperVsYouCard.chartTitle.text=getString(R.string.topper_vs_you)
        binding.topperVsYouCard.subtitleVerticalText.text=getString(R.string.accuracy)

        binding.yourPastVsYouCard.chartTitle.text=getString(R.string.your_past_vs_you)
        binding.yourPastVsYouCard.subtitleVerticalText.text=getString(R.string.accuracy)
    }

    private fun observeAccuracyAnalysisResponse() {
        // Using viewLifecycleOwner stops delivery once the view is destroyed and delivers the
        // latest value again to a newly created view.
        testZoneViewModel.resultAccuracyResponseModel.observe(viewLifecycleOwner){accuracyAnalysisResponse->
            if(accuracyAnalysisResponse!=null && accuracyAnalysisResponse.status){
                if(!accuracyAnalysisResponse.isRetake){
                    // Only with comparison active is the label replaced; for example, compareWith
                    // "Average" gives the title "Average VS You".
                    if(accuracyAnalysisResponse.isActiveCompareWith){
                        compareWith=accuracyAnalysisResponse.compareWith
                        binding.topperVsYouCard.chartTitle.text=accuracyAnalysisResponse.compareWith +" VS You"
                    }
                    isActiveCompare=accuracyAnalysisResponse.isActiveCompareWith
                    // Runs after isActiveCompare and compareWith are set, because the first legend
                    // label is taken from them.
                    showTopperVsYouGraphData(accuracyAnalysisResponse.topperVsYou!!,accuracyAnalysisResponse.isRetake)
                    // A null or empty past list hides the whole past card when comparison is
                    // active; otherwise the card stays and its chart is swapped for the no-record
                    // layout.
                    if(accuracyAnalysisResponse.yourPastVsYou!=null && accuracyAnalysisResponse.yourPastVsYou!!.isNotEmpty()){
                        showPastVsYouGraphData(accuracyAnalysisResponse.yourPastVsYou!!,accuracyAnalysisResponse.isRetake)
                    }else{
                        if(accuracyAnalysisResponse.isActiveCompareWith){
                            Utils.hide(binding.yourPastVsYouCard.pastVsCard)
                        }else{
                            Utils.hide(binding.yourPastVsYouCard.barChart)
                            Utils.show(binding.yourPastVsYouCard.noRecordLayout)
                        }
                    }
                }else{
                    // Retake responses relabel both cards and always draw both charts from the
                    // retake fields.
                    binding.topperVsYouCard.chartTitle.text=getString(R.string.topper_vs_retake)
                    binding.yourPastVsYouCard.chartTitle.text=getString(R.string.original_vs_retake)

                    showTopperVsYouGraphData(accuracyAnalysisResponse.topperVsRetake!!,accuracyAnalysisResponse.isRetake)
                    showPastVsYouGraphData(accuracyAnalysisResponse.originalVsRetake!!,accuracyAnalysisResponse.isRetake)
                }
            }
        }
    }

    /**
     * Makes one group per row, named by categoryName. For example, rows Maths (topper 80, you 60)
     * and English (70, 75) give the groups [Maths, English] and the series [80, 70] and [60, 75].
     */
    private fun showTopperVsYouGraphData(graphData: List<AccuracyTopperVsYou>,isRetake:Boolean) {
        val groupList: MutableList<String> = mutableListOf()
        val dataList1: MutableList<Float> = mutableListOf()
        val dataList2: MutableList<Float> = mutableListOf()
        val categoryList: MutableList<String> = mutableListOf()
        repeat(graphData.size){
            groupList.add(graphData[it].categoryName)
            if(!isRetake){
                dataList1.add(graphData[it].topperAccuracy)
                dataList2.add(graphData[it].yourAccuracy)
            }else{
                dataList1.add(graphData[it].topper)
                dataList2.add(graphData[it].retake)
            }
        }
        // The legend is built in series order: the first label is for dataList1 (compareWith or
        // "Topper") and the second for dataList2 ("You" or "Retake").
        if(isActiveCompare){
            categoryList.add(compareWith)
        }else{
            categoryList.add("Topper")
        }
        if(!isRetake){
            categoryList.add("You")
        }else{
            categoryList.add("Retake")
        }
        val barData: BarData = Graphs.getBarDataForGroupsTwo(requireContext(), dataList1, dataList2, categoryList)
        // groupList gives the name of each group in the same row order as the series, so each
        // group's two bars come from one row.
        Graphs.setUpBarChart(requireContext(), binding.topperVsYouCard.barChart, barData, groupList,5, 2,compareWith)
    }

    /**
     * Same shape as the topper chart but with fixed legends: a row Maths with past 50 and current
     * 65 adds 50 to the first series and 65 to the second.
     */
    private fun showPastVsYouGraphData(graphData: List<AccuracyPastVsYou>,isRetake:Boolean) {
        val groupList: MutableList<String> = mutableListOf()
        val dataList1: MutableList<Float> = mutableListOf()
        val dataList2: MutableList<Float> = mutableListOf()
        val categoryList: MutableList<String> = mutableListOf()
        repeat(graphData.size){
            groupList.add(graphData[it].categoryName)
            if(!isRetake){
                dataList1.add(graphData[it].yourPastAccuracy)
                dataList2.add(graphData[it].currentAccuracy)
            }else{
                dataList1.add(graphData[it].original)
                dataList2.add(graphData[it].retake)
            }
        }
        if(!isRetake){
            categoryList.add("Past")
            categoryList.add("You")
        }else{
            categoryList.add("Original")
            categoryList.add("Retake")
        }
        val barData: BarData = Graphs.getBarDataForGroupsTwo(requireContext(), dataList1, dataList2, categoryList)
        // Draws into the past card's chart.
        Graphs.setUpBarChart(requireContext(), binding.yourPastVsYouCard.barChart, barData, groupList,6,2,compareWith)
    }

}
