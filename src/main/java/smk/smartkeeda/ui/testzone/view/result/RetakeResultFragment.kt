/*
 * Shows the outcome of a retaken test. It reads the user, test and attempt ids from its arguments,
 * asks an activity-scoped TestZoneViewModel to load the retake analysis, and observes its
 * LiveData. Each status code switches between the progress, content and no-internet layouts. On
 * success it binds the model to the layout and rebuilds four summary rows for the recycler
 * adapter. Buttons pass the same ids on to detail screens, and onResume/onPause swap the status
 * bar color while the screen is visible, so onCreate must run before onViewCreated because the
 * ids, view model and list it sets are used there.
 */
package smk.smartkeeda.ui.testzone.view.result

import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.StatusCode.ERROR
import smk.smartkeeda.compose.util.StatusCode.NETWORK_ERROR
import smk.smartkeeda.compose.util.StatusCode.START
import smk.smartkeeda.compose.util.StatusCode.SUCCESS
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentRetakeResultBinding
import smk.smartkeeda.ui.quiz.model.result.Result
import smk.smartkeeda.ui.quiz.view.result.ResultRecyclerAdapter
import smk.smartkeeda.ui.testzone.model.result.SmartAnalysisRetakeResponseModel
import smk.smartkeeda.ui.testzone.view.main.TestzoneActivity
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

class RetakeResultFragment : Fragment(), View.OnClickListener {

    /**
     * The -1 defaults last only until onCreate; a key missing from the arguments makes
     * Bundle.getInt return 0, not -1.
     */
    private var userId: Int = -1
    private var testId: Int = -1
    private var utSrNo: Int = -1

    private lateinit var binding: FragmentRetakeResultBinding
    private lateinit var testZoneViewModel: TestZoneViewModel
    /**
     * The same list instance is handed to the adapter in initializeResources, and updateResult
     * clears and refills it in place before notifying, so the field must not be reassigned after
     * the adapter is built.
     */
    private lateinit var resultList: MutableList<Result>
    private lateinit var resultRecyclerAdapter: ResultRecyclerAdapter

    /**
     * Stays false until the end of the first successful load and then stays true for this fragment
     * instance; it is passed to every progress animation call.
     */
    private var isFragmentInitialized: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /** init parameters from bundle */
        requireArguments().apply {
            userId = getInt("UserId")
            testId = getInt("TestId")
            utSrNo = getInt("UtSrNo")
        }

        /** return view model instance */
        testZoneViewModel = ViewModelProvider(requireActivity())[TestZoneViewModel::class.java]

