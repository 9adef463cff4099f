/*
 * Shows a finished quiz's result: a coloured header with the user's score, a card of counts, then
 * either an original-versus-re-attempt grid or three line charts, and a bottom bar with re-attempt
 * and solution actions. Every composable here reads and writes the same QuizResultScreenUiState
 * held by the view model. QuizResultScreen stores the navigation argument in it, loads the user id
 * and name while the id is 0, and asks for the result only while the status is IDLE. MainUi wires
 * a swipeable state to a nested-scroll connection so the content pulls up over the header before
 * it scrolls itself. Back presses and the top-bar arrow both go through back(), which picks its
 * target from the quiz's origin.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.ui.unit.times
import android.content.Context
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeableState
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.ui.viewinterop.AndroidViewBinding
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.compose.ui.component.GeneralTopBarLayout
import smk.smartkeeda.compose.ui.component.QuizStartDialog
import smk.smartkeeda.compose.ui.component.SmartKeedaProgressIndicator
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.screens.testzone.AskForReview
import smk.smartkeeda.compose.ui.screens.testzone.card
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.LegacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.TopBarHeight
import smk.smartkeeda.compose.ui.theme.heading
import smk.smartkeeda.compose.ui.theme.xSmallMedium
import smk.smartkeeda.compose.util.CollapsingState
import smk.smartkeeda.compose.util.Graphs
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.StartQuiz
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.viewmodel.QuizViewModel
import smk.smartkeeda.databinding.LayoutQuizResultGraphBinding
import smk.smartkeeda.ui.quiz.model.result.QuizResultResponseModel
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.colorDivider
import smk.smartkeeda.ui.theme.colorQuizResut
import smk.smartkeeda.ui.theme.colorTestResult
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.legacyColorElevation
import unnamed.VerticalGrid
import java.util.Locale

@Composable
fun QuizResultScreen(
    appState: SmartKeedaAppState,
    viewModel: QuizViewModel,
    quizExamModel: QuizExamModel
) {
    // Taken from the view model, so it outlives this composable; its status and result carry over
    // when the screen comes back into composition.
    val uiState: QuizResultScreenUiState = viewModel.quizResultScreenUiState
    val context: Context = LocalContext.current
    // Written on every recomposition, so args always matches the latest argument before the effect
    // below reads testId, chapterId and isRetake.
    uiState.args.value = quizExamModel
    // Keyed on Unit, so it runs once each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit, block = {
        if (uiState.userId.value == 0) {
            uiState.userId.value = viewModel.getUserID(context)
            uiState.userName.value =
                viewModel.getUserName(context)
        }
        if (uiState.status.value.progress == Progress.IDLE) {
            viewModel.getquizresult(
                uiState.userId.value,
                uiState.args.value.testId,
                uiState.args.value.chapterId,
                uiState.args.value.isRetake
            )
        }
    })
    // The review prompt is offered only for a first attempt, never after a re-attempt.
    if (!uiState.args.value.isRetake) {
        AskForReview(uiState.result.value.askforReview)
    }
    // The dialog passes its language switch (Hindi or not); the quiz opens as a re-attempt. The dialog is then closed.
    QuizStartDialog(uiState.quizStartDialog, uiState.args) {
        // copy keeps every other field of the current args. With isRetake true, the next result
        // screen shows the comparison grid instead of the graphs and hides the rank card.
        appState.navController.navigate(
            Screen.StartQuiz.getRoute(
                item = uiState.args.value.copy(
                    isRetake = true, selectedHindi = it
                )
            )
        )
        // The flag is cleared after the navigate call, so the dialog is gone when this screen is
        // shown again.
        uiState.quizStartDialog.value = false
    }
    // Enabled unconditionally, so the system back press never does the default pop; it follows the
    // same origin-based route as the top-bar arrow.
    BackHandler(true) {
        Log.e("BACkk",uiState.args.value.isFrom.toString())
        back(appState, uiState.args.value.isFrom)
    }
    // onRetake only opens the start dialog; the navigation to the quiz happens in the dialog's
    // callback above.
    MainUi(
        viewModel, onRetake = {
            uiState.quizStartDialog.value = true
        },
        onSolution = {
            appState.navController.navigate(
                Screen.SolutionQuiz.getRoute(
                    item = uiState.args.value
                )
            )
        },
        onBack = {
            back(appState, uiState.args.value.isFrom)
        }
    )
}

/**
 * Stacks three layers by zIndex: the top bar (3) over the content column (2) over the analysis
 * header (1). Swiping or scrolling the content moves it up to 160 px over the header while the
 * header moves faster and fades out.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun MainUi(
    viewModel: QuizViewModel,
    onRetake: () -> Unit,
    onSolution: () -> Unit,
    onBack: () -> Unit,
) {
    val uiState: QuizResultScreenUiState = viewModel.quizResultScreenUiState
    val result: QuizResultResponseModel = uiState.result.value
    // Starts expanded; the anchors on the content column put EXPANDED at offset 0 and COLLAPSED at
    // -160.
    val collapsingState: SwipeableState<CollapsingState> =
        rememberSwipeableState(CollapsingState.EXPANDED)
    // Gives 1 when fully expanded and 0 when fully collapsed, and is used as the header's alpha. A
    // settled state has fraction 1, so at COLLAPSED this gives 1 - 1 = 0. Moving toward COLLAPSED
    // with fraction 0.25 gives 0.75, and moving back toward EXPANDED with fraction 0.25 gives
    // 0.25.
    val progress = if (collapsingState.progress.to == CollapsingState.COLLAPSED) {
        1 - collapsingState.progress.fraction
    } else {
        collapsingState.progress.fraction
    }
    // Collapses the header before the content itself scrolls up, and expands it again on the way down
    val connection: NestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Only upward movement (negative y) reaches the swipeable before the content scrolls.
             * performDrag returns what it consumed, so once the offset reaches -160 it takes
             * nothing and the rest scrolls the content. Downward movement passes through
             * untouched, so the content scrolls back to its top first.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val delta: Float = available.y
                return if (delta < 0) {
                    toOffset(collapsingState.performDrag(delta))
                } else Offset.Zero
            }

            /**
             * Whatever the content could not use, in either direction, goes to the header. For
             * example, a downward drag with the list already at its top expands the header.
             */
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                val delta: Float = available.y
                return toOffset(collapsingState.performDrag(delta))
            }

            /**
             * Leftover fling velocity after the content's own fling lets the swipeable settle on
             * one of its two anchors.
             */
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                collapsingState.performFling(available.y)
                return super.onPostFling(consumed, available)
            }

            /**
             * While the header is not fully collapsed (offset above -160), an upward fling is
             * handed entirely to the swipeable. Returning all of it as consumed stops the content
             * from flinging at the same time. Downward flings are left to the content.
             */
            override suspend fun onPreFling(available: Velocity): Velocity {
                return if (available.y < 0 && collapsingState.offset.value > -160f) {
                    collapsingState.performFling(available.y)
                    available
                } else Velocity.Zero
            }

            /**
             * Wraps a vertical amount as an Offset with no horizontal part, as the connection
             * callbacks return.
             */
            private fun toOffset(y: Float): Offset {
                return Offset(x = 0f, y = y)
            }
        }
    }


    // The outer Box lets the bottom action bar align to the bottom edge over the scrolling
    // content.
    Box(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxSize()) {
            GeneralTopBarLayout(
                modifier = Modifier.zIndex(3f),
                title = uiState.args.value.testName,
                textAlign = TextAlign.Center,
                backArrow = true,
                onBackClick = { onBack() },
                textColor = Color.White,
                background = colorTestResult
            )

            // The header moves by 1.5 times the swipe offset, so at the collapsed anchor (-160) it
            // is shifted -240 px while the content moves -160 px. It fades with progress.
            Column(
                modifier = Modifier
                    .graphicsLayer {
                        // Reading the offset inside graphicsLayer updates the translation without
                        // recomposing this column.
                        this.translationY = (collapsingState.offset.value * 1.5f)
                        this.alpha = (1 * 1 * progress)
                    }
                    .zIndex(1f)
                    .fillMaxWidth()
                    .background(colorTestResult)
                    .padding(12.dp)
                    .padding(top = TopBarHeight, bottom = 34.dp),
                verticalArrangement = Arrangement.Center
            ) {
                AnalysisCard(viewModel)
            }

            // Modifier order matters here. nestedScroll sits outside verticalScroll so the
            // connection sees the inner scroll's deltas. The fixed 200 px offset and the swipe
            // translation together place the content below the header and let it ride up over it.
            Column(
                modifier = Modifier
                    .nestedScroll(connection)
                    .padding(top = 1.0f * TopBarHeight)
                    .offset { IntOffset(x = 0, y = 200) }
                    .graphicsLayer { this.translationY = collapsingState.offset.value }
                    .swipeable(
                        state = collapsingState,
                        anchors = mapOf(
                            -160f to CollapsingState.COLLAPSED,
                            0f to CollapsingState.EXPANDED
                        ),
                        orientation = Orientation.Vertical
                    )
                    .zIndex(2f)
                    .verticalScroll(rememberScrollState())
                    .padding(top = 2.dp,bottom = 50.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // Only LOADING shows the spinner; any other status, IDLE included, shows OnSuccess
                // with whatever result currently holds.
                AnimatedContent(
                    targetState = uiState.status.value.progress
                ) {
                    when (it) {
                        Progress.LOADING -> {
                            OnLoading()
                        }
                        else -> {
                            OnSuccess(uiState, result, viewModel)
                        }
                    }
                }
            }
        }
        // The bar appears only once the status is SUCCESS and slides in from below by its own
        // height while fading over 100 ms.
        AnimatedVisibility(
            visible = uiState.status.value.progress == Progress.SUCCESS,
            enter = slideInVertically { it } + fadeIn(tween(100)),
            exit = slideOutVertically { it } + fadeOut(tween(100)),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(MaterialTheme.colors.colorBackground)
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(Color.Transparent),
            ) {
                ElevationLayout(Modifier, false)
                Row(
                    modifier = Modifier
                        .background(MaterialTheme.colors.colorBackground),
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                ) {

                    // For a first attempt the bar holds two equal halves split by a 2 dp divider;
                    // on a re-attempt only the solution action remains, and its weight gives it
                    // the whole row.
                    if (!uiState.args.value.isRetake) {
                        Text(
                            stringResource(R.string.reattempt_caps),
                            modifier = Modifier
                                .fillMaxHeight()
                                .fillMaxWidth()
                                .clickableSingle(onClick = {
                                    onRetake()

                                })
                                .weight(1f)
                                .wrapContentSize(Alignment.Center),
                            color = MaterialTheme.colors.primary,
                            style = MaterialTheme.typography.h5,
                        )
                        Box(
                            modifier = Modifier
                                .padding(vertical = 8.dp)
                                .fillMaxHeight()
                                .width(2.dp)
                                .background(

                                    MaterialTheme.colors.colorDivider

                                )

                        )
                    }
                    Text(
                        stringResource(R.string.viewSolution_caps),
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth()
                            .weight(1f)
                            .clickableSingle(onClick = {
                                onSolution()
                            })
                            .wrapContentSize(Alignment.Center),
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.h5,
                    )


                }

            }


        }
    }
}


