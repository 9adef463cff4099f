/*
 * Builds the home screen of the speed drills feature. The stateful HomeScreen collects HomeUiState
 * from the view model and routes events: navigation events go to the app state and the rest go to
 * the view model. The stateless overload asks for data on entry and rechecks plan validity on
 * resume, then shows the content through CrossFadeLayout according to the load status. MainContent
 * stacks a fixed app bar, a scrolling column of sections and a bottom buy-now bar that scroll
 * direction toggles. The drill cards either open a solo or marathon bottom sheet or request the
 * purchase flow, and the sheets close before sending a navigation event.
 */
package com.quararo.speed_drills.presentation.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.speed_drills.presentation.navigation.Screens
import com.quararo.speed_drills.presentation.state.SpeedDrillsAppState
import com.quararo.speed_drills.presentation.viewModel.HomeViewModel
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.ExitWaringSnackBar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.quararo.speed_drills.presentation.theme.homeTopBarHeight
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.gradientBackgroundColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.quararo.speed_drills.utils.DrillLevel
import smk.smartkeeda.ui.component.MainProfileImage
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor
import androidx.compose.ui.res.stringResource
import com.quararo.speed_drills.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import smk.smartkeeda.ui.theme.ColorBackgroundDark
import smk.smartkeeda.ui.theme.GradientGreenButton
import smk.smartkeeda.ui.theme.buttonHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.rememberCoroutineScope
import com.quararo.speed_drills.domain.entities.DrillDetails
import com.quararo.speed_drills.presentation.component.MarathonTimeSelectionSheet
import com.quararo.speed_drills.presentation.component.SoloCategorySelectionSheet
import com.quararo.speed_drills.presentation.component.closeAndPerformSheet
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.start.MarathonDrillStartArgs
import com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter.SoloChapSelectionArgs
import com.quararo.speed_drills.presentation.ui.drills.solo_drill.start.SoloDrillStartArgs
import com.quararo.speed_drills.utils.QuizType
import com.valrobex.material3ui.BottomSheetLayout
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import com.quararo.speed_drills.presentation.component.FeatureLargeDialog
import com.quararo.speed_drills.utils.SdFeature
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield
import kotlin.math.absoluteValue
import androidx.compose.foundation.Image
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import smk.smartkeeda.ui.component.AppShimmerItem
import smk.smartkeeda.ui.component.scaledSp
import smk.smartkeeda.ui.theme.featureTextColor
import smk.smartkeeda.ui.theme.colorShimmerTransparentShades
import smk.smartkeeda.ui.theme.upgradeNowButtonColor
import smk.smartkeeda.ui.theme.updateNowBackgroundColor
import smk.smartkeeda.ui.theme.upgradeNowSubTextColor
import smk.smartkeeda.ui.theme.upgradePlanCardColor
import smk.smartkeeda.ui.util.toPlural
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.filled.KeyboardArrowDown
import com.quararo.speed_drills.presentation.component.LevelBottomSheet
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import smk.smartkeeda.ui.debug.DevicePreviews
import smk.smartkeeda.ui.debug.FontScalePreviews
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.roundedCorner
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.snapshotFlow
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import smk.smartkeeda.ui.component.SDElevationLayout
import smk.smartkeeda.ui.theme.lessPrimaryColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.taglineTextColor
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.ui.text.style.TextDecoration
import com.quararo.speed_drills.R.drawable
import smk.smartkeeda.ui.theme.linkColor
import androidx.compose.ui.graphics.GraphicsLayerScope
import smk.smartkeeda.ui.theme.QuizCardGradientColor

/**
 * Stateful entry point. It reads the view model's state and builds an event router. The router is
 * remembered with appState and model as keys, so the lambda passed down keeps one identity across
 * recompositions until either of them changes.
 */
@Composable
fun HomeScreen(appState: SpeedDrillsAppState, model: HomeViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // is gathered only while the screen can be seen.
    val homeUiState by model.homeUiState.collectAsStateWithLifecycle()

    ExitWaringSnackBar(appState.scaffoldState.snackbarHostState)

    // Navigation events are handled here; everything else goes to the view model
    val onEvent: (HomeUiEvent) -> Unit = remember(appState, model) {
        { it: HomeUiEvent ->
            when (it) {
                HomeUiEvent.NavigateToAchievement -> appState.navigate(Screens.SDAchievement)
                HomeUiEvent.NavigateToPerformance -> appState.navigate(Screens.SDPerformance)
                is HomeUiEvent.NavigateToSoloChapterSelection -> {
                    // getRoute builds the destination from the event's args, so the category and
                    // drill details chosen in the solo sheet travel with the navigation.
                    appState.navigate(Screens.SDSoloChapSelection.getRoute(it.args))
                }

                is HomeUiEvent.NavigateToMarathonChapSelection -> {
                    appState.navigate(
                        Screens.SDMarathonChapSelection.getRoute(it.args)
                    )
                }

                is HomeUiEvent.NavigateToSoloInfo -> {
                    appState.navigate(Screens.SDSoloQuizStart.getRoute(it.args))
                }

                is HomeUiEvent.NavigateToMarathonInfo -> {
                    appState.navigate(Screens.SDMarathonQuizStart.getRoute(it.args))
                }

                HomeUiEvent.NavigateSupportChat -> {
                    // This runs in a coroutine on the app state's scope because the router is a
                    // plain lambda and cannot suspend itself.
                    appState.scope.launch { navigateToChatSupport() }
                }

                HomeUiEvent.OnBuyPlanClick -> {
                    // Buying a plan is sent through the app state's main channel instead of the
                    // navigation graph that the other cases use.
                    appState.mainChannel.navigateToBuyPlan()
                }

                HomeUiEvent.NavigateToHistory -> {
                    appState.navigate(Screens.SDDrillHistory)
                }

                else -> model.onHomeEvent(it)
            }
        }
    }
    // Delegates to the stateless overload, which the preview also calls directly with a default
    // HomeUiState and a no-op handler.
    HomeScreen(homeUiState, onEvent)
}

