/*
 * Shows the analysis of a retake attempt of a test. On first composition it asks TestZoneViewModel
 * for the retake analysis, but only while the status in retakeAnalysisTestZoneScreenUiState is
 * still IDLE. The result header and the grid of cards read smartAnalysisResponseModel from that
 * same state, so they recompose when the response is written. RetakeAnalysisTestScreen owns all
 * navigation and hands MainUi an object implementing SmartAnlysisClicks. Each click either goes
 * back, opens the solution route, or builds a string-keyed bundle with a "DESTINATION" entry and
 * passes it to openTestZoneActivity.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.ui.component.GeneralTopBarLayout
import smk.smartkeeda.compose.ui.component.LoadingDialog
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.svg.toPx
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel
import smk.smartkeeda.ui.theme.colorTestResult

@Composable
fun RetakeAnalysisTestScreen(
    appState: SmartKeedaAppState,
    viewModel: TestZoneViewModel,
    startTestZoneArgs: StartTestZoneArgs
) {
    val context = LocalContext.current
    // uiState bundles the status, the loading-dialog flag and the response holder. MainUi and
    // analysisCard read the same object again through the view model rather than through this
    // local.
    val uiState = viewModel.retakeAnalysisTestZoneScreenUiState
    val scope = rememberCoroutineScope()
    // The user id is read on every composition. The click handlers below capture it, so each
    // bundle carries the value from the latest composition.
    val userId = viewModel.getUserID(context)
    // This call sits directly in the composable body, not inside an effect, so it runs on every
    // recomposition and not just once.
    viewModel.getMockInterface(context)


    // The dialog is driven by a flag that lives in uiState, so the request started below can show
    // or hide it without this screen doing anything.
    LoadingDialog(uiState.loadingDialoag)

    // LaunchedEffect(Unit) runs once each time the screen enters composition. The IDLE check means
    // that if the stored status has already left IDLE, entering the screen again starts no second
    // request.
    LaunchedEffect(Unit) {
        if (uiState.status.value.progress == Progress.IDLE
        ) {
            // The status and response holders are passed in so the view model can write progress
            // and the result into them. The composables here only read those holders back.
            viewModel.getSmartRetakeAnalisys(
                startTestZoneArgs.UT_SR_NO,
                userId,
                startTestZoneArgs.TEST_ID,
                uiState.status,
                uiState.smartAnalysisResponseModel
            )
        }
    }

    // Routes the system back button through the same back() call as the top bar arrow, so both
    // exits pass the same fromTest flag.
    BackHandler(
        onBack = { back(appState, startTestZoneArgs.fromTest) }
    )

    // A new anonymous SmartAnlysisClicks is created on each recomposition. Its methods therefore
    // see the current userId and context.
    MainUi(viewModel, object : SmartAnlysisClicks {
        override fun OnBack() {
            back(
                appState,
                startTestZoneArgs.fromTest
            )
        }

        // This builds fresh args in view mode; the serial number and test id come from the
        // screen's args.
        override fun Solution() {
            appState.navController.navigate(
                Screen.TestSolution.getRoute(
                    StartTestZoneArgs(
                        startTestZoneArgs.UT_SR_NO,
                        startTestZoneArgs.TEST_ID,
                        TEST_MODE = "Viewmode"
                    )
                )
            )
        }

        override fun CompareResult() {
        }

        override fun MarksVsPercentile() {

            val bundle = bundleOf(
                "TestId" to startTestZoneArgs.TEST_ID,
                "DESTINATION" to "MARKS_PERCENTILE"
            )

            openTestZoneActivity(context, bundle)
        }

        override fun StrongVsWeakArea() {
            val bundle = bundleOf(
                "UserId" to userId,
                "TestId" to startTestZoneArgs.TEST_ID,
                "UtSrNo" to startTestZoneArgs.UT_SR_NO,
                "DESTINATION" to "SPEED"
            )

            openTestZoneActivity(context, bundle)
        }

        override fun Speed() {
            // These keys are plain strings and must match what the opened activity reads. This
            // method sends the full set: user, test, serial number, TestType "RetakeTest",
            // CompareUtSrNo 0 and CompareMode false.
            val bundle = bundleOf(
                "UserId" to userId,
                "TestId" to startTestZoneArgs.TEST_ID,
                "UtSrNo" to startTestZoneArgs.UT_SR_NO,
                "TestType" to "RetakeTest",
                "CompareUtSrNo" to 0,
                "CompareMode" to false,
                "DESTINATION" to "SPEED"
            )


            openTestZoneActivity(context, bundle)
        }

        override fun OverallPerformace() {
            val bundle = bundleOf(
                "UserId" to userId,
                "TestId" to startTestZoneArgs.TEST_ID,
                "UtSrNo" to startTestZoneArgs.UT_SR_NO,
                "TestCount" to 0,
                "DESTINATION" to "OVER_ALL_PERFORMACE"
            )

            openTestZoneActivity(context, bundle)

        }

        // Uses the same six keys as Speed; only the DESTINATION value differs.
        override fun OverView() {
            val bundle = bundleOf(
                "UserId" to userId,
                "TestId" to startTestZoneArgs.TEST_ID,
                "UtSrNo" to startTestZoneArgs.UT_SR_NO,
                "TestType" to "RetakeTest",
                "CompareUtSrNo" to 0,
                "CompareMode" to false,
                "DESTINATION" to "overView"
            )

            openTestZoneActivity(context, bundle)
        }

        // Unlike Speed, Overview, TimeDist and Accuracy, this bundle leaves out the CompareUtSrNo
        // and CompareMode keys.
        override fun QuesPref() {
            val bundle = bundleOf(
                "UserId" to userId,
                "TestId" to startTestZoneArgs.TEST_ID,
                "UtSrNo" to startTestZoneArgs.UT_SR_NO,
                "TestType" to "RetakeTest",
                "DESTINATION" to "QUESTION_PREFERNCE"
            )

            openTestZoneActivity(context, bundle)

        }

        // Uses the same key set as Speed with a different DESTINATION.
        override fun TimeDist() {
            val bundle = bundleOf(
                "UserId" to userId,
                "TestId" to startTestZoneArgs.TEST_ID,
                "UtSrNo" to startTestZoneArgs.UT_SR_NO,
                "TestType" to "RetakeTest",
                "CompareUtSrNo" to 0,
                "CompareMode" to false,
                "DESTINATION" to "TIME_DISTRIBUTION"
            )

            openTestZoneActivity(context, bundle)

        }

        // Uses the same key set as Speed with a different DESTINATION.
        override fun Accuracy() {
            val bundle = bundleOf(
                "UserId" to userId,
                "TestId" to startTestZoneArgs.TEST_ID,
                "UtSrNo" to startTestZoneArgs.UT_SR_NO,
                "TestType" to "RetakeTest",
                "CompareUtSrNo" to 0,
                "CompareMode" to false,
                "DESTINATION" to "ACCURACY"
            )
            openTestZoneActivity(context, bundle)
        }

    })
}

/**
 * Emits two Rows with no container of its own, so they stack inside the caller's Column. It reads
 * the response straight from the view model's state, so it recomposes as soon as the fetched model
 * is written.
 */
