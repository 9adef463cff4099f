/*
 * Shows the tests of one exam and sends each test action (start, continue, solutions, analytics,
 * retake, buy) either to TestzoneActivity, with a bundle whose "DESTINATION" key names the screen,
 * or to WebViewActivity with a URL. A click callback stores the chosen test's ids and native flag
 * in fields and opens a bottom sheet. The sheet asks TestZoneViewModel for work, and a LiveData
 * observer later reads those stored fields to pick the route. The native route mostly needs
 * mockInterfaceValue, a native flag and API 24 or above. Each request observer expects a START
 * that shows loadingDialog before the SUCCESS or ERROR that dismisses it. The test list is fetched
 * again on every onResume.
 */
package smk.smartkeeda.ui.testzone.view.tests

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations.endProgressIndication
import smk.smartkeeda.compose.util.Animations.startProgressIndication
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.initializeDialog
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.compose.util.Utils.snackBarError
import smk.smartkeeda.compose.util.Utils.toPx
import smk.smartkeeda.compose.util.Utils.toast
import smk.smartkeeda.databinding.DialogLoadingBinding
import smk.smartkeeda.databinding.DialogRetakeTestBinding
import smk.smartkeeda.databinding.DialogTestModeBinding
import smk.smartkeeda.databinding.DialogTestSolutionModeBinding
import smk.smartkeeda.databinding.FragmentAllTestBinding
import smk.smartkeeda.databinding.SheetBottomBuyNowBinding
import smk.smartkeeda.ui.testzone.model.plan.Plan
import smk.smartkeeda.ui.testzone.model.tests.ExamPreference
import smk.smartkeeda.ui.testzone.model.tests.Test
import smk.smartkeeda.ui.testzone.view.WebViewActivity
import smk.smartkeeda.ui.testzone.view.main.TestzoneActivity
import smk.smartkeeda.ui.testzone.view.plan.OnPlanItemClickListener
import smk.smartkeeda.ui.testzone.view.plan.PlanRecyclerAdapter
import smk.smartkeeda.ui.testzone.viewmodel.ConfirmOrderViewModel
import smk.smartkeeda.ui.testzone.viewmodel.ExamInfoViewModel
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel
import smk.smartkeeda.ui.testzone.viewmodel.TotalCountViewModel

/**
 * Arguments come from newInstance and are read in onCreate. View models come from the parent
 * fragment and the activity, so their data is shared with sibling screens.
 */
class AllTestFragment : Fragment() {

    private lateinit var binding: FragmentAllTestBinding
    private lateinit var testZoneViewModel: TestZoneViewModel
    private lateinit var examInfoViewModel: ExamInfoViewModel
    private lateinit var totalCountViewModel: TotalCountViewModel
    private lateinit var confirmOrderViewModel: ConfirmOrderViewModel
    /**
     * Starts at -1 and is replaced in onCreate by the "UserId" argument. It is sent with every
     * view model request and with several TestzoneActivity bundles.
     */
    private var userId: Int = -1
    private var examId: Int = -1
    private var examName: String = ""
    /**
     * Set by onStartClick and onSolutionClick. It is read later by the test-mode dialog's start
     * button and by the solution dialog's native bundle.
     */
    private var testId: Int = -1
    /**
     * Serial number of the attempt chosen in onSolutionClick. It is used only by the native
     * solution bundle.
     */
    private var utSrNo: Int = -1
    /**
     * Set together with solutionUrl in onSolutionClick. The solution dialog opens one of the two,
     * depending on the chosen mode.
     */
    private var reattemptUrl: String = ""
    private var solutionUrl: String = ""
    /**
     * Set by onRetakeClick and kept apart from testId. The retake dialog, opened later from the
     * retake-check response, sends these two fields instead of the values carried in that
     * response.
     */
    private var retakeTestId: Int = -1
    private var retakeUtSrNo: Int = -1
    /**
     * Reset to "Normal" each time the test-mode dialog opens and changed by its mode rows. The
     * prepare-test observer copies it into the native "TestMode" extra.
     */
    private var testMode: String = ""
    private var testIsHindiAvailable: Boolean = false
    /**
     * Stays false until the first non-empty successful list load. It is handed to the progress
     * helpers, so the first load and later reloads can be shown differently.
     */
    private var isFragmentInitialized: Boolean = false
    /**
     * A value of 0 means no test to scroll to. Any other value is matched against testId after
     * each successful load.
     */
    private var testIdSelected: Int = 0
    private var interFaceApp: Boolean = false
    private var isNewInterfaceComplete: Boolean = false
    /**
     * Holds the native flag of the most recent start, solution or retake click. The prepare and
     * retake observers read it when their response arrives.
     */
    private var isNativeUI: Boolean = false
    /**
     * Read from SharedPref in initializeResources and again in every onResume, so a change made
     * while another screen was open is picked up on return.
     */
    private var mockInterfaceValue: Boolean = false
    /**
     * The adapter is created once per view. testList is handed to it by submitList and then
     * refilled in place.
     */
    private lateinit var testRecyclerAdapter: TestRecyclerAdapter
    private lateinit var testList: MutableList<Test>
    private lateinit var planRecyclerAdapter: PlanRecyclerAdapter
    private lateinit var planList: MutableList<Plan>
    /**
     * The three sheets and loadingDialog are built again each time they open. Each field therefore
     * refers only to the newest instance.
     */
    private lateinit var testModeDialog: BottomSheetDialog
    private lateinit var testSolutionModeDialog: BottomSheetDialog
    private lateinit var retakeTestDialog: BottomSheetDialog
    private lateinit var loadingDialog: AlertDialog
    /**
     * These three fields are copied from examInfo on each non-empty successful list load. The
     * test-mode dialog uses them to decide whether a preference must be picked.
     */
    private var hasOptionalCategory: Boolean = false
    private var examPreferenceList: MutableList<ExamPreference?>? = null
    private var examPreferenceLabelText : String = ""

