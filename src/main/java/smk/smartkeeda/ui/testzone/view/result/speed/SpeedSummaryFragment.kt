/*
 * Shows speed test results as swipeable pages in a ViewPager2, with one tab per category. The
 * TestType argument and the compare flags go to SpeedSummaryAdapter. The compare flags are
 * LiveData, so the pages can see values set after the adapter exists. The fragment observes
 * resultSpeedResponseModel on the activity-scoped TestZoneViewModel. On each successful emission
 * it rebuilds speedList, from the section-wise entries or from one overall entry, and refreshes
 * both the pages and the tabs.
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

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import smk.smartkeeda.R
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentSpeedSummaryBinding
import smk.smartkeeda.ui.testzone.model.result.speed.Speed
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

class SpeedSummaryFragment: Fragment() {

    private lateinit var binding: FragmentSpeedSummaryBinding
    private lateinit var testZoneViewModel: TestZoneViewModel
    private lateinit var speedSummaryAdapter: SpeedSummaryAdapter
    private lateinit var speedList: MutableList<Speed>
    private lateinit var viewPager2: ViewPager2
    private var testType = "NormalTest"

    /**
     * Shared with the adapter and updated from the observer on every successful result.
     */
    var isActiveCompare = MutableLiveData(false)
    var compareWith = MutableLiveData("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        testType = requireArguments().getString("TestType").toString()
        // Scoped to the activity, so this fragment reads the same result data as the activity's
        // other fragments.
        testZoneViewModel = ViewModelProvider(requireActivity()).get(TestZoneViewModel::class.java)
        speedList = mutableListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_speed_summary, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeResources()
        observeSpeedSummary()
    }

    private fun initializeResources() {
        viewPager2 = binding.speedSummaryViewPager
        setViewPager()
    }

    private fun setViewPager() {
        speedSummaryAdapter = SpeedSummaryAdapter(requireActivity(), testType, isActiveCompare, compareWith)
        viewPager2.adapter = speedSummaryAdapter
        // Tab titles are read from speedList by position, so the list must be filled before tabs
        // are populated. The mediator refills them when the adapter reports a data change.
        TabLayoutMediator(
            binding.speedSummaryTabLayout, viewPager2
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = speedList[position].categoryName
        }.attach()
    }

    private fun observeSpeedSummary() {
        testZoneViewModel.resultSpeedResponseModel.observe(viewLifecycleOwner){
            // Null or unsuccessful emissions are ignored and leave the current pages in place.
            if (it?.statusCodeOld == StatusCode.SUCCESS) {
                isActiveCompare.value = it.isActiveCompareWith
                compareWith.value = it.compareWith
                // Clearing first means a repeated emission replaces the entries rather than
                // appending to them.
                speedList.clear()
                if(it.isSectionWise) {
                    speedList.addAll(it.sectionWiseQuarterData!!)
                } else {
                    // Single overall entry: tabs are not needed
                    Utils.gone(binding.speedSummaryTabLayout)
                    Utils.gone(binding.separatorLine)
                    speedList.add(it.quarterData!!)
                }
                speedSummaryAdapter.submitList(speedList)
                // Forces the pager to rebind and makes the attached mediator rebuild the tabs from
                // speedList.
                speedSummaryAdapter.notifyDataSetChanged()
                // Keeps every page alive; for example, three sections give a limit of 3. An empty
                // list is skipped because ViewPager2 rejects a limit of 0.
                if (speedList.isNotEmpty()) viewPager2.offscreenPageLimit = speedList.size
            }
        }
    }
}
