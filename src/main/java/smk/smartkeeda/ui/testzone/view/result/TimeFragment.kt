/*
 * Shows a test's time results as two tabbed child pages in a ViewPager, loading the data through
 * the activity-scoped TestZoneViewModel. Arguments read in onCreate feed every request.
 * onViewCreated wires the click handlers and tabs, sends the request, then observes the response
 * to switch between the progress indicator, the pager and the no-internet layout. Retry repeats
 * the same request, and back pops the navigation stack or finishes the activity.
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
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.ViewPagerAdapter
import smk.smartkeeda.databinding.FragmentTimeBinding
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

class TimeFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentTimeBinding
    private var userId = -1
    private var testId = -1
    private var utSrNo = -1
    private var testType = "NormalTest"
    private var isCompareMode = false
    private var cUT_SR_NO = 0
    /**
     * Becomes true only after the first successful response whose status is true, and is passed to
     * the Animations helpers on every later state.
     */
    private var isFragmentInitialized = false

    private lateinit var testZoneViewModel: TestZoneViewModel
    private lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireArguments().apply {
            // Bundle.getInt returns 0 for a missing key, so an absent argument yields 0, not the
            // -1 set above.
            userId = getInt("UserId")
            testId = getInt("TestId")
            utSrNo = getInt("UtSrNo")
            // A missing TestType comes back as null, and toString turns it into the text "null".
            testType = getString("TestType").toString()
            cUT_SR_NO = getInt("CompareUtSrNo")
            isCompareMode = getBoolean("CompareMode")
        }

        // Scoped to the activity, so this instance and its LiveData outlive the fragment's view
        // and are shared with any fragment of the same activity that requests it.
        testZoneViewModel = ViewModelProvider(requireActivity())[TestZoneViewModel::class.java]

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_time, container, false)
        // Ties bound LiveData to the view's lifecycle, so the layout stops updating once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeResources()

        Log.d("cjhvcd 1", "onViewCreated: utSrNo = $utSrNo, userId = $userId, testId = $testId")
        // The request is sent before observing. A new LiveData observer still receives the latest
        // value, which, with the activity-scoped model, may be a result left from an earlier view.
        testZoneViewModel.getResultTime(utSrNo, userId, testId, testType, cUT_SR_NO)
        observeResultTimeResponse()
    }

    private fun initializeResources() {

        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setOnSingleClickListener(binding.noInternetLayout.retryButton, this)

        viewPager = binding.timeViewPager
        setViewPager()
    }

    private fun setViewPager(){
        // Uses childFragmentManager so the pages are owned by this fragment and not the activity.
        val adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFragment(TimeAllocationFragment.newInstance(testType), "Time Allocation")
        adapter.addFragment(TimeSpentFragment.newInstance(testType), "Time Spent")
        viewPager.adapter = adapter
        // With only two pages, this limit keeps both created while swiping.
        viewPager.offscreenPageLimit = 2

        binding.timeTabLayout.setupWithViewPager(viewPager)
    }

    private fun observeResultTimeResponse(){
        testZoneViewModel.resultTimeResponseModel.observe(viewLifecycleOwner){
            // A null response or status code falls through to the empty else branch and is
            // ignored.
            when(it?.statusCodeOld){
                StatusCode.START -> {
                    Animations.startProgressIndication(
                        binding.timeViewPager,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout_2,
                        isFragmentInitialized
                    )
                }
                StatusCode.SUCCESS -> {
                    // A SUCCESS whose status is false leaves the progress state unchanged and the
                    // flag unset.
                    if(it.status){
                        Animations.endProgressIndication(
                            binding.timeViewPager,
                            binding.progressIndicator,
                            binding.noInternetLayout.layout_2,
                            false,
                            isFragmentInitialized
                        )
                        isFragmentInitialized = true
                    }
                }
                StatusCode.ERROR -> {
                    Utils.snackBarError(
                        requireContext(),
                        binding.timeLayout,
                        it.message
                    )
                    // Same call as NETWORK_ERROR, which differs only in skipping the snackbar.
                    Animations.endProgressIndication(
                        binding.timeViewPager,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout_2,
                        true,
                        isFragmentInitialized
                    )
                }
                StatusCode.NETWORK_ERROR -> {
                    Animations.endProgressIndication(
                        binding.timeViewPager,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout_2,
                        true,
                        isFragmentInitialized
                    )
                }
                else -> {}
            }
        }
    }

    override fun onClick(v: View) {

        when (v) {
            binding.backButton -> {
                // navigateUp returns false when nothing is left to pop, so the activity is closed.
                if (!findNavController().navigateUp()) {
                    requireActivity().finish()
                }
            }
            binding.noInternetLayout.retryButton -> {
                // Reuses the stored arguments. The observer is already attached, so the new states
                // update the same views.
                testZoneViewModel.getResultTime(utSrNo, userId, testId, testType, cUT_SR_NO)
            }
        }
    }
}
