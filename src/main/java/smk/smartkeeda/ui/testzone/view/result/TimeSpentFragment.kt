/*
 * Shows per-category time-spent charts in a ViewPager2 with one tab per category, fed by the
 * activity-scoped TestZoneViewModel. onCreate reads the test type argument and creates an empty
 * list. onViewCreated wires that same list into the adapter and the tab mediator, then starts
 * observing resultTimeResponseModel. Each successful response refills the shared list in place and
 * pushes compare-with state into two LiveData holders that the adapter reads at bind time. The
 * fragment needs its TestType argument, which newInstance supplies.
 */
package smk.smartkeeda.ui.testzone.view.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import smk.smartkeeda.R
import smk.smartkeeda.databinding.FragmentTimeSpentBinding
import smk.smartkeeda.ui.testzone.model.result.TimeSpentData
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

class TimeSpentFragment : Fragment() {

    private var testType:String = "NormalTest"
    private lateinit var testZoneViewModel: TestZoneViewModel

    private lateinit var binding: FragmentTimeSpentBinding
    private lateinit var timeSpentDataList : MutableList<TimeSpentData>
    private lateinit var timeSpentRecyclerAdapter: TimeSpentRecyclerAdapter
    private lateinit var viewPager2:ViewPager2
    var isActiveCompareWith:MutableLiveData<Boolean> = MutableLiveData(false)
    var compareWith:MutableLiveData<String> = MutableLiveData("Topper")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws when no arguments were set; a missing TestType key becomes the
        // text "null" through toString rather than keeping the default.
        testType = requireArguments().getString("TestType").toString()


        // Scoped to the activity, so any fragment of the same activity that asks for
        // TestZoneViewModel gets this same instance and its results.
        testZoneViewModel = ViewModelProvider(requireActivity()).get(TestZoneViewModel::class.java)
        timeSpentDataList = mutableListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_time_spent, container, false)
        // Lets LiveData used by the layout's binding expressions follow the view lifecycle rather
        // than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeResources()

        observeTimeDataResponse()

    }

    private fun initializeResources() {
        viewPager2 = binding.timeSpentViewPager
        timeSpentRecyclerAdapter = TimeSpentRecyclerAdapter(requireContext(), testType, isActiveCompareWith, compareWith)
        viewPager2.adapter = timeSpentRecyclerAdapter
        // Hands the adapter the same list instance that the observer later clears and refills in
        // place.
        timeSpentRecyclerAdapter.submitList(timeSpentDataList)
        val timeSpentTabLayout = binding.timeSpentTabLayout

        // Each tab takes the categoryName at the same index as its page, read from the shared
        // list.
        TabLayoutMediator(timeSpentTabLayout, viewPager2) { tab, position ->
            tab.text = timeSpentDataList[position].categoryName
        }.attach()
    }

    private fun observeTimeDataResponse() {
        testZoneViewModel.resultTimeResponseModel.observe(viewLifecycleOwner, Observer {
            // Null or status-false responses are ignored, leaving the previous pages on screen.
            if (it!= null && it.status){
                isActiveCompareWith.value = it.isActiveCompareWith
                // compareWith is only overwritten when comparison is active, so otherwise it keeps
                // its last value, which starts as Topper.
                if (it.isActiveCompareWith)
                    compareWith.value = it.compareWith

                timeSpentDataList.clear()
                timeSpentDataList.addAll(it.timeSpantData!!)
                // A full refresh is needed because the list was changed in place, so ListAdapter's
                // diffing sees no new list.
                timeSpentRecyclerAdapter.notifyDataSetChanged()
                // Keeps every page alive offscreen; for example, 4 categories give a limit of 4.
                // An empty list falls back to the default, because ViewPager2 rejects a limit of
                // 0.
                viewPager2.offscreenPageLimit = if (timeSpentDataList.isEmpty()) ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT else timeSpentDataList.size

            }
        })
    }



    companion object {
        @JvmStatic
        fun newInstance(testType: String) =
            TimeSpentFragment().apply {
                // Stores the type under the key that onCreate reads back.
                arguments = Bundle().apply {
                    putString("TestType", testType)
                }
            }
    }
}