/**
 * Stateless screen. It decides when to send the loading events and switches between status views,
 * and it never touches the view model directly, so every request goes through onEvent.
 */
@Composable
internal fun HomeScreen(uiState: HomeUiState, onEvent: (HomeUiEvent) -> Unit) {

    // This effect is keyed on Unit, so it runs once each time the screen enters composition and
    // reads the uiState captured at that moment. Home data is requested only while the status is
    // still Idle, so returning with loaded data does not reload it. The ongoing-drill check is
    // sent on every entry.
    LaunchedEffect(Unit) {
        if (uiState.status == Status.Idle) {
            onEvent(HomeUiEvent.LoadHomeData)
        }
        // This is sent after LoadHomeData, so on a first launch both requests reach the handler in
        // that order.
        onEvent(
            HomeUiEvent.CheckOnGoingDrill
        )
    }

    // Status is a key, so the effect restarts whenever the status changes. Plan validity is
    // therefore refreshed on each resume and also at the moment the status turns Success while the
    // screen is in front.
    LifecycleResumeEffect(Unit, key2 = uiState.status) {
        // refresh plan validity on resume once data is loaded
        if (uiState.status == Status.Success) {
            onEvent(HomeUiEvent.LoadPlanValidity)
        }

        // No cleanup is needed on pause. onPauseOrDispose is still required because the block must
        // return its result.
        onPauseOrDispose { }
    }
    // The retry handler sends all three requests, the same ones the two effects above send
    // separately, so a failed screen recovers home data, plan validity and the ongoing drill
    // together.
    CrossFadeLayout(
        modifier = Modifier.fillMaxSize(),
        status = uiState.status,
        onRetryClick = {
            onEvent(HomeUiEvent.LoadHomeData)
            onEvent(HomeUiEvent.LoadPlanValidity)
            onEvent(HomeUiEvent.CheckOnGoingDrill)
        },
    ) {
        MainContent(uiState, onEvent)
    }
}


/**
 * Main layout: an app bar drawn above a vertically scrolling column of sections, plus a buy-now
 * bar pinned to the bottom. The app bar divider and the bottom bar both react to scrolling.
 */
