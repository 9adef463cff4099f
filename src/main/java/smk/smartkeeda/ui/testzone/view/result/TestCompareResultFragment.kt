/*
 * Shows the user's test result next to a second attempt, using a result summary fetched through
 * the shared TestZoneViewModel. onCreate reads the user's own rank, marks, percent, percentile and
 * accuracy from the arguments. onViewCreated wires the buttons and the adapter, asks for the
 * comparison analysis and observes the LiveData, whose status code drives the loading, error and
 * content states. On success, updateResult rebuilds the rows and stores the solution URLs and
 * flags that the solution button reads later. The buttons either open detail screens with a shared
 * id bundle, or open the comparison solution through a deep link or in WebViewActivity. onResume
 * and onPause switch the host activity's status bar colour.
 */
package smk.smartkeeda.ui.testzone.view.result

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.ui.HomeActivity
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.databinding.DialogTestSolutionModeBinding
import smk.smartkeeda.databinding.FragmentTestCompareResultBinding
import smk.smartkeeda.ui.quiz.model.result.Result
import smk.smartkeeda.ui.testzone.model.result.SmartAnalysisResponseModel
import smk.smartkeeda.ui.testzone.view.WebViewActivity
import smk.smartkeeda.ui.testzone.view.main.TestzoneActivity
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

/**
 * Acts as its own View.OnClickListener, so the single onClick handles every button registered in
 * initializeResources by comparing the clicked view with the binding fields.
 */
