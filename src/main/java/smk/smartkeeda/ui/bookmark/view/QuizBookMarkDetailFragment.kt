/*
 * Shows a user's bookmarked quiz questions one per page in a horizontal pager, loaded through
 * QuizViewModel using the category, question id and user id taken from the fragment arguments and
 * preferences. onViewCreated reads those values, builds the pager and language dialog, starts the
 * fetch and then attaches four LiveData observers. The details observer appends the result to the
 * shared quizQuestionList, jumps to the page at the response's bookmarkPosition, and waits for the
 * adapter's page-finished count before fading the content in and re-enabling navigation. Clicks
 * for paging, language, doubts and bookmarks all go through onClick. Bookmark responses update the
 * question recorded in bookmarkActionPosition, and the previous/next enabled states are saved in
 * bottomLayoutState so they can be disabled during loads and restored afterwards.
 */
package smk.smartkeeda.ui.bookmark.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.hide
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.compose.util.Utils.snackBar
import smk.smartkeeda.compose.util.Utils.snackBarError
import smk.smartkeeda.databinding.DialogChangeLanguageBinding
import smk.smartkeeda.databinding.FragmentBookMarkDetailBinding
import smk.smartkeeda.databinding.SheetBottomRaiseADoubtBinding
import smk.smartkeeda.ui.quiz.model.start.QuizQuestion
import smk.smartkeeda.ui.quiz.view.solution.QuizSolutionRecyclerAdapter
import smk.smartkeeda.ui.quiz.viewmodel.QuizViewModel
import kotlin.math.abs

class QuizBookMarkDetailFragment : Fragment(), View.OnClickListener {

    /**
     * Index of the page now shown. Only onPageSelected sets it, and it picks the question used for
     * the header texts, doubts and bookmark actions.
     */
    private var currentQuestionPosition = 0
    //Position of the question whose bookmark request was last sent
    private var bookmarkActionPosition = 0
    /**
     * Mirrors the stored isHindiSelected preference. The language button and the language dialog
     * each change it, write it back to SharedPref and reload the page content.
     */
    private var isLangHindiSelected = false
    /**
     * Read from the QuestionId argument and sent to the details request as a string.
     */
    private var questionIdId = 0
    /**
     * Stays 99 until the first successful load replaces it with the list size. onPageSelected
     * updates button states only while it is above 1, and the page-finished observer compares the
     * finished count against it.
     */
    private var currentQuestionsListSize = 99
    /**
     * Parsed from the stored UserId string in initializeResources; it is -1 only until then.
     */
    private var userId = -1
    private var testId = ""
    private var catId = ""
    private var testName = ""

    private lateinit var binding: FragmentBookMarkDetailBinding
    private lateinit var quizViewModel: QuizViewModel
    private lateinit var languageChangeQuizDialog: AlertDialog
    private lateinit var quizViewPager: ViewPager2
    private lateinit var quizSolutionRecyclerAdapter: QuizSolutionRecyclerAdapter
    /**
     * The same list is passed to the adapter's submitList. The success handler later appends to it
     * and calls notifyItemRangeInserted instead of submitting again.
     */
    private lateinit var quizQuestionList: MutableList<QuizQuestion>

    //Saved enabled state of the previous and next buttons
    private val bottomLayoutState: ArrayList<Boolean> = arrayListOf(false, false)