@Composable
private fun MainContent(
    state: HomeUiState,
    onEvent: (HomeUiEvent) -> Unit,
) {
    val scrollState = rememberScrollState()

    val scrollFraction by remember {
        // The scroll offset in pixels is clamped to 0..1 before it is converted. An offset of 0
        // gives 0f and any offset above 0, such as 240, gives 1f, so the divider is either hidden
        // or fully shown. derivedStateOf passes on only those two changes, not every pixel.
        derivedStateOf { scrollState.value.coerceIn(minimumValue = 0, maximumValue = 1).toFloat() }
    }

    val showBuyNow = remember {
        // showBuyNow.value yields the inner MutableState<Boolean>. The scroll connection writes it
        // through showBuyNow.value.value, and BottomBuyNowLayout receives the inner state itself.
        derivedStateOf { mutableStateOf(value = false) }
    }

    // Shows the buy-now bar when scrolling down and hides it when scrolling back up
    val nestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // The y delta arrives before the column consumes it. A delta below -10 px shows the
            // bar and one above 5 px hides it, and anything in between leaves it unchanged. For
            // example, a drag of -12 shows the bar, a drag of 3 does nothing and a drag of 8 hides
            // it.
            when {
                available.y < -10f -> showBuyNow.value.value = true
                available.y > 5f -> showBuyNow.value.value = false
            }

            // The default onPreScroll consumes nothing, so the column still scrolls by the full
            // delta while the connection only observes it.
            return super.onPreScroll(available, source)
        }
    }
    // The background is applied before statusBarsPadding, so the gradient also fills the status
    // bar area while the children start below it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.linearGradient(
                    colors = gradientBackgroundColor,
                ),
            )
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        // zIndex 2 keeps the app bar above the scrolling column at zIndex 1, so content passes
        // under it. The alpha is handed over as a lambda, and AppBar reads it only inside
        // graphicsLayer, so scroll changes redraw the divider without recomposing the bar.
        AppBar(
            onEvent = onEvent,
            modifier = Modifier.zIndex(2f)
        ) { scrollFraction }
        // The top padding of the bar height plus 12.5dp starts the column below the app bar.
        // nestedScroll comes before verticalScroll, so it sits as a parent of the scrollable and
        // receives its deltas. The bottom padding comes after verticalScroll, so it adds 100dp of
        // scrollable space after the last section.
        Column(
            modifier = Modifier
                .nestedScroll(connection = nestedScrollConnection)
                .zIndex(1f)
                .padding(top = homeTopBarHeight + 12.5.dp)
                .verticalScroll(state = scrollState)
                .padding(bottom = 100.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A level picked in the chip's sheet is forwarded as OnDrillLevelChange. The view
            // model handles it, because the router passes every non-navigation event to it.
            UserDetailsUi(
                name = state.userName,
                imageUrl = state.userProfileUrl,
                subtitle = state.examName,
                level = state.drillLevel,
                modifier = Modifier.padding(horizontal = halfGeneralPadding),
            ) { level ->
                onEvent(HomeUiEvent.OnDrillLevelChange(level))
            }
            UserAnalysisRow(onEvent = onEvent)
            Spacer(modifier = Modifier.height(height = halfGeneralPadding))
            UpgradePlanLayout(
                isPlanActive = state.planValidity.isActive,
                daysLeft = state.planValidity.daysLeft,
                onClick = {
                    onEvent(HomeUiEvent.OnBuyPlanClick)
                },
            )
            Spacer(modifier = Modifier.height(height = generalPadding))
            // This section receives the whole state because its sheets and cards read the status,
            // categories, ongoing drills and plan validity together.
            DrillSelectionLayout(uiState = state, onEvent = onEvent)
            Spacer(modifier = Modifier.height(height = generalPadding))
            SdFeatureLayout()
            Spacer(modifier = Modifier.height(height = generalPadding))
            SupportLayout {
                onEvent(HomeUiEvent.NavigateSupportChat)
            }
        }
        // The MutableState itself is passed, not its value, so the bar reads it in its own scope.
        // While the plan is active, hidden keeps the bar away whatever the scroll direction.
        BottomBuyNowLayout(
            hidden = state.planValidity.isActive,
            state = showBuyNow.value,
        ) {
            onEvent(HomeUiEvent.OnBuyPlanClick)
        }
    }
}


// User details card: a profile image, the name, a subtitle and the drill level picker.
@Composable
private fun UserDetailsUi(
    modifier: Modifier = Modifier,
    name: String,
    imageUrl: String,
    subtitle: String,
    level: DrillLevel,
    onLevelSelected: (DrillLevel) -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(
                quarterGeneralPadding, Alignment.CenterVertically
            ), horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The row is fixed at 100dp. The 70dp profile image plus 12dp padding on each side
            // takes 94dp, so it fits inside that height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp),
                horizontalArrangement = Arrangement.spacedBy(
                    quarterGeneralPadding, Alignment.Start
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                MainProfileImage(
                    modifier = Modifier.padding(12.dp),
                    imageUrl = imageUrl,
                    username = name,
                    size = 70.dp,
                    fontSize = 28.sp
                )
                // weight(1f) gives the text column all the width left after the image, so a long
                // name is cut off with an ellipsis there instead of pushing the layout.
                Box(modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()) {
                    Column(
                        modifier = Modifier.align(alignment = Alignment.CenterStart),
                        verticalArrangement = Arrangement.spacedBy(
                            space = 3.dp, alignment = Alignment.CenterVertically
                        ),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = name,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.h1,
                        )
                        // SpaceBetween places the subtitle at the start and pushes the level chip
                        // to the far end of the row.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = subtitle,
                                color = secondaryTextColor,
                                style = MaterialTheme.typography.body1
                            )
                            DrillLevelComponent(Modifier, level, { onLevelSelected(it) })
                        }
                    }
                }
            }
        }
    }
}


// Lays out the achievement and performance option cards side by side and
// forwards their taps as home events.
@Composable
fun UserAnalysisRow(onEvent: (HomeUiEvent) -> Unit) {
    // Each Box takes half the width through weight. The left card aligns to its end and the right
    // card to its start, so the two cards, each capped at 200dp, sit next to each other around the
    // centre with generalPadding between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = generalPadding),
        horizontalArrangement = Arrangement.spacedBy(
            generalPadding,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.Top
    ) {
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
            OptionCard(
                icon = R.drawable.ic_achivement,
                title = stringResource(R.string.achievement),
                onClick = { onEvent(HomeUiEvent.NavigateToAchievement) }
            )
        }
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            OptionCard(
                icon = R.drawable.ic_progress_report,
                title = stringResource(R.string.performance),
                onClick = { onEvent(HomeUiEvent.NavigateToPerformance) }
            )
        }
    }
}


