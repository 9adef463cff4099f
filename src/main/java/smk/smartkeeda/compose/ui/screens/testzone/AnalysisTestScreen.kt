/*
 * Shows the analysis of a finished test and sends each analysis tile to its detail destination.
 * AnalysisTestScreen writes the user id and start arguments into the view model's
 * analysisTestScreenUiState. It then requests the analysis once while the status is IDLE, and also
 * a coupon code for live tests. MainUi, analysisCard and onSucess read that same state: its status
 * progress decides between the loaded content, a shimmer or loading view, and a retry. Two
 * remembered booleans open the solution sheet and the compare sheet. The detail tiles build a
 * bundle with a DESTINATION key and pass it to openTestZoneActivity.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.material3.ExperimentalMaterial3Api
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
import smk.smartkeeda.compose.util.toast
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel
import smk.smartkeeda.ui.theme.colorBackground
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.theme.getHeading
import smk.smartkeeda.ui.component.AppShimmerItem
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.ui.zIndex
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import smk.smartkeeda.compose.ui.component.GeneralTopBarLayout
import smk.smartkeeda.compose.ui.component.Retry
import smk.smartkeeda.compose.ui.screens.quizzes.OnLoading
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.compose.util.CollapsingState
import smk.smartkeeda.ui.theme.colorTestResult
import androidx.compose.ui.draw.shadow
import smk.smartkeeda.compose.data.response.testzone.result.SmartAnalysisResponseModel
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.sp
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.theme.legacyColorShapeElevation
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.AnnotatedString
import kotlin.math.roundToInt
import smk.smartkeeda.compose.ui.component.AppendAnnotatedString
import smk.smartkeeda.compose.ui.component.AppendClickableAnnotatedString
import smk.smartkeeda.ui.theme.ClickableBlue
import smk.smartkeeda.ui.theme.GeneralPadding
import smk.smartkeeda.ui.theme.HalfGeneralPadding
import smk.smartkeeda.ui.theme.NewColorSurfaceColor
import smk.smartkeeda.ui.theme.NewPrimaryTextColor
import smk.smartkeeda.ui.theme.QuarterGeneralPadding
import smk.smartkeeda.ui.theme.TZCouponCodeBackgroundColor
import smk.smartkeeda.ui.theme.TZCouponCodeHeadlineColor
import smk.smartkeeda.ui.theme.TZCouponHighlightColor
import smk.smartkeeda.ui.theme.roundedCorner
import androidx.hilt.navigation.compose.hiltViewModel
import smk.smartkeeda.compose.ui.state.rememberSmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.compose.ui.theme.colors
import smk.smartkeeda.ui.debug.ThemePreviews

/**
 * Hosts the whole analysis screen: back handling, the compare and solution sheets, the coupon
 * dialog and the scrolling analysis UI, all sharing the view model's analysisTestScreenUiState.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun AnalysisTestScreen(
    appState: SmartKeedaAppState,
    viewModel: TestZoneViewModel,
    startTestZoneArgs: StartTestZoneArgs,
) {
    val context = LocalContext.current
    val uiState = viewModel.analysisTestScreenUiState
    val scope = rememberCoroutineScope()
    // The user id is written into state on every recomposition, because the remembered lambdas,
    // the click handlers and the retry in MainUi read it from uiState rather than from a local.
    uiState.userId.value = viewModel.getUserID(context)
    // The mock interface value is not stored in state; it is only forwarded in the solution bundle
    // built by onSolution.
    val mockInterface = viewModel.getMockInterface(context)
    // The arguments are copied into state so that back handling, onSolution and the retry in
    // MainUi can read TEST_ID, UT_SR_NO and fromTest without being handed startTestZoneArgs.
    uiState.startTestZoneArgs.value = (startTestZoneArgs)
    // True opens the SolutionSheet; the Solution tile sets it, and onSolution clears it before
    // leaving the screen.
    val bottomSheetState = remember { mutableStateOf(false) }
    // Drives the compare BottomSheetLayout below; it is set by the Compare tile and cleared when a
    // compare succeeds with compare mode active.
    val compareBottomSheetState = remember { mutableStateOf(false) }
    // Keyed on appState and uiState, so the lambda stays the same while those objects stay the
    // same, and it reads the current progress from state at the moment back is pressed.
    val onBack = remember(appState, uiState) {
        {
            // System back navigates while the analysis status is IDLE, SUCCESS or ERROR; while
            // loading the press is still consumed by BackHandler and does nothing.
            val progress = uiState.status.value.progress
            if (progress == Progress.IDLE || progress == Progress.SUCCESS || progress == Progress.ERROR) {
                back(appState = appState, from = uiState.startTestZoneArgs.value.fromTest)
            }
        }
    }
    // Intercepts the system back press for as long as this screen is in composition, so the
    // default back behaviour never runs here.
    BackHandler(onBack = onBack)

    // Restarts whenever the compareStatus value is replaced. Only the SUCCESS and ERROR outcomes
    // are acted on; any other progress leaves everything unchanged.
    LaunchedEffect(key1 = uiState.compareStatus.value) {
        if (uiState.compareStatus.value.progress == Progress.SUCCESS) {
            // Resetting progress to IDLE in place means a later recomposition with the same status
            // object will not take the success branch again and reopen the compare screen twice.
            uiState.compareStatus.value.progress = Progress.IDLE
            // Clears the loading dialog flag on success; the error branch below clears it as well,
            // so the dialog never stays up after either result.
            uiState.loadingDialoag.value = false

            // open the compare dashboard
            if (uiState.compareRes.value.isActiveCompareWith) {
                // Closes the compare sheet before opening the compare destination, so the sheet is
                // not still showing when the user comes back.
                compareBottomSheetState.value = false
                // The compare bundle carries the user's own rank, cutoff, marks, percentage,
                // percentile and accuracy from the loaded analysis, along with the chosen
                // compareUtSrNo, so the compare view has both sides.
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
                // A successful request without an active compare-with only shows the server's
                // message as a toast and leaves the sheet open.
                context.toast(uiState.compareStatus.value.message)
            }

        } else if (uiState.compareStatus.value.progress == Progress.ERROR) {
            uiState.loadingDialoag.value = false
            context.toast(uiState.compareStatus.value.message)
        }

    }
    // The dialog's visibility is the loadingDialoag flag itself, which the compare effect above
    // sets back to false.
    LoadingDialog(status = uiState.loadingDialoag)
    val density = LocalDensity.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Read at composition time, so onEmptyContent is rebuilt whenever the keyboard is shown or
    // hidden and its check reflects the current state.
    val imeVisibility = WindowInsets.isImeVisible
    // The review prompt receives the askforReview flag from the analysis response, so it follows
    // whatever the last loaded model says.
    AskForReview(uiState.smartAnalysisResponseModel.value.askforReview)
    val colorBackground = MaterialTheme.colors.colorBackground
    // Run when the compare sheet is dismissed, to drop focus and the keyboard. The activity-based
    // hide needs the LocalContext to be an Activity, or the cast throws a ClassCastException.
    val onEmptyContent = remember(focusManager, keyboardController, imeVisibility, context) {
        {
            focusManager.clearFocus()
            keyboardController?.hide()
            if (imeVisibility) Utils.hideKeyboardWithActivity(context as Activity)
        }
    }


    // Compare sheet; its content, AnalysisTestBottomContent, gets the same uiState, scope and open
    // flag, and dismissing it runs onEmptyContent.
    BottomSheetLayout(

        openBottomSheet = compareBottomSheetState,
        skipPartiallyExpanded = false,
        containerColor = colorBackground,
        content = {
            AnalysisTestBottomContent(uiState, viewModel, context, scope, compareBottomSheetState)
        },
        onDismiss = onEmptyContent
    )


    // The same state object is handed to SolutionSheet and read by onSolution, so the mode current
    // at click time goes into the solution bundle.
    val selectedSolutionMode = uiState.selectedSolutionMode

    val onCompare: () -> Unit = remember(scope) {
        {
            scope.launch {
                compareBottomSheetState.value = true
            }
        }
    }
    // Closes the solution sheet and opens the SOLUTION destination. TestId and UtSrNo come from
    // the args stored in state, and the selected solution mode and fromTest flag are passed on.
    val onSolution: () -> Unit = remember(scope, mockInterface, uiState, appState, context) {
        {
            scope.launch {
                bottomSheetState.value = false
            }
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

    // The solution sheet's visibility is bottomSheetState; its click handler is onSolution.
    SolutionSheet(
        bottomSheetState,
        selectedSolutionMode,
        false,
        false,
        onClick = onSolution,
    )


    // GetData From Server
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, so this runs once each time the screen enters composition, and the IDLE
        // check stops a refetch when the state already holds a SUCCESS or ERROR result.
        if (uiState.status.value.progress == Progress.IDLE) {
            // Passes 0 as cUtSrNo, the same value the non-compare bundles below send as
            // CompareUtSrNo. The result lands in the status and smartAnalysisResponseModel states
            // that MainUi and analysisCard observe.
            viewModel.getSmartAnalisys(
                utSrNo = startTestZoneArgs.UT_SR_NO,
                userId = uiState.userId.value,
                testId = startTestZoneArgs.TEST_ID,
                cUtSrNo = 0,
                status = uiState.status,
                res = uiState.smartAnalysisResponseModel
            )
            // The coupon code is requested only for live tests; other tests never make this call.
            if (startTestZoneArgs.isLiveTest)
                viewModel.getCouponCode(
                    uiState.userId.value,
                    startTestZoneArgs.TEST_ID
                )
        }
    }
    // The dialog's visibility is the showCouponCodeDialog flag in uiState; onBuy below clears it.
    GeneralDialog(
        dialogState = uiState.showCouponCodeDialog
    ) {
        // A null coupon falls back to a default TestZoneCouponCode, so the dialog body can still
        // render.
        val couponCodeData = uiState.couponCodeData.value ?: TestZoneCouponCode()
        // Hides the dialog before navigating, so it is not still open when the buy screen appears.
        val onBuy = remember(uiState, appState) {
            {
                uiState.showCouponCodeDialog.value = false
                appState.navController.navigate(Screen.BuyWOBottomBar.getRoute())
            }
        }
        TestZoneCouponCodeDialog(
            item = couponCodeData,
            onClick = onBuy,
        )
    }

    // The clicks object either opens one of the two sheets or builds a bundle whose DESTINATION
    // key selects the detail screen that openTestZoneActivity shows.
    MainUi(
        viewModel,
        object : SmartAnlysisClicks {
            // The top bar arrow navigates back unconditionally, unlike the system back press,
            // which is ignored while the analysis is loading.
            override fun OnBack() {
                back(appState = appState, from = uiState.startTestZoneArgs.value.fromTest)
            }

            // Only opens the solution sheet; the actual navigation happens in onSolution once a
            // mode is chosen.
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

            // The marks-versus-percentile destination is sent only the TestId, with no user or
            // attempt keys.
            override fun MarksVsPercentile() {
                val bundle = bundleOf(
                    "TestId" to startTestZoneArgs.TEST_ID,
                    "DESTINATION" to "MARKS_PERCENTILE"
                )
                openTestZoneActivity(context, bundle)
            }

            // The STRONG_VS_WEEK destination gets user, test and attempt ids but no test type or
            // compare keys.
            override fun StrongVsWeakArea() {
                val bundle = bundleOf(
                    "UserId" to uiState.userId.value,
                    "TestId" to startTestZoneArgs.TEST_ID,
                    "UtSrNo" to startTestZoneArgs.UT_SR_NO,
                    "DESTINATION" to "STRONG_VS_WEEK"
                )
                openTestZoneActivity(context, bundle)
            }

            // Speed, OverView, TimeDist and Accuracy send the same keys: TestType NormalTest,
            // CompareUtSrNo 0 and CompareMode false. They differ only in DESTINATION.
            override fun Speed() {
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

            // Adds TestCount from the loaded analysis; this tile appears only in the SUCCESS
            // layout, so the count comes from a loaded response.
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

            // Question preference sends TestType but omits the compare keys that the Speed-style
            // bundles include.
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

// Card with the test result analysis, or a shimmer placeholder until the analysis has loaded.
@Composable
private fun analysisCard(model: TestZoneViewModel) {
    val uiState = model.analysisTestScreenUiState

    // Any progress other than SUCCESS shows the shimmer, including IDLE, loading and ERROR; the
    // error itself is handled by MainUi's Retry.
    AnimatedContent(targetState = uiState.status.value.progress) { progress ->
        when (progress) {
            Progress.SUCCESS -> {
                // Read once for this branch; all texts below come from this single snapshot of the
                // response.
                val value = uiState.smartAnalysisResponseModel.value
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Header row: result icon, result message and caption, a divider, then the
                    // marks.
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            modifier = Modifier.size(48.dp),
                            painter = painterResource(id = R.drawable.vec_test_result),
                            contentDescription = null,
                            tint = Color.Unspecified
                        )

                        Column(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .fillMaxWidth()
                                .weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = value.resultMessage,
                                style = MaterialTheme.typography.overline,
                                color = Color.White
                            )
                            Text(
                                text = stringResource(id = R.string.your_marks_for_the_session),
                                style = MaterialTheme.typography.body2,
                                color = Color.White
                            )
                        }

                        // A 0.5 dp by 24 dp white line that separates the caption from the marks.
                        Spacer(
                            modifier = Modifier
                                .padding(horizontal = 12.dp)
                                .width(0.5.dp)
                                .height(24.dp)
                                .background(Color.White)
                        )
                        // Marks are split into two texts with different weights; for example 42
                        // obtained out of 100 reads "42/" in extra bold followed by "100" in
                        // semi-bold.
                        Text(
                            text = "${value.markObtained}/",
                            style = getHeading(MaterialTheme.typography).copy(
                                fontWeight = FontWeight.ExtraBold
                            ),
                            color = Color.White
                        )
                        Text(
                            text = value.maxMarks.toString(),
                            style = getHeading(MaterialTheme.typography).copy(
                                fontWeight = FontWeight.SemiBold
                            ),
                            color = Color.White
                        )
                    }

                    // Cutoff message strip on a 10% white background with rounded ends, placed 24
                    // dp below the header row.
                    Row(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .fillMaxWidth()
                            .background(
                                color = Color.White.copy(alpha = 0.1f),
                                shape = RoundedCornerShape(24)
                            )
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .size(20.dp),
                            painter = painterResource(id = R.drawable.ic_info),
                            tint = Color.White,
                            contentDescription = null
                        )
                        Text(
                            text = value.cutoffMessage,
                            style = MaterialTheme.typography.body2.copy(
                                fontWeight = FontWeight.Normal
                            ),
                            color = Color.White
                        )
                    }
                }
            }
            else -> {
                // The placeholder keeps the same icon and roughly the same heights as the loaded
                // card, so the header changes little when the data arrives.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            modifier = Modifier.size(48.dp),
                            painter = painterResource(id = R.drawable.vec_test_result),
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                        AppShimmerItem(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .padding(vertical = 8.dp)
                                .fillMaxWidth()
                                .height(32.dp)
                        )
                    }

                    AppShimmerItem(
                        modifier = Modifier
                            .padding(top = 15.dp)
                            .fillMaxWidth()
                            .height(20.dp)
                    )
                }
            }
        }
    }
}



// Top bar over a collapsing analysis card, with a swipeable, scrollable column
// below it that shows the result, the loading state or a retry on error.
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun MainUi(
    model: TestZoneViewModel,
    clicks: SmartAnlysisClicks
) {
    // Swipe and nested scroll together collapse the header card as the result list moves up under
    // the top bar.
    val analysisTestScreenUiState = model.analysisTestScreenUiState
    // Reading the value here subscribes MainUi to the response state, so a new response recomposes
    // the whole layout.
    val smartAnalysisResponseModel = analysisTestScreenUiState.smartAnalysisResponseModel.value
    // Starts expanded; the anchors further down place EXPANDED at 0 px and COLLAPSED at -390 px.
    val swipingState = rememberSwipeableState(
        initialValue = CollapsingState.EXPANDED,
    )
    // Gives how expanded the header is, from 1 to 0. At rest expanded, fraction is 1, so the
    // result is 1. Dragging 30% of the way toward COLLAPSED gives 1 - 0.3 = 0.7. At rest
    // collapsed, the result is 1 - 1 = 0.
    val collapseFraction = if(swipingState.progress.to  == CollapsingState.COLLAPSED){
        1f - swipingState.progress.fraction
    }else{
        swipingState.progress.fraction
    }
    // Remembered once, so the same connection is kept across recompositions; it reads swipingState
    // live and never goes stale.
    val connection = remember {
        object : NestedScrollConnection {
            /**
             * Upward scrolls, which have a negative delta, go to the swipe first, so the header
             * collapses before the inner column scrolls. Downward scrolls pass straight to the
             * inner scroll.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val delta = available.y
                return if (delta < 0) {
                    swipingState.performDrag(delta).toOffset()
                } else {
                    Offset.Zero
                }
            }

            /**
             * Whatever the inner scroll leaves over drags the swipe; for example, pulling down
             * once the column is at its top re-expands the header.
             */
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                return swipingState.performDrag(available.y).toOffset()
            }

            /**
             * After a fling, the leftover velocity drives the swipe to settle on an anchor, so it
             * does not stop halfway between expanded and collapsed.
             */
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                swipingState.performFling(available.y)
                return super.onPostFling(consumed, available)
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                // Consumes an upward fling only while the swipe offset is above zero; in every
                // other case it consumes nothing and lets the inner scroll fling.
                return if (available.y < 0 && swipingState.offset.value > 0) {
                    swipingState.performFling(available.y)
                    available
                } else {
                    Velocity.Zero
                }
            }

            /**
             * Wraps a vertical drag amount as an Offset with x fixed at 0, which is the form the
             * scroll callbacks return.
             */
            private fun Float.toOffset() = Offset(0f, this)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // zIndex 3 keeps the top bar drawn above the list (2) and the header card (1) as they
        // slide beneath it.
        GeneralTopBarLayout(
            modifier = Modifier
                .zIndex(3f),
            title = stringResource(id = R.string.smart_analysis),
            textAlign = TextAlign.Center,
            backArrow = true, onBackClick = {
                clicks.OnBack()
            }, showElevation = false, textColor = Color.White, background = colorTestResult
        )
        Column(
            modifier = Modifier
                .graphicsLayer {
                    // The header moves 1.5 times the swipe offset; at the collapsed anchor, -390
                    // px, it moves -585 px, faster than the list, so it slips under the top bar
                    // first.
                    translationY = swipingState.offset.value * 1.5f
                    // The header fades with collapseFraction: it is fully opaque when expanded and
                    // reaches zero at the collapsed anchor.
                    alpha = collapseFraction * 1
                }
                .zIndex(1f)
                .fillMaxWidth()
                .background(colorTestResult)
                .padding(12.dp)
                .padding(top = topBarHeight, bottom = 34.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            analysisCard(model)
        }


        // The list starts 400 px below the top bar padding and is shifted by the swipe offset, so
        // at the collapsed anchor it sits 400 - 390 = 10 px below it. Because nestedScroll is
        // outermost, the inner verticalScroll reports its deltas through the connection.
        Column(
            modifier = Modifier
                .nestedScroll(connection)
                .padding(top = topBarHeight * 1)
                .offset { IntOffset(0, 400) }
                .graphicsLayer { translationY = swipingState.offset.value }
                .swipeable(
                    state = swipingState,
                    anchors = mapOf(
                        -390f to CollapsingState.COLLAPSED,
                        0f to CollapsingState.EXPANDED
                    ),
                    orientation = Orientation.Vertical
                )
                .zIndex(2f)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 50.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Switches the list body on status progress; Retry resets it by calling the same
            // request that writes this status.
            AnimatedContent(targetState = analysisTestScreenUiState.status.value.progress) {
                when(it) {
                    Progress.SUCCESS->{
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            onSucess(
                                smartAnalysisResponseModel, analysisTestScreenUiState.startTestZoneArgs.value.isLiveTest,
                                clicks
                            )
                        }
                    }
                    Progress.ERROR -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Retry repeats the initial request with the ids stored in state and
                            // the same status and response holders, so a success updates both this
                            // list and the header card.
                            Retry(
                                modifier = Modifier.align(Alignment.Center),
                                status = analysisTestScreenUiState.status,
                                onRetryClick = {
                                    model.getSmartAnalisys(
                                        analysisTestScreenUiState.startTestZoneArgs.value.UT_SR_NO, analysisTestScreenUiState.userId.value.toInt(),
                                        analysisTestScreenUiState.startTestZoneArgs.value.TEST_ID, 0,
                                        analysisTestScreenUiState.status,
                                        analysisTestScreenUiState.smartAnalysisResponseModel
                                    )

                                }
                            )
                        }
                    }
                    else -> {
                        // Shown for IDLE and any other in-progress state.
                        OnLoading()
                    }
                }

            }


        }
    }
}