/**
 * Shows a spinner in an 80 dp box near the top of the content area while the result loads.
 */
@Composable
fun OnLoading() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = 20.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier.size(80.dp))
        {
            SmartKeedaProgressIndicator()
        }
    }

}

/**
 * Builds the statistics card and then the part that depends on the attempt type. Each card call
 * gets a label, a value with a trailing "/", a total and an icon, so rows read like "7/10".
 */
@Composable
internal fun OnSuccess(
    uiState: QuizResultScreenUiState,
    result: QuizResultResponseModel,
    viewModel: QuizViewModel
) {
    Column(

        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {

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
                    MaterialTheme.colors.surface
                    , RoundedCornerShape(12.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // Rank out of all users is shown only for a first attempt.
            if (!uiState.args.value.isRetake) {
                card(
                    stringResource(R.string.rank_achieved),
                    result.rank.toString() + "/",
                    result.totalUsers.toString(),
                    R.drawable.vec_rank
                )
            }

            card(
                stringResource(R.string.right_answers),
                result.totalRight.toString() + "/",
                result.totalQuestion.toString(),
                R.drawable.vec_right_ans
            )
            card(
                stringResource(R.string.wrong_answers),
                result.totalWrong.toString() + "/",
                result.totalQuestion.toString(),
                R.drawable.vec_wrong
            )
            card(
                stringResource(R.string.skipped_questions),
                result.totalSkiped.toString() + "/",
                result.totalQuestion.toString(),
                R.drawable.vec_skip
            )
            // Accuracy is formatted with two decimals in the device locale, with an empty total,
            // so 66.666 shows as "66.67 %"; some locales use a comma as the decimal mark.
            card(
                stringResource(R.string.accuracy),
                "${String.format(Locale.getDefault(), "%.2f", result.accuracy)} %",
"",
                R.drawable.vec_accuracy
            )
            // Unlike the counts, the total here is passed as is, with no toString.
            card(
                stringResource(R.string.time_spent),
                result.timeSpent.toString() + "/",
                result.totalTime,
                R.drawable.vec_time_spent
            )

        }
        // A re-attempt shows the comparison grid; a first attempt shows the graphs.
        if (uiState.args.value.isRetake) {
            ShowReAttemptResult(viewModel)
        } else {
            ShowResultGraph(viewModel)
        }
    }
}

/**
 * Returns to the screen the quiz was started from by popping the back stack down to that route and
 * keeping it (inclusive is false). Any origin other than EXAM, HOME or Latest just goes up one
 * level.
 */
fun back(appState: SmartKeedaAppState, from: StartQuiz) {

    if (from == StartQuiz.EXAM) {
        appState.navController.popBackStack(Screen.Exams.route, false)
    } else if (from == StartQuiz.HOME) {
        appState.navController.popBackStack(Screen.Home.route, false)
    } else if (from == StartQuiz.Latest) {
        appState.navController.popBackStack(Screen.TestZone.route, false)
    } else {
        appState.navController.navigateUp()

    }
}

/**
 * Fills a four-column grid as a flat list of 12 cells read row by row: a header row (blank,
 * Original, Re-Take, Result), then one row for marks and one for accuracy.
 */
@Composable
fun ShowReAttemptResult(viewModel: QuizViewModel) {

    val uiState = viewModel.quizResultScreenUiState
    // The cells are remembered for as long as this composable stays in composition and are filled
    // only by the effect below.
    val showReAttemptResult = remember<SnapshotStateList<ShowReAttemptResult>> {
        mutableStateListOf<ShowReAttemptResult>()
    }

    // Restarts whenever the status changes, and adds cells only when the new status is SUCCESS,
    // reading marks and accuracy from comparisonData.
    LaunchedEffect(uiState.status.value.progress, block = {
        if (uiState.status.value.progress == Progress.SUCCESS) {
            val marks = uiState.result.value.comparisonData.marks
            val accuracy = uiState.result.value.comparisonData.accuracy
            // Header row; the empty first cell sits above the row labels.
            showReAttemptResult.add(ShowReAttemptResult(""))
            showReAttemptResult.add(ShowReAttemptResult("Original"))
            showReAttemptResult.add(ShowReAttemptResult("Re-Take"))
            showReAttemptResult.add(ShowReAttemptResult("Result"))

            // Each data row has a label, then the original and re-attempt values as DATA cells,
            // then the result text cell coloured by its colur value.
            showReAttemptResult.add(ShowReAttemptResult("Marks"))
            showReAttemptResult.add(
                ShowReAttemptResult(
                    data = marks.original,
                    show = showType.DATA
                )
            )
            showReAttemptResult.add(
                ShowReAttemptResult(
                    data = marks.reAttempt,
                    show = showType.DATA
                )
            )
            // result2 goes in as the cell's text, not as a DATA number, so it is shown as it
            // comes.
            showReAttemptResult.add(ShowReAttemptResult(marks.result2, color = marks.colur))

            showReAttemptResult.add(ShowReAttemptResult("Acc %"))
            showReAttemptResult.add(
                ShowReAttemptResult(
                    data = accuracy.original,
                    show = showType.DATA
                )
            )
            showReAttemptResult.add(
                ShowReAttemptResult(
                    data = accuracy.reAttempt,
                    show = showType.DATA
                )
            )
            showReAttemptResult.add(ShowReAttemptResult(accuracy.result2, color = accuracy.colur))

        }

    })

    Column(
        modifier = Modifier
            .padding(LegacyGeneralPadding)
            .fillMaxWidth()
            .shadow(3.dp, shape = RoundedCornerShape(12.dp))
            .background(
                MaterialTheme.colors.surface
                , RoundedCornerShape(12.dp)
            )
            .padding(vertical = LegacyGeneralPadding),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            stringResource(R.string.original_attempt_vs_reattempt),
            modifier = Modifier
                .padding(horizontal = LegacyGeneralPadding)
                .padding(bottom = LegacyGeneralPadding),
            style = MaterialTheme.typography.h5
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    MaterialTheme.colors.legacyColorElevation
                )
        )

        VerticalGrid(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LegacyGeneralPadding)
                .padding(top = LegacyGeneralPadding)
                .background(
                    MaterialTheme.colors.legacyColorElevation
                ), columns = 4
        ) {
            // DATA cells print their number with two decimals in the device locale, for example
            // 12.5 as "12.50"; every other cell prints its tittle.
            showReAttemptResult.forEach {
                Text(
                    text = if (it.show == showType.DATA) "${
                        String.format(
                            Locale.getDefault(),
                            "%.2f",
                            it.data
                        )
                    }" else it.tittle,
                    modifier = Modifier
                        .padding(1.dp)
                        .fillMaxSize()
                        .background(
                            MaterialTheme.colors.colorBackground
                        )
                        .wrapContentSize(Alignment.Center)
                        .padding(4.dp),
                    color = if (it.color.equals("Red", ignoreCase = true)) {
                        colorThemeRed
                    } else if (it.color.equals("Green", ignoreCase = true)) {
                        colorQuizResut
                    } else {
                        MaterialTheme.colors.onBackground
                    },
                    style = MaterialTheme.typography.xSmallMedium,

                    )
            }
        }
    }
}



