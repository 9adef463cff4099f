/*
 * Shows the solutions of a finished quiz one question per page in a ViewPager2, with a side drawer
 * of question icons and per-question bookmark, language and doubt actions. onCreate reads the quiz
 * and type from the arguments and gets the activity-scoped QuizViewModel. onViewCreated sets up
 * the views, requests the answer list and, 200 ms later, starts observing four response LiveData.
 * A SUCCESS answer response fills quizQuestionList, which both adapters show, and the pager then
 * moves to the last attempted position; controls stay disabled until the solution adapter reports
 * enough finished pages. currentQuestionPosition is the shared cursor that the page callback, the
 * drawer, bookmarks and doubts all read or write.
 */
package smk.smartkeeda.ui.quiz.view.solution

import android.os.Bundle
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations.crossFade
import smk.smartkeeda.compose.util.Animations.endProgressIndication
import smk.smartkeeda.compose.util.Animations.fadeScaleIn
import smk.smartkeeda.compose.util.Animations.fadeSlideIn
import smk.smartkeeda.compose.util.Animations.startProgressIndication
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils.hide
import smk.smartkeeda.compose.util.Utils.initializeDialog
import smk.smartkeeda.compose.util.Utils.isNetworkAvailable
import smk.smartkeeda.compose.util.Utils.navigateBack
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.compose.util.Utils.snackBar
import smk.smartkeeda.compose.util.Utils.snackBarError
import smk.smartkeeda.databinding.DialogChangeLanguageBinding
import smk.smartkeeda.databinding.FragmentQuizSolutionBinding
import smk.smartkeeda.databinding.SheetBottomRaiseADoubtBinding
import smk.smartkeeda.ui.quiz.model.quizzes.Quiz
import smk.smartkeeda.ui.quiz.model.start.QuizQuestion
import smk.smartkeeda.ui.quiz.model.start.QuizQuestionResponseModel
import smk.smartkeeda.ui.quiz.viewmodel.QuizViewModel

/**
 * One onClick serves every single-click button registered in initializeResources, telling them
 * apart by view identity.
 */
class QuizSolutionFragment : Fragment(), View.OnClickListener {

    private lateinit var quizSolutionRecyclerAdapter: QuizSolutionRecyclerAdapter

    /**
     * Backing list for both adapters; it is created empty in onCreate and filled only in
     * submitQuestionsList, so code that indexes it must run after the answer list has loaded.
     */
    private lateinit var quizQuestionList: MutableList<QuizQuestion>
    private lateinit var quizViewModel: QuizViewModel
    /**
     * Last successful answer response; updateTouchEnabled checks isInitialized on it before
     * indexing the question list.
     */
    private lateinit var quizData: QuizQuestionResponseModel
    /**
     * Taken from the "type" argument and passed unchanged to every showViewAnswer request.
     */
    private var type = ""

    private lateinit var languageChangeQuizDialog: AlertDialog
    /**
     * Binding of the language dialog, inflated once in setDialogLanguageChange and kept so its
     * switch can be read when the change button is clicked.
     */
    lateinit var view: DialogChangeLanguageBinding
    private var isLangHindiSelected = false
    private lateinit var chapter: Quiz
    lateinit var binding: FragmentQuizSolutionBinding
    /**
     * Written by the page callback, the drawer icon listener and submitQuestionsList; read by
     * bookmarks, doubts, navigation buttons and, through getQuestionPosition, the icon adapter.
     */
    var currentQuestionPosition: Int = 0
    /**
     * Until submitQuestionsList replaces it with the loaded count, 99 is what the page-finished
     * observer compares against and what the page callback's greater-than-one check sees.
     */
    private var currentQuestionsListSize: Int = 99
    /**
     * Stays -1 until initializeResources parses the stored "UserId"; it is sent as text in every
     * request.
     */
    private var userId = -1
    private lateinit var quizViewPager: ViewPager2
    /**
     * Gates observePageFinished so the reveal runs once per load; switchPagerContent sets it back
     * to true so the reveal runs again after a language change.
     */
    private var isObservePageChanges = true
    /**
     * Captured when the bookmark button is tapped, so the save and unsave observers update that
     * question even if the user has paged elsewhere before the response arrives.
     */
    private var bookmarkQuestionPosition = 0
    private lateinit var quizQuestionIconAdapter: QuizQuestionSolutionIconAdapter
    /**
     * Enabled state of previous (index 0) and next (index 1) as last set by the page callback;
     * updateTouchEnabled(true) restores these after a lockout instead of enabling both.
     */
    private val bottomLayoutState = arrayListOf(false, false)
    /**
     * Set when a drawer icon picks a different question; onDrawerClosed consumes and clears it.
     */
    internal var isQuestionPositionUpdated = false
    /**
     * Kept in sync by the drawer toggle callbacks; while true, back closes the drawer instead of
     * navigating up.
     */
    internal var isDrawerOpen = false

