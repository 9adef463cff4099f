/*
 * Runs one timed test session: the fragment's arguments choose a normal test or a retake, the
 * shared network view model delivers test data, and setData fills sectionList, which then holds
 * every section, question and per-question flag (s, u, a, m). Sections that arrive without
 * questions are queued in category and fetched one at a time by Recall, and each reply comes back
 * through setData. A ViewPager2 shows the questions of the current section. Page swipes, buttons,
 * the section drawer and the popup menu all move currentSectionPosition and
 * currentQuestionPosition, and switchPagerContent reloads the pager, after which
 * observePageFinished restarts the timer and re-enables input. Before each pause or submit,
 * stopTestTimer writes the remaining time back into the model and submitTestDataJson serialises
 * the answers; submitTestData then handles the reply according to submitAction.
 */
package smk.smartkeeda.ui.testzone.view.start

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations.crossFade
import smk.smartkeeda.compose.util.Animations.fadeScaleIn
import smk.smartkeeda.compose.util.Animations.fadeSlideIn
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Time
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.hide
import smk.smartkeeda.compose.util.Utils.initializeDialog
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.databinding.DialogChangeLanguageBinding
import smk.smartkeeda.databinding.DialogLoadingBinding
import smk.smartkeeda.databinding.DialogPauseQuizBinding
import smk.smartkeeda.databinding.DialogShortQuestionsBinding
import smk.smartkeeda.databinding.DialogSubmitQuizBinding
import smk.smartkeeda.databinding.DialogTimeUpBinding
import smk.smartkeeda.databinding.FragmentTestStartBinding
import smk.smartkeeda.databinding.SheetBottomTestSummaryBinding
import smk.smartkeeda.network.API
import smk.smartkeeda.network.Repo
import smk.smartkeeda.network.Responce
import smk.smartkeeda.network.ViewModel
import smk.smartkeeda.network.ViewModelFactory
import smk.smartkeeda.ui.auth.model.BasicResponseModel
import smk.smartkeeda.ui.testzone.model.start.QuestionData
import smk.smartkeeda.ui.testzone.model.start.TestData
import smk.smartkeeda.ui.testzone.model.start.TestDataResponseModel
import smk.smartkeeda.ui.testzone.model.start.TestSection
import smk.smartkeeda.ui.testzone.model.start.TestSummary
import smk.smartkeeda.ui.testzone.view.newmode.CallPreLoad
import smk.smartkeeda.ui.testzone.viewmodel.BackPressViewModel
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

/**
 * Registers itself as the click listener for every button in initializeResources, so one onClick
 * dispatches on the clicked view. The filter and normal section buttons use the plain listener and
 * all others use the single-click variant.
 */
class TestStartFragment : Fragment(), View.OnClickListener {

    internal lateinit var binding: FragmentTestStartBinding

    /**
     * Used in setData to pre-cache the question data of each section whose questions have arrived.
     */
    private val preLoad = CallPreLoad()
    /**
     * Category IDs of sections whose questions are still to be fetched. Recall requests the head
     * of the list and setData removes that ID by value once its reply has been merged.
     */
    var category = ArrayList<Int>()

    /**
     * testId, userId and utSrNo stay -1 until initializeResources and setData fill them; all three
     * go into every submit request and into the result screen arguments.
     */
    private var testId = -1
    private var userId = -1
    private var utSrNo = -1
    /**
     * Stays null until the first successful data response. Most paths dereference it with !!, so
     * they rely on data having arrived; only stopTestTimer checks for null.
     */
    internal var testData: TestData? = null
    private var testType = "NormalTest"
    private var testMode = ""

    /**
     * Set to true the first time a loaded pager page reports that it has finished.
     */
    var isFirstLoad = false

    /**
     * 0 means the next data response is the initial full load. Any other value is the category
     * being fetched by Recall, and its response only fills that section's questions. The value is
     * not reset after the queue empties.
     */
    var categoryId = 0
    /**
     * -1 when no section switch is pending; otherwise the index of a section the user asked for
     * before its questions had loaded, replayed by Recall once the fetch queue is empty.
     */
    var sectionSwitch = -1

    private var totalQes = 0
    /**
     * Sum of noOfQuestion over all sections, built in setData; it is the denominator of the "Ques
     * x/y" counter and includes sections whose questions are still being fetched.
     */
    private var totalQuestionNo = 0
    /**
     * Starts as an empty list in onCreate and is replaced by the response's list in setData; the
     * indices of catIds and menuItems follow it.
     */
    internal lateinit var sectionList: List<TestSection>
    private lateinit var normalSectionList: List<TestSection>

    /**
     * Starts at 99 before data arrives, then holds the size of the current section's question
     * list. onPageSelected only updates buttons and marking text when it is greater than 1, and
     * the dialogs only submit when it is positive.
     */
    internal var currentQuestionsListSize = 99
    internal var currentSectionPosition = 0
    internal var currentQuestionPosition = 0
    /**
     * Remaining time of the running timer in milliseconds. stopTestTimer converts it back into the
     * model's time strings, and onResume restarts the timer only when it is positive.
     */
    internal var milliSecondsLeft = 0L
    private var milliSecondsLeftUser = 0L

    private lateinit var submitQuizDialog: AlertDialog
    private lateinit var pauseQuizDialog: AlertDialog
    private lateinit var loadingDialog: AlertDialog
    private lateinit var shortQuesDialog: AlertDialog
    private var languageChangeQuizDialog: AlertDialog? = null

    lateinit var testViewPager: ViewPager2
    internal lateinit var testQuestionRecyclerAdapter: TestQuestionNativeRecylerAdapter
    private lateinit var testSectionRecyclerAdapter: TestSectionRecyclerAdapter

    private lateinit var testZoneViewModel: TestZoneViewModel
    private lateinit var networkViewModel: ViewModel
    private lateinit var backPressStartTestViewModel: BackPressViewModel

    private var dialogChangeLanguageBinding: DialogChangeLanguageBinding? = null

    private var counter: CountDownTimer? = null

    /**
     * False until the first page of the first load has finished and 100 ms have passed; pause and
     * submit dialogs are only offered while it is true.
     */
    private var isTestRunning = false
    /**
     * True for any test type other than "NormalTest"; passed on every per-section fetch.
     */
    private var isRetake = false
    private var isLangHindiSelected = false
    var isDrawerOpen = false

    internal var isQuestionPositionUpdated = false
    /**
     * Armed before each pager reload so that the next true value of isPageFinished runs the setup
     * in observePageFinished once, which then clears it.
     */
    internal var isObservePageChanges = true

    /**
     * Index 1 mirrors the Next button's enabled state as set by updateButtons. Indices 2 and 3
     * hold the enabled states that updateTouchEnabled restores to the filter and normal section
     * buttons in Suggestion mode.
     */
    internal val bottomLayoutState = arrayListOf(false, false, true, false)
    /**
     * Action of the most recent submit request ("Submit", "Pause" or "submitSection");
     * submitTestData reads it to decide what a successful reply leads to.
     */
    private var submitAction = "Pause"
    /**
     * Text view of the short-questions dialog, set in setDialogShortQues. The filter buttons write
     * their prompt into it, and the yes button compares that text to decide which ordering to
     * apply.
     */
    private lateinit var ContentText: TextView

