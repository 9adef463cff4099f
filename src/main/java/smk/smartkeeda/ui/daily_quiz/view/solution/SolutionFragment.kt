/*
 * Shows the solution view of a finished daily quiz: a swipeable pager of question pages, a locked
 * end drawer of question icons with three counts, a language switch and a doubt form. onCreate
 * reads the quiz arguments and the activity-scoped view model. onViewCreated wires the views and
 * requests the solution, and the response observer passes the result to setData, which fills both
 * adapters. Touch stays disabled until the question adapter's page-finished counter reaches the
 * question count; the pager then cross-fades in and the navigation buttons get back their saved
 * states. The current question position is shared by the pager callback, the icon drawer, the
 * navigation buttons and the doubt form.
 */
package smk.smartkeeda.ui.daily_quiz.view.solution

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.collections.arrayListOf
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations.crossFade
import smk.smartkeeda.compose.util.Animations.fadeScaleIn
import smk.smartkeeda.compose.util.Animations.fadeSlideIn
import smk.smartkeeda.compose.util.Animations.hideWithFade
import smk.smartkeeda.compose.util.Animations.showWithFade
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.hide
import smk.smartkeeda.compose.util.Utils.initializeDialog
import smk.smartkeeda.compose.util.Utils.isNetworkAvailable
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.compose.util.Utils.snackBar
import smk.smartkeeda.compose.util.Utils.snackBarError
import smk.smartkeeda.databinding.DialogChangeLanguageBinding
import smk.smartkeeda.databinding.DialogLoadingBinding
import smk.smartkeeda.databinding.FragmentSolutionBinding
import smk.smartkeeda.databinding.SheetBottomRaiseADoubtBinding
import smk.smartkeeda.ui.daily_quiz.model.solution.QuizSolutionResponseModel
import smk.smartkeeda.ui.daily_quiz.view.main.DailyQuizActivity
import smk.smartkeeda.ui.daily_quiz.view.start.OnQuesIconClickListener
import smk.smartkeeda.ui.daily_quiz.view.start.QuizQuestionIconAdapter
import smk.smartkeeda.ui.daily_quiz.view.start.QuizQuestionRecyclerAdapter
import smk.smartkeeda.ui.daily_quiz.viewmodel.DailyQuizViewModel

/**
 * Acts as the single click listener for all its buttons; onClick picks the action by comparing the
 * clicked view with the binding's views.
 */
class SolutionFragment : Fragment(), View.OnClickListener {

    private lateinit var quizData: QuizSolutionResponseModel
    private lateinit var binding: FragmentSolutionBinding
    private lateinit var dailQuizViewModel: DailyQuizViewModel
    private lateinit var loadingDialog: AlertDialog
    private lateinit var languageChangeQuizDialog: AlertDialog

