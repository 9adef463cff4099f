/*
 * Runs one timed quiz attempt: it loads the questions for the chapter passed in its arguments,
 * lets the user start it from a details dialog, pages through the questions, and saves the answers
 * as either a pause or a final submit. Data moves from the activity-scoped QuizViewModel's
 * question LiveData into quizQuestionList, which feeds both the pager adapter and the drawer's
 * icon adapter. Each timer tick lowers quizPlayTimeInSec and adds time to the current question.
 * Stopping and restarting the timer goes through TotalTime, and every save response either opens
 * the result screen or leaves the quiz.
 */
package smk.smartkeeda.ui.quiz.view.start

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONArray
import org.json.JSONObject
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations.crossFade
import smk.smartkeeda.compose.util.Animations.fadeScaleIn
import smk.smartkeeda.compose.util.Animations.fadeSlideIn
import smk.smartkeeda.compose.util.Animations.hideWithFade
import smk.smartkeeda.compose.util.Animations.showWithFade
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Time
import smk.smartkeeda.compose.util.Time.parseTimeFromSeconds
import smk.smartkeeda.compose.util.Time.parseTimeToSeconds
import smk.smartkeeda.compose.util.Time.setCountDownTimer
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.hide
import smk.smartkeeda.compose.util.Utils.initializeDialog
import smk.smartkeeda.compose.util.Utils.navigateBack
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.databinding.DialogChangeLanguageBinding
import smk.smartkeeda.databinding.DialogLoadingBinding
import smk.smartkeeda.databinding.DialogPauseQuizBinding
import smk.smartkeeda.databinding.DialogStartQuizBinding
import smk.smartkeeda.databinding.DialogSubmitQuizBinding
import smk.smartkeeda.databinding.DialogTimeUpBinding
import smk.smartkeeda.databinding.FragmentQuizStartBinding
import smk.smartkeeda.ui.quiz.model.quizzes.Quiz
import smk.smartkeeda.ui.quiz.model.start.QuizQuestion
import smk.smartkeeda.ui.quiz.model.start.QuizQuestionResponseModel
import smk.smartkeeda.ui.quiz.model.start.SaveAnswerResponseModel
import smk.smartkeeda.ui.quiz.view.main.QuizzesActivity
import smk.smartkeeda.ui.quiz.viewmodel.QuizViewModel

/**
 * Acts as the single click listener for every bottom, header and retry button, and onClick tells
 * them apart by comparing the clicked view with each binding view.
 */
class QuizStartFragment : Fragment(), View.OnClickListener {

    private var mContext: Context? = null
    lateinit var binding: FragmentQuizStartBinding
    private lateinit var quizViewPager: ViewPager2
    /**
     * Remembers whether Previous (index 0) and Next (index 1) should be enabled on the current
     * page, so that updateTouchEnabled(true) can restore them after a dialog or reload has
     * disabled them.
     */
    private val bottomLayoutState = arrayListOf(false, false)

    private var chapter: Quiz? = null
    private var type: String = ""
    lateinit var view: DialogChangeLanguageBinding

    private lateinit var quizQuestionList: MutableList<QuizQuestion>
    private lateinit var quizViewModel: QuizViewModel
    private lateinit var quizQuestionRecyclerAdapter: QuizQuestionRecyclerAdapter
    private lateinit var quizQuestionIconAdapter: QuizQuestionIconAdapter
    private var quizData: QuizQuestionResponseModel? = null
    /**
     * Remaining quiz time in seconds, rewritten on every timer tick; it stays 0 until the first
     * startQuizTimer call, and onResume uses that to tell whether a timer has ever run.
     */
    private var quizPlayTimeInSec = 0
    private var quizTimer: CountDownTimer? = null
    /**
     * Kept as fields only so onDestroy can remove the pending timer-start runnable posted by
     * observePageFinished.
     */
    private var mHandler: Handler? = null
    private var mRunnable: Runnable? = null
    /**
     * Stays -1 until initializeResources reads the stored user id.
     */
    private var userId = -1
    var currentQuestionPosition = 0
    /**
     * Replaced by the real list size in submitQuestionsList; until then the page callback and the
     * page-finished observer compare against this initial value.
     */
    private var currentQuestionsListSize = 99
    /**
     * Set by an icon click in the drawer and consumed in onDrawerClosed, so the pager only jumps
     * after the drawer has finished closing.
     */
    var isQuestionPositionUpdated = false
    /**
     * Lets the page-finished observer reveal the pager and start the timer once per load;
     * switchPagerContent sets it back to true for a reload.
     */
    private var isObservePageChanges = true
    private var isLangHindiSelected = false
    /**
     * Only ever set to true, by the start button; until then back leaves the activity and the
     * pause and language buttons do nothing.
     */
    private var isQuizRunning = false
    var isDrawerOpen = false
    /**
     * Text form of the time left, parsed by startQuizTimer; it starts as the chapter's total time
     * and stopQuizTimer overwrites it with the remaining time.
     */
    private var TotalTime: String = ""

