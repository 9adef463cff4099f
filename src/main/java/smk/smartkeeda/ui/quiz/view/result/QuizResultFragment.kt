/*
 * Shows a quiz attempt's score once the result has loaded, and lets the user reattempt, open
 * solutions, retry or go back. onViewCreated reads the chapter, the attempt type and the stored
 * user id, asks the activity-scoped QuizViewModel for the result, then observes its LiveData. On
 * success, a first attempt gets three trend line charts, and any other type gets an
 * original-versus-reattempt comparison table. Both cases then get the stat rows and marks, and may
 * get an in-app review prompt after a delay. The status bar color is set in onResume and restored
 * in onPause.
 */
package smk.smartkeeda.ui.quiz.view.result

import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics

import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations.crossFade
import smk.smartkeeda.compose.util.Animations.endProgressIndication
import smk.smartkeeda.compose.util.Animations.startProgressIndication
import smk.smartkeeda.compose.util.Graphs
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.navigateBack
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.compose.util.Utils.snackBarError
import smk.smartkeeda.compose.util.Utils.switchLightStatusBar
import smk.smartkeeda.databinding.FragmentQuizResultBinding
import smk.smartkeeda.ui.quiz.model.quizzes.Quiz
import smk.smartkeeda.ui.quiz.model.result.Comparison
import smk.smartkeeda.ui.quiz.model.result.QuizResultResponseModel
import smk.smartkeeda.ui.quiz.model.result.Result
import smk.smartkeeda.ui.quiz.view.main.QuizzesActivity
import smk.smartkeeda.ui.quiz.viewmodel.QuizViewModel

/**
 * Handles clicks itself, so onClick must tell the source apart by comparing the incoming view with
 * each bound button.
 */
class QuizResultFragment : Fragment(), View.OnClickListener  {

