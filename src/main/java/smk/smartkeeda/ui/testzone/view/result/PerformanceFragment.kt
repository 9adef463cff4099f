/*
 * Shows a test's performance split into sections, with one graph page per section in a swipeable
 * pager and matching tabs. The ids read from the arguments in onCreate are used to request the
 * data from a view model shared with the parent fragment. onViewCreated sets up the views, starts
 * the request and then observes the result. Each status emitted moves the screen between progress,
 * graphs, a no-attempt layout and a retry layout. The retry button repeats the same request, and
 * the pager and tab titles both read the section list field, which is filled before the pager is
 * built.
 */
package smk.smartkeeda.ui.testzone.view.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import smk.smartkeeda.compose.util.Animations.crossFade
import smk.smartkeeda.compose.util.Animations.endProgressIndication
import smk.smartkeeda.compose.util.Animations.startProgressIndication
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.hide
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.compose.util.Utils.snackBarError
import smk.smartkeeda.databinding.FragmentPerformanceBinding
import smk.smartkeeda.R
import smk.smartkeeda.ui.testzone.model.result.PerformanceSection
import smk.smartkeeda.ui.testzone.view.tests.PerformanceGraphAdapter
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel
import androidx.viewpager2.widget.ViewPager2

class PerformanceFragment : Fragment() {
    /**
     * These defaults hold only until onCreate overwrites them, and Bundle.getInt returns 0 for a
     * missing key, so a missing argument gives 0, not -1.
     */
    private var userId = -1
    private var testId = -1
    private var utSrNo = -1
    private var testCount = 0
    /**
     * Starts false and becomes true after the first load that has sections, and its current value
     * is passed to every progress call.
     */
    private var isFragmentInitialized = false
    private lateinit var binding: FragmentPerformanceBinding
    private lateinit var viewPager2: ViewPager2
    private lateinit var testZoneViewModel: TestZoneViewModel
    private lateinit var performanceGraphAdapter: PerformanceGraphAdapter
    private lateinit var performanceSectionList: MutableList<PerformanceSection>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without an arguments bundle.
        requireArguments().apply {
            userId = getInt("UserId")
            testId = getInt("TestId")
            utSrNo = getInt("UtSrNo")
            testCount = getInt("TestCount")
        }
        // Scoping to the parent fragment shares one view model instance with the parent and
        // anything else using that scope; requireParentFragment throws when the fragment is hosted
        // directly by an activity.
        testZoneViewModel = ViewModelProvider(requireParentFragment()).get(TestZoneViewModel::class.java)
        // Created once per fragment instance, so it outlives view recreation and is cleared before
        // each refill.
        performanceSectionList = ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Binding layout to this fragment.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_performance,
            container, false
        )
        // Ties the binding to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initializing all resources required for this fragment.
        initializeResources()
        // Runs after initializeResources so that viewPager2 and the click handlers exist before
        // any result arrives, and it sends the request again each time the view is recreated.
        testZoneViewModel.getResultPerformance(utSrNo, userId, testId)
        // Observing the performance section list.
        observePerformanceSectionList()
    }

    // This function is used to initialize all the resources required in this fragment.
    private fun initializeResources() {
        // testCount is used only in this message.
        binding.testCount.text = "Fetching data of $testCount tests. It may take sometime."
        // hide() is a custom function to hide the views.
        hide(binding.performanceGraphContent)
        // setOnSingleClickListener() is a custom function to
        // set on click listener to the views
        // to avoid multiple clicks at a time.
        binding.backButton.setOnSingleClickListener {
            // navigateUp returns false when the navigation stack has nothing to go back to, and
            // then the hosting activity is finished instead.
            if (findNavController().navigateUp()) {
                return@setOnSingleClickListener
            } else {
                requireActivity().finish()
            }
        }
        binding.noInternetLayout.retryButton.setOnSingleClickListener {
            // Sends exactly the first request again, and the observer below handles its statuses
            // the same way.
            testZoneViewModel.getResultPerformance(utSrNo, userId, testId)
        }
        viewPager2 = binding.graphViewPager
    }

    /**
     * Each successful load builds a new adapter and tab mediator, which replace the previous ones
     * on the pager.
     */
    private fun setViewPager() {
        performanceGraphAdapter = PerformanceGraphAdapter(context = requireContext())
        viewPager2.adapter = performanceGraphAdapter
        performanceGraphAdapter.submitList(performanceSectionList)
        // The title lambda indexes performanceSectionList by page, so the list must hold one entry
        // per page; for example, with 3 sections, tabs 0 to 2 take the names of entries 0 to 2.
        TabLayoutMediator(
            binding.graphTabLayout, viewPager2
        ){tab, position ->
            tab.text = performanceSectionList[position].categoryName
        }.attach()
    }

    // This function is used to observe the list of sections of performance.
    private fun observePerformanceSectionList(){
        // Observing with viewLifecycleOwner ends the observation when the view is destroyed, so a
        // recreated view never has two observers.
        testZoneViewModel.resultPerformanceResultResponseModel.observe(viewLifecycleOwner){
            // A null value makes this null, and it then falls into the empty else branch.
            when(it?.statusCodeOld){
                StatusCode.START -> {
                    gone(binding.noTestAttemptedLayout)
                    startProgressIndication(
                        contentLayout = binding.performanceGraphContent,
                        progressIndicator = binding.progressIndicator,
                        layout2 = binding.noInternetLayout.layout_2,
                        isFragmentInitialized = isFragmentInitialized
                    )
                }
                StatusCode.SUCCESS -> {
                    // A null or empty section list is treated as no test attempted, not as an
                    // error.
                    if (it.sectionList.isNullOrEmpty().not()){
                        // Updating the performance section list.
                        performanceSectionList.clear()
                        // The check above has just ruled out null for this list.
                        performanceSectionList.addAll(it.sectionList!!)
                        setViewPager()
                        // Keeps every page alive off screen, so with 4 sections all 4 graphs stay
                        // built instead of being rebuilt on swipe.
                        viewPager2.offscreenPageLimit = performanceSectionList.size
                        endProgressIndication(
                            contentLayout = binding.performanceGraphContent,
                            progressIndicator = binding.progressIndicator,
                            layout2 = binding.noInternetLayout.layout_2,
                            noInternet = false,
                            isFragmentInitialized = isFragmentInitialized
                        )
                        // Set after endProgressIndication, so that call still receives false on
                        // the first success.
                        isFragmentInitialized = true
                    }
                    else {
                        // Hiding the progress indicator and showing only
                        // the layout for no test attempt.
                        crossFade(
                            binding.noTestAttemptedLayout,
                            binding.progressIndicator
                        )
                    }
                }
                // A server error shows its message and then the same retry layout as a network
                // failure, because noInternet is true.
                StatusCode.ERROR -> {
                    snackBarError(
                        requireContext(), binding.performanceGraphLayout, it.message
                    )
                    endProgressIndication(
                        contentLayout = binding.performanceGraphContent,
                        progressIndicator = binding.progressIndicator,
                        layout2 = binding.noInternetLayout.layout_2,
                        noInternet = true,
                        isFragmentInitialized = isFragmentInitialized
                    )
                }
                // Same as ERROR but with no snackbar message.
                StatusCode.NETWORK_ERROR -> {
                    endProgressIndication(
                        contentLayout = binding.performanceGraphContent,
                        progressIndicator = binding.progressIndicator,
                        layout2 = binding.noInternetLayout.layout_2,
                        noInternet = true,
                        isFragmentInitialized = isFragmentInitialized
                    )
                }
                else -> {}
            }
        }
    }
}