/**
 * Lists the headline figures and then pairs of tiles. Each pair's weights add up to 2, so the
 * tiles split the row, for example 0.7 to 1.3 gives 35% and 65%. When isFinalPractice (passed
 * isLiveTest) hides a tile, its partner fills the whole row, because weights are relative.
 */
@Composable
private fun onSucess(
    data: SmartAnalysisResponseModel,
    isFinalPractice : Boolean,
    clicks : SmartAnlysisClicks
){

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 10.dp)
                .fillMaxWidth()
                .shadow(shape = RoundedCornerShape(12.dp),elevation = 3.dp)
                .background(shape = RoundedCornerShape(12.dp),color = MaterialTheme.colors.surface)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // Rank and cutoff show as a value with a slash followed by the total; for example rank
            // 12 of 500 users reads "12/500".
            card(stringResource(R.string.rank_achieved),"${data.rank}/",data.totalUser.toString(),R.drawable.vec_rank)
            card(stringResource(R.string.cutoff_marks),"${data.cutoffMarks}/",data.maxMarks.toString(),R.drawable.vec_right_ans)
            // Percentages are rounded to two decimals with the device's default locale, so 87.456
            // reads "87.46 %" and the decimal mark can differ by locale; the subtitle is empty.
            card(stringResource(R.string.percentage),"${String.format("%.2f",data.percentage)} %","",R.drawable.vec_percentage)
            card(stringResource(R.string.percentile),"${String.format("%.2f",data.percentile)} %","",R.drawable.vec_percentile)
            card(stringResource(R.string.accuracy),"${String.format("%.2f",data.accuracy)} %","",R.drawable.vec_accuracy)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ){
            // The Solution tile is left out for live tests, leaving Marks vs Percentile alone in
            // this row.
            if (!isFinalPractice)
            {
            smartCard(Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .weight(0.7f),
                stringResource(R.string.solution),
                clicks::Solution
            )
            }
            smartCard(Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .weight(1.3f),
                stringResource(R.string.marks_vs_percentile),

                clicks::MarksVsPercentile
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ){
            smartCard(Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .weight(1.1f),
                stringResource(R.string.ques_preference),
                clicks::QuesPref

            )
            smartCard(Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .weight(0.9f),
                stringResource(R.string.compare_result),
                clicks::CompareResult
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ){
            smartCard(Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .weight(0.7f),
                stringResource(R.string.overview),
                clicks::OverView
            )
            // Overall performance is also hidden for live tests, so Overview then takes the full
            // row.
            if (!isFinalPractice) {
                smartCard(Modifier
                    .padding(8.dp)
                    .fillMaxWidth()
                    .weight(1.3f),
                    stringResource(R.string.overall_performance),
                    clicks::OverallPerformace
                )
            }

        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ){
            smartCard(Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .weight(1.3f),
                stringResource(R.string.strong_vs_weak_areas),
                clicks::StrongVsWeakArea
            )
            smartCard(Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .weight(0.7f),
                stringResource(R.string.speed),
                clicks::Speed
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ){

            smartCard(Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .weight(0.7f),
                stringResource(R.string.accuracy),
                clicks::Accuracy
            )
            smartCard(Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .weight(1.3f),
                stringResource(R.string.time_distribution),
                clicks::TimeDist
            )
        }

    }
}

// Composables that draw a titled card with an icon and a compact smart card
// that reacts to clicks.

@Composable
fun card(title: String, heading: String = "", subtitle: String = "", @DrawableRes iconRes: Int) {
    // The heading and subtitle sit side by side in different sizes; passing an empty subtitle
    // leaves only the heading, as the percentage rows do.
    Row(
        modifier = Modifier
            .padding(vertical = 12.dp)
            .height(48.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = Color.Unspecified
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title, style = MaterialTheme.typography.h6.copy(fontSize = 17.sp)
            )
            Row(
                modifier = Modifier.padding(top = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = heading, style = MaterialTheme.typography.h4
                )
                Text(
                    text = subtitle, style = MaterialTheme.typography.h6
                )
            }
        }
    }
}

