/*
 * Shows a tabbed pager that compares time allocation for a test result, built from the result-time
 * response held in the activity-scoped TestZoneViewModel. The test type arrives through the
 * arguments set by newInstance and only changes the tab labels. After the view is created, each
 * non-null response whose status is true rebuilds the adapter and the tab mediator, so the tabs
 * follow the latest emission.
 */
package smk.smartkeeda.ui.testzone.view.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.ViewPager2Adapter
import smk.smartkeeda.databinding.FragmentTimeAllocationBinding
import smk.smartkeeda.ui.testzone.model.result.ResultTimeResponseModel
import smk.smartkeeda.ui.testzone.model.result.TimeAllocationData
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

class TimeAllocationFragment : Fragment() {
    private lateinit var binding: FragmentTimeAllocationBinding
    private lateinit var testZoneViewModel: TestZoneViewModel
    private lateinit var timeAllocationData: TimeAllocationData
    private lateinit var viewPager2: ViewPager2
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var testType: String = "NormalTest"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the key is absent, toString on the null value gives the text "null", which then gets
        // the non-retake labels.
        testType = requireArguments().getString("TestType").toString()
        // Scoped to the activity, so this fragment reads the same response that other fragments of
        // the activity load.
        testZoneViewModel = ViewModelProvider(requireActivity())[TestZoneViewModel::class.java]
        timeAllocationData = TimeAllocationData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_time_allocation,
            container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeTimeDataResponse()
    }

    private fun observeTimeDataResponse() {
        // Tied to the view lifecycle, so the observer ends with the view and is registered again
        // when a new view is created.
        testZoneViewModel.resultTimeResponseModel.observe(viewLifecycleOwner) {
            if (it != null && it.status) {
                initializeResources(it)
            }
        }
    }

    private fun initializeResources(resultTimeResponseModel: ResultTimeResponseModel) {
        viewPager2 = binding.timeAllocationViewPager
        val viewPagerAdapter = ViewPager2Adapter(childFragmentManager, lifecycle)
        var topperTabLabel = "Topper vs You"
        var pastTabLabel = "Past vs You"
        if (testType == "RetakeTest") {
            topperTabLabel = "Topper vs Retake"
            pastTabLabel = "Original vs Retake"
        }
        // A comparison target gives one tab (compareWith "Batch" becomes "Batch vs You");
        // otherwise there are two tabs, topper and past.
        if (resultTimeResponseModel.isActiveCompareWith) {
            val tabLabel = "${resultTimeResponseModel.compareWith} vs You"
            val timeAllocSubFragment = TimeAllocSubFragment.newInstance(tabLabel)
            viewPagerAdapter.addFragment(timeAllocSubFragment, tabLabel)
        } else {
            val topperFragment = TimeAllocSubFragment.newInstance(topperTabLabel)
            val pastPerformanceFragment = TimeAllocSubFragment.newInstance(pastTabLabel)
            viewPagerAdapter.addFragment(topperFragment, topperTabLabel)
            viewPagerAdapter.addFragment(pastPerformanceFragment, pastTabLabel)
        }

        viewPager2.adapter = viewPagerAdapter
        // With at most two pages, a limit of 2 keeps every page alive while the user switches
        // tabs.
        viewPager2.offscreenPageLimit = 2
        // Each emission builds a new mediator, so the old one is detached first to stop it from
        // still syncing the tab layout.
        tabLayoutMediator?.detach()
        // Titles are read by position, in the same order that addFragment added the pages.
        tabLayoutMediator = TabLayoutMediator(binding.timeAllocationTabLayout, viewPager2) { tab: TabLayout.Tab, pos: Int ->
            tab.text = viewPagerAdapter.mFragmentTitle[pos]
        }
        tabLayoutMediator?.attach()
    }

    companion object {
        /**
         * onCreate calls requireArguments, so the fragment must be built here; without arguments
         * it throws.
         */
        @JvmStatic
        fun newInstance(testType: String): TimeAllocationFragment =
            TimeAllocationFragment().apply {
                arguments = Bundle().apply {
                    putString("TestType", testType)
                }
            }
    }

}