        resultList = mutableListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_retake_result,
            container,
            false
        )
        // Uses the view lifecycle so data-bound expressions stop updating when the view is
        // destroyed, even if the fragment stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner

        // verticalOffset runs from 0 (expanded) to -totalScrollRange (collapsed); with a range of
        // 300 and an offset of -150, alpha is 1 - (-150 / -300) = 0.5 and collapsingView moves to
        // y = -228, reaching alpha 0 when fully collapsed.
        binding.testResultRetakeAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alpha: Float = 1.0f - (verticalOffset.toFloat() / -appBarLayout.totalScrollRange)
            binding.collapsingView.y = (verticalOffset * 1.52).toFloat()
            binding.topContentLayout.alpha = alpha
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /** initialize all resources */
        initializeResources()

        /** request retake test result */
        testZoneViewModel.getSmartAnalysisRetake(utSrNo, userId, testId)

        /** observe LiveData */
        observeRetakeTestResultResponse()
    }

    private fun initializeResources() {
        /** set click listeners on views */
        Utils.apply {
            // Every registered view reports to onClick, which picks the action by comparing the
            // clicked view with the binding's views.
            setOnSingleClickListener(view = binding.backButton, listener = this@RetakeResultFragment)
            setOnSingleClickListener(
                view = binding.noInternetLayout.retryButton,
                listener = this@RetakeResultFragment
            )
            setOnSingleClickListener(
                view = binding.overviewButton,
                listener = this@RetakeResultFragment
            )
            setOnSingleClickListener(
                view = binding.accuracyButton,
                listener = this@RetakeResultFragment
            )
            setOnSingleClickListener(
                view = binding.quesPreferenceButton,
                listener = this@RetakeResultFragment
            )
            setOnSingleClickListener(
                view = binding.timeDistributionButton,
                listener = this@RetakeResultFragment
            )
            setOnSingleClickListener(
                view = binding.speedButton,
                listener = this@RetakeResultFragment
            )
            setOnSingleClickListener(
                view = binding.solutionButton,
                listener = this@RetakeResultFragment
            )
        }

        /** init result recycler adapter */
        resultRecyclerAdapter = ResultRecyclerAdapter(
            context = requireContext(),
            resultList = resultList
        )

        /** set adapter to result recycler view */
        binding.resultRetakeRecyclerView.apply {
            adapter = resultRecyclerAdapter
        }
    }

    private fun observeRetakeTestResultResponse() {
        testZoneViewModel.smartAnalysisRetakeResponseModel.observe(viewLifecycleOwner) {
            // Null values are ignored, and status codes not listed below fall into the empty else
            // branch.
            it?.let { retakeTestResultResponse ->
                when (retakeTestResultResponse.statusCodeOld) {

                    START ->
                        Animations.startProgressIndication(
                            binding.layoutContent,
                            binding.progressIndicator,
                            binding.noInternetLayout.layout,
                            isFragmentInitialized
                        )

                    SUCCESS -> {

                        // Clearing the status inside the cached object makes any later delivery of
                        // this same value, such as to a new view observing the LiveData, land in
                        // the else branch, so a stale success is not rendered again.
                        retakeTestResultResponse.statusCodeOld = null
                        retakeTestResultResponse.let { binding.smartAnalysisRetake = it }

                        // update result
                        updateResult(retakeTestResultResponse)

                        Animations.endProgressIndication(
                            binding.layoutContent,
                            binding.progressIndicator,
                            binding.noInternetLayout.layout,
                            false,
                            isFragmentInitialized
                        )

                        // Set only after endProgressIndication, so the first successful load
                        // passes false to it and later loads pass true.
                        isFragmentInitialized = true

                    }

                    // Shows the server message, then ends the progress indication with true where
                    // the success path passes false.
                    ERROR -> {
                        Utils.snackBarError(
                            context = requireContext(),
                            view = binding.testResultRetakeLayout,
                            message = retakeTestResultResponse.message
                        )

                        Animations.endProgressIndication(
                            binding.layoutContent,
                            binding.progressIndicator,
                            binding.noInternetLayout.layout,
                            true,
                            isFragmentInitialized
                        )
                    }

                    // Same as ERROR but without a snackbar; the retry button in the no-internet
                    // layout sends the request again.
                    NETWORK_ERROR ->
                        Animations.endProgressIndication(
                            binding.layoutContent,
                            binding.progressIndicator,
                            binding.noInternetLayout.layout,
                            true,
                            isFragmentInitialized
                        )

                    else -> {}
                }
            }
        }
    }

    /**
     * update result with valid values
     */
    private fun updateResult(retakeTestResultResponseModel: SmartAnalysisRetakeResponseModel) {
        // Cleared first so repeated successes replace the four rows instead of appending
        // duplicates.
        resultList.clear()

        binding.apply {
            titleText.text = requireContext().getString(
                R.string.retake_test_attempt,
                retakeTestResultResponseModel.retakeAttemptCount
            )
        }

        // For rank 12 of 340 users, obtain is "12/" and total is " 340".
        resultList.add(
            Result(
                image = ContextCompat.getDrawable(requireContext(), R.drawable.vec_rank),
                title = requireContext().getString(R.string.rank_achieved),
                obtain = "${retakeTestResultResponseModel.rank}/",
                total = " ${retakeTestResultResponseModel.totalUser}",
            )
        )
        // An improvement of 15 becomes "15 %"; this row and the two time rows leave total empty.
        resultList.add(
            Result(
                image = ContextCompat.getDrawable(requireContext(), R.drawable.vec_percentage),
                title = requireContext().getString(R.string.improvement),
                obtain = "${retakeTestResultResponseModel.improvement} %",
                total = "",
            )
        )
        resultList.add(
            Result(
                image = ContextCompat.getDrawable(requireContext(), R.drawable.vec_total_time),
                title = requireContext().getString(R.string.total_test_time),
                obtain = "${retakeTestResultResponseModel.totalTestTime}",
                total = ""
            )
        )
        resultList.add(
            Result(
                image = ContextCompat.getDrawable(requireContext(), R.drawable.vec_time_spent),
                title = requireContext().getString(R.string.time_spent),
                obtain = "${retakeTestResultResponseModel.timeSpent}",
                total = ""
            )
        )

        // A full refresh is used because every row was replaced.
        resultRecyclerAdapter.notifyDataSetChanged()

        /** display views */
        Animations.crossFade(binding.scoreCard, binding.noScoreCard)
        Animations.crossFade(binding.infoLayout, binding.noInfoLayout)
    }

    override fun onClick(v: View) {
        when (v) {
            // navigateUp returns false when the navigation graph has nothing to pop, in which case
            // the host activity is closed instead.
            binding.backButton -> if (!findNavController().navigateUp()) requireActivity().finish()
            // Repeats the request with the same ids; the observer then handles START and the
            // outcome as on first load.
            binding.noInternetLayout.retryButton -> testZoneViewModel.getSmartAnalysisRetake(utSrNo,userId, testId)
            // Overview, accuracy, question preference, time distribution and speed screens all get
            // the three ids plus TestType "RetakeTest".
            binding.overviewButton ->
                findNavController().navigate(
                    R.id.action_retakeResultFragment_to_resultOverviewFragment,
                    bundleOf(
                        "UserId" to userId,
                        "TestId" to testId,
                        "UtSrNo" to utSrNo,
                        "TestType" to "RetakeTest"
                    )
                )
            binding.accuracyButton ->
                findNavController().navigate(
                    R.id.action_retakeResultFragment_to_accuracyFragment,
                    bundleOf(
                        "UserId" to userId,
                        "TestId" to testId,
                        "UtSrNo" to utSrNo,
                        "TestType" to "RetakeTest"
                    )
                )
            binding.quesPreferenceButton ->
                findNavController().navigate(
                    R.id.action_retakeResultFragment_to_quesPrefFragment,
                    bundleOf(
                        "UserId" to userId,
                        "TestId" to testId,
                        "UtSrNo" to utSrNo,
                        "TestType" to "RetakeTest"
                    )
                )
            // The solution screen uses different keys: a view-only SolutionMode and a boolean
            // RetakeTest flag instead of TestType.
            binding.solutionButton ->
                findNavController().navigate(
                    R.id.action_retakeResultFragment_to_testSolutionFragment,
                    bundleOf(
                        "SolutionMode" to "Viewmode",
                        "TestId" to testId,
                        "UtSrNo" to utSrNo,
                        "UserId" to userId,
                        "RetakeTest" to true,
                    )
                )
            binding.timeDistributionButton ->
                findNavController().navigate(
                    R.id.action_retakeResultFragment_to_timeFragment,
                    bundleOf(
                        "UserId" to userId,
                        "TestId" to testId,
                        "UtSrNo" to utSrNo,
                        "TestType" to "RetakeTest"
                    )
                )
            binding.speedButton ->
                findNavController().navigate(
                    R.id.action_retakeResultFragment_to_speedAnalysisFragment,
                    bundleOf(
                        "UserId" to userId,
                        "TestId" to testId,
                        "UtSrNo" to utSrNo,
                        "TestType" to "RetakeTest"
                    )
                )
        }
    }

    /**
     * Requires the host to be TestzoneActivity, since the cast throws otherwise; the result color
     * applies only while this fragment is resumed.
     */
    override fun onResume() {
        (requireActivity() as TestzoneActivity).window.apply {
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorTestResult)
        }
        // Only light mode switches the status bar icons; night mode and any undefined mode leave
        // them as they are.
        when (requireContext().resources.configuration.uiMode and UI_MODE_NIGHT_MASK) {

            UI_MODE_NIGHT_YES -> {}
            UI_MODE_NIGHT_NO -> Utils.switchLightStatusBar(requireActivity() as TestzoneActivity)

        }
        super.onResume()
    }

    /**
     * Restores the primary dark color before the fragment loses focus, so the next screen does not
     * inherit the result color.
     */
    override fun onPause() {
        (requireActivity() as TestzoneActivity).window.apply {
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
        }
        when (requireContext().resources.configuration.uiMode and UI_MODE_NIGHT_MASK) {

            UI_MODE_NIGHT_YES -> {}
            UI_MODE_NIGHT_NO -> Utils.switchLightStatusBar(requireActivity() as TestzoneActivity)

        }
        super.onPause()
    }

}
