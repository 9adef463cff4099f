/*
 * Shows a test result's strong-versus-weak sections as swipeable pages with a tab for each
 * section. The user, test and UtSrNo ids come from the fragment arguments and are passed to the
 * activity-scoped TestZoneViewModel to request the data. The result comes back through that view
 * model's LiveData, and the observer switches on its status code. One sectionList instance is
 * shared by the adapter and the tab titles, so it is updated in place. onViewCreated builds the
 * pager before it requests and observes, because the observer uses the adapter.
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
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentStrongVsWeakBinding
import smk.smartkeeda.ui.testzone.model.result.ResultStrongVsWeakResponseModel
import smk.smartkeeda.ui.testzone.model.result.StrongVsWeakSection
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

class StrongVsWeakFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentStrongVsWeakBinding
    private lateinit var testZoneViewModel: TestZoneViewModel
    /**
     * Stays -1 only until onCreate; Bundle.getInt gives 0, not -1, for a missing key.
     */
    private var userId: Int = -1
    private var testId = -1
    private var utSrNo = -1
    /**
     * Becomes true after the first success with a non-empty list and never resets; every
     * Animations call in the observer receives it.
     */
    private var isFragmentInitialized = false
    /**
     * This same instance goes to the adapter and is indexed by the tab titles, so it is cleared
     * and refilled, never replaced.
     */
    private lateinit var sectionList: MutableList<StrongVsWeakSection>

    private lateinit var strongVsWeakRecyclerAdapter: StrongVsWeakRecyclerAdapter
    private lateinit var viewPager2: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalStateException if the fragment was created without arguments.
        val bundle = requireArguments()
        userId = bundle.getInt("UserId")
        testId = bundle.getInt("TestId")
        utSrNo = bundle.getInt("UtSrNo")
        // Scoped to the activity, so the LiveData is shared with other fragments and a new
        // observer gets its latest value at once.
        testZoneViewModel = ViewModelProvider(requireActivity())[TestZoneViewModel::class.java]
        sectionList = mutableListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_strong_vs_weak, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observing, because the SUCCESS branch uses the lateinit adapter and
        // viewPager2.
        initializeResources()
        testZoneViewModel.getResultStrongVsWeak(utSrNo, userId, testId)
        observePerformanceSectionList()
    }

    private fun initializeResources() {
        Utils.hide(binding.strongVsWeakContent)
        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setOnSingleClickListener(binding.noInternetLayout.retryButton, this)
        viewPager2 = binding.strongVsWeakViewPager
        setViewPager()
    }

    private fun setViewPager() {
        strongVsWeakRecyclerAdapter = StrongVsWeakRecyclerAdapter(requireContext())
        viewPager2.adapter = strongVsWeakRecyclerAdapter
        viewPager2.isUserInputEnabled = true
        // At this point the list is empty, so no tabs exist until a successful result fills it.
        strongVsWeakRecyclerAdapter.submitList(sectionList)

        // Attaching the tab layout to viewPager2
        TabLayoutMediator(
            binding.strongVsWeakTabLayout, viewPager2
        ) { tab, position -> tab.text = sectionList[position].categoryName }.attach()
    }

    private fun observePerformanceSectionList() {
        // A null model or an unlisted status goes to the empty else branch and is ignored.
        testZoneViewModel.resultStrongVsWeakResponseModel.observe(viewLifecycleOwner) { resultStrongVsWeakResponseModel: ResultStrongVsWeakResponseModel? ->
            when (resultStrongVsWeakResponseModel?.statusCodeOld) {
                StatusCode.START -> {
                    Animations.startProgressIndication(
                        binding.strongVsWeakContent,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout,
                        isFragmentInitialized
                    )
                }
                StatusCode.SUCCESS -> {
                    val list = resultStrongVsWeakResponseModel.sectionList
                    // A null or empty list on success leaves the sections unchanged, but the
                    // progress indication still ends.
                    if (!list.isNullOrEmpty()) {
                        sectionList.clear()
                        sectionList.addAll(list)
                        // The list was changed in place, so the adapter is told that all of its
                        // data changed.
                        strongVsWeakRecyclerAdapter.notifyDataSetChanged()
                        // The list is non-empty here, so the limit is at least 1, which ViewPager2
                        // requires. With 3 sections, every page stays loaded.
                        viewPager2.offscreenPageLimit = sectionList.size
                        isFragmentInitialized = true
                    }
                    Animations.endProgressIndication(
                        binding.strongVsWeakContent,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout,
                        false,
                        isFragmentInitialized
                    )
                }
                StatusCode.ERROR -> {
                    Utils.snackBarError(
                        requireContext(),
                        binding.strongVsWeakLayout,
                        resultStrongVsWeakResponseModel.message
                    )
                    // The fourth argument is true for both error paths and false on success.
                    Animations.endProgressIndication(
                        binding.strongVsWeakContent,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout,
                        true,
                        isFragmentInitialized
                    )
                }
                StatusCode.NETWORK_ERROR -> {
                    Animations.endProgressIndication(
                        binding.strongVsWeakContent,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout,
                        true,
                        isFragmentInitialized
                    )
                }
                else -> {

                }
            }
        }
    }

    /**
     * Views are matched by identity against the binding's back and retry buttons.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.backButton -> {
                // navigateUp returns false when there is nothing to go up to, and then the
                // activity is closed.
                if (!findNavController().navigateUp()) {
                    requireActivity().finish()
                }
            }
            binding.noInternetLayout.retryButton -> {
                // Repeats the same request. The result comes through the observer that is already
                // attached.
                testZoneViewModel.getResultStrongVsWeak(utSrNo, userId, testId)
            }
        }
    }
}
