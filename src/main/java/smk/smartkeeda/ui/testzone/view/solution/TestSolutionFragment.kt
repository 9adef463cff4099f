/*
 * Shows the solutions of a finished test: questions are paged horizontally in a ViewPager2, one
 * section at a time, with a drawer and a popup menu for jumping between sections, plus bookmark,
 * language-switch, raise-doubt and per-question re-attempt timer controls. onCreate requests the
 * solution with categoryId 0, observeData hands each response to setData, and setData stores the
 * sections and queues the categoryIds of sections that arrived without questions. Recall then
 * fetches those categories one at a time and merges each into sectionList. switchPagerContent
 * loads a section into the question adapter, and the adapter's isPageFinished signal reveals the
 * pager and re-enables the controls. currentSectionPosition, currentQuestionPosition and
 * currentQuestionsListSize are shared by the buttons, the swipe handler and the bookmark and doubt
 * actions, and setAdapter must run before any observer that uses the adapters.
 */
package smk.smartkeeda.ui.testzone.view.solution

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.hide
import smk.smartkeeda.compose.util.Utils.isNetworkAvailable
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.compose.util.Utils.snackBar
import smk.smartkeeda.compose.util.Utils.snackBarError
import smk.smartkeeda.compose.util.Utils.toPx
import smk.smartkeeda.databinding.FragmentTestSolutionBinding
import smk.smartkeeda.databinding.SheetBottomRaiseADoubtBinding
import smk.smartkeeda.network.API
import smk.smartkeeda.network.Repo
import smk.smartkeeda.network.Responce
import smk.smartkeeda.network.ViewModel
import smk.smartkeeda.network.ViewModelFactory
import smk.smartkeeda.ui.testzone.model.solution.TestVSResponseModel
import smk.smartkeeda.ui.testzone.model.solution.VSQuestionData
import smk.smartkeeda.ui.testzone.model.solution.VSTestData
import smk.smartkeeda.ui.testzone.model.solution.VSTestSection
import smk.smartkeeda.ui.testzone.view.newmode.CallPreLoad
import smk.smartkeeda.ui.testzone.view.newmode.SolutionEventListener
import smk.smartkeeda.ui.testzone.viewmodel.BackPressViewModel
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel
import kotlin.math.abs

/**
 * Implements View.OnClickListener so that every toolbar and bottom-bar button registered in
 * onViewCreated is handled by the single onClick dispatcher.
 */
class TestSolutionFragment : Fragment(), View.OnClickListener {

    lateinit var binding: FragmentTestSolutionBinding
    private lateinit var testZoneViewModel: TestZoneViewModel
    /**
     * Built per fragment through a ViewModelFactory over Repo, and holds the solution request and
     * response, while the activity-scoped testZoneViewModel handles bookmarks and doubts.
     */
    private lateinit var testZoneViewModelA: ViewModel


    private lateinit var testData: VSTestData
    /**
     * Assigned from the first full response in setData, and later per-category responses are
     * merged into these same section objects rather than replacing the list.
     */
    internal lateinit var sectionList: List<VSTestSection>
    internal lateinit var testViewPager: ViewPager2

    private lateinit var testSectionRecyclerAdapter: VSTestSectionAdapter
    internal lateinit var testQuestionRecyclerAdapter: VsTestQuestionNativeRecylerAdapter

    /**
     * Index into sectionList of the section currently shown in the pager, and only
     * switchPagerContent changes it.
     */
    internal var currentSectionPosition = 0
    /**
     * Index inside the current section's questionData, updated from the pager's onPageSelected.
     */
    private var currentQuestionPosition = 0
    /**
     * Sum of noOfQuestion over all sections, so sections whose questions haven't been fetched yet
     * still count toward the denominator of the "Ques n/total" label.
     */
    private var totalQuestionNo = 0

    private val preLoad = CallPreLoad()

    private var isLangHindiSelected = false

    private var userId = -1
    private var testId = -1
    private var utSrNo = -1
    private var solutionMode = "ViewSolutionMode"
    /**
     * Stays 99 until switchPagerContent sets it to the loaded section's question count, and
     * updateButtons, the fling handler and onClick compare positions with size - 1 to detect the
     * last question.
     */
    private var currentQuestionsListSize = 99

    /**
     * -1 means no pending switch, and otherwise holds the index of a section the user picked
     * before its questions arrived, which Recall opens once the queue of categories is empty.
     */
    var sectionSwitch = -1

