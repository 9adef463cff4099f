/*
 * Shows a test result's question sections as swipeable pages, with one tab per section, using data
 * fetched through a shared view model. onCreate reads the ids and test type and gets the view
 * model. onViewCreated hides the content, builds the pager, tabs and click handlers, then requests
 * the data and starts observing it. The observer copies a non-empty section list into the list
 * that the adapter and tab titles read, then switches the progress and no-internet views by
 * status.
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
import smk.smartkeeda.databinding.FragmentQuesPrefBinding
import smk.smartkeeda.ui.testzone.model.result.QuesPrefSection
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

class QuesPrefFragment: Fragment(), View.OnClickListener {

    private var userId : Int = -1
    private var testId : Int = -1
    private var utSrNo : Int = -1
    private var testType : String = "NormalTest"
    /**
     * Stays false until the first non-empty SUCCESS and is passed to every progress animation
     * call.
     */
    private var isFragmentInitialized = false

    private lateinit var binding : FragmentQuesPrefBinding
    private lateinit var testZoneViewModel : TestZoneViewModel

    /**
     * A single instance shared by the adapter and the tab title lambda; the observer changes it in
     * place so both see the new sections.
     */
    private lateinit var sectionList : MutableList<QuesPrefSection>
    private lateinit var quesPrefRecyclerAdapter : QuesPrefRecyclerAdapter
    private lateinit var viewPager2 : ViewPager2

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if no arguments were set; getInt gives 0 for a missing key, so the -1 defaults
        // are always overwritten.
        val bundle = requireArguments()
        userId = bundle.getInt("UserId")
        testId = bundle.getInt("TestId")
        utSrNo = bundle.getInt("UtSrNo")
        // A missing key gives null, which toString turns into the text "null" rather than failing.
        testType = bundle.getString("TestType").toString()

        // Scoped to the activity, so the response LiveData is shared with anything else using this
        // activity's provider.
        testZoneViewModel = ViewModelProvider(requireActivity())[TestZoneViewModel::class.java]

        sectionList = arrayListOf()
    }

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ques_pref, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the request and observer, which use the lateinit adapter and pager.
        initializeResources()

        testZoneViewModel.getResultQuesPref(utSrNo,
            userId, testId, testType)
        observeQuesPrefSectionList()
    }

    private fun initializeResources() {

        Utils.hide(binding.quesPrefContent)

        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setOnSingleClickListener(binding.noInternetLayout.retryButton, this)

        viewPager2 = binding.quesPrefViewPager
        setViewPager()
    }

    private fun setViewPager() {

        val appContext = requireContext()

        quesPrefRecyclerAdapter = QuesPrefRecyclerAdapter(appContext)
        viewPager2.adapter = quesPrefRecyclerAdapter
        viewPager2.isUserInputEnabled = true
        // The list is still empty here; the observer fills it later.
        quesPrefRecyclerAdapter.submitList(sectionList)

        // Tab positions index sectionList directly, so it must match what the adapter shows.
        TabLayoutMediator(binding.quesPrefTabLayout, viewPager2) { tab, position ->
            tab.text = sectionList[position].categoryName
        }.attach()
    }

    private fun observeQuesPrefSectionList() {

        testZoneViewModel.resultQuesPrefResponseModel.observe(viewLifecycleOwner
        ) { t ->

            when(t?.statusCodeOld) {

                StatusCode.START -> {

                    Animations.startProgressIndication(
                        binding.quesPrefContent, binding.progressIndicator,
                        binding.noInternetLayout.layout_2, isFragmentInitialized)
                }
                StatusCode.SUCCESS -> {

                    t.sectionList?.let {

                        if(it.isNotEmpty()) {

                            // An empty result skips this block and leaves the earlier sections and
                            // progress state as they were.
                            sectionList.clear()
                            sectionList.addAll(it)
                            quesPrefRecyclerAdapter.notifyDataSetChanged()
                            // Pages within this many positions of the current one stay created, so
                            // with 4 sections every page is kept while swiping.
                            viewPager2.offscreenPageLimit = sectionList.size

                            Animations.endProgressIndication(
                                binding.quesPrefContent, binding.progressIndicator,
                                binding.noInternetLayout.layout_2, false, isFragmentInitialized, false)
                            // Set after the call so that the call still sees the first-load value.
                            isFragmentInitialized = true
                        }
                    }
                }
                StatusCode.ERROR -> {

                    val appContext = requireContext()

                    Utils.snackBarError(appContext, binding.quesPrefLayout, t.message)

                    // ERROR and NETWORK_ERROR pass true where SUCCESS passes false; only ERROR
                    // shows a snackbar.
                    Animations.endProgressIndication(
                        binding.quesPrefContent, binding.progressIndicator,
                        binding.noInternetLayout.layout_2, true, isFragmentInitialized, false)
                }
                StatusCode.NETWORK_ERROR -> {

                    Animations.endProgressIndication(
                        binding.quesPrefContent, binding.progressIndicator,
                        binding.noInternetLayout.layout_2, true, isFragmentInitialized, false)
                }
                else -> {}
            }
        }
    }

    override fun onClick(view : View) {

        when(view) {
            binding.backButton -> {

                // navigateUp returns false when there is nothing to pop, so the activity is closed
                // instead.
                if(!findNavController().navigateUp()) {
                    requireActivity().finish()
                }
            }
            binding.noInternetLayout.retryButton -> {

                // Repeats the same request; the result arrives through the observer already
                // registered, so no second observer is added.
                testZoneViewModel.getResultQuesPref(utSrNo,
                    userId, testId, testType)
            }
        }
    }
}