/**
 * Inflates the same chart layout three times for accuracy, percentile and topic strength. Each
 * update block reads the result state, so the charts are set up again whenever the result changes.
 * The values and the labels come from the same list, so point i is labelled with the test name of
 * entry i. Each chart passes its own last argument (0, 1 or 2) to setUpLineChart.
 */
@Composable
fun ShowResultGraph(viewModel: QuizViewModel) {
    val uiState = viewModel.quizResultScreenUiState
    Column(
        modifier = Modifier
            .padding(bottom = 40.dp),
        verticalArrangement = Arrangement.Top
    ) {

        AndroidViewBinding(
            factory = LayoutQuizResultGraphBinding::inflate,
            modifier = Modifier
                .padding(horizontal = LegacyGeneralPadding)
                .padding(top = LegacyGeneralPadding), update = {
                chartTitle.setText("Accuracy So Far")
                subtitleVerticalText.setText("ACCURACY")
                Graphs.setUpLineChart(
                    root.context,
                    lineChart,
                    Graphs.getLineData(root.context,
                        uiState.result.value.graphData.accuracyData.map { it.accuracy }
                            .toMutableList()),
                    uiState.result.value.graphData.accuracyData.map { it.testName }
                        .toMutableList()
                    ,
                    0
                )
            })



        AndroidViewBinding(
            factory = LayoutQuizResultGraphBinding::inflate,
            modifier = Modifier
                .padding(horizontal = LegacyGeneralPadding)
                .padding(top = LegacyGeneralPadding), update = {
                chartTitle.setText("Percentile So Far")
                subtitleVerticalText.setText("PERCENTILE")
                Graphs.setUpLineChart(
                    root.context,
                    lineChart,
                    Graphs.getLineData(
                        root.context,
                        uiState.result.value.graphData.percentileData.map { it.percentile }
                            .toMutableList()
                    ),
                    uiState.result.value.graphData.percentileData.map { it.testName }
                        .toMutableList(),
                    1
                )
            })
        AndroidViewBinding(
            factory = LayoutQuizResultGraphBinding::inflate,
            modifier = Modifier
                .padding(horizontal = LegacyGeneralPadding)
                .padding(top = LegacyGeneralPadding), update = {
                chartTitle.setText("Topic Strength")
                subtitleVerticalText.setText("TOPIC STRENGTH")
                Graphs.setUpLineChart(
                    root.context,
                    lineChart,
                    Graphs.getLineData(root.context,
                        uiState.result.value.graphData.topicStrengthData.map { it.topicStrength }
                            .toMutableList()),
                    uiState.result.value.graphData.topicStrengthData.map { it.testName }
                        .toMutableList(),
                    2
                )
            })
    }
}


