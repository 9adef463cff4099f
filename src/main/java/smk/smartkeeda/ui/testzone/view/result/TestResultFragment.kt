/*
 * Shows the score summary for one finished test attempt and sends the user on to its detailed
 * analyses, its solutions and a comparison with another attempt. onCreate reads the attempt's ids
 * from the arguments, and onViewCreated asks the activity-scoped TestZoneViewModel for the smart
 * analysis. The observer copies each successful response into a local LiveData cache, the five-row
 * result list and the fields that the navigation bundles and the solution dialog read later.
 * onClick matches the clicked view against the binding and most branches navigate with a bundle
 * built from the stored ids. The compare and solution-mode bottom sheets are built again on every
 * open and talk back to the fragment through compareUtSrNo, the stored URLs and navigate().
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
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.ui.HomeActivity
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.DialogCompareBinding
import smk.smartkeeda.databinding.DialogTestSolutionModeBinding
import smk.smartkeeda.databinding.FragmentTestResultBinding
import smk.smartkeeda.ui.quiz.model.result.Result
import smk.smartkeeda.ui.quiz.view.result.ResultRecyclerAdapter
import smk.smartkeeda.ui.testzone.model.result.CompareWith
import smk.smartkeeda.ui.testzone.model.result.SmartAnalysisResponseModel
import smk.smartkeeda.ui.testzone.view.WebViewActivity
import smk.smartkeeda.ui.testzone.view.main.TestzoneActivity
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

/**
 * Fields here outlive the view while the fragment sits on the back stack, which is what lets a
 * re-created view reuse the last result instead of fetching it again.
 */
