/*
 * Shows the test-series categories for one main category id passed in through newInstance, and for
 * category 1 adds a search bar that filters a cached full exam list. onCreate reads the id and
 * gets two fragment-scoped ViewModels. onViewCreated builds the category adapter, starts the
 * fetches once, registers LiveData observers tied to the view lifecycle and wires the listeners.
 * Typed text goes to testZoneViewModel.setSearchQuery and comes back through its searchQuery
 * LiveData, where it is matched against examList. Plan details from searchTestSeriesViewModel
 * filter the same list, and either filter swaps visibility between the exam list and the category
 * list.
 */
package smk.smartkeeda.ui.testzone.view.main

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import smk.smartkeeda.NotificationDataModel
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.Animations.endShimmerEffect
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.Utils.snackBarError
import smk.smartkeeda.databinding.FragmentTestSeriesBinding
import smk.smartkeeda.ui.testzone.model.exams.Exam
import smk.smartkeeda.ui.testzone.view.exams.ExamRecyclerAdapter
import smk.smartkeeda.ui.testzone.viewmodel.SearchTestSeriesViewModel
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

/**
 * Also acts as the touch listener, which hides the keyboard, and as the click listener for the
 * retry, close and search-layout views.
 */
class TestSeriesFragment : Fragment(), View.OnTouchListener, View.OnClickListener {

    private lateinit var binding: FragmentTestSeriesBinding
    /**
     * Set in onCreate. Because it is scoped to this fragment, it outlives view rebuilds together
     * with isFragmentInitialized.
     */
    lateinit var testZoneViewModel: TestZoneViewModel

    private lateinit var searchTestSeriesViewModel: SearchTestSeriesViewModel

    private lateinit var testCategoryRecyclerAdapter: TestZoneCategoryRecyclerAdapter

    private lateinit var allExamRecyclerAdapter: ExamRecyclerAdapter

    /**
     * Becomes true on the first SUCCESS status, even when the returned list is empty. As a field
     * of the fragment instance it survives view recreation.
     */
    private var isFragmentInitialized = false

    /**
     * Read from the arguments in onCreate, so the !! uses later in the file depend on onCreate
     * having run first.
     */
    private var mainCatId: Int? = null

    /**
     * Keeps the shimmer limited to the first load, and makes sure the notification observer is
     * registered only once per fragment instance.
     */
    private var isFirstTimeCalled = true

    /**
     * Cache of every exam for category 1, filled only by observeAllListResponse. Both search
     * filters read from it, and it is the list first handed to the exam adapter.
     */
    private val examList: MutableList<Exam> = mutableListOf()

    /**
     * Replaced with a new list on every filter pass instead of being cleared.
     */
    private lateinit var examSearchList: MutableList<Exam>