// This part of the file holds the bottom bar with the "Buy Now" button. It is shown
// when the given state is set and the hidden flag is not, and it slides in and out.
@Composable
private fun BoxScope.BottomBuyNowLayout(hidden: Boolean, state: MutableState<Boolean>,onClick: () -> Unit) {
    // In both slide specs, it is the content's full measured height, so the bar enters from just
    // below the bottom edge and leaves back to it.
    AnimatedVisibility(
        modifier = Modifier
            .zIndex(2f)
            .align(Alignment.BottomCenter),
        visible = state.value && !hidden,
        enter = slideInVertically( initialOffsetY = { it } ),
        exit = slideOutVertically( targetOffsetY = { it } )
    ){
        // The gradient is applied before the paddings, so it runs from transparent to the dark
        // background behind the button and also under the 20dp and navigation bar insets.
        // height(buttonHeight) comes after those paddings, so it sets only the inner area that
        // holds the button.
        Box(
            modifier = Modifier
                .zIndex(2f)
                .align(Alignment.BottomCenter)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            ColorBackgroundDark.copy(alpha = 0.4f),
                            ColorBackgroundDark
                        ))
                )
                .padding(bottom = 20.dp)
                .navigationBarsPadding()
                .height(buttonHeight)
                .fillMaxWidth()
                .padding(bottom = quarterGeneralPadding),
            contentAlignment = Alignment.Center
        ) {
            // RoundedCornerShape(100) rounds the corners by 100 percent, which gives a pill.
            // clickable sits inside the clip, so the ripple stays within that shape.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(100))
                    .background(
                        Brush.linearGradient(
                            colors = GradientGreenButton
                        )
                    )
                    .clickable { onClick() }
                    .padding(horizontal =  generalPadding)
                    .fillMaxWidth(0.66f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ){
                Text(
                    text = "Buy Now",
                    style = MaterialTheme.typography.button
                )
                Icon(
                    modifier = Modifier
                        .graphicsLayer {
                        },
                    imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = null
                )
            }
        }
    }
}


