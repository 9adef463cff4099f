/*
 * Runs one timed quiz attempt: it loads questions from the activity-scoped DailyQuizViewModel,
 * shows them one per page in a ViewPager2 with a side drawer of question icons, and sends the
 * answers back as JSON. Loading starts in onViewCreated, and the SUCCESS branch of the data
 * observer calls setData, which starts the countdown and fills both adapters. The page pager, the
 * icon adapter, the timer tick and the submit builder all read and change the same
 * quizData.questionData items: their s, u and a flags, selOpt and time spent. Controls stay frozen
 * until the pager reports its pages finished, and they are frozen again while the language is
 * switched. Submission comes from the confirm dialog or the time-up dialog, and success navigates
 * on to the result-await screen.
 */
package smk.smartkeeda.ui.daily_quiz.view.start

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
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
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.compose.util.Utils.snackBarError
import smk.smartkeeda.databinding.DialogChangeLanguageBinding
import smk.smartkeeda.databinding.DialogLoadingBinding
import smk.smartkeeda.databinding.DialogSubmitQuizBinding
import smk.smartkeeda.databinding.DialogTimeUpBinding
import smk.smartkeeda.databinding.FragmentQuizPerformBinding
import smk.smartkeeda.ui.daily_quiz.model.start.QuizDataResponseModel
import smk.smartkeeda.ui.daily_quiz.view.main.DailyQuizActivity
import smk.smartkeeda.ui.daily_quiz.viewmodel.DailyQuizViewModel

class QuizPerformFragment : Fragment(), View.OnClickListener {

    private lateinit var quizData: QuizDataResponseModel
    lateinit var binding: FragmentQuizPerformBinding
    private lateinit var dailyQuizViewModel: DailyQuizViewModel

    // Primitive
    private var userId = -1
    /**
     * Set when a question icon in the drawer picks a new position; onDrawerClosed reads it and
     * clears it, so the pager only moves after the drawer has finished closing.
     */
    var isQuestionPositionUpdated: Boolean = false
    private var quizId: String = ""
    private var utSrNo = -1

    // Primitive : Timer variables
    private lateinit var quizPerformTimer: CountDownTimer
    /**
     * Seconds left on the quiz clock. It starts from the server's playTimeInSecond, is rewritten
     * on every tick and is sent as RemainingTime when the quiz is submitted.
     */
    private var quizPlayTimeInSec = 0

    // Primitive : Question pager variables
    private var currentQuestionsListSize = 99
    /**
     * Page index shared by the pager callback, the Next and Previous buttons, the drawer icons
     * (through getQuestionPosition) and the timer tick, which uses it to tell which question is
     * charged with time.
     */
    private var currentQuestionPosition = 0
    /**
     * While true, the first finished-pages signal that reaches the question count unfreezes the
     * screen. switchPagerContent sets it back to true so a reload can unfreeze it again.
     */
    private var observePageChanges: Boolean = true
    /**
     * Enabled states of Previous (index 0) and Next (index 1) from the last page selection, kept
     * so updateTouchEnabled(true) can restore them after a freeze.
     */
    private val bottomLayoutState = arrayListOf(false, false)

    // Primitive : Language switch variables
    private var isLangHindiSelected = false

    // Dialog
    private lateinit var timeUpQuizDialog: AlertDialog
    private lateinit var languageChangeQuizDialog: AlertDialog
    private lateinit var submitQuizDialog: AlertDialog
    private lateinit var loadingDialog: AlertDialog

    // Adapter
    private lateinit var quizQuestionRecyclerAdapter: QuizQuestionRecyclerAdapter
    private lateinit var quizQuestionIconAdapter: QuizQuestionIconAdapter
    private lateinit var quizViewPager: ViewPager2