    /**
     * Passed to the icon adapter as a function reference, so the adapter always reads the live
     * position instead of a copy.
     */
    fun getQuestionPosition(): Int {
        return currentQuestionPosition
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back is routed through a callback tied to this fragment's lifecycle: an open drawer is
        // closed first, a running quiz is paused with its timer stopped, and otherwise the whole
        // activity finishes.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isDrawerOpen) {
                        binding.drawerLayout.closeDrawers()
                    } else {
                        if (isQuizRunning) {
                            stopQuizTimer()
                            pauseQuizDialog.show()
                        } else {
                            requireActivity().finish()
                        }
                    }
                }
            }
        )

        val bundle = requireArguments()
        // The arguments must hold a serialized Quiz under "Chapter" and a "type" string; the casts
        // throw if either is missing.
        chapter = bundle.getSerializable("Chapter") as Quiz
        type = bundle.getString("type") as String
        TotalTime = chapter!!.totalTime
        mContext = requireContext()
        // Scoped to the activity, so the LiveData values it holds outlive this fragment's view and
        // are re-delivered to new observers.
        quizViewModel = ViewModelProvider(requireActivity())[QuizViewModel::class.java]
        quizQuestionList = mutableListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_quiz_start, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeResources()
        // Starts the question request at once but only subscribes to the results 200 ms later; the
        // delayed block returns if the view has been destroyed meanwhile, because reading
        // viewLifecycleOwner with no view throws.
        quizViewModel.getQuizQuestionsLists(
            chapter!!.testId,
            userId.toString()
        )

        Handler(Looper.getMainLooper()).postDelayed({
            if (viewLifecycleOwnerLiveData.value == null) return@postDelayed
            observeQuizQuestionsListResponse()
            observeSaveQuizAnswerResponseModel()
        }, 200)
    }

    private fun initializeResources() {
        // Integer.parseInt throws a NumberFormatException if the stored id is empty or not a
        // number, and the !! throws if the lookup returns null.
        userId = Integer.parseInt(
            SharedPref.getString(
                requireContext(), "UserId", ""
            )!!
        )

        isLangHindiSelected = SharedPref.getBoolean(
            requireContext(), "isHindiSelected"
        )

        // Locked closed so the user cannot swipe the drawer open; it opens only through the
        // openDrawer call made by the section button.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.titleText.text = chapter!!.testName
        binding.categoryNameText.text = chapter!!.testName

        binding.languageSwitchButton.isSelected = isLangHindiSelected

        binding.previousButton.setOnSingleClickListener(this)
        binding.nextButton.setOnSingleClickListener(this)
        binding.languageSwitchButton.setOnSingleClickListener(this)
        binding.pauseButton.setOnSingleClickListener(this)
        binding.backButton.setOnSingleClickListener(this)
        binding.sectionSwitchFab.setOnSingleClickListener(this)
        binding.noInternetLayout.retryButton.setOnSingleClickListener(this)
        // All controls start disabled and stay so until the pages have loaded and the timer has
        // started.
        updateTouchEnabled(false)

        setDrawerToggle()
        setAdapters()
        observePageFinished()
        // Every dialog is built here, before the delayed observers attach, because the response
        // handlers show and dismiss them directly.
        setDialogQuizDetail()
        setDialogLoading()
        setDialogPauseQuiz()
        setDialogSubmitQuiz()
        setDialogForTimeUp()
    }

    /**
     * Sets up the question pager and the drawer's icon grid; both adapters later receive the same
     * quizQuestionList.
     */
    private fun setAdapters() {
        quizViewPager = binding.quizViewPager
        quizViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        quizViewPager.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        quizViewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // Updates the bottom buttons, question counter and language button for the new
                // page, and only does so while the list has more than one question. For example,
                // with 10 questions, page 0 disables Previous, page 9 turns Next into Submit, and
                // pages 1 to 8 enable both with the Next label.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentQuestionPosition = position
                    if (currentQuestionsListSize > 1) {
                        if (position == 0) {
                            binding.previousButton.isEnabled = false
                            binding.nextButton.isEnabled = true
                            binding.nextButton.text = getString(R.string.next)
                        } else if (position == currentQuestionsListSize - 1) {
                            binding.previousButton.isEnabled = true
                            binding.nextButton.isEnabled = true
                            binding.nextButton.text = getString(R.string.submit_caps)
                        } else {
                            binding.previousButton.isEnabled = true
                            binding.nextButton.isEnabled = true
                            binding.nextButton.text = getString(R.string.next)
                        }

                        bottomLayoutState[0] = binding.previousButton.isEnabled
                        bottomLayoutState[1] = binding.nextButton.isEnabled

                        // Reads quizQuestionList by position, so the list must already hold the
                        // submitted questions when pages start changing.
                        val question = quizQuestionList[position]
                        //Set Que Num
                        binding.questionNumberText.text = getString(
                            R.string.ques_no_text,
                            currentQuestionPosition + 1,
                            quizQuestionList.size
                        )

                        if (quizQuestionList[currentQuestionPosition].isAvailHindi) {
                            binding.languageSwitchButton.show()
                        } else {
                            binding.languageSwitchButton.hide()
                        }

                        // An unseen question becomes seen once it is shown
                        if (question.u == "Y") {
                            quizQuestionList[position].s = "Y"
                            quizQuestionList[position].u = "N"
                        }
                    }
                }
            }
        )
        quizQuestionRecyclerAdapter = QuizQuestionRecyclerAdapter(requireContext(), viewLifecycleOwner)
        quizViewPager.adapter = quizQuestionRecyclerAdapter

        // Item animations are turned off so the full-range refresh done before opening the drawer
        // does not animate every icon.
        binding.questionsGroup.itemAnimator = null
        quizQuestionIconAdapter = QuizQuestionIconAdapter(
            requireContext(),
            object : OnQuesIconClickListener {
                // Only records the chosen position and closes the drawer; the page jump itself
                // happens in onDrawerClosed. Choosing the current question does nothing.
                override fun onSwitchQuestion(questionPosition: Int) {
                    if (questionPosition != currentQuestionPosition) {
                        isQuestionPositionUpdated = true
                        currentQuestionPosition = questionPosition
                        binding.drawerLayout.closeDrawer(GravityCompat.END)
                    }
                }
            },
            ::getQuestionPosition
        )

        binding.questionsGroup.adapter = quizQuestionIconAdapter
    }

    /**
     * Tracks whether the drawer is open, which the back handler and onBackPress rely on, and
     * performs any pending jump to a question picked from the drawer.
     */
    private fun setDrawerToggle() {
        val toggle: ActionBarDrawerToggle =
            object : ActionBarDrawerToggle(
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
                    // Jump to the question picked from the drawer
                    if (isQuestionPositionUpdated) {
                        isQuestionPositionUpdated = false
                        updateViewPagerCurrentItem(currentQuestionPosition, false)
                    }
                }
            }

        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
    }

    /**
     * Disabling leaves bottomLayoutState untouched, so enabling restores Previous and Next exactly
     * as the last page change left them. The language button is enabled only when question data
     * has loaded and the current question has a Hindi version.
     */
    private fun updateTouchEnabled(enable: Boolean) {
        if (!enable) {
            binding.previousButton.isEnabled = false
            binding.nextButton.isEnabled = false
        } else {
            binding.previousButton.isEnabled = bottomLayoutState[0]
            binding.nextButton.isEnabled = bottomLayoutState[1]
        }

        binding.pauseButton.isEnabled = enable
        binding.sectionSwitchFab.isEnabled = enable
        binding.languageSwitchButton.isEnabled =
            (quizData != null && quizQuestionList[currentQuestionPosition].isAvailHindi) && enable
    }

    /**
     * Posts the page change to the main looper after a delay, 100 ms by default, instead of
     * setting it at once; smoothScroll animates the move for Next and Previous and is off for
     * jumps.
     */
    fun updateViewPagerCurrentItem(
        position: Int,
        smoothScroll: Boolean,
        delay: Int = 100
    ) {
        Handler(Looper.getMainLooper())
            .postDelayed({
                quizViewPager.setCurrentItem(position, smoothScroll)
            }, delay.toLong())
    }

    /**
     * Maps the question request's status onto the screen: START shows the progress indicator,
     * SUCCESS keeps the data and opens the start dialog, and ERROR or NETWORK_ERROR show the retry
     * layout, with a snackbar for ERROR only.
     */
    private fun observeQuizQuestionsListResponse() {
        quizViewModel.getQuizQuestionsListsResponseModel.observe(
            viewLifecycleOwner
        ) { quizData: QuizQuestionResponseModel ->
            val statusCode: StatusCode? = quizData?.statusCodeOld

            when (statusCode) {
                StatusCode.START -> {
                    val noInternetLayout = binding.noInternetLayout.layout
                    // After a failed load the retry layout is visible, so a retry cross-fades from
                    // it to the progress indicator instead of showing both at once.
                    if (noInternetLayout.visibility == View.VISIBLE) {
                        binding.progressIndicator.crossFade(
                            noInternetLayout
                        )
                    } else {
                        binding.progressIndicator.show()
                    }
                }

                StatusCode.SUCCESS -> {
                    // Clearing the status makes a re-delivered value fall into the else branch, so
                    // the start dialog does not open again when a new view observes the stored
                    // value.
                    quizData.statusCodeOld = null
                    binding.progressIndicator.hideWithFade(100, 200)

                    this.quizData = quizData
                    startQuizDialog.show()
                }

                StatusCode.ERROR -> {
                    binding.progressIndicator.hideWithFade()
                    val noInternetLayout = binding.noInternetLayout.layout
                    noInternetLayout.showWithFade(startDelay = 200)

                    Utils.snackBarError(
                        requireContext(), binding.quizStartLayout,
                        quizData.message, binding.bottomLayout
                    )
                }

                StatusCode.NETWORK_ERROR -> {
                    binding.progressIndicator.hideWithFade()
                    val noInternetLayout = binding.noInternetLayout.layout
                    noInternetLayout.showWithFade(startDelay = 200)
                }

                else -> {}
            }
        }
    }

    /**
     * Handles the answer-save request: START shows the saving dialog, and SUCCESS either opens the
     * result screen after a "Submit" or leaves the quiz after any other status. On failure the
     * dialogs close, the controls are re-enabled and the server message is shown.
     */
    private fun observeSaveQuizAnswerResponseModel() {
        quizViewModel.saveQuizAnswerResponseModel.observe(
            viewLifecycleOwner
        ) { model: SaveAnswerResponseModel ->
            val statusCode: StatusCode? = model?.statusCodeOld

            when (statusCode) {
                StatusCode.START -> {
                    loadingDialog.show()
                }

                StatusCode.SUCCESS -> {
                    // Cleared for the same reason as in the question observer, so a re-delivered
                    // success does not navigate a second time.
                    model.statusCodeOld = null
                    if (model.testStatus == "Submit") {
                        try {
                            cancelDialogs()
                            val bundle = Bundle()
                            bundle.putSerializable(
                                "Chapter", chapter
                            )
                            bundle.putString("type", type)
                            // Navigation can throw if this fragment is no longer the current
                            // destination; such errors are recorded to Crashlytics instead of
                            // crashing.
                            findNavController().navigate(
                                R.id.action_quizStartFragment_to_quizResultFragment, bundle
                            )
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    } else {
                        onBackPress()
                    }
                }

                StatusCode.ERROR -> {
                    cancelDialogs()
                    updateTouchEnabled(true)
                    Utils.snackBarError(
                        requireContext(), binding.quizStartLayout,
                        model.message, binding.bottomLayout
                    )
                }

                StatusCode.NETWORK_ERROR -> {
                    cancelDialogs()
                    updateTouchEnabled(true)
                    Utils.snackBarError(
                        requireContext(), binding.quizStartLayout,
                        model.message, binding.bottomLayout
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Called by the start button once the user has confirmed; Hindi content is turned on in the
     * pager adapter only when the user chose Hindi and the chapter has a Hindi version.
     */
    private fun setData() {
        if (isLangHindiSelected) {
            if (chapter!!.isAvailHindi) {
                quizQuestionRecyclerAdapter.isLanguageHindiChecked.value = isLangHindiSelected
            }
        }

        quizQuestionIconAdapter.submitList(quizQuestionList)
        setDialogLanguageChange()
        submitQuestionsList()
    }

    /**
     * Fills the shared list from the loaded response and resumes at the server's last attempted
     * position. The pager keeps every page offscreen, or uses -1 (ViewPager2's default limit) for
     * an empty list, so all pages are built and can report that they have finished.
     */
    private fun submitQuestionsList() {
        quizQuestionList.addAll(quizData!!.data!!)
        currentQuestionsListSize = quizQuestionList.size
        quizViewPager.offscreenPageLimit =
            if (currentQuestionsListSize == 0) -1 else currentQuestionsListSize

        quizQuestionRecyclerAdapter.submitList(quizQuestionList)

        this.currentQuestionPosition = quizData!!.lastAttemptedPosition
        updateViewPagerCurrentItem(currentQuestionPosition, false)
    }

    /**
     * Waits until the adapter's finished-page count reaches the number of questions, then reveals
     * the pager and, 1.5 s later, starts the timer and enables the controls. The entry animations
     * run only on the first load, while the reveal and timer start repeat after each language
     * reload.
     */
    private fun observePageFinished() {
        var isScaled = false
        quizQuestionRecyclerAdapter.isPageFinished.observe(
            viewLifecycleOwner
        ) { it: Int ->
            if (it >= currentQuestionsListSize) {
                if (isObservePageChanges) {
                    isObservePageChanges = false
                    if (!isScaled) {
                        isScaled = true
                        binding.quizDetailLayout.fadeScaleIn(400, scaleX = .9f, scaleY = .6f)
                        binding.sectionSwitchFab.fadeSlideIn(400, 600, -200f, -200f)
                        binding.bottomLayout.fadeSlideIn(400, translationY = -200f)
                    }

                    binding.quizViewPager.crossFade(binding.progressIndicator, startDelay = 1000)

                    mRunnable = Runnable {
                        startQuizTimer()
                        updateTouchEnabled(true)
                    }
                    mHandler = Handler(Looper.getMainLooper())
                    mHandler?.postDelayed(mRunnable!!, 1500)
                }
            }
        }
    }

    /**
     * Reloads the pages in the other language: it stops the timer, locks the controls, hides the
     * pager behind the progress indicator, resets the finished-page count and re-arms the
     * page-finished observer. The language flag is pushed 200 ms later so the adapter rebuilds its
     * pages, and the timer then restarts from where it stopped.
     */
    private fun switchPagerContent() {
        stopQuizTimer()
        updateTouchEnabled(false)
        binding.quizViewPager.hide()
        binding.progressIndicator.show()
        quizQuestionRecyclerAdapter.setPageFinishedValue(0)
        isObservePageChanges = true

        Handler(Looper.getMainLooper()).postDelayed({
            quizQuestionRecyclerAdapter.isLanguageHindiChecked.value = isLangHindiSelected
        }, 200)
    }

    /**
     * Builds the save payload from the whole list. For example, a paused attempt on question 4 of
     * 2 questions sends TestStatus "Pause", LastAttemptedPosition 3 and a QuestionData array of 2
     * objects, each with its id, selected option, time spent and S, U and A flags. QuestionData is
     * left out when the list is empty.
     */
    private fun submitQuizDataJson(testStatus: String) {
        val submitDataObj = JSONObject()
        val quizDataArray = JSONArray()

        submitDataObj.put("UserId", userId)
        submitDataObj.put("TestId", chapter!!.testId)
        submitDataObj.put("TestStatus", testStatus)
        submitDataObj.put("LastAttemptedPosition", currentQuestionPosition)
        if (quizQuestionList.size > 0) {
            for (question in quizQuestionList) {
                val jsonOb5 = JSONObject()
                jsonOb5.put("QuestionId", question.questionId)
                jsonOb5.put("SelOption", question.selOption)
                jsonOb5.put("TimeSpent", question.timeSpentInSeconds)
                jsonOb5.put("S", question.s)
                jsonOb5.put("U", question.u)
                jsonOb5.put("A", question.a)
                quizDataArray.put(jsonOb5)
            }
            submitDataObj.put("QuestionData", quizDataArray)
        }

        quizViewModel.saveQuizAnswer(submitDataObj, type, testStatus)
    }

    /**
     * Restarts the countdown from TotalTime, so after a stop with 452 s left it counts down from
     * 452 s rather than the chapter's full time. Each tick stores the remaining whole seconds and
     * adds one second to the question on screen, and the finish callback opens the time-up dialog.
     */
    private fun startQuizTimer() {
        quizPlayTimeInSec = parseTimeToSeconds(TotalTime)
        quizTimer = setCountDownTimer(
            quizPlayTimeInSec,
            { millisUntilFinished ->
                quizPlayTimeInSec = (millisUntilFinished / 1000).toInt()
                binding.quesTimerText.text =
                    parseTimeFromSeconds(millisUntilFinished, false)
                quizQuestionList[currentQuestionPosition].apply {
                    timeSpentInSeconds += 1
                }
            },
            {
                timeUpQuizDialog.show()
            }
        )
        quizTimer!!.start()
    }

    private fun stopQuizTimer() {
        // Saves the remaining time into TotalTime before cancelling, so every stop/start pair
        // continues the same countdown. Before any timer has been created it changes nothing.
        if (quizTimer != null) {
            TotalTime = parseTimeFromSeconds(
                (quizPlayTimeInSec * 1000).toLong(), false
            )
        }
        quizTimer?.cancel()
    }

    /**
     * Non-cancelable dialog shown while a save request is in progress.
     */
    private lateinit var loadingDialog: AlertDialog
    private fun setDialogLoading() {
        val binding: DialogLoadingBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_loading,
            this.binding.quizStartLayout,
            false
        )
        loadingDialog = initializeDialog(
            requireContext(),
            binding.root,
            false
        )
        binding.loadingText.text = getString(R.string.saving)
    }

    private lateinit var timeUpQuizDialog: AlertDialog
    private fun setDialogForTimeUp() {
        val binding: DialogTimeUpBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_time_up,
            this.binding.quizStartLayout,
            false
        )
        timeUpQuizDialog = initializeDialog(
            requireContext(),
            binding.root,
            false
        )
        // When time runs out, the only way forward is a final submit; nothing is sent when there
        // are no questions.
        binding.okayButton.setOnSingleClickListener {
            timeUpQuizDialog.dismiss()
            if (quizQuestionList.size > 0) {
                submitQuizDataJson("Submit")
            }
        }
    }

    /**
     * Built in setData, after the start dialog, so it may still be uninitialized when
     * cancelDialogs runs; that is why it is guarded there.
     */
    private lateinit var languageChangeQuizDialog: AlertDialog
    private fun setDialogLanguageChange() {
        view = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_change_language,
            binding.quizStartLayout,
            false
        )

        languageChangeQuizDialog = initializeDialog(
            requireContext(),
            view.root,
            true,
            true
        )

        view.languageSwitcher.isChecked = isLangHindiSelected
        view.changeLanguage.setOnSingleClickListener {
            languageChangeQuizDialog.dismiss()
        }
    }

    /**
     * Shows the chapter's details and language choice before the quiz; cancelling it, directly or
     * through its back button, leaves via onBackPress.
     */
    private lateinit var startQuizDialog: AlertDialog
    private fun setDialogQuizDetail() {
        val binding: DialogStartQuizBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_start_quiz,
            this.binding.quizStartLayout,
            false
        )
        startQuizDialog = initializeDialog(
            requireContext(),
            binding.root,
            true
        )

        startQuizDialog.setOnCancelListener {
            onBackPress()
        }

        binding.languageSwitcher.isChecked = isLangHindiSelected
        // Confirming saves the language choice to SharedPref, marks the quiz as running and loads
        // the pages; the timer does not start here but after the pages finish.
        binding.startQuizButton.setOnSingleClickListener {
            this@QuizStartFragment.binding.progressIndicator.showWithFade()
            startQuizDialog!!.dismiss()
            isLangHindiSelected = binding.languageSwitcher.isChecked
            this@QuizStartFragment.binding.languageSwitchButton.isSelected = isLangHindiSelected
            SharedPref.setBoolean(
                requireContext(),
                "isHindiSelected",
                isLangHindiSelected
            )
            isQuizRunning = true
            setData()
        }
        binding.backQuiz.setOnSingleClickListener {
            startQuizDialog.cancel()
        }

        // The language choice is offered only when the chapter has a Hindi version.
        if (chapter!!.isAvailHindi) {
            binding.languageHindi.show()
            binding.languageSwitcher.show()
        } else {
            binding.languageHindi.gone()
            binding.languageSwitcher.gone()
        }

        binding.chapterTitle.text = chapter!!.testName
        binding.questionCountText.text = chapter!!.totalQuestion.toString()
        binding.timeText.text = getString(
            R.string.chapter_total_time,
            Time.parseTimeToMinutes(chapter!!.totalTime)
        )
        binding.totalMarksText.text = chapter!!.totalMarks.toString()
        binding.correctAnswerText.text = chapter!!.correctAnswer.toString()
        binding.inCorrectAnswerText.text = chapter!!.wrongAnswer.toString()
    }

    /**
     * Opened with the timer already stopped by the caller; "No" or cancelling resumes the
     * countdown, and "Yes" saves the attempt with status "Pause".
     */
    private lateinit var pauseQuizDialog: AlertDialog
    private fun setDialogPauseQuiz() {
        val binding: DialogPauseQuizBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_pause_quiz,
            this.binding.quizStartLayout,
            false
        )
        binding.contentText.text =
            getString(R.string.sure_pause_this_quiz)

        pauseQuizDialog = initializeDialog(
            requireContext(),
            binding.root,
            true
        )

        pauseQuizDialog.setOnCancelListener {
            startQuizTimer()
        }

        binding.noButton.setOnSingleClickListener {
            startQuizTimer()
            pauseQuizDialog.dismiss()
        }
        binding.yesButton.setOnSingleClickListener {
            pauseQuizDialog.dismiss()
            if (quizQuestionList.size > 0) {
                submitQuizDataJson("Pause")
            }
        }
    }

    /**
     * Opened from Next on the last question, with the timer stopped and the controls disabled;
     * declining undoes both, and confirming sends a "Submit".
     */
    private lateinit var submitQuizDialog: AlertDialog
    private fun setDialogSubmitQuiz() {
        val binding: DialogSubmitQuizBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_submit_quiz,
            this.binding.quizStartLayout,
            false
        )
        binding.contentText.text =
            getString(R.string.sure_submit_this_quiz)

        submitQuizDialog = initializeDialog(
            requireContext(),
            binding.root,
            true
        )

        submitQuizDialog.setOnCancelListener {
            startQuizTimer()
            updateTouchEnabled(true)
        }

        binding.noButton.setOnSingleClickListener {
            startQuizTimer()
            submitQuizDialog.dismiss()
            updateTouchEnabled(true)
        }
        binding.yesButton.setOnSingleClickListener {
            submitQuizDialog.dismiss()
            if (quizQuestionList.size > 0) {
                submitQuizDataJson("Submit")
            }
        }
    }

    /**
     * Each dialog is dismissed only if built, because dialogs are created at different times and
     * reading an uninitialized lateinit property throws.
     */
    private fun cancelDialogs() {
        if (::loadingDialog.isInitialized) {
            loadingDialog.dismiss()
        }
        if (::startQuizDialog.isInitialized) {
            startQuizDialog.dismiss()
        }
        if (::pauseQuizDialog.isInitialized) {
            pauseQuizDialog.dismiss()
        }
        if (::submitQuizDialog.isInitialized) {
            submitQuizDialog.dismiss()
        }
        if (::languageChangeQuizDialog.isInitialized) {
            languageChangeQuizDialog.dismiss()
        }
        if (::timeUpQuizDialog.isInitialized) {
            timeUpQuizDialog.dismiss()
        }
    }

    /**
     * Leaves the quiz: it closes every dialog, or only closes the drawer if it is open, then
     * finishes the activity when QuizzesActivity's destination is "Start" or "Result" and
     * otherwise navigates back. The cast to QuizzesActivity throws under any other host, and that
     * exception is recorded to Crashlytics.
     */
    private fun onBackPress() {
        cancelDialogs()
        try {
            if (isDrawerOpen) {
                binding.drawerLayout.closeDrawers()
                return
            }

            if (((requireActivity() as QuizzesActivity).destination
                    == "Start") || ((requireActivity() as QuizzesActivity).destination
                    == "Result")
            ) {
                requireActivity().finish()
            } else {
                navigateBack(binding.quizStartLayout)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onClick(v: View) {
        if (v === binding.nextButton) {
            // Moves one page forward from any earlier page; on the last page it asks for
            // confirmation to submit instead.
            if (quizViewPager!!.currentItem < currentQuestionsListSize - 1) {
                updateViewPagerCurrentItem(currentQuestionPosition + 1, true)
            } else if (quizViewPager!!.currentItem == currentQuestionsListSize - 1) {
                updateTouchEnabled(false)
                stopQuizTimer()
                submitQuizDialog.show()
            }
        } else if (v === binding.previousButton) {
            if (binding.quizViewPager.currentItem > 0) {
                updateViewPagerCurrentItem(currentQuestionPosition - 1, true)
            }
        } else if (v === binding.sectionSwitchFab) {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                binding.drawerLayout.closeDrawer(GravityCompat.END)
            } else {
                // Before opening the drawer it refreshes every icon and counts each question once,
                // with attempted taking priority over seen and seen over unseen. For example, A
                // "N", S "Y", U "N" counts as unattempted, and a question with none of the flags
                // set to "Y" is counted nowhere.
                quizQuestionIconAdapter.notifyItemRangeChanged(
                    0,
                    quizQuestionList.size
                )
                var attemptedCount = 0
                var unattemptedCount = 0
                var unseenCount = 0
                for (question in quizQuestionList) {
                    if (question.a == "Y") {
                        attemptedCount++
                    } else {
                        if (question.s == "Y") {
                            unattemptedCount++
                        } else {
                            if (question.u == "Y") {
                                unseenCount++
                            }
                        }
                    }
                }

                binding.attemptedText.text = attemptedCount.toString()
                binding.unattemptedText.text = unattemptedCount.toString()
                binding.unseenText.text = unseenCount.toString()

                Handler(Looper.getMainLooper()).postDelayed({
                    binding.drawerLayout.openDrawer(GravityCompat.END)
                }, 200)
            }
        } else if (v === binding.languageSwitchButton) {
            // Switching language is ignored until the quiz has started; otherwise it flips and
            // stores the choice, then reloads the pages.
            if (isQuizRunning) {
                if (isLangHindiSelected) {
                    this.isLangHindiSelected = false
                    binding.languageSwitchButton.isSelected = isLangHindiSelected
                    SharedPref.setBoolean(
                        requireContext(),
                        "isHindiSelected",
                        isLangHindiSelected
                    )
                    switchPagerContent()
                } else {
                    this.isLangHindiSelected = true
                    binding.languageSwitchButton.isSelected = isLangHindiSelected
                    SharedPref.setBoolean(
                        requireContext(),
                        "isHindiSelected",
                        isLangHindiSelected
                    )
                    switchPagerContent()
                }
            }
        } else if (v === binding.pauseButton) {
            // Pause and the header back button behave the same way: stop the timer, then ask
            // whether to pause.
            if (isQuizRunning) {
                stopQuizTimer()
                pauseQuizDialog.show()
            }
        } else if (v === binding.backButton) {
            if (isQuizRunning) {
                stopQuizTimer()
                pauseQuizDialog.show()
            }
        } else if (v === binding.noInternetLayout.retryButton) {
            // Retries the question request; the status observer then swaps the retry layout for
            // the progress indicator.
            quizViewModel.getQuizQuestionsLists(
                chapter!!.testId,
                userId.toString()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // quizPlayTimeInSec is above 0 only once a timer has run, so resuming after the quiz
        // started sends a "Pause" save; its success handler then leaves the quiz through
        // onBackPress.
        if (quizPlayTimeInSec > 0) {
            if (quizQuestionList.size > 0) {
                submitQuizDataJson("Pause")
            }
        }
    }

    override fun onPause() {
        // Stopping here saves the remaining time to TotalTime, so the countdown never runs while
        // the fragment is paused.
        stopQuizTimer()
        super.onPause()
    }

    override fun onDestroy() {
        // Removes the pending start runnable so the timer cannot start after the fragment is gone,
        // then stops any running timer.
        if (mHandler != null) {
            mHandler!!.removeCallbacks(mRunnable!!)
        }
        stopQuizTimer()
        mContext = null
        super.onDestroy()
    }
}