    /**
     * Quiz key read from the arguments in onCreate; it is sent with the solution request, each
     * retry and any raised doubt.
     */
    @Suppress("PrivatePropertyName")
    private var quizId = ""
    /**
     * Stays -1 until initializeResources parses the stored user id, which happens before
     * onViewCreated sends the first request.
     */
    private var userId = -1
    private var utSrNo = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_solution, container, false)
        // Ties data binding to the view lifecycle, so bound LiveData stops updating the layout
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeResources()
        // The request goes out before any observer is attached. LiveData hands its latest value to
        // a new observer, so the observers attached 200 ms later still see the current state,
        // though earlier intermediate states are not delivered.
        dailQuizViewModel.getQuizSolution(utSrNo, quizId, userId, "Viewmode")
        val owner = viewLifecycleOwner
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Checks the owner captured before the delay, so nothing is observed if the view
                // was destroyed in the meantime.
                if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    observeGetQuizSolutionResponse()
                    observeRaiseDoubtResponse()
                }
            }, 200
        )
    }

    private fun initializeResources() {
        // Requires the stored UserId to be a decimal integer string; an empty or non-numeric value
        // makes toInt throw.
        userId = SharedPref.getString(requireContext(), "UserId", "")!!.toInt()
        // Locked closed so the question drawer cannot be swiped open; it opens only from the
        // section switch button in onClick.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.previousButton.setOnSingleClickListener(this)
        binding.nextButton.setOnSingleClickListener(this)
        binding.doubtButton.setOnSingleClickListener(this)
        binding.languageSwitchButton.setOnSingleClickListener(this)
        binding.backButton.setOnSingleClickListener(this)
        binding.sectionSwitchFab.setOnSingleClickListener(this)
        binding.noInternetLayout.retryButton.setOnSingleClickListener(this)

        val strokeColor = ContextCompat.getColor(requireActivity(), R.color.gray)
        val gd = GradientDrawable()

        gd.shape = GradientDrawable.OVAL
        // Draws a 5-pixel gray ring around the section switch button.
        gd.setStroke(5, strokeColor)

        binding.sectionSwitchFab.background = gd

        // Everything stays disabled until observePageFinished sees all question pages built.
        updateTouchEnabled(false)

        // setAdapters must run before observePageFinished, because the latter observes a property
        // of the question adapter that setAdapters creates.
        setDrawerToggle()
        setAdapters()
        observePageFinished()
        setDialogLoading()
        setDialogLanguageChange()
    }

    private fun setDrawerToggle() {
        val actionBarDrawerToggle: ActionBarDrawerToggle = object : ActionBarDrawerToggle(
            requireActivity(), binding.drawerLayout, R.string.drawer_open, R.string.drawer_close
        ) {
            // Unlocking while the drawer is open lets the user swipe it closed; closing locks it
            // again.
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                // A question picked in the drawer is applied only after the drawer closes: a jump
                // without smooth scrolling, 200 ms later.
                if (isQuestionPositionUpdated) {
                    isQuestionPositionUpdated = false
                    updateViewPagerCurrentItem(currentQuestionPosition, false, 200)
                }
            }
        }
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()
    }

    private lateinit var quizViewPager: ViewPager2
    private lateinit var quizQuestionRecyclerAdapter: QuizQuestionRecyclerAdapter

    private fun setAdapters() {
        quizViewPager = binding.quizViewPager
        quizViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        quizViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentQuestionPosition = position
                // With a single question the buttons keep their current state and no marking text
                // is set. With 5 questions, position 0 enables only next, 4 enables only previous,
                // and 1 to 3 enable both.
                if (currentQuestionsListSize > 1) {
                    when (position) {
                        0 -> {
                            binding.previousButton.isEnabled = false
                            binding.nextButton.isEnabled = true
                        }

                        currentQuestionsListSize - 1 -> {
                            binding.previousButton.isEnabled = true
                            binding.nextButton.isEnabled = false
                        }

                        else -> {
                            binding.previousButton.isEnabled = true
                            binding.nextButton.isEnabled = true
                        }
                    }
                    // Saved so that updateTouchEnabled(true) can restore these states after a load
                    // or a language switch has disabled the buttons.
                    bottomLayoutState[0] = binding.previousButton.isEnabled
                    bottomLayoutState[1] = binding.nextButton.isEnabled
                    // Pages come only from submitQuestionsList, which runs after quizData is
                    // assigned, so quizData is set whenever a page is selected.
                    binding.markingText.text = getString(
                        R.string.marking_text,
                        quizData.questionData!![position].positiveMark,
                        quizData.questionData!![position].negativeMark
                    )
                }
            }
        })
        quizQuestionRecyclerAdapter = QuizQuestionRecyclerAdapter(requireContext(), lifecycleOwner = viewLifecycleOwner)
        quizViewPager.adapter = quizQuestionRecyclerAdapter
        // With no item animator, the full-range notify in onClick redraws the icons without change
        // animations.
        binding.questionsGroup.itemAnimator = null
        // getQuestionPosition is passed as a function, so the icon adapter reads the position at
        // the moment it asks.
        quizQuestionIconAdapter = QuizQuestionIconAdapter(
            context = requireContext(),
            action = object : OnQuesIconClickListener {
                // Choosing the question already shown does nothing; any other choice is recorded
                // and applied by onDrawerClosed.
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

    @Suppress("SameParameterValue")
    private fun updateTouchEnabled(enable: Boolean) {
        if (!enable) {
            binding.previousButton.isEnabled = false
            binding.nextButton.isEnabled = false
        } else {
            binding.previousButton.isEnabled = bottomLayoutState[0]
            binding.nextButton.isEnabled = bottomLayoutState[1]
        }
        binding.sectionNameText.isEnabled = enable
        binding.sectionSwitchFab.isEnabled = enable
        // The language button can be enabled only after data has arrived and the quiz offers
        // Hindi.
        binding.languageSwitchButton.isEnabled = if(::quizData.isInitialized) quizData.isHindiAvailable && enable else false
    }

    private fun updateViewPagerCurrentItem(position: Int, smoothScroll: Boolean, delay: Int) {
        Handler(Looper.getMainLooper()).postDelayed({
            quizViewPager.setCurrentItem(position, smoothScroll)
        }, delay.toLong())
    }

    private fun observeGetQuizSolutionResponse() {
        // START shows the progress indicator, cross-fading from the retry layout when a retry was
        // started from it. SUCCESS goes to setData. Both error kinds show the retry layout after
        // 200 ms, and only ERROR also shows the message. A null value falls into the empty branch.
        dailQuizViewModel.quizSolutionResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {

                StatusCode.START -> {
                    if (binding.noInternetLayout.layout.visibility == View.VISIBLE) {
                        binding.progressIndicator.crossFade(binding.noInternetLayout.layout)
                    } else {
                        binding.progressIndicator.show()
                    }
                }

                StatusCode.SUCCESS -> {
                    setData(it)
                }

                StatusCode.ERROR -> {
                    binding.progressIndicator.hideWithFade()
                    binding.noInternetLayout.layout.showWithFade(startDelay = 200)
                    requireContext().snackBarError(binding.quizSolutionLayout, it.message)
                }

                StatusCode.NETWORK_ERROR -> {
                    binding.progressIndicator.hideWithFade()
                    binding.noInternetLayout.layout.showWithFade(startDelay = 200)
                }

                else -> {}
            }
        }
    }

    private fun observeRaiseDoubtResponse() {
        // Each finished state sets statusCodeOld to null on the held object, so if the same value
        // is delivered to this observer again it lands in the empty branch and its snackbar does
        // not appear twice.
        dailQuizViewModel.raiseDoubtResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {

                StatusCode.START -> {
                    binding.progressIndicator.show()
                }

                StatusCode.SUCCESS -> {
                    it.statusCodeOld = null
                    binding.progressIndicator.hide()
                    requireContext().snackBar(binding.quizSolutionLayout, it.message, binding.bottomLayout)
                }

                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    binding.progressIndicator.hide()
                    requireContext().snackBarError(binding.quizSolutionLayout, it.message, binding.bottomLayout)
                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    binding.progressIndicator.hide()
                    requireContext().snackBarError(binding.quizSolutionLayout, it.message, binding.bottomLayout)
                }

                else -> {}
            }
        }
    }

    private fun observePageFinished() {
        // Local to this call, so the entry animations run once per view; later loads after a
        // language switch only repeat the cross-fade and the re-enable.
        var animationStarted = false
        quizQuestionRecyclerAdapter.isPageFinished.observe(viewLifecycleOwner) {
            // Compares the counter with the question count, which stays 99 before data. For
            // example, with 10 questions the gate opens once the counter reaches 10 after setData
            // has lowered the size.
            if (it >= currentQuestionsListSize) {
                // Each load, the first one and each language switch, passes this point once; later
                // counter values are ignored until switchPagerContent sets the flag again.
                if (!isObservePageChanges) return@observe
                isObservePageChanges = false
                // The entry animations run only once, on the first completed load
                if (!animationStarted) {
                    animationStarted = true
                    binding.testDetailLayout.fadeScaleIn(400, scaleX = 0.9f, scaleY = 0.9f)
                    binding.sectionSwitchFab.fadeSlideIn(400, 600, -200f, -200f)
                    binding.bottomLayout.fadeSlideIn(400, translationY = -200f)
                }
                // The pager fades in after 1200 ms and touch returns at 1500 ms, after the
                // cross-fade has begun.
                binding.quizViewPager.crossFade(binding.progressIndicator, startDelay = 1200)
                Handler(Looper.getMainLooper()).postDelayed({
                    updateTouchEnabled(true)
                }, 1500)
            }
        }
    }

    /**
     * Starts at 99 so the page-finished gate stays shut until submitQuestionsList sets the real
     * size.
     */
    private var currentQuestionsListSize: Int = 99
    /**
     * Runs only for a SUCCESS response; the icon adapter gets the question list before the pager
     * does, and the !! calls below require it to be non-null.
     */
    private fun setData(data: QuizSolutionResponseModel) {
        quizData = data
        if (quizData.isHindiAvailable) {
            binding.languageSwitchButton.show()
        } else {
            binding.languageSwitchButton.gone()
        }
        binding.categoryNameText.text = quizData.categoryName
        binding.sectionNameText.text = quizData.categoryName
        binding.testTimerText.text = quizData.totalSpentTime
        quizQuestionIconAdapter.submitList(quizData.questionData)
        submitQuestionsList()
    }

    private fun submitQuestionsList() {
        // Set before the list is submitted, so the page-finished gate and the pager callback
        // compare against the new size.
        currentQuestionsListSize = quizData.questionData!!.size
        // This keeps every question page built instead of creating pages on swipe. ViewPager2
        // rejects 0 here, so the limit is kept at 1 or more.
        quizViewPager.offscreenPageLimit = quizData.questionData!!.size.coerceAtLeast(1)
        quizQuestionRecyclerAdapter.submitList(quizData.questionData!!)
    }

    private var isLangHindiSelected: Boolean = false
    /**
     * Disables touch, hides the pager, resets the page counter to 0 and sets the gate flag again,
     * so observePageFinished shows the pager once every page has reported in the new language.
     */
    private fun switchPagerContent() {
        updateTouchEnabled(false)
        binding.quizViewPager.hide()
        binding.progressIndicator.show()
        quizQuestionRecyclerAdapter.setPageFinishedValue(0)
        isObservePageChanges = true
        Handler(Looper.getMainLooper()).postDelayed({
            // The new language value reaches the adapter 200 ms later, after the pager has been
            // hidden.
            quizQuestionRecyclerAdapter.isLanguageHindiChecked.value = isLangHindiSelected
        }, 200)

    }

    private lateinit var quizQuestionIconAdapter: QuizQuestionIconAdapter
    /**
     * Written by the pager callback and the icon listener; read by onClick, the drawer close
     * handler, the icon adapter and the doubt form.
     */
    internal var currentQuestionPosition = 0
    internal var isQuestionPositionUpdated = false
    private fun getQuestionPosition() = currentQuestionPosition

    private fun setDialogLoading() {
        // The root layout is passed only for layout parameters; attachToRoot is false.
        val dialogLoadingBinding: DialogLoadingBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_loading, binding.quizSolutionLayout, false
        )
        loadingDialog = initializeDialog(requireContext(), dialogLoadingBinding.root, false)
        dialogLoadingBinding.loadingText.text = getString(R.string.preparing)
    }

    private fun setDialogLanguageChange() {
        val dialogLanguageChangeBinding: DialogChangeLanguageBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_change_language, binding.quizSolutionLayout, false
        )
        languageChangeQuizDialog = initializeDialog(requireContext(), dialogLanguageChangeBinding.root, true)
        // The switch is set from isLangHindiSelected only once, when the dialog is built, and
        // keeps the user's last toggle between showings.
        dialogLanguageChangeBinding.languageSwitcher.isChecked = isLangHindiSelected
        dialogLanguageChangeBinding.changeLanguage.setOnSingleClickListener {
            languageChangeQuizDialog.dismiss()
            // Confirming without a change does nothing. A change is saved under isHindiSelected
            // and reloads the pages.
            if (isLangHindiSelected != dialogLanguageChangeBinding.languageSwitcher.isChecked) {
                isLangHindiSelected = dialogLanguageChangeBinding.languageSwitcher.isChecked
                binding.languageSwitchButton.isSelected = isLangHindiSelected

                SharedPref.setBoolean(requireContext(), "isHindiSelected", isLangHindiSelected)
                switchPagerContent()
            }
        }
    }

    private fun showBottomDialogForRaiseDoubt() {
        // A new sheet and binding are built on every press of the doubt button.
        val dialog = BottomSheetDialog(requireContext(), R.style.ThemeOverlay_BottomSheetDialog)
        val bottomDialogBinding: SheetBottomRaiseADoubtBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.sheet_bottom_raise_a_doubt,
            binding.quizSolutionLayout, false
        )
        dialog.setContentView(bottomDialogBinding.root)
        dialog.show()
        bottomDialogBinding.verifyButton.setOnSingleClickListener {
            val query = bottomDialogBinding.doubtEditText.text.toString()
            val isNetworkAvailable = isNetworkAvailable(requireContext())
            // The network is checked before the text, so an empty query sent offline reports no
            // connection; every branch dismisses the sheet.
            if (!isNetworkAvailable) {
                dialog.dismiss()
                requireContext().snackBarError(
                    binding.quizSolutionLayout,
                    getString(R.string.no_internet_connection), binding.bottomLayout
                )
            } else if (query.trim().isNotEmpty()) {
                // The doubt is tied to the question currently shown; a null question list or
                // tqAutoID throws here.
                dailQuizViewModel.raiseDoubt(
                    userId, quizId,
                    quizData.questionData?.get(currentQuestionPosition)?.tqAutoID!!,
                    query
                )
                dialog.dismiss()
            } else {
                dialog.dismiss()
                requireContext().snackBarError(
                    binding.quizSolutionLayout, "Enter your doubts", binding.bottomLayout
                )
            }
        }
    }

    /**
     * Saved enabled states of the previous (index 0) and next (index 1) buttons; both stay false
     * until a page is selected.
     */
    private val bottomLayoutState = arrayListOf(false, false)
    /**
     * Starts true so that the first load passes the page-finished gate.
     */
    private var isObservePageChanges = true
    override fun onClick(v: View) {
        when (v) {
            // Moves one page from the stored position with smooth scrolling after 100 ms; the end
            // pages disable the button that would step out of range.
            binding.nextButton -> updateViewPagerCurrentItem(currentQuestionPosition + 1, true, 100)
            binding.previousButton -> updateViewPagerCurrentItem(currentQuestionPosition - 1, true, 100)
            binding.sectionSwitchFab -> {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                } else {
                    // Refreshes all icons so they reflect the current position before the drawer
                    // opens.
                    quizQuestionIconAdapter.notifyItemRangeChanged(0, quizData.questionData!!.size)
                    var attempted = 0
                    var unAttempted = 0
                    var unseen = 0
                    // For each question, the first of a, s and u that equals "Y", in that order,
                    // picks the counter. A question with both a and s set to Y counts only in the
                    // first count, and one with none counts nowhere.
                    quizData.questionData!!.forEach {
                        when {
                            it.a == "Y" -> attempted++
                            it.s == "Y" -> unAttempted++
                            it.u == "Y" -> unseen++
                        }
                    }
                    binding.attemptedText.text = attempted.toString()
                    binding.unattemptedText.text = unAttempted.toString()
                    binding.unseenText.text = unseen.toString()
                    // Opens 200 ms after the counts and icons are refreshed.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.drawerLayout.openDrawer(GravityCompat.END)
                    }, 200)
                }
            }

            binding.noInternetLayout.retryButton -> {
                // Repeats the request made in onViewCreated; its START state then cross-fades from
                // the retry layout.
                dailQuizViewModel.getQuizSolution(utSrNo, quizId, userId, "Viewmode")
            }

            binding.doubtButton -> showBottomDialogForRaiseDoubt()

            binding.languageSwitchButton -> {
                languageChangeQuizDialog.show()
            }

            binding.backButton -> {
                requireActivity().finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A back press, like the back button, finishes the whole activity instead of popping this
        // fragment.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
        val bundle = requireArguments()
        // A missing QuizId becomes the text "null" through toString, and a missing UtSrNo reads as
        // 0.
        quizId = bundle.getString("QuizId").toString()
        utSrNo = bundle.getInt("UtSrNo")
        // Scoped to the activity, so the view model and its LiveData outlive this fragment's view,
        // and any fragment of that activity that asks the same way gets the same instance.
        dailQuizViewModel = ViewModelProvider(requireActivity()).get(DailyQuizViewModel::class.java)
    }

    override fun onResume() {
        // The status bar color switches while this fragment is resumed and changes back in
        // onPause; both casts require a DailyQuizActivity host.
        super.onResume()

        (requireActivity() as DailyQuizActivity).window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
    }

    override fun onPause() {
        super.onPause()

        (requireActivity() as DailyQuizActivity).window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkSecondary)
    }
}