    //Lets the page-finished handling run once per content load
    private var observePageChanges: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the ViewModel to the fragment keeps it and its LiveData alive across view
        // recreation, while this list is created once per fragment instance.
        quizViewModel = ViewModelProvider(this)[QuizViewModel::class.java]
        quizQuestionList = ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_book_mark_detail, container, false)
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing first keeps a recreated view from appending the fetched questions to ones left
        // over from the previous view. Resetting the flag lets the page-finished handling run for
        // the new load.
        quizQuestionList.clear()
        observePageChanges = true
        // Must run before the request, because it fills catId, questionIdId and userId.
        initializeResources()
        quizViewModel.getBookMarksQuestionDetails(
            catId,
            questionIdId.toString(),
            userId.toString()
        )
        // Observers use viewLifecycleOwner, so they detach when the view is destroyed. LiveData
        // hands a newly attached observer its latest value, so a response set before this line is
        // still delivered.
        observeViewAnswerListResponse()
        observeRaiseDoubtResponse()
        observeSaveBookMarksResponse()
        observeUnSaveBookMarksResponse()
    }

    private fun initializeResources() {
        // The casts throw if TestId, CatId or TestName is missing from the arguments, and parseInt
        // throws unless a numeric UserId is stored, so callers must supply all of them.
        testId = requireArguments().getString("TestId") as String
        catId = requireArguments().getString("CatId") as String
        questionIdId = requireArguments().getInt("QuestionId")
        testName = requireArguments().getString("TestName") as String
        userId = Integer.parseInt(SharedPref.getString(requireContext(), "UserId", "")!!)
        isLangHindiSelected = SharedPref.getBoolean(requireContext(), "isHindiSelected")

        binding.titleText.text = testName
        binding.languageSwitchButton.isSelected = isLangHindiSelected
        // Every clickable control reaches onClick through the single-click helper.
        setOnSingleClickListener(binding.previousButton, this)
        setOnSingleClickListener(binding.nextButton, this)
        setOnSingleClickListener(binding.languageSwitchButton, this)
        setOnSingleClickListener(binding.backButton, this)
        setOnSingleClickListener(binding.bookmarkButton, this)
        setOnSingleClickListener(binding.doubtButton, this)
        // The pager and adapter must exist before any details response arrives, since the success
        // handler uses both.
        setAdapters()
        setDialogLanguageChange()
    }

    private fun setAdapters() {
        quizViewPager = binding.quizViewPager
        quizViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        quizViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Runs on every page change, including the non-animated jump after loading. It
            // refreshes the buttons, title, question number, timer text, language button
            // visibility and bookmark state for the new position.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentQuestionPosition = position
                // With 5 questions, position 0 enables only next, position 4 enables only
                // previous, and positions 1 to 3 enable both. With one question this block is
                // skipped, so bottomLayoutState stays false/false and both buttons remain disabled
                // even after updateTouchEnabled(true).
                if (currentQuestionsListSize > 1) {
                    when (position) {
                        0 -> {
                            binding.previousButton.isEnabled = false
                            binding.nextButton.isEnabled = true
                        }

                        quizQuestionList.size - 1 -> {
                            binding.previousButton.isEnabled = true
                            binding.nextButton.isEnabled = false
                        }

                        else -> {
                            binding.previousButton.isEnabled = true
                            binding.nextButton.isEnabled = true
                        }
                    }

                    // Saving the states here lets updateTouchEnabled(true) restore them after a
                    // load or a language switch has disabled the buttons.
                    bottomLayoutState[0] = binding.previousButton.isEnabled
                    bottomLayoutState[1] = binding.nextButton.isEnabled
                }

                binding.titleText.text = quizQuestionList[currentQuestionPosition].quizName
                // Passes position + 1 and the list size, so position 2 out of ten questions gives
                // 3 and 10.
                binding.questionNumberText.text = getString(
                    R.string.ques_no_text,
                    (currentQuestionPosition + 1),
                    currentQuestionsListSize
                )
                if (currentQuestionPosition >= 0) {
                    if (currentQuestionPosition <= quizQuestionList.size - 1) {
                        binding.quesTimerText.text =
                            quizQuestionList[currentQuestionPosition].timeSpent
                    }
                }

                //Some Questions of Test will have only English Language Supporting
                if (quizQuestionList[currentQuestionPosition].isAvailHindi) {
                    show(binding.languageSwitchButton)
                } else {
                    hide(binding.languageSwitchButton)
                }

                // The button reflects the flag stored on the question object, which the bookmark
                // observers change once a response arrives.
                show(binding.bookmarkButton)
                binding.bookmarkButton.isSelected = quizQuestionList[currentQuestionPosition].isBookmarked
            }
        })

        // For offsets within one page, alpha equals 1 - |position|. The centred page is fully
        // opaque, and a page half scrolled out (position 0.5) has alpha 0.5.
        quizViewPager.setPageTransformer { page: View, position: Float ->
            page.alpha = abs(abs(position) - 1)
        }

        quizSolutionRecyclerAdapter =
            QuizSolutionRecyclerAdapter(requireContext(), viewLifecycleOwner)
        binding.quizViewPager.adapter = quizSolutionRecyclerAdapter
        // The list is still empty here; items arrive later when the success handler appends to it.
        quizSolutionRecyclerAdapter.submitList(quizQuestionList)
    }

    //--------------------Animation Switcher between Pages-------------------//
    private fun updateTouchEnabled(enable: Boolean) {
        //Disable the navigation buttons
        if (!enable) {
            // Called with false while content loads, so the user cannot page before it is shown.
            binding.previousButton.isEnabled = false
            binding.nextButton.isEnabled = false
        }
        //Restore the saved enabled state
        else {
            // Restores what onPageSelected last saved. Before any page has been selected, both
            // entries are false.
            binding.previousButton.isEnabled = bottomLayoutState[0]
            binding.nextButton.isEnabled = bottomLayoutState[1]
        }
    }

    /**
     * The page change runs on the main thread after delay milliseconds, 100 by default, rather
     * than immediately. The success handler and both navigation buttons use the default.
     */
    private fun updateViewPagerCurrentItem(position: Int, smoothScroll: Boolean, delay: Int = 100) {
        Handler(Looper.getMainLooper()).postDelayed({
            quizViewPager.setCurrentItem(position, smoothScroll)
        }, delay.toLong())
    }
    //------------------------Animation Switcher End here-------------------//

    private fun observeViewAnswerListResponse() {
        // Every handled state except START sets statusCodeOld to null. If the same object is
        // delivered again, for example to a new view's observer, it falls into the empty else
        // branch and is not handled twice.
        quizViewModel.getBookMarksQuestionDetailsResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {
                StatusCode.START -> {
                    Animations.startProgressIndication(
                        binding.quizViewPager,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout,
                        false
                    )
                    // Navigation stays disabled from here until the page-finished observer
                    // re-enables it.
                    updateTouchEnabled(false)
                }

                StatusCode.SUCCESS -> {
                    it.statusCodeOld = null
                    // Appends to the list shared with the adapter; data must be non-null on
                    // success, or the !! throws.
                    quizQuestionList.addAll(it.data!!)
                    currentQuestionsListSize = quizQuestionList.size
                    // Setting the limit to the question count makes the pager keep that many pages
                    // on each side of the current one, so with ten questions every page stays
                    // created.
                    quizViewPager.offscreenPageLimit = currentQuestionsListSize
                    // The adapter receives the current language before the inserted items are
                    // announced.
                    quizSolutionRecyclerAdapter.isLanguageHindiChecked.value =
                        isLangHindiSelected
                    quizSolutionRecyclerAdapter.notifyItemRangeInserted(
                        0,
                        currentQuestionsListSize
                    )
                    // Jumps without animation to the response's bookmarkPosition, which fires
                    // onPageSelected for that page.
                    updateViewPagerCurrentItem(it.bookmarkPosition, smoothScroll = false)

                    //---Animation purpose---//
                    observePageFinished()
                }

                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    // On failure only the progress indicator is hidden. Navigation stays disabled,
                    // because updateTouchEnabled(true) runs only from the page-finished observer.
                    gone(binding.progressIndicator)
                    snackBarError(
                        requireContext(),
                        binding.bookmarkDetailLayout,
                        it.message,
                        binding.bottomLayout
                    )
                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    gone(binding.progressIndicator)
                    snackBarError(
                        requireContext(),
                        binding.bookmarkDetailLayout,
                        getString(R.string.no_internet_connection),
                        binding.bottomLayout
                    )
                }
                else -> {}
            }
        }
    }

    private fun observeRaiseDoubtResponse() {
        quizViewModel.raiseDoubtResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {
                StatusCode.START -> {
                    // Unlike the details load, a doubt request only shows the progress indicator
                    // and leaves navigation enabled.
                    show(binding.progressIndicator)
                }

                StatusCode.SUCCESS -> {
                    it.statusCodeOld = null
                    gone(binding.progressIndicator)
                    snackBar(
                        requireContext(),
                        binding.bookmarkDetailLayout,
                        it.message,
                        binding.bottomLayout
                    )
                }

                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    gone(binding.progressIndicator)
                    snackBarError(
                        requireContext(),
                        binding.bookmarkDetailLayout,
                        it.message,
                        binding.bottomLayout
                    )
                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    gone(binding.progressIndicator)
                    snackBarError(
                        requireContext(),
                        binding.bookmarkDetailLayout,
                        getString(R.string.no_internet_connection),
                        binding.bottomLayout
                    )
                }
                else -> {}
            }
        }
    }

    private fun observeSaveBookMarksResponse() {
        quizViewModel.saveBookmarkResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {
                // This observer has no START branch, so nothing is shown while a save is in
                // flight.
                StatusCode.SUCCESS -> {
                    it.statusCodeOld = null
                    snackBar(
                        requireContext(),
                        binding.bookmarkDetailLayout,
                        it.message,
                        binding.bottomLayout
                    )
                    // Marked the Bookmark
                    // The flag goes to the question that was current when the save request was sent.
                    quizQuestionList[bookmarkActionPosition].isBookmarked = true
                    // The button shows the current page's flag. If the user paged away before the
                    // response arrived, it can differ from the question just updated.
                    binding.bookmarkButton.isSelected = quizQuestionList[currentQuestionPosition].isBookmarked
                }

                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    snackBarError(
                        requireContext(),
                        binding.bookmarkDetailLayout,
                        it.message,
                        binding.bottomLayout
                    )

                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    snackBarError(
                        requireContext(),
                        binding.bookmarkDetailLayout,
                        getString(R.string.no_internet_connection),
                        binding.bottomLayout
                    )
                }
                else -> {}
            }
        }
    }

    private fun observeUnSaveBookMarksResponse() {
        quizViewModel.unSaveBookmarkResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {
                StatusCode.SUCCESS -> {
                    it.statusCodeOld = null
                    snackBar(
                        requireContext(),
                        binding.bookmarkDetailLayout,
                        it.message,
                        binding.bottomLayout
                    )
                    //Mark Removed from BookMark
                    quizQuestionList[bookmarkActionPosition].isBookmarked = false
                    // Follows the same order as the save observer: flag the question at
                    // bookmarkActionPosition, then refresh the button from whichever page is
                    // current.
                    binding.bookmarkButton.isSelected = quizQuestionList[currentQuestionPosition].isBookmarked
                }

                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    snackBarError(
                        requireContext(),
                        binding.bookmarkDetailLayout,
                        it.message,
                        binding.bottomLayout
                    )

                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    snackBarError(
                        requireContext(),
                        binding.bookmarkDetailLayout,
                        getString(R.string.no_internet_connection),
                        binding.bottomLayout
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Fades the content in once the adapter's isPageFinished count reaches the question count. The
     * first match sets observePageChanges to false, so later emissions are ignored until
     * switchPagerContent sets it true again. fadeShown is local to each call, so the layout scale
     * and slide animations run at most once per registered observer, while the cross-fade and
     * re-enable run on every qualifying match.
     */
    private fun observePageFinished() {
        var fadeShown = false
        quizSolutionRecyclerAdapter.isPageFinished.observe(viewLifecycleOwner) {
            // With 10 questions, values 1 to 9 are ignored, and the first value of 10 or more runs
            // the block.
            if (it >= currentQuestionsListSize && observePageChanges) {
                observePageChanges = false
                if (!fadeShown) {
                    fadeShown = true
                    Animations.fadeScaleIn(binding.quizDetailLayout, 400, 0, 0.9f, 0.6f, 0f, 0f)
                    Animations.fadeSlideIn(binding.bottomLayout, 400, 0, 0f, -200f)
                }
                Animations.crossFade(binding.quizViewPager, binding.progressIndicator, 0, 1000, null, null)
                // Navigation comes back 1600 ms later (400 × 4), restoring the states
                // onPageSelected saved.
                Handler(Looper.getMainLooper()).postDelayed({
                    updateTouchEnabled(true)
                }, 400L * 4)
            }
        }
    }

    /**
     * Reloads the pages in the chosen language. It resets the page-finished count to 0 and re-arms
     * observePageChanges, so the existing page-finished observer repeats its cross-fade and
     * re-enable once the count reaches the question count again.
     */
    private fun switchPagerContent() {
        //Disable the touches until Animation completes Successfully
        updateTouchEnabled(false)

        //Hide QuizViewPager and Show ProgressBar
        hide(binding.quizViewPager)
        show(binding.progressIndicator)

        //Reset the PageFinish value to Allow Animation for every New Animation
        quizSolutionRecyclerAdapter.setPageFinishedValue(0)
        observePageChanges = true

        // The adapter receives the new language only after 200 ms, by which time the pager is
        // hidden and the count has already been reset.
        Handler(Looper.getMainLooper()).postDelayed({
            quizSolutionRecyclerAdapter.isLanguageHindiChecked.value =
                isLangHindiSelected
        }, 200)
    }

    /**
     * Builds the language dialog once per view. Its switch is set from isLangHindiSelected at this
     * moment and is not updated when the language button later flips that flag.
     */
    private fun setDialogLanguageChange() {
        val languageBinding: DialogChangeLanguageBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.dialog_change_language,
                binding.bookmarkDetailLayout,
                false
            )

        languageChangeQuizDialog = Utils.initializeDialog(
            requireContext(),
            languageBinding.root,
            true
        )

        languageBinding.languageSwitcher.isChecked = isLangHindiSelected
        setOnSingleClickListener(languageBinding.changeLanguage) {
            languageChangeQuizDialog.dismiss()
            // If the switch matches the current language, confirming only closes the dialog.
            if (isLangHindiSelected != languageBinding.languageSwitcher.isChecked) {
                //Update the new Language
                isLangHindiSelected = languageBinding.languageSwitcher.isChecked

                //Set the button UI
                binding.languageSwitchButton.isSelected = isLangHindiSelected

                //Save the selection
                SharedPref.setBoolean(
                    requireContext(),
                    "isHindiSelected",
                    isLangHindiSelected
                )

                //Update the Data Change
                switchPagerContent()
            }
        }
    }

    private fun showBottomDialogForRaiseDoubt() {
        // A new bottom sheet is created each time the doubt button is tapped.
        val dialog = BottomSheetDialog(requireContext(), R.style.ThemeOverlay_BottomSheetDialog)
        val sheetBinding: SheetBottomRaiseADoubtBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.sheet_bottom_raise_a_doubt,
            binding.bookmarkDetailLayout,
            false
        )

        dialog.setContentView(sheetBinding.root)
        dialog.show()
        setOnSingleClickListener(sheetBinding.verifyButton) {
            val doubtText: String = sheetBinding.doubtEditText.text.toString()
            // Every branch dismisses the sheet, so typed text is discarded on a network error or
            // empty input as well as after sending.
            if (!Utils.isNetworkAvailable(requireContext())) {
                dialog.dismiss()
                snackBarError(
                    requireContext(),
                    binding.bookmarkDetailLayout,
                    getString(R.string.no_internet_connection),
                    binding.bottomLayout
                )
            } else if (doubtText.trim().isNotEmpty()) {
                // Only the English question text is sent, whatever language is selected. The !!
                // calls require a non-null questionEnglish and a non-null stored email.
                val userEmail = SharedPref.getString(requireContext(), "Email", "")
                val questionId = quizQuestionList[currentQuestionPosition].questionId
                val question =
                    quizQuestionList[currentQuestionPosition].questionEnglish!!.question

                quizViewModel.raiseDoubt(
                    testId,
                    userId.toString(),
                    questionId.toString(),
                    doubtText,
                    question,
                    testName,
                    userEmail!!
                )
                dialog.dismiss()

            } else {
                dialog.dismiss()
                snackBarError(
                    requireContext(),
                    binding.bookmarkDetailLayout,
                    "Enter your doubts",
                    binding.bottomLayout
                )
            }
        }
    }

    override fun onClick(v: View) {
        // Next is accepted while the current item is below the question count, and previous while
        // it is above 0. Each moves one page from currentQuestionPosition through the delayed
        // setter.
        if (v == binding.nextButton && quizViewPager.currentItem < currentQuestionsListSize) {
            updateViewPagerCurrentItem(currentQuestionPosition + 1, smoothScroll = true)
        } else if (v == binding.previousButton && quizViewPager.currentItem > 0) {
            updateViewPagerCurrentItem(currentQuestionPosition - 1, smoothScroll = true)
        } else if (v == binding.languageSwitchButton) {
            //Reset the isLangHindiSelected Selected for This Screen
            if (isLangHindiSelected) {
                // Both branches follow the same steps and differ only in the new value: set the
                // flag, update the button, persist the choice, then reload the pages.
                isLangHindiSelected = false
                binding.languageSwitchButton.isSelected = isLangHindiSelected
                SharedPref.setBoolean(
                    requireContext(),
                    "isHindiSelected",
                    isLangHindiSelected
                )
                switchPagerContent()
            } else {
                //exchange HindiSelected for This Screen
                isLangHindiSelected = true
                binding.languageSwitchButton.isSelected = isLangHindiSelected
                SharedPref.setBoolean(
                    requireContext(),
                    "isHindiSelected",
                    isLangHindiSelected
                )
                switchPagerContent()
            }
        } else if (v == binding.doubtButton) {
            showBottomDialogForRaiseDoubt()
        } else if (v == binding.bookmarkButton) {
            // The position is recorded before the request, so the response observers update this
            // question even if the user pages on meanwhile. Whether a delete or a save is sent
            // depends on the question's current isBookmarked flag.
            bookmarkActionPosition = currentQuestionPosition
            if (quizQuestionList[currentQuestionPosition].isBookmarked) {
                quizViewModel.deleteBookMarks(
                    userId.toString(),
                    quizQuestionList[currentQuestionPosition].questionId.toString()
                )
            } else {
                quizViewModel.saveBookMarks(
                    testId,
                    userId.toString(),
                    quizQuestionList[currentQuestionPosition].questionId.toString()
                )
            }
        } else if (v == binding.backButton) {
            // Closes the hosting activity rather than popping only this fragment.
            requireActivity().finish()
        }
    }
}