/**
 * Owns the open flags of two bottom sheets and lays out the two drill cards that open them. Each
 * sheet callback closes its sheet through closeAndPerformSheet and then sends a navigation event
 * that the stateful HomeScreen routes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DrillSelectionLayout(
    uiState: HomeUiState,
    onEvent: (HomeUiEvent) -> Unit
) {
    // rememberCoroutineScope ties any coroutine that closeAndPerformSheet starts to this
    // composable's lifetime.
    val scope = rememberCoroutineScope()
    // These flags are set to true by soloTriesAction and marathonTriesAction when a card is
    // tapped, and each BottomSheetLayout reads its own flag.
    val soloSheetState = remember { mutableStateOf(false) }
    val marathonSheetState = remember { mutableStateOf(false) }

    // Solo Drill Category Selection Sheet
    BottomSheetLayout(
        openBottomSheet = soloSheetState,
        content = {
            SoloCategorySelectionSheet(
                status = uiState.status,
                ongoingStatus = uiState.ongoingQuizStatus,
                ongoingQuiz = uiState.ongoingDrill[QuizType.SoloDrill],
                mainCategory = uiState.soloMainCategories,
                subCategory = uiState.soloSubCategories,
                onRetry = remember(onEvent) { { onEvent(HomeUiEvent.LoadHomeData) } },
                onResume = remember(scope, uiState, onEvent) {
                    {
                        // This lambda is remembered with uiState as a key, so it reads the ongoing
                        // drill from the current state and not from the state that existed when it
                        // was first built.
                        closeAndPerformSheet(scope, soloSheetState) {
                            // Runs only when an ongoing solo drill exists, and then resumes it
                            // as not new. If there is none, closing the sheet just
                            // closes it. first() throws on an empty list, so an ongoing drill must
                            // carry at least one category and one chapter.
                            uiState.ongoingDrill[QuizType.SoloDrill]?.let { drill ->
                                val args = SoloDrillStartArgs(
                                    drillId = drill.drillDetails.id,
                                    category = drill.category.first(),
                                    chapter = drill.chapter.first(),
                                    lives = drill.drillDetails.lives,
                                    noOfQues = drill.drillDetails.noOfQues,
                                    isNewQuiz = false,
                                    onGoingQuizId = drill.id
                                )
                                // The ongoing drill already carries its category and chapter, so
                                // the resume goes straight to the solo start screen and skips
                                // chapter selection.
                                onEvent(HomeUiEvent.NavigateToSoloInfo(args))
                            }
                        }
                    }
                },
                navigate = remember(scope, onEvent) {
                    { category, drillDetails ->
                        closeAndPerformSheet(scope, soloSheetState) {
                            // navigate only reads its own arguments and the remembered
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
        openBottomSheet = marathonSheetState,
        content = {
            MarathonTimeSelectionSheet(
                status = uiState.status,
                ongoingQuiz = uiState.ongoingDrill[QuizType.MarathonDrill],
                availableOptions = uiState.marathonCategories,
                onRetry = remember(onEvent) { { onEvent(HomeUiEvent.LoadHomeData) } },
                onResume = remember(scope, uiState, onEvent) {
                    {
                        // Unlike the solo resume, which takes only the first category and chapter,
                        // this passes the drill's whole chapter list, together with its time
                        // limit.
                        closeAndPerformSheet(scope, marathonSheetState) {
                            // Runs only when an ongoing marathon drill exists, and then resumes it
                            // as not new. If there is none, closing the sheet
                            // navigates nowhere.
                            uiState.ongoingDrill[QuizType.MarathonDrill]?.let { drill ->
                                val args = MarathonDrillStartArgs(
                                    chapterSelected = drill.chapter,
                                    drillId = drill.drillDetails.id,
                                    isNewQuiz = false,
                                    timeLimit = drill.drillDetails.time,
                                    ongoingDrillId = drill.id
                                )
                                onEvent(HomeUiEvent.NavigateToMarathonInfo(args))
                            }
                        }
                    }
                },
                onItemClick = remember(scope, onEvent) {
                    { drillDetails ->
                        closeAndPerformSheet(scope, marathonSheetState) {
                            // The drill details of the chosen time option become the args for
                            // marathon chapter selection. Like the solo navigate lambda, this one
                            // reads only its argument.
                            onEvent(HomeUiEvent.NavigateToMarathonChapSelection(drillDetails))
                        }
                    }
                },
            )
        }
    )

    // The cards are stacked 16dp apart. A tap goes through the tries actions below, which either
    // open a sheet or request the purchase. The marathon title has every space replaced by a line
    // break, so a two-word title shows on two lines.
    Column(
        modifier = Modifier.padding(horizontal = halfGeneralPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Solo Type Card
        QuizTypeCard(
            modifier = Modifier,
            index = R.drawable.vec_ic_drill_accuracy,
            title = stringResource(R.string.solo_drills),
            description = stringResource(id = R.string.best_for_improving_accuracy),
            isReady = uiState.planValidity.isLoaded,
            isActive = uiState.planValidity.isActive,
            totalTries = uiState.planValidity.totalTrials,
            remainingTries = uiState.planValidity.remainingSoloTries,
            graphicsLayer = remember<GraphicsLayerScope.() -> Unit> {
                {
                    // This transform is passed on to QuizTypeCardContent: -30 degrees around Y, 7
                    // degrees around X, 75 percent scale and a shift of 8 px up, since translation
                    // here is in pixels. It is remembered, so the lambda keeps one identity.
                    rotationY = -30F
                    rotationX = 7F
                    this.scaleY = .75F
                    this.scaleX = .75F
                    translationY = -8F
                }
            },
            onClick = remember(uiState, onEvent) { { soloTriesAction(uiState, soloSheetState, onEvent) } }
        )

        // Marathon Type Card
        QuizTypeCard(
            modifier = Modifier,
            index = R.drawable.vec_marathon_drill,
            title = stringResource(R.string.marathon_drills).replace(" ", "\n"),
            description = stringResource(R.string.best_for_improving_speed),
            isReady = uiState.planValidity.isLoaded,
            isActive = uiState.planValidity.isActive,
            totalTries = uiState.planValidity.totalTrials,
            remainingTries = uiState.planValidity.remainingMarathonTries,
            graphicsLayer = remember<GraphicsLayerScope.() -> Unit> {
                {
                    // The marathon card's layer only scales to 85 percent, with no tilt or shift.
                    scaleY = .85F
                    scaleX = .85F
                }
            },
            onClick = remember(uiState, onEvent) { { marathonTriesAction(uiState, marathonSheetState, onEvent) } }
        )
    }

}


// Auto-scrolling carousel of speed-drill features with a page indicator below it.
@Composable
fun SdFeatureLayout() {
    // Each SdFeature entry is one feature. The pager's 1000 virtual pages are drawn by
    // sdFeaturePage, which receives this list.
    val features = SdFeature.entries
    // Start near the middle of the virtual page range so the carousel can scroll both ways.
    val initialPage = (1000 - 2 - features.size) / 2
    // With 3 features, the carousel starts on page (1000 - 2 - 3) / 2 = 497.
    val pagerState = rememberPagerState(pageCount = { 1000 }, initialPage = initialPage)
    // Holds a page size in pixels. It starts at zero, is handed to sdFeaturePage, and the
    // auto-scroll below reads its width.
    val pageSize = remember { mutableStateOf(IntSize.Zero) }
    val localDensity = LocalDensity.current
    // The dialog flag and selected feature are shared by FeatureLargeDialog and sdFeaturePage, so
    // both work with the same holders.
    val showDefaultDialog = remember { mutableStateOf(false) }
    val selectedFeature = remember { mutableStateOf(features.first()) }
    val maxHeight = remember { derivedStateOf { mutableIntStateOf(0) } }

    // One key is whether the pager rests exactly on a page, so the loop is cancelled and restarted
    // each time the pager moves between resting and sitting between pages. A restart always waits
    // a fresh 3 s before the next move.
    LaunchedEffect(Unit, pagerState.currentPageOffsetFraction == 0f) {
        yield()
        delay(3000)
        while (true) {
            // One step is a page width plus the page spacing, which is the distance between the
            // starts of two neighbouring pages. If a page is 900 px wide and the spacing converts
            // to 12 px, each step scrolls 912 px over 1400 ms.
            pagerState.animateScrollBy(
                animationSpec = tween(1400),
                value = (pageSize.value.width + with(localDensity) { quarterGeneralPadding.toPx() })
            )
            // There is a 3 s pause between moves. The loop has no exit of its own, so only
            // cancellation of the effect stops it.
            yield()
            delay(3000)
        }
    }
    // Once per entry, if the pager starts between pages, this animates it back onto the current
    // page.
    LaunchedEffect(Unit) {
        if (pagerState.currentPageOffsetFraction != 0f) {
            pagerState.animateScrollToPage(pagerState.currentPage)
            delay(300)
        }
    }
    FeatureLargeDialog(state = showDefaultDialog, feature = selectedFeature.value)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth()
    ) {
        // The 36dp horizontal content padding leaves part of each neighbouring page visible. The
        // page spacing matches the spacing used in the scroll step above.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 36.dp),
            pageSpacing = quarterGeneralPadding,
            pageContent = sdFeaturePage(
                pagerState, features, pageSize, showDefaultDialog, selectedFeature, maxHeight
            )
        )
    }
}


// Lays out the upgrade plan card, with its title, the expiry or upgrade note, and the button.
@Composable
fun UpgradePlanLayout(
    isPlanActive: Boolean,
    daysLeft: Int,
    onClick: () -> Unit
) {
    // The plan counts as expiring only while it is active with fewer than 15 days left. For
    // example, 14 days is expiring and 15 is not.
    val isPlanExpiring = isPlanActive && daysLeft < 15
    // The text is picked in this order: expiring gives the renew text, an inactive plan gives the
    // upgrade text, and otherwise the day count is followed by " Day" run through toPlural with
    // daysLeft and then " Left". The two keys fully decide the result.
    val btnText = remember(isPlanActive, daysLeft) {
        if (isPlanExpiring) "Renew now!"
        else if (!isPlanActive) "Upgrade now!"
        else "$daysLeft${" Day".toPlural(daysLeft)} Left"
    }

    // The background is applied after the horizontal padding, so the card is inset from the screen
    // edges. The start padding that follows then insets the text inside the card.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = halfGeneralPadding)
            .background(
                Brush.linearGradient(upgradePlanCardColor),
                MaterialTheme.shapes.medium
            )
            .padding(start = halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the text column take the remaining width, so the image at the end keeps
        // its own size.
        Column(
            Modifier
                .weight(1f)
                .padding(vertical = halfGeneralPadding),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = if (isPlanExpiring) "Your Plan Expires Soon" else "Make your Prep Stronger!",
                style = MaterialTheme.typography.h2.copy(
                    brush = Brush.linearGradient(featureTextColor)
                ),
                fontSize = scaledSp(18)
            )
            Spacer(Modifier.height(quarterGeneralPadding))

            // The expiring message is longer, so it uses 12sp instead of 14sp. Both messages are
            // limited to three lines.
            Text(
                text = if (isPlanExpiring)
                    "Your plan is expiring in $daysLeft days. Renew now to continue improving your speed and accuracy."
                else "Improve your scores by enhancing speed and accuracy",
                style = MaterialTheme.typography.body1,
                color = upgradeNowSubTextColor,
                fontSize = if (isPlanExpiring) scaledSp(12) else scaledSp(14),
                maxLines = 3
            )
            Spacer(Modifier.height(halfGeneralPadding))

            AppShimmerItem(
                modifier = Modifier.height(32.dp),
                shape = MaterialTheme.shapes.large,
                colorShimmerShades = colorShimmerTransparentShades
            ) {
                // The button can be clicked only when there is no active plan or the plan is
                // expiring. With an active plan and 15 or more days left, it only shows the
                // remaining count.
                Box(
                    Modifier
                        .fillMaxHeight()
                        .clip(MaterialTheme.shapes.large)
                        .background(
                            Brush.linearGradient(updateNowBackgroundColor)
                        )
                        .clickable(
                            onClick = { onClick() },
                            enabled = !isPlanActive || isPlanExpiring,
                        )
                        .padding(
                            horizontal = generalPadding,
                            vertical = quarterGeneralPadding
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = btnText,
                        style = MaterialTheme.typography.body1.copy(
                            brush = Brush.linearGradient(upgradeNowButtonColor)
                        ),
                        fontSize = scaledSp(14)
                    )
                }
            }
        }
        // FillHeight scales the image to the row's height, which the text column sets.
        Image(
            painter = painterResource(R.drawable.vec_buy_plan),
            contentDescription = null,
            modifier = Modifier.padding(vertical = halfGeneralPadding),
            contentScale = ContentScale.FillHeight
        )
    }
}


/**
 * A chip that shows the selected level. Tapping it opens a bottom sheet of levels, and the chosen
 * level is passed up through onLevelSelected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DrillLevelComponent(
    modifier: Modifier,
    selectedLevel: DrillLevel,
    onLevelSelected: (DrillLevel) -> Unit
) {
    // The sheet layout reads and closes this state itself.
    val isLevelSelectorSheetOpen = remember {
        mutableStateOf(false)
    }
    BottomSheetLayout(
        openBottomSheet = isLevelSelectorSheetOpen,
        content = {
            LevelBottomSheet(
                selectedLevel = selectedLevel,
                onSelection = { onLevelSelected(it) }
            )
        }
    )
    // clip comes before border and clickable, so the outline and the ripple both follow the
    // rounded shape. The second padding adds one more quarter padding on the start side only.
    Row(
        modifier = modifier
            .clip(MaterialTheme.shapes.roundedCorner)
            .border(1.dp, Color.White, MaterialTheme.shapes.roundedCorner)
            .padding(horizontal = quarterGeneralPadding, vertical = 2.dp)
            .padding(start = quarterGeneralPadding)
            .clickable {
                isLevelSelectorSheetOpen.value = true
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // fontSize 10sp overrides the size that comes from the subtitle1 style.
        Text(
            text = selectedLevel.text,
            style = MaterialTheme.typography.subtitle1,
            fontSize = 10.sp
        )
        Icon(
            modifier = Modifier.size(19.dp),
            imageVector = Icons.Default.KeyboardArrowDown,
            contentDescription = null,
            tint = colorThemeRed
        )
    }
}

/**
 * Renders the upgrade card with no active plan and 0 days, which gives "Upgrade now!" and an
 * enabled button.
 */
