package smk.smartkeeda.compose.ui.screens.testzone

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.core.os.bundleOf
import com.valrobex.material3ui.BottomSheetLayout
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.data.response.testzone.result.TestZoneCouponCode
import smk.smartkeeda.compose.ui.component.GeneralDialog
import smk.smartkeeda.compose.ui.component.LoadingDialog
import smk.smartkeeda.compose.ui.component.SolutionSheet
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel
import smk.smartkeeda.ui.theme.colorBackground

@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterialApi::class)
@Composable
fun AnalysisTestScreen(
    appState: SmartKeedaAppState,
    viewModel: TestZoneViewModel,
    startTestZoneArgs: StartTestZoneArgs,
) {
    val context = LocalContext.current
    val uiState = viewModel.analysisTestScreenUiState
    val scope = rememberCoroutineScope()
    // These writes run on every recomposition, so the shared ui state always holds the current
    // user id and the args this screen was opened with.
    uiState.userId.value = viewModel.getUserID(context)
    val mockInterface = viewModel.getMockInterface(context)
    uiState.startTestZoneArgs.value = (startTestZoneArgs)
    val bottomSheetState = remember { mutableStateOf(false) }
    val compareBottomSheetState = remember { mutableStateOf(false) }
    val onBack = remember(appState, uiState) {
        {
            // System back is handled only while the analysis status is IDLE; in any other state
            // the press is still consumed by BackHandler and does nothing.
            if (uiState.status.value.progress == Progress.IDLE) {
                back(appState = appState, fromTest = uiState.startTestZoneArgs.value.fromTest)
            }
        }
    }
    BackHandler(onBack = onBack)

    // Keyed on the status object, so this reruns whenever a new compare status is assigned, not
    // when its fields change in place.
    LaunchedEffect(key1 = uiState.compareStatus.value) {
        if (uiState.compareStatus.value.progress == Progress.SUCCESS) {
            // Progress is put back to IDLE before navigating, so a later run of this effect does
            // not treat the same status as SUCCESS again.
            uiState.compareStatus.value.progress = Progress.IDLE
            uiState.loadingDialoag.value = false

            // open the compare dashboard
            if (uiState.compareRes.value.isActiveCompareWith) {
                // The compare sheet is closed first so it is not still open when the user returns
                // from the compare dashboard.
                compareBottomSheetState.value = false
                // Test id and serial number come from the loaded analysis response here, not from
                // startTestZoneArgs, and are paired with the serial number the compare call
                // returned.
                val bundle = bundleOf(
                    "UserId" to uiState.userId.value,
                    "TestId" to uiState.smartAnalysisResponseModel.value.testId,
                    "UtSrNo" to uiState.smartAnalysisResponseModel.value.utSrNo,
                    "CompareUtSrNo" to uiState.compareRes.value.compareUtSrNo,
                    "userRank" to uiState.smartAnalysisResponseModel.value.rank,
                    "userCutOff" to uiState.smartAnalysisResponseModel.value.cutoffMarks,
                    "userMarks" to uiState.smartAnalysisResponseModel.value.markObtained,
                    "userPercent" to uiState.smartAnalysisResponseModel.value.percentage,
                    "userPercentile" to uiState.smartAnalysisResponseModel.value.percentile,
                    "userAccuracy" to uiState.smartAnalysisResponseModel.value.accuracy,
                    "DESTINATION" to "CompareMode"
                )
                openTestZoneActivity(context, bundle)

            } else {
                // When the compare is not active, the server message is shown instead of opening
                // the dashboard.
                Utils.toast(context, uiState.compareStatus.value.message)
            }

        } else if (uiState.compareStatus.value.progress == Progress.ERROR) {
            uiState.loadingDialoag.value = false
            Utils.toast(context, uiState.compareStatus.value.message)
        }

    }
    LoadingDialog(status = uiState.loadingDialoag)
    val density = LocalDensity.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val imeVisibility = WindowInsets.isImeVisible
    AskForReview(uiState.smartAnalysisResponseModel.value.askforReview)
    val colorBackground = MaterialTheme.colors.colorBackground
    // imeVisibility is a key so the lambda reads the current keyboard visibility rather than the
    // value from when it was first remembered.
    val onEmptyContent = remember(focusManager, keyboardController, imeVisibility, context) {
        {
            focusManager.clearFocus()
            keyboardController?.hide()
            // Requires the composition context to be an Activity; any other context makes this
            // cast throw.
            if (imeVisibility) Utils.hideKeyboardWithActivity(context as Activity)
        }
    }


    BottomSheetLayout(

        bottomSheetState = compareBottomSheetState,
        skipPartiallyExpanded = false,
        containerColor = colorBackground,
        sheetContent = {
            CompareBottomSheet(
                userId = uiState.userId,
                scope = scope,
                bottomSheetState = compareBottomSheetState,
                model = viewModel,
                context = context,
                testId = uiState.smartAnalysisResponseModel.value.testId,
                utSrNo = uiState.smartAnalysisResponseModel.value.utSrNo,
                loadingDialoag = uiState.loadingDialoag

            )
        },
        emptyContent = onEmptyContent
    )


    val selectedSolutionMode = uiState.selectedSolutionMode

    val onCompare: () -> Unit = remember(scope) {
        {
            scope.launch {
                compareBottomSheetState.value = true
            }
        }
    }
    val onSolution: () -> Unit = remember(scope, mockInterface, uiState, appState, context) {
        {
            // The solution sheet is hidden before the activity opens, so it is closed when the
            // user comes back.
            scope.launch {
                bottomSheetState.value = false
            }
            // The solution bundle is built from startTestZoneArgs rather than the loaded response,
            // so it works even before the analysis has arrived.
            val bundle = bundleOf(
                "UserId" to uiState.userId.value,
                "TestId" to uiState.startTestZoneArgs.value.TEST_ID,
                "UtSrNo" to uiState.startTestZoneArgs.value.UT_SR_NO,
                "SolutionMode" to uiState.selectedSolutionMode.value,
                "MockInterface" to mockInterface,
                "FromTest" to uiState.startTestZoneArgs.value.fromTest,
                "DESTINATION" to "SOLUTION"
            )
            openTestZoneActivity(context, bundle)
        }
    }

    SolutionSheet(
        bottomSheetState,
        selectedSolutionMode,
        false,
        false,
        onSolution = onCompare,
        onCompare = onSolution,
    )


    // GetData From Server
    LaunchedEffect(key1 = Unit) {
        // LaunchedEffect(Unit) reruns whenever this screen re-enters composition; the IDLE check
        // stops a reload once a fetch has started or finished.
        if (uiState.status.value.progress == Progress.IDLE) {
            viewModel.getSmartAnalisys(
                utsrno = startTestZoneArgs.UT_SR_NO,
                userid = uiState.userId.value,
                testid = startTestZoneArgs.TEST_ID,
                catid = 0,
                status = uiState.status,
                smartAnalysisResponseModel = uiState.smartAnalysisResponseModel
            )
            // Coupon codes are requested only for live tests.
            if (startTestZoneArgs.isLiveTest)
                viewModel.getCouponCode(
                    uiState.userId.value,
                    startTestZoneArgs.TEST_ID
                )
        }
    }
    GeneralDialog(
        openDialog = uiState.showCouponCodeDialog
    ) {
        // A null coupon result falls back to a default TestZoneCouponCode so the dialog can still
        // be drawn.
        val couponCodeData = uiState.couponCodeData.value ?: TestZoneCouponCode()
        val onBuy = remember(uiState, appState) {
            {
                // The dialog flag is cleared before navigating so the dialog is not shown again on
                // return.
                uiState.showCouponCodeDialog.value = false
                appState.navController.navigate(Screen.BuyWOBottomBar.getRoute())
            }
        }
        TestZoneCouponCodeDialog(
            couponCodeData = couponCodeData,
            onBuy = onBuy,
        )
    }

    MainUi(
        viewModel,
        object : SmartAnlysisClicks {
            // Unlike the system back handler, this path does not check the analysis status.
            override fun OnBack() {
                back(appState = appState, fromTest = uiState.startTestZoneArgs.value.fromTest)
            }

            override fun Solution() {
                scope.launch {
                    bottomSheetState.value = true
                }
            }

            override fun CompareResult() {
                scope.launch {
                    compareBottomSheetState.value = true
                }
            }

            override fun MarksVsPercentile() {
                // This destination needs only the test id, so no user or serial number is passed.
                val bundle = bundleOf(
                    "TestId" to startTestZoneArgs.TEST_ID,
                    "DESTINATION" to "MARKS_PERCENTILE"
                )
                openTestZoneActivity(context, bundle)
            }

            override fun StrongVsWeakArea() {
                val bundle = bundleOf(
                    "UserId" to uiState.userId.value,
                    "TestId" to startTestZoneArgs.TEST_ID,
                    "UtSrNo" to startTestZoneArgs.UT_SR_NO,
                    "DESTINATION" to "STRONG_VS_WEEK"
                )
                openTestZoneActivity(context, bundle)
            }

            override fun Speed() {
                // CompareUtSrNo 0 with CompareMode false opens the single-attempt view; the
                // compare dashboard gets its values from the compare response instead.
                val bundle = bundleOf(
                    "UserId" to uiState.userId.value,
                    "TestId" to startTestZoneArgs.TEST_ID,
                    "UtSrNo" to startTestZoneArgs.UT_SR_NO,
                    "TestType" to "NormalTest",
                    "CompareUtSrNo" to 0,
                    "CompareMode" to false,
                    "DESTINATION" to "SPEED"
                )
                openTestZoneActivity(context, bundle)
            }

            override fun OverallPerformace() {
                val bundle = bundleOf(
                    "UserId" to uiState.userId.value,
                    "TestId" to startTestZoneArgs.TEST_ID,
                    "UtSrNo" to startTestZoneArgs.UT_SR_NO,
                    "TestCount" to uiState.smartAnalysisResponseModel.value.totalTestCompleted,
                    "DESTINATION" to "OVER_ALL_PERFORMACE"
                )
                openTestZoneActivity(context, bundle)
            }

            override fun OverView() {
                val bundle = bundleOf(
                    "UserId" to uiState.userId.value,
                    "TestId" to startTestZoneArgs.TEST_ID,
                    "UtSrNo" to startTestZoneArgs.UT_SR_NO,
                    "TestType" to "NormalTest",
                    "CompareUtSrNo" to 0,
                    "CompareMode" to false,
                    "DESTINATION" to "overView",
                )
                openTestZoneActivity(context, bundle)
            }

            override fun QuesPref() {
                val bundle = bundleOf(
                    "UserId" to uiState.userId.value,
                    "TestId" to startTestZoneArgs.TEST_ID,
                    "UtSrNo" to startTestZoneArgs.UT_SR_NO,
                    "TestType" to "NormalTest",
                    "DESTINATION" to "QUESTION_PREFERNCE",
                )
                openTestZoneActivity(context, bundle)
            }

            override fun TimeDist() {
                val bundle = bundleOf(
                    "UserId" to uiState.userId.value,
                    "TestId" to startTestZoneArgs.TEST_ID,
                    "UtSrNo" to startTestZoneArgs.UT_SR_NO,
                    "TestType" to "NormalTest",
                    "CompareUtSrNo" to 0,
                    "CompareMode" to false,
                    "DESTINATION" to "TIME_DISTRIBUTION"
                )
                openTestZoneActivity(context, bundle)
            }

            override fun Accuracy() {
                val bundle = bundleOf(
                    "UserId" to uiState.userId.value,
                    "TestId" to startTestZoneArgs.TEST_ID,
                    "UtSrNo" to startTestZoneArgs.UT_SR_NO,
                    "TestType" to "NormalTest",
                    "CompareUtSrNo" to 0,
                    "CompareMode" to false,
                    "DESTINATION" to "ACCURACY"
                )
                openTestZoneActivity(context, bundle)
            }
        }
    )

}