    // Despite its name, this is true on API 24 (Android 7.0) and above
    val versionAtLeast7 :Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    /**
     * Runs before any view exists. The lists created here belong to the fragment instance and
     * outlive view recreation, while the adapters are rebuilt per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The keys must match those written in newInstance. The "!!" throws NullPointerException
        // if "ExamName" is absent.
        requireArguments().let {
            userId = it.getInt("UserId")
            examId = it.getInt("ExamID")
            examName = it.getString("ExamName")!!
            testIdSelected = it.getInt("TestId")
        }
        // requireParentFragment throws IllegalStateException when this fragment is not nested.
        // Results such as examInfo are therefore shared with the parent and its other children.
        testZoneViewModel = ViewModelProvider(requireParentFragment())[TestZoneViewModel::class.java]
        examInfoViewModel = ViewModelProvider(requireParentFragment())[ExamInfoViewModel::class.java]
        // Activity-scoped, so the completed-test count and the add-to-cart result are visible to
        // every fragment of the host activity.
        totalCountViewModel = ViewModelProvider(requireActivity())[TotalCountViewModel::class.java]
        confirmOrderViewModel = ViewModelProvider(requireActivity())[ConfirmOrderViewModel::class.java]
        testList = ArrayList()
        planList = ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Data binding inflation without attaching. The container only supplies layout params.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_all_test, container, false)
        // Lets bound LiveData expressions follow the view's lifecycle rather than the fragment's,
        // which can outlive its view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Adapters must exist before the observers run, because the success branches call
     * notifyDataSetChanged and the buy sheet uses planRecyclerAdapter. The plan list is requested
     * here once per view. The test list is requested in onResume, which follows this call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeResources()
        testZoneViewModel.getPlanPriceListByExamId(userId, examId.toString())
        observeTestListResponse()
        observePlanListResponse()
        observePrepareTestResponse()
        observeRetakeCheckTestResponse()
        observeRetakePrepareTestResponse()
        observeAddToCartResponse()
    }

    private fun initializeResources() {

        mockInterfaceValue =
            SharedPref.getBooleanTrue(requireContext(), "ismockinterfacenew")
        // The retry button uses the id stored in SharedPref, parsed with toInt, rather than the
        // userId argument. A stored value that is not a number throws NumberFormatException.
        val myUserID = SharedPref.getString(requireContext(), "UserId", "0")!!.toInt()
        binding.noInternetLayout.retryButton.setOnSingleClickListener {
            testZoneViewModel.getTestList(myUserID, examId.toString())
        }
        isNewInterfaceComplete =
            SharedPref.getBoolean(requireContext(), "IsNewinterfacecomplete")
        mockInterfaceValue =
            SharedPref.getBooleanTrue(requireContext(), "ismockinterfacenew")

        setRecyclerAdapter()
    }

    /**
     * Builds both adapters. The test adapter gets a listener whose callbacks are the entry points
     * for every per-test action.
     */
    private fun setRecyclerAdapter() {
        planRecyclerAdapter = PlanRecyclerAdapter(
            requireContext(),
            false,
            object : OnPlanItemClickListener {}
        )
        // Each callback either opens a screen directly from its parameters, or stores them in
        // fields and opens a sheet whose result comes back through an observer.
        val onTestItemClickListener: OnTestItemClickListener = object : OnTestItemClickListener {
            override fun onBuyNowClick() {
                setBottomSheetDialogChoosePlan()
            }

            // Stores the values the test-mode dialog needs before showing it. testIsHindiAvailable
            // decides whether the language row is visible.
            override fun onStartClick(id: Int, isHindiAvailable: Boolean, isNativeUi: Boolean) {
                this@AllTestFragment.isNativeUI= isNativeUi
               testId = id
                testIsHindiAvailable = isHindiAvailable
                setDialogTestMode()
            }


            // Opens an attempt that is already under way straight away, with no prepare request.
            // The parameters are used directly and the fields stay untouched.
            override fun onContinueClick(
                url: String,
                testId: Int,
                utSrNo: Int,
                testMode: String,
                isNativeUi: Boolean
            ) {

               // All three must hold for the native screen. For example, mockInterfaceValue true
               // with isNativeUi false opens the URL in WebViewActivity instead.
               if(mockInterfaceValue && isNativeUi && versionAtLeast7){

                   val bundle = bundleOf(

                       "UtSrNo" to utSrNo,
                       "TestId" to testId,
                       "TestMode" to testMode,
                       "TestType" to "NormalTest",
                       "Back" to false,
                       "DESTINATION" to "Start"
                   )


                   openTestZoneActivity(requireActivity(),bundle)
               } else{
                   openUrl(url)
               }


            }

            // The solution dialog needs all of these stored values. Only isSolutionNative is
            // passed on as an argument, and the dialog uses it, not isNativeUI, for its native
            // check.
            override fun onSolutionClick(
                reUrl: String,
                solUrl: String,
                testId: Int,
                utSrNo: Int,
                isNativeUi: Boolean,
                isSolutionNative: Boolean
            ) {
                this@AllTestFragment.testId = testId
                this@AllTestFragment.utSrNo = utSrNo
                this@AllTestFragment.isNativeUI = isNativeUi
                reattemptUrl = reUrl
                solutionUrl = solUrl
                Log.e("asdadadad_asdadasdad", "$reUrl   $solUrl")
                setDialogTestSolutionMode(isSolutionNative)
            }

            // Unlike the other routes, the native result screen here depends only on
            // mockInterfaceValue. isNativeUi and the API level are not consulted.
            override fun onAnalyticsClick(testId: Int, utSrNo: Int, url: String, isNativeUi: Boolean) {

                if (mockInterfaceValue ) {
                    val bundle = bundleOf(

                        "UserId" to userId,
                        "TestId" to testId,
                        "UtSrNo" to utSrNo,
                        "DESTINATION" to "Result"
                    )
                    openTestZoneActivity(requireContext(), bundle)
                } else{
                    openUrl(url)
                }

            }

            // Sends the retake check first and stores the ids after it. The stored ids are read
            // only by setDialogRetakeTest, which runs from the check's SUCCESS branch.
            override fun onRetakeClick(testId: Int, utSrNo: Int, isNativeUi: Boolean) {
                this@AllTestFragment.isNativeUI= isNativeUi
                testZoneViewModel.retakeCheckTest(utSrNo, userId, testId)
                retakeTestId = testId
                retakeUtSrNo = utSrNo
            }
        }
        testRecyclerAdapter = TestRecyclerAdapter(
            requireContext(),
            examName,
            onTestItemClickListener
        )
        binding.testRecyclerView.adapter = testRecyclerAdapter
        // A size of 0 keeps no off-screen item views in the cache, so items scrolled back into
        // view are bound again.
        binding.testRecyclerView.setItemViewCacheSize(0)
        // Submits the same MutableList instance that observeTestListResponse later clears and
        // refills before calling notifyDataSetChanged.
        testRecyclerAdapter.submitList(testList)
    }

