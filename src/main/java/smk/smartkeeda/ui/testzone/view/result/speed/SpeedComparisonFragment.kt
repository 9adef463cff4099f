/*
 * Shows a per-category speed comparison as tabbed pages in a ViewPager2, fed by the result data
 * held in the activity-scoped TestZoneViewModel. onCreate reads the "TestType" argument and
 * obtains the shared view model, and onViewCreated builds the adapter and tab mediator before it
 * starts observing. Each successful emission rebuilds the single speedTopperVsYouList, which the
 * adapter pages, the tab titles and the offscreen page limit all read. isActiveCompare and
 * compareWith are handed to the adapter as LiveData objects, so values the observer sets later go
 * through those same instances.
 */
package smk.smartkeeda.ui.testzone.view.result.speed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.databinding.FragmentSpeedComparisonBinding
import smk.smartkeeda.ui.testzone.model.result.speed.SpeedTopperVsYou
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

class SpeedComparisonFragment : Fragment() {
    private lateinit var binding: FragmentSpeedComparisonBinding
    private lateinit var testZoneViewModel: TestZoneViewModel
    private lateinit var speedTopperVsYouList: MutableList<SpeedTopperVsYou>
    private lateinit var speedComparisonAdapter: SpeedComparisonAdapter
    private lateinit var viewPager2: ViewPager2
    private var testType = "NormalTest"

    var isActiveCompare = MutableLiveData(false)
    var compareWith = MutableLiveData("Topper")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the view model to the activity means this fragment sees result data that other
        // screens of the same activity loaded.
        testZoneViewModel = ViewModelProvider(requireActivity())[TestZoneViewModel::class.java]
        speedTopperVsYouList = mutableListOf()

        // requireArguments throws if no arguments were set, and a missing key yields the text
        // "null" rather than a null value.
        testType = requireArguments().getString("TestType").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_speed_comparison, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeResources()
        observeSpeedComparison()
    }

    private fun initializeResources() {
        viewPager2 = binding.speedComparisonViewPager
        setViewPager()
    }

    private fun setViewPager() {
        speedComparisonAdapter =
            SpeedComparisonAdapter(requireContext(), testType, isActiveCompare, compareWith)
        viewPager2.adapter = speedComparisonAdapter

        // Tab titles index speedTopperVsYouList by page position, so that list must hold an entry
        // for every page the adapter reports.
        TabLayoutMediator(
            binding.speedComparisonTabLayout, viewPager2
        ) { tab, pos ->
            tab.text = speedTopperVsYouList[pos].categoryName
        }.attach()
    }

    private fun observeSpeedComparison() {
        testZoneViewModel.resultSpeedResponseModel.observe(viewLifecycleOwner) {
            val statusCode = it?.statusCodeOld
            val topperVsYouData = it?.topperVsYou

            // This branch is the normal attempt, which needs non-empty topperVsYou data; the
            // retake branch below runs only when this data is missing.
            if (it != null && statusCode == StatusCode.SUCCESS && !topperVsYouData.isNullOrEmpty()) {
                isActiveCompare.value = it.isActiveCompareWith
                if (it.isActiveCompareWith) {
                    compareWith.value = it.compareWith
                }
                speedTopperVsYouList.clear()
                val yourPastVsYouData = it.yourPastVsYou

                // Entries are paired by index, so yourPastVsYou needs at least as many items as
                // topperVsYou, and the models from the view model are changed in place.
                if(!yourPastVsYouData.isNullOrEmpty()){
                    for (i in topperVsYouData.indices){
                        val currentTopperVsYouModel = topperVsYouData[i]
                        currentTopperVsYouModel.yourPast = yourPastVsYouData[i].yourPast
                    }
                }

                speedTopperVsYouList.addAll(topperVsYouData)

                // The list is changed in place and then submitted, and notifyDataSetChanged
                // rebinds every page.
                speedComparisonAdapter.submitList(speedTopperVsYouList)
                speedComparisonAdapter.notifyDataSetChanged()
                // With four categories the limit is 4, so every page stays created; the list is
                // non-empty here, so the limit is at least 1.
                viewPager2.offscreenPageLimit = speedTopperVsYouList.size
            } else if (it != null && it.statusCodeOld == StatusCode.SUCCESS) {
                val topperVsRetakeData = it.topperVsRetake
                if (!topperVsRetakeData.isNullOrEmpty()) {
                    val originalVsRetakeData = it.originalVsRetake
                    if (!originalVsRetakeData.isNullOrEmpty()) {
                        // topperVsRetake and originalVsRetake are paired by index, so
                        // originalVsRetake needs at least as many entries.
                        speedTopperVsYouList.clear()
                        // Retake result: the retake is shown as "you", the original attempt as "your past"
                        for (i in topperVsRetakeData.indices) {
                            topperVsRetakeData[i].you = topperVsRetakeData[i].retake
                            topperVsRetakeData[i].topper = topperVsRetakeData[i].topper
                            topperVsRetakeData[i].yourPast = originalVsRetakeData[i].original
                        }
                        speedTopperVsYouList.addAll(topperVsRetakeData)

                        speedComparisonAdapter.submitList(speedTopperVsYouList)
                        speedComparisonAdapter.notifyDataSetChanged()
                        // Keeps every retake page alive, the same way as the normal-result branch.
                        viewPager2.offscreenPageLimit = speedTopperVsYouList.size
                    }
                }
            }
        }
    }
}
