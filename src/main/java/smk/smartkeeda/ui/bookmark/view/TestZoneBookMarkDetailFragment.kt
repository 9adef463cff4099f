/*
 * Shows a user's bookmarked test questions one per page in a ViewPager2 and lets them move between
 * questions, toggle bookmarks, switch between Hindi and English, and raise doubts. onViewCreated
 * reads the fragment arguments and stored preferences, builds the pager and language dialog, asks
 * TestZoneViewModel for the questions, then observes four response LiveData objects. A successful
 * load fills testQuestionList, which the page callback, the click handler and the bookmark
 * observers all index by position. The page stays hidden behind a progress indicator until the
 * adapter reports every page finished, and only then are the previous and next buttons enabled.
 * Most handled responses reset statusCodeOld to null so a second delivery of the same object falls
 * into the empty else branch.
 */
package smk.smartkeeda.ui.bookmark.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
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
import smk.smartkeeda.compose.util.Animations.crossFade
import smk.smartkeeda.compose.util.Animations.fadeScaleIn
import smk.smartkeeda.compose.util.Animations.fadeSlideIn
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.hide
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.databinding.DialogChangeLanguageBinding
import smk.smartkeeda.databinding.FragmentTestZoneBookMarkDetailBinding
import smk.smartkeeda.databinding.SheetBottomRaiseADoubtBinding
import smk.smartkeeda.ui.testzone.model.solution.VSQuestionData
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

class TestZoneBookMarkDetailFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentTestZoneBookMarkDetailBinding
    private lateinit var testZoneViewModel: TestZoneViewModel
    private lateinit var testViewPager: ViewPager2
    private lateinit var quizViewPager: ViewPager2
    private lateinit var testQuestionRecyclerAdapter: TestZoneBookmarkRecyclerAdapter
    private lateinit var testQuestionList: MutableList<VSQuestionData>
    private var tqAutoId = 0
    /**
     * Holds this starting value only until a successful load replaces it with the real list size;
     * onPageSelected and observePageFinished both compare against it.
     */
    private var currentQuestionsListSize = 99
    private var currentQuestionPosition = 0
    /**
     * Set when a save request is sent, so the reply updates the question the request was for even
     * if the user has paged away since.
     */
    private var saveBookmarkPosition = 0
    /**
     * Set when a delete request is sent, so the reply updates the question the request was for
     * rather than the current page.
     */
    private var unSaveBookmarkPosition = 0
    private var userId = -1
    private var testId = -1
    private var catId = ""
    private var testName = ""
    private var observePageChanges = true
    private var isLangHindiSelected = false
    /**
     * Index 0 holds the enabled state of the previous button and index 1 the next button, as last
     * set by onPageSelected; updateTouchEnabled(true) restores from here after loading.
     */
    private val bottomLayoutState: ArrayList<Boolean> = arrayListOf(false, false)
    private lateinit var languageChangeQuizDialog: AlertDialog
    /**
     * Once cleared by observePageFinished, later page-finished counts from the adapter are
     * ignored, so the reveal animation runs once.
     */
    private var isObservePageChanges = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model and its LiveData last as long as the
        // fragment, not just its view.
        testZoneViewModel = ViewModelProvider(this).get(TestZoneViewModel::class.java)
        testQuestionList = mutableListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_test_zone_book_mark_detail, container, false
        )
        // Lets the layout's bindings follow the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeResources()
        // Must run after initializeResources, which sets the ids used here; the observers below
        // are attached afterwards, and LiveData still hands them the latest value when they start
        // observing.
        testZoneViewModel.getBookMarksDetails(
            testId.toString(), userId.toString(), tqAutoId.toString(), catId
        )
        observeViewAnswerListResponse()
        observeUnSaveBookMarksResponse()
        observeSaveBookMarksResponse()
        observeRaiseDoubtResponse()
    }

    private fun initializeResources() {
        // requireArguments throws if no arguments were passed, and the !! on CatId and TestName
        // throws if either key is missing.
        testId = this.requireArguments().getInt("TestId")
        catId = this.requireArguments().getString("CatId")!!
        tqAutoId = this.requireArguments().getInt("TQAutoID", 0)
        testName = this.requireArguments().getString("TestName")!!
        // UserId is stored as a string; an empty or non-numeric value makes toInt throw
        // NumberFormatException.
        userId = SharedPref.getString(requireContext(), "UserId", "")!!.toInt()
        isLangHindiSelected =
            SharedPref.getBoolean(requireContext(), "isHindiSelected")
        binding.languageSwitchButton.isSelected = isLangHindiSelected

        binding.previousButton.setOnSingleClickListener(this)
        binding.nextButton.setOnSingleClickListener(this)
        binding.languageSwitchButton.setOnSingleClickListener(this)
        binding.backButton.setOnSingleClickListener(this)
        binding.bookmarkButton.setOnSingleClickListener(this)
        binding.doubtButton.setOnSingleClickListener(this)
        // The pager and its adapter are built here, before any response arrives that would submit
        // a list to them.
        setAdapters()
        setDialogLanguageChange()
    }

    private fun setAdapters() {
        testViewPager = binding.testViewPager
        testViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // Runs for each page shown, including the first after submitList and the delayed jump to
        // the bookmark position; every field it reads comes from testQuestionList at that
        // position.
        testViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentQuestionPosition = position
                binding.bookmarkButton.show()
                binding.bookmarkButton.isSelected = testQuestionList[position].isBookmarked
                // For example, position 2 in a list of 10 shows Ques 3/10.
                binding.noQuestion.text = "Ques ${position + 1}/${testQuestionList.size}"
                binding.sectionNameText.text =
                    "${testQuestionList[currentQuestionPosition].examName} / " + "${testQuestionList[currentQuestionPosition].questionType}"
                binding.sectionNameText.setCompoundDrawables(null, null, null, null)
                binding.testTimerText.text =
                    "${testQuestionList[currentQuestionPosition].spendTimeInSeconds} sec"
                // The language button is shown only for questions that have a Hindi version.
                if (testQuestionList[currentQuestionPosition].isHindiAvailable) binding.languageSwitchButton.show()
                else binding.languageSwitchButton.gone()

                // With a single question this block is skipped. The buttons then keep whatever
                // updateTouchEnabled restores from bottomLayoutState, which starts as both false.
                if (currentQuestionsListSize > 1) {
                    // For a list of 5, position 0 disables previous, position 4 disables next, and
                    // positions 1 to 3 enable both.
                    if (position == 0) {
                        binding.previousButton.isEnabled = false
                        binding.nextButton.isEnabled = true
                    } else if (position == currentQuestionsListSize - 1) {
                        binding.previousButton.isEnabled = true
                        binding.nextButton.isEnabled = false
                    } else {
                        binding.previousButton.isEnabled = true
                        binding.nextButton.isEnabled = true
                    }
                    bottomLayoutState[0] = binding.previousButton.isEnabled
                    bottomLayoutState[1] = binding.nextButton.isEnabled
                }
                binding.markingText.text = getString(
                    R.string.marking_text,
                    testQuestionList[currentQuestionPosition].positiveMark,
                    testQuestionList[currentQuestionPosition].negativeMark
                )
            }
        })

        // Gets the activity and the view's lifecycle owner; its isPageFinished and
        // isLanguageHindiChecked LiveData are used below.
        testQuestionRecyclerAdapter =
            TestZoneBookmarkRecyclerAdapter(requireActivity(), viewLifecycleOwner)
        testViewPager.adapter = testQuestionRecyclerAdapter
    }

    private fun observeViewAnswerListResponse() {
        testZoneViewModel.getBookmarkQuesDetailResponseModel.observe(viewLifecycleOwner) { response ->
            when (response?.statusCodeOld) {
                StatusCode.START -> {
                    // Shows the progress indicator and keeps the previous and next buttons
                    // disabled until observePageFinished turns them back on.
                    Animations.startProgressIndication(
                        binding.testViewPager, binding.progressIndicator,
                        binding.noInternetLayout.layout_2, false
                    )
                    updateTouchEnabled(false)
                    Log.e("sadsadasda", "${response.statusCodeOld}")
                }
                StatusCode.SUCCESS -> {
                    // Cleared first so that a later delivery of the same object does not reload
                    // the list.
                    response.statusCodeOld = null
                    testQuestionList.clear()
                    testQuestionList.addAll(response.data!!)
                    currentQuestionsListSize = testQuestionList.size
                    // Keeps every question page bound so the adapter can report each one finished;
                    // coerceAtLeast(1) is needed because ViewPager2 rejects a limit of 0, so an
                    // empty list gives a limit of 1.
                    testViewPager.offscreenPageLimit = currentQuestionsListSize.coerceAtLeast(1)
                    // Set before submitList so pages are first bound in the chosen language.
                    testQuestionRecyclerAdapter.isLanguageHindiChecked.value = isLangHindiSelected
                    testQuestionRecyclerAdapter.submitList(testQuestionList)
                    // Jumps without animation to the page the view model reports as the bookmark
                    // position, posted with the default 100 ms delay rather than set at once.
                    updateViewPagerCurrentItem(response.bookmarkPosition, false)
                    observePageFinished()
                }
                StatusCode.ERROR -> {
                    Log.e("sadsadasda", "${response.statusCodeOld}")
                    response.statusCodeOld = null
                    binding.progressIndicator.gone()
                    Utils.snackBarError(
                        requireContext(), binding.testBookmarkLayout, response.message,
                        binding.bottomLayout
                    )
                }
                StatusCode.NETWORK_ERROR -> {
                    response.statusCodeOld = null
                    Log.e("sadsadasda", "${response.statusCodeOld}")
                    binding.progressIndicator.gone()
                    Utils.snackBarError(
                        requireContext(), binding.testBookmarkLayout,
                        getString(R.string.no_internet_connection), binding.bottomLayout
                    )
                }
                else -> {}
            }
        }
    }

    private fun observeSaveBookMarksResponse() {
        testZoneViewModel.saveBookmarkResponseModel.observe(viewLifecycleOwner) { model ->
            when (model?.statusCodeOld) {
                StatusCode.SUCCESS -> {
                    model.statusCodeOld = null
                    Utils.snackBar(
                        requireContext(),
                        binding.testBookmarkLayout,
                        model.message,
                        binding.bottomLayout
                    )
                    // The button is only touched if the reply is for the page on screen; a save
                    // sent on page 2 and answered while page 3 shows leaves page 3's button alone.
                    if (saveBookmarkPosition == currentQuestionPosition) binding.bookmarkButton.isSelected = true
                    // Updates the list entry too, so onPageSelected shows the right state when the
                    // user returns to this page. The change goes to the question the request was
                    // sent for.
                    testQuestionList[saveBookmarkPosition].isBookmarked = true
                }
                StatusCode.ERROR -> {
                    model.statusCodeOld = null
                    Utils.snackBarError(
                        requireContext(),
                        binding.testBookmarkLayout,
                        model.message,
                        binding.bottomLayout
                    )
                }
                StatusCode.NETWORK_ERROR -> {
                    model.statusCodeOld = null
                    Utils.snackBarError(
                        requireContext(),
                        binding.testBookmarkLayout,
                        model.message,
                        binding.bottomLayout
                    )
                }
                else -> {}
            }
        }
    }

    private fun observeUnSaveBookMarksResponse() {
        // Mirrors observeSaveBookMarksResponse, but clears the bookmark flag instead of setting
        // it.
        testZoneViewModel.unSaveBookmarkResponseModel.observe(viewLifecycleOwner) { model ->
            when (model?.statusCodeOld) {
                StatusCode.SUCCESS -> {
                    model.statusCodeOld = null
                    Utils.snackBar(
                        requireContext(),
                        binding.testBookmarkLayout,
                        model.message,
                        binding.bottomLayout
                    )
                    if (unSaveBookmarkPosition == currentQuestionPosition) binding.bookmarkButton.isSelected = false
                    // Same as the save case: the change goes to the question the request was
                    // sent for.
                    testQuestionList[unSaveBookmarkPosition].isBookmarked = false
                }
                StatusCode.ERROR -> {
                    model.statusCodeOld = null
                    Utils.snackBarError(
                        requireContext(),
                        binding.testBookmarkLayout,
                        model.message,
                        binding.bottomLayout
                    )
                }
                StatusCode.NETWORK_ERROR -> {
                    model.statusCodeOld = null
                    Utils.snackBarError(
                        requireContext(),
                        binding.testBookmarkLayout,
                        model.message,
                        binding.bottomLayout
                    )
                }
                else -> {}
            }
        }
    }

    private fun observeRaiseDoubtResponse() {
        testZoneViewModel.raiseDoubtResponseModel.observe(viewLifecycleOwner) { model ->
            when (model?.statusCodeOld) {
                StatusCode.START -> {
                    // Progress is shown on START and hidden on every other handled status.
                    binding.progressIndicator.show()
                }
                StatusCode.SUCCESS -> {
                    model.statusCodeOld = null
                    binding.progressIndicator.hide()
                    Utils.snackBar(
                        requireContext(),
                        binding.testBookmarkLayout,
                        model.message,
                        binding.bottomLayout
                    )
                }
                StatusCode.ERROR -> {
                    model.statusCodeOld = null
                    binding.progressIndicator.hide()
                    Utils.snackBarError(
                        requireContext(),
                        binding.testBookmarkLayout,
                        model.message,
                        binding.bottomLayout
                    )
                }
                StatusCode.NETWORK_ERROR -> {
                    model.statusCodeOld = null
                    binding.progressIndicator.hide()
                    Utils.snackBarError(
                        requireContext(),
                        binding.testBookmarkLayout,
                        model.message,
                        binding.bottomLayout
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * The adapter posts a count through isPageFinished; the reveal happens once it reaches the
     * list size. With 8 questions, counts 1 to 7 do nothing and 8 starts the animations.
     */
    private fun observePageFinished() {
        // Kept per call to this method and captured by the lambda, so the entrance animations play
        // only once for this observer.
        var animationStarted = false
        testQuestionRecyclerAdapter.isPageFinished.observe(viewLifecycleOwner) { integer ->
            if (isObservePageChanges) {
                if (integer >= currentQuestionsListSize) {
                    isObservePageChanges = false
                    if (!animationStarted) {
                        animationStarted = true
                        binding.testDetailLayout.fadeScaleIn(
                            400, scaleX = 0.9f, scaleY = 0.6f
                        )
                        binding.bottomLayout.fadeSlideIn(
                            400, translationY = -200f
                        )
                    }
                    binding.testViewPager.crossFade(
                        binding.progressIndicator, duration = 1200
                    )
                    // The buttons come back 1500 ms later, after the 1200 ms cross-fade has
                    // finished.
                    Handler(Looper.getMainLooper()).postDelayed({
                        updateTouchEnabled(true)
                    }, 1500)
                }
            }
        }
    }

    /**
     * Every page change in this fragment goes through here, so each jump is posted to the main
     * thread after delay milliseconds rather than applied at once.
     */
    private fun updateViewPagerCurrentItem(
        position: Int, smoothScroll: Boolean, delay: Int = 100
    ) {
        Handler(Looper.getMainLooper()).postDelayed({
            testViewPager.setCurrentItem(position, smoothScroll)
        }, delay.toLong())
    }

    /**
     * Disabling turns off both buttons; enabling restores what onPageSelected last saved, so the
     * first and last pages keep their end button disabled.
     */
    private fun updateTouchEnabled(enable: Boolean) {
        if (!enable) {
            binding.previousButton.isEnabled = false
            binding.nextButton.isEnabled = false
        } else {
            binding.previousButton.isEnabled = bottomLayoutState[0]
            binding.nextButton.isEnabled = bottomLayoutState[1]
        }
    }

    private fun setDialogLanguageChange() {
        // Inflated once in initializeResources; the dialog is built from this view and reused
        // rather than created each time.
        val dialogBinding: DialogChangeLanguageBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_change_language,
            binding.testBookmarkLayout, false
        )
        languageChangeQuizDialog =
            Utils.initializeDialog(requireContext(), dialogBinding.root, true, true)
        // The switch state is set only here, when the dialog is built.
        dialogBinding.languageSwitcher.isChecked = isLangHindiSelected

        dialogBinding.changeLanguage.setOnSingleClickListener {
            languageChangeQuizDialog.dismiss()
            // Nothing is saved or sent to the adapter unless the switch differs from the current
            // choice.
            if (isLangHindiSelected != dialogBinding.languageSwitcher.isChecked) {
                isLangHindiSelected = dialogBinding.languageSwitcher.isChecked
                binding.languageSwitchButton.isSelected = isLangHindiSelected
                SharedPref.setBoolean(
                    requireContext(), "isHindiSelected", isLangHindiSelected
                )
                // The new language reaches the adapter 200 ms after the dialog is dismissed, the
                // same delay the toolbar button uses.
                Handler(Looper.getMainLooper()).postDelayed({
                    testQuestionRecyclerAdapter.isLanguageHindiChecked.value =
                        isLangHindiSelected
                }, 200)
            }
        }
    }

    private fun showBottomDialogForRaiseDoubt() {
        // A new bottom sheet and binding are created on each tap of the doubt button.
        val dialog = BottomSheetDialog(requireContext(), R.style.ThemeOverlay_BottomSheetDialog)
        val layoutInflater = LayoutInflater.from(context)
        val sheetBinding = DataBindingUtil.inflate<SheetBottomRaiseADoubtBinding>(
            layoutInflater, R.layout.sheet_bottom_raise_a_doubt,
            binding.testBookmarkLayout, false
        )
        dialog.setContentView(sheetBinding.root)
        dialog.show()

        sheetBinding.verifyButton.setOnSingleClickListener {
            val text = sheetBinding.doubtEditText.text.toString()
            // Connectivity is checked before the text, so with no network the sheet closes and any
            // text typed is lost.
            if (!Utils.isNetworkAvailable(requireContext())) {
                dialog.dismiss()
                Utils.snackBarError(
                    requireContext(), binding.testBookmarkLayout,
                    getString(R.string.no_internet_connection), binding.bottomLayout
                )
            } else {
                // Text made only of whitespace counts as empty and is rejected with a snackbar.
                if (text.trim().isNotEmpty()) {
                    // The ids come from the question on screen when Verify is tapped, and the
                    // language sent follows the current Hindi choice.
                    val qId = testQuestionList[currentQuestionPosition].tqAutoID.toString()
                    val testID = testQuestionList[currentQuestionPosition].testId.toString()
                    val srNo = testQuestionList[currentQuestionPosition].utSrNo.toString()
                    val quesLanguage = if (isLangHindiSelected) "hindi" else "english"
                    testZoneViewModel.raiseDoubt(
                        quesLanguage, qId, srNo, userId.toString(), testID, text
                    )
                    dialog.dismiss()
                } else {
                    dialog.dismiss()
                    Utils.snackBarError(
                        requireContext(), binding.testBookmarkLayout, "Enter your doubts",
                        binding.bottomLayout
                    )
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.nextButton -> {
                // No bounds check here; onPageSelected disables next on the last page and previous
                // on the first.
                updateViewPagerCurrentItem(currentQuestionPosition + 1, true, 100)
            }
            binding.previousButton -> {
                updateViewPagerCurrentItem(currentQuestionPosition - 1, true, 100)
            }
            binding.bookmarkButton -> {
                // The flag changes only when a save or delete reply succeeds, so the request
                // chosen depends on the last confirmed state.
                if (testQuestionList[currentQuestionPosition].isBookmarked) {
                    unSaveBookmarkPosition = currentQuestionPosition
                    val testID = testQuestionList[currentQuestionPosition].testId.toString()
                    val userID = userId.toString()
                    val qId = testQuestionList[currentQuestionPosition].tqAutoID.toString()
                    testZoneViewModel.deleteBookMarks(testID, userID, qId)
                } else {
                    saveBookmarkPosition = currentQuestionPosition
                    val testID = testQuestionList[currentQuestionPosition].testId.toString()
                    val userID = userId.toString()
                    val qId = testQuestionList[currentQuestionPosition].tqAutoID.toString()
                    testZoneViewModel.saveBookMarks(testID, userID, qId)
                }
            }
            binding.doubtButton -> {
                showBottomDialogForRaiseDoubt()
            }
            binding.languageSwitchButton -> {
                // Flips the choice, saves it to preferences, updates the button, and passes it to
                // the adapter after 200 ms; both branches differ only in the new value.
                if (isLangHindiSelected) {
                    isLangHindiSelected = false
                    binding.languageSwitchButton.isSelected = isLangHindiSelected
                    SharedPref.setBoolean(
                        requireContext(), "isHindiSelected",
                        isLangHindiSelected
                    )
                    Handler(Looper.getMainLooper()).postDelayed({
                        testQuestionRecyclerAdapter.isLanguageHindiChecked.value =
                            isLangHindiSelected
                    }, 200)
                } else {
                    isLangHindiSelected = true
                    binding.languageSwitchButton.isSelected = isLangHindiSelected
                    SharedPref.setBoolean(
                        requireContext(), "isHindiSelected",
                        isLangHindiSelected
                    )
                    Handler(Looper.getMainLooper()).postDelayed({
                        testQuestionRecyclerAdapter.isLanguageHindiChecked.value =
                            isLangHindiSelected
                    }, 200)
                }
            }
            binding.backButton -> {
                // Finishes the whole host activity rather than only removing this fragment.
                requireActivity().finish()
            }

        }
    }
}