    /**
     * Mirrors the enabled state of the previous button at index 0 and the next button at index 1
     * after each updateButtons call.
     */
    private val bottomLayoutState: ArrayList<Boolean> = arrayListOf(false, false)
    /**
     * categoryIds of sections that came back with no questions in the first response, which Recall
     * fetches head first and setData removes once each one is merged.
     */
    var category: ArrayList<Int> = arrayListOf()
    /**
     * Lets one isPageFinished signal reveal the pager once per section or language switch:
     * switchPagerContent sets it true and observePageFinished clears it.
     */
    private var isObservePageChanges = true
    /**
     * Position of the question being re-attempted, or -1, and on the next page selection that item
     * is rebound and this resets to -1.
     */
    private var reattempt = -1
    var callFromHome = false
    /**
     * 0 marks the full-test request, and any other value is the single category being fetched by
     * Recall, which also makes setData take its merge branch.
     */
    var categoryId = 0

    // For Reattempt

    private lateinit var handler: Handler
    /**
     * Seconds counted by the re-attempt timer and shown in testTimerText.
     */
    private var sec = 0
    /**
     * The re-attempt timer keeps ticking only while this is true: onReattempQuestion sets it true,
     * while a page change, onReattempQuestionStartTimer and onDestroyView set it false.
     */
    private var isStopTimer = false
    private var avgTime: Long = 0
    /**
     * Read from the "RetakeTest" argument and passed both to the solution request and to the
     * question adapter.
     */
    private var isRetake = false
    /**
     * Stays 0 unless the arguments contain "CompareUtSrNo".
     */
    private var cUtSrNo = 0
    private lateinit var backPressStartTestViewModel: BackPressViewModel

    /**
     * Read by the back-press observer to decide between closing the drawer and leaving the screen.
     */
    var isDrawerOpen = false

    // The question whose save request is pending a response.
    private var savingBookmarkQuestion: VSQuestionData? = null
    // The question whose delete request is pending a response.
    private var deletingBookmarkQuestion: VSQuestionData? = null

    /**
     * Reads the navigation arguments and sends the first solution request before any view exists,
     * and observeData picks up the response once the view is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString gives null for a missing key, and toString then turns that into the text
        // "null" instead of throwing.
        solutionMode = requireArguments().getString("SolutionMode").toString()
        // getInt returns 0 for a missing key, so the -1 defaults of these ids are always
        // overwritten here.
        testId = requireArguments().getInt("TestId")
        userId = requireArguments().getInt("UserId")
        utSrNo = requireArguments().getInt("UtSrNo")

        if (requireArguments().containsKey("CompareUtSrNo")) {
            cUtSrNo = requireArguments().getInt("CompareUtSrNo")
        }

        isRetake = requireArguments().getBoolean("RetakeTest")
        callFromHome = requireArguments().getBoolean("Back")

        val api = API.createConnection(requireContext())
        val repo = Repo(api, requireContext())
        val factory = ViewModelFactory(repo)
        // Scoped to this fragment, so each fragment instance keeps its own solution request state.
        testZoneViewModelA = ViewModelProvider(this, factory).get(ViewModel::class.java)


        // Activity-scoped, so this fragment shares the same back-press flag instance as other
        // users of the activity's ViewModel store.
        backPressStartTestViewModel = ViewModelProvider(requireActivity())[BackPressViewModel::class.java]

        testZoneViewModel = ViewModelProvider(requireActivity())[TestZoneViewModel::class.java]
        // categoryId is still 0 at this point, so the response takes the full-test branch of
        // setData.
        testZoneViewModelA.solutionResponse(utSrNo, userId, testId, solutionMode, isRetake, cUtSrNo, categoryId)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_test_solution, container, false
        )

        // Lets data-bound expressions in the layout observe LiveData for as long as the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends any running re-attempt timer along with the view it updates.
        isStopTimer = false
        // The handler is created only when a re-attempt starts, hence the check, and removing
        // every callback cancels the pending tick, which would otherwise write to binding after
        // the view is gone.
        if (::handler.isInitialized) handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Users can't swipe the drawer open, while onClick and the question-jump callback still
        // open and close it programmatically.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        setOnSingleClickListener(binding.previousButton, this)
        setOnSingleClickListener(binding.nextButton, this)
        setOnSingleClickListener(binding.bookmarkButton, this)
        setOnSingleClickListener(binding.languageSwitchButton, this)
        setOnSingleClickListener(binding.doubtButton, this)
        setOnSingleClickListener(binding.backButton, this)
        setOnSingleClickListener(binding.sectionSwitchFab, this)

        // Navigation and action controls stay disabled until the first section has rendered and
        // observePageFinished re-enables them.
        updateTouchEnabled(false)

        observeIsBackPress()
        // Must come before observePageFinished and observeData, because those read
        // testQuestionRecyclerAdapter, testSectionRecyclerAdapter and testViewPager, which are
        // lateinit and created here.
        setAdapter()
        observePageFinished()
        setDrawerToggle()
        observeData()
        observeSaveBookMarksResponse()
        observeUnSaveBookMarksResponse()
        observeRaiseDoubtResponse()

    }

    /**
     * When enabling, the previous and next states come from updateButtons instead of being forced
     * on, so the first-question and last-question rules still apply.
     */
    private fun updateTouchEnabled(enable: Boolean) {
        if (!enable) {
            binding.previousButton.isEnabled = false
            binding.nextButton.isEnabled = false
        } else {
            updateButtons(currentQuestionPosition)
        }
        binding.sectionNameText.isEnabled = enable
        binding.languageSwitchButton.isEnabled = enable
        binding.bookmarkButton.isEnabled = enable
        binding.sectionSwitchFab.isEnabled = enable
        binding.doubtButton.isEnabled = enable
    }