    /**
     * Reads the launch arguments and obtains the view models. All three are scoped to the
     * activity, so they are shared with other fragments of the same activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // toString turns a missing argument into "null", which is not "NormalTest", so a missing
        // TestType is handled as a retake.
        testType = requireArguments().getString("TestType").toString()

        // TestMode is only read for normal tests; for retakes testMode stays empty, so the
        // Suggestion-only controls never appear.
        if (testType == "NormalTest")
            testMode = requireArguments().getString("TestMode").toString()

        testZoneViewModel = ViewModelProvider(requireActivity()).get(TestZoneViewModel::class.java)
        backPressStartTestViewModel = ViewModelProvider(requireActivity()).get(
            BackPressViewModel::
            class.java
        )
        // Empty lists let code that touches these lists before the data arrives see zero sections
        // instead of failing on an uninitialised lateinit property.
        sectionList = ArrayList()
        normalSectionList = ArrayList()

        isRetake = testType != "NormalTest"

        // The network view model is built through a factory that wraps a Repo over an API
        // connection; it supplies the test data that observeTestDataResponse receives.
        networkViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(Repo(API.createConnection(requireContext()), requireContext()))
        ).get(ViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the data-bound layout. Setting lifecycleOwner to the view lifecycle lets
        // LiveData bound in the layout stop updating when the view is destroyed.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_test_start,
            container,
            false
        )

        binding.lifecycleOwner = viewLifecycleOwner
        // Raises the drawer layout above its siblings in drawing order so the drawer is not
        // covered by them.
        binding.drawerLayout.bringToFront()
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // initializeResources has to run first: it creates testQuestionRecyclerAdapter, which
        // observePageFinished observes, and the dialogs that the observers may show.
        super.onViewCreated(view, savedInstanceState)
        initializeResources()
        observePageFinished()
        observeTestDataResponse()
        observeSubmitTestDataResponse()
    }

    private fun initializeResources() {
        // The !! requires a stored user ID; without one this throws before any view is set up.
        userId = SharedPref.getUserId()!!
        // Locked closed stops the user from swiping the drawer open; the section FAB and the
        // back-press handling open and close it from code.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)


        // The filter and normal section buttons are only made visible in Suggestion mode, although
        // both always get the click listener.
        if (testMode == "Suggestion") {
            show(binding.filterSectionButton)
            show(binding.normalSectionButton)
        }
        binding.filterSectionButton.setOnClickListener(this)
        binding.normalSectionButton.setOnClickListener(this)

        binding.nextButton.setOnSingleClickListener(this)
        binding.markedButton.setOnSingleClickListener(this)
        binding.markNextBtn.setOnSingleClickListener(this)
        binding.clearSelction.setOnSingleClickListener(this)
        binding.languageSwitchButton.setOnSingleClickListener(this)
        binding.pauseButton.setOnSingleClickListener(this)
        binding.backButton.setOnSingleClickListener(this)
        binding.sectionSwitchFab.setOnSingleClickListener(this)
        binding.submitText.setOnSingleClickListener(this)

        // All question controls stay disabled until the first page has loaded; observePageFinished
        // enables them.
        updateTouchEnabled(false)

        setDrawerToggle()
        setAdapters()
        // The loading, pause and short-question dialogs are built up front because onClick, the
        // back-press observer and submitTestData show them directly and their lateinit fields must
        // be set by then.
        setDialogLoading()
        setDialogPauseTest()
        setDialogShortQues()
        observeIsBackPress()
    }


    /**
     * Back presses arrive as a flag in the activity-scoped BackPressViewModel. The flag is cleared
     * first so the same event is not handled again. An open drawer is closed in preference to
     * anything else; otherwise the pause dialog appears only while the test is running, and the
     * press is ignored in all other cases.
     */
    private fun observeIsBackPress() {
        backPressStartTestViewModel.isBackpress().observe(viewLifecycleOwner) { isBackRequested ->
            if (isBackRequested) {
                backPressStartTestViewModel.isNotBackPress()
                if (isDrawerOpen)
                    binding.drawerLayout.closeDrawers()
                else if (isTestRunning)
                    pauseQuizDialog.show()
            }
        }
    }

    /**
     * Attaches the fragment's drawer toggle as a drawer listener and syncs its state with the
     * drawer's current open or closed position.
     */
    private fun setDrawerToggle() {
        val drawerToggle = FragmentDrawerToggle(
            this, requireActivity(), binding.drawerLayout,
            smk.smartkeeda.R.string.drawer_open, smk.smartkeeda.R.string.drawer_close
        )
        binding.drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()
    }