@Composable
private fun UpgradeNowPreview() {
    SpeedDrillsTheme {
        UpgradePlanLayout(false, 0) {}
    }
}

/**
 * Renders the stateless screen with a default HomeUiState. Every event, including the loading
 * requests from the effects, goes to a handler that ignores it.
 */
@DevicePreviews
@FontScalePreviews
@Composable
private fun HomeScreenPreview() {
    SpeedDrillsTheme {
        HomeScreen(HomeUiState()) {}
    }
}


/**
 * Top bar with the logo, title, a scrolling tagline, a history button and a bottom divider. The
 * divider's alpha comes from the lambda.
 */
@Composable
private fun AppBar(
    modifier: Modifier = Modifier,
    onEvent: (HomeUiEvent) -> Unit,
    alpha: () -> Float
) {
    Column(
        modifier = modifier
            .padding(
                horizontal = 0.dp,
                vertical = halfGeneralPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(homeTopBarHeight)
                .padding(
                    start = generalPadding,
                    top = 0.dp,
                    end = halfGeneralPadding,
                    bottom = 0.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(space = halfGeneralPadding)
        ) {
            Icon(
                painter = painterResource(id = smk.smartkeeda.ui.R.drawable.ic_drill_icon),
                contentDescription = null,
                modifier = Modifier.size(38.dp),
                tint = MaterialTheme.colors.onBackground
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(com.quararo.speed_drills.R.string.speed_drills),
                    style = MaterialTheme.typography.h1.copy(
                        fontSize = scaledSp(26),
                        fontWeight = FontWeight.ExtraBold
                    )
                )
                // basicMarquee makes the tagline scroll sideways when it is wider than the space
                // it is given.
                Text(
                    text = "Excelling Speed and Accuracy",
                    modifier = Modifier.basicMarquee(),
                    color = secondaryTextColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1.copy(
                        brush = Brush.linearGradient(taglineTextColor),
                        fontWeight = FontWeight.ExtraBold
                    )
                )
            }
        }


        // clip comes before clickable, so the ripple stays inside the medium shape. A tap sends
        // NavigateToHistory, which the stateful HomeScreen routes to the history screen.
        Box(
            modifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .clickable {
                    onEvent(HomeUiEvent.NavigateToHistory)
                },
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.padding(4.dp),
                verticalArrangement = Arrangement.spacedBy(space = quarterGeneralPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(id = com.quararo.speed_drills.R.drawable.history_svgrepo_com__1_),
                    contentDescription = null,
                    tint = MaterialTheme.colors.onBackground
                )
                Text(text = "History", color = primaryTextColor, style = MaterialTheme.typography.subtitle1)
            }
        }
        // The divider fades in with the app bar as the list scrolls
        SDElevationLayout(
            modifier = Modifier.graphicsLayer {
                this.alpha = alpha.invoke()
            },
            downward = true
        )
    }
}


