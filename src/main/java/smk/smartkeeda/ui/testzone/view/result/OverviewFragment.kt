/*
 * Shows the overview of one test result as tabs. onCreate reads the user, test and compare
 * settings from the arguments and gets a TestZoneViewModel scoped to the activity. onViewCreated
 * wires the clicks and the pager, then asks the ViewModel for the overview. The observer then
 * switches between the progress indicator, the pager and the no-internet layout. The back and
 * retry buttons reuse the same ViewModel call and navigation.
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
import smk.smartkeeda.databinding.FragmentOverviewBinding
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

class OverviewFragment : Fragment(), View.OnClickListener
{
    // These -1 defaults never survive onCreate, because Bundle.getInt returns 0 for a missing key.
    private var userId = -1
    private var testId = -1
    private var utSrNo = -1
    private var testType = "NormalTest"
    private var compareUtSrNo = 0

    private var isCompareMode = false

    private lateinit var testZoneViewModel : TestZoneViewModel

    private lateinit var binding : FragmentOverviewBinding

    private lateinit var viewPager : ViewPager

    // Stays false until the first SUCCESS and is passed to every Animations call, so the first
    // load and later reloads can be told apart.
    private var isFragmentInitialized: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        requireArguments().let {
            userId = it.getInt("UserId")
            testId = it.getInt("TestId")
            utSrNo = it.getInt("UtSrNo")
            // A missing "TestType" gives null, and toString() turns that into the text "null", not
            // the default above.
            testType = it.getString("TestType").toString()
            compareUtSrNo = it.getInt("CompareUtSrNo")
            isCompareMode = it.getBoolean("CompareMode")
        }

        // Scoped to the activity, so the response LiveData outlives this fragment and may already
        // hold a value when it is observed again.
        testZoneViewModel = ViewModelProvider(requireActivity())[TestZoneViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_overview, container, false)
        // Ties data-bound LiveData to the view's lifecycle, not the fragment's, so updates stop
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        initializeResources()
        // The request goes out before observing, but LiveData delivers its latest value on
        // observe, so the START status is still seen.
        testZoneViewModel.getResultOverview(utSrNo, userId, testId, testType, compareUtSrNo)
        observeTestListResponse()
    }

    private fun initializeResources()
    {
        Utils.setOnSingleClickListener(binding.backButton, this)

        Utils.setOnSingleClickListener(binding.noInternetLayout.retryButton, this)

        viewPager = binding.resultOverviewViewPager

        setViewPager()
    }

    private fun setViewPager()
    {
        val viewPagerAdapter = ViewPagerAdapter(childFragmentManager)

        val overviewSummaryFragment = OverviewSummaryFragment()
        val overviewAnalysisFragment = OverviewAnalysisFragment()

        // In compare mode the pager has one tab, so "Marks Analysis" sits at position 0 instead of
        // 1.
        if(!isCompareMode)          // Show summary If not comparing two user test
            viewPagerAdapter.addFragment(overviewSummaryFragment, "Summary")

        viewPagerAdapter.addFragment(overviewAnalysisFragment, "Marks Analysis")

        viewPager.adapter = viewPagerAdapter
        // A limit of 2 covers both possible pages, so switching tabs never recreates either
        // fragment.
        viewPager.offscreenPageLimit = 2
        // The tabs are built from the adapter's page titles, so they follow the order in which
        // fragments were added.
        binding.resultOverviewTabLayout.setupWithViewPager(viewPager)
    }

    private fun observeTestListResponse()
    {
        testZoneViewModel.resultOverviewResponseModel.observe(viewLifecycleOwner){
            Log.d("gfjasfg", "observeTestListResponse: $it")
            // A null value gives a null status and falls to the empty else branch.
            when(it?.statusCodeOld)
            {
                StatusCode.START -> {
                    Animations.startProgressIndication(
                        binding.resultOverviewViewPager, binding.progressIndicator,
                        binding.noInternetLayout.layout, isFragmentInitialized)
                }

                StatusCode.SUCCESS -> {
                    // Clearing the status on the shared model means a re-delivered value does
                    // nothing, instead of replaying this branch.
                    it.statusCodeOld = null
                    Animations.endProgressIndication(
                        binding.resultOverviewViewPager, binding.progressIndicator,
                        binding.noInternetLayout.layout, false,
                        isFragmentInitialized)

                    // Set only after the call above, so the first success still passes false.
                    isFragmentInitialized = true
                }

                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    // Unlike NETWORK_ERROR, this case also shows the server message in a snackbar;
                    // both pass true to show the no-internet layout.
                    Utils.snackBarError(
                        requireContext(), binding.resultOverviewLayout, it.message
                    )
                    Animations.endProgressIndication(
                        binding.resultOverviewViewPager, binding.progressIndicator,
                        binding.noInternetLayout.layout, true,
                        isFragmentInitialized)
                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    Animations.endProgressIndication(
                        binding.resultOverviewViewPager, binding.progressIndicator,
                        binding.noInternetLayout.layout, true,
                        isFragmentInitialized)
                }

                else -> {}
            }
        }
    }

    override fun onClick(v: View)
    {
        when(v)
        {
            binding.backButton->{
                // navigateUp returns false when there is no earlier destination, and the activity
                // is then closed.
                if(!findNavController().navigateUp())
                    requireActivity().finish()
            }

            // Retry re-sends the same request; the observer registered in onViewCreated handles
            // the new statuses.
            binding.noInternetLayout.retryButton->{
                if(isCompareMode)
                    testZoneViewModel.getResultOverview(utSrNo, userId, testId, testType, compareUtSrNo)
                else
                    testZoneViewModel.getResultOverview(utSrNo, userId, testId, testType, compareUtSrNo)
            }
        }
    }
}