@Composable
private fun analysisCard(model: TestZoneViewModel) {
    val data =
        model.retakeAnalysisTestZoneScreenUiState.smartAnalysisResponseModel.value

    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(id = R.drawable.vec_test_result),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp),
            tint = Color.Unspecified
        )

        // Both mark columns have weight 1, so they split equally whatever width is left after the
        // 48dp icon and the divider. For example, 300dp of leftover width gives 150dp to each
        // column.
        Column(
            modifier = Modifier.padding(start = 8.dp)
                .fillMaxWidth()
                .weight(1F)
        ) {
            Text(
                text = stringResource(R.string.retake_test_marks),
                color = Color.White,
                style = MaterialTheme.typography.h5
            )

            Text(
                text = data.retakeTestMarks.toString(),
                color = Color.White,
                style = MaterialTheme.typography.h1
            )
        }

        // Acts as a vertical divider, 0.5dp wide and 24dp tall. The horizontal padding comes
        // before width, so the divider takes up 24.5dp of the row in total.
        Spacer(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .width(0.5.dp)
                .height(24.dp)
                .background(color = Color.White)
        )

        Column(
            modifier = Modifier.padding(start = 8.dp)
                .fillMaxWidth()
                .weight(1F)
        ) {
            Text(
                text = stringResource(R.string.real_test_marks),
                color = Color.White,
                style = MaterialTheme.typography.h5
            )

            Text(
                text = data.realTestMarks.toString(),
                color = Color.White,
                style = MaterialTheme.typography.h1
            )
        }
    }

    // Modifier order matters here. The top padding comes before background, so the 24dp gap stays
    // unpainted. The last padding comes after background, so the icon and text sit inside the
    // tinted pill. RoundedCornerShape(24) with an Int is a percent of the size.
    Row(
        modifier = Modifier
            .padding(top = 24.dp)
            .fillMaxWidth()
            .background(
                color = Color.White.copy(alpha = (0.1F)),
                shape = RoundedCornerShape(24)
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Icon(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 16.dp)
                .size(20.dp)
            ,
            tint = Color.White
        )

        // The cutoff text is shown exactly as the response provides it, with no formatting.
        Text(
            text = data.cutoffMessage,
            color = Color.White,
            style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Normal)
        )
    }
}