/**
 * A pill-shaped card with an icon and a one-line title. Its width is capped at 200dp, and
 * Surface's onClick makes the whole pill clickable.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OptionCard(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    title: String,
    onClick: () -> Unit
) {
    Box(modifier = modifier) {
        Surface(
            modifier = Modifier
                .widthIn(max = 200.dp),
            shape = RoundedCornerShape(50),
            onClick = onClick
        ) {
            // The gradient is drawn before the padding, so it fills the whole pill behind the icon
            // and the title.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = Brush.horizontalGradient(
                            listOf(
                                Color(0xfffffcf2),
                                Color.White
                            )
                        )
                    )
                    .padding(horizontal = halfGeneralPadding, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(
                    quarterGeneralPadding,
                    Alignment.CenterHorizontally
                )
            ) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = colorThemeRed
                )
                Text(
                    text = title,
                    color = Color.DarkGray,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SupportLayout(onClick: () -> Unit) {
    // The whole card is clickable through Surface's onClick. The caller sends NavigateSupportChat,
    // and the stateful HomeScreen launches that in a coroutine.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = halfGeneralPadding),
        shape = MaterialTheme.shapes.medium,
        onClick = onClick
    ){
        Row(modifier = Modifier
            .fillMaxWidth()
            .background(brush = Brush.horizontalGradient(listOf(Color(0xFFB5EEC7),Color.White)))
            .padding(generalPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ){
            Icon(painter = painterResource(id = drawable.telegram), contentDescription = null,modifier=Modifier.size(40.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(generalPadding)
            ) {
                Text(
                    text = "Talk to the Support Team",
                    style = MaterialTheme.typography.subtitle1.copy(fontSize = 16.sp),
                    color = Color.Black.copy(0.8f)
                )
                Text(
                    text = "Reach out us at",
                    style = MaterialTheme.typography.caption,
                    color = Color.DarkGray
                )

                // This text has no click handler of its own. Tapping anywhere on the card runs the
                // same onClick.
                Text(
                    text = "https://support.example/help",
                    style = MaterialTheme.typography.body2.copy(textDecoration = TextDecoration.Underline),
                    color = linkColor
                )

            }

        }

    }
}


// Without an active plan and with no solo tries left, the purchase flow is requested;
// otherwise the given state is set to true.
private fun soloTriesAction(
	state: HomeUiState,
	showDialog: MutableState<Boolean>,
	onBuyPlanClick: (HomeUiEvent) -> Unit
) {
	// Nothing happens until the plan status is Success, so taps while plan data is loading or has
	// failed are ignored. For example, an inactive plan with 2 solo tries left opens the sheet,
	// while one with 0 tries sends OnBuyPlanClick.
	if (state.planStatus is Status.Success) {
		if (state.planValidity.isActive ||
			state.planValidity.remainingSoloTries > 0
		) {
			showDialog.value = true
		} else {
			onBuyPlanClick(HomeUiEvent.OnBuyPlanClick)
		}
	}
}

// Same decision as soloTriesAction, based on the remaining marathon tries.
private fun marathonTriesAction(
	state: HomeUiState,
	showDialog: MutableState<Boolean>,
	onBuyPlanClick: (HomeUiEvent) -> Unit
) {
	// An active plan opens the sheet even with 0 marathon tries left. Without an active plan, 1
	// remaining try opens it and 0 sends OnBuyPlanClick.
	if (state.planStatus is Status.Success) {
		if (state.planValidity.isActive ||
			state.planValidity.remainingMarathonTries > 0
		) {
			showDialog.value = true
		} else {
			onBuyPlanClick(HomeUiEvent.OnBuyPlanClick)
		}

	}
}

/**
 * Card for one drill type. It picks the button label from readiness, plan state and tries, then
 * hands the layout, the optional layer transform and the click to QuizTypeCardContent.
 */
