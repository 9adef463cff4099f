/*
 * Shows the accuracy results for one test attempt. onCreate reads the arguments that identify the
 * attempt. onViewCreated builds a tabbed pager, asks the activity-scoped TestZoneViewModel for
 * accuracy data and observes its response LiveData to switch between the progress, content and
 * no-internet views. Retry repeats the same request with the stored arguments.
 * isFragmentInitialized records that one load has succeeded, and it is passed to every later
 * animation call.
 */
package smk.smartkeeda.ui.testzone.view.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.ViewPagerAdapter
import smk.smartkeeda.databinding.FragmentAccuracyBinding
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

class AccuracyFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentAccuracyBinding
    private var userId = -1
    private var testId = -1
    private var utSrNo = -1
    private var testType = "NormalTest"
    /**
     * Becomes true after the first successful response, so the animations can tell a first load
     * from a reload.
     */
    private var isFragmentInitialized = false
    private lateinit var viewPager: ViewPager
    /**
     * Serial number of the attempt being compared against; it is forwarded unchanged with every
     * accuracy request.
     */
    private var cUT_SR_NO = 0
    private var isCompareMode = false
    private lateinit var testZoneViewModel: TestZoneViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without a bundle, and getInt returns
        // 0 for absent keys, so the -1 defaults never survive this block.
        requireArguments().also {
            userId = it.getInt("UserId")
            testId = it.getInt("TestId")
            utSrNo = it.getInt("UtSrNo")
            // If TestType is missing, toString on null gives the text "null" here rather than
            // keeping the "NormalTest" default.
            testType = it.getString("TestType").toString()
            cUT_SR_NO = it.getInt("CompareUtSrNo")
            isCompareMode = it.getBoolean("CompareMode")
        }
        // The view model is shared with the hosting activity
        testZoneViewModel = ViewModelProvider(requireActivity())[TestZoneViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_accuracy, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeResources()
        // Runs each time the view is created, so returning to this fragment from the back stack
        // requests the data again.
        testZoneViewModel.getResultAccuracy(utSrNo, userId, testId, testType, cUT_SR_NO)
        observeResultAccuracyResponse()
    }


    private fun initializeResources() {
        // Both buttons route to onClick through the single-click wrapper.
        Utils.setOnSingleClickListener(binding.backButton, this@AccuracyFragment)
        Utils.setOnSingleClickListener(binding.noInternetLayout.retryButton, this@AccuracyFragment)
        viewPager = binding.accuracyViewPager
        setViewPager()
    }

    private fun setViewPager() {
        val pagerAdapter = ViewPagerAdapter(childFragmentManager)
        val accuracySummaryFragment = AccuracySummaryFragment()
        val accuracyAnalysisFragment = AccuracyAnalysisFragment()
        // In compare mode only the analysis tab is added, so the pager holds one page instead of
        // two.
        if (!isCompareMode) {
            pagerAdapter.addFragment(accuracySummaryFragment, "Summary")
        }
        pagerAdapter.addFragment(accuracyAnalysisFragment, "Accuracy Analysis")
        viewPager.adapter = pagerAdapter
        // A limit of 2 keeps both pages alive when switching tabs.
        viewPager.offscreenPageLimit = 2
        val tabLayout = binding.accuracyTabLayout
        // Tab titles come from the names passed to addFragment.
        tabLayout.setupWithViewPager(viewPager)
    }

    private fun observeResultAccuracyResponse() {
        // A null response or an unlisted status falls to the empty branch and leaves the views
        // unchanged.
        testZoneViewModel.resultAccuracyResponseModel.observe(viewLifecycleOwner) { response ->
            when (response?.statusCodeOld) {
                StatusCode.START -> Animations.startProgressIndication(
                    binding.accuracyViewPager,
                    binding.progressIndicator,
                    binding.noInternetLayout.layout,
                    isFragmentInitialized
                )
                // A SUCCESS whose status flag is false matches no action, so the progress state
                // stays as START left it.
                StatusCode.SUCCESS -> if (response.status) {
                    Animations.endProgressIndication(
                        binding.accuracyViewPager,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout,
                        false,
                        isFragmentInitialized = isFragmentInitialized
                    )
                    // Set after endProgressIndication so that this call still receives the
                    // first-load value.
                    isFragmentInitialized = true
                }
                StatusCode.ERROR -> {
                    Utils.snackBarError(requireContext(), binding.accuracyLayout, response.message)
                    // Passes true here, as the network-error branch does, while the success branch
                    // passes false.
                    Animations.endProgressIndication(
                        binding.accuracyViewPager,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout,
                        true,
                        isFragmentInitialized = isFragmentInitialized
                    )
                }
                StatusCode.NETWORK_ERROR -> Animations.endProgressIndication(
                    binding.accuracyViewPager,
                    binding.progressIndicator,
                    binding.noInternetLayout.layout,
                    true,
                    isFragmentInitialized = isFragmentInitialized
                )
                else -> {}
            }
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.backButton -> {
                // navigateUp returns false when there is nothing to pop, and in that case the
                // whole activity is closed.
                if (!findNavController().navigateUp()) requireActivity().finish()
            }
            // Retry resends the original request; the observer registered in onViewCreated handles
            // the new response.
            binding.noInternetLayout.retryButton -> testZoneViewModel.getResultAccuracy(
                utSrNo,
                userId,
                testId,
                testType,
                cUT_SR_NO
            )
        }
    }
}
