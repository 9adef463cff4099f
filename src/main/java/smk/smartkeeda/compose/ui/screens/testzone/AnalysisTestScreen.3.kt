package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.ui.component.GeneralTopBarLayout
import smk.smartkeeda.compose.ui.component.Retry
import smk.smartkeeda.compose.ui.screens.quizzes.OnLoading
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.compose.util.CollapsingState
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel
import smk.smartkeeda.ui.theme.colorTestResult

@Composable
fun AnalysisTestScreenNavigationRoot(
    onBackPressed: () -> Unit,
    startTestZoneArgs: StartTestZoneArgs,
    siteSetting: SiteSetting,
    model: TestZoneViewModel
) {
    // Keyed on Unit, so the analysis request is sent once when this root enters composition, not
    // on every recomposition.
    LaunchedEffect(key1 = Unit) {
        model.setEvent(
            event = TestZoneEvents.GetSmartAnalisys(
                startTestZoneArgs
            )
        )
    }

    MainUi(
        model,
        object : SmartAnlysisClicks {
            override fun OnBack() {
                onBackPressed()
            }

            // Requests the analysis again with the same test arguments but with the chosen
            // UT_SR_NO.
            override fun OnLiveTest(UT_SR_NO: Int) {
                model.setEvent(
                    TestZoneEvents.GetSmartAnalisys(
                        (startTestZoneArgs.TEST_ID),
                        (startTestZoneArgs.TEST_CODE),
                        (startTestZoneArgs.TEST_NAME),
                        (startTestZoneArgs.TEST_TIME),
                        (startTestZoneArgs.TEST_CATEGORY),
                        (UT_SR_NO),
                        (startTestZoneArgs.isLiveTest)
                    )
                )
            }
        }
    )
}

interface SmartAnlysisClicks {
    fun OnBack()
    fun OnLiveTest(UT_SR_NO: Int)
}

// Top bar over a collapsing analysis card, with a swipeable, scrollable column
// below it that shows the result, the loading state or a retry on error.
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun MainUi(
    model: TestZoneViewModel,
    clicks: SmartAnlysisClicks
) {
    val analysisTestScreenUiState = model.analysisTestScreenUiState
    val smartAnalysisResponseModel = analysisTestScreenUiState.smartAnalysisResponseModel.value
    // The screen starts expanded, with the card fully visible and alpha at 1.
    val swipingState = rememberSwipeableState(
        initialValue = CollapsingState.EXPANDED,
    )
    // progress.fraction grows from 0 to 1 toward progress.to, so it is flipped when heading to
    // COLLAPSED. The result is 1 when expanded and 0 when collapsed. For example, dragging up 30%
    // of the way gives 1 - 0.3 = 0.7.
    val collapseFraction = if(swipingState.progress.to  == CollapsingState.COLLAPSED){
        1f - swipingState.progress.fraction
    }else{
        swipingState.progress.fraction
    }
    // The connection is remembered so one instance survives recomposition. It reads swipingState,
    // which is also remembered.
    val connection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val delta = available.y
                // Only upward scrolls go to the swipe state first, so the header collapses before
                // the list moves. Downward scrolls let the list scroll first, and whatever is left
                // reaches onPostScroll to expand the header.
                return if (delta < 0) {
                    swipingState.performDrag(delta).toOffset()
                } else {
                    Offset.Zero
                }
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                return swipingState.performDrag(available.y).toOffset()
            }

            /**
             * Leftover fling velocity settles the swipe state on its nearest anchor.
             */
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                swipingState.performFling(available.y)
                return super.onPostFling(consumed, available)
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                // The whole upward fling is consumed only when the swipe offset is above 0.
                // Otherwise Velocity.Zero hands the fling to the list.
                return if (available.y < 0 && swipingState.offset.value > 0) {
                    swipingState.performFling(available.y)
                    available
                } else {
                    Velocity.Zero
                }
            }

            private fun Float.toOffset() = Offset(0f, this)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // zIndex 3 keeps the top bar above the sheet (2), which in turn sits above the analysis
        // card (1).
        GeneralTopBarLayout(
            modifier = Modifier
                .zIndex(3f),
            title = stringResource(id = R.string.smart_analysis),
            titleAlignment = TextAlign.Center,
            enableBackIcon = true, {
                clicks.OnBack()
            }, false, Color.White, colorTestResult
        )
        Column(
            modifier = Modifier
                .graphicsLayer {
                    // The card moves 1.5 times the sheet offset, so at COLLAPSED (-390) it is
                    // shifted -585 px and leaves faster than the sheet covers it.
                    translationY = swipingState.offset.value * 1.5f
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

            // Content animates only when the progress value changes. Every state other than
            // SUCCESS or ERROR shows the loader.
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
                            // Retry calls the view model directly with the stored arguments and
                            // writes into the same status and response holders that drive this
                            // screen.
                            Retry(
                                modifier = Modifier.align(Alignment.Center),
                                status = analysisTestScreenUiState.status,
                                onClick = {
                                    model.getSmartAnalisys(
                                        analysisTestScreenUiState.startTestZoneArgs.value.UT_SR_NO, analysisTestScreenUiState.userId.value.toInt(),
                                        analysisTestScreenUiState.startTestZoneArgs.value.TEST_ID, 0,
                                        analysisTestScreenUiState.status,
                                        analysisTestScreenUiState.smartAnalysisResponseModel
                                    )

                                },
                                topPadding = 150.dp
                            )
                        }
                    }
                    else -> {
                        OnLoading()
                    }
                }

            }


        }
    }
}
