/*
 * Shows one exam's performance results for a user as a tabbed ViewPager2, with one tab per
 * section. The exam and user ids arrive through the arguments that newInstance sets. Each onResume
 * asks the parent fragment's TestZoneViewModel to fetch performance data, and the LiveData
 * observer reacts to its status. START shows progress, SUCCESS refills the shared section list
 * that the adapter and tab titles read, and the error statuses end the progress indication. The
 * activity-scoped TotalCountViewModel supplies the test count that is shown while loading.
 */
package smk.smartkeeda.ui.testzone.view.tests

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.hide
import smk.smartkeeda.compose.util.Utils.snackBarError
import smk.smartkeeda.databinding.FragmentPerformanceGraphBinding
import smk.smartkeeda.network.API
import smk.smartkeeda.network.Repo
import smk.smartkeeda.network.ViewModel
import smk.smartkeeda.network.ViewModelFactory
import smk.smartkeeda.ui.testzone.model.result.PerformanceSection
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel
import smk.smartkeeda.ui.testzone.viewmodel.TotalCountViewModel

class PerformanceGraphFragment : Fragment() {

    private var examId: Int = -1
    private var userId: Int = -1
    private var testCount: Int = 0
    private lateinit var viewPager2: ViewPager2
    private lateinit var binding: FragmentPerformanceGraphBinding
    /**
     * Stays false until the first SUCCESS that carries a non-empty section list, then stays true;
     * every Animations progress call receives its current value.
     */
    private var isFragmentInitialized = false
    private lateinit var testZoneViewModel: TestZoneViewModel
    private lateinit var totalCountViewModel: TotalCountViewModel
    private lateinit var testZoneViewModelA: ViewModel
    /**
     * One list instance that the adapter receives and the tab mediator indexes into; it is changed
     * in place and never reassigned after onCreate, so both keep seeing current data.
     */
    private lateinit var performanceSectionList: MutableList<PerformanceSection>
    private lateinit var performanceGraphAdapter: PerformanceGraphAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no bundle was set; a missing key makes getInt return 0, not
        // the -1 defaults.
        requireArguments().let {
            examId = it.getInt("ExamID")
            userId = it.getInt("UserId")
        }
        // Scoped to the parent fragment, so this fragment must be hosted as a child, and the
        // parent's LiveData value is shared with it.
        testZoneViewModel = ViewModelProvider(requireParentFragment())[TestZoneViewModel::class.java]
        totalCountViewModel = ViewModelProvider(requireActivity())[TotalCountViewModel::class.java]
        testZoneViewModelA = ViewModelProvider(this, ViewModelFactory(Repo(API.createConnection( requireContext()),requireContext())))[ViewModel::class.java]
        // Created here because setViewPager, run from onViewCreated, hands this list to the
        // adapter.
        performanceSectionList = mutableListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_performance_graph, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first so the adapter and viewPager2 exist before the observer touches them.
        initializeResources()
        observePerformanceSectionList()
        // The START message reads testCount at the moment of that event, so it shows the last
        // delivered count, or 0 if none has arrived yet.
        observeTestCount()
    }

    private fun observeTestCount() {
        totalCountViewModel.totalTestComplete.observe(viewLifecycleOwner) {
            testCount = it
        }
    }

    private fun initializeResources() {
        binding.performanceGraphContent.hide()
        Utils.setOnSingleClickListener(binding.noInternetLayout.retryButton) {

        }
        viewPager2 = binding.graphViewPager
        setViewPager()
    }

    private fun setViewPager() {
        performanceGraphAdapter = PerformanceGraphAdapter(requireContext())
        viewPager2.adapter = performanceGraphAdapter
        // SUCCESS later mutates this same list and calls notifyDataSetChanged instead of
        // submitting a new one.
        performanceGraphAdapter.submitList(performanceSectionList)
        // Each tab title reads categoryName from the shared list at the tab's position, so the
        // list must hold at least as many items as the adapter reports.
        TabLayoutMediator(
            binding.graphTabLayout,
            viewPager2
        ) { tab, position ->
            tab.text = performanceSectionList[position].categoryName
        }.attach()
    }

    private fun observePerformanceSectionList() {
        testZoneViewModel.resultPerformanceResponseModel.observe(viewLifecycleOwner){
            Log.d("jasbjhdgkj PFM", "observeTestListResponse: $it")
            // A null value gives a null status, which falls to the empty else branch.
            when(it?.statusCodeOld){
                StatusCode.START -> {
                    binding.noTestAttemptedLayout.gone()
                    // With testCount 5, this reads "Fetching data of 5 tests. It may take
                    // sometime."
                    binding.testCount.text = "Fetching data of $testCount tests. It may take sometime."
                    Animations.startProgressIndication(
                        binding.performanceGraphContent,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout,
                        isFragmentInitialized
                    )
                }
                StatusCode.SUCCESS -> {
                    // A null or empty list cross-fades from progress to the no-tests layout and
                    // leaves isFragmentInitialized unchanged.
                    if (it?.sectionList.isNullOrEmpty()){
                        Animations.crossFade(binding.noTestAttemptedLayout,binding.progressIndicator)
                    }else {
                        performanceSectionList.clear()
                        // The null-or-empty case was handled above, so the list here has at least
                        // one section.
                        performanceSectionList.addAll(it?.sectionList!!)
                        performanceGraphAdapter.notifyDataSetChanged()
                        // With 4 sections the limit is 4, so every graph page is kept built rather
                        // than recreated on swipe.
                        viewPager2.offscreenPageLimit = performanceSectionList.size
                        Animations.endProgressIndication(
                            binding.performanceGraphContent,
                            binding.progressIndicator,
                            binding.noInternetLayout.layout,
                            false,
                            isFragmentInitialized
                        )
                        isFragmentInitialized = true
                    }
                }
                StatusCode.ERROR -> {
                    // Shows the response message and then ends progress with true, as the
                    // network-error branch does, while SUCCESS passes false.
                    requireContext().snackBarError(binding.performanceGraphLayout, it.message)
                    Animations.endProgressIndication(
                        binding.performanceGraphContent,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout,
                        true,
                        isFragmentInitialized
                    )
                }
                StatusCode.NETWORK_ERROR -> {
                    Animations.endProgressIndication(
                        binding.performanceGraphContent,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout,
                        true, isFragmentInitialized
                    )
                }
                else -> {}
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Refetches every time the fragment resumes; the result comes back through
        // observePerformanceSectionList.
        testZoneViewModel.getPerformanceByExamId(examId, userId)
    }

    companion object {

        @JvmStatic
        fun newInstance(examId: Int, userId: Int ) =
            PerformanceGraphFragment().apply {
                // These keys must match the ones onCreate reads.
                arguments = Bundle().apply {
                    putInt("ExamID", examId)
                    putInt("UserId", userId)
                }
            }
    }
}