    companion object {

        @JvmStatic
        fun newInstance(mainCatId: Int): TestSeriesFragment {
            val fragment = TestSeriesFragment()
            val args = Bundle()
            args.putInt("MainCatId", mainCatId)
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainCatId = requireArguments().getInt("MainCatId")
        testZoneViewModel = ViewModelProvider(this).get(TestZoneViewModel::class.java)
        searchTestSeriesViewModel =
            ViewModelProvider(this).get(SearchTestSeriesViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_test_series,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only category 1 shows the search bar; others get extra padding instead (dp to px)
        if (mainCatId != 1) {
            Utils.gone(binding.searchLayout)
            val scale = resources.displayMetrics.density
            // The + 0.5f rounds to the nearest pixel. For example, at density 2.0 the top is 90 *
            // 2 + 0.5 = 180.5, giving 180 px, and the bottom is 64 * 2 + 0.5 = 128.5, giving 128
            // px.
            val dpAsPixelsTop = (90 * scale + 0.5f).toInt()
            val dpAsPixelsBottom = (64 * scale + 0.5f).toInt()
            binding.testSeriesCategoryRecycler.setPadding(0, dpAsPixelsTop, 0, dpAsPixelsBottom)
        }
        // Rebuilt every time the view is created, and handed this fragment.
        testCategoryRecyclerAdapter = TestZoneCategoryRecyclerAdapter(requireContext(), mainCatId!!, this)
        binding.testSeriesCategoryRecycler.adapter = testCategoryRecyclerAdapter

        // The fetches below run only until the first successful category load, which sets
        // isFragmentInitialized. When the view is rebuilt for the same fragment instance, they
        // are skipped.
        if (!isFragmentInitialized) {
            testZoneViewModel.getExamCategory(mainCatId!!)
            if (mainCatId == 1) {
                testZoneViewModel.getAllexamlist()
            }
        }
        // Observers are registered again on every view creation because they are bound to
        // viewLifecycleOwner, which ends when the old view is destroyed.
        if (mainCatId == 1) {
            observeAllListResponse()
            observeExamSearchListResponse()
        }

        observeTestCategoryListResponse()
        observeSearchPlanDetails()

        if (mainCatId == 1) {
            allExamRecyclerAdapter = ExamRecyclerAdapter(true, requireActivity(), fragment = this)
            binding.allExamRecyclerView.adapter = allExamRecyclerAdapter
            // The list may still be empty at this point. The exam recycler stays hidden until a
            // filter runs.
            allExamRecyclerAdapter.submitList(examList)
            binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.hideKeyboard(requireContext(), binding.searchEditText)
                }
                // Returning false lets the editor's default action handling continue after the
                // keyboard is hidden.
                false
            }
            binding.allExamRecyclerView.setOnTouchListener(this)
            binding.searchEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(sss: Editable) {
                    if (sss.isNotEmpty())
                        Utils.show(binding.closeButton)
                    else
                        Utils.gone(binding.closeButton)
                    // Only hands the query to the ViewModel. The filtering itself happens when
                    // searchQuery emits in observeExamSearchListResponse.
                    viewLifecycleOwner.lifecycleScope.launch {
                        testZoneViewModel.setSearchQuery(sss.toString())
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    sss: CharSequence, start: Int, before: Int, count: Int
                ) {
                }
            })
        }