/**
 * Header content on the coloured band: an icon, a greeting built from the user name and a
 * subtitle, then the score. It reads the result from state, so it recomposes when the result
 * arrives.
 */
@Composable
private fun AnalysisCard(
    viewModel: QuizViewModel
) {
    val uiState: QuizResultScreenUiState = viewModel.quizResultScreenUiState

    val result: QuizResultResponseModel = uiState.result.value

    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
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
        ) {
            Text(
                text = stringResource(
                    R.string.result_name_text,
                    uiState.userName.value
                ),
                color = Color.White,
                style = MaterialTheme.typography.h4,
            )
            Text(
                text = stringResource(R.string.your_marks_for_the_session),
                color = Color.White,
                style = MaterialTheme.typography.body2,
            )

        }
        Spacer(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .width(0.5.dp)
                .height(24.dp)
                .background(Color.White)
        )

        // Score and total marks are separate Texts so the score can be drawn extra bold and the
        // total semi-bold, for example "45/" then "60".
        Text(
            text = "${result.score}/",
            color = Color.White,
            style = MaterialTheme.typography.heading.copy(
                fontWeight = FontWeight.ExtraBold
            ),
        )
        Text(
            text = "${result.totalMarks}",
            color = Color.White,
            style = MaterialTheme.typography.heading.copy(
                fontWeight = FontWeight.SemiBold
            )
        )
    }

}