    // Boolean
    private var isTestRunning = false
    /**
     * Lets onResume show the time-up dialog again if the countdown ended while the screen was in
     * the background.
     */
    private var isTimeFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While a quiz is running, Back asks for confirmation to submit instead of leaving; before
        // data arrives, or with no quiz running, it closes the whole activity.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isTestRunning) submitQuizDialog.show() else requireActivity().finish()
                }
            })
        val bundle = requireArguments()

        quizId = bundle.getString("QuizId").toString()
        utSrNo = bundle.getInt("UtSrNo")
        isLangHindiSelected = bundle.getBoolean("isHindiSelected")
        // Scoped to the activity, so this fragment shares its LiveData and its last values with
        // the other screens of the quiz flow.
        dailyQuizViewModel = ViewModelProvider(requireActivity())[DailyQuizViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quiz_perform, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeResources()

        // The observers attach 200 ms after the view exists, once initializeResources has built
        // the adapters and dialogs that their callbacks use.
        Handler(Looper.getMainLooper()).postDelayed({
            if (view == null) return@postDelayed
            observeGetQuizDataResponse()
            observeSubmitQuizDataResponse()
        }, 200L)
    }

    private fun initializeResources() {
        // The stored user id is kept as a string and parsed here. It is used for retrying the load
        // and for submitting.
        userId = SharedPref.getString(requireContext(), "UserId", "")!!.toInt()

        // Drawer layout set locked means drawer won't open on sliding it
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // On Click Listener extension function from Utils Class
        binding.previousButton.setOnSingleClickListener(this)
        binding.nextButton.setOnSingleClickListener(this)
        binding.languageSwitchButton.setOnSingleClickListener(this)
        binding.backButton.setOnSingleClickListener(this)
        binding.sectionSwitchFab.setOnSingleClickListener(this)
        binding.noInternetLayout.retryButton.setOnSingleClickListener(this)
        binding.submitText.setOnSingleClickListener(this)

        // Draws a gray oval outline, 5 px wide, as the background of the section button.
        ContextCompat.getColor(requireActivity(), R.color.gray).let {
            GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setStroke(5, it)
                binding.sectionSwitchFab.background = this
            }
        }


        // freeze controls until ready...
        updateTouchEnabled(false)

        // Order matters: setAdapters must run before observePageFinished, which observes the
        // adapter, and the dialogs must exist before any observer or click can show them.
        setDrawerToggle()
        setAdapters()
        observePageFinished()

        // Set dialogs
        setDialogLoading()
        setDialogForTimeUp()
        setDialogLanguageChange()
        setDialogSubmitTest()
    }

    private fun setDrawerToggle() {
        // The toggle's open and close callbacks switch the drawer lock. It can't be swiped open,
        // but once open it can be swiped shut, and it is locked again when closed.
        object : ActionBarDrawerToggle(
            requireActivity(), // Daily Quiz Activity
            binding.drawerLayout, // DrawerLayout object
            R.string.drawer_open,  // "open drawer" description for accessibility
            R.string.drawer_close // "close drawer" description for accessibility
        ) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                // Moves to the question chosen in the drawer only after the drawer has closed,
                // with no smooth scroll and a 200 ms delay.
                if (isQuestionPositionUpdated) {
                    isQuestionPositionUpdated = false
                    updateViewPagerCurrentItem(currentQuestionPosition, false, 200)
                }
            }
        }.also { binding.drawerLayout.addDrawerListener(it) }.syncState()
    }

    private fun setAdapters() {
        quizViewPager = binding.quizViewPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentQuestionPosition = position
                    // With a single question this block is skipped, so the buttons and
                    // bottomLayoutState keep whatever values they already had, and the marking
                    // text is not updated.
                    if (currentQuestionsListSize > 1) {
                        when (position) {
                            0 -> {
                                binding.previousButton.isEnabled = false
                                binding.nextButton.isEnabled = true
                            }

                            // Since, list starts from 0 index (currentQuestionsListSize)-1
                            currentQuestionsListSize - 1 -> {
                                binding.previousButton.isEnabled = true
                                binding.nextButton.isEnabled = false
                            }

                            else -> {
                                binding.previousButton.isEnabled = true
                                binding.nextButton.isEnabled = true
                            }
                        }

                        // Remembered so a later freeze and unfreeze restores exactly these states.
                        bottomLayoutState[0] = binding.previousButton.isEnabled
                        bottomLayoutState[1] = binding.nextButton.isEnabled

                        quizData.questionData!![position].let { ques ->
                            binding.markingText.text =
                                getString(R.string.marking_text, ques.positiveMark, ques.negativeMark)

                            // Opening a page moves an unseen question to seen. Those flags decide
                            // how the drawer counts it and are sent as S and U on submit.
                            if (ques.u == "Y") { // Unseen question is now seen
                                quizData.questionData!![position].s = "Y"
                                quizData.questionData!![position].u = "N"
                            }
                        }
                    }
                }
            })
        }

        val context = requireContext()

        quizQuestionRecyclerAdapter = QuizQuestionRecyclerAdapter(context, viewLifecycleOwner)
        // The pager adapter starts in the language chosen on the previous screen.
        // switchPagerContent changes it later.
        quizQuestionRecyclerAdapter.isLanguageHindiChecked.value = isLangHindiSelected
        quizViewPager.adapter = quizQuestionRecyclerAdapter

        binding.questionsGroup.itemAnimator = null

        // A tap on an icon for another question only records the target and closes the drawer. The
        // pager moves in onDrawerClosed. A tap on the current question does nothing.
        quizQuestionIconAdapter = QuizQuestionIconAdapter(context, object : OnQuesIconClickListener {
            override fun onSwitchQuestion(questionPosition: Int) {
                if (questionPosition != currentQuestionPosition) {
                    isQuestionPositionUpdated = true
                    currentQuestionPosition = questionPosition
                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                }
            }
        }, ::getQuestionPosition)

        binding.questionsGroup.adapter = quizQuestionIconAdapter
    }

    /**
     * Turning controls off disables both arrows. Turning them on restores the arrows from
     * bottomLayoutState and enables the language button only if quiz data is loaded and offers
     * Hindi.
     */
    private fun updateTouchEnabled(enable: Boolean) {
        if (!enable) {
            binding.previousButton.isEnabled = false
            binding.nextButton.isEnabled = false
        } else {
            binding.previousButton.isEnabled = bottomLayoutState[0]
            binding.nextButton.isEnabled = bottomLayoutState[1]
        }
        binding.sectionNameText.isEnabled = enable
        binding.submitText.isEnabled = enable
        binding.sectionSwitchFab.isEnabled = enable
        binding.languageSwitchButton.isEnabled =
            enable && if (this::quizData.isInitialized) quizData.isAvailHindi else false
    }

    fun getQuestionPosition(): Int {
        return currentQuestionPosition
    }

    /**
     * Posted on the main looper so that the change runs after the given delay in ms, letting a
     * drawer close or a click finish first.
     */
    fun updateViewPagerCurrentItem(position: Int, smoothScroll: Boolean, delay: Int) {
        Handler(Looper.getMainLooper()).postDelayed({
            quizViewPager.setCurrentItem(position, smoothScroll)
        }, delay.toLong())
    }

    private fun observeGetQuizDataResponse() {
        dailyQuizViewModel.quizDataResponseModel.observe(viewLifecycleOwner) {
            // A null model falls into the empty else branch. Each handled result has its status
            // set to null so that LiveData, which re-delivers its last value to new observers,
            // can't run the same result twice.
            when (it?.statusCodeOld) {
                StatusCode.START -> {
                    // On a retry the progress bar cross-fades in over the no-internet panel; on a
                    // first load it is simply shown.
                    if (binding.noInternetLayout.layout.visibility == View.VISIBLE)
                        binding.progressIndicator.crossFade(binding.noInternetLayout.layout)
                    else Utils.show(binding.progressIndicator)
                }

                StatusCode.SUCCESS -> {
                    it.statusCodeOld = null
                    setData(it)
                }

                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    binding.progressIndicator.hideWithFade()
                    binding.noInternetLayout.layout.showWithFade(startDelay = 200)
                    requireContext().snackBarError(
                        binding.quizPerformLayout,
                        it.message
                    )
                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    binding.progressIndicator.hideWithFade()
                    binding.noInternetLayout.layout.showWithFade(startDelay = 200)
                }

                else -> {}
            }
        }
    }

    private fun observeSubmitQuizDataResponse() {
        dailyQuizViewModel.saveQuizAnswerResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {
                StatusCode.START -> {
                    loadingDialog.show()
                }

                StatusCode.SUCCESS -> {
                    it.statusCodeOld = null
                    loadingDialog.hide()
                    // The timer stops before leaving, so no tick or time-up dialog fires on the
                    // next screen. The same arguments bundle is passed on.
                    quizPerformTimer.cancel()
                    findNavController().navigate(
                        R.id.action_quizPerformFragment_to_resultAwaitFragment,
                        requireArguments()
                    )
                }

                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    loadingDialog.hide()
                    requireContext().snackBarError(
                        binding.quizPerformLayout,
                        it.message,
                        binding.sectionSwitchFab
                    )
                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    loadingDialog.hide()
                    requireContext().snackBarError(
                        binding.quizPerformLayout,
                        it.message,
                        binding.sectionSwitchFab
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Called once per successful load. It marks the quiz as running and starts the countdown
     * before the pages are filled, so the clock runs while the controls are still frozen.
     */
    private fun setData(model: QuizDataResponseModel) {
        quizData = model

        if (model.isAvailHindi) Utils.show(binding.languageSwitchButton)
        else Utils.gone(binding.languageSwitchButton)

        isTestRunning = true
        quizPlayTimeInSec = quizData.playTimeInSecond
        startTestTimer()
        binding.categoryNameText.text = quizData.categoryName
        binding.sectionNameText.text = quizData.categoryName

        // The icon adapter gets the same item objects as the pager, so flag changes made on either
        // side show on both.
        quizQuestionIconAdapter.submitList(quizData.questionData)

        submitQuestionsList()
    }

    private fun submitQuestionsList() {
        // From here on, the real size replaces the starting value of 99 in the page-finished
        // check, the arrow logic and the submit loop.
        currentQuestionsListSize = quizData.questionData!!.size
        // Keeping as many offscreen pages as there are questions keeps every page loaded, so pages
        // are not rebuilt while the user moves through the quiz.
        quizViewPager.offscreenPageLimit = quizData.questionData!!.size
        quizQuestionRecyclerAdapter.submitList(quizData.questionData!!)
    }

    private fun observePageFinished() {
        // Local to this method but captured by the observer, so the entrance animations play only
        // on the first reveal. Reveals after a language switch just cross-fade the pager back in
        // and unfreeze.
        var animationStarted = false
        quizQuestionRecyclerAdapter.isPageFinished.observe(viewLifecycleOwner) {
            // Acts only once the adapter reports a value at least the question count. For 10
            // questions, values 0 to 9 are ignored.
            if (it >= currentQuestionsListSize && observePageChanges) {
                observePageChanges = false // To stop loading animation after app anim
                if (!animationStarted) {
                    animationStarted = true
                    binding.testDetailLayout.fadeScaleIn(
                        400,
                        scaleX = 0.90f,
                        scaleY = 0.6f
                    )
                    binding.sectionSwitchFab.fadeSlideIn(
                        400,
                        600,
                        -200f,
                        -200f
                    )
                    binding.bottomLayout.fadeSlideIn(
                        400,
                        translationY = -200f
                    )
                }

                binding.quizViewPager.crossFade(
                    binding.progressIndicator,
                    startDelay = 1200
                )
                // Controls are enabled 1500 ms later, after the cross-fade that starts at 1200 ms.
                Handler(Looper.getMainLooper()).postDelayed({ updateTouchEnabled(true) }, 1500L)
            }
        }
    }

    /**
     * Hides the pager, freezes controls and resets the adapter's finished count to 0, so
     * observePageFinished reveals and unfreezes the screen again once the pages report in the new
     * language.
     */
    private fun switchPagerContent() {
        updateTouchEnabled(false)
        Utils.hide(binding.quizViewPager)
        Utils.show(binding.progressIndicator)
        quizQuestionRecyclerAdapter.setPageFinishedValue(0)
        observePageChanges = true
        /**
         *  Why delay?
         *  As soon as Recycler View enters layout pass, previous flag isLanguageHindiChecked value,
         *  will replace new and no new content is drawn
         */
        Handler(Looper.getMainLooper()).postDelayed({
            quizQuestionRecyclerAdapter.isLanguageHindiChecked.value = isLangHindiSelected
        }, 200L)
    }

    /**
     * Builds one object with user, attempt, quiz and remaining seconds, plus a QuestionData array
     * with one entry per question in list order. The view model then saves it, and its progress
     * comes back through observeSubmitQuizDataResponse.
     */
    private fun submitQuizDataJson() {
        val mainQuizData = JSONObject().also {
            it.put("UserId", userId)
            it.put("UtSrNo", utSrNo)
            it.put("QuizId", quizId)
            it.put("RemainingTime", quizPlayTimeInSec)

        }

        fun convertDataIntoJson(): JSONArray {
            val questionsDataArray = JSONArray()
            // Runs over indices 0 until currentQuestionsListSize, so each question's flags,
            // selected option and time spent are read from the shared item objects.
            for (i in 0 until currentQuestionsListSize) {
                val questionData = JSONObject()
                questionData.put("QuestionId", quizData.questionData!![i].questionId)
                questionData.put("TQAutoID", quizData.questionData!![i].tqAutoID)
                questionData.put("S", quizData.questionData!![i].s)
                questionData.put("U", quizData.questionData!![i].u)
                questionData.put("A", quizData.questionData!![i].a)
                questionData.put("SelOpt", quizData.questionData!![i].selOpt)
                questionData.put("SpendTimeInSec", quizData.questionData!![i].timeSpentInSecond)
                questionsDataArray.put(questionData)
            }

            return questionsDataArray
        }

        mainQuizData.put("QuestionData", convertDataIntoJson())
        dailyQuizViewModel.saveQuizAnswer(mainQuizData)
    }

    /**
     * Time.setCountDownTimer gets the remaining seconds. Each tick rewrites quizPlayTimeInSec from
     * the milliseconds left (125000 ms gives 125), updates the clock text and adds 1 to the time
     * spent on the question now shown. When it finishes, the time-up dialog is shown.
     */
    private fun startTestTimer() {
        isTimeFinished = false
        quizPerformTimer = Time.setCountDownTimer(
            quizPlayTimeInSec,
            onTimeTick = { time ->

                quizPlayTimeInSec = (time / 1000).toInt()
                binding.testTimerText.text = Time.parseTimeFromSeconds(time, true)

                quizData.questionData!!.also {
                    it[currentQuestionPosition]
                        .also { ques -> ques.timeSpentInSecond = ques.timeSpentInSecond + 1 }
                }
            },
            onTimeFinish = {
                isTimeFinished = true
                timeUpQuizDialog.show()
            })
        quizPerformTimer.start()
    }

    private fun setDialogLoading() {
        val binding: DialogLoadingBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.dialog_loading, binding.quizPerformLayout, false)
        // Passing false here, as for the time-up dialog, while the language and submit dialogs
        // pass true.
        loadingDialog = Utils.initializeDialog(requireContext(), binding.root, false)
        binding.loadingText.text = getString(R.string.preparing)
    }

    private fun setDialogForTimeUp() {
        val binding: DialogTimeUpBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.dialog_time_up, binding.quizPerformLayout, false)
        timeUpQuizDialog = Utils.initializeDialog(requireContext(), binding.root, false)
        // Confirming time-up submits straight away; this dialog has no way to go back to the
        // questions.
        binding.okayButton.setOnSingleClickListener {
            timeUpQuizDialog.dismiss()
            submitQuizDataJson()
        }
    }

    private fun setDialogLanguageChange() {
        val binding: DialogChangeLanguageBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.dialog_change_language, binding.quizPerformLayout, false)
        languageChangeQuizDialog = Utils.initializeDialog(requireContext(), binding.root, true)
        // The switch starts from the language chosen when the dialog is built.
        binding.languageSwitcher.isChecked = isLangHindiSelected
        binding.changeLanguage.setOnSingleClickListener {
            languageChangeQuizDialog.dismiss()
            // Nothing happens if the switch state is unchanged. A new choice is saved under
            // "isHindiSelected" and the pages are reloaded in that language.
            if (isLangHindiSelected != binding.languageSwitcher.isChecked) {
                isLangHindiSelected = binding.languageSwitcher.isChecked
                this@QuizPerformFragment.binding.languageSwitchButton.isSelected =
                    isLangHindiSelected

                SharedPref.setBoolean(requireContext(), "isHindiSelected", isLangHindiSelected)

                switchPagerContent()
            }
        }
    }

    private fun setDialogSubmitTest() {
        val binding: DialogSubmitQuizBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.dialog_submit_quiz, binding.quizPerformLayout, false)
        submitQuizDialog = Utils.initializeDialog(requireContext(), binding.root, true)
        binding.noButton.setOnSingleClickListener { submitQuizDialog.dismiss() }
        binding.yesButton.setOnSingleClickListener { submitQuizDialog.dismiss(); submitQuizDataJson() }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.nextButton -> updateViewPagerCurrentItem(
                currentQuestionPosition + 1,
                true,
                100
            )

            binding.previousButton -> updateViewPagerCurrentItem(
                currentQuestionPosition - 1,
                true,
                100
            )

            binding.sectionSwitchFab -> {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                    return
                }
                // Refreshes every icon so its state matches the current flags before the drawer
                // opens.
                quizQuestionIconAdapter.notifyItemRangeChanged(0, quizData.questionData!!.size)

                var attempted = 0
                var unattempted = 0
                var unseen = 0

                quizData.questionData!!.forEach {
                    // Each question is counted once, by priority: a question with both a and s set
                    // to "Y" counts as attempted only, and one with none of the flags set to "Y"
                    // is counted nowhere.
                    when {
                        it.a == "Y" -> {
                            attempted += 1
                        }

                        it.s == "Y" -> {
                            unattempted += 1
                        }

                        it.u == "Y" -> {
                            unseen += 1
                        }
                    }
                }

                binding.attemptedText.text = attempted.toString()
                binding.unattemptedText.text = unattempted.toString()
                binding.unseenText.text = unseen.toString()

                // Opens after 200 ms, which lets the icon refresh and the new counts take effect
                // first.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.drawerLayout.openDrawer(GravityCompat.END)
                }, 200L)
            }

            // Retry asks for the quiz again. The data observer then moves from the no-internet
            // panel back to the progress bar.
            binding.noInternetLayout.retryButton -> dailyQuizViewModel.getQuizData(
                userId, quizId, utSrNo
            )

            // Submit and the language button do nothing until setData has marked the quiz as
            // running.
            binding.submitText -> if (isTestRunning) submitQuizDialog.show()

            binding.languageSwitchButton -> if (isTestRunning) languageChangeQuizDialog.show()

            binding.backButton -> if (isTestRunning) submitQuizDialog.show() else requireActivity().finish()
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as DailyQuizActivity).window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
        // Shows the time-up dialog again when returning after the countdown ended, so the attempt
        // still leads to submission.
        if (isTimeFinished) timeUpQuizDialog.show()
    }

    override fun onPause() {
        super.onPause()
        (requireActivity() as DailyQuizActivity).window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkSecondary)
    }

    override fun onDestroy() {
        // The timer exists only after a successful load, so it is checked before being cancelled.
        if (this::quizPerformTimer.isInitialized) quizPerformTimer.cancel()
        super.onDestroy()
    }
}
