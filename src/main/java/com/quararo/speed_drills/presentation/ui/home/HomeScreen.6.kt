package com.quararo.speed_drills.presentation.ui.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.speed_drills.R
import com.quararo.speed_drills.domain.entities.DrillDetails
import com.quararo.speed_drills.presentation.component.MarathonTimeSelectionSheet
import com.quararo.speed_drills.presentation.component.SoloCategorySelectionSheet
import com.quararo.speed_drills.presentation.component.closeAndPerformSheet
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.start.MarathonDrillStartArgs
import com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter.SoloChapSelectionArgs
import com.quararo.speed_drills.presentation.ui.drills.solo_drill.start.SoloDrillStartArgs
import com.quararo.speed_drills.utils.QuizType
import com.valrobex.material3ui.BottomSheetLayout
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.theme.halfGeneralPadding

@Composable
internal fun HomeScreen(
    viewModel: HomeVM,
    navigateToSoloInfo: (SoloDrillStartArgs) -> Unit,
    navigateToMarathonInfo: (MarathonDrillStartArgs) -> Unit,
    navigateToSoloChapterSelection: (SoloChapSelectionArgs) -> Unit,
    navigateToMarathonChapterSelection: (DrillDetails) -> Unit,
    navigateToMockTab: () -> Unit
) {

    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Takes every navigation callback except navigateToMockTab, which WeakTopics calls directly.
    DrillEventEffect(
        viewModel = viewModel,
        onNavigateToSolo = navigateToSoloInfo,
        onNavigateToMarathon = navigateToMarathonInfo,
        onNavigateToSoloChapterSelection = navigateToSoloChapterSelection,
        onNavigateToMarathonChapterSelection = navigateToMarathonChapterSelection,
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 8.dp),
        ) {

            // Any status other than Success, Loading or Failed draws nothing in this column.
            when (uiState.status) {

                is Status.Success -> {

                    DrillHeader(status = uiState.status)

                    // Suggestion & Progression Cards
                    Spacer(modifier = Modifier.height(8.dp))

                    // Comparing with == true hides the cards when data or progressAnalysis is
                    // null, as well as when it is false.
                    AnimatedVisibility(
                        visible = uiState.status.data?.progressAnalysis?.registered == true
                    ) {

                        Column(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            PerformanceAlertCard(
                                quizStatus = uiState.quizStatus,
                                onSeeMore = {
                                    viewModel.onEvent(HomeUiEvent.NavigateToSuggestion)
                                }
                            )

                            Spacer(modifier = Modifier.height(8.dp))

                            ProgressionAlertCard(
                                quizStatus = uiState.quizStatus,
                                registered = uiState.progressAnalysis?.registered ?: false
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(8.dp))

                    DrillSelectionLayout(
                        uiState = uiState,
                        onEvent = viewModel::onEvent
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // When there is no home result, factors is null and the overall accuracy falls
                    // back to 0.0.
                    WeakTopics(
                        accuracyStatsByCategories = uiState.homeResult?.factors,
                        navigateToMockTab = navigateToMockTab,
                        overallAccuracy = uiState.homeResult?.avgAccuracy ?: 0.0
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    QuizGraph()

                    Spacer(modifier = Modifier.height(16.dp))

                    // second half
                    TopicMaster(uiState.homeResult)

                    // The bottom clearance is the navigation bar inset from navigationBarsPadding,
                    // plus that inset again, plus 88 dp. For example, a 48 dp bar gives 48 + 48 +
                    // 88 = 184 dp.
                    Spacer(
                        modifier = Modifier
                            .navigationBarsPadding()
                            .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 88.dp)
                    )
                }

                is Status.Loading -> {
                    Loading()
                }

                is Status.Failed -> {
                    noInternetException(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 8.dp)
                            .verticalScroll(rememberScrollState()),
                        status = uiState.status,
                    ) {
                        // Retry sends the same LoadHomeData event that the sheets' onLoad sends.
                        viewModel.onEvent(HomeUiEvent.LoadHomeData)
                    }
                }

                else -> Unit
            }
        }

        // This sits outside the status switch, so it is composed in every state, including loading
        // and failure.
        ExitConfirmationBottomSheet()
    }
}