    /**
     * Example: position 0 in section 0 disables previous and enables next, and the last position
     * (currentQuestionsListSize - 1) in the last section enables previous and disables next.
     * Everywhere else both stay enabled, because onClick lets previous and next cross section
     * boundaries.
     */
    private fun updateButtons(position: Int) {
        if (position == 0) {
            if (currentSectionPosition == 0) {
                binding.previousButton.isEnabled = false
                binding.nextButton.isEnabled = true
            } else {
                binding.previousButton.isEnabled = true
                binding.nextButton.isEnabled = true
            }
        } else if (position == currentQuestionsListSize - 1) {
            if (sectionList.size - 1 == currentSectionPosition) {
                binding.previousButton.isEnabled = true
                binding.nextButton.isEnabled = false
            } else {
                binding.previousButton.isEnabled = true
                binding.nextButton.isEnabled = true
            }
        } else {
            binding.previousButton.isEnabled = true
            binding.nextButton.isEnabled = true
        }

        bottomLayoutState.set(0, binding.previousButton.isEnabled)
        bottomLayoutState.set(1, binding.nextButton.isEnabled)

    }

    /**
     * The toggle is only added as a drawer listener and is never attached to an action bar, so its
     * open and close callbacks are what matter here.
     */
    private fun setDrawerToggle() {
        // Keeps isDrawerOpen in sync with the drawer state
        val toggle = object : ActionBarDrawerToggle(
            requireActivity(),
            binding.drawerLayout,
            R.string.drawer_open,
            R.string.drawer_close
        ) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                isDrawerOpen = true
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                isDrawerOpen = false
            }
        }
        binding.drawerLayout.addDrawerListener(toggle)
        // Aligns the toggle's internal state with the drawer, which starts closed.
        toggle.syncState()
    }

    /**
     * Each handled status is reset to null, so a value that is delivered again, for example to a
     * new view of this activity-scoped ViewModel, falls into the empty else branch and shows no
     * repeated snackbar.
     */
    private fun observeSaveBookMarksResponse() {
        testZoneViewModel.saveBookmarkResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {
                StatusCode.SUCCESS -> {
                    it.statusCodeOld = null
                    snackBar(
                        requireContext(),
                        binding.testSolutionLayout,
                        it.message,
                        binding.bottomLayout
                    )
                    // Marks the question captured when the button was tapped, not the current one,
                    // since the user may have paged away while the request was pending, and the
                    // button then reflects whatever question is now on screen.
                    savingBookmarkQuestion?.isBookmarked = true
                    binding.bookmarkButton.isSelected =
                        sectionList[currentSectionPosition].questionData[currentQuestionPosition].isBookmarked

                }

                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    snackBarError(
                        requireContext(),
                        binding.testSolutionLayout,
                        it.message,
                        binding.bottomLayout
                    )
                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    snackBarError(
                        requireContext(),
                        binding.testSolutionLayout,
                        it.message,
                        binding.bottomLayout
                    )
                }
                else -> {
                }
            }
        }

    }

    /**
     * Same flow as the save observer, but it clears the bookmark on the question recorded in
     * deletingBookmarkQuestion and anchors its snackbars on the drawer layout.
     */
    private fun observeUnSaveBookMarksResponse() {
        testZoneViewModel.unSaveBookmarkResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {
                StatusCode.SUCCESS -> {
                    it.statusCodeOld = null
                    snackBar(
                        requireContext(),
                        binding.drawerLayout,
                        it.message,
                        binding.bottomLayout
                    )
                    // Uses the question captured at tap time, and the following line shows the
                    // state of the question currently displayed.
                    deletingBookmarkQuestion?.isBookmarked = false
                    binding.bookmarkButton.isSelected =
                        sectionList[currentSectionPosition].questionData[currentQuestionPosition].isBookmarked
                }

                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    snackBarError(
                        requireContext(),
                        binding.drawerLayout,
                        it.message,
                        binding.bottomLayout
                    )
                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    snackBarError(
                        requireContext(),
                        binding.drawerLayout,
                        it.message,
                        binding.bottomLayout
                    )
                }
                else -> {
                }
            }
        }

    }

    /**
     * START only shows the progress indicator and keeps its status, while the three final states
     * clear the status, hide the indicator and show a snackbar.
     */
    private fun observeRaiseDoubtResponse() {
        testZoneViewModel.raiseDoubtResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {
                StatusCode.START -> {
                    show(binding.progressIndicator)

                }

                StatusCode.SUCCESS -> {
                    it.statusCodeOld = null
                    hide(binding.progressIndicator)

                    snackBar(
                        requireContext(),
                        binding.testSolutionLayout,
                        it.message,
                        binding.bottomLayout
                    )
                }

                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    hide(binding.progressIndicator)
                    snackBarError(
                        requireContext(),
                        binding.testSolutionLayout,
                        it.message,
                        binding.bottomLayout
                    )
                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    hide(binding.progressIndicator)

                    snackBarError(
                        requireContext(),
                        binding.testSolutionLayout,
                        it.message,
                        binding.bottomLayout
                    )
                }

                else -> {
                }
            }
        }

    }

    /**
     * Both the first full response and every later per-category response from Recall arrive here
     * and go to setData, and data!! throws if a Success carries no data.
     */
    private fun observeData() {
        testZoneViewModelA.getSolutionResponse().observe(viewLifecycleOwner) {
            when (it) {
                is Responce.Success -> {
                    setData(it.data!!)
                }
                is Responce.Error -> {

                    // error!! throws if an Error response carries no message.
                    snackBarError(
                        requireContext(),
                        binding.testSolutionLayout,
                        it.error!!,
                        binding.sectionSwitchFab
                    )
                }
                is Responce.NetworkError -> {
                    snackBarError(
                        requireContext(),
                        binding.testSolutionLayout,
                        "Network Error",
                        binding.sectionSwitchFab,
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * The flag is reset through isNotBackPress before anything else, so the same press isn't
     * handled twice. Then an open drawer is closed, and otherwise the screen is left by finishing
     * the activity when the "Back" argument was set, or by navigating up.
     */
    private fun observeIsBackPress() {
        backPressStartTestViewModel.isBackpress().observe(viewLifecycleOwner, Observer {
            if (it) {
                backPressStartTestViewModel.isNotBackPress()
                if (isDrawerOpen) {
                    binding.drawerLayout.closeDrawers()
                } else {
                    if (callFromHome) {
                        requireActivity().finish()
                    } else {
                        findNavController().navigateUp()
                    }

                }
            }
        })
    }

    /**
     * Two modes chosen by categoryId: 0 stores the whole test, and any other value merges the
     * questions of that one category into the existing sections.
     */
    private fun setData(data: TestVSResponseModel) {

        if (categoryId == 0) {

            testData = data.testData

            sectionList = data.sectionList!!
            // Example: three sections with noOfQuestion 10, 20 and 15 where only the first has
            // questionData mark the first as loaded, queue the other two categoryIds, and give
            // totalQuestionNo = 45.
            sectionList.forEach {
                if (it.questionData.size != 0) {
                    it.isLoad = true
                    preLoad.preChache(it.questionData, requireActivity())
                } else {
                    category.add(it.categoryId)
                }

                totalQuestionNo += it.noOfQuestion
            }

            if (testData.isHindiAvailable) {
                show(binding.languageSwitchButton)
                if (testData.selectedLangauge == "Hindi") {
                    isLangHindiSelected = true
                    // Set before any question list is submitted, so the first section already
                    // renders in Hindi.
                    testQuestionRecyclerAdapter.isLanguageHindiChecked.value = true
                }
            } else {
                gone(binding.languageSwitchButton)
            }


            // Fills the drawer, opens section 0 through switchPagerContent's default
            // sectionPosition, expands it in the drawer and builds the section menu. If section 0
            // came back empty, its isLoad is false, so switchPagerContent only records it in
            // sectionSwitch and shows the wait toast.
            viewLifecycleOwner.lifecycleScope.launch {
                testSectionRecyclerAdapter.currentQuestionPosition = 0
                // Keeps one neighbouring question page on each side of the current one built.
                testViewPager.offscreenPageLimit = 1
                testSectionRecyclerAdapter.submitList(sectionList)

                switchPagerContent(true)

                testSectionRecyclerAdapter.setExpanded(
                    sectionList[currentSectionPosition], currentSectionPosition
                )
                createMenu()
            }
            // Starts fetching the queued categories, and when none are queued, it goes straight to
            // opening any pending section and clearing the stored data.
            Recall()
        } else {

            // Finds this category's questions in the response, then copies them into the matching
            // section of the existing sectionList. queList!! throws if the response lacks the
            // category that sectionList has.
            var queList: List<VSQuestionData>? = null

            data.sectionList!!.forEach {
                if (it.categoryId == categoryId) {
                    queList = it.questionData
                    preLoad.preChache(it.questionData, requireActivity())
                }
            }
            sectionList.forEach {
                if (it.categoryId == categoryId) {
                    it.isLoad = true
                    it.questionData = queList!!.toMutableList()
                }
            }

            // Kotlin's remove on a list of Int removes by element (removeAt takes an index), so
            // the finished categoryId leaves the queue and the next Recall picks the following
            // one.
            category.remove(categoryId)

            Recall()


        }

    }

    /**
     * Only moves the pager, and the page-change callback registered in setAdapter then updates the
     * position, bookmark state, counters and buttons.
     */
    fun switchQuestion(position: Int, smoothScroll: Boolean = false) {
        Log.e("adasdasdadasd", " POstion : " + position)
        testViewPager.setCurrentItem(position, smoothScroll)
    }


    /**
     * Example: with category [7, 9], categoryId becomes 7 and the request is sent after 1000 ms.
     * Its response is merged, 7 is removed and Recall runs again for 9. Once the list is empty,
     * any pending sectionSwitch is opened and the stored response data is replaced.
     */
    fun Recall() {


        if (category.size > 0) {
            categoryId = category[0]
            Handler(Looper.getMainLooper()).postDelayed({
                testZoneViewModelA.solutionResponse(
                    utSrNo,
                    userId,
                    testId,
                    solutionMode,
                    isRetake,
                    cUtSrNo,
                    categoryId
                )
            }, 1000)


        } else {
            if (sectionSwitch >= 0) {
                switchPagerContent(true, sectionSwitch)
            }
            // Replaces the data of the stored response with an empty TestVSResponseModel instead
            // of keeping the last category payload.
            testZoneViewModelA.getSolutionResponse().value?.data = TestVSResponseModel()
        }

    }


    /**
     * animated is captured once when the observer is set up, so the entrance animations run only
     * on the first reveal, and later section or language switches only cross-fade from the
     * progress indicator to the pager. Controls are re-enabled after a 100 ms delay.
     */
    private fun observePageFinished() {
        var animated = false
        testQuestionRecyclerAdapter.isPageFinished.observe(viewLifecycleOwner) {
            Log.e("asdasdasdadadadadasdasd", it.toString())
            if (isObservePageChanges && it) {
                isObservePageChanges = false
                if (!animated) {
                    animated = true
                    with(Animations) {
                        binding.testDetailLayout.fadeScaleIn(50, 0, 0.9f, 0.6f)
                        binding.sectionSwitchFab.fadeSlideIn(50, 100, -200f, -200f)
                        binding.bottomLayout.fadeSlideIn(100, translationY = -200f)
                    }
                }
                with(Animations) {
                    binding.testViewPager.crossFade(binding.progressIndicator, 0, 100)
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    updateTouchEnabled(true)
                }, 100)
            }
        }
    }


    /**
     * Lists every section name in sectionList order, so a popup item's position equals its section
     * index. Picking a different section opens it at its first question, and tapping the title
     * shows the popup only when it isn't already showing.
     */
    private fun createMenu() {

        binding.sectionNameText.text = sectionList[currentSectionPosition].catgoryName

        val popupItemNameList = ListPopupWindow(
            requireContext(), null, androidx.appcompat.R.attr.listPopupWindowStyle
        )
        popupItemNameList.anchorView = binding.sectionNameText
        popupItemNameList.width = toPx(240)
        popupItemNameList.verticalOffset = toPx(10)
        val tempSectionNameList = ArrayList<String?>()

        sectionList.indices.forEach {
            tempSectionNameList.add(sectionList[it].catgoryName)
        }
        val tempAdapter =
            ArrayAdapter(requireContext(), R.layout.custom_test_section_popup, tempSectionNameList)
        popupItemNameList.setAdapter(tempAdapter)

        //item click
        popupItemNameList.setOnItemClickListener { _, _, position, _ ->
            popupItemNameList.dismiss()
            if (currentSectionPosition != position) {
                switchPagerContent(true, sectionPosition = position, isLeft = true)
            }
        }

        //on anchor text click
        setOnSingleClickListener(binding.sectionNameText) {
            if (!popupItemNameList.isShowing) popupItemNameList.show()
        }
    }


    /**
     * With isSwitchSection true, it loads sectionPosition into the pager if that section's
     * questions have arrived, and otherwise it remembers the section for Recall. With false, it
     * toggles the question language. Both paths hide the pager and re-arm the page-finished
     * reveal.
     */
    fun switchPagerContent(
        isSwitchSection: Boolean,
        sectionPosition: Int = 0,
        isLeft: Boolean = true
    ) {

        if (isSwitchSection) {
            if (sectionList[sectionPosition].isLoad) {
                updateTouchEnabled(false)
                hide(testViewPager)
                show(binding.progressIndicator)
                // postValue delivers false on a later main-loop pass, after which the adapter's
                // next true signal triggers the reveal.
                testQuestionRecyclerAdapter.isPageFinished.postValue(false)
                isObservePageChanges = true
                // Updated before the delayed scroll, so the onPageSelected calls it causes index
                // into the new section.
                currentSectionPosition = sectionPosition

                //updating title and question list
                currentQuestionsListSize =
                    sectionList[currentSectionPosition].questionData.size
                binding.sectionNameText.text = sectionList[currentSectionPosition].catgoryName
                testQuestionRecyclerAdapter.submitList(sectionList[currentSectionPosition].questionData)

                //showing and hiding hindi button
                val languageChangeIsBlockedList = arrayListOf(3, 17)
                if (languageChangeIsBlockedList.contains(sectionList[currentSectionPosition].categoryId)) {
                    gone(binding.languageSwitchButton)
                } else {
                    if (testData.isHindiAvailable) {
                        show(binding.languageSwitchButton)
                    } else {
                        gone(binding.languageSwitchButton)
                    }
                }
                // Example: pressing previous on question 0 of section 2 arrives here with section
                // 1 and isLeft false, so 200 ms later the pager scrolls to section 1's last index,
                // currentQuestionsListSize - 1.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isLeft) {
                        switchQuestion(0, true)
                    } else {
                        switchQuestion(currentQuestionsListSize - 1, true)
                    }
                }, 200)
                // Keeps the drawer's expanded section in line with the section now in the pager.
                testSectionRecyclerAdapter.setExpanded(
                    sectionList[currentSectionPosition], currentSectionPosition
                )
            } else {

                // Opened later by Recall when the category queue is empty.
                sectionSwitch = sectionPosition

                Utils.toast(requireContext(), "Please Wait!  Data is Loading")

            }


        }
        //switch language
        else {
            updateTouchEnabled(false)
            hide(testViewPager)
            show(binding.progressIndicator)
            testQuestionRecyclerAdapter.isPageFinished.postValue(false)
            isObservePageChanges = true
            // Flips the stored language, pushes it to the adapter, then signals a language change,
            // and the adapter's next isPageFinished reveals the pager again.
            isLangHindiSelected = !isLangHindiSelected
            testQuestionRecyclerAdapter.isLanguageHindiChecked.value = isLangHindiSelected
            testQuestionRecyclerAdapter.isLanguageChange.postValue(true)
        }
    }

    /**
     * Each call creates a new Handler and posts a single tick one second later. A tick that finds
     * isStopTimer true adds one to sec, shows it ("1 sec", "2 sec", ...) and schedules the next
     * tick. A tick that finds it false does nothing, which ends the chain. Because the field
     * always holds the handler of the latest tick, onDestroyView cancels the only pending one.
     */
    private fun startTestTimer() {
        handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            if (isStopTimer) {
                sec++
                binding.testTimerText.text = "$sec sec"
                updateTestTimer()
            }
        }, 1000)
    }

    private fun updateTestTimer() {
        startTestTimer()
    }


    /**
     * Creates the question adapter with the re-attempt callbacks, adds swipe-past-the-edge
     * handling, and registers the page callback that keeps all per-question UI in step. It then
     * creates the drawer's section adapter.
     */
    private fun setAdapter() {

        testViewPager = binding.testViewPager
        testViewPager.orientation = RecyclerView.HORIZONTAL

        val clickAction: SolutionEventListener = object : SolutionEventListener {
            // Starts counting from 0 for the question at questionPosition and stores its average
            // time.
            override fun onReattempQuestion(questionPosition: Int) {
                reattempt = questionPosition
                isStopTimer = true
                sec = 0
                binding.testTimerText.text = "$sec sec"
                avgTime =
                    sectionList[currentSectionPosition].questionData[questionPosition].avgTimeInSeconds
                startTestTimer()
            }

            override fun onReattempQuestionStartTimer() {
                // Passes the elapsed seconds to the adapter, then stops the timer chain.
                testQuestionRecyclerAdapter.isStartTimer.postValue(sec)
                isStopTimer = false
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onSolution() {

            }

            override fun onSwipeLeft() {

            }

            override fun onSwipeRight() {

            }

        }

        testQuestionRecyclerAdapter = VsTestQuestionNativeRecylerAdapter(
            requireActivity(),
            solutionMode,
            viewLifecycleOwner,
            clickAction,
            isRetake
        )

        //LockTestViewPager on swipe left or -right
        val pagerRecyclerView = testViewPager.getChildAt(0)
        val activity = requireActivity()
        pagerRecyclerView.setOnTouchListener(object : View.OnTouchListener {
            // Swiping past the first or last question moves to the neighbouring section
            private val gestureDetector = GestureDetector(
                activity,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onFling(
                        e1: MotionEvent?,
                        e2: MotionEvent,
                        velocityX: Float,
                        velocityY: Float
                    ): Boolean {
                        if (e1 == null) return false
                        val diffX = e2.x - e1.x
                        // Only mostly horizontal flings count. Example: diffX -150 and a vertical
                        // difference of 40 is a leftward fling, while diffX 30 with a vertical
                        // difference of 90 is ignored.
                        if (abs(diffX) <= abs(e2.y - e1.y)) return false
                        // A leftward fling on the last question acts as next, and a rightward
                        // fling on question 0 acts as previous, so the pager's own scrolling
                        // within a section is left unchanged.
                        if (diffX < 0) {
                            if (currentQuestionPosition == currentQuestionsListSize - 1) {
                                onClick(binding.nextButton)
                            }
                        } else if (currentQuestionPosition == 0) {
                            onClick(binding.previousButton)
                        }
                        // Returning false, like onTouch below, leaves the event to the pager, so
                        // normal page scrolling is not blocked.
                        return false
                    }
                })

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(event)
                return false
            }
        })

        binding.testViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Posted so the rebind of the re-attempted page runs after the current scroll or
                // layout pass, since RecyclerView rejects adapter updates made while it is
                // computing a layout or scrolling.
                testViewPager.post {
                    if (reattempt > -1) {
                        testQuestionRecyclerAdapter.notifyItemChanged(reattempt)
                        reattempt = -1
                    }
                }
                // Leaving a page stops any running re-attempt timer at its next tick.
                isStopTimer = false
                show(binding.bookmarkButton)

                val cql = position

                currentQuestionPosition = cql

                // Remembers the question reached in this section on the section object itself.
                sectionList[currentSectionPosition]
                    .lastQuestionNo = cql


                //set Bookmark on that page user saved
                binding.bookmarkButton.isSelected =
                    sectionList[currentSectionPosition]
                        .questionData[currentQuestionPosition]
                        .isBookmarked

                // Example: sections with noOfQuestion 10 and 20 before the current one and
                // position 4 give 10 + 20 + 5 = 35, shown as "Ques 35/45" when the total is 45.
                var totalTillNow = 0

                sectionList.indices.forEach { index ->
                    if (index < currentSectionPosition) {
                        totalTillNow += sectionList[index].noOfQuestion
                    }
                }

                totalTillNow += position + 1

                Log.e(
                    "adasdasdasdsad",
                    " Selected : " + totalTillNow + " total :" + totalQuestionNo
                )
                binding.noQuestion.text = "Ques " + totalTillNow + "/" + totalQuestionNo
                // Shows the question's stored spent time, replacing any re-attempt count left from
                // another page.
                binding.testTimerText.text =
                    "${sectionList[currentSectionPosition].questionData[currentQuestionPosition].spendTimeInSeconds} sec"
                updateButtons(position)

                val marking =
                    sectionList[currentSectionPosition].questionData[position]
                binding.markingText.text = getString(
                    R.string.marking_text,
                    marking.positiveMark,
                    marking.negativeMark,
                )

            }
        })

        binding.testViewPager.adapter = testQuestionRecyclerAdapter


        // Drawer callbacks: picking another section opens it at its first question, and picking a
        // question jumps to it and closes the drawer 100 ms later.
        val scl: OnSectionItemClickListener = object : OnSectionItemClickListener {
            override fun onSwitchSection(sectionPosition: Int) {
                if (sectionPosition != currentSectionPosition) {
                    switchPagerContent(true, sectionPosition = sectionPosition, isLeft = true)
                }
            }

            override fun onSwitchQuestion(questionPosition: Int) {
                switchQuestion(questionPosition)

                //close the drawer
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.drawerLayout.closeDrawer(
                        GravityCompat.END
                    )
                }, 100)
            }

        }
        testSectionRecyclerAdapter = VSTestSectionAdapter(requireActivity(), scl)

        binding.sectionRecyclerView.apply {
            adapter = testSectionRecyclerAdapter
        }

    }

    /**
     * Next moves within the section and crosses into the following section's first question at the
     * end, and does nothing on the last question of the last section. Previous mirrors this and
     * opens the previous section at its last question (isLeft false).
     */
    override fun onClick(v: View) {

        if (v == binding.nextButton) {
            if (currentQuestionsListSize - 1 != currentQuestionPosition) {
                switchQuestion(currentQuestionPosition + 1, true)
            } else if (sectionList.size - 1 != currentSectionPosition) {
                switchPagerContent(true, currentSectionPosition + 1, true)
            }
        } else if (v == binding.previousButton) {
            if (currentQuestionPosition != 0) {
                switchQuestion(currentQuestionPosition - 1, true)
            } else if (currentSectionPosition != 0) {
                switchPagerContent(true, currentSectionPosition - 1, false)
            }
        } else if (v == binding.bookmarkButton) {
            // Chooses delete or save from the question's current flag and records the question
            // object, so the response observer updates that question even if the user has moved
            // on. The ids are sent as strings.
            if (sectionList[currentSectionPosition].questionData[currentQuestionPosition].isBookmarked) {
                deletingBookmarkQuestion =
                    sectionList[currentSectionPosition].questionData[currentQuestionPosition]
                val questionId =
                    sectionList[currentSectionPosition].questionData[currentQuestionPosition].tqAutoID
                testZoneViewModel.deleteBookMarks(
                    testId.toString(),
                    userId.toString(),
                    questionId.toString()
                )

            } else {
                savingBookmarkQuestion =
                    sectionList[currentSectionPosition].questionData[currentQuestionPosition]
                val questionId =
                    sectionList[currentSectionPosition].questionData[currentQuestionPosition].tqAutoID
                testZoneViewModel.saveBookMarks(
                    testId.toString(),
                    userId.toString(),
                    questionId.toString()
                )
            }
        } else if (v == binding.doubtButton) {
            showBottomDialogForRaiseDoubt()
        } else if (v == binding.sectionSwitchFab) {
            // The fab toggles the drawer. Before opening, it tells the section adapter the current
            // section and pager item, and it opens the drawer 100 ms later.
            if (binding.drawerLayout.isDrawerOpen(
                    GravityCompat.END
                )
            ) {
                binding.drawerLayout.closeDrawer(
                    GravityCompat.END
                )
            } else {
                val posi = currentSectionPosition
                testSectionRecyclerAdapter.refreshSection(posi, testViewPager.currentItem)
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.drawerLayout.openDrawer(
                        GravityCompat.END
                    )
                }, 100)
            }

        } else if (v == binding.doubtButton) {
            showBottomDialogForRaiseDoubt()
        } else if (v == binding.languageSwitchButton) {
            switchPagerContent(false)
        } else if (v == binding.backButton) {
            // Same exit rule as a system back press: finish the activity when started with "Back",
            // otherwise navigate up.
            if (callFromHome) {
                requireActivity().finish()
            } else {
                findNavController().navigateUp()
            }
        }

    }


    /**
     * The sheet is inflated against testSolutionLayout with attachToRoot false, so the parent
     * supplies layout params while setContentView attaches the view. Every path of the send button
     * dismisses the sheet.
     */
    private fun showBottomDialogForRaiseDoubt() {

        val dialog = BottomSheetDialog(requireContext(), R.style.ThemeOverlay_BottomSheetDialog)

        val dialogBinding: SheetBottomRaiseADoubtBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.sheet_bottom_raise_a_doubt,
                binding.testSolutionLayout,
                false
            )

        dialog.setContentView(dialogBinding.root)

        dialog.show()

        setOnSingleClickListener(dialogBinding.verifyButton) {
            val doubt = dialogBinding.doubtEditText.text.toString()
            // The network check comes first, so even a blank doubt gets the no-internet message
            // while offline.
            if (!isNetworkAvailable(requireContext())) {
                dialog.dismiss()

                snackBarError(
                    requireContext(),
                    binding.testSolutionLayout,
                    getString(R.string.no_internet_connection),
                    binding.bottomLayout
                )
            } else {
                if (doubt.trim().isNotEmpty()) {
                    // The question is read when send is tapped, which is the question in the pager
                    // at that moment.
                    val questionId =
                        sectionList[currentSectionPosition].questionData[currentQuestionPosition].tqAutoID.toString()
                    // The language sent follows the current Hindi toggle, as "hindi" or "english".
                    val language = if (isLangHindiSelected) "hindi" else "english"

                    testZoneViewModel.raiseDoubt(
                        language,
                        questionId,
                        utSrNo.toString(),
                        userId.toString(),
                        testId.toString(),
                        doubt
                    )

                    dialog.dismiss()

                } else {
                    dialog.dismiss()
                    snackBarError(
                        requireContext(),
                        binding.testSolutionLayout,
                        "Enter your doubts",
                        binding.bottomLayout
                    )
                }
            }
        }
    }
}