    /**
     * Wires the question pager and the section list. The page-change callback keeps the position
     * fields, the counter and the marking controls in step with the page shown.
     */
    private fun setAdapters() {
        testViewPager = binding.testViewPager
        testViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        testViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Storing the page as the section's lastQuestionNo is what lets switching back to
                // a section, or submitting it, resume at this question.
                currentQuestionPosition = position
                sectionList[currentSectionPosition].lastQuestionNo = currentQuestionPosition
                var totalQes = 0

                Log.e("ONCHANGE_PPLLP", sectionList.get(currentSectionPosition).lastQuestionNo.toString())

                sectionList.forEachIndexed { index, testSection ->
                    if (index < currentSectionPosition)
                        totalQes += testSection.noOfQuestion
                }
                // Counts questions of all earlier sections and adds the page number. Example:
                // sections of 10 and 15 questions, current section 1, page 4 gives "Ques 15/25"
                // (10 + 4 + 1).
                binding.noQuestion.text =
                    "Ques ${totalQes + (position + 1)}/$totalQuestionNo"
                // Tells the adapter which page is now on screen.
                testQuestionRecyclerAdapter.isStartTimer.value = position
                if (currentQuestionsListSize > 1) {
                    updateButtons(position)
                    // Shows this question's positive and negative marks and restores the mark
                    // toggle from its m flag.
                    sectionList[currentSectionPosition].questionData[position].apply {
                        binding.markingText.text = getString(
                            R.string.marking_text,
                            positiveMark, negativeMark
                        )
                        // A question that was opened before counts as seen
                        if (u == "Y") {
                            sectionList[currentSectionPosition].questionData[position].s = "Y"
                            sectionList[currentSectionPosition].questionData[position].u = "N"
                        }

                        binding.markedButton.isSelected = m == "Y"
                        binding.markNextBtn.text = if (m == "Y") "UnMark" else "Mark & Next"
                    }
                }
            }
        })

        // The first child of a ViewPager2 is its internal RecyclerView, so the swipe listener
        // receives touches on the question pages themselves.
        testViewPager.getChildAt(0)
            .setOnTouchListener(TestStartSwipeListener(this, requireActivity()))

        testQuestionRecyclerAdapter =
            TestQuestionNativeRecylerAdapter(requireContext(), testMode, viewLifecycleOwner)
        testViewPager.adapter = testQuestionRecyclerAdapter
        // Without an item animator, section list updates redraw in place with no change animation.
        binding.sectionRecyclerView.itemAnimator = null
        val itemClick = object : OnSectionItemClickListener {
            // Because && binds tighter than ||, a switch is allowed when the test is not
            // section-wise, or when the target's category ID equals the current section's nonzero
            // connectedCategoryId, meaning the target is the connected partner; both cases require
            // a different section. Example: current connectedCategoryId 12, target categoryId 12
            // gives a switch.
            override fun onSwitchSection(sectionPosition: Int) {

                var CC_ID = catIds[sectionPosition]
                var C_CC_ID = sectionList[currentSectionPosition].connectedCategoryId

                if (!testData!!.isSectionWise && sectionPosition != currentSectionPosition ||
                    CC_ID.equals(C_CC_ID) && C_CC_ID != 0 && sectionPosition != currentSectionPosition
                )
                    switchPagerContent(true, sectionPosition)
            }

            // Jumps to the chosen question without animation and closes the drawer 100 ms later.
            override fun onSwitchQuestion(questionPosition: Int) {
                updateViewPagerCurrentItem(questionPosition, false)
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                }, 100)
            }
        }
        testSectionRecyclerAdapter = TestSectionRecyclerAdapter(requireActivity(), itemClick)
        binding.sectionRecyclerView.adapter = testSectionRecyclerAdapter

    }

    /**
     * Next is enabled everywhere except on the last question of the last section; a one-question
     * last section still enables it, because the position-0 branch is checked first. The result is
     * copied into bottomLayoutState[1] so updateTouchEnabled can restore it after a reload.
     */
    private fun updateButtons(position: Int) {
        if (position == 0) {
            if (currentSectionPosition == 0) {
                binding.nextButton.isEnabled = true
            } else {
                if (testData!!.isSectionWise)
                    binding.nextButton.isEnabled = true
                else
                    binding.nextButton.isEnabled = true
            }
        } else if (position == currentQuestionsListSize - 1) {
            binding.nextButton.isEnabled = (sectionList.size - 1 != currentSectionPosition)
        } else {
            binding.nextButton.isEnabled = true
        }
        bottomLayoutState[1] = binding.nextButton.isEnabled
    }

    /**
     * Disabling turns off every question control. Enabling turns Next on for the first question
     * and otherwise restores the state updateButtons last recorded; in Suggestion mode the filter
     * buttons get their saved states.
     */
    private fun updateTouchEnabled(isEnabled: Boolean) {
        if (!isEnabled) {
            binding.nextButton.isEnabled = false
        } else {
            if (currentQuestionPosition == 0) {
                if (currentSectionPosition == 0) {
                    binding.nextButton.isEnabled = true
                } else {
                    if (testData!!.isSectionWise)
                        binding.nextButton.isEnabled = true
                    else
                        binding.nextButton.isEnabled = true
                }
            } else {
                binding.nextButton.isEnabled = bottomLayoutState[1]
            }
        }
        if (testMode == "Suggestion") {
            if (!isEnabled) {
                binding.filterSectionButton.isEnabled = false
                binding.normalSectionButton.isEnabled = false
            } else {
                binding.filterSectionButton.isEnabled = bottomLayoutState[2]
                binding.normalSectionButton.isEnabled = bottomLayoutState[3]
            }
        }
        binding.sectionNameText.isEnabled = isEnabled
        binding.languageSwitchButton.isEnabled = isEnabled
        binding.markedButton.isEnabled = isEnabled
        binding.markNextBtn.isEnabled = isEnabled
        binding.clearSelction.isEnabled = isEnabled
        binding.submitText.isEnabled = isEnabled
        binding.sectionSwitchFab.isEnabled = isEnabled
    }

    /**
     * ViewPager2 does not call onPageSelected when asked for the page it is already on. This
     * happens after a section reload lands on page 0, so in that case the counter is rewritten
     * here: the questions of earlier sections plus one.
     */
    internal fun updateViewPagerCurrentItem(position: Int, smoothScroll: Boolean) {
        testViewPager.setCurrentItem(position, smoothScroll)
        if (position == 0) {
            var totalQes = 0
            sectionList.forEachIndexed { index, testSection ->
                if (index < currentSectionPosition)
                    totalQes += testSection.noOfQuestion
            }
            binding.noQuestion.text =
                "Ques ${totalQes + (1)}/$totalQuestionNo"
        }
    }

    /**
     * Handles both the initial load and the later per-section fetches, since Recall sends its
     * requests through the same view model. Loading is ignored, both failure kinds show a
     * snackbar, and success passes the model to setData.
     */
    private fun observeTestDataResponse() {
        networkViewModel.getTestDataResponseModel().observe(viewLifecycleOwner) { testDataResponse ->
            when (testDataResponse) {
                is Responce.Loading -> {

                }
                is Responce.Error -> {
                    Utils.snackBarError(
                        requireContext(),
                        binding.testStartLayout,
                        testDataResponse.error!!,
                        binding.sectionSwitchFab

                    )
                }
                is Responce.Success -> {
                    testDataResponse.data!!.let { data ->
                        setData(data)
                    }
                }
                is Responce.NetworkError -> {
                    Utils.snackBarError(
                        requireContext(),
                        binding.testStartLayout,
                        "Network Error",
                        binding.sectionSwitchFab

                    )
                }

            }
        }
    }

    /**
     * Normal tests and retakes reply on different LiveData in TestZoneViewModel; both are handled
     * by submitTestData.
     */
    private fun observeSubmitTestDataResponse() {
        val observer = if (testType == "NormalTest")
            testZoneViewModel.submitTestDataResponseModel
        else
            testZoneViewModel.submitTestDataRetakeResponseModel

        observer.observe(
            viewLifecycleOwner
        ) { submitTestDataResponse ->
            submitTestData(submitTestDataResponse)
        }
    }

    /**
     * A null model or a null statusCodeOld falls into the else branch and does nothing, which is
     * why handled replies set statusCodeOld to null.
     */
    private fun submitTestData(submitTestDataResponse: BasicResponseModel?) {

        when (submitTestDataResponse?.statusCodeOld) {
            // On success the action of the request decides the outcome: "Submit" opens the summary
            // sheet, "Pause" finishes the activity, and "submitSection" removes one entry from the
            // queue and moves on when it is empty.
            StatusCode.SUCCESS -> {

                when (submitAction) {
                    "Submit" -> {
                        showBottomSheetDialogTestSummary()
                        loadingDialog.dismiss()
                    }

                    "Pause" -> {
                        requireActivity().finish()
                        loadingDialog.dismiss()
                    }

                    "submitSection" -> {
                        // Example: a connected pair at indices 2 and 3 queues [3, 2] and sets
                        // currentSectionPosition to 3. The first success leaves [2], the second
                        // empties the queue and switches to section 4. A single section submit has
                        // an empty queue, so its first success switches at once.
                        if (submitSections.size > 0) {

                            submitSections.removeAt(0)


                        }
                        // Move on once every pending section has been submitted
                        if (submitSections.size == 0) {
                            switchPagerContent(true, currentSectionPosition + 1)

                            loadingDialog.dismiss()
                        }
                    }
                }
                // The status is kept while connected-section replies are still expected, and
                // cleared once the queue is empty, so a value delivered again is ignored.
                if (submitSections.size == 0) {
                    submitTestDataResponse!!.statusCodeOld = null
                }
            }

            // START means the request is in flight; the loading dialog stays up until a success or
            // failure branch dismisses it.
            StatusCode.START -> {
                loadingDialog.show()
            }

            // On failure the section position goes back to where the user was before a connected
            // submit, the queue is emptied, and the timer that submitTestDataJson stopped is
            // started again.
            StatusCode.ERROR -> {
                submitTestDataResponse!!.statusCodeOld = null
                if (submitSections.size > 0) {
                    currentSectionPosition = submitStartSection
                    submitSections.clear()
                }
                loadingDialog.dismiss()
                Utils.snackBarError(
                    requireContext(),
                    binding.testStartLayout,
                    submitTestDataResponse.message,
                    binding.sectionSwitchFab
                )
                startTestTimer()
            }

            // Handled the same way as ERROR.
            StatusCode.NETWORK_ERROR -> {
                submitTestDataResponse!!.statusCodeOld = null
                if (submitSections.size > 0) {
                    currentSectionPosition = submitStartSection
                    submitSections.clear()
                }
                loadingDialog.dismiss()
                Utils.snackBarError(
                    requireContext(),
                    binding.testStartLayout,
                    submitTestDataResponse.message,
                    binding.sectionSwitchFab
                )
                startTestTimer()
            }

            else -> {}
        }
    }

    /**
     * The categoryId field chooses the mode: 0 means this is the full initial response; any other
     * value means it is the reply for that one pending section.
     */
    private fun setData(testDataResponse: TestDataResponseModel) {

        if (categoryId == 0) {
            testId = testDataResponse.testId
            utSrNo = testDataResponse.utSrNo
            testData = testDataResponse.testData
            sectionList = testDataResponse.sectionList!!
            // The section the test resumes in starts at the saved question inside that section.
            var main = sectionList[testData!!.currentCategoryPosition]
            main.lastQuestionNo = testData!!.currentQuestionPositionInSection
            sectionList.forEach { sectionList ->
                menuItems.add(sectionList.catgoryName)
                catIds.add(sectionList.categoryId)
                // In a section-wise test a nonzero connectedCategoryId pairs two sections that run
                // on one shared timer.
                if (testData!!.isSectionWise && sectionList.connectedCategoryId != 0) {

                    // Connected sections share one combined timer
                    if (sectionList.categoryId == sectionList.connectedCategoryId) {
                        // Relies on exactly one other section sharing the connectedCategoryId. The
                        // anchor's connectedCategoryId is re-pointed to the partner's categoryId,
                        // so each section of the pair then names the other.
                        val indx = this.sectionList.indexOfFirst {
                            it !== sectionList && it.connectedCategoryId == sectionList.connectedCategoryId
                        }
                        val connectedCID = this.sectionList[indx].categoryId
                        catConectedIds.add(connectedCID)
                        sectionList.connectedCategoryId = connectedCID
                        // Both sections get the summed time as remainingTime and keep their own
                        // time as remainingUserTime. Example: 600 s and 300 s give 900 s for both,
                        // with user times 600 s and 300 s. parseTimeFromSeconds is given
                        // milliseconds here, as in every call in this class.
                        var C_C_T = this.sectionList[indx].remainingTime
                        val totalTime: Long =
                            ((Time.parseTimeToSeconds(C_C_T) * 1000).toLong() + (Time.parseTimeToSeconds(
                                sectionList.remainingTime
                            ) * 1000))
                        val time = Time.parseTimeFromSeconds(totalTime, false)
                        sectionList.remainingUserTime = sectionList.remainingTime
                        this.sectionList[indx].remainingUserTime = this.sectionList[indx].remainingTime
                        sectionList.remainingTime = time
                        this.sectionList[indx].remainingTime = time
                    } else {
                        // The non-anchor section already names the anchor's categoryId, so that ID
                        // is recorded as is.
                        catConectedIds.add(sectionList.connectedCategoryId)
                    }
                    Log.e("asdadadadasd", catConectedIds.toString())
                }
            }

            // Sections that arrived without questions are queued for fetching; the others are
            // marked loaded and pre-cached. The total is summed from noOfQuestion, so pending
            // sections are counted as well.
            sectionList.forEach { sectionList ->
                if (sectionList.questionData.size == 0) {
                    category.add(sectionList.categoryId)
                } else {
                    sectionList.isLoad = true
                    preLoad.preStartChache(sectionList.questionData, requireActivity())
                }
                totalQuestionNo += sectionList.noOfQuestion
            }

            // The language button only appears when a Hindi version exists, and a saved Hindi
            // choice is pushed to the question adapter before the first page binds.
            if (testData!!.isHindiAvailable) {
                show(binding.languageSwitchButton)
                if (testData!!.selectedLangauge == "Hindi") {
                    isLangHindiSelected = true
                    testQuestionRecyclerAdapter.isLanguageHindiChecked.value =
                        isLangHindiSelected
                }
            } else
                gone(binding.languageSwitchButton)

            currentSectionPosition = testData!!.currentCategoryPosition
            currentQuestionPosition = testData!!.currentQuestionPositionInSection
            // createMenu reads currentSectionPosition for the section label, so it runs after the
            // position is restored.
            createMenu()

            testSectionRecyclerAdapter.submitList(sectionList)
            testSectionRecyclerAdapter.setExpanded(sectionList[currentSectionPosition], currentSectionPosition)
            testSectionRecyclerAdapter.currentQuestionPosition = currentQuestionPosition

            // The page-finished flag is reset and armed before the list is submitted, so
            // observePageFinished reacts to this load.
            testQuestionRecyclerAdapter.isPageFinished.postValue(false)
            isObservePageChanges = true
            currentQuestionsListSize = sectionList[currentSectionPosition].questionData.size
            testQuestionRecyclerAdapter.submitList(
                sectionList[currentSectionPosition].questionData
            )
            // The same value set on the resume section above, read back as in the other reload
            // paths.
            currentQuestionPosition = sectionList[currentSectionPosition].lastQuestionNo
            // Before the pager's first layout, which would select page 0 over the resume point.
            updateViewPagerCurrentItem(currentQuestionPosition, false)

            // Opening the resume question turns it from unseen into seen, as onPageSelected does
            // for later pages.
            if (sectionList[currentSectionPosition].questionData[currentQuestionPosition].u == "Y") {
                sectionList[currentSectionPosition].questionData[currentQuestionPosition].s =
                    "Y";
                sectionList[currentSectionPosition].questionData[currentQuestionPosition].u =
                    "N"
            }
            // Starts fetching the first queued section, if there is one.
            Recall()

        } else {
            // Only the matching section is taken from this reply; its questions are copied into
            // the existing entry of sectionList, and the rest of the response is ignored.
            var ques: List<QuestionData>? = null

            var demoSectionList = testDataResponse.sectionList!!
            demoSectionList.forEach {

                if (it.categoryId == categoryId) {
                    ques = it.questionData

                    it.isLoad = true
                    preLoad.preStartChache(it.questionData, requireActivity())
                }
            }
            // The !! requires the reply to contain the requested category.
            sectionList.forEach {
                if (it.categoryId == categoryId) {
                    it.isLoad = true
                    it.questionData = ques!!
                }
            }

            // Removes the ID by value, not by index, and then requests the next queued section.
            category.remove(categoryId)
            Recall()


        }
    }

    /**
     * Requests the next pending section one second after the previous reply. Once the queue is
     * empty it replays the section switch the user asked for while data was loading.
     */
    fun Recall() {

        // Sections without questions are fetched one at a time
        if (category.size > 0) {
            categoryId = category[0]
            Handler(Looper.getMainLooper()).postDelayed({

                networkViewModel.getTestData(
                    utSrNo, userId, testId,
                    isRetake,
                    categoryId
                )
            }, 1000)
        } else {

            // At 0 or above a switch is waiting; switchPagerContent succeeds now because every
            // section has been loaded.
            if (sectionSwitch >= 0) {
                switchPagerContent(true, sectionSwitch)
            }
        }


    }


    /**
     * Reorders each section's questions into Easy, then Moderate, then Difficult, keeping the
     * original order inside each level. Each question's original index is stored in normalID for
     * rearangeList. Questions with any other level are not kept. Sections are changed in place and
     * the same objects are returned. Example: [Difficult, Easy, Moderate, Easy] becomes the
     * questions at old indices 1, 3, 2, 0.
     */
    suspend fun fiterList(normalSectionList: List<TestSection>): List<TestSection> {
        var filterSectionLists = ArrayList<TestSection>()
        normalSectionList.let {
            it.forEach { section ->
                val easy = ArrayList<QuestionData>()
                val mod = ArrayList<QuestionData>()
                val dif = ArrayList<QuestionData>()

                section.questionData.forEach { que ->
                    que.normalID = section.questionData.indexOf(que)
                    if (que.questionLevel == "Easy")
                        easy.add(que)
                    if (que.questionLevel == "Moderate")
                        mod.add(que)
                    if (que.questionLevel == "Difficult")
                        dif.add(que)
                }
                // Levels are appended in a fixed order, so the difficulty order does not depend on
                // the input order.
                val fb = ArrayList<QuestionData>()
                fb.addAll(easy)
                fb.addAll(mod)
                fb.addAll(dif)
                section.questionData = fb
                filterSectionLists.add(section)
            }
        }
        return filterSectionLists
    }

    /**
     * Loads the current section into the adapter, resumes at its lastQuestionNo and counts that
     * question as seen.
     */
    private fun submitQuestionsList() {
        currentQuestionsListSize = sectionList!![currentSectionPosition].questionData.size


        testQuestionRecyclerAdapter.submitList(
            sectionList!![currentSectionPosition].questionData
        )
        currentQuestionPosition = sectionList!![currentSectionPosition].lastQuestionNo
        if (sectionList!![currentSectionPosition].questionData[currentQuestionPosition].u == "Y") {
            sectionList!![currentSectionPosition].questionData[currentQuestionPosition].s = "Y";
            sectionList!![currentSectionPosition].questionData[currentQuestionPosition].u =
                "N"
        }
    }

    /**
     * animationsStarted is captured by the observer, so the entrance animations run only once per
     * view, while the rest runs after every armed reload.
     */
    private fun observePageFinished() {
        var animationsStarted = false
        testQuestionRecyclerAdapter.isPageFinished.observe(viewLifecycleOwner) {
            if (isObservePageChanges && it) {
                isObservePageChanges = false
                isFirstLoad = true
                // In a section-wise test every section except the last is submitted on its own, so
                // the label reflects which submit the button will send.
                if (testData!!.isSectionWise && currentSectionPosition != sectionList.size - 1)
                    binding.submitText.text = getString(R.string.submit_section)
                else
                    binding.submitText.text = getString(R.string.submit_test)
                if (!animationsStarted) {
                    animationsStarted = true
                    binding.testDetailLayout.fadeScaleIn(
                        50,
                        scaleY = 0.9F
                    )
                    binding.sectionSwitchFab.fadeSlideIn(50, 100, -200.0F, -200.0F)
                    binding.bottomLayout.fadeSlideIn(
                        100,
                        translationY = -200.0F,
                    )
                }
                // The adapter has just received a new list, so the pager is moved to the stored
                // question without animation before it fades in.
                updateViewPagerCurrentItem(currentQuestionPosition, false)
                testViewPager.crossFade(
                    binding.progressIndicator,
                    startDelay = 100
                )
                // After a 100 ms delay the timer starts from the stored remaining time, input is
                // enabled and the test counts as running; in Suggestion mode the adapter is told
                // the active page again.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (testMode == "Suggestion")
                        testQuestionRecyclerAdapter.isStartTimer.value = currentQuestionPosition
                    startTestTimer()
                    updateTouchEnabled(true)
                    isTestRunning = true
                }, 100)

            }
        }
    }


    /**
     * Reloads the pager. With isSwitchSection true it shows the section at sectionPosition;
     * otherwise it flips the question language. Both paths stop the timer, disable input, show the
     * progress view and arm observePageFinished, which restarts the timer.
     */
    internal fun switchPagerContent(
        isSwitchSection: Boolean,
        sectionPosition: Int = 0
    ) {
        if (isSwitchSection) {
            // A section whose questions have not arrived is not shown. Its index is kept in
            // sectionSwitch and Recall opens it once the fetching finishes.
            if (sectionList[sectionPosition].isLoad) {
                // stopTestTimer writes the remaining time into the section being left, so it has
                // to run before currentSectionPosition changes.
                stopTestTimer()
                updateTouchEnabled(false)
                hide(binding.testViewPager)
                show(binding.progressIndicator)
                testQuestionRecyclerAdapter.isPageFinished.postValue(false)
                isObservePageChanges = true

                currentSectionPosition = sectionPosition
                binding.sectionNameText.text = sectionList[currentSectionPosition].catgoryName
                currentQuestionsListSize = sectionList[currentSectionPosition].questionData.size



                testQuestionRecyclerAdapter.submitList(
                    sectionList[currentSectionPosition].questionData
                )
                currentQuestionPosition = sectionList[currentSectionPosition].lastQuestionNo
                if (sectionList[currentSectionPosition].questionData[currentQuestionPosition].u == "Y") {
                    sectionList[currentSectionPosition].questionData[currentQuestionPosition].s =
                        "Y";
                    sectionList[currentSectionPosition].questionData[currentQuestionPosition].u =
                        "N"
                }
                // The drawer list expands the new section 100 ms later.
                Handler(Looper.getMainLooper()).postDelayed({

                    testSectionRecyclerAdapter.setExpanded(
                        sectionList[currentSectionPosition],
                        currentSectionPosition
                    )

                }, 100)
            } else {
                // Remember the requested section until its questions are loaded
                sectionSwitch = sectionPosition
                Utils.toast(requireContext(), "Please Wait!  Data is Loading")
            }
        } else {
            stopTestTimer()
            updateTouchEnabled(false)
            hide(binding.testViewPager)
            show(binding.progressIndicator)
            testQuestionRecyclerAdapter.isPageFinished.postValue(false)
            isObservePageChanges = true
            // Toggles the language and asks the adapter to rebind the questions in it; the section
            // and question position stay the same.
            isLangHindiSelected = !isLangHindiSelected
            testQuestionRecyclerAdapter.isLanguageHindiChecked.value = isLangHindiSelected
            testQuestionRecyclerAdapter.isLanguageChange.postValue(true)
        }
    }

    /**
     * catIds and menuItems follow sectionList index for index, so catIds.indexOf(categoryId) gives
     * a section's position. catConectedIds records the partner IDs of connected sections.
     */
    val catIds = ArrayList<Int>()
    val catConectedIds = ArrayList<Int>()
    val menuItems = ArrayList<String>()

    /**
     * Builds the section picker popup anchored to the section name. Tapping the name toggles it
     * open or shut.
     */
    private fun createMenu() {
        binding.sectionNameText.text = sectionList[currentSectionPosition].catgoryName
        val listPopupWindow =
            ListPopupWindow(
                requireContext(),
                null,
                com.mukesh.R.attr.listPopupWindowStyle
            )

        listPopupWindow.anchorView = binding.sectionNameText
        listPopupWindow.setModal(true)
        listPopupWindow.width = Utils.toPx(240)
        listPopupWindow.verticalOffset = Utils.toPx(10)
        listPopupWindow.setAdapter(
            ArrayAdapter(requireContext(), R.layout.custom_test_section_popup, menuItems)
        )
        listPopupWindow.setOnItemClickListener { adapterView, view, position, l ->

            var CC_ID = catIds[position]
            var C_CC_ID = sectionList[currentSectionPosition].connectedCategoryId
            // Uses the same rule as the drawer: in a section-wise test only the connected partner
            // can be chosen, and any other choice leaves the popup open. Choosing the current
            // section just closes it.
            if (!testData!!.isSectionWise || CC_ID.equals(C_CC_ID) && C_CC_ID != 0) {
                listPopupWindow.dismiss()
                if (currentSectionPosition != position)
                    switchPagerContent(true, position)
            }
        }

        binding.sectionNameText.setOnSingleClickListener {
            if (listPopupWindow.isShowing) {
                listPopupWindow.dismiss()
            } else {
                listPopupWindow.show()
            }
        }
    }

    /**
     * Indices of sections whose "submitSection" replies are still awaited, sorted descending.
     * submitStartSection is where currentSectionPosition returns if a request fails.
     */
    val submitSections = ArrayList<Int>();
    internal var submitStartSection = 0

    /**
     * Serialises one submit request and sends it through TestZoneViewModel; the reply comes back
     * through submitTestData. The timer is stopped first so the remaining-time fields it reads are
     * up to date.
     */
    internal fun submitTestDataJson(action: String, currentSectionPosition: Int) {
        stopTestTimer()
        submitAction = action

        var json = JSONObject()
        // The currentSectionPosition parameter chooses the section. currentQuestionPosition, the
        // question the user is on, is sent only for the section the user is on.
        var ques = sectionList[currentSectionPosition].questionData
        // Connected sections send their own share (remainingUserTime), other sections their
        // remainingTime, and tests that are not section-wise send the whole test's time.
        var userTime: String? = null

        if (testData!!.isSectionWise) {
            if (sectionList[currentSectionPosition].connectedCategoryId != 0)
                userTime = sectionList[currentSectionPosition].remainingUserTime
            else
                userTime = sectionList[currentSectionPosition].remainingTime
        } else
            userTime = testData?.remainingTime
        json.put("UserId", userId)
        json.put("TestId", testId)
        json.put("UtSrNo", utSrNo)
        json.put(
            "CurrentCategoryId",
            sectionList[currentSectionPosition].categoryId
        )
        // For a section other than the one on screen, its saved lastQuestionNo is used.
        json.put(
            "CurrentTQAutoID",
            ques[if (currentSectionPosition == this.currentSectionPosition) currentQuestionPosition
            else sectionList[currentSectionPosition].lastQuestionNo].tqAutoID
        )
        json.put("RemainingTime", userTime)
        json.put("TestStatus", submitAction)

        var jsonArray = JSONArray()

        // A section-wise request carries that section's questions, plus its connected partner's on
        // Pause. Otherwise every question of every section is sent.
        if (testData!!.isSectionWise) {

            var catList = ArrayList<Int>()
            catList.add(currentSectionPosition)
            // On Pause the partner's answers go in the same request, since the pause finishes the
            // activity.
            if (action == "Pause") {
                if (sectionList[currentSectionPosition].connectedCategoryId != 0) {
                    var indx = catIds.indexOf(sectionList[currentSectionPosition].connectedCategoryId)
                    catList.add(indx)
                }
            }

            for (section in catList) {
                for (por in sectionList[section].questionData) {
                    var jsonObject = JSONObject()
                    jsonObject.put("CatId", por.categoryId)
                    jsonObject.put("SubcatId", por.subcatId)
                    jsonObject.put("ChapterId", por.chapterId)
                    jsonObject.put("S", por.s)
                    jsonObject.put("U", por.u)
                    jsonObject.put("A", por.a)
                    jsonObject.put("M", por.m)
                    jsonObject.put("SelOpt", por.selOpt)
                    jsonObject.put("QuestionId", por.questionId)
                    jsonObject.put("TQAutoID", por.tqAutoID)
                    jsonObject.put("SpendTimeInSec", por.spendTimeInSeconds)
                    jsonObject.put("MinTime", por.minTime)
                    jsonObject.put("RightOpt", por.rightOpt)
                    jsonArray.put(jsonObject)
                }
            }
        } else {

            for (section in sectionList) {
                for (por in section.questionData) {
                    var jsonObject = JSONObject()
                    jsonObject.put("CatId", por.categoryId)
                    jsonObject.put("SubcatId", por.subcatId)
                    jsonObject.put("ChapterId", por.chapterId)
                    jsonObject.put("S", por.s)
                    jsonObject.put("U", por.u)
                    jsonObject.put("A", por.a)
                    jsonObject.put("M", por.m)
                    jsonObject.put("SelOpt", por.selOpt)
                    jsonObject.put("QuestionId", por.questionId)
                    jsonObject.put("TQAutoID", por.tqAutoID)
                    jsonObject.put("SpendTimeInSec", por.spendTimeInSeconds)
                    jsonObject.put("MinTime", por.minTime)
                    jsonObject.put("RightOpt", por.rightOpt)
                    jsonArray.put(jsonObject)
                }
            }
        }
        json.put("QuestionData", jsonArray)



        // testType decides whether the request goes to the normal or the retake submit endpoint.
        if (testType == "NormalTest")
            testZoneViewModel.submitTestData(json)
        else
            testZoneViewModel.submitTestDataRetake(json)
    }

    /**
     * Cancels any running timer and starts a new one from the stored time. For a connected section
     * remainingTime holds the pair's combined time, so both sections count down the same total.
     */
    private fun startTestTimer() {
        counter?.cancel()
        val seconds = if (testData!!.isSectionWise)
            Time.parseTimeToSeconds(sectionList[currentSectionPosition].remainingTime)
        else
            Time.parseTimeToSeconds(testData!!.remainingTime)
        counter = TestStartTimer(
            this,
            (seconds * 1000).toLong()
        )
            .start()
    }

    /**
     * Saves the live remaining time into the model before cancelling the timer. Every pause,
     * submit, section switch and lifecycle stop calls it, and repeated calls write the same
     * values.
     */
    private fun stopTestTimer() {
        if (testData != null) {
            if (testData!!.isSectionWise) {
                if (sectionList[currentSectionPosition].connectedCategoryId != 0) {
                    var indx =
                        catIds.indexOf(sectionList[currentSectionPosition].connectedCategoryId)

                    // Split the shared remaining time between the two connected sections
                    var C_C_User = sectionList[indx].remainingUserTime
                    // The partner's own time in milliseconds; what is left over from the shared
                    // total is the current section's own share.
                    var c_c_millisec =
                        (Time.parseTimeToSeconds(C_C_User) * 1000).toLong()
                    // Example: 700 s left and a partner share of 300 s give this section 400 s.
                    // With 200 s left the difference is negative, so this section gets 0 and the
                    // partner keeps the 200 s. Exactly zero leaves both user times unchanged.
                    var CL = (milliSecondsLeft - c_c_millisec)

                    if (CL > 0) {

                        sectionList.get(currentSectionPosition).remainingUserTime =
                            Time.parseTimeFromSeconds(CL, false)

                    } else if (CL < 0) {
                        sectionList.get(currentSectionPosition).remainingUserTime =
                            Time.parseTimeFromSeconds(0L, false)
                        CL = milliSecondsLeft
                        sectionList[indx].remainingUserTime =
                            Time.parseTimeFromSeconds(CL, false)
                    }

                    // Both sections of the pair keep the same shared total.
                    sectionList.get(currentSectionPosition).remainingTime =
                        Time.parseTimeFromSeconds(milliSecondsLeft, false)
                    sectionList[indx].remainingTime =
                        Time.parseTimeFromSeconds(milliSecondsLeft, false)

                } else {
                    sectionList[currentSectionPosition].remainingTime =
                        Time.parseTimeFromSeconds(milliSecondsLeft, false)
                }
            } else {

                testData?.remainingTime = Time.parseTimeFromSeconds(milliSecondsLeft, false)
            }

        }
        counter?.cancel()
    }

    /**
     * Built once; it is shown for the START status of a submit and dismissed by every other
     * handled outcome.
     */
    private fun setDialogLoading() {
        val dialog = DataBindingUtil.inflate<DialogLoadingBinding>(
            layoutInflater,
            R.layout.dialog_loading,
            binding.testStartLayout,
            false
        )
        loadingDialog = initializeDialog(requireContext(), dialog.root, false)

        dialog.loadingText.text = getString(R.string.preparing)
    }

    /**
     * A new dialog is inflated on each call. Before the last section of a section-wise test the
     * okay button is hidden and TimeUpTimer is started with the dialog and this fragment;
     * otherwise the okay button submits the whole test.
     */
    internal fun setDialogForTimeUp() {
        val dialog = DataBindingUtil.inflate<DialogTimeUpBinding>(
            layoutInflater,
            R.layout.dialog_time_up,
            binding.testStartLayout,
            false
        )
        val timeUpDialog = initializeDialog(requireContext(), dialog.root, false)
        dialog.apply {
            if (testData!!.isSectionWise && currentSectionPosition < sectionList.size - 1) {
                gone(okayButton)
                TimeUpTimer(timeUpDialog, this@TestStartFragment).start()
            } else
                show(okayButton)
            okayButton.setOnSingleClickListener {
                timeUpDialog.dismiss()
                if (currentQuestionsListSize > 0)
                    submitTestDataJson(
                        "Submit", currentSectionPosition
                    )
            }
        }
        timeUpDialog.show()
    }

    /**
     * Built once and reused by the pause and back buttons and by back presses. Confirming sends a
     * "Pause" request, and its success finishes the activity.
     */
    private fun setDialogPauseTest() {
        val dialog = DataBindingUtil.inflate<DialogPauseQuizBinding>(
            layoutInflater,
            R.layout.dialog_pause_quiz,
            binding.testStartLayout,
            false
        )
        pauseQuizDialog = initializeDialog(requireContext(), dialog.root, true)
        dialog.apply {
            contentText.text = getString(R.string.sure_pause_this_test)
            noButton.setOnSingleClickListener {
                pauseQuizDialog.dismiss()
            }
            yesButton.setOnSingleClickListener {
                pauseQuizDialog.dismiss()
                if (currentQuestionsListSize > 0)
                    submitTestDataJson(
                        "Pause", currentSectionPosition
                    )
            }
        }
    }

    /**
     * Rebuilt with the given message each time submit is tapped. Confirming chooses between a
     * section submit, a connected-pair submit and a full test submit.
     */
    private fun setDialogSubmitTest(text: String) {
        val dialog = DataBindingUtil.inflate<DialogSubmitQuizBinding>(
            layoutInflater,
            R.layout.dialog_submit_quiz,
            binding.testStartLayout,
            false
        )
        submitQuizDialog = initializeDialog(requireContext(), dialog.root, true)
        dialog.apply {
            noButton.setOnSingleClickListener {
                submitQuizDialog.dismiss()
            }
            contentText.text = text
            yesButton.setOnSingleClickListener {
                submitQuizDialog.dismiss()
                if (currentQuestionsListSize > 0) {
                    if (testData!!.isSectionWise) {
                        if (currentSectionPosition < sectionList.size - 1) {
                            // A connected section is submitted together with its partner
                            if (sectionList[currentSectionPosition].connectedCategoryId != 0) {
                                // Example: current section 2 with partner 3 queues [3, 2]; the
                                // section position returned to on failure is 2.
                                submitSections.add(currentSectionPosition)
                                var indx =
                                    catIds.indexOf(sectionList[currentSectionPosition].connectedCategoryId)
                                submitSections.add(indx)
                                // Sorting descending puts the higher index of the pair first, so
                                // after the pair the next section is the one after both.
                                submitSections.sortDescending()
                                submitStartSection = currentSectionPosition
                                submitTestDataJson(
                                    "submitSection",
                                    currentSectionPosition
                                )
                                submitTestDataJson(
                                    "submitSection",
                                    indx
                                )
                                // This is assigned after both requests are built. Both requests
                                // therefore still use the section the user was on. A request
                                // that failed at once has already emptied the queue.
                                if (submitSections.size > 0)
                                    currentSectionPosition = submitSections[0]

                            } else {

                                // An unconnected section is submitted alone; with the queue empty
                                // its success switches straight to the next section.
                                submitTestDataJson(
                                    "submitSection",
                                    currentSectionPosition
                                )
                            }
                        } else {
                            // The last section of a section-wise test ends the whole test.
                            submitTestDataJson(
                                "Submit", currentSectionPosition
                            )
                        }
                    } else
                        submitTestDataJson(
                            "Submit", currentSectionPosition
                        )

                }
            }
        }
        submitQuizDialog.show()
    }

    /**
     * Built once. The yes button decides the ordering by comparing the dialog's current text with
     * the easy-questions prompt: a match passes true, any other text passes false.
     */
    private fun setDialogShortQues() {
        val dialog = DataBindingUtil.inflate<DialogShortQuestionsBinding>(
            layoutInflater,
            R.layout.dialog_short_questions,
            binding.testStartLayout,
            false
        )
        shortQuesDialog =
            initializeDialog(requireContext(), dialog.root, true, true)
        dialog.apply {
            ContentText = contentText
            noButton.setOnSingleClickListener {
                shortQuesDialog.dismiss()
            }

            yesButton.setOnSingleClickListener {
                shortQuesDialog.dismiss()
                if (ContentText.text == getString(R.string.pick_easy_questions)) {
                    observeShort(true)


                } else {
                    observeShort(false)


                }
            }
        }
    }

    /**
     * The local binding shadows the fragment's binding, so this.binding is used for the parent
     * view. Cancelling the sheet finishes the activity unless the result button was used, which
     * navigates to the normal or retake result screen with the user, test and attempt IDs.
     */
    private fun showBottomSheetDialogTestSummary() {
        val binding = DataBindingUtil.inflate<SheetBottomTestSummaryBinding>(
            layoutInflater,
            R.layout.sheet_bottom_test_summary,
            this.binding.testStartLayout,
            false
        )
        val sheetDialog = BottomSheetDialog(
            requireContext(),
            R.style.ThemeOverlay_BottomSheetDialog
        )
        sheetDialog.setContentView(binding.root)
        sheetDialog.show()
        var isTestSubmit = true
        sheetDialog.setOnCancelListener {
            if (isTestSubmit)
                requireActivity().finish()
        }
        binding.goToResultButton.setOnSingleClickListener {
            isTestSubmit = false
            sheetDialog.dismiss()

            val args = bundleOf(
                "UserId" to userId,
                "TestId" to testId,
                "UtSrNo" to utSrNo
            )
            if (testType == "NormalTest")
                findNavController().navigate(
                    R.id.action_testStartFragment_to_testResultFragment, args
                )
            else
                findNavController().navigate(
                    R.id.action_testStartFragment_to_retakeResultFragment, args
                )
        }

        var section = ArrayList<TestSummary>()

        for (i in 0 until sectionList.size) {


            var r = sectionList[i].questionData
            var tS = TestSummary()

            for (v in r) {

                // Each question counts in exactly one bucket, checked in order: answered and
                // marked, answered, marked, seen, unseen. Example: a = "Y" with m = "Y" counts
                // only as a marked attempt.
                if (v.a == "Y" && v.m == "Y") {
                    tS.totalMarkedAttempt += 1

                } else if (v.a == "Y") {
                    tS.totalAttempted += 1

                } else if (v.m == "Y") {
                    tS.totalMarked += 1

                } else if (v.s == "Y") {
                    tS.totalUnattempted += 1
                } else {
                    tS.totalUnseen += 1
                }
            }
            tS.categoryName = sectionList[i].catgoryName

            section.add(tS)
        }

        // The total row sums every bucket and the sections' noOfQuestion, then goes first in the
        // list, already expanded. Example: sections of 20 and 30 give "Total (Q. 50)".
        var tS = TestSummary()
        var t = 0
        for (i in 0 until section.size) {
            t += sectionList.get(i).noOfQuestion
            tS.totalMarkedAttempt += section.get(i).totalMarkedAttempt
            tS.totalAttempted += section.get(i).totalAttempted
            tS.totalMarked += section.get(i).totalMarked
            tS.totalUnattempted += section.get(i).totalUnattempted
            tS.totalUnseen += section.get(i).totalUnseen
        }
        tS.categoryName = "Total (Q. ${t})"
        tS.isExpanded = true

        section.add(
            0,
            tS
        )

        binding.testSummaryRecyclerView.let {
            val adapter = TestSummaryRecyclerAdapter()
            it.adapter = adapter
            adapter.submitList(section)
        }
    }


    /**
     * Undoes fiterList: it copies each section's list and puts every question back at its
     * normalID. This needs the normalIDs to be distinct and within the list's size. Example: order
     * [1, 3, 2, 0] becomes [0, 1, 2, 3] again.
     */
    suspend fun rearangeList(normalSectionList: List<TestSection>): List<TestSection> {
        var filterSectionLists = ArrayList<TestSection>()
        normalSectionList.let {
            it.forEach { section ->

                var r = section.questionData
                    .toMutableList()

                // Put every question back at its original index
                section.questionData.forEach { que ->

                    r.set(que.normalID, que)
                }
                // Sections are changed in place; the returned list holds the same section objects.
                section.questionData = r
                filterSectionLists.add(section)
            }
        }
        return filterSectionLists
    }

    /**
     * Hides the pager and disables input, then runs applyFilterState in the view lifecycle scope,
     * so the work is cancelled if the view is destroyed.
     */
    private fun observeShort(isN: Boolean) {
        hide(binding.testViewPager)
        show(binding.progressIndicator)
        updateTouchEnabled(false)
        viewLifecycleOwner.lifecycleScope.launch {

            applyFilterState(isN)
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.nextButton -> {
                // Within a section Next moves one page. At the end of a section-wise section it
                // opens the next section only when that section is the current one's connected
                // partner, otherwise it returns to page 0; a test that is not section-wise moves
                // to the next section. On the last section's last question it does nothing.
                if (currentQuestionsListSize - 1 != currentQuestionPosition)
                    updateViewPagerCurrentItem(currentQuestionPosition + 1, true)
                else {
                    if (sectionList.size - 1 != currentSectionPosition) {
                        if (testData!!.isSectionWise) {


                            // Example: sections with categoryIds 5 and 6, each naming the other as
                            // connectedCategoryId; the end of section 5 leads into section 6.
                            var CC_ID = catIds[currentSectionPosition + 1]
                            var C_CC_ID = sectionList[currentSectionPosition].connectedCategoryId

                            if (CC_ID.equals(C_CC_ID) && C_CC_ID != 0)
                                switchPagerContent(true, currentSectionPosition + 1)
                            else
                                updateViewPagerCurrentItem(0, true)
                        } else {
                            switchPagerContent(true, currentSectionPosition + 1)
                        }

                    }
                }
            }

            binding.markedButton -> {
                // Any value other than "N" counts as marked, so the toggle always writes "Y" or
                // "N".
                val newMemoState =
                    if (sectionList[currentSectionPosition].questionData[currentQuestionPosition].m == "N")
                        "Y"
                    else "N"
                binding.markedButton.isSelected = newMemoState == "Y"
                binding.markNextBtn.text = if (newMemoState == "Y") "UnMark" else "Mark & Next"
                sectionList[currentSectionPosition].questionData[currentQuestionPosition].m =
                    newMemoState
            }

            binding.markNextBtn -> {
                if (sectionList[currentSectionPosition].questionData[currentQuestionPosition].m == "N") {
                    sectionList[currentSectionPosition].questionData[currentQuestionPosition].m =
                        "Y"
                    // Unlike Next, in a section-wise test the end of a section always returns to
                    // page 0 here, without checking for a connected partner.
                    if (currentQuestionsListSize - 1 == currentQuestionPosition) {
                        if (sectionList.size - 1 != currentSectionPosition) {
                            if (testData!!.isSectionWise) {
                                updateViewPagerCurrentItem(0, true)
                            } else {
                                switchPagerContent(true, currentSectionPosition + 1)
                            }
                        }
                    } else
                        updateViewPagerCurrentItem(currentQuestionPosition + 1, true)

                } else {
                    sectionList[currentSectionPosition].questionData[currentQuestionPosition].m =
                        "N"
                }
                binding.markedButton.isSelected =
                    sectionList[currentSectionPosition].questionData[currentQuestionPosition].m == "Y"
                binding.markNextBtn.text =
                    if (sectionList[currentSectionPosition].questionData[currentQuestionPosition].m == "Y") "UnMark" else "Mark & Next"
            }

            binding.clearSelction -> {

                // Clears the mark, the chosen option and the answered flag; s and u are left
                // alone, so the question still counts as seen. The adapter rebinds the page to
                // drop the selection.
                sectionList[currentSectionPosition].questionData[currentQuestionPosition].m =
                    "N"
                sectionList[currentSectionPosition].questionData[currentQuestionPosition].selOpt =
                    ""
                sectionList[currentSectionPosition].questionData[currentQuestionPosition].a =
                    "N"

                testQuestionRecyclerAdapter.notifyItemChanged(currentQuestionPosition)
                binding.markedButton.isSelected = false
                binding.markNextBtn.text = "Mark & Next"
            }

            binding.sectionSwitchFab -> {

                // The section list is refreshed with the current positions before the drawer opens
                // 200 ms later.
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                } else {

                    testSectionRecyclerAdapter.refreshSection(
                        currentSectionPosition,
                        currentQuestionPosition
                    )
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.drawerLayout.openDrawer(GravityCompat.END)
                    }, 200)
                }
            }

            binding.submitText -> {

                // Submitting is only offered while the test is running. The wording depends on
                // whether this submit ends one section or the whole test.
                if (isTestRunning) {
                    val message = if (testData!!.isSectionWise)
                        if (currentSectionPosition == sectionList.size - 1) {
                            getString(R.string.sure_submit_this_test)
                        } else {
                            getString(R.string.sure_submit_this_section)
                        }
                    else
                        getString(R.string.sure_submit_this_test)

                    setDialogSubmitTest(message)
                }
            }

            binding.languageSwitchButton -> {

                switchPagerContent(false)
            }

            binding.filterSectionButton -> {

                ContentText.text = getString(R.string.pick_easy_questions)
                shortQuesDialog.show()

            }
            binding.normalSectionButton -> {
                Log.e("adasdasd", "asdasd")
                ContentText.text =
                    getString(R.string.questions_in_regular_manner)
                shortQuesDialog.show()

            }


            // Both buttons only offer the pause dialog while the test is running.
            binding.pauseButton, binding.backButton -> if (isTestRunning) pauseQuizDialog.show()
        }

    }

    /**
     * Restarts only after a timer has run; startTestTimer reads the time that stopTestTimer saved
     * in onPause.
     */
    override fun onResume() {
        super.onResume()
        if (milliSecondsLeft > 0)
            startTestTimer()
    }

    /**
     * onPause, onStop and onDestroy each save the remaining time and cancel the timer.
     */
    override fun onPause() {
        stopTestTimer()
        super.onPause()
    }

    override fun onStop() {
        stopTestTimer()
        super.onStop()
    }

    override fun onDestroy() {
        stopTestTimer()
        super.onDestroy()
    }
}