@Composable
private fun DrillSelectionLayout(
    uiState: HomeUiState,
    onEvent: (HomeUiEvent) -> Unit
) {
    // Closing a sheet suspends, so the close-then-act callbacks need a scope that lives as long as
    // this composable.
    val scope = rememberCoroutineScope()
    // Sheet visibility is local state, passed both to the sheet and to the open helpers on each
    // card.
    val soloSheetState = remember { mutableStateOf(false) }
    val marathonSheetState = remember { mutableStateOf(false) }

    // Solo Drill Category Selection Sheet
    BottomSheetLayout(
        sheetState = soloSheetState,
        isVisible = true,
        content = {
            SoloCategorySelectionSheet(
                status = uiState.status,
                ongoingQuizStatus = uiState.ongoingQuizStatus,
                ongoingSoloDrill = uiState.ongoingDrill[QuizType.SoloDrill],
                soloDrillCategory = uiState.soloMainCategories,
                soloDrillSubCategory = uiState.soloSubCategories,
                onLoad = remember(onEvent) { { onEvent(HomeUiEvent.LoadHomeData) } },
                onClose = remember(scope, uiState, onEvent) {
                    {
                        // This lambda is remembered with uiState as a key, so it reads the current
                        // ongoingDrill map rather than the one from first composition.
                        scope.closeAndPerformSheet(soloSheetState) {
                            // Runs only when an ongoing solo drill exists, and then resumes it
                            // with resetDrill = false. If there is none, closing the sheet just
                            // closes it. first() throws on an empty list, so an ongoing drill must
                            // carry at least one category and one chapter.
                            uiState.ongoingDrill[QuizType.SoloDrill]?.let { drill ->
                                val args = SoloDrillStartArgs(
                                    drillDetailsId = drill.drillDetails.id,
                                    category = drill.category.first(),
                                    chapter = drill.chapter.first(),
                                    lives = drill.drillDetails.lives,
                                    noOfQues = drill.drillDetails.noOfQues,
                                    resetDrill = false,
                                    onGoingDrillId = drill.id
                                )
                                onEvent(HomeUiEvent.NavigateToSoloInfo(args))
                            }
                        }
                    }
                },
                onCategoryPicked = remember(scope, onEvent) {
                    { category, drillDetails ->
                        scope.closeAndPerformSheet(soloSheetState) {
                            // onCategoryPicked only reads its own arguments and the remembered
                            // sheet state, so it is not keyed on uiState.
                            onEvent(
                                HomeUiEvent.NavigateToSoloChapterSelection(
                                    SoloChapSelectionArgs(category, drillDetails)
                                )
                            )
                        }
                    }
                },
            )
        }
    )

    // Marathon Drill Time Selection Sheet
    BottomSheetLayout(
        sheetState = marathonSheetState,
        isVisible = true,
        content = {
            MarathonTimeSelectionSheet(
                status = uiState.status,
                ongoingMarathonDrill = uiState.ongoingDrill[QuizType.MarathonDrill],
                marathonDrill = uiState.marathonCategories,
                onLoad = remember(onEvent) { { onEvent(HomeUiEvent.LoadHomeData) } },
                onClose = remember(scope, uiState, onEvent) {
                    {
                        scope.closeAndPerformSheet(marathonSheetState) {
                            // Runs only when an ongoing marathon drill exists, and then resumes it
                            // with resetDrill = false. If there is none, closing the sheet
                            // navigates nowhere.
                            uiState.ongoingDrill[QuizType.MarathonDrill]?.let { drill ->
                                val args = MarathonDrillStartArgs(
                                    category = drill.chapter,
                                    chapter = drill.drillDetails.id,
                                    resetDrill = false,
                                    time = drill.drillDetails.time,
                                    onGoingDrillId = drill.id
                                )
                                onEvent(HomeUiEvent.NavigateToMarathonInfo(args))
                            }
                        }
                    }
                },
                onTimePicked = remember(scope, onEvent) {
                    { drillDetails ->
                        scope.closeAndPerformSheet(marathonSheetState) {
                            // Chapter selection receives the picked DrillDetails unchanged.
                            onEvent(HomeUiEvent.NavigateToMarathonChapSelection(drillDetails))
                        }
                    }
                },
            )
        }
    )

    Column(
        modifier = Modifier.padding(horizontal = halfGeneralPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Solo Type Card
        QuizTypeCard(
            modifier = Modifier,
            image = R.drawable.vec_ic_drill_accuracy,
            title = stringResource(R.string.solo_drills),
            description = stringResource(id = R.string.best_for_improving_accuracy),
            isDrillLoaded = uiState.planValidity.isLoaded,
            isDrillActive = uiState.planValidity.isActive,
            totalTrials = uiState.planValidity.totalTrials,
            remainingTrials = uiState.planValidity.remainingSoloTries,
            graphicsLayerBlock = remember {
                {
                    // A fixed transform, so it is remembered without keys. It tilts the card 30°
                    // about Y and 7° about X, scales it to 75%, and lifts it 8 px, since
                    // graphicsLayer translation is in pixels.
                    rotationY = -30F
                    rotationX = 7F
                    this.scaleY = .75F
                    this.scaleX = .75F
                    translationY = -8F
                }
            },
            onClick = remember(uiState, onEvent) { { uiState.openSoloSheet(soloSheetState, onEvent) } }
        )

        // Marathon Type Card
        QuizTypeCard(
            modifier = Modifier,
            image = R.drawable.vec_marathon_drill,
            title = stringResource(R.string.marathon_drills).replace(" ", "\n"),
            description = stringResource(R.string.best_for_improving_speed),
            isDrillLoaded = uiState.planValidity.isLoaded,
            isDrillActive = uiState.planValidity.isActive,
            totalTrials = uiState.planValidity.totalTrials,
            remainingTrials = uiState.planValidity.remainingMarathonTries,
            graphicsLayerBlock = remember {
                {
                    // Scales the marathon artwork to 85%, with no rotation.
                    scaleY = .85F
                    scaleX = .85F
                }
            },
            onClick = remember(uiState, onEvent) { { uiState.openMarathonSheet(marathonSheetState, onEvent) } }
        )
    }

}