@Composable
fun smartCard(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
) {
    // The wrapper is rebuilt only when onClick changes, so clickableSingle receives the same
    // lambda across recompositions.
    val onClickAction = remember(onClick) { { onClick() } }
    // The order of modifiers matters. The shadow and background come before the clip, so the click
    // area and its feedback are limited to the rounded shape, which is 20% of the size. The
    // padding comes after the click handler, so the whole padded card responds to touch.
    Text(
        text = title,
        style = MaterialTheme.typography.h4.copy(fontSize = 15.sp),
        modifier = modifier
            .shadow(
                elevation = 6.dp,
                shape = RoundedCornerShape(20),
                ambientColor = MaterialTheme.colors.legacyColorShapeElevation,
                spotColor = MaterialTheme.colors.legacyColorShapeElevation
            )
            .background(color = MaterialTheme.colors.colorBackground, shape = RoundedCornerShape(20))
            .clip(RoundedCornerShape(20))
            .clickableSingle(onClick = onClickAction)
            .padding(horizontal = 12.dp, vertical = 20.dp)
            .wrapContentSize(Alignment.Center)
    )
}

// Reward dialog content: the coupon code with a copy-to-clipboard button,
// its remaining validity and a link to the plans.
@Composable
fun TestZoneCouponCodeDialog(
    modifier: Modifier = Modifier,
    item: TestZoneCouponCode,
    onClick: () -> Unit
) {
    // The context is captured for the clipboard service and the toast in the copy button.
    val context = LocalContext.current
    // This local replaces the parameter, so the caller's modifier is kept and gets the clip,
    // gradient background and padding added to it.
    val modifier = modifier
        .clip(MaterialTheme.shapes.medium)
        .background(
            brush = Brush.linearGradient(
                colors = MaterialTheme.colors.TZCouponCodeBackgroundColor
            )
        )
        .padding(GeneralPadding)
    Column(modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center) {
        Text(
            "Congratulations! You've Earned a Reward!",
            style = MaterialTheme.typography.h4.copy(
                brush = Brush.horizontalGradient(
                    colors = MaterialTheme.colors.TZCouponCodeHeadlineColor
                )
            ),
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(HalfGeneralPadding))
        Text(
            AnnotatedString.Builder().apply {
                AppendAnnotatedString(
                    annotation = "Your performance in the Live Mock Test has earned you a special reward, here's a one-time coupon code for ",
                    fontSize = 14.sp,
                )
                // The discount is rounded to a whole number, so 29.6 is shown as "30 % Flat".
                AppendAnnotatedString(
                    annotation = "${item.discountPercentage?.roundToInt()} % Flat",
                    fontSize = 14.sp,
                    weight = FontWeight.Bold,
                    color = MaterialTheme.colors.TZCouponHighlightColor,
                )
                AppendAnnotatedString(
                    annotation = " discount on any Acme Learning plan.",
                    fontSize = 14.sp,
                )
            }.toAnnotatedString(),
            color = MaterialTheme.colors.NewPrimaryTextColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )

        Row(modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center) {
            Text(
                AnnotatedString.Builder().apply {
                    AppendAnnotatedString(
                        annotation = "Your Unique Code: ",
                        fontSize = 16.sp,
                    )
                    // The code is shown as given, through toString, in the highlight colour.
                    AppendAnnotatedString(
                        annotation = item.couponCode.toString(),
                        fontSize = 16.sp,
                        color = MaterialTheme.colors.TZCouponHighlightColor,
                    )
                }.toAnnotatedString(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h4
            )

            // Puts the coupon code on the system clipboard as plain text labelled "Coupon Code",
            // then confirms with a toast.
            IconButton(onClick = {
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    "Coupon Code",
                    item.couponCode
                )
                clipboard.setPrimaryClip(clip)
                context.toast("Coupon code copied to clipboard!")
            }) {
                Icon(
                    imageVector = Icons.Default.ContentCopy,
                    contentDescription = "Clipboard Icon",
                    tint = MaterialTheme.colors.onBackground
                )
            }
        }

        Surface(
            shape = MaterialTheme.shapes.roundedCorner,
            color = MaterialTheme.colors.NewColorSurfaceColor,
            border = BorderStroke(1.dp, MaterialTheme.colors.onBackground.copy(0.2f))
        ) {
            val textModifier = Modifier.padding(
                horizontal = HalfGeneralPadding, vertical = QuarterGeneralPadding
            )
            // timeLeft is shown exactly as the model supplies it; nothing here formats or parses
            // it.
            Text(
                "*Valid for the next ${item.timeLeft} only!",
                modifier = textModifier,
                color = MaterialTheme.colors.NewPrimaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
        }

        Spacer(modifier = Modifier.height(HalfGeneralPadding))
        Text(
            AnnotatedString.Builder().apply {
                AppendAnnotatedString(
                    annotation = "Go to ",
                    fontSize = 14.sp,
                )
                // Only this middle segment is clickable; it runs the caller's onClick, which on
                // the screen closes the dialog and navigates to the buy screen.
                AppendClickableAnnotatedString(
                    annotation = "Acme Learning Plans",
                    fontSize = 14.sp,
                    color = ClickableBlue,
                    onClick = { onClick() }
                )
                AppendAnnotatedString(
                    annotation = " and apply your code at checkout",
                    fontSize = 14.sp,
                )
            }.toAnnotatedString(),
            color = MaterialTheme.colors.NewPrimaryTextColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }

}

@ThemePreviews
@Composable
fun TestTestScreen() {
    SmartKeedaTheme {
        // The preview builds the full screen with default StartTestZoneArgs and a view model
        // resolved through hiltViewModel, so it runs the same loading effect as the real screen.
        AnalysisTestScreen(rememberSmartKeedaAppState(), hiltViewModel(), startTestZoneArgs = StartTestZoneArgs())
    }

}
@ThemePreviews
@Composable
fun AnalaysisCardPreview(modifier: Modifier = Modifier) {
    SmartKeedaTheme {
        // Shows the header card alone; until the state holds a SUCCESS result it renders the
        // shimmer branch.
        analysisCard(hiltViewModel())

    }
}

@ThemePreviews
@Composable
fun SmartCardPreview(modifier: Modifier = Modifier) {
    SmartKeedaTheme {
        Box(modifier = modifier.background(colors.surface)) {
            // Shows how the heading and subtitle text run together in one row of card.
            card("Biology", "Cornina Infeceted", "6/15", R.drawable.ic_quiz_icon)
        }
    }
}

@ThemePreviews
@Composable
fun SmartAnaysisTestCardPreview(modifier: Modifier = Modifier) {
    SmartKeedaTheme {
        Box(modifier = modifier.background(colors.surface)) {
            // Previews a smart card with an empty click handler; its modifier is also passed to
            // the surrounding Box.
            smartCard(modifier, stringResource(id = R.string.watch_secure_ads_to_get_the_analaysis)) {
            }
        }
    }
}

@ThemePreviews
@Composable
fun AskForReviewPreview() {
    SmartKeedaTheme {
        // Passes true so the review prompt is shown in the preview.
        AskForReview(true)
    }
}



@ThemePreviews
@Composable
fun TestZoneCouponCodeDialogPreview() {
    SmartKeedaTheme {
        Box(modifier = Modifier.fillMaxSize().background(color = Color.Black.copy(0.9f)), contentAlignment = Alignment.Center) {
            // Centers the dialog over a 90% black backdrop, about the way it would look over the
            // screen; the discount is left unset.
            TestZoneCouponCodeDialog(Modifier,
                TestZoneCouponCode(couponCode = "SMK-30", timeLeft = "4th may")
            ) { }

        }

    }
}