class TestCompareResultFragment : Fragment(), View.OnClickListener {
    /**
     * Filled from the "userMarks" argument and shown on the "You:" side of the cutoff-marks row.
     */
    private var userMarks: Float = 0f
    /**
     * The same list instance is handed to the adapter, and updateResult clears and refills it in
     * place. Assigning a new list to this field would leave the adapter showing the old one.
     */
    private lateinit var resultList: MutableList<Result>
    private lateinit var resultRecyclerAdapter: ResultCompareRecyclerAdapter
    private lateinit var binding: FragmentTestCompareResultBinding
    private lateinit var testZoneViewModel: TestZoneViewModel
    /**
     * Assigned only inside setDialogTestSolutionMode; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var testSolutionModeDialog: AlertDialog
    /**
     * Copied from each successful response. It is one of the three conditions that must all hold
     * before the solution button takes the deep-link path.
     */
    private var isSolutionNativeUI = false
    private var testCount = 0
    /**
     * Empty until the first successful response fills it in updateResult.
     */
    private var solutionUrl: String = ""
    private var compareURL: String = ""
    /**
     * Serial number of the attempt being compared against. Bundle.getInt yields 0 when the key is
     * missing, so the -1 start value only lasts until onCreate.
     */
    private var cUT_SR_NO: Int = -1
    /**
     * True on API 24 and above; the solution button checks it before launching the deep link.
     */
    val versionAtLeast7: Boolean = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)

    /**
     * These -1 defaults are all overwritten in onCreate. A missing key then reads as 0 or 0f, not
     * -1.
     */
    private var testId: Int = -1
    private var userId: Int = -1
    private var utSrNo: Int = -1
    private var userRank: Int = -1
    private var userCutoff: Float = (-1).toFloat()
    private var userPercent: Float = (-1).toFloat()
    private var userPercentile: Float = (-1).toFloat()
    private var userAccuracy: Float = (-1).toFloat()

    /**
     * requireArguments throws if the fragment was created without arguments. The ViewModel comes
     * from requireActivity, so it is the same instance any other fragment in this activity gets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        userId = bundle.getInt("UserId")
        testId = bundle.getInt("TestId")
        utSrNo = bundle.getInt("UtSrNo")
        cUT_SR_NO = bundle.getInt("CompareUtSrNo")
        userRank = bundle.getInt("userRank")
        userCutoff = bundle.getFloat("userCutOff")
        userMarks = bundle.getFloat("userMarks")
        userPercent = bundle.getFloat("userPercent")
        userPercentile = bundle.getFloat("userPercentile")
        userAccuracy = bundle.getFloat("userAccuracy")
        testZoneViewModel =
            ViewModelProvider(requireActivity()).get(TestZoneViewModel::class.java)
        // Created here so that it already exists when initializeResources passes it to the adapter
        // in onViewCreated.
        resultList = mutableListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_test_compare_result,
            container,
            false
        )
        // Ties data-binding expressions to the view lifecycle, so LiveData bound in the layout
        // stops updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // verticalOffset runs from 0 when expanded down to -totalScrollRange when collapsed. With
        // a range of 200 and an offset of -50, alpha is 1 - 0.25 = 0.75 and the collapsing view's
        // y is -76; fully collapsed gives alpha 0.
        binding.testResultAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alpha = 1f - (verticalOffset.toFloat() / -appBarLayout.totalScrollRange)
            binding.collapsingView.y = (1.52 * verticalOffset).toFloat()
            binding.topContentLayout.alpha = alpha
        })
        return binding.root
    }

    /**
     * The adapter must exist before any result arrives, so initializeResources runs first.
     * Observing after the request still works, because LiveData hands its current value to a newly
     * active observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeResources()
        testZoneViewModel.getSmartAnalysis(cUT_SR_NO, userId, testId, cUT_SR_NO)
        observeTestResultResponse()
    }

    /**
     * Registers this fragment as the click handler for every button that onClick checks, then
     * attaches the adapter built over the shared resultList.
     */
    private fun initializeResources() {
        binding.backButton.setOnSingleClickListener(this)
        binding.noInternetLayout.retryButton.setOnSingleClickListener(this)
        binding.overviewButton.setOnSingleClickListener(this)
        binding.accuracyButton.setOnSingleClickListener(this)
        binding.timeDistributionButton.setOnSingleClickListener(this)
        binding.speedButton.setOnSingleClickListener(this)
        binding.solutionButton.setOnSingleClickListener(this)
        resultRecyclerAdapter = ResultCompareRecyclerAdapter(requireContext(), resultList)
        binding.resultRecyclerView.adapter = resultRecyclerAdapter
    }

    /**
     * Stays false until the first SUCCESS has been handled. Every progress call receives it, so a
     * retry made after content has been shown passes true.
     */
    private var isFragmentInitialized = false

    private fun observeTestResultResponse() {
        testZoneViewModel.smartCompareAnalysisResponseModel.observe(
            viewLifecycleOwner,
            Observer { smartAnalysisResponseModel ->
                val statusCode = smartAnalysisResponseModel?.statusCodeOld ?: return@Observer
                when (statusCode) {
                    StatusCode.START -> {
                        Animations.startProgressIndication(
                            binding.layoutContent,
                            binding.progressIndicator,
                            binding.noInternetLayout.layout_2,
                            isFragmentInitialized
                        )
                    }
                    StatusCode.SUCCESS -> {
                        // Clears the status on the shared model object itself. A later re-delivery
                        // of the same value, for example to the observer of a recreated view, then
                        // returns early instead of redrawing.
                        smartAnalysisResponseModel.statusCodeOld = null
                        // Hands the model to the layout's binding variable before the rows are
                        // rebuilt from it.
                        binding.smartAnalysis = smartAnalysisResponseModel
                        updateResult(smartAnalysisResponseModel)
                        Animations.endProgressIndication(
                            binding.layoutContent,
                            binding.progressIndicator,
                            binding.noInternetLayout.layout_2,
                            noInternet = false,
                            isFragmentInitialized = isFragmentInitialized
                        )
                        // Set only after endProgressIndication, so that call still receives the
                        // value from before this first success.
                        isFragmentInitialized = true
                    }
                    // Shows the server message in a snackbar and ends loading with noInternet =
                    // true. isFragmentInitialized is left unchanged, so the retry button stays the
                    // way back.
                    StatusCode.ERROR -> {
                        smartAnalysisResponseModel.statusCodeOld = null
                        Utils.snackBarError(
                            requireContext(),
                            binding.testResultLayout,
                            smartAnalysisResponseModel.message
                        )
                        Animations.endProgressIndication(
                            binding.layoutContent,
                            binding.progressIndicator,
                            binding.noInternetLayout.layout_2,
                            noInternet = true,
                            isFragmentInitialized = isFragmentInitialized
                        )
                    }
                    // Same end state as ERROR, but without a snackbar, since there is no message
                    // to show.
                    StatusCode.NETWORK_ERROR -> {
                        smartAnalysisResponseModel.statusCodeOld = null
                        Animations.endProgressIndication(
                            binding.layoutContent,
                            binding.progressIndicator,
                            binding.noInternetLayout.layout_2,
                            noInternet = true,
                            isFragmentInitialized = isFragmentInitialized
                        )
                    }
                }
            }
        )
    }

    /**
     * Replaces the rows with five entries: icon, title, the compared side and the user's side. For
     * example, compareWith "Topper" with rank 3 and userRank 12 gives "Topper: 3" and "You: 12 ".
     */
    private fun updateResult(smartAnalysisResponseModel: SmartAnalysisResponseModel) {
        resultList.clear()

        resultList.add(
            Result(
                ContextCompat.getDrawable(requireContext(), R.drawable.vec_rank),
                getString(R.string.rank_achieved) + " out of " + smartAnalysisResponseModel.totalUser,
                smartAnalysisResponseModel.compareWith + ": " + smartAnalysisResponseModel.rank,
                "You: " + userRank + " "
            )
        )
        resultList.add(
            Result(
                ContextCompat.getDrawable(requireContext(), R.drawable.vec_right_ans),
                getString(R.string.cutoff_marks) + " - " + smartAnalysisResponseModel.cutoffMarks + "/" + smartAnalysisResponseModel.maxMarks,
                smartAnalysisResponseModel.compareWith + ": " + smartAnalysisResponseModel.markObtained,
                "You: " + userMarks
            )
        )
        // "%.2f" rounds to two decimals in the default locale, so 87.456 becomes "87.46 %". Some
        // locales use a comma as the decimal separator.
        resultList.add(
            Result(
                ContextCompat.getDrawable(requireContext(), R.drawable.vec_percentage),
                getString(R.string.percentage),
                smartAnalysisResponseModel.compareWith + ": " + "%.2f".format(smartAnalysisResponseModel.percentage) + " %",
                "You: " + "%.2f".format(userPercent) + " %"
            )
        )
        resultList.add(
            Result(
                ContextCompat.getDrawable(requireContext(), R.drawable.vec_percentile),
                getString(R.string.percentile),
                smartAnalysisResponseModel.compareWith + ": " + "%.2f".format(smartAnalysisResponseModel.percentile) + " %",
                "You: " + "%.2f".format(userPercentile) + " %"
            )
        )
        resultList.add(
            Result(
                ContextCompat.getDrawable(requireContext(), R.drawable.vec_accuracy),
                getString(R.string.accuracy),
                smartAnalysisResponseModel.compareWith + ": " + "%.2f".format(smartAnalysisResponseModel.accuracy) + " %",
                "You: " + "%.2f".format(userAccuracy) + " %"
            )
        )

        // Every row was replaced, so the whole list is reported as changed rather than single
        // items.
        resultRecyclerAdapter.notifyDataSetChanged()

        // Runs on every successful response, not only the first one.
        Animations.crossFade(
            binding.infoLayout,
            binding.noInfoLayout
        )

        // These values are saved for later: the solution button uses compareURL and
        // isSolutionNativeUI, and the mode dialog uses the three URLs.
        reattemptUrl = smartAnalysisResponseModel.solutionReattamptModeURL
        solutionUrl = smartAnalysisResponseModel.solutionNormalModeURL
        compareURL = smartAnalysisResponseModel.compareSolutionModeURL
        testCount = smartAnalysisResponseModel.totalTestCompleted
        isSolutionNativeUI = smartAnalysisResponseModel.isSolutionNativeUI
    }

    /**
     * Reloaded from SharedPref in each onResume, so it is false until the first resume.
     */
    private var mockInterfaceValue = false


    override fun onClick(v: View) {
        when (v) {
            binding.backButton -> {
                // navigateUp returns false when there is no back-stack entry to pop; the hosting
                // activity is then finished.
                if (!findNavController().navigateUp()) {
                    requireActivity().finish()
                }
            }
            binding.noInternetLayout.retryButton -> {
                // Sends the same request again; the observer attached in onViewCreated handles
                // whatever status comes back.
                testZoneViewModel.getSmartAnalysis(cUT_SR_NO, userId, testId, cUT_SR_NO)
            }
            binding.overviewButton -> {
                // All four detail buttons send this same bundle, the user's ids plus CompareUtSrNo
                // and CompareMode = true, and differ only in the navigation action.
                val bundle = bundleOf(
                    "UserId" to userId, "TestId" to testId, "UtSrNo" to utSrNo,
                    "TestType" to "NormalTest",
                    "CompareUtSrNo" to cUT_SR_NO,
                    "CompareMode" to true
                )

                findNavController().navigate(
                    R.id.action_testCompareResultFragment_to_resultOverviewFragment,
                    bundle
                )
            }
            binding.accuracyButton -> {
                val bundle = bundleOf(
                    "UserId" to userId, "TestId" to testId, "UtSrNo" to utSrNo,
                    "TestType" to "NormalTest",
                    "CompareUtSrNo" to cUT_SR_NO,
                    "CompareMode" to true
                )
                findNavController().navigate(
                    R.id.action_testCompareResultFragment_to_accuracyFragment,
                    bundle
                )
            }
            binding.timeDistributionButton -> {
                val bundle = bundleOf(
                    "UserId" to userId, "TestId" to testId, "UtSrNo" to utSrNo,
                    "TestType" to "NormalTest",
                    "CompareUtSrNo" to cUT_SR_NO,
                    "CompareMode" to true
                )
                findNavController().navigate(
                    R.id.action_testCompareResultFragment_to_timeFragment,
                    bundle
                )
            }
            binding.speedButton -> {
                val bundle = bundleOf(
                    "UserId" to userId, "TestId" to testId, "UtSrNo" to utSrNo,
                    "TestType" to "NormalTest",
                    "CompareUtSrNo" to cUT_SR_NO,
                    "CompareMode" to true
                )
                findNavController().navigate(
                    R.id.action_testCompareResultFragment_to_speedAnalysisFragment,
                    bundle
                )
            }

            binding.solutionButton -> {

                // The deep-link path needs all three: the preference flag, a native solution UI
                // reported by the last response, and API 24 or higher. In any other case the
                // comparison URL opens in a web view.
                if (mockInterfaceValue && isSolutionNativeUI && versionAtLeast7) {
                    val bundle =
                        StartTestZoneArgs(UT_SR_NO = utSrNo, TEST_ID =
                        testId,
                            solution_mode = "CompareMode",
                            C_UT_SR_NO = cUT_SR_NO
                        )

                    // The Intent names HomeActivity explicitly, so the ACTION_VIEW intent goes
                    // straight to that activity, with the deep link as its data.
                    val deepLink = Screen.TestSolution.getDeepLink(prepareArgs = bundle)
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            deepLink,
                            context,
                            HomeActivity::class.java
                        )
                    )

                    Log.e("adadasdsadsadsad", deepLink.toString())
                    Log.e("adadasdsadsadsad_ARGS", bundle.toString())


                } else {
                    // Uses the compareURL saved by the most recent successful response.
                    openUrl(compareURL)
                }
            }

        }
        }

    override fun onResume() {

            // Read on every resume, so a change to the preference made while this screen was in
            // the background is picked up on return.
            mockInterfaceValue = SharedPref.getBooleanTrue(
                requireContext(),
                "ismockinterfacenew"
        )

        (requireActivity() as TestzoneActivity).window.statusBarColor = ContextCompat.getColor(
            requireContext(),
            R.color.colorTestResult
            )
            // The light status bar switch is applied only when the device is not in night mode.
            if (requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO) {
                Utils.switchLightStatusBar(requireActivity() as TestzoneActivity)
            }
            super.onResume()
        }

        /**
         * Sets the status bar back to colorPrimaryDark when this screen leaves the foreground,
         * undoing the colour set in onResume.
         */
        override fun onPause() {
            (requireActivity() as TestzoneActivity).window.statusBarColor = ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimaryDark
            )
            if (requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO) {
                Utils.switchLightStatusBar(requireActivity() as TestzoneActivity)
            }
            super.onPause()
        }

    /**
     * Builds the solution-mode chooser. The local binding shadows the fragment's binding field, so
     * this.binding is used for the parent layout. The parent only supplies layout params and is
     * not attached.
     */
    private fun setDialogTestSolutionMode(smartAnalysisResponseModel: SmartAnalysisResponseModel) {
        val binding: DialogTestSolutionModeBinding =
            DataBindingUtil.inflate(
                getLayoutInflater(),
                R.layout.dialog_test_solution_mode,
                this.binding.testResultLayout,
                false
            )
        testSolutionModeDialog = Utils.initializeDialog(
            requireContext(),
            binding.root,
            cancelable = true
        )

        //Close dialog button
        binding.closeDialog.setOnSingleClickListener { testSolutionModeDialog.dismiss() }


        // A local variable captured and changed by the row listeners below. If the user presses
        // the go button without choosing a row, the reattempt mode is used.
        var isSolutionModeOrCompareMode = "ReattamptMode"
        // The compare row is shown and labelled with compareWith only when the response marks
        // comparison as active.
        if (smartAnalysisResponseModel.isActiveCompareWith) {
            binding.compareModeLayout.show()
            binding.compareModeText.text =
                "Compare with " + smartAnalysisResponseModel.compareWith
        }

        //Reattampt solution mode
        binding.reattemptModeLayout.setOnSingleClickListener {
            // Each row listener sets its own mode and ticks its own check while unticking the
            // other two, so exactly one option appears selected.
            isSolutionModeOrCompareMode = "ReattamptMode"
            binding.reattemptCheckButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_checked)
            binding.solutionCheckButton.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_tick_unchecked
            )
            binding.compareCheckButton.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_tick_unchecked
            )
        }

        //Solution mode
        binding.solutionModeLayout.setOnSingleClickListener {
            isSolutionModeOrCompareMode = "Viewmode"

            binding.reattemptCheckButton.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_tick_unchecked
            )
            binding.solutionCheckButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_checked)
            binding.compareCheckButton.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_tick_unchecked
            )
        }

        //Compare mode
        binding.compareModeLayout.setOnSingleClickListener {
            isSolutionModeOrCompareMode = "CompareMode"

            binding.solutionCheckButton.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_tick_unchecked
            )

            binding.reattemptCheckButton.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_tick_unchecked
            )

            binding.compareCheckButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_checked)
        }

        //Go to solution button to open url
        binding.goToSolutionButton.setOnSingleClickListener {
            // The dialog is dismissed before either path runs, so it is gone whether the user
            // navigates in-app or opens a web view.
            testSolutionModeDialog.dismiss()

            // With the preference flag on, it navigates in-app and passes the response's
            // compareUtSrNo, not the cUT_SR_NO argument.
            if (mockInterfaceValue) {
                val bundle = bundleOf(
                    "SolutionMode" to isSolutionModeOrCompareMode,
                    "TestId" to testId,
                    "UtSrNo" to utSrNo,
                    "CompareUtSrNo" to smartAnalysisResponseModel.compareUtSrNo,
                    "UserId" to userId,
                    "RetakeTest" to false
                )
                findNavController().navigate(
                    R.id.action_testResultFragment_to_testSolutionFragment,
                    bundle
                )
            } else {
                // The URL is picked by exact, case-sensitive string matches; a mode string that
                // matches none of the three branches opens nothing.
                if (isSolutionModeOrCompareMode == "ReattamptMode") {
                    openUrl(reattemptUrl)
                } else if (isSolutionModeOrCompareMode == "SulutionMode") {
                    openUrl(solutionUrl)
                } else if (isSolutionModeOrCompareMode == "CompareMode") {
                    openUrl(compareURL)
                }
            }
        }
    }

    /**
     * Set in updateResult and read only by the mode dialog's go button.
     */
    private var reattemptUrl: String = ""
    /**
     * Passes the URL unchanged as the "url" extra to WebViewActivity, with no check on its
     * content.
     */
    private fun openUrl(url: String) {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }
}