class TestResultFragment : Fragment(),
    View.OnClickListener {

    private lateinit var testZoneViewModel: TestZoneViewModel
    private lateinit var binding: FragmentTestResultBinding
    /**
     * True on API 24 and later; it is one of the three conditions that must all hold before the
     * goToSolution button opens the native solution screen.
     */
    val versionAtLeast7: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    private lateinit var resultRecyclerAdapter: ResultRecyclerAdapter
    private var resultList = mutableListOf<Result>()
    /**
     * False until the first SUCCESS response is handled. onViewCreated uses it to choose between
     * fetching and reusing the cache, and it is passed to both progress animations.
     */
    private var isFragmentInitialized: Boolean = false
    private var isNewInterfaceComplete: Boolean = false
    private var isNativeUI: Boolean = false
    /**
     * Read again from SharedPref on every onResume, so a changed preference applies the next time
     * the goToSolution button is pressed.
     */
    private var mockInterfaceValue: Boolean = false
    private var isSolutionNativeUI: Boolean = false
    /**
     * The user* fields hold -1 until updateResult fills them from a response; navigate() puts them
     * into the compare bundle exactly as they stand.
     */
    private var userAccuracy: Float = -1F
    private var userPercentile: Float = -1F
    private var userPercent: Float = -1F
    private lateinit var testSolutionModeDialog: BottomSheetDialog
    private var userCutoff: Float = -1F
    private var userRank: Int = -1
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Starts with a default model rather than null, so the `!!` reads in onViewCreated and
     * makeBottomSheet never meet a null value.
     */
    private val smartAnalysisLiveData: MutableLiveData<SmartAnalysisResponseModel> =
        MutableLiveData(SmartAnalysisResponseModel())

    private var userId = -1
    private var testId = -1
    /**
     * compareUtSrNo is first set from the response, then replaced by a pick in the compare sheet
     * or by a successful friend check, each time just before navigate().
     */
    private var utSrNo = -1
    private var compareUtSrNo = -1
    var isActiveCompare = false
    /**
     * All three URLs stay empty until the first result arrives, and openUrl passes on whatever
     * they hold at that moment.
     */
    private var reattemptUrl: String = ""
    private var solutionUrl: String = ""
    private var compareURL: String = ""
    private var testCount: Int = 0
    var compareWith = ""

    /**
     * requireArguments() throws if the fragment has no arguments; a missing key makes getInt
     * return 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().apply {
            userId = getInt("UserId")
            testId = getInt("TestId")
            utSrNo = getInt("UtSrNo")
        }
        isNewInterfaceComplete = SharedPref.getBoolean(requireContext(), "IsNewinterfacecomplete")
        // The ViewModel is scoped to the activity, so its LiveData and any request in flight
        // outlive this fragment's view.
        testZoneViewModel = ViewModelProvider(requireActivity())[TestZoneViewModel::class.java]
        resultList = mutableListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is rebuilt for each new view, while the data fields above are kept.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_test_result, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.testResultAppBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                // Calculate alpha based on scroll position
                val alpha = 1.0f - (verticalOffset.toFloat() / -appBarLayout.totalScrollRange)
                // The collapsing view moves about 1.5 times faster than the scroll; an offset of
                // -150 puts it at y = -228.
                binding.collapsingView.y = (verticalOffset * 1.52).toFloat()
                binding.topContentLayout.alpha = alpha
            })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before updateResult, because updateResult notifies resultRecyclerAdapter, which
        // is only created here.
        initializeResources()
        // First view: fetch from the network. A re-created view redraws from the cached response
        // with no request.
        if (!isFragmentInitialized) {
            testZoneViewModel.getSmartAnalysis(utSrNo, userId, testId, 0)
        } else {
            binding.smartAnalysis = smartAnalysisLiveData.value
            updateResult(smartAnalysisLiveData.value!!)
        }
        // LiveData hands its latest value to a new observer at once. The handlers below clear
        // statusCodeOld once they have handled a value, so a value that is delivered again falls
        // through to the empty else branch.
        observeTestResultResponse()
        observeCheckCompareWithFriend()
    }

    private fun observeCheckCompareWithFriend() {
        // Handles the answer to the friend-email check that the compare sheet starts.
        // bottomSheetDialog is lateinit and is only assigned in makeBottomSheet, which must
        // therefore have run before a SUCCESS arrives here.
        testZoneViewModel.checkCompareWithFriendResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {

                StatusCode.START -> {
                }

                StatusCode.SUCCESS -> {
                    // An active comparison closes the sheet and opens the compare screen with the
                    // returned attempt number; otherwise the server message is shown as a toast.
                    if (it.isActiveCompareWith) {
                        bottomSheetDialog.dismiss()
                        compareUtSrNo = it.compareUtSrNo
                        navigate()
                    } else {
                        Utils.toast(requireActivity(), it.message)
                    }
                    // Cleared so that a later delivery of the same model does not navigate or
                    // toast a second time.
                    it.statusCodeOld = null
                }

                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    Utils.toast(requireActivity(), it.message)
                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    Utils.toast(requireActivity(), it.message)
                }

                else -> {}
            }
        }
    }

    /**
     * Each of the twelve views is wired through Utils.setOnSingleClickListener to this fragment's
     * onClick.
     */
    private fun initializeResources() {
        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setOnSingleClickListener(binding.noInternetLayout.retryButton, this)
        Utils.setOnSingleClickListener(binding.overviewButton, this)
        Utils.setOnSingleClickListener(binding.performanceGraphButton, this)
        Utils.setOnSingleClickListener(binding.accuracyButton, this)
        Utils.setOnSingleClickListener(binding.quesPreferenceButton, this)
        Utils.setOnSingleClickListener(binding.strongVsWeakButton, this)
        Utils.setOnSingleClickListener(binding.timeDistributionButton, this)
        Utils.setOnSingleClickListener(binding.speedButton, this)
        Utils.setOnSingleClickListener(binding.solutionButton, this)
        Utils.setOnSingleClickListener(binding.compareResult, this)
        Utils.setOnSingleClickListener(binding.marksVSPercentile, this)

        // updateResult refills resultList and then calls notifyDataSetChanged on this adapter to
        // redraw the rows.
        resultRecyclerAdapter = ResultRecyclerAdapter(
            requireContext(), resultList
        )
        binding.resultRecyclerView.adapter = resultRecyclerAdapter
    }

    private fun observeTestResultResponse() {
        testZoneViewModel.smartAnalysisResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {
                StatusCode.START -> {
                    // The solution button stays disabled while a request runs; updateResult
                    // enables it again once a result has been applied.
                    binding.solutionButton.isEnabled = false
                    Animations.startProgressIndication(binding.layoutContent,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout_2,
                        isFragmentInitialized)
                }

                StatusCode.SUCCESS -> {
                    // Cleared first so that a later delivery of this model does not apply it
                    // twice.
                    it.statusCodeOld = null
                    Log.e("asdadadadada", "asdasdadadada")
                    // The order matters: cache first, then binding and rows from the cache, then
                    // the progress end. The flag is set last, so endProgressIndication still sees
                    // the first-load state.
                    smartAnalysisLiveData.value = it
                    binding.smartAnalysis = smartAnalysisLiveData.value
                    updateResult(smartAnalysisLiveData.value!!)
                    Animations.endProgressIndication(binding.layoutContent,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout_2,
                        false,
                        isFragmentInitialized)
                    isFragmentInitialized = true
                }

                // Unlike SUCCESS, both failure branches pass true as the fourth argument of
                // endProgressIndication. ERROR also shows the server message in a snackbar, while
                // NETWORK_ERROR relies only on the no-internet layout and its retry button.
                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    Utils.snackBarError(
                        requireContext(), binding.testResultLayout, it.message
                    )
                    Animations.endProgressIndication(binding.layoutContent,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout_2,
                        true,
                        isFragmentInitialized)
                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    Animations.endProgressIndication(binding.layoutContent,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout_2,
                        true,
                        isFragmentInitialized)
                }

                else -> {}
            }
        }
    }

    /**
     * Rebuilds the five summary rows, copies the response fields into this fragment's state and
     * enables the solution button. Each row pairs a value with a suffix: rank 12 out of 500 users
     * shows as "12/" and " 500".
     */
    private fun updateResult(smartAnalysisResponseModel: SmartAnalysisResponseModel) {
        resultList.clear()
        resultList.add(
            Result(
                ContextCompat.getDrawable(requireContext(), R.drawable.vec_rank),
                getString(R.string.rank_achieved),
                "${smartAnalysisResponseModel.rank}/",
                " ${smartAnalysisResponseModel.totalUser}"
            )
        )
        resultList.add(
            Result(
                ContextCompat.getDrawable(requireContext(), R.drawable.vec_right_ans),
                getString(R.string.cutoff_marks),
                "${smartAnalysisResponseModel.cutoffMarks}/",
                " ${smartAnalysisResponseModel.maxMarks}"
            )
        )
        resultList.add(
            Result(
                ContextCompat.getDrawable(requireContext(), R.drawable.vec_percentage),
                getString(R.string.percentage),
                "${String.format("%.2f", smartAnalysisResponseModel.percentage)} %",
                ""
            )
        )
        resultList.add(
            Result(
                ContextCompat.getDrawable(requireContext(), R.drawable.vec_percentile),
                getString(R.string.percentile),
                "${String.format("%.2f", smartAnalysisResponseModel.percentile)} %",
                ""
            )
        )
        resultList.add(
            Result(
                ContextCompat.getDrawable(requireContext(), R.drawable.vec_accuracy),
                getString(R.string.accuracy),
                "${String.format("%.2f", smartAnalysisResponseModel.accuracy)} %",
                ""
            )
        )
        resultRecyclerAdapter.notifyDataSetChanged()
        // Swaps the placeholder layouts for the real score card and info layout once data exists.
        Animations.crossFade(binding.scoreCard, binding.noScoreCard)
        Animations.crossFade(binding.infoLayout, binding.noInfoLayout)

        // These URLs, the attempt number and the UI flags are read later by
        // setDialogTestSolutionMode, navigate() and the performance button.
        reattemptUrl = smartAnalysisResponseModel.solutionReattamptModeURL
        solutionUrl = smartAnalysisResponseModel.solutionNormalModeURL
        compareURL = smartAnalysisResponseModel.compareSolutionModeURL
        testCount = smartAnalysisResponseModel.totalTestCompleted
        compareUtSrNo = smartAnalysisResponseModel.compareUtSrNo
        isNativeUI = smartAnalysisResponseModel.isNativeUI
        isSolutionNativeUI = smartAnalysisResponseModel.isSolutionNativeUI

        userRank = smartAnalysisResponseModel.rank
        // userCutoff takes markObtained, not cutoffMarks. That is the value later sent as
        // "userMarks".
        userCutoff = smartAnalysisResponseModel.markObtained
        userPercent = smartAnalysisResponseModel.percentage
        userPercentile = smartAnalysisResponseModel.percentile
        userAccuracy = smartAnalysisResponseModel.accuracy
        isActiveCompare = smartAnalysisResponseModel.isActiveCompareWith
        compareWith = smartAnalysisResponseModel.compareWith

        // The compare button is only shown when the response has an active comparison; it is never
        // hidden here, so it stays visible once shown.
        if (smartAnalysisResponseModel.isActiveCompareWith) {
            binding.compareResult.text = "Compare with ${smartAnalysisResponseModel.compareWith}"
            Utils.show(binding.compareResult)
        }
        binding.solutionButton.isEnabled = true
    }

    /**
     * Builds and shows a new compare sheet on each call, with one list of friends to compare
     * against and an email box to check another friend. A pick in the list navigates at once,
     * while the email path waits for observeCheckCompareWithFriend.
     */
    fun makeBottomSheet() {
        bottomSheetDialog = BottomSheetDialog(requireContext())
        // Inside its own initializer the new local `binding` is not yet in scope, so
        // `binding.testResultLayout` here still names the fragment's binding. After this line,
        // `binding` means the dialog's binding.
        val binding = DataBindingUtil.inflate<DialogCompareBinding>(
            layoutInflater, R.layout.dialog_compare, binding.testResultLayout, false
        )

        val adapter = CheckCompareWithFriendRecyclerAdapter(requireContext(),
            object : OnCompareWithFriendClickListener {
                // The listener's parameter shadows the field, so the field is set through the
                // qualified this before navigate() reads it.
                override fun onClick(compareUtSrNo: Int) {
                    binding.normalCheckButton.background = ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_tick_unchecked
                    )
                    this@TestResultFragment.compareUtSrNo = compareUtSrNo
                    navigate()
                    bottomSheetDialog.dismiss()
                }
            })
        binding.recyclerView.adapter = adapter

        // Only entries flagged isActiveCompareWith are listed; an empty result leaves the list
        // empty.
        val list = mutableListOf<CompareWith>()
        for (compareItem in smartAnalysisLiveData.value!!.compareList) {
            if (compareItem.isActiveCompareWith) {
                list.add(compareItem)
            }
        }
        adapter.submitList(list)

        // The friend section starts hidden, and each tap on compareWithFriendsLayout switches it
        // together with the tick icon, using isSelected as the state.
        Utils.gone(binding.compareWithFriends)

        Utils.setOnSingleClickListener(binding.compareWithFriendsLayout) {
            if (binding.compareWithFriendsLayout.isSelected) {
                binding.compareWithFriendsLayout.isSelected = false
                Utils.gone(binding.compareWithFriends)
                binding.normalCheckButton.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_tick_unchecked
                )
            } else {
                binding.normalCheckButton.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_tick_checked
                )
                binding.compareWithFriendsLayout.isSelected = true
                Utils.show(binding.compareWithFriends)
            }
        }
        Utils.setOnSingleClickListener(binding.compareLayout) {
            // Checked in order: an empty field gives one toast, a field that fails
            // Utils.isValidEmail gives another, and only a valid address starts the check request.
            if (binding.searchEditText.text.toString().isNotEmpty()) {
                if (Utils.isValidEmail(binding.searchEditText.text.toString())) {
                    testZoneViewModel.getCheckCompareWithFriend(
                        testId, userId, binding.searchEditText.text.toString()
                    )
                } else {
                    Toast.makeText(requireActivity(), "Enter Correct Email id", Toast.LENGTH_SHORT).show()
                }

            } else {
                Toast.makeText(requireActivity(), "Enter Friend Email id", Toast.LENGTH_SHORT).show()
            }
        }

        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.show()
    }

    /**
     * Opens the compare screen with both attempt numbers and the user's own figures. userMarks
     * carries userCutoff, which holds markObtained.
     */
    fun navigate() {
        val bundle = bundleOf(
            "UserId" to userId,
            "TestId" to testId,
            "UtSrNo" to utSrNo,
            "CompareUtSrNo" to compareUtSrNo,
            "userRank" to userRank,
            "userMarks" to userCutoff,
            "userPercent" to userPercent,
            "userPercentile" to userPercentile,
            "userAccuracy" to userAccuracy
        )
        findNavController().navigate(
            R.id.action_testResultFragment_to_testCompareResultFragment, bundle
        )
    }

    /**
     * Dispatches by matching the view's identity against the binding, so a view not listed here
     * does nothing.
     */
    override fun onClick(v: View) {
        if (v == binding.compareResult) {
            makeBottomSheet()
        } else if (v == binding.marksVSPercentile) {
            val bundle = bundleOf(
                "TestId" to testId,
            )
            findNavController().navigate(
                R.id.action_testResultFragment_to_marksVsPercentileFragment, bundle
            )
        } else if (v == binding.backButton) {
            // Pops back to the exam test zone destination (not inclusive) when the back stack holds
            // it; when nothing is popped, the page closes, as system back does.
            if (!findNavController().popBackStack(Screen.ExamTestZone.route, false)) requireActivity().finish()
        } else if (v == binding.noInternetLayout.retryButton) {
            // Retry repeats the same request that onViewCreated makes on a first load.
            testZoneViewModel.getSmartAnalysis(utSrNo, userId, testId, 0)
        } else if (v == binding.overviewButton) {
            // Overview, accuracy, time and speed each get the same six-key bundle, with
            // CompareUtSrNo 0 and CompareMode false, so these screens open for this attempt alone.
            val bundle = bundleOf(
                "UserId" to userId,
                "TestId" to testId,
                "UtSrNo" to utSrNo,
                "TestType" to "NormalTest",
                "CompareUtSrNo" to 0,
                "CompareMode" to false
            )
            findNavController().navigate(
                R.id.action_testResultFragment_to_resultOverviewFragment, bundle
            )
        } else if (v == binding.performanceGraphButton) {
            // Only the performance graph receives TestCount, taken from totalTestCompleted in the
            // last result.
            val bundle = bundleOf(
                "UserId" to userId,
                "TestId" to testId,
                "UtSrNo" to utSrNo,
                "TestCount" to testCount
            )
            findNavController().navigate(
                R.id.action_testResultFragment_to_resultPerformanceFragment, bundle
            )
        } else if (v == binding.accuracyButton) {
            val bundle = bundleOf(
                "UserId" to userId,
                "TestId" to testId,
                "UtSrNo" to utSrNo,
                "TestType" to "NormalTest",
                "CompareUtSrNo" to 0,
                "CompareMode" to false
            )
            findNavController().navigate(R.id.action_testResultFragment_to_accuracyFragment, bundle)
        } else if (v == binding.quesPreferenceButton) {
            val bundle = bundleOf(
                "UserId" to userId,
                "TestId" to testId,
                "UtSrNo" to utSrNo,
                "TestType" to "NormalTest",
            )
            findNavController().navigate(R.id.action_testResultFragment_to_quesPrefFragment, bundle)
        } else if (v == binding.strongVsWeakButton) {
            val bundle = bundleOf(
                "UserId" to userId,
                "TestId" to testId,
                "UtSrNo" to utSrNo
            )
            findNavController().navigate(
                R.id.action_testResultFragment_to_strongVsWeakFragment, bundle
            )
        } else if (v == binding.timeDistributionButton) {
            val bundle = bundleOf(
                "UserId" to userId,
                "TestId" to testId,
                "UtSrNo" to utSrNo,
                "TestType" to "NormalTest",
                "CompareUtSrNo" to 0,
                "CompareMode" to false
            )
            findNavController().navigate(
                R.id.action_testResultFragment_to_timeFragment, bundle
            )
        } else if (v == binding.speedButton) {
            val bundle = bundleOf(
                "UserId" to userId,
                "TestId" to testId,
                "UtSrNo" to utSrNo,
                "TestType" to "NormalTest",
                "CompareUtSrNo" to 0,
                "CompareMode" to false
            )
            findNavController().navigate(
                R.id.action_testResultFragment_to_speedAnalysisFragment, bundle
            )
        } else if (v == binding.solutionButton) {
            // The dialog is rebuilt on each tap, so the selected mode always starts again from its
            // default.
            setDialogTestSolutionMode()
            testSolutionModeDialog.show()
        }
    }

    /**
     * Colours the status bar for this screen while it is visible, and onPause puts back
     * colorPrimaryDark. The cast throws unless the host activity is a TestzoneActivity.
     */
    override fun onResume() {
        mockInterfaceValue = SharedPref.getBooleanTrue(requireContext(), "ismockinterfacenew")
        (requireActivity() as TestzoneActivity).window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorTestResult)
        // Light status-bar icons are switched only in day mode; any other night-mode value leaves
        // the bar as it is.
        if (requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO) {
            Utils.switchLightStatusBar(requireActivity() as TestzoneActivity)
        }
        super.onResume()
    }

    override fun onPause() {
        (requireActivity() as TestzoneActivity).window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
        if (requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO) {
            Utils.switchLightStatusBar(requireActivity() as TestzoneActivity)
        }
        super.onPause()
    }

    /**
     * Builds the solution-mode sheet with three choices; the url variable captured by the click
     * lambdas records the last choice. The go button then opens either the native solution screen
     * or a WebView with the matching stored URL.
     */
    private fun setDialogTestSolutionMode() {
        val binding1 = DataBindingUtil.inflate<DialogTestSolutionModeBinding>(
            layoutInflater, R.layout.dialog_test_solution_mode, binding.testResultLayout, false
        )


        testSolutionModeDialog = BottomSheetDialog(requireContext())
        testSolutionModeDialog.setContentView(binding1.root)
        Utils.setOnSingleClickListener(binding1.closeDialog) {
            testSolutionModeDialog.dismiss()
        }

        // Selected solution mode
        var url = "ReattamptMode"
        Utils.show(binding1.compareModeLayout)
        binding1.compareModeText.text = "Compare"
        // Each mode layout sets url and moves the checked tick to its own button, leaving the
        // other two unchecked.
        Utils.setOnSingleClickListener(binding1.reattemptModeLayout) {
            url = "ReattamptMode"
            binding1.reattemptCheckButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_checked)
            binding1.solutionCheckButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_unchecked)
            binding1.compareCheckButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_unchecked)
        }

        Utils.setOnSingleClickListener(binding1.solutionModeLayout) {
            url = "Viewmode"

            binding1.reattemptCheckButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_unchecked)
            binding1.solutionCheckButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_checked)
            binding1.compareCheckButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_unchecked)
        }
        // Choosing Compare closes this sheet and opens the compare sheet at once, so the
        // comparison is started from there, not through the go button.
        Utils.setOnSingleClickListener(binding1.compareModeLayout) {
            url = "CompareMode"

            binding1.solutionCheckButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_unchecked)
            binding1.reattemptCheckButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_unchecked)
            binding1.compareCheckButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_checked)
            testSolutionModeDialog.dismiss()

            makeBottomSheet()

        }
        Utils.setOnSingleClickListener(binding1.goToSolutionButton) {

            Log.e("sdadadadadada", "${mockInterfaceValue}   ${isSolutionNativeUI}")
            // The native screen needs all three flags. The chosen mode travels inside
            // StartTestZoneArgs as solution_mode, and the deep link opens HomeActivity with
            // ACTION_VIEW.
            if (mockInterfaceValue && isSolutionNativeUI && versionAtLeast7) {
                val deepLink = Screen.TestSolution.getDeepLink(prepareArgs = StartTestZoneArgs(
                    UT_SR_NO = utSrNo,
                    TEST_ID = testId,
                    TEST_TYPE = "NormalTest",
                    solution_mode = url
                ))
                startActivity(Intent(Intent.ACTION_VIEW, deepLink, context, HomeActivity::class.java))
            } else if (url == "ReattamptMode") {

                openUrl(reattemptUrl)
            } else if (url == "Viewmode") {

                openUrl(solutionUrl)
            } else if (url == "CompareMode") {
                openUrl(compareURL)

            }
            testSolutionModeDialog.dismiss()
        }
    }

    /**
     * Starts WebViewActivity with the address under the "url" extra, whatever value it holds.
     */
    private fun openUrl(url: String) {
        Log.e("sdadadadadadaeeee", "adas asdas sa dsa d")
        val intent = Intent(requireActivity(), WebViewActivity::class.java).apply {
            putExtra("url", url)
        }
        startActivity(intent)
    }
}