@Composable
fun QuizTypeCard(
	modifier: Modifier = Modifier,
	index: Int,
	title: String,
	description: String,
	isReady: Boolean,
	isActive: Boolean,
	totalTries: Int,
	remainingTries: Int,
	graphicsLayer: (GraphicsLayerScope.() -> Unit)? = null,
	onClick: () -> Unit,
) {
	// Readiness is checked first, then an active plan, then the remaining tries. The tries label
	// receives the used count and the total: with totalTries 3 and remainingTries 1, it is
	// formatted with 2 and 3.
	val buttonText = if (!isReady) {
		"Please wait..."
	} else if (isActive) {
		stringResource(R.string.start_drilling)
	} else if (remainingTries > 0) {
		stringResource(R.string.tries_left, totalTries - remainingTries, totalTries)
	} else {
		stringResource(R.string.upgrade_now)
	}
	// The card is fixed at 150dp tall. Its color is Unspecified, so the Surface paints no fill of
	// its own over the gradient background set by the modifier.
	Surface(
		modifier = modifier
			.height(150.dp)
			.background(
				brush = Brush.linearGradient(QuizCardGradientColor),
				shape = MaterialTheme.shapes.medium
			),
		color = Color.Unspecified
	) {
		QuizTypeCardContent(graphicsLayer, index, title, description, buttonText) { onClick() }
	}
}
