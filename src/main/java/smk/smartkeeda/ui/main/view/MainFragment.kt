/*
 * Builds the home screen shown inside HomeActivity. It requests quizzes, test categories, reviews,
 * video categories and the main dashboard data through several ViewModels, and fills each section
 * from its own LiveData observer as results arrive. The main response decides whether the top slot
 * shows a whats-new WebView or an offers carousel, and it fills the last-quiz and last-test cards,
 * whose buttons start QuizzesActivity, TestzoneActivity or WebViewActivity. The whats-new page
 * calls back through a JavaScript bridge that only answers pages from the expected origin, and it
 * passes work to fragment methods that show dialogs or send requests. Most handlers set
 * statusCodeOld to null once they have handled a value, so a value that LiveData replays to a new
 * observer falls into the empty branch instead of running twice.
 */
package smk.smartkeeda.ui.main.view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations.endShimmerEffect
import smk.smartkeeda.compose.util.Animations.showWithFade
import smk.smartkeeda.compose.util.Animations.startShimmerEffect
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.hide
import smk.smartkeeda.compose.util.Utils.setCurrentItem
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.compose.util.Utils.snackBarError
import smk.smartkeeda.compose.util.ViewPager2Adapter
import smk.smartkeeda.databinding.DialogContinueQuizBinding
import smk.smartkeeda.databinding.DialogLoadingBinding
import smk.smartkeeda.databinding.DialogTestModeBinding
import smk.smartkeeda.databinding.DialogTestSolutionModeBinding
import smk.smartkeeda.databinding.FragmentMainBinding
import smk.smartkeeda.ui.home.view.HomeActivity
import smk.smartkeeda.ui.home.viewmodel.OpenSettingFragmentViewModel
import smk.smartkeeda.ui.main.model.MainDataResponseModel
import smk.smartkeeda.ui.main.viewmodel.MainViewModel
import smk.smartkeeda.ui.questionofday.view.QuestionOfDayActivity
import smk.smartkeeda.ui.quiz.model.main.AllQuizzes
import smk.smartkeeda.ui.quiz.view.main.AllQuizzesHomeRecyclerAdapter
import smk.smartkeeda.ui.quiz.view.main.QuizzesActivity
import smk.smartkeeda.ui.quiz.viewmodel.QuizViewModel
import smk.smartkeeda.ui.review.model.Reviews
import smk.smartkeeda.ui.review.view.OffersRecyclerAdapter
import smk.smartkeeda.ui.review.view.ReviewHomeAdapter
import smk.smartkeeda.ui.review.viewmodel.ReviewViewModel
import smk.smartkeeda.ui.settings.view.AllPdfHomeRecyclerAdapter
import smk.smartkeeda.ui.settings.view.SettingActivity
import smk.smartkeeda.ui.testzone.view.WebViewActivity
import smk.smartkeeda.ui.testzone.view.main.TestZoneHomeCategoryRecyclerAdapter
import smk.smartkeeda.ui.testzone.view.main.TestzoneActivity
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel
import smk.smartkeeda.ui.videofeeds.model.videofeeds.VideoFeedsCategory
import smk.smartkeeda.ui.videofeeds.view.VideoFeedHomeAdapterFragment

/**
 * Implements View.OnClickListener so that the header buttons share onClick, which compares the
 * clicked view with each binding field in turn.
 */
class MainFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentMainBinding
    private lateinit var mainViewModel: MainViewModel
    private lateinit var quizViewModel: QuizViewModel
    private lateinit var testZoneViewModel: TestZoneViewModel
    private lateinit var reviewViewModel: ReviewViewModel
    private lateinit var openSettingViewModel: OpenSettingFragmentViewModel
    private val allQuizzes: MutableList<AllQuizzes> = ArrayList()
    /**
     * Set from the isPending flags of the last quiz and the last test on each successful main
     * response, and again when the view is rebuilt from a kept response.
     */
    private var quizIsPending = false
    private var testIsPending = false
    /**
     * True once an auto-scroll timer has been started for the review pager. onPause sets it back
     * to false after cancelling the timer, and onResume and the review observer start a new timer
     * only while it is false.
     */
    private var isStopTimer = false
    /**
     * Holds the last successful main response. It is assigned in observeMainResponse in the same
     * branch that clears showFirst, so the else branch of onViewCreated only runs after it has
     * been set.
     */
    private lateinit var mainDataResponseModel: MainDataResponseModel
    /**
     * The mode chosen in the test-mode dialog. It is reset to Normal each time that dialog is
     * built and read when the dialog's start button is pressed.
     */
    private var testMode: String = ""
    /**
     * Parsed from the stored UserId string in onViewCreated and -1 until then. It is passed to the
     * ViewModel requests and sent as the UserId header of the whats-new page.
     */
    private var userId: Int = -1
    private var isNewInterfaceComplete = false
    /**
     * True until the first successful main response. While it is true the content sits under the
     * shimmer; once it is false, a re-created view is filled straight from the kept fields instead
     * of waiting for new data.
     */
    private var showFirst = true
    /**
     * Targets for the solution-mode dialog. onSolutionClick sets both together just before the
     * dialog is shown.
     */
    private var reattemptUrl: String = ""
    private var solutionUrl: String = ""
    /**
     * The review auto-scroll timer. onPause cancels it and each setupAutoPager call replaces it.
     */
    private var timer: Timer? = null
    private lateinit var testModeDialog: AlertDialog
    private lateinit var testSolutionModeDialog: AlertDialog
    private lateinit var startTestDialog: AlertDialog
    private lateinit var loadingDialog: AlertDialog
    private lateinit var testUrl: String
    private lateinit var url: String
    /**
     * Each setupAutoPager call rebuilds handler and update. The timer thread posts update through
     * handler, so the pager is only touched on the main thread.
     */
    private lateinit var handler: Handler
    private lateinit var update: Runnable
    private lateinit var reviewAdapter: ReviewHomeAdapter
    private lateinit var offersRecyclerAdapter: OffersRecyclerAdapter
    private lateinit var testZoneHomeCategoryRecyclerAdapter: TestZoneHomeCategoryRecyclerAdapter
    /**
     * The number of real offers, not counting the two wrap-around copies added to the adapter
     * list.
     */
    private var totalCount = 0
    /**
     * Read with getBooleanTrue in onViewCreated and onResume. The last-test button listeners read
     * it at click time, so a value picked up on resume takes effect without redrawing the card.
     */
    private var mockInterfaceValue = false
    /**
     * True on API level 24 (VERSION_CODES.N) or later. It is one of the three conditions for
     * resuming a pending test in the native TestzoneActivity.
     */
    val versionAtLeast7: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    private lateinit var videoFeeds: ViewPager2Adapter
    private val videoFeedsCategory = ArrayList<String>()
    private lateinit var offerViewPager: ViewPager2
    /**
     * Kept across view re-creation so that onViewCreated can rebuild the review pager without a
     * new request. onResume checks it before restarting auto-scroll.
     */
    private var reviewsList: List<Reviews> = ArrayList()
    /**
     * The callbacks currently registered on the offer and review pagers, kept so that the next
     * onInfinitePageChangeCallback call can unregister them before adding new ones.
     */
    private var offerPageCallback: ViewPager2.OnPageChangeCallback? = null
    private var reviewPageCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Tying the binding to viewLifecycleOwner makes LiveData-backed expressions in the layout
        // follow the view's lifecycle. The mainData variable is set later from the main response.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        isNewInterfaceComplete = SharedPref.getBoolean(requireContext(), "IsNewinterfacecomplete");

        Utils.setCollapsingToolbar(
            requireContext(),
            binding.myMainCollapsingToolbar,
            binding.myMainAppBar,
            binding.separatorLine
        )

        // Most header buttons share onClick directly. viewAllPdf goes through
        // Utils.setOnSingleClickListener instead, but it still ends in onClick because the
        // fragment is passed as the listener.
        binding.settingButton.setOnClickListener(this)
        binding.testZoneButton.setOnClickListener(this)
        binding.quizeTextButton.setOnClickListener(this)
        binding.pdfTextButton.setOnClickListener(this)
        Utils.setOnSingleClickListener(binding.viewAllPdf, this)
        binding.reviewsButton.setOnClickListener(this)
        binding.dailyQuizButton.setOnClickListener(this)

        return binding.root
    }

    /**
     * onCreate runs before onCreateView, so the ViewModels exist by the time onViewCreated
     * attaches observers. QuizViewModel and OpenSettingFragmentViewModel are scoped to the
     * activity and shared through its store; the other three live as long as this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        quizViewModel = ViewModelProvider(requireActivity())[QuizViewModel::class.java]
        testZoneViewModel = ViewModelProvider(this)[TestZoneViewModel::class.java]
        reviewViewModel = ViewModelProvider(this)[ReviewViewModel::class.java];
        openSettingViewModel =
            ViewModelProvider(requireActivity())[OpenSettingFragmentViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The id is stored as a string. The !! throws if the preference comes back null, and toInt
        // throws NumberFormatException if it is empty or not numeric, so a numeric id must be
        // stored before this screen opens.
        userId = SharedPref.getString(requireContext(), "UserId", "")!!
            .toInt()

        // These requests are sent before their observers are attached. LiveData hands its latest
        // value to an observer when it is added, so a result that arrives early is still
        // delivered.
        quizViewModel.getAllQuizzesList()
        testZoneViewModel.getExamCategory(1)
        reviewViewModel.getTopReviews()
        mainViewModel.homeVideo()

        mockInterfaceValue =
            SharedPref.getBooleanTrue(requireContext(), "ismockinterfacenew")



        observeAllQuizListResponse()
        observeMainResponse()
        observeTestCategoryListResponse()
        observeReviewsListResponse()
        observeVideoFeedsResponse()

        // On the first view the daily quiz data is only requested, and the observers fill the
        // screen later. When the view is re-created after a successful load, the fragment instance
        // and its fields have survived, so the kept response and reviews are drawn at once while
        // the daily quiz request refreshes them.
        if (showFirst) {
            mainViewModel.getDailyQuizList(userId)

        } else {
            quizIsPending = mainDataResponseModel.lastQuizActivity!!.isPending
            testIsPending = mainDataResponseModel.lastTestActivity!!.isPending
            binding.mainData = mainDataResponseModel
            if (mainDataResponseModel.isWhatsNewExists) {
                loadWebView(mainDataResponseModel)
            } else {
                loadOffers()
            }
            setlastTest()
            setLastQuiz()


            mainViewModel.getDailyQuizList(userId)

            reviewAdapter = ReviewHomeAdapter(requireContext(), reviewsList);
            binding.reviewViewPager.adapter = reviewAdapter;
            binding.reviewPageIndicatorView.count = reviewsList.size
            binding.reviewPageIndicatorView.show()
            binding.reviewViewPager.show();
            // The pager starts at position 1 because onInfinitePageChangeCallback treats position
            // 0 and the last position as wrap-around slots.
            binding.reviewViewPager.setCurrentItem(1, false)
            onInfinitePageChangeCallback();
        }

        // Retry repeats every startup request. Test categories are requested through
        // ViewModelProvider(this) rather than the testZoneViewModel field, so they reach the
        // fragment-scoped instance that observeTestCategoryListResponse watches, even after
        // startBuyPlan has pointed the field at the activity-scoped one.
        Utils.setOnSingleClickListener(binding.noInternetLayout.retryButton) {
            reviewViewModel.getTopReviews()
            mainViewModel.homeVideo()
            mainViewModel.getDailyQuizList(userId)
            quizViewModel.getAllQuizzesList()
            ViewModelProvider(this@MainFragment)[TestZoneViewModel::class.java].getExamCategory(1)
        }

        offerViewPager = binding.offersViewPager;

        testZoneHomeCategoryRecyclerAdapter = TestZoneHomeCategoryRecyclerAdapter(requireContext())


        // The quiz and PDF adapters get the same allQuizzes list. One clear and addAll in
        // observeAllQuizListResponse therefore updates both, and both adapters must be notified.
        binding.allQuizRecyclerView.adapter =
            AllQuizzesHomeRecyclerAdapter(requireContext(), allQuizzes)
        binding.allTestRecyclerView.adapter = testZoneHomeCategoryRecyclerAdapter
        binding.allPdfRecyclerView.adapter =
            AllPdfHomeRecyclerAdapter(requireActivity(), allQuizzes)

        // The start-test and solution-mode dialogs are built once per view. The test-mode and
        // loading dialogs are rebuilt each time they are shown.
        setDialogTestStart()
        setDialogTestSolutionMode()

    }

    /**
     * A successful response rebuilds the video tabs. Any other status hides the whole video
     * section: the tab row, the pager, the spacer, the title and its button.
     */
    private fun observeVideoFeedsResponse() {
        mainViewModel.homeVideoResponseModel.observe(viewLifecycleOwner) { response ->
            when (response.statusCodeOld) {
                StatusCode.SUCCESS -> {
                    setUpVideoViewPager(response.data!!)
                }

                else -> {
                    binding.videoFeedsTabLayout.gone();
                    binding.videoFeedsViewPager.gone();
                    binding.videoSpacer.gone();
                    binding.videoTextButton.gone()
                    binding.videoText.gone()
                }
            }
        }
    }

    private fun setUpVideoViewPager(categoryList: List<VideoFeedsCategory>) {
        // A new adapter is built for every successful response, and videoFeedsCategory is
        // refilled on each call. Tab titles are looked up by position in that list.
        videoFeeds = ViewPager2Adapter(childFragmentManager, lifecycle)
        videoFeedsCategory.clear()

        categoryList.forEach {
            videoFeedsCategory.add(it.categoryName)
            setViewPagerItem(VideoFeedHomeAdapterFragment.newInstance(it), it.categoryName)
        }
        binding.videoFeedsViewPager.adapter = videoFeeds

        // attach links the tabs to the pager and asks for each tab's title by position, so
        // videoFeedsCategory must already be filled when it runs.
        TabLayoutMediator(
            binding.videoFeedsTabLayout,
            binding.videoFeedsViewPager
        ) { tab, position ->
            tab.text = videoFeedsCategory[position]
        }.attach()

        binding.videoFeedsTabLayout.show();
        binding.videoFeedsViewPager.show();
        binding.videoSpacer.show();
        binding.videoTextButton.show()
        binding.videoText.show()
    }

    /**
     * isFragmentInitialized is checked by tab title, so a category whose title is already in this
     * adapter is not added a second time.
     */
    private fun setViewPagerItem(fragment: Fragment, tabTitle: String) {
        if (!videoFeeds.isFragmentInitialized(tabTitle)) {
            videoFeeds.addFragment(fragment, tabTitle)
        }
    }

    /**
     * isStopTimer is set first so that the review observer and onResume do not start a second
     * timer. The TimerTask runs on the timer's own thread, so it only posts update to a
     * main-looper Handler, which moves the review pager one page on through the Utils
     * setCurrentItem extension with 500L. The first tick comes after 1000 ms and then one every
     * 6000 ms until onPause cancels the timer.
     */
    private fun setupAutoPager() {
        isStopTimer = true;
        handler = Handler(Looper.getMainLooper())

        update = Runnable {
            binding.reviewViewPager.setCurrentItem(
                binding.reviewViewPager.currentItem + 1,
                500L
            )
        }

        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    handler.post(update)
                }

            }, 1000L, 6000L)
        }
    }

    /**
     * Only SUCCESS is handled. This observer does not clear statusCodeOld, so a replayed success
     * just refills the list with the same data. data!! throws if a success carries no data.
     */
    private fun observeAllQuizListResponse() {
        quizViewModel.getAllQuizzesListsResponseModel.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.statusCodeOld) {
                    StatusCode.SUCCESS -> {
                        allQuizzes.clear()
                        allQuizzes.addAll(it.data!!)
                        binding.allQuizRecyclerView.adapter!!.notifyDataSetChanged()
                        binding.allPdfRecyclerView.adapter!!.notifyDataSetChanged()
                    }

                    else -> {

                    }
                }
            }

        }
    }

    /**
     * Only successful results with data are submitted, so an empty or missing category list leaves
     * the adapter's earlier contents in place.
     */
    private fun observeTestCategoryListResponse() {
        testZoneViewModel.testCategoryResponseModel.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.statusCodeOld) {
                    StatusCode.SUCCESS -> {
                        if (!it.data.isNullOrEmpty()) {
                            testZoneHomeCategoryRecyclerAdapter.submitList(it.data)
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * On success the adapter is rebuilt, the indicator is sized to the review count, and
     * offscreenPageLimit is set to the adapter's item count. The page callbacks are replaced
     * before the pager moves to position 1 without animation, and auto-scroll starts here only
     * when no timer is running. statusCodeOld is cleared first so that a replay to a re-created
     * view does nothing; onViewCreated's else branch covers that path instead.
     */
    private fun observeReviewsListResponse() {
        reviewViewModel.reviewsResponseModel.observe(viewLifecycleOwner) {responseModel ->
            if (responseModel != null) {
                when (responseModel.statusCodeOld) {
                    StatusCode.SUCCESS -> {
                        responseModel.statusCodeOld = null;
                        reviewsList = responseModel.data!!;
                        reviewAdapter = ReviewHomeAdapter(requireContext(), reviewsList);
                        binding.reviewViewPager.adapter = reviewAdapter;
                        binding.reviewPageIndicatorView.count = reviewsList.size
                        binding.reviewPageIndicatorView.show()
                        binding.reviewViewPager.show();
                        binding.reviewViewPager.offscreenPageLimit = reviewAdapter.itemCount
                        onInfinitePageChangeCallback();
                        binding.reviewViewPager.setCurrentItem(1, false)
                        if (!isStopTimer) {
                            setupAutoPager();
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }


    /**
     * Each resume re-reads the native-interface flag, colours the status bar, installs this
     * fragment's toolbar as the action bar and refreshes the daily quiz data. Auto-scroll restarts
     * here only if reviews have already loaded; before that, the review observer starts it. Both
     * casts throw ClassCastException if the host is not HomeActivity.
     */
    override fun onResume() {
        mockInterfaceValue =
            SharedPref.getBooleanTrue(requireContext(), "ismockinterfacenew")

        (requireActivity() as HomeActivity).window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkSecondary)

        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.myMainToolbar)

        mainViewModel.getDailyQuizList(userId)

        if (reviewsList.size > 0 && !isStopTimer) {
            isStopTimer = true;
            setupAutoPager();
        }

        super.onResume()
    }

    /**
     * Clears the action bar so the activity stops using this fragment's toolbar. It then cancels
     * auto-scroll and clears isStopTimer so the next onResume builds a fresh timer, since a
     * cancelled java.util.Timer cannot be scheduled again.
     */
    override fun onPause() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(null)
        super.onPause()

        isStopTimer = false;
        timer?.cancel()
    }

    /**
     * Built once per view. The yes button opens whatever testUrl holds when it is pressed, and
     * resumeTest sets that value just before showing the dialog; with an empty testUrl the button
     * only closes the dialog.
     */
    private fun setDialogTestStart() {
        val bindingDialog: DialogContinueQuizBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_continue_quiz, binding.myMainLayout, false
        )
        startTestDialog = Utils.initializeDialog(requireContext(), bindingDialog.root, true)

        startTestDialog.setOnCancelListener {
            startTestDialog.dismiss()
        }

        bindingDialog.noButton.setOnClickListener {
            startTestDialog.dismiss()
        }

        bindingDialog.yesButton.setOnClickListener {
            if (testUrl.isNotEmpty()) {
                openUrl(testUrl)
            }
            startTestDialog.dismiss()
        }
    }

    /**
     * Both launchers copy the given bundle into the intent's extras and start the activity from
     * the context passed in. The DESTINATION key in the bundle is read by the started activity.
     */
    private fun startTestZoneActivity(mContext: Context, bundle: Bundle) {
        val startTestZoneActivityIntent =
            Intent(mContext, TestzoneActivity::class.java)
        startTestZoneActivityIntent.putExtras(bundle)
        mContext.startActivity(startTestZoneActivityIntent)
    }

    private fun startQuizDetailsActivity(mContext: Context, bundle: Bundle) {
        val startTestZoneActivityIntent =
            Intent(mContext, QuizzesActivity::class.java)
        startTestZoneActivityIntent.putExtras(bundle)
        mContext.startActivity(startTestZoneActivityIntent)
    }

    /**
     * START shows the shimmer only before the first success. SUCCESS stores and binds the
     * response, chooses the whats-new page or the offer carousel, and redraws both activity cards.
     * ERROR and NETWORK_ERROR show bottomLayout and, before the first success, end the shimmer
     * with the no-internet layout passed in. Later errors leave the drawn content on screen.
     */
    private fun observeMainResponse() {

        mainViewModel.mainDataResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {
                StatusCode.SUCCESS -> {
                    it.statusCodeOld = null
                    binding.bottomLayout.hide()
                    mainDataResponseModel = it
                    // The ?. followed by !! throws if either last-activity object or its isPending
                    // value is missing, so a successful response must carry both.
                    quizIsPending = it.lastQuizActivity?.isPending!!
                    testIsPending = it.lastTestActivity?.isPending!!
                    binding.mainData = mainDataResponseModel
                    if (mainDataResponseModel.isWhatsNewExists) {
                        loadWebView(mainDataResponseModel)
                    } else {
                        loadOffers()
                    }
                    setlastTest()
                    setLastQuiz()
                    // Only the first success ends the shimmer; later successes redraw the content
                    // in place.
                    if (showFirst) {
                        showFirst = false
                        binding.contentLayout.endShimmerEffect(binding.mainViewShimmer)
                    }

                }

                StatusCode.START -> {
                    binding.bottomLayout.hide()
                    if (showFirst) {
                        binding.contentLayout.startShimmerEffect(
                            binding.mainViewShimmer,
                            binding.noInternetLayout.layout
                        )
                    }
                }

                StatusCode.ERROR -> {
                    binding.bottomLayout.show()
                    it.statusCodeOld = null
                    if (showFirst) {
                        binding.contentLayout.endShimmerEffect(
                            binding.mainViewShimmer,
                            binding.noInternetLayout.layout
                        )
                    }
                    // The message is shown through snackBarError, which is also given
                    // HomeActivity's bottom navigation view.
                    requireContext().snackBarError(
                        binding.myMainLayout,
                        it.message,
                        (requireActivity() as HomeActivity).bottomNavView
                    )

                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    binding.bottomLayout.show()
                    if (showFirst) {
                        binding.contentLayout.endShimmerEffect(
                            binding.mainViewShimmer,
                            binding.noInternetLayout.layout
                        )
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Does nothing when there is no last-quiz info, so the card keeps what it showed before. A
     * pending quiz shows questions attempted and time taken with Resume styling; a finished one
     * shows marks and accuracy with Result styling. Both buttons open QuizzesActivity with the
     * activity object as Chapter and type first_attempt, differing only in DESTINATION Start or
     * Result. The listener reads mainDataResponseModel when clicked, so it follows the newest
     * response.
     */
    private fun setLastQuiz() {
        //Last Quiz
        if (mainDataResponseModel.lastQuizActivity?.isLastQuizInfoExist!!) {

            if (mainDataResponseModel.lastQuizActivity!!.isPending) {
                //Pending quiz
                binding.lastQuizStartButton.text = getString(R.string.resume)
                binding.lastQuizListTextFirst.text =
                    mainDataResponseModel.lastQuizActivity!!.totalAttempted
                binding.lastQuizListTextSecond.text =
                    mainDataResponseModel.lastQuizActivity!!.timeTaken
                binding.lastQuizListIconFirst.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_question)
                binding.lastQuizListIconSecond.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_time)
                binding.lastQuizStartButton.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.button_resume_background)
                binding.lastQuizStartButton.setTextColor(
                    ContextCompat.getColorStateList(
                        requireActivity(), R.color.color_state_resume_button_text
                    )
                )

                Utils.setOnSingleClickListener(binding.lastQuizStartButton) {
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "Chapter", mainDataResponseModel.lastQuizActivity as Serializable?
                    )
                    bundle.putString("type", "first_attempt")
                    bundle.putString("DESTINATION", "Start")
                    startQuizDetailsActivity(requireContext(), bundle)
                }
            } else {
                //Result quiz
                binding.lastQuizStartButton.text = getString(R.string.result)
                binding.lastQuizListTextFirst.text = mainDataResponseModel.lastQuizActivity!!.marks
                binding.lastQuizListTextSecond.text =
                    mainDataResponseModel.lastQuizActivity!!.finalAccuracy
                binding.lastQuizListIconFirst.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_marks)
                binding.lastQuizListIconSecond.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_accuracy)
                binding.lastQuizStartButton.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.button_result_background)
                binding.lastQuizStartButton.setTextColor(
                    ContextCompat.getColorStateList(
                        requireActivity(), R.color.color_state_result_button_text
                    )
                )

                Utils.setOnSingleClickListener(binding.lastQuizStartButton) {
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "Chapter", mainDataResponseModel.lastQuizActivity as Serializable?
                    )
                    bundle.putString("type", "first_attempt")
                    bundle.putString("DESTINATION", "Result")
                    startQuizDetailsActivity(requireContext(), bundle)
                }
            }
        }
    }

    /**
     * Uses the same card rules as setLastQuiz, showing total questions and total minutes while the
     * test is pending and marks and accuracy once it is finished. A pending test resumes in the
     * native TestzoneActivity only when mockInterfaceValue, the test's isNativeUI flag and API 24+
     * all hold; otherwise its testURL opens in WebViewActivity. A finished test opens the native
     * Result destination when mockInterfaceValue is true, or else its smartAnalysisURL in
     * WebViewActivity.
     */
    private fun setlastTest() {
        //Last Test
        if (mainDataResponseModel.lastTestActivity?.isLastTestInfoExist!!) {

            if (mainDataResponseModel.lastTestActivity!!.isPending) {
                //Pending Test
                binding.lastTestStartButton.text = getString(R.string.resume)
                binding.lastTestTextFirst.text =
                    mainDataResponseModel.lastTestActivity!!.totalQuestions_2
                binding.lastTestTextSecond.text =
                    mainDataResponseModel.lastTestActivity!!.totalTimeinMinutes_2
                binding.lastTestIconFirst.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_question)
                binding.lastTestIconSecond.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_time)
                binding.lastTestStartButton.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.button_resume_background)
                binding.lastTestStartButton.setTextColor(
                    ContextCompat.getColorStateList(
                        requireActivity(), R.color.color_state_resume_button_text
                    )
                )

                binding.lastTestStartButton.setOnClickListener {
                    // Stored in the shared testUrl field, which resumeTest also overwrites before
                    // it shows the start-test dialog.
                    testUrl = mainDataResponseModel.lastTestActivity!!.testURL


                    if (mockInterfaceValue && mainDataResponseModel.lastTestActivity!!.isNativeUI && versionAtLeast7) {
                        val bundle = bundleOf(
                            "UtSrNo" to mainDataResponseModel.lastTestActivity!!.utSrNo,
                            "TestId" to mainDataResponseModel.lastTestActivity!!.testId,
                            "TestMode" to "Normal",
                            "TestType" to "NormalTest",
                            "DESTINATION" to "Resume",
                        )
                        startTestZoneActivity(requireActivity(), bundle)
                    } else {
                        openUrl(testUrl)
                    }

                }

            } else {
                //resultTest
                binding.lastTestStartButton.text = requireActivity().getString(R.string.result)
                binding.lastTestTextFirst.text = mainDataResponseModel.lastTestActivity!!.marks
                binding.lastTestTextSecond.text =
                    mainDataResponseModel.lastTestActivity!!.finalAccuracy
                binding.lastTestIconFirst.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_marks)
                binding.lastTestIconSecond.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_accuracy)
                binding.lastTestStartButton.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.button_result_background)
                binding.lastTestStartButton.setTextColor(
                    ContextCompat.getColorStateList(
                        requireActivity(), R.color.color_state_result_button_text
                    )
                )

                binding.lastTestStartButton.setOnClickListener {
                    if (mockInterfaceValue) {
                        val bundle = bundleOf(
                            "UtSrNo" to mainDataResponseModel.lastTestActivity!!.utSrNo,
                            "TestId" to mainDataResponseModel.lastTestActivity!!.testId,
                            "UserId" to userId,
                            "DESTINATION" to "Result",
                            "Back" to true,
                            "RetakeTest" to false
                        )
                        startTestZoneActivity(requireActivity(), bundle)
                    } else {
                        openUrl(mainDataResponseModel.lastTestActivity!!.smartAnalysisURL)
                    }
                }
            }
        }
    }

    /**
     * Swaps the whats-new page out for the carousel, requests the offers and attaches the offers
     * observer.
     */
    private fun loadOffers() {
        binding.whatsNewWebLayout.gone()
        binding.offersViewPager.show()
        reviewViewModel.getOffersList()
        observeOffersListResponse()
    }

    /**
     * Builds a wrap-around list: the last offer, then all offers, then the first offer. For offers
     * A, B, C the adapter gets C, A, B, C, A (5 items), totalCount is 3, and the pager starts at
     * position 1, which is A. An empty list gives an empty adapter. ERROR and NETWORK_ERROR only
     * clear the status and leave the carousel as it was.
     */
    private fun observeOffersListResponse() {
        reviewViewModel.getOffersListsResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {
                StatusCode.SUCCESS -> {
                    it.statusCodeOld = null
                    offersRecyclerAdapter =
                        OffersRecyclerAdapter(requireActivity(), it.data!!.takeLast(1) + it.data!! + it.data!!.take(1))
                    offerViewPager.adapter = offersRecyclerAdapter;
                    totalCount = it.data!!.size
                    binding.pageIndicatorView.count = totalCount
                    binding.pageIndicatorView.show()
                    offerViewPager.setCurrentItem(1, false)
                    onInfinitePageChangeCallback();
                }

                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                }

                else -> {}
            }
        }
    }

    /**
     * Swaps the carousel out for the whats-new page and loads it with a UserId header. The page's
     * look follows the system night flag: after each page finishes, changemode is called in the
     * page with dark or light, and an undefined night mode keeps light. Bridge calls are accepted
     * only while the page that last started loading has the same scheme and authority as
     * whatsNewUrl.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView(mainDataResponseModel: MainDataResponseModel) {

        // A null whatsNewUrl becomes the text null. originOf finds no scheme in it and returns
        // null, so allowedOrigin is null and every bridge call is refused.
        url = mainDataResponseModel.whatsNewUrl.toString()
        binding.offersViewPager.gone()
        binding.whatsNewWebLayout.show()
        binding.mainWebView.show()
        Utils.setWebView(binding.mainWebView)
        binding.mainWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        var mode = "light" // Default mode
        val currentUiMode = requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            when (currentUiMode) {
                Configuration.UI_MODE_NIGHT_NO -> mode = "light"
                Configuration.UI_MODE_NIGHT_YES -> mode = "dark"
            }

        // allowedOrigin is fixed for this client. A redirect or link to another host changes
        // currentOrigin, and the bridge stays silent until a page from the allowed origin starts
        // again.
        val allowedOrigin = originOf(url)

        binding.mainWebView.webViewClient = object : WebViewClient() {
            // Written on the UI thread in onPageStarted but read by bridge methods, which WebView
            // calls on a background thread; hence @Volatile. It is null before the first page
            // starts, so early bridge calls return at once.
            @Volatile
            private var currentOrigin: String? = null

            init {
                // Registered as SmartApp before loadUrl runs, so the first page can reach it.
                // onPageFinished registers a fresh instance under the same name.
                binding.mainWebView.addJavascriptInterface(WebViewInterface(this@MainFragment), "SmartApp")
            }

            // Both sides come from originOf, so differences in letter case or path do not matter,
            // but a different scheme or port does.
            private fun fromAllowedOrigin(): Boolean {
                val origin = currentOrigin
                return origin != null && origin == allowedOrigin
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                currentOrigin = originOf(url)
            }

            // Calls the page's changemode function with the mode captured when loadWebView ran;
            // the null callback discards the script's result.
            override fun onPageFinished(view: WebView, url: String) {
                binding.mainWebView.evaluateJavascript(
                    "changemode('$mode');", null
                )
                binding.mainWebView.addJavascriptInterface(WebViewInterface(this@MainFragment), "SmartApp")
            }

            // This overload also fires for failed subresources, so only a main-page failure
            // hides the whole WebView behind the no-internet layout.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Only a main-page failure hides the page and fades in the no-internet layout.
                // That layout's retry button repeats the data requests but does not reload this
                // page.
                if (request?.isForMainFrame != true) return

                binding.mainWebView.hide()
                binding.noInternetLayout.layout.showWithFade()
            }


            // Every bridge method first checks fromAllowedOrigin and returns quietly if it fails.
            // The calls arrive off the main thread, so work that touches views or starts
            // activities goes through runOnUiThread, either here or in the fragment method it
            // calls. mContext is the owning fragment, so requireActivity throws if the page calls
            // after the fragment has been detached.
            inner class WebViewInterface(private val mContext: MainFragment) {
                @JavascriptInterface
                fun RegisterTest(id: String) {
                    if (!fromAllowedOrigin()) return
                    mContext.registerTestUser(id)
                }

                @JavascriptInterface
                fun MoreDetails(url: String) {
                    if (!fromAllowedOrigin()) return
                    mContext.requireActivity().runOnUiThread {
                        if (url.isNotEmpty()) {
                            val startBasicWebViewActivity =
                                Intent(mContext.requireContext(), BasicWebViewActivity::class.java)
                            startBasicWebViewActivity.putExtra("url", url)
                            mContext.startActivity(startBasicWebViewActivity)
                        } else {
                            Toast.makeText(
                                mContext.requireActivity(), "Invalid Url", Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

                @JavascriptInterface
                fun ShowLink(url: String) {
                    if (!fromAllowedOrigin()) return
                    mContext.requireActivity().runOnUiThread {
                        if (url.isNotEmpty()) {
                            // The page's url goes to the system unchanged as ACTION_VIEW data, so
                            // whichever app handles its scheme opens it.
                            val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
                            try {
                                mContext.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // No installed app handles this link, so nothing opens.
                            }
                        } else {
                            Toast.makeText(
                                mContext.requireActivity(), "Invalid Url", Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

                @JavascriptInterface
                fun StartTest(id: String) {
                    if (!fromAllowedOrigin()) return
                    // prepareTest builds and shows the test-mode dialog for this id, and the id
                    // must parse as an Int when the dialog's start button is pressed.
                    mContext.prepareTest(id)
                }

                @JavascriptInterface
                fun ResumeTest(url: String) {
                    if (!fromAllowedOrigin()) return
                    mContext.resumeTest(url)
                }

                @JavascriptInterface
                fun ShowrResult(normalSolutionModeURL: String, reattamptSolutionModeURL: String) {
                    if (!fromAllowedOrigin()) return
                    // The page sends the normal URL first and the reattempt URL second, but
                    // onSolutionClick takes them the other way round, reattempt first.
                    mContext.onSolutionClick(reattamptSolutionModeURL, normalSolutionModeURL)
                }

                @JavascriptInterface
                fun ShowQuestionOfDay() {
                    if (!fromAllowedOrigin()) return
                    mContext.showQuestion();
                }

                @JavascriptInterface
                fun BuyPlan() {
                    if (!fromAllowedOrigin()) return
                    // Opens TestzoneActivity with DESTINATION BuyPlan and no plan details.
                    mContext.requireActivity().runOnUiThread {
                        val bundle = bundleOf(
                            "DESTINATION" to "BuyPlan"
                        )
                        val intent = Intent(mContext.requireContext(), TestzoneActivity::class.java)
                        intent.putExtras(bundle)
                        mContext.startActivity(intent)
                    }
                }

                @JavascriptInterface
                fun BuyPlanAndApplyCoupon(PlanId: String, Couponcode: String, IsSectional: String) {
                    if (!fromAllowedOrigin()) return
                    mContext.requireActivity().runOnUiThread {
                        mContext.showDialogLoading(mContext.getString(R.string.initialising))
                        mContext.startBuyPlan(PlanId, Couponcode, IsSectional.toBooleanStrict())
                    }
                }
            }
        }

        // Loading starts only after the client and bridge are in place, so onPageStarted sees the
        // first page and sets currentOrigin.
        loadUrl()
    }

    private fun originOf(address: String?): String? {
        if (address.isNullOrEmpty()) return null
        val uri = Uri.parse(address)
        val scheme = uri.scheme ?: return null
        val authority = uri.authority ?: return null
        return "${scheme.lowercase()}://${authority.lowercase()}"
    }

    /**
     * Reached from the bridge thread, so the activity start is moved onto the UI thread.
     */
    private fun showQuestion() {
        requireActivity().runOnUiThread {
            startActivity(Intent(requireContext(), QuestionOfDayActivity::class.java))
        }
    }

    /**
     * Runs inside runOnUiThread from the bridge. It points testZoneViewModel at the
     * activity-scoped instance, sends the cart request and observes that instance's response.
     * setDialogTestMode's start button later points the field back at the fragment-scoped
     * instance.
     */
    fun startBuyPlan(PlanId: String, Couponcode: String, isSectional: Boolean) {
        testZoneViewModel =
            ViewModelProvider(requireActivity())[TestZoneViewModel::class.java]
        testZoneViewModel.addItemToCartWithApplyCoupon(
            userId, isSectional, PlanId, Couponcode
        )

        observeAddToCartResponse()
    }

    /**
     * SUCCESS dismisses the loading dialog and opens TestzoneActivity at ConfirmPlan, with the
     * whole response model in the Responce extra. ERROR shows the message; NETWORK_ERROR replaces
     * the content with the no-internet layout. Each handled status clears statusCodeOld, so a
     * replay to a new observer does nothing.
     */
    private fun observeAddToCartResponse() {
        testZoneViewModel.addItemToCartWithCouponResponseModel.observe(viewLifecycleOwner) {
            when (it.statusCodeOld) {
                StatusCode.SUCCESS -> {
                    it.statusCodeOld = null
                    loadingDialog.dismiss()

                    val bundle = bundleOf(
                        "DESTINATION" to "ConfirmPlan",
                        "Responce" to it
                    )
                    val intent = Intent(requireContext(), TestzoneActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)

                }

                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    loadingDialog.dismiss()
                    requireContext().snackBarError(
                        binding.myMainLayout,
                        it.message,
                        (requireActivity() as HomeActivity).bottomNavView
                    )
                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    loadingDialog.dismiss()
                    binding.noInternetLayout.layout.show()
                    binding.contentLayout.gone()
                }

                else -> {}
            }
        }
    }

    /**
     * Stores the page's URL for the start-test dialog and shows the dialog; its yes button opens
     * that URL in WebViewActivity.
     */
    private fun resumeTest(url: String) {
        requireActivity().runOnUiThread {
            testUrl = url
            startTestDialog.show()
        }
    }

    private fun prepareTest(id: String) {
        requireActivity().runOnUiThread {
            setDialogTestMode(id)
            testModeDialog.show()
        }
    }

    /**
     * A new dialog is inflated for every StartTest call, so the start button captures the current
     * id, and testMode goes back to Normal each time. With the language switch unchecked and its
     * layout hidden, the language resolves to english. The start button points testZoneViewModel
     * back at the fragment-scoped instance, sends prepareTest with the parsed id and 0 as the last
     * argument, and then observes the result.
     */
    private fun setDialogTestMode(id: String) {
        val bindingDialog: DialogTestModeBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_test_mode, binding.myMainLayout, false
        )
        testModeDialog = Utils.initializeDialog(requireContext(), bindingDialog.root, true)

        bindingDialog.languageLayout.visibility = View.GONE;
        bindingDialog.languageSwitcher.isChecked = false;

        Utils.setOnSingleClickListener(bindingDialog.closeDialog) {
            testModeDialog.dismiss()
        }

        testMode = "Normal"

        Utils.setOnSingleClickListener(bindingDialog.normalModeLayout) {
            testMode = "Normal"

            bindingDialog.normalCheckButton.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_tick_checked
            )

            bindingDialog.suggestionCheckButton.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_tick_unchecked
            )
        }

        Utils.setOnSingleClickListener(bindingDialog.suggestionModeLayout) {
            testMode = "Suggestion"

            bindingDialog.normalCheckButton.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_tick_unchecked
            )

            bindingDialog.suggestionCheckButton.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_tick_checked
            )
        }

        Utils.setOnSingleClickListener(bindingDialog.startTestButton) {
            testModeDialog.dismiss()
            val language = if (bindingDialog.languageSwitcher.isChecked) "hindi" else "english";
            testZoneViewModel =
                ViewModelProvider(this)[TestZoneViewModel::class.java]
            testZoneViewModel.prepareTest(
                userId, id.toInt(), testMode, language, 0
            )

            observePrepareTestResponse()
        }
    }

    /**
     * Both URLs are stored before the dialog is shown, and the dialog's button reads them when
     * pressed.
     */
    fun onSolutionClick(reUrl: String, solUrl: String) {
        requireActivity().runOnUiThread {
            reattemptUrl = reUrl
            solutionUrl = solUrl
            testSolutionModeDialog.show()
        }
    }

    /**
     * Loads url, as set by loadWebView, with the user id in a UserId request header.
     * ovserveRegister calls it again after a successful registration to reload the page.
     */
    private fun loadUrl() {
        val headers: MutableMap<String, String> = HashMap()
        headers["UserId"] = userId.toString()

        binding.mainWebView.loadUrl(url, headers)
    }

    /**
     * On the UI thread, the observer is attached first and the request is sent after it. id.toInt
     * throws NumberFormatException if the page sends a non-numeric id.
     */
    private fun registerTestUser(id: String) {
        requireActivity().runOnUiThread {
            ovserveRegister()
            mainViewModel.registerTestFun(userId, id.toInt())

        }
    }

    /**
     * Removing this view's observers on that LiveData first means repeated registrations leave a
     * single observer. START shows a loading dialog that the other statuses dismiss. On success
     * the server message is shown through snackBarError whether status is true or false, and only
     * a true status reloads the page with loadUrl.
     */
    private fun ovserveRegister() {
        mainViewModel.registerTestDataResponseModel.removeObservers(viewLifecycleOwner)
        mainViewModel.registerTestDataResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {
                StatusCode.SUCCESS -> {
                    it.statusCodeOld = null
                    loadingDialog.dismiss()
                    if (it.status) {
                        loadUrl()
                    }
                    requireContext().snackBarError(
                        binding.myMainLayout,
                        it.message,
                        (requireActivity() as HomeActivity).bottomNavView
                    )
                }

                StatusCode.START -> {
                    showDialogLoading(getString(R.string.loading))
                }

                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    loadingDialog.dismiss()
                    requireContext().snackBarError(
                        binding.myMainLayout,
                        it.message,
                        (requireActivity() as HomeActivity).bottomNavView
                    )

                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    loadingDialog.dismiss()
                    binding.noInternetLayout.layout.show()
                    binding.contentLayout.gone()
                }

                else -> {}
            }
        }
    }

    /**
     * Uses the same single-observer pattern as ovserveRegister. START shows the preparing dialog;
     * SUCCESS dismisses it and opens the returned testURL when that URL is not empty; ERROR and
     * NETWORK_ERROR only dismiss it, with no message.
     */
    private fun observePrepareTestResponse() {
        testZoneViewModel.prepareTestResponseModel.removeObservers(viewLifecycleOwner)
        testZoneViewModel.prepareTestResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {
                StatusCode.SUCCESS -> {

                    it.statusCodeOld = null
                    loadingDialog.dismiss()

                    if (it.testURL.isNotEmpty()) {
                        openUrl(it.testURL)
                    }
                }

                StatusCode.START -> {
                    showDialogLoading(getString(R.string.preparing))
                }

                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    loadingDialog.dismiss()
                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    loadingDialog.dismiss()
                }

                else -> {}
            }
        }
    }

    /**
     * Each call creates a new dialog and stores it in loadingDialog, so the response observers
     * dismiss the one created most recently.
     */
    private fun showDialogLoading(loadingText: String) {
        val dialogLoading: DialogLoadingBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_loading, binding.myMainLayout, false
        )
        loadingDialog = Utils.initializeDialog(requireContext(), dialogLoading.root, false)
        dialogLoading.loadingText.text = loadingText
        loadingDialog.show()
    }

    /**
     * Built once per view. solutionMode is a local captured by all three click handlers, so it
     * keeps the last choice between openings, as do the tick images. It starts as reattempt;
     * goToSolutionButton opens reattemptUrl for that mode and solutionUrl for the other.
     */
    private fun setDialogTestSolutionMode() {
        val bindingDialog: DialogTestSolutionModeBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_test_solution_mode, binding.myMainLayout, false
        )
        testSolutionModeDialog = Utils.initializeDialog(requireContext(), bindingDialog.root, true)

        Utils.setOnSingleClickListener(bindingDialog.closeDialog) {
            testSolutionModeDialog.dismiss()
        }

        var solutionMode = "reattempt"

        Utils.setOnSingleClickListener(bindingDialog.reattemptModeLayout) {
            solutionMode = "reattempt"

            bindingDialog.reattemptCheckButton.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_tick_checked
            )

            bindingDialog.solutionCheckButton.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_tick_unchecked
            )
        }

        Utils.setOnSingleClickListener(bindingDialog.solutionModeLayout) {
            solutionMode = "solution"

            bindingDialog.reattemptCheckButton.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_tick_unchecked
            )

            bindingDialog.solutionCheckButton.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_tick_checked
            )
        }

        Utils.setOnSingleClickListener(bindingDialog.goToSolutionButton) {
            testSolutionModeDialog.dismiss()
            if (solutionMode == "reattempt") {
                openUrl(reattemptUrl)
            } else {
                openUrl(solutionUrl)
            }
        }
    }

    /**
     * Every web address this class opens in a separate screen goes through WebViewActivity with
     * the url extra, except those from MoreDetails and ShowLink.
     */
    private fun openUrl(url: String) {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * The settings button goes through the shared OpenSettingFragmentViewModel instead of starting
     * an activity. The test-zone and quiz links call HomeActivity.setItem with 2 and 1. Both PDF
     * links open SettingActivity at downloadPdf, and reviews and daily quiz navigate by
     * destination id in the nav graph.
     */
    override fun onClick(view: View?) {
        if (view == binding.settingButton) {
            openSettingViewModel.open()
        } else if (view == binding.testZoneButton) {
            (requireActivity() as HomeActivity).setItem(2)
        } else if (view == binding.quizeTextButton) {
            (requireActivity() as HomeActivity).setItem(1)
        } else if (view == binding.pdfTextButton) {
            val bundle = bundleOf(
                "DESTINATION" to "downloadPdf"
            )
            val intent = Intent(requireContext(), SettingActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        } else if (view == binding.viewAllPdf) {
            val bundle = bundleOf(
                "DESTINATION" to "downloadPdf"
            )
            val intent = Intent(requireContext(), SettingActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        } else if (view == binding.reviewsButton) {
            findNavController().navigate(R.id.reviewFragment)
        } else if (view == binding.dailyQuizButton) {
            findNavController().navigate(R.id.dailyQuizFragment)
        }
    }

    private fun onInfinitePageChangeCallback() {
        // Each call replaces the previous callback on each pager, and both pagers are handled on
        // every call.
        offerPageCallback?.let { offerViewPager.unregisterOnPageChangeCallback(it) }
        offerPageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                // When a scroll settles on a copy slot, the pager jumps without animation to the
                // real page that slot copies. With C, A, B, C, A (itemCount 5), settling on 4
                // jumps to 1 (A) and settling on 0 jumps to 3 (C), so swiping carries on round the
                // list.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val scrollPosition = offerViewPager.currentItem
                    val lastScrollPosition = offerViewPager.adapter!!.itemCount
                    if (scrollPosition == lastScrollPosition - 1) {
                        offerViewPager.setCurrentItem(1, false)
                    } else if (scrollPosition == 0) {
                        offerViewPager.setCurrentItem(offerViewPager.adapter!!.itemCount - 2, false)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Positions 1 through itemCount - 2 hold the real pages, so position - 1 is the
                // offer index; for example, position 3 of 5 selects indicator 2. Copy slots leave
                // the indicator as it is, and the jump that follows selects the real page.
                if (position != 0 && position != offerViewPager.adapter!!.itemCount - 1) {
                    binding.pageIndicatorView.selected = position - 1
                }
            }
        }
        offerViewPager.registerOnPageChangeCallback(offerPageCallback!!)

        // Review View Pager
        reviewPageCallback?.let { binding.reviewViewPager.unregisterOnPageChangeCallback(it) }
        // The same jump and indicator rules apply to the review pager and its own indicator.
        reviewPageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val scrollPosition = binding.reviewViewPager.currentItem
                    val lastScrollPosition = binding.reviewViewPager.adapter!!.itemCount
                    if (scrollPosition == lastScrollPosition - 1) {
                        binding.reviewViewPager.setCurrentItem(1, false)
                    } else if (scrollPosition == 0) {
                        binding.reviewViewPager.setCurrentItem(binding.reviewViewPager.adapter!!.itemCount - 2, false)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                if (position != 0 && position != binding.reviewViewPager.adapter!!.itemCount - 1) {
                    binding.reviewPageIndicatorView.selected = position - 1
                }
            }
        }
        binding.reviewViewPager.registerOnPageChangeCallback(reviewPageCallback!!)
    }

    /**
     * Returns false whatever the state, so the back press is never reported as handled here.
     */
    fun onBackPressed(): Boolean {
        return false
    }
}
