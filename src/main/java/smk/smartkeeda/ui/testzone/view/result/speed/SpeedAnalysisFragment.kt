/*
 * Shows the speed analysis of a test result as a two-tab pager and switches between loading,
 * content and no-internet states as a shared view model reports progress. Arguments read in
 * onCreate feed both the first request in onViewCreated and the retry button, so every retry sends
 * the same identifiers. Each tab page gets only the test type. The observer maps each status code
 * to a progress call, and a flag records whether a load has ever succeeded.
 */
package smk.smartkeeda.ui.testzone.view.result.speed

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
import smk.smartkeeda.databinding.FragmentSpeedAnalysisBinding
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

class SpeedAnalysisFragment:Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentSpeedAnalysisBinding
    private lateinit var testZoneViewModel: TestZoneViewModel

    /**
     * Bundle.getInt returns 0 for a missing key, so these -1 defaults are replaced by 0 rather
     * than kept when an argument is absent.
     */
    private var userId = -1
    private var testId = -1
    private var utSrNo = -1
    /**
     * Because of toString() on a nullable result, a missing "TestType" becomes the text "null",
     * not a Kotlin null.
     */
    private var testType = "NormalTest"
    private var compareUtSrNo = 0
    private var isCompareMode = false
    private lateinit var viewPager: ViewPager

    /**
     * Stays false until the first SUCCESS and is passed to every progress call, so those calls can
     * tell the first load from later reloads.
     */
    private var isFragmentInitialized: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().also {
            userId = it.getInt("UserId")
            testId = it.getInt("TestId")
            utSrNo = it.getInt("UtSrNo")
            testType = it.getString("TestType").toString()
            compareUtSrNo = it.getInt("CompareUtSrNo")
            isCompareMode = it.getBoolean("CompareMode")
        }
        // Scoped to the activity, so fragments of the same activity get this same view model
        // instance.
        testZoneViewModel = ViewModelProvider(requireActivity())[TestZoneViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_speed_analysis, container, false)
        // Ties binding observers to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeResources()
        testZoneViewModel.getResultSpeed(utSrNo, userId, testId, testType, compareUtSrNo)
        // The observer is attached right after the request is started and stays attached, so
        // retries reuse it.
        observeResultTimeResponse()
    }

    private fun initializeResources() {
        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setOnSingleClickListener(binding.noInternetLayout.retryButton, this)
        viewPager = binding.speedViewPager; setViewPager()
    }

    private fun setViewPager(){
        @Suppress("DEPRECATION")
        val adapter =  ViewPagerAdapter(childFragmentManager)
        val speedSummaryFragment = SpeedSummaryFragment()
        val speedComparisonFragment = SpeedComparisonFragment()

        val bundle1 = Bundle()
        bundle1.putSerializable("TestType", testType)
        speedSummaryFragment.arguments = bundle1

        val bundle2 = Bundle()
        bundle2.putSerializable("TestType", testType)
        speedComparisonFragment.arguments = bundle2

        adapter.addFragment(speedSummaryFragment, "Summary")
        adapter.addFragment(speedComparisonFragment, "Avg Speed vs Level of Ques Analysis")

        viewPager.adapter = adapter

        viewPager.offscreenPageLimit = 2      // keep two neighbouring pages loaded

        binding.speedTabLayout.setupWithViewPager(viewPager)

    }
    private fun observeResultTimeResponse() {
        testZoneViewModel.resultSpeedResponseModel.observe(viewLifecycleOwner) { statusTypeModel->
            when (statusTypeModel?.statusCodeOld) {
                StatusCode.START -> {
                    Animations.startProgressIndication(binding.speedViewPager,binding.progressIndicator,
                        binding.noInternetLayout.layout, isFragmentInitialized)
                }
                StatusCode.SUCCESS -> {
                    Animations.endProgressIndication(binding.speedViewPager,binding.progressIndicator,
                        binding.noInternetLayout.layout, noInternet = false, isFragmentInitialized= isFragmentInitialized)
                    // Set after endProgressIndication, so that call still sees false on the first
                    // success and true on later ones.
                    isFragmentInitialized = true
                }
                StatusCode.ERROR -> {
                    // ERROR also shows the server message in a snackbar before falling back to the
                    // same no-internet view as NETWORK_ERROR.
                    Utils.snackBarError(requireContext(),binding.speedAnalysisLayout,statusTypeModel.message)
                    Animations.endProgressIndication(binding.speedViewPager,binding.progressIndicator,
                        binding.noInternetLayout.layout, noInternet = true, isFragmentInitialized= isFragmentInitialized)
                }
                StatusCode.NETWORK_ERROR -> {
                    Animations.endProgressIndication(binding.speedViewPager,binding.progressIndicator,
                        binding.noInternetLayout.layout, noInternet = true, isFragmentInitialized= isFragmentInitialized)
                }
                else -> {}
            }
        }
    }




    override fun onClick(v: View) {
        when (v) {
            binding.backButton -> {
                // navigateUp returns false when there is no destination to go back to, and the
                // activity is then closed instead.
                if (findNavController().navigateUp().not()){
                    requireActivity().finish()
                }
            }
            binding.noInternetLayout.retryButton->{
                // Re-sends the original arguments; the existing observer picks up the new status
                // codes.
                testZoneViewModel.getResultSpeed(utSrNo, userId, testId, testType, compareUtSrNo)
            }
        }
    }




}