    /**
     * The back callback is registered against this fragment's lifecycle, so it only intercepts
     * back presses while the fragment is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * Adding Custom BackPress Handler
         * */
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isDrawerOpen) {
                        binding.drawerLayout.closeDrawers()
                    } else {
                        findNavController().navigateUp()
                    }
                }
            })

        // "Chapter" must hold a serialized Quiz and "type" a non-null string, otherwise the cast
        // or the null assertion throws here.
        requireArguments().also {
            chapter = it.getSerializable("Chapter") as Quiz
            type = it.getString("type")!!
        }
        // Scoped to the activity, so any fragment asking the same activity for QuizViewModel gets
        // this instance and its LiveData values.
        quizViewModel = ViewModelProvider(requireActivity())[QuizViewModel::class.java]
        quizQuestionList = arrayListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quiz_solution, container, false)
        // With the view's lifecycle as owner, bound LiveData stops updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: it sets userId, which the request below sends, and creates the adapters
        // the observers use.
        initializeResources()
        quizViewModel.showViewAnswer(chapter.testId, "$userId", type)
        // The observers attach 200 ms after the request; the null check skips them if the view is
        // already gone, because viewLifecycleOwner cannot be read without a view.
        Handler(Looper.getMainLooper()).postDelayed({
            if (viewLifecycleOwnerLiveData.value == null) return@postDelayed
            observeViewAnswerListResponse()
            observeRaiseDoubtResponse()
            observeSaveBookMarksResponse()
            observeUnSaveBookMarksResponse()
        }, 200)
    }

    private fun initializeResources() {
        // The stored "UserId" must parse as an integer, or this throws.
        userId = SharedPref.getString(requireContext(), "UserId", "")!!.toInt()
        isLangHindiSelected = SharedPref.getBoolean(requireContext(), "isHindiSelected")

        // Locked closed, the drawer cannot be swiped open; only the section switch button opens
        // it, through openDrawer.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.titleText.text = chapter.testName
        binding.categoryNameText.text = chapter.testName
        binding.languageSwitchButton.isSelected = isLangHindiSelected

        setOnSingleClickListener(binding.previousButton, this)
        setOnSingleClickListener(binding.nextButton, this)
        setOnSingleClickListener(binding.backButton, this)
        setOnSingleClickListener(binding.sectionSwitchFab, this)
        setOnSingleClickListener(binding.languageSwitchButton, this)
        setOnSingleClickListener(binding.bookmarkButton, this)
        setOnSingleClickListener(binding.doubtButton, this)
        setOnSingleClickListener(binding.noInternetLayout.retryButton, this)
        // Controls start disabled; observePageFinished enables them again after the pages have
        // rendered.
        updateTouchEnabled(false)
        setDrawerToggle()
        // setAdapters must run before observePageFinished, which reads
        // quizSolutionRecyclerAdapter.
        setAdapters()
        observePageFinished()
        setDialogLanguageChange()
    }

    private fun setAdapters() {
        quizViewPager = binding.quizViewPager
        quizViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        quizViewPager.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        quizViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Nothing is updated while currentQuestionsListSize is 1 or less, so a single-question
            // quiz keeps the buttons as they were. With 10 questions, page 0 disables previous,
            // page 9 disables next and pages 1 to 8 enable both.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentQuestionPosition = position
                if (currentQuestionsListSize > 1) {
                    if (position == 0) {
                        binding.previousButton.isEnabled = false
                        binding.nextButton.isEnabled = true
                    } else if (position == quizQuestionList.size - 1) {
                        binding.previousButton.isEnabled = true
                        binding.nextButton.isEnabled = false
                    } else {
                        binding.previousButton.isEnabled = true
                        binding.nextButton.isEnabled = true
                    }
                    // Saved so updateTouchEnabled(true) can restore exactly these states after a
                    // temporary lockout.
                    bottomLayoutState[0] = binding.previousButton.isEnabled
                    bottomLayoutState[1] = binding.nextButton.isEnabled
                    // Shown one-based: position 4 in a list of 10 is formatted as question 5 of
                    // 10.
                    binding.questionNumberText.text = getString(
                        R.string.ques_no_text,
                        currentQuestionPosition + 1,
                        quizQuestionList.size,
                    )
                    if (currentQuestionPosition >= 0 && currentQuestionPosition <= quizQuestionList.size - 1)
                        binding.quesTimerText.text = quizQuestionList[currentQuestionPosition].timeSpent

                    // The language toggle is visible only when the current question has a Hindi
                    // version.
                    if (quizQuestionList[currentQuestionPosition].isAvailHindi) {
                        binding.languageSwitchButton.show()
                    } else {
                        binding.languageSwitchButton.hide()
                    }
                    binding.bookmarkButton.show()
                    binding.bookmarkButton.isSelected =
                        quizQuestionList[currentQuestionPosition].isBookmarked
                }
            }
        })
        quizSolutionRecyclerAdapter =
            QuizSolutionRecyclerAdapter(requireContext(), viewLifecycleOwner)
        quizViewPager.adapter = quizSolutionRecyclerAdapter

        // Without an item animator, the notifyItemRangeChanged call in onClick redraws the icons
        // without change animations.
        binding.questionsGroup.itemAnimator = null
        // Picking a different icon only records the target and closes the drawer; the pager moves
        // in onDrawerClosed. Picking the current question does nothing and leaves the drawer open.
        val listener = object : OnSQuesIconClickListener {
            override fun onSwitchQuestion(questionPosition: Int) {
                if (questionPosition != currentQuestionPosition) {
                    isQuestionPositionUpdated = true
                    currentQuestionPosition = questionPosition
                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                }
            }
        }
        // A lambda rather than a value is passed, so the adapter always reads the current
        // currentQuestionPosition.
        quizQuestionIconAdapter = QuizQuestionSolutionIconAdapter(
            requireContext(),
            listener,
            { getQuestionPosition() })
        binding.questionsGroup.adapter = quizQuestionIconAdapter
    }

    fun getQuestionPosition(): Int {
        return currentQuestionPosition
    }

    private fun setDrawerToggle() {
        // The toggle serves here as a drawer listener: its callbacks keep isDrawerOpen in sync and
        // apply a question chosen from the drawer.
        val drawerToggle = object : ActionBarDrawerToggle(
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
                // Move the pager to the question picked from the drawer
                if (isQuestionPositionUpdated) {
                    isQuestionPositionUpdated = false
                    // Moves without animation, so a jump across many pages happens at once.
                    updateViewPagerCurrentItem(currentQuestionPosition, false)
                }
            }
        }
        binding.drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()
    }

    /**
     * Disabling clears both navigation buttons without touching bottomLayoutState; enabling
     * restores the saved states rather than forcing true. The language button needs loaded data, a
     * Hindi version of the current question and enable all at once; the isInitialized check comes
     * first so the list is not indexed before loading.
     */
    private fun updateTouchEnabled(enable: Boolean) {
        if (!enable) {
            binding.previousButton.isEnabled = false
            binding.nextButton.isEnabled = false
        } else {
            binding.previousButton.isEnabled = bottomLayoutState[0]
            binding.nextButton.isEnabled = bottomLayoutState[1]
        }
        binding.sectionSwitchFab.isEnabled = enable
        binding.languageSwitchButton.isEnabled = ::quizData.isInitialized &&
                quizQuestionList[currentQuestionPosition].isAvailHindi &&
                enable
    }


    /**
     * Posts the page change to the main looper after delay ms, 100 by default, so callers return
     * before the pager moves. Each call posts its own move, so quick repeated calls queue several.
     */
    internal fun updateViewPagerCurrentItem(_position: Int, _animate: Boolean, delay: Int = 100) {
        Handler(Looper.getMainLooper()).postDelayed({
            quizViewPager.setCurrentItem(_position, _animate)
        }, delay.toLong())
    }

    /**
     * Each handled status except START is set to null after use, so a value delivered again, such
     * as when the observer re-attaches, falls into the empty else branch.
     */
    private fun observeViewAnswerListResponse() {
        quizViewModel.viewAnswerListResponseModel.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.statusCodeOld) {
                // Hides the pager behind the progress indicator and locks the controls while the
                // request runs.
                StatusCode.START -> {
                    startProgressIndication(
                        quizViewPager,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout_2,
                        false
                    )
                    updateTouchEnabled(false)
                }

                StatusCode.SUCCESS -> {
                    it.statusCodeOld = null
                    // Stored before setData because submitQuestionsList reads quizData.data and
                    // lastAttemptedPosition.
                    quizData = it
                    setData()
                }

                // ERROR and NETWORK_ERROR end the progress state with the same arguments; only
                // ERROR also shows the server message.
                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    snackBarError(
                        requireContext(),
                        binding.viewSolutionLayout,
                        it.message,
                        binding.bottomLayout
                    )
                    endProgressIndication(
                        quizViewPager,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout_2,
                        true,
                        false,
                        false
                    )

                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    endProgressIndication(
                        quizViewPager,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout_2,
                        true,
                        false,
                        false
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Doubt results only toggle the progress indicator and show a snackbar; the question list is
     * left unchanged.
     */
    private fun observeRaiseDoubtResponse() {
        quizViewModel.raiseDoubtResponseModel.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.statusCodeOld) {
                StatusCode.START -> {
                    binding.progressIndicator.show()
                }

                StatusCode.SUCCESS -> {
                    it.statusCodeOld = null
                    binding.progressIndicator.hide()
                    snackBar(requireContext(), binding.viewSolutionLayout, it.message, binding.bottomLayout)
                }

                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    binding.progressIndicator.hide()
                    snackBarError(
                        requireContext(),
                        binding.viewSolutionLayout,
                        it.message,
                        binding.bottomLayout
                    )
                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    binding.progressIndicator.hide()
                    snackBarError(
                        requireContext(),
                        binding.viewSolutionLayout,
                        it.message,
                        binding.bottomLayout
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * The button's selected state changes only if the bookmarked question is still shown; the list
     * flag is set either way, so the page callback shows the right state when the user returns to
     * it.
     */
    private fun observeSaveBookMarksResponse() {
        quizViewModel.saveBookmarkResponseModel.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.statusCodeOld) {
                StatusCode.SUCCESS -> {
                    it.statusCodeOld = null
                    snackBar(requireContext(), binding.viewSolutionLayout, it.message, binding.bottomLayout)
                    if (bookmarkQuestionPosition == currentQuestionPosition)
                        binding.bookmarkButton.isSelected = true
                    // The flag is written to the question that was current when the bookmark
                    // was tapped.
                    quizQuestionList[bookmarkQuestionPosition].isBookmarked = true
                }

                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    snackBarError(
                        requireContext(),
                        binding.viewSolutionLayout,
                        it.message,
                        binding.bottomLayout
                    )
                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    snackBarError(
                        requireContext(),
                        binding.viewSolutionLayout,
                        it.message,
                        binding.bottomLayout
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Mirrors the save observer: clears isBookmarked on the question at bookmarkQuestionPosition
     * and deselects the button only if that question is still on screen.
     */
    private fun observeUnSaveBookMarksResponse() {
        quizViewModel.unSaveBookmarkResponseModel.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.statusCodeOld) {
                StatusCode.SUCCESS -> {
                    it.statusCodeOld = null
                    snackBar(requireContext(), binding.viewSolutionLayout, it.message, binding.bottomLayout)
                    if (bookmarkQuestionPosition == currentQuestionPosition)
                        binding.bookmarkButton.isSelected = false
                    quizQuestionList[bookmarkQuestionPosition].isBookmarked = false
                }

                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    snackBarError(
                        requireContext(),
                        binding.viewSolutionLayout,
                        it.message,
                        binding.bottomLayout
                    )
                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    snackBarError(
                        requireContext(),
                        binding.viewSolutionLayout,
                        it.message,
                        binding.bottomLayout
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Hindi content is switched on in the adapter only when both the saved preference and the quiz
     * allow it; otherwise the adapter's flag is left as it is. Both adapters are handed the same
     * quizQuestionList instance.
     */
    private fun setData() {
        if (isLangHindiSelected) {
            if (chapter.isAvailHindi) {
                quizSolutionRecyclerAdapter.isLanguageHindiChecked.value = isLangHindiSelected
            }
        }
        quizQuestionIconAdapter.submitList(quizQuestionList)
        submitQuestionsList()
    }

    private fun submitQuestionsList() {
        // quizData.data must be non-null on a successful response, or this throws.
        quizQuestionList.addAll(quizData.data!!)
        currentQuestionsListSize = quizQuestionList.size
        // Keeps every page attached, letting the adapter render all of them; an empty list uses
        // -1, ViewPager2's default, because 0 is not an accepted limit.
        quizViewPager.offscreenPageLimit =
            if (currentQuestionsListSize == 0) -1 else currentQuestionsListSize
        quizSolutionRecyclerAdapter.submitList(quizQuestionList)
        // Starts at the position the server reports as last attempted; the move is posted, and the
        // page callback then sets the controls for that page.
        currentQuestionPosition = quizData.lastAttemptedPosition
        updateViewPagerCurrentItem(currentQuestionPosition, false)
    }

    /**
     * Once isPageFinished reaches the question count the content is revealed: with 12 questions,
     * values 0 to 11 do nothing and 12 triggers. isAnimated is local to this call, so the entrance
     * animations run once per view, while the cross-fade and re-enable repeat after each language
     * change. Controls come back 1600 ms later, after the 1000 ms cross-fade.
     */
    private fun observePageFinished() {
        var isAnimated = false
        quizSolutionRecyclerAdapter.isPageFinished.observe(viewLifecycleOwner) {
            if (it >= currentQuestionsListSize && isObservePageChanges) {
                isObservePageChanges = false
                if (!isAnimated) {
                    isAnimated = true
                    fadeScaleIn(binding.quizDetailLayout, 400, 0, 0.9f, 0.6f, 0f, 0f)
                    fadeSlideIn(binding.sectionSwitchFab, 400, 600, -200f, -200f)
                    fadeSlideIn(binding.bottomLayout, 400, 0, 0f, -200f)
                }
                crossFade(binding.quizViewPager, binding.progressIndicator, 0, 1000)
                Handler(Looper.getMainLooper()).postDelayed({
                    updateTouchEnabled(true)
                }, 1600)
            }
        }
    }

    /**
     * Locks the controls, shows the progress indicator, resets the finished-page count to 0 and
     * re-arms the observer before flipping the adapter's language flag 200 ms later, so the reveal
     * in observePageFinished can run again for the new language.
     */
    private fun switchPagerContent() {
        updateTouchEnabled(false)
        binding.quizViewPager.hide()
        binding.progressIndicator.show()
        quizSolutionRecyclerAdapter.setPageFinishedValue(0)
        isObservePageChanges = true
        Handler(Looper.getMainLooper()).postDelayed({
            quizSolutionRecyclerAdapter.isLanguageHindiChecked.value = isLangHindiSelected
        }, 200)
    }

    /**
     * The dialog is built once with its switch set to the saved preference; its change button
     * applies the switch only when it differs from the current choice, then follows the same steps
     * as the language button.
     */
    private fun setDialogLanguageChange() {
        view =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.dialog_change_language,
                binding.viewSolutionLayout,
                false
            )

        languageChangeQuizDialog = initializeDialog(
            requireContext(),
            view.root,
            true,
            true
        )

        view.languageSwitcher.isChecked = isLangHindiSelected
        setOnSingleClickListener(view.changeLanguage) {
            languageChangeQuizDialog.dismiss()
            if (isLangHindiSelected != view.languageSwitcher.isChecked) {
                isLangHindiSelected = view.languageSwitcher.isChecked
                binding.languageSwitchButton.isSelected = isLangHindiSelected
                SharedPref.setBoolean(requireContext(), "isHindiSelected", isLangHindiSelected)
                switchPagerContent()
            }
        }
    }

    /**
     * A new sheet is inflated on each call. Without network the sheet closes with an error and
     * nothing is sent; a blank or whitespace-only message closes it with "Enter your doubts";
     * otherwise the doubt is sent with the current question's id and English text, the test id and
     * name, the user id and the saved email.
     */
    private fun showBottomDialogForRaiseDoubt() {

        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.ThemeOverlay_BottomSheetDialog)
        val sheetBinding: SheetBottomRaiseADoubtBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.sheet_bottom_raise_a_doubt,
            binding.viewSolutionLayout,
            false
        )

        bottomSheetDialog.setContentView(sheetBinding.root)
        bottomSheetDialog.show()

        setOnSingleClickListener(sheetBinding.verifyButton) {
            val message = sheetBinding.doubtEditText.text.toString()
            if (!isNetworkAvailable(requireContext())) {
                bottomSheetDialog.dismiss()
                snackBarError(
                    requireContext(),
                    binding.viewSolutionLayout,
                    getString(R.string.no_internet_connection),
                    binding.bottomLayout
                )
            } else {
                if (message.trim().isNotEmpty()) {
                    val email = SharedPref.getString(requireContext(), "Email", "")
                    val questionId = quizQuestionList[currentQuestionPosition].questionId
                    // questionEnglish and the saved "Email" must be non-null, or the null
                    // assertions throw.
                    val question = quizQuestionList[currentQuestionPosition].questionEnglish!!.question
                    // The test id is what is passed as the topic argument.
                    val topicName = chapter.testId
                    val _userId = userId.toString()
                    val qId = questionId.toString()
                    val testName = chapter.testName
                    quizViewModel.raiseDoubt(
                        topicName,
                        _userId,
                        qId,
                        message,
                        question,
                        testName,
                        email!!
                    )
                    bottomSheetDialog.dismiss()
                } else {
                    bottomSheetDialog.dismiss()
                    snackBarError(
                        requireContext(),
                        binding.viewSolutionLayout,
                        "Enter your doubts",
                        binding.bottomLayout
                    )
                }
            }
        }
    }

    override fun onClick(v: View) {
        when {
            v === binding.nextButton -> {
                // The step is taken from currentQuestionPosition, not from the pager's
                // currentItem; the page callback disables next on the last page.
                if (quizViewPager.currentItem < currentQuestionsListSize) {
                    updateViewPagerCurrentItem(currentQuestionPosition + 1, true)
                }
            }

            v === binding.previousButton -> {
                if (quizViewPager.currentItem > 0) {
                    updateViewPagerCurrentItem(currentQuestionPosition - 1, true)
                }
            }

            // Closes the drawer if open; otherwise refreshes the icons, recounts the summary and
            // opens the drawer 200 ms later.
            v === binding.sectionSwitchFab -> {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) binding.drawerLayout.closeDrawer(GravityCompat.END)
                else {
                    quizQuestionIconAdapter.notifyItemRangeChanged(0, quizQuestionList.size)
                    var attempted = 0
                    var unattempted = 0
                    var markedAsUnseen = 0
                    var skipped = 0
                    // Each question falls into exactly one bucket, checked in order: isRightAnswer
                    // first, then a equal to "Y", then u equal to "Y", else skipped. For example,
                    // 3 right, 2 with a "Y", 1 with u "Y" and 4 others give 3, 2, 1 and 4.
                    quizQuestionList.forEach { _u ->
                        when {
                            _u.isRightAnswer() -> attempted++
                            !_u.isRightAnswer() && _u.a.equals("Y") -> unattempted++
                            _u.u == "Y" -> markedAsUnseen++
                            else -> skipped++
                        }
                    }
                    binding.attemptedText.text = attempted.toString()
                    binding.unattemptedText.text = unattempted.toString()
                    binding.unseenText.text = markedAsUnseen.toString()
                    binding.skipped.text = skipped.toString()
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.drawerLayout.openDrawer(GravityCompat.END)
                    }, 200)
                }
            }

            v === binding.bookmarkButton -> {
                // The position is captured for the bookmark observers. A bookmarked question is
                // deleted, any other is saved; only the save request carries the test id.
                bookmarkQuestionPosition = currentQuestionPosition
                if (quizQuestionList[currentQuestionPosition].isBookmarked)
                    quizViewModel.deleteBookMarks(
                        userId.toString(),
                        quizQuestionList[currentQuestionPosition].questionId.toString()
                    )
                else
                    quizViewModel.saveBookMarks(
                        chapter.testId,
                        userId.toString(),
                        quizQuestionList[currentQuestionPosition].questionId.toString()
                    )
            }

            v === binding.languageSwitchButton -> {
                // Both branches flip the preference, show it on the button, persist it and reload
                // the pages; they differ only in the new value.
                if (isLangHindiSelected) {
                    isLangHindiSelected = false
                    binding.languageSwitchButton.isSelected = isLangHindiSelected
                    SharedPref.setBoolean(requireContext(), "isHindiSelected", isLangHindiSelected)
                    switchPagerContent()
                } else {
                    isLangHindiSelected = true
                    binding.languageSwitchButton.isSelected = isLangHindiSelected
                    SharedPref.setBoolean(requireContext(), "isHindiSelected", isLangHindiSelected)
                    switchPagerContent()
                }
            }

            v === binding.doubtButton -> {
                showBottomDialogForRaiseDoubt()
            }

            v === binding.backButton -> {
                navigateBack(binding.viewSolutionLayout)
            }

            // Retry sends the same request again, and its responses go through the observer
            // already attached in onViewCreated.
            v === binding.noInternetLayout.retryButton -> {
                quizViewModel.showViewAnswer(chapter.testId, "$userId", type)
            }
        }
    }
}