    /**
     * Assigned in onCreateView, so every method that touches views must run after it.
     */
    private lateinit var binding: FragmentQuizResultBinding
    private lateinit var quizViewModel: QuizViewModel
    /**
     * Set from the "Chapter" argument in initializeResources and passed on unchanged when
     * navigating to the start or solution screens.
     */
    private lateinit var chapter: Quiz
    /**
     * Stays -1 until initializeResources parses the stored id, so the result request must not run
     * before that.
     */
    private var userId = -1
    /**
     * Holds the "type" argument; the exact value "first_attempt" picks charts, the rank row and
     * the primary bottom bar, and any other value counts as a reattempt.
     */
    private var type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed and system back goes to onBackPress only while it is active.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPress()
                }
            }
        )
        // Scoped to the activity, so other fragments of QuizzesActivity share this view model and
        // its LiveData can already hold an earlier result when observation starts.
        quizViewModel = ViewModelProvider(requireActivity()).get(QuizViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quiz_result, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        val thisFragment = this
        // Moves the collapsing header with the app bar and fades the top content as it collapses
        binding.quizResultAppBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val abs = 1.0f-(verticalOffset/appBarLayout.totalScrollRange.toFloat()*-1)
            // Moves the header 1.9 times as far as the app bar, so an offset of -50 puts it at y =
            // -95.
            thisFragment.binding.collapsingView.y = (verticalOffset*1.9).toFloat()
            thisFragment.binding.topContentLayout.alpha = abs
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeResources()
        // initializeResources must run first because it fills userId, chapter and type, which this
        // request reads.
        quizViewModel.getQuizTestResult(userId.toString(), chapter.testId, chapter.chapterId, type)
        // LiveData gives a new observer its latest value, so registering after the request still
        // receives any state it has already posted.
        observeQuizTestResultResponse()
    }

    private fun initializeResources(){
        // Both "Chapter" and "type" arguments are required; a missing one throws here or at the !!
        // on the next line.
        chapter = requireArguments().getSerializable("Chapter") as Quiz
        type = requireArguments().getString("type")!!
        // The stored "UserId" must be a whole-number string, otherwise toInt throws.
        userId = SharedPref.getString(requireContext(), "UserId", "")!!.toInt()
        val userName = SharedPref.getString(requireContext(), "Name", "")
        // Keeps the text before the first space, using the whole name when there is no space; null
        // stays null.
        val name = userName?.substringBefore(" ", userName)
        binding.resultNameText.text = getString(R.string.result_name_text, name)
        binding.titleText.text = chapter.testName

        binding.reAttemptButton.setOnSingleClickListener(this)
        binding.viewSolutionButton.setOnSingleClickListener(this)
        binding.viewSolSecondButton.setOnSingleClickListener(this)
        binding.backButton.setOnSingleClickListener(this)
        binding.noInternetLayout.retryButton.setOnSingleClickListener(this)

        // Only one of the two bottom bars is ever visible, chosen by the attempt type.
        if (type == "first_attempt") {
            binding.bottomLayout.show()
            binding.bottomLayoutSecondary.gone()
        } else {
            binding.bottomLayout.gone()
            binding.bottomLayoutSecondary.show()
        }
    }

    /**
     * Builds the stat rows as a count plus "/" in one field and the total in the other. For
     * example, 7 right out of 10 becomes "7/" and " 10".
     */
    private fun showResult(quizResultResponseModel: QuizResultResponseModel) {
        var list = ArrayList<Result>()

        // The rank row exists only for a first attempt, so that list has six rows and a reattempt
        // list has five.
        if (type == "first_attempt") {
            list.add(
                Result(
                    ContextCompat.getDrawable(requireContext(), R.drawable.vec_rank),
                    getString(R.string.rank_achieved), "${quizResultResponseModel.rank}/",
                    " ${quizResultResponseModel.totalUsers}"
                )
            )
        }

        list.add(
            Result(
                ContextCompat.getDrawable(requireContext(), R.drawable.vec_right_ans),
                getString(R.string.right_answers), "${quizResultResponseModel.totalRight}/",
                " ${quizResultResponseModel.totalQuestion}"
            )
        )

        list.add(
            Result(
                ContextCompat.getDrawable(requireContext(), R.drawable.vec_wrong),
                getString(R.string.wrong_answers), "${quizResultResponseModel.totalWrong}/",
                " ${quizResultResponseModel.totalQuestion}"
            )
        )

        list.add(
            Result(
                ContextCompat.getDrawable(requireContext(), R.drawable.vec_skip),
                getString(R.string.skipped_questions), "${quizResultResponseModel.totalSkiped}/",
                " ${quizResultResponseModel.totalQuestion}"
            )
        )

        // Accuracy has no denominator, so its second field is empty.
        list.add(
            Result(
                ContextCompat.getDrawable(requireContext(), R.drawable.vec_accuracy), getString(R.string.accuracy),
                "${quizResultResponseModel.accuracy} %", ""
            )
        )

        list.add(
            Result(
                ContextCompat.getDrawable(requireContext(), R.drawable.vec_time_spent), getString(R.string.time_spent),
                "${quizResultResponseModel.timeSpent}/ ", quizResultResponseModel.totalTime
            )
        )

        // The adapter is replaced on each successful load rather than updated.
        binding.resultRecyclerView.adapter = ResultRecyclerAdapter(requireContext(), list)
        binding.obtainText.text = getString(R.string.obtain_marks_text, quizResultResponseModel.score.toString())
        binding.totalText.text = getString(R.string.total_marks_text, quizResultResponseModel.totalMarks.toString())
        // Runs after the marks text is set, once the score card has its values.
        binding.scoreCard.crossFade(binding.noScoreCard)
    }

    /**
     * Does nothing unless this is a first attempt; the observer only calls it in that case anyway.
     */
    private fun showResultGraphData(quizResultResponseModel: QuizResultResponseModel) {
        if (type == "first_attempt") {
            binding.resultRecyclerView.show()
            binding.accuracyCard.root.show()
            binding.percentileCard.root.show()
            binding.topicStrengthCard.root.show()

            binding.accuracyCard.chartTitle.text = getString(R.string.accuracy_so_far)
            binding.percentileCard.chartTitle.text = getString(R.string.percentile_so_far)
            binding.topicStrengthCard.chartTitle.text = getString(R.string.topic_strength)

            binding.accuracyCard.subtitleVerticalText.text = getString(R.string.accuracy_caps)
            binding.percentileCard.subtitleVerticalText.text = getString(R.string.percentile_caps)
            binding.topicStrengthCard.subtitleVerticalText.text = getString(R.string.topic_strength_caps)

            val graphData = quizResultResponseModel.graphData
            val xAxisValues = ArrayList<String>()
            val yValueAccuracy = ArrayList<Float>()
            val yValuePercentile = ArrayList<Float>()
            val yValueTopicStrength = ArrayList<Float>()

            // The loop walks accuracyData's indices and reads the percentile and topic-strength
            // lists at the same index. graphData and all three lists must be non-null, and the
            // other two at least as long, or this throws. With three past tests, each chart gets
            // three points under the same three labels.
            for (i in 0 until graphData!!.accuracyData!!.size){
                xAxisValues.add(graphData.accuracyData!![i].testName)
                yValueAccuracy.add(graphData.accuracyData!![i].accuracy)
                yValuePercentile.add(graphData.percentileData!![i].percentile)
                yValueTopicStrength.add(graphData.topicStrengthData!![i].topicStrength)
            }

            // Each metric becomes its own line data set, and all three charts share the same
            // x-axis labels.
            val accuracyData = Graphs.getLineData(requireContext(), yValueAccuracy)
            val percentileData = Graphs.getLineData(requireContext(), yValuePercentile)
            val topicStrengthData = Graphs.getLineData(requireContext(), yValueTopicStrength)

            Graphs.setUpLineChart(requireContext(), binding.accuracyCard.lineChart, accuracyData, xAxisValues, 0)
            Graphs.setUpLineChart(requireContext(), binding.percentileCard.lineChart, percentileData, xAxisValues, 1)
            Graphs.setUpLineChart(requireContext(), binding.topicStrengthCard.lineChart, topicStrengthData, xAxisValues, 2)
        }
    }

    /**
     * Shows the comparison card even when comparisonData is null; in that case no adapter is set
     * and the list stays empty.
     */
    private fun showReAttemptResult(quizResultResponseModel: QuizResultResponseModel){
        binding.resultRecyclerView.show()
        binding.comparisonCard.show()
        val comparisonDataResponseModel = quizResultResponseModel.comparisonData

        if (comparisonDataResponseModel != null){
            val comparisonList = ArrayList<Comparison>()
            // The first row is a header that fills the column titles, with an empty label and
            // black color.
            comparisonList.add(Comparison("", getString(R.string.original), getString(R.string.reattempt), getString(R.string.result), "#000000"))

            // The marks and accuracy rows are each optional and appear only when the server sends
            // them. Their values are formatted to two decimals, so 12.5 shows as "12.50".
            if (comparisonDataResponseModel.marks != null){
                val marks = comparisonDataResponseModel.marks!!
                comparisonList.add(Comparison(getString(R.string.marks), String.format("%.2f", marks.original), String.format("%.2f", marks.reAttempt), marks.result2, marks.colur))
            }

            if (comparisonDataResponseModel.accuracy != null){
                val acc = comparisonDataResponseModel.accuracy!!
                comparisonList.add(Comparison(getString(R.string.acc), String.format("%.2f", acc.original), String.format("%.2f", acc.reAttempt), acc.result2, acc.colur))
            }

            binding.comparisonRecyclerView.adapter = ComparisonRecyclerAdapter(requireContext(), comparisonList)
        }
    }

    private fun onBackPress() {
        try {
            // When the host's destination is "Start" or "Result", back closes the whole activity;
            // otherwise it steps back from this screen.
            if ((requireActivity() as QuizzesActivity).destination == "Start" ||
                (requireActivity() as QuizzesActivity).destination == "Result") {
                requireActivity().finish()
            } else {
                binding.quizResultLayout.navigateBack()
            }
        } catch (e: Exception) {
            // Any exception, such as the host not being a QuizzesActivity, is recorded and
            // swallowed, so back then does nothing.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * After the review info arrives, waits 5 seconds before launching the prompt. The per-second
     * ticks are ignored. The launch is skipped if the fragment is no longer added, because
     * startReviewFlow calls requireActivity.
     */
    private fun askForReview(askforReview: Boolean) {
        if (askforReview) {
            val thisFragment = this
            getReviewInfo {
                object : CountDownTimer(
                    5000, 1000
                ) {
                    override fun onFinish() {
                        if (thisFragment.isAdded) {
                            thisFragment.startReviewFlow(it)
                        }
                    }

                    override fun onTick(millisUntilFinished: Long) {

                    }
                }.start()
            }
        }
    }

    /**
     * Stores the manager in reviewManager, which startReviewFlow reads, so this must run before
     * any launch. If the request fails, the callback is never invoked and no prompt appears.
     */
    private fun getReviewInfo(onCompelete: (ReviewInfo) -> Unit) {
        // Uses the application context, so the manager does not hold on to the activity.
        reviewManager = ReviewManagerFactory.create(requireContext().applicationContext)
        val request = reviewManager!!.requestReviewFlow()

        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                onCompelete.invoke(task.result)
            }
        }
    }
    /**
     * Throws if reviewManager has not been set by getReviewInfo. Completion is ignored, so the
     * result of the flow is not acted on.
     */
    internal fun startReviewFlow(reviewInfo: ReviewInfo) {
        val flow = reviewManager!!.launchReviewFlow(requireActivity(), reviewInfo)
        flow.addOnCompleteListener { _ ->
        }
    }
    var reviewManager: ReviewManager? = null

    private fun observeQuizTestResultResponse() {
        quizViewModel.getQuizResultResponseModel.observe(viewLifecycleOwner) {
            // A null value or an unknown status leaves the screen unchanged.
            when (it?.statusCodeOld) {
                StatusCode.START -> {
                    binding.layoutContent.startProgressIndication(binding.progressIndicator, binding.noInternetLayout.layout, false)
                }
                StatusCode.SUCCESS -> {
                    // Clears the status on the shared object before rendering. If the LiveData
                    // redelivers it, for example to a recreated view, it falls to the empty branch
                    // and does not render again or re-prompt for a review.
                    it.statusCodeOld = null
                    if (type == "first_attempt") {
                        showResultGraphData(it)
                    } else {
                        showReAttemptResult(it)
                    }
                    // Runs after the type-specific part, so the rows and marks are filled in both
                    // cases.
                    showResult(it)
                    askForReview(it.askforReview)
                    // The progress indication ends only after all content and the review request
                    // have been set up.
                    binding.layoutContent.endProgressIndication(binding.progressIndicator, binding.noInternetLayout.layout, false, false)
                }
                StatusCode.ERROR -> {
                    // Error and network-error states both end the progress indication the same
                    // way, but only a server error also shows the message.
                    requireContext().snackBarError(binding.quizResultLayout, it.message, binding.bottomLayout)
                    binding.layoutContent.endProgressIndication(binding.progressIndicator,  binding.noInternetLayout.layout, true, false)
                }
                StatusCode.NETWORK_ERROR -> {
                    binding.layoutContent.endProgressIndication(binding.progressIndicator, binding.noInternetLayout.layout, true, false)
                }
                else -> {}
            }
        }
    }

    override fun onClick(v: View) {
        when(v){
            // Reattempt always passes "re_attempt" with the same chapter, so the start screen
            // never gets "first_attempt" from here.
            binding.reAttemptButton -> {
                val bundle = Bundle()
                bundle.putSerializable("Chapter", chapter)
                bundle.putString("type", "re_attempt")
                findNavController().navigate(R.id.action_quizResultFragment_to_quizStartFragment, bundle)
            }

            // Both solution buttons navigate identically and pass the current type, so the
            // solution screen sees the same attempt mode as this one.
            binding.viewSolutionButton -> {
                val bundle = Bundle()
                bundle.putSerializable("Chapter", chapter)
                bundle.putString("type", type)
                findNavController().navigate(R.id.action_quizResultFragment_to_quizSolutionFragment, bundle)
            }

            binding.viewSolSecondButton -> {
                val bundle = Bundle()
                bundle.putSerializable("Chapter", chapter)
                bundle.putString("type", type)
                findNavController().navigate(R.id.action_quizResultFragment_to_quizSolutionFragment, bundle)
            }

            binding.backButton -> {
                onBackPress()
            }

            // Repeats the original request; the observer registered in onViewCreated picks up the
            // new states.
            binding.noInternetLayout.retryButton -> {
                quizViewModel.getQuizTestResult(userId.toString(), chapter.testId, chapter.chapterId, type)
            }
        }
    }

    /**
     * Switches the status bar color to this screen's color each time the fragment becomes visible;
     * onPause restores the app's default.
     */
    override fun onResume() {
        (requireActivity() as QuizzesActivity).window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorQuizResult)
        // Only toggled while the device is in light (non-night) mode
        if (requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO) {
            switchLightStatusBar(requireActivity())
        }
        super.onResume()
    }

    /**
     * Resets the status bar to colorPrimaryDark before the next screen takes over.
     */
    override fun onPause() {
        (requireActivity() as QuizzesActivity).window.statusBarColor = ContextCompat.getColor(requireContext(), smk.smartkeeda.R.color.colorPrimaryDark)

        // Checks light mode the same way as onResume, so in night mode neither lifecycle call
        // touches the status bar.
        if (requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO) {
            switchLightStatusBar(requireActivity())
        }
        super.onPause()
    }
}