    /**
     * Every "DESTINATION" route goes through this method. The bundle's keys become the intent
     * extras unchanged.
     */
    private fun openTestZoneActivity(context: Context, bundle: Bundle) {
        val intent = Intent(context, TestzoneActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
    private fun observeTestListResponse() {
        // The safe call sends a null value to the else branch, so nothing changes on screen.
        testZoneViewModel.testResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {
                StatusCode.START -> {
                    startProgressIndication(
                        binding.testRecyclerView,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout,
                        isFragmentInitialized
                    )
                }

                StatusCode.SUCCESS -> {
                    // Only a non-empty list counts as content. Null or empty data shows
                    // noTestLayout instead. The "!!" on examInfo assumes the server always sends
                    // it with data.
                    if (it.data != null && it.data!!.isNotEmpty()) {
                        // postValue hands examInfo to the parent-scoped view model for other
                        // screens to observe.
                        examInfoViewModel.examInfo.postValue(it.examInfo)
                        hasOptionalCategory = it.examInfo!!.hasOptionalCategory
                        examPreferenceLabelText = it.examInfo!!.examPreferenceLabelText
                        examPreferenceList = it.examInfo!!.examPreferenceList
                        testList.clear()
                        testList.addAll(it.data!!)
                        testRecyclerAdapter.notifyDataSetChanged()
                        totalCountViewModel.totalTestComplete.postValue(it.totalTestCompleted)
                        // The Boolean argument is false only on this non-empty path. The empty,
                        // error and network-error paths pass true, with either noTestLayout or the
                        // no-internet layout.
                        binding.testRecyclerView.endProgressIndication(
                            binding.progressIndicator,
                            binding.noInternetLayout.layout,
                            false,
                            isFragmentInitialized
                        )
                        // Set after the helper call, so the very first successful load passes
                        // false and every later reload passes true.
                        isFragmentInitialized = true
                        // The loop scrolls at every match, so the last matching index wins. With
                        // testIdSelected 42 at index 3 only, the call is scrollToPosition(3).
                        if (testIdSelected != 0) {
                            for (i: Int in testList.indices) {
                                if (testIdSelected == testList[i].testId) {
                                    binding.testRecyclerView.scrollToPosition(i)
                                }
                            }
                        }
                    } else {
                        binding.testRecyclerView.endProgressIndication(
                            binding.progressIndicator,
                            binding.noTestLayout,
                            true,
                            isFragmentInitialized
                        )
                    }
                }

                // Shows the server message and then the no-internet layout, which holds the retry
                // button.
                StatusCode.ERROR -> {
                    requireContext().snackBarError(binding.allTestLayout, it.message)
                    binding.testRecyclerView.endProgressIndication(
                        binding.progressIndicator,
                        binding.noInternetLayout.layout,
                        true,
                        isFragmentInitialized
                    )
                }

                StatusCode.NETWORK_ERROR -> {
                    binding.testRecyclerView.endProgressIndication(
                        binding.progressIndicator,
                        binding.noInternetLayout.layout,
                        true,
                        isFragmentInitialized
                    )
                }
                else -> {}
            }
        }
    }

    private fun observePlanListResponse() {
        // Only SUCCESS responses are handled. Null or empty data leaves the previous planList as
        // it was, so the buy sheet shows the last good plans.
        testZoneViewModel.planResponseModel.observe(viewLifecycleOwner) {
            if (it != null && it.statusCodeOld == StatusCode.SUCCESS) {
                if (it.data == null || it.data!!.isEmpty()) {
                } else {
                    // Refilled in place because the same list instance is submitted to
                    // planRecyclerAdapter each time the buy sheet opens.
                    planList.clear()
                    planList.addAll(it.data!!)
                }
            }
        }
    }

    private fun observePrepareTestResponse() {
        // Triggered by the test-mode dialog's start button through prepareTest.
        testZoneViewModel.prepareTestResponseModel.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.statusCodeOld) {
                    StatusCode.START -> {
                        showDialogLoading(getString(R.string.preparing))
                    }

                    StatusCode.SUCCESS -> {
                        // Clearing the status marks the response as handled. When LiveData
                        // delivers this latest value again to a new observer after view
                        // recreation, it falls into else and does not reopen the test.
                        it.statusCodeOld = null
                        loadingDialog.dismiss()
                        // isNativeUI comes from the last onStartClick and testMode from the
                        // dialog. Unlike onContinueClick, this bundle has no "Back" key.
                        if(mockInterfaceValue && this@AllTestFragment.isNativeUI && versionAtLeast7){
                            val bundle = bundleOf(
                                "UtSrNo" to it.utSrNo,
                                "TestId" to it.testId,
                                "TestMode" to testMode ,
                                "TestType" to "NormalTest",
                                "DESTINATION" to "Start"
                            )
                            openTestZoneActivity(requireActivity(),bundle)
                        } else  if (it.testURL.length > 0) {
                            openUrl(it.testURL)
                        }
                    }

                    // Both failure kinds show the server message and clear the status, so the
                    // failure is not shown again on redelivery.
                    StatusCode.ERROR, StatusCode.NETWORK_ERROR -> {
                        it.statusCodeOld = null
                        loadingDialog.dismiss()
                        requireContext().snackBarError(binding.allTestLayout, it.message)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Answers onRetakeClick's retakeCheckTest. SUCCESS either resumes a retake or offers the
     * retake sheet.
     */
    private fun observeRetakeCheckTestResponse() {
        testZoneViewModel.retakeCheckTestResponseModel.observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                when (it.statusCodeOld) {
                    StatusCode.START -> {
                        showDialogLoading(getString(R.string.checking))
                    }

                    StatusCode.SUCCESS -> {
                        it.statusCodeOld = null
                        loadingDialog.dismiss()
                        // When a retake can be continued, it opens at once with the response's own
                        // testId and utSrNo. Otherwise the sheet is shown, and it later uses
                        // retakeTestId and retakeUtSrNo.
                        if (it.isContinueRetake) {
                            // The retake bundles carry "TestType" "RetakeTest" and no "TestMode"
                            // extra.
                            if(mockInterfaceValue && this@AllTestFragment.isNativeUI && versionAtLeast7){
                                val bundle = bundleOf(
                                    "UtSrNo" to it.utSrNo,
                                    "TestId" to it.testId,
                                    "TestType" to "RetakeTest",
                                    "DESTINATION" to "Start"
                                )
                                openTestZoneActivity(requireActivity(),bundle)
                            } else    if (it.testURL.length > 0) {
                                openUrl(it.testURL)
                            }

                        } else {
                            // canViewAnalysis controls the analysis row. smartAnalysisURL becomes
                            // that row's web fallback.
                            setDialogRetakeTest(it.canViewAnalysis, it.smartAnalysisURL)
                        }
                    }

                    StatusCode.ERROR, StatusCode.NETWORK_ERROR -> {
                        it.statusCodeOld = null
                        loadingDialog.dismiss()
                        requireContext().snackBarError(binding.allTestLayout, it.message)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Answers retakePrepareTest from the retake sheet's continue button. It routes like the
     * first-attempt prepare observer, with a retake test type.
     */
    private fun observeRetakePrepareTestResponse() {
        testZoneViewModel.retakePrepareTestResponseModel.observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                when (it?.statusCodeOld) {
                    StatusCode.START -> {
                        showDialogLoading(getString(R.string.preparing))
                    }

                    StatusCode.SUCCESS -> {
                        it.statusCodeOld = null
                        loadingDialog.dismiss()
                        // isNativeUI here is the value stored by onRetakeClick.
                        if(mockInterfaceValue && this@AllTestFragment.isNativeUI && versionAtLeast7){
                            val bundle = bundleOf(
                                "UtSrNo" to it.utSrNo,
                                "TestId" to it.testId,
                                "TestType" to "RetakeTest" ,
                                "DESTINATION" to "Start"
                            )
                            openTestZoneActivity(requireActivity(),bundle)
                        } else    if (it.testURL.length > 0) {
                            openUrl(it.testURL)
                        }
                    }

                    StatusCode.ERROR, StatusCode.NETWORK_ERROR -> {
                        it.statusCodeOld = null
                        loadingDialog.dismiss()
                        requireContext().snackBarError(binding.allTestLayout, it.message)
                    }

                    else -> {}
                }
            }
        }
    }


    private fun observeAddToCartResponse() {
        // Triggered by the buy sheet's proceed button through addItemToCart.
        testZoneViewModel.addItemToCartResponseModel.observe(viewLifecycleOwner) {
            when (it.statusCodeOld) {
                StatusCode.START -> {
                    showDialogLoading(getString(R.string.initializing))
                }

                StatusCode.SUCCESS -> {
                    it.statusCodeOld = null
                    loadingDialog.dismiss()
                    // The response object is handed over twice: set on the activity-scoped view
                    // model, and put in the bundle as "Responce". bundleOf throws
                    // IllegalArgumentException if its type is not one a Bundle can hold.
                    confirmOrderViewModel.addToCartResponseModel.value = it
                    Log.e("ASAAASASA","dasdasdasd $it")
                    val bundle = bundleOf(
                        "DESTINATION" to "ConfirmPlan",

                        "Responce" to it
                    )
                    openTestZoneActivity(requireContext(), bundle)
                }

                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    loadingDialog.dismiss()
                    requireContext().snackBarError(binding.allTestLayout, it.message)
                }

                // Network failures show fixed text rather than the response message.
                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    loadingDialog.dismiss()
                    requireContext().snackBarError(
                        binding.allTestLayout,
                        "No Internet Connection!"
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Called from onStartClick after testId and testIsHindiAvailable are stored. The sheet ends by
     * calling prepareTest, whose result goes to observePrepareTestResponse.
     */
    private fun setDialogTestMode() {
        // Inside its own initializer the local binding is not yet in scope, so
        // binding.allTestLayout refers to the fragment's binding. After this line, binding means
        // the dialog's.
        val binding: DialogTestModeBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_test_mode, binding.allTestLayout, false
        )

        testModeDialog = BottomSheetDialog(requireContext())
        testModeDialog.setContentView(binding.root)
        if (testIsHindiAvailable) {
            binding.languageLayout.visibility = View.VISIBLE
        } else {
            binding.languageLayout.visibility = View.GONE
        }

        // Unchecked means English. The switch is reset on every open, so a previous Hindi choice
        // is not carried over.
        binding.languageSwitcher.isChecked = false
        binding.closeDialog.setOnSingleClickListener {
            testModeDialog.dismiss()
        }
        // The mode resets to "Normal" on each open, whatever the tick drawables showed the last
        // time.
        testMode = "Normal"
        binding.normalModeLayout.setOnSingleClickListener {
            testMode = "Normal"
            binding.normalCheckButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_checked)
            binding.suggestionCheckButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_unchecked)
        }
        binding.suggestionModeLayout.setOnSingleClickListener {
            testMode = "Suggestion"
            binding.normalCheckButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_unchecked)
            binding.suggestionCheckButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_checked)
        }

        // A value of 0 means no preference chosen. The popup listener and the start button share
        // it through their closures, so it lives only as long as this dialog.
        var selectedCatId = 0;
        if (hasOptionalCategory) {
            binding.optionalLanguageLayout.show()
            binding.optionalLanguageHeading.text = examPreferenceLabelText
            binding.optionalLanguageSelected.text = "Choose $examPreferenceLabelText"
            val listPopupWindow = ListPopupWindow(requireContext(), null)
            listPopupWindow.anchorView = binding.optionalLanguageSelected
            // Width and offset are given in dp and converted to pixels with toPx.
            listPopupWindow.width = 240.toPx()
            listPopupWindow.verticalOffset = 10.toPx()

            val preferenceNameList = mutableListOf<String>()
            val preferenceIdList = mutableListOf<Int>()
            // The two lists are kept in step, so popup row i maps to id i. For [("A", 5), ("B",
            // 7)], tapping row 1 shows "B" and sets selectedCatId to 7. A null entry or name
            // throws at "!!".
            examPreferenceList!!.forEach {
                preferenceNameList.add(it?.examPreference!!)
                preferenceIdList.add(it.catId)
            }
            val preferenceAdapter = ArrayAdapter(
                requireContext(),
                R.layout.custom_test_section_popup,
                preferenceNameList
            )
            listPopupWindow.setAdapter(preferenceAdapter)

            listPopupWindow.setOnItemClickListener { parent, view, index, id ->
                listPopupWindow.dismiss()
                binding.optionalLanguageSelected.text = preferenceNameList[index]
                selectedCatId = preferenceIdList[index]
            }

            binding.optionalLanguageSelected.setOnSingleClickListener {
                // Guards against calling show again while the popup is already open.
                if (!listPopupWindow.isShowing) {
                    listPopupWindow.show()
                }
            }
        } else {
            binding.optionalLanguageLayout.gone()
        }


        // The language comes from the switch at the moment of the tap. When a preference is
        // required, a catId still at 0 only shows a toast and keeps the sheet open. Without one, 0
        // is sent as is.
        binding.startTestButton.setOnSingleClickListener {
            val language = if (binding.languageSwitcher.isChecked) "hindi" else "english"
            if (hasOptionalCategory) {
                if (selectedCatId == 0) {
                    toast(requireContext(), "Choose $examPreferenceLabelText")
                } else {
                    testModeDialog.dismiss()
                    testZoneViewModel.prepareTest(userId, testId, testMode, language, selectedCatId)
                }
            } else {
                testModeDialog.dismiss()
                testZoneViewModel.prepareTest(userId, testId, testMode, language, selectedCatId)
            }
        }

        testModeDialog.show()
    }

    /**
     * Called from onSolutionClick. The chosen mode picks either the native solution screen or one
     * of the two stored URLs.
     */
    private fun setDialogTestSolutionMode(isSolutionNativeUI: Boolean) {
        val binding: DialogTestSolutionModeBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_test_solution_mode, binding.allTestLayout, false
        )
        testSolutionModeDialog = BottomSheetDialog(requireContext())
        testSolutionModeDialog.setContentView(binding.root)
        // The mode strings are sent unchanged in the "SolutionMode" extra. The default matches the
        // reattempt branch below.
        var testSolutionMode = "ReattamptMode"
        binding.closeDialog.setOnSingleClickListener {
            testSolutionModeDialog.dismiss()
        }
        binding.reattemptModeLayout.setOnSingleClickListener {
            testSolutionMode = "ReattamptMode"
            binding.reattemptCheckButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_checked)
            binding.solutionCheckButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_unchecked)
        }
        binding.solutionModeLayout.setOnSingleClickListener {
            testSolutionMode = "Viewmode"
            binding.reattemptCheckButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_unchecked)
            binding.solutionCheckButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_checked)
        }
        binding.goToSolutionButton.setOnSingleClickListener {
            testSolutionModeDialog.dismiss()
            // The native check uses the parameter from onSolutionClick, not the shared isNativeUI
            // field.
            if(mockInterfaceValue && isSolutionNativeUI && versionAtLeast7){

                val bundle = bundleOf(
                    "SolutionMode" to testSolutionMode,
                    "TestId" to testId,
                    "UtSrNo" to utSrNo,
                    "UserId" to userId,
                    "DESTINATION" to "solution",
                    "Back" to true
                )

                openTestZoneActivity(requireContext(),bundle)
            }else{
                // On the web route, "Viewmode" opens solutionUrl and any other mode opens
                // reattemptUrl.
                if (testSolutionMode == "ReattamptMode") {
                    openUrl(reattemptUrl)
                } else {
                    openUrl(solutionUrl)
                }
            }

        }
        testSolutionModeDialog.show()
    }

    /**
     * Called only from the retake-check SUCCESS branch. Both actions use retakeTestId and
     * retakeUtSrNo stored by onRetakeClick.
     */
    private fun setDialogRetakeTest(canViewAnalysis: Boolean, testURL: String) {
        Log.e("asdasdadadadadasd",testURL)
        val binding: DialogRetakeTestBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_retake_test, binding.allTestLayout, false
        )
        retakeTestDialog = BottomSheetDialog(requireContext())
        retakeTestDialog.setContentView(binding.root)

        // The analysis row and its separator are shown or hidden together.
        if(canViewAnalysis){
            binding.reattemptAnalysis.show()
            binding.separatorLine3.show()
        }else{
            binding.reattemptAnalysis.gone()
            binding.separatorLine3.gone()
        }
        binding.reattemptAnalysis.setOnClickListener {
            retakeTestDialog.dismiss()
            // The native result screen depends only on mockInterfaceValue.
            // return@setOnClickListener skips the web fallback below.
            if(mockInterfaceValue){
                val bundle = bundleOf(
                    "UserId" to userId,
                    "TestId" to retakeTestId,
                    "UtSrNo" to retakeUtSrNo,
                    "DESTINATION" to "RetakeTestResult"
                )
                openTestZoneActivity(requireActivity(),bundle)
                return@setOnClickListener
            }
            openUrl(testURL)
        }
        binding.continueTestButton.setOnSingleClickListener {
            retakeTestDialog.dismiss()
            // The mode is fixed at "full". The stored serial number goes along, and
            // retakePrepareTestResponseModel's observer handles the result.
            val language = if (binding.languageSwitcher.isChecked) "hindi" else "english"
            testZoneViewModel.retakePrepareTest(
                userId,
                retakeTestId,
                "full",
                language,
                retakeUtSrNo
            )
        }
        retakeTestDialog.show()
    }


    /**
     * Each START status calls this. The field is replaced every time, so the observers' dismiss
     * calls reach only the most recently shown dialog.
     */
    private fun showDialogLoading(title: String) {
        val binding: DialogLoadingBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_loading, binding.allTestLayout, false
        )
        // Not cancelable, so only an observer's SUCCESS or ERROR branch closes it.
        loadingDialog = initializeDialog(requireContext(), binding.root, cancelable = false)
        loadingDialog.show()
        binding.loadingText.text = title
    }



    /**
     * Opened from onBuyNowClick. It lists the plans kept by observePlanListResponse and either
     * adds the checked ones to the cart or opens the plan screen.
     */
    private fun setBottomSheetDialogChoosePlan() {
        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.ThemeOverlay_BottomSheetDialog)
        val binding: SheetBottomBuyNowBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.sheet_bottom_buy_now, binding.allTestLayout, false
        )
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.show()
        // The same planList instance is resubmitted on each open. The proceed button reads each
        // plan's isChecked flag from it.
        planRecyclerAdapter.submitList(planList)
        binding.buyPlanRecyclerView.adapter = planRecyclerAdapter
        binding.proceedToPayButton.setOnSingleClickListener {
            bottomSheetDialog.dismiss()
            // Collects the checked plan ids as strings. Plans 11 (checked) and 12 (unchecked) give
            // ["11"]. An empty list is still sent.
            val addets = ArrayList<String>()
            for (i in planList.indices) {
                if (planList[i].isChecked) {
                    addets.add(planList[i].planId.toString())
                }
            }
            testZoneViewModel.addItemToCart(userId, false, addets)
        }

        binding.exploreOtherPlansText.setOnSingleClickListener {
            bottomSheetDialog.dismiss()
            // A failure to start the activity is caught and only printed, so the sheet just
            // closes.
            try {
                val bundle = bundleOf(
                    "DESTINATION" to "BuyPlan"
                )
                openTestZoneActivity(requireActivity(), bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * The web fallback for every route. The URL goes in the "url" extra exactly as given,
     * including an empty string.
     */
    private fun openUrl(url : String){
        val intent = Intent(requireContext(),WebViewActivity::class.java)
        intent.putExtra("url",url)
        startActivity(intent)
    }

    companion object {
        /**
         * Keys must match those read in onCreate. A testId of 0 means the list will not scroll to
         * any test.
         */
        @JvmStatic
        fun newInstance(
            userId: Int,
            examId: Int,
            examName: String,
            testId: Int
        ): AllTestFragment {
            val args = Bundle()
            args.putInt("UserId", userId)
            args.putInt("ExamID", examId)
            args.putInt("TestId", testId)
            args.putString("ExamName", examName)
            val fragment = AllTestFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Runs after onViewCreated and again each time the fragment returns to the foreground. The
     * flag is re-read and the list fetched again, so statuses reload after the opened activities
     * close.
     */
    override fun onResume() {
        super.onResume()

        mockInterfaceValue =
            SharedPref.getBooleanTrue(requireContext(), "ismockinterfacenew")
        testZoneViewModel.getTestList(userId, examId.toString())
    }

}