/**
 * Stacks three parts: the top bar, a header in colorTestResult, and a scrolling column drawn
 * shifted upward so its first card overlaps the bottom of the header.
 */
@Composable
private fun MainUi(
    model: TestZoneViewModel,
    clicks: SmartAnlysisClicks
) {
    val data =
        model.retakeAnalysisTestZoneScreenUiState.smartAnalysisResponseModel.value
    Column() {
        // The retake attempt count is inserted as a format argument into the title string
        // resource.
        GeneralTopBarLayout(
            title = stringResource(
                R.string.retake_test_attempt,
                data.retakeAttemptCount
            ),
            textAlign = TextAlign.Center,
            backArrow = true,
            onBackClick = { clicks.OnBack() },
            showElevation = false,
            textColor = Color.White,
            background = colorTestResult
        )

        // The background is applied before both paddings, so the 12dp inset and the extra 34dp at
        // the bottom are painted in the header color. That painted strip is what the shifted list
        // overlaps.
        Column(
            modifier = Modifier
                .padding(0.dp)
                .fillMaxWidth()
                .background(colorTestResult)
                .padding(12.dp)
                .padding(bottom = 34.dp),
            verticalArrangement = Arrangement.Center
        ) {
            analysisCard(model)
        }

        Column(
            modifier = Modifier
                .fillMaxHeight()
                .graphicsLayer {
                    // The layer block starts from a translation of zero each time, so the net
                    // shift is minus 30.toPx(). graphicsLayer moves only the drawing, not the
                    // layout, so the column's laid-out space below it is unchanged.
                    this.translationY -= (30.toPx())
                    this.transformOrigin = TransformOrigin.Center
                }
                .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
                .verticalScroll(rememberScrollState())
        ) {

            // The shadow is placed before the background and uses the same 12dp rounded shape, so
            // the shadow follows the white card's corners.
            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 10.dp
                    )
                    .fillMaxWidth()
                    .shadow(3.dp, shape = RoundedCornerShape(12.dp))
                    .background(
                        color = MaterialTheme.colors.surface,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(16.dp)
            ) {
                // The slash ends the first value, and the total user count is passed as a separate
                // second value.
                card(
                    stringResource(R.string.rank_achieved),
                    "${data.rank}/",
                    data.totalUser.toString(),
                    R.drawable.vec_rank
                )

                // String.format uses the default locale and two decimals. For example, 7.456
                // becomes "7.46 %", and in comma locales it becomes "7,46 %".
                card(
                    stringResource(R.string.improvement),
                    "${String.format("%.2f", data.improvement)} %",
                    "",
                    R.drawable.vec_percentage
                )

                card(
                    stringResource(R.string.total_test_time),
                    data.totalTestTime.toString(),
                    "",
                    R.drawable.vec_total_time
                )

                // third argument left at its default
                card(
                    stringResource(R.string.time_spent),
                    data.timeSpent.toString(),
                    iconRes = R.drawable.vec_time_spent
                )
            }

            // The weights are equal, 0.7 and 0.7, so Solution and Overview each get half of the
            // row.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                smartCard(
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth()
                        .weight(0.7F),
                    title = stringResource(R.string.solution),
                    onClick = {clicks.Solution()}
                )

                smartCard(
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth()
                        .weight(0.7F),
                    title = stringResource(R.string.overview),
                    onClick = {clicks.OverView()}
                )
            }

            // The weights are 1.3 and 0.7 out of 2.0, so Time distribution gets 65% of the row and
            // Speed gets 35%.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                smartCard(
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth()
                        .weight(1.3F),
                    title = stringResource(R.string.time_distribution),
                    onClick = {clicks.TimeDist()}
                )

                smartCard(
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth()
                        .weight(0.7F),
                    title = stringResource(R.string.speed),
                    onClick = {clicks.Speed()}
                )
            }

            // The weights are 0.7 and 1.1 out of 1.8, so Accuracy gets about 39% of the row and
            // Question preference about 61%.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                smartCard(
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth()
                        .weight(0.7F),
                    title =  stringResource(R.string.accuracy),
                    onClick = {clicks.Accuracy()}
                )

                smartCard(
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth()
                        .weight(1.1F),
                    title = stringResource(R.string.ques_preference),
                    onClick = {clicks.QuesPref()}
                )
            }

        }
    }

}