        binding.noInternetLayout.retryButton.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        binding.searchLayout.setOnClickListener(this)
        binding.testSeriesCategoryRecycler.setOnTouchListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Every resume puts the category list back in view, whatever the current search text is.
        Utils.gone(binding.allExamRecyclerView)
        Utils.show(binding.testSeriesCategoryRecycler)
    }

    private fun observeSearchPlanDetails() {
        if (mainCatId == 1) {
            // Plans that are duration based are ignored and leave the current visibility
            // unchanged. For other plans, exams are kept only where the exam name exactly matches
            // an entry in planDetail.examName; for example, ["SSC CGL"] keeps only exams with
            // exactly that name. An empty examName list shows the categories again.
            searchTestSeriesViewModel.isPlanDetail().observe(viewLifecycleOwner, { planDetail ->
                if (!planDetail.isDurationBasedPlan) {
                    if (planDetail.examName.size > 0) {
                        examSearchList = mutableListOf()
                        Utils.show(binding.allExamRecyclerView)
                        Utils.gone(binding.testSeriesCategoryRecycler)
                        examList.forEach { item ->
                            if (planDetail.examName.contains(item.examName)) {
                                examSearchList.add(item)
                            }
                        }
                        allExamRecyclerAdapter.submitList(examSearchList)
                    } else {
                        Utils.gone(binding.allExamRecyclerView)
                        Utils.show(binding.testSeriesCategoryRecycler)
                    }
                }
            })
        }
    }

    private fun observeExamSearchListResponse() {
        val searchedText = testZoneViewModel.searchQuery
        searchedText.observe(viewLifecycleOwner, { searchedText ->
            val trimedSearchText = searchedText.trim()
            if (trimedSearchText.isNotEmpty()) {
                examSearchList = mutableListOf()
                Utils.show(binding.allExamRecyclerView)
                Utils.gone(binding.testSeriesCategoryRecycler)
                examList.forEach { item ->
                    if (item.examName.startsWith(trimedSearchText, true)) {
                        examSearchList.add(item)
                        Log.e("asdasdasd", " aasd " + item)
                    }
                }
                allExamRecyclerAdapter.submitList(examSearchList)
            } else {
                Utils.gone(binding.allExamRecyclerView)
                Utils.show(binding.testSeriesCategoryRecycler)
            }
        })
    }

    private fun observeTestCategoryListResponse() {
        testZoneViewModel.testCategoryResponseModel.observe(viewLifecycleOwner, {
            // A null status falls through to the empty else branch.
            when (it?.statusCodeOld) {
                StatusCode.START -> {
                    if (isFirstTimeCalled)
                        Animations.startShimmerEffect(
                            binding.testSeriesCategoryRecycler,
                            binding.testSeriesCategoryRecyclerShimmer,
                            binding.noInternetLayout.layout_2
                        )
                }
                StatusCode.SUCCESS -> {
                    Log.e("MAINIDDDDD", mainCatId.toString())
                    isFragmentInitialized = true
                    val testCategoryList = it.data
                    // On null or empty data nothing is submitted, the shimmer is not ended here,
                    // and isFirstTimeCalled stays true.
                    if (!testCategoryList.isNullOrEmpty()) {
                        testCategoryRecyclerAdapter.submitList(it.data)
                        if (isFirstTimeCalled) {
                            // The notification observer below uses the fragment, not the view, as
                            // its owner, so it outlives view rebuilds. It observes whatever
                            // LiveData notificationDataModel holds at this moment, so
                            // setNotiFication has to run before the first successful load to have
                            // any effect.
                            isFirstTimeCalled = false
                            binding.testSeriesCategoryRecycler.endShimmerEffect(
                                binding.testSeriesCategoryRecyclerShimmer
                            )

                            // Scroll to the category opened from a notification
                            notificationDataModel.observe(this@TestSeriesFragment, { res ->
                                val notiExamCatId = res.examCatId
                                // An examCatId of 0 means there is no target. Otherwise the list
                                // scrolls to each matching index in turn, so the last match wins,
                                // and the model is then passed on to the category adapter.
                                if (notiExamCatId != 0) {
                                    it.data!!.forEachIndexed { index, treeMap ->
                                        if (treeMap.examCatId == notiExamCatId) {
                                            binding.testSeriesCategoryRecycler.scrollToPosition(
                                                index
                                            )
                                        }
                                    }
                                    testCategoryRecyclerAdapter.notificationDataModel.value = res
                                }
                            })
                        }
                    }
                }
                // ERROR also shows the server message in a snackbar, while NETWORK_ERROR only ends
                // the shimmer. In both cases the retry button requests the categories again.
                StatusCode.ERROR -> {
                    binding.testSeriesCategoryRecycler.endShimmerEffect(
                        binding.testSeriesCategoryRecyclerShimmer,
                        binding.noInternetLayout.layout_2
                    )
                    requireContext().snackBarError(
                        binding.testSeriesLayout,
                        it.message
                    )
                }
                StatusCode.NETWORK_ERROR -> {
                    binding.testSeriesCategoryRecycler.endShimmerEffect(
                        binding.testSeriesCategoryRecyclerShimmer,
                        binding.noInternetLayout.layout_2
                    )
                }
                else -> {}
            }
        })
    }

    private fun observeAllListResponse() {
        testZoneViewModel.examAllResponseModel.observe(viewLifecycleOwner, {
            // Only a SUCCESS status replaces the cache; other statuses keep the previous contents.
            // A list already on screen is not refiltered until the next query or plan emission.
            if (it?.statusCodeOld == StatusCode.SUCCESS) {
                examList.clear()
                examList.addAll(it.data!!)
            }
        })
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        Utils.hideKeyboard(requireContext(), binding.searchEditText)
        // Returning false lets the touched view still handle the event, for example scrolling.
        return false
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.noInternetLayout.retryButton -> {
                // Requests only the categories again, not the full exam list.
                testZoneViewModel.getExamCategory(mainCatId!!)
            }
            binding.closeButton -> {
                // Clearing the text fires the TextWatcher, which hides this button and sends an
                // empty query; that in turn shows the categories again.
                binding.searchEditText.setText("")
                binding.searchEditText.clearFocus()
                Utils.hideKeyboard(requireContext(), binding.searchEditText)
            }
            binding.searchLayout -> {
                binding.searchEditText.requestFocus()
                Utils.showKeyboard(requireContext(), binding.searchEditText)
            }
        }
    }

    /**
     * Starts as a default NotificationDataModel until setNotiFication replaces it.
     */
    var notificationDataModel: MutableLiveData<NotificationDataModel> =
        MutableLiveData(NotificationDataModel())

    fun setNotiFication(testSeries: MutableLiveData<NotificationDataModel>) {
        // Reassigning the field does not move an observer that was already registered on the
        // previous LiveData.
        this.notificationDataModel = testSeries
    }

}
