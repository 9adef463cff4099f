/*
 * Renders the plan purchase screen: a pager with a duration-based tab and an exam-based tab, a
 * cart bar for the chosen plans, a bottom sheet offering extra plans, and a dimming overlay around
 * the search box. NewPlanMainScreen collects the view model's state, starts the first load with
 * the passed plan arguments, and turns every NewPlanMainUiEvent into a view model call or a
 * navigation step. NewPlanScreen and the layouts below it only read NewPlanMainUiState and emit
 * events, so selection, loading and pricing state live in the view model. A few pieces of UI state
 * are shared by reference instead: the bottom bar height and the search box visibility, offset and
 * size are MutableStates handed down for deeper layouts to read or write. Plan cards on both tabs
 * are built on PlanCardGeneralContainer, which draws the selection border, the check mark and the
 * price-drop tag.
 */
package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import smk.smartkeeda.compose.data.response.plan.PlansArgs
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.screens.plans.states.NewPlanMainUiEvent
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.state.rememberScreenState
import smk.smartkeeda.compose.viewmodel.NewPlanViewModel
import smk.smartkeeda.payment.navigateToPaymentActivity
import smk.smartkeeda.compose.ui.screens.testzone.findActivity
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.getNewBackgroundColor
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import smk.smartkeeda.ui.component.DrillFilledButton
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.ui.screens.plans.components.ExtraPlanSheet
import smk.smartkeeda.compose.ui.screens.plans.states.NewPlanMainUiState
import smk.smartkeeda.domain.entities.plans.ExtraPlanDomain
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.component.M2BottomSheetLayout
import smk.smartkeeda.ui.theme.bottomNavBarHeight
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.onSizeChanged
import kotlinx.coroutines.CoroutineScope
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.compose.util.svg.toDp
import smk.smartkeeda.ui.theme.newBackgroundColor
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.MutableState
import smk.smartkeeda.compose.ui.component.NewTabLayout
import smk.smartkeeda.compose.util.PlanTypeEnum
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.theme.newColorSurfaceColor
import smk.smartkeeda.ui.theme.primaryTextColor
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.domain.entities.book.BookDetail
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.goldenGradient
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.util.smartDiBookImage
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.window.PopupProperties
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.theme.xSmallMedium
import smk.smartkeeda.compose.ui.theme.xSmallNormal
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.persianOrange
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.util.FBProductEventItem
import smk.smartkeeda.ui.util.UnifiedAnalyticHelper
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.flow.distinctUntilChanged
import smk.smartkeeda.domain.entities.plans.PlanCategory
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.util.isTablet
import androidx.compose.foundation.lazy.LazyItemScope
import smk.smartkeeda.ui.component.listAnimationModifier
import smk.smartkeeda.ui.theme.getIbpsPlansBackgroundColors
import smk.smartkeeda.ui.theme.getRrbPlansBackgroundColors
import smk.smartkeeda.ui.theme.getSbiPlansBackgroundColor
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import smk.smartkeeda.ui.theme.bodyTextSize
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.setValue
import smk.smartkeeda.ui.component.scaledSp
import smk.smartkeeda.ui.theme.newSecondaryTextColor
import smk.smartkeeda.ui.theme.robotoSlab
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.togetherWith
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.zIndex
import smk.smartkeeda.ui.theme.grammarGreen
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import smk.smartkeeda.ui.theme.planSaleColor
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.ui.debug.ThemePreviews

@Composable
fun NewPlanMainScreen(
    appState: SmartKeedaAppState,
    viewModel: NewPlanViewModel,
    externalPlan: PlansArgs?,
    isBuyWithoutBottomBar: Boolean = true
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen keeps showing the last state until it is visible again.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Keyed on Unit, so the load runs once when the screen enters composition. Recomposition does
    // not repeat it, and a later change to externalPlan does not reload.
    LaunchedEffect(Unit) {
        viewModel.loadWithArgs(externalPlan)
    }

    val screenState = rememberScreenState()

    // The status bar tint is the same red at 0.12 alpha that starts the background gradient in
    // NewPlanScreen, so the bar blends into the top of the screen.
    screenState.SetSystemBarColors(
        statusBarColor = colorThemeRed.copy(alpha = 0.12f),
        navigationBarColor = getNewBackgroundColor(MaterialTheme.colors)
    )

    // Maps UI events to view model calls and navigation
    val onEvent: (NewPlanMainUiEvent) -> Unit = remember(viewModel, appState, context) {
        { event ->
            when (event) {
                is NewPlanMainUiEvent.AddOrRemovePlan -> viewModel.updateSelectedPlansList(event.plan)
                is NewPlanMainUiEvent.LoadDurationBasedPlan -> viewModel.loadDurationBasedPlanData()
                is NewPlanMainUiEvent.LoadExamBasedPlan -> viewModel.loadExamCategoryBasedPlans()
                is NewPlanMainUiEvent.ConfirmPlan -> viewModel.addToCart { plan ->
                    val activity = context.findActivity()
                    // findActivity can return null; the safe call then skips opening payment, and
                    // the event has no other effect here.
                    activity?.navigateToPaymentActivity(plan)
                }

                is NewPlanMainUiEvent.NavigateToPlanInfo -> {
                    // The WebScreen route is built from the plan's info URL;
                    // DurationBaseCardLayout sends this event only for plans with isPlanURL.
                    appState.navController.navigate(Screen.WebScreen.getRoute(event.url))
                }

                NewPlanMainUiEvent.NavigateToSetting -> {
                    appState.navController.navigate(Screen.SettingScreen.route)
                }

                // NewPlanScreen sends this after the extra plan sheet closes, and MidContent sends
                // it on every tab change.
                NewPlanMainUiEvent.ClearSelectedPlan -> viewModel.clearSelectedPlans()
                is NewPlanMainUiEvent.OnSearchValueChange -> viewModel.searchValue(event.value)
                // Sent once from NewPlanScreen when it enters composition; the result comes back
                // through uiState.
                NewPlanMainUiEvent.LoadBookDetails -> viewModel.getBookDetail()
                NewPlanMainUiEvent.NavigateToBook -> {
                    appState.navController.navigate(Screen.BookMainScreen.route)
                }

                NewPlanMainUiEvent.NavigateUp -> {
                    // Sent by the top bar back button, which is only shown when the screen has no
                    // bottom bar.
                    appState.navController.navigateUp()
                }

                is NewPlanMainUiEvent.UpdateBottomBarHeight -> {
                    viewModel.updateBottomBarHeight(event.value)
                }
            }
        }
    }

    // onEvent is remembered on viewModel, appState and context, so NewPlanScreen receives the same
    // lambda across recompositions unless one of those changes.
    NewPlanScreen(uiState.value, isBuyWithoutBottomBar, onEvent)
}


@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NewPlanScreen(
    uiState: NewPlanMainUiState,
    hasBottomBar: Boolean = true,
    onEvent: (NewPlanMainUiEvent) -> Unit
) {
    // Scope tied to this composable, used to hide the sheet from the back handler, which is not a
    // suspending context.
    val scope = rememberCoroutineScope()

    // The MutableIntState inside is read through bottomBarHeightPx.intValue, written by
    // BottomLayout and also handed to NewPlanScreenContent, so all of them share one height value.
    val bottomBarHeightState = remember { derivedStateOf { mutableIntStateOf(0) } }
    val bottomBarHeightPx by bottomBarHeightState
    // skipHalfExpanded makes the sheet go straight from hidden to fully expanded, with no
    // half-open stop.
    val extraPlanSheetState: ModalBottomSheetState =
        rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

    // These three states are handed down to the content and read by the overlay at the end of this
    // function: the overlay shows while isSearchBoxVisible is true and cuts its hole at the stored
    // offset and size.
    val isSearchBoxVisible = remember { mutableStateOf(false) }
    val searchBoxOffset = remember { mutableStateOf(Offset.Zero) }
    val searchBoxSize = remember { mutableStateOf(IntSize.Zero) }

    val configuration = LocalConfiguration.current
    val density: Density = LocalDensity.current
    // Status bar top inset, converted from pixels to Dp with the current density.
    val statusBarHeight = with(density) {
        WindowInsets.statusBars.getTop(this).toDp()
    }

    // Keeps the extra plan sheet clear of the top area: screen height minus status bar, a fixed
    // 96dp and the nav bar height. For an 800dp screen with a 24dp status bar that is 680dp minus
    // bottomNavBarHeight. Keyed on the bottom bar height, so it is recomputed whenever that value
    // changes.
    val sheetMaxHeight = remember(bottomBarHeightPx.intValue) {
        configuration.screenHeightDp.dp - statusBarHeight - 96.dp - bottomNavBarHeight
    }

    // The back handler is only composed while the sheet is visible, so back closes the sheet first
    // and otherwise falls through to the normal back behavior.
    if (extraPlanSheetState.isVisible) {
        BackHandler { scope.launch { extraPlanSheetState.hide() } }
    }

    // Runs whenever the sheet's visibility flips, and once at start while it is hidden. After the
    // sheet closes, if the first selected plan can add and includes extra plans, the whole
    // selection is cleared, so dismissing the sheet drops that choice. With no selection it
    // returns early.
    LaunchedEffect(extraPlanSheetState.isVisible) {
        if (!extraPlanSheetState.isVisible) {
            val lastAddedPlan =
                uiState.selectedPlans.firstOrNull() ?: return@LaunchedEffect
            if (lastAddedPlan.canAddExtraPlan && lastAddedPlan.isIncludeExtraPlan) {
                onEvent(NewPlanMainUiEvent.ClearSelectedPlan)
            }
        }
    }
    // Reruns whenever the first selected plan changes. It opens the sheet when the first
    // duration-based plan in the selection can add and includes extra plans; a selection with no
    // duration-based plan returns early. show() suspends until the sheet is open and is cancelled
    // if the key changes meanwhile.
    LaunchedEffect(uiState.selectedPlans.firstOrNull()) {
        val lastAddedPlan =
            uiState.selectedPlans.firstOrNull { it.isDurationBased } ?: return@LaunchedEffect
        if (lastAddedPlan.canAddExtraPlan && lastAddedPlan.isIncludeExtraPlan) {
            extraPlanSheetState.show()
        }
    }
    // Closes the sheet once the selection becomes empty, for example when ClearSelectedPlan
    // empties it while the sheet is open.
    LaunchedEffect(uiState.selectedPlans.size) {
        if (extraPlanSheetState.isVisible && uiState.selectedPlans.isEmpty())
            extraPlanSheetState.hide()
    }

    // Requests the book detail once per entry into composition; the book card reads it from
    // uiState.
    LaunchedEffect(Unit) { onEvent(NewPlanMainUiEvent.LoadBookDetails) }

    GeneralStatusDialog(
        status = uiState.dialogStatus
    )

    // Children stack in order: top bar, sheet layout with the main content, cart bar, then the
    // search overlay, so the overlay is drawn above everything. With a bottom bar, the bottom
    // padding keeps all of it above that bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(
                        colorThemeRed.copy(alpha = 0.12f),
                        MaterialTheme.colors.getNewBackgroundColor(),
                        MaterialTheme.colors.getNewBackgroundColor(),
                    )
                )
            )
            .statusBarsPadding()
            .padding(bottom = if (hasBottomBar) bottomNavBarHeight else 0.dp)
    ) {
        // The back button appears only when hasBottomBar is false, and sends NavigateUp.
        GeneralTopBar(
            showBackButton = !hasBottomBar,
            title = "Plans",
            onBack = { onEvent(NewPlanMainUiEvent.NavigateUp) }
        )

        // The sheet lists only extra plans tied to the first selected plan's planId, plus those
        // with withPlanId 0, which are listed whatever is selected. A click converts the extra
        // plan with toPlanDomain and sends AddOrRemovePlan, so extras join the same selection and
        // totals as normal plans. The call to NewPlanScreenContent returns a composable function
        // that is invoked at once.
        M2BottomSheetLayout(
            modifier = Modifier,
            sheetState = extraPlanSheetState,
            sheetContent = {
                ExtraPlanSheet(
                    modifier = Modifier.heightIn(max = sheetMaxHeight),
                    extraPlans = uiState.extraPlans.filter { extraPlan ->
                        (extraPlan.withPlanId == uiState.selectedPlans.firstOrNull()?.planId)
                                || extraPlan.withPlanId == 0
                    },
                    selectedPlans = uiState.selectedPlans,
                    onClick = remember(onEvent) {
                        { plan: ExtraPlanDomain -> onEvent(NewPlanMainUiEvent.AddOrRemovePlan(plan.toPlanDomain())) }
                    }
                )
            },
            sheetBackgroundColor = MaterialTheme.colors.getNewBackgroundColor(),
            content = {
                NewPlanScreenContent(uiState, isSearchBoxVisible, searchBoxOffset, searchBoxSize, onEvent, bottomBarHeightState)()
            }
        )

        // BottomLayout reports its height into the shared state that was also handed to
        // NewPlanScreenContent, so the content can react to the cart bar's size.
        BottomLayout(uiState, {
            bottomBarHeightPx.intValue = it
        }, onEvent)

        // Crossfade fades the dimming overlay in and out as the search box visibility flips.
        Crossfade(targetState = isSearchBoxVisible.value, label = "") { isVisible ->
            if (isVisible) {
                val focusManager = LocalFocusManager.current
                // Dims the whole screen except a rounded hole over the search box
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer { this.compositingStrategy = CompositingStrategy.Offscreen }
                        .drawWithContent {
                            // The screen content is drawn first, then the dim is painted around
                            // the rounded rectangle.
                            this.drawContent()
                            // The hole follows the offset and size states; reading them here in
                            // the draw phase means a change only redraws the overlay and does not
                            // recompose it.
                            val path = Path()
                            path.addRoundRect(
                                RoundRect(
                                    Rect(searchBoxOffset.value, searchBoxSize.value.toSize()),
                                    CornerRadius(18.dp.toPx(), 18.dp.toPx())
                                )
                            )
                            // ClipOp.Difference limits painting to everything outside the path, so
                            // the search box stays uncovered. Both gradient stops are the same 0.7
                            // alpha black, giving an even dim.
                            clipPath(path, clipOp = ClipOp.Difference) {
                                drawRect(brush = Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.7f), Color.Black.copy(alpha = 0.7f))))
                            }
                        }
                        .clickable(interactionSource = null, indication = null) {
                            // Any tap on the dimmed area removes focus from the focused field;
                            // with indication set to null the tap shows no ripple.
                            focusManager.clearFocus()
                        }
                )
            }
        }
    }
}


/**
 * Launches the show animation in the given scope and returns at once, without waiting for the
 * sheet to open.
 */
private fun showSheet(scope: CoroutineScope,
		state: ModalBottomSheetState,) {
    scope.launch{
        state.show ()
    }
}

@Composable
private fun BoxScope.BottomLayout(
	uiState: NewPlanMainUiState,
	bottomBarHeight: (Int) -> Unit,
	onEvent: (NewPlanMainUiEvent) -> Unit
) {

	// Both totals are summed as Floats on each recomposition: price gives the amount charged,
	// cuttingPrice the full price. With an empty selection both are 0, and the bar is hidden then.
	val actualPrice = uiState.selectedPlans.fold(0f) { total, plan -> total + plan.price }
	val discPrice = uiState.selectedPlans.fold(0f) { total, plan -> total + plan.cuttingPrice }
	// Slides up by its full height when the first plan is selected and back down when the
	// selection empties, anchored to the bottom of the parent Box.
	AnimatedVisibility(
		modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
		visible = uiState.selectedPlans.isNotEmpty(),
		enter = slideInVertically(initialOffsetY = { it }),
		exit = slideOutVertically(targetOffsetY = { it })) {
		Column(
			// Reports the bar's measured height in dp to the caller
			modifier = Modifier.onSizeChanged { bottomBarHeight(it.height.toDp()) },
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			ElevationLayout(
				isTop = false
			)
			Card(
				backgroundColor = MaterialTheme.colors.newBackgroundColor
			) {
				// The bar's row is built by newPlanMainScreenBottomLayout from the two totals
				// worked out above.
				newPlanMainScreenBottomLayout(
					uiState = uiState,
					actualPrice = actualPrice,
					discPrice = discPrice,
					onEvent = onEvent
				)
			}
		}
	}
}


// Lays out the plan-type pager with its tab row and the duration and exam-based plan pages.
@Composable
internal fun MidContent(
    modifier: Modifier = Modifier,
    state: NewPlanMainUiState,
    bottomBarHeight: Int,
    searchBoxHighlight: MutableState<Boolean>,
    searchBoxOffset: MutableState<Offset>,
    searchBoxSize: MutableState<IntSize>,
    onEvent: (NewPlanMainUiEvent) -> Unit
) {
    // The pager starts on the tab named by state.initialPage and has one page per PlanTypeEnum
    // entry, in enum order.
    val pagerState = rememberPagerState(
        initialPage = PlanTypeEnum.entries.indexOf(state.initialPage),
        pageCount = { PlanTypeEnum.entries.size }
    )

    // Loads the current page's plans if not yet requested, then clears the selection.
    LaunchedEffect(pagerState.currentPage, Unit) {
        // Runs again whenever the page changes. A status entry landing after a load does not
        // re-send ClearSelectedPlan.
        PlanTypeEnum.entries[pagerState.currentPage].let { planTypeEnum ->
            if (state.status[planTypeEnum] == null) {
                // A tab is loaded only if the status map has no entry for it yet; any entry means
                // its load was already requested.
                when (planTypeEnum) {
                    PlanTypeEnum.Duration -> onEvent(NewPlanMainUiEvent.LoadDurationBasedPlan)
                    PlanTypeEnum.ExamBased -> onEvent(NewPlanMainUiEvent.LoadExamBasedPlan)
                }
            }
            // Sent after every page change and on first composition, so plans chosen on one tab
            // never carry over to the other.
            onEvent(NewPlanMainUiEvent.ClearSelectedPlan)
        }
    }

    // Tab titles come from each entry's displayText, in the same enum order that maps page numbers
    // to tabs.
    NewTabLayout(
        modifier = modifier,
        tabTitles = PlanTypeEnum.entries.map { it.displayText },
        state = pagerState,
        backgroundColor = MaterialTheme.colors.newColorSurfaceColor,
        textColor = MaterialTheme.colors.primaryTextColor


    ) { pageNo ->
        PlanTypeEnum.entries[pageNo].let { planTypeEnum ->
            when (planTypeEnum) {

                // A tab with no status entry is shown as Loading until the load result arrives.
                PlanTypeEnum.Duration -> DurationBasedPlanLayout(
                    status = state.status[planTypeEnum] ?: Status.Loading,
                    durationBasedPlans = state.durationBasedPlans,
                    initialPagePosition = state.initialPagePosition,
                    selectedPlans = state.selectedPlans,
                    content = { plan ->
                        DurationPlanContent(
                            plan,
                            state,
                            onEvent
                        )
                    }, onEvent =
                    onEvent
                )

                // Only the exam-based page gets the bottom bar height, the search states and the
                // book detail content. scrollIndex reuses initialPagePosition, the same starting
                // position the duration tab gets.
                PlanTypeEnum.ExamBased -> ExamBasedPlanLayout(
                    status = state.status[planTypeEnum] ?: Status.Loading,
                    filters = state.examBasedCategory,
                    categories = state.filteredPlans,
                    plans = state.selectedPlans,
                    scrollIndex = state.initialPagePosition,
                    targetHeight = bottomBarHeight,
                    searchBoxHighlight = searchBoxHighlight,
                    searchIconPosition = searchBoxOffset,
                    searchBarSize = searchBoxSize,
                    content = {
                        MidContentPaddedBookDetail(state, onEvent)()
                    },
                    onEvent = onEvent
                )


            }
        }

    }
}


// Book detail card: its gold-bordered surface, the title and subtitle,
// the price line and the cover image.
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BookDetailLayout(
    modifier: Modifier,
    detail: BookDetail,
    onClick: () -> Unit,
) {

    // The whole card is one click target through the Material Card's onClick, which needs the
    // ExperimentalMaterialApi opt-in.
    Card(
        modifier = modifier,
        onClick = onClick,
        backgroundColor = MaterialTheme.colors.newColorSurfaceColor,
    ) {
        // The column is bordered with the gold gradient in the medium shape and filled with a
        // diagonal gradient of three tints.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    1.dp,
                    Brush.linearGradient(colors = MaterialTheme.colors.goldenGradient),
                    MaterialTheme.shapes.medium
                )
                .background(
                    brush = Brush.linearGradient(
                        listOf(
                            androidx.compose.ui.graphics.Color(
                                red = 208,
                                green = 162,
                                blue = 255,
                                alpha = 26
                            ),
                            androidx.compose.ui.graphics.Color(
                                red = 255,
                                green = 224,
                                blue = 182,
                                alpha = 26
                            ),
                            androidx.compose.ui.graphics.Color(
                                red = 255,
                                green = 201,
                                blue = 199,
                                alpha = 26
                            ),
                        )
                    )
                )
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(legacyGeneralPadding)
            ) {
                // The text column takes the remaining width, leaving the cover image its fixed
                // 90dp at the end.
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = legacyGeneralPadding)
                        .padding(start = legacyGeneralPadding)
                ) {
                    // Title and description are fixed strings; only the two prices come from
                    // detail.
                    Text("Smart DI Book",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.h4.copy(
                            brush = Brush.linearGradient(
                                MaterialTheme.colors.goldenGradient
                            )
                        ))
                    Text("200 New Pattern Data Interpretation sets for IBPS | RRB | SBI | LIC and other Banking and Insurance Exams",
                        style = MaterialTheme.typography.subtitle1,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.5.sp,
                        color = MaterialTheme.colors.secondaryTextColor
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
                    ) {
                        // finalPrice, the amount charged, is shown in red beside cuttingPrice
                        // struck through.
                        Text("₹ ${detail.finalPrice} /-",
                            style = MaterialTheme.typography.body1,
                            fontWeight = FontWeight.Bold,
                            color = colorThemeRed,
                        )
                        Text("₹ ${detail.cuttingPrice} /-",
                            style = MaterialTheme.typography.body1,
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.colors.secondaryTextColor,
                            textDecoration = TextDecoration.LineThrough
                        )
                    }
                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The cover is the first entry of smartDiBookImage, so that list must not be
                    // empty; first() throws otherwise.
                    ImageFromUrl(
                        modifier = Modifier
                            .padding(end = legacyGeneralPadding)
                            .padding(vertical = legacyGeneralPadding)
                            .width(90.dp),
                        imageUrl = smartDiBookImage.first(),
                        shape = RoundedCornerShape(0),
                    )
                }
            }
        }
    }
}


// Plan card showing the tag, a details link, the included plans, the duration and the prices.
@Composable
fun DurationBaseCardLayout(
    modifier: Modifier = Modifier,
    item: PlanDataDomain,
    isSelected: Boolean = false,
    onNavigateToPlanInfo: (String) -> Unit,
    onSelected: (PlanDataDomain) -> Unit
) {
    // Local open state for the extra-info dropdown; it resets when the card leaves composition.
    val moreDetailExpandState = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Logs the plan view once when the card enters the composition.
    LaunchedEffect(Unit) {
        // The plan's price is logged both as the event value and as the single item's price. The
        // cards sit in a LazyColumn, so a card scrolled out and back in is composed anew and logs
        // again.
        UnifiedAnalyticHelper.logViewPlansEvent(
            context = context,
            value = item.price.toDouble(),
            items = listOf(
                FBProductEventItem(
                    item.planId.toString(),
                    item.planName,
                    item.price.toDouble()
                )
            )
        )
    }
    // isTagVisible tells the container that this card draws its own tag, which hides the empty
    // unchecked circle.
    PlanCardGeneralContainer(
        modifier = modifier,
        isSelected = isSelected,
        isTagVisible = item.tagLabel.isNotEmpty(),
        showPriceDrop = item.isSaleActive,
        onClick = { onSelected(item) }
    ) {
        if (item.tagLabel.isNotEmpty()) {
            // Red tag pinned to the top end and rounded only on its start side, so its square end
            // meets the card's edge.
            Box(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .align(Alignment.TopEnd)
                    .background(
                        brush = Brush.linearGradient(
                            listOf(
                                colorThemeRed,
                                colorThemeRed.copy(alpha = 0.9f),
                            )
                        ),
                        shape = RoundedCornerShape(
                            topStart = 16.dp,
                            bottomStart = 16.dp
                        )
                    )
                    .padding(horizontal = legacyGeneralPadding, vertical = legacyGeneralPadding / 4),
                contentAlignment = Alignment.TopStart
            )
            {
                Text(
                    text = item.tagLabel, color = Color.White, style = MaterialTheme.typography.xSmallMedium
                )
            }
        }

        // The corner button shows when the plan has an info URL or extra text. A click navigates
        // when isPlanURL is true and otherwise opens the dropdown with planExtraInfo, so the URL
        // wins when both exist.
        if (item.isPlanURL || item.planExtraInfo.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .align(alignment = Alignment.BottomEnd),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .padding(top = halfGeneralPadding)
                        .clip(
                            shape = RoundedCornerShape(
                                topStart = 16.dp,
                            )
                        )
                        .background(
                            color = persianOrange,
                            shape = RoundedCornerShape(
                                topStart = 16.dp,
                            )
                        )
                        .clickableSingle(onClick = {
                            if (item.isPlanURL) {
                                onNavigateToPlanInfo.invoke(item.planInfoURL)
                            } else {
                                moreDetailExpandState.value = true
                            }
                        })
                        .padding(horizontal = 16.dp, vertical = quarterGeneralPadding),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The label matches what the click does: more_details for a URL, more_info for
                    // the dropdown.
                    Text(
                        text = if (item.isPlanURL) stringResource(R.string.more_details) else stringResource(
                            R.string.more_info
                        ),
                        color = Color.White,
                        style = MaterialTheme.typography.body1
                    )
                }
                // The dropdown is anchored to this column at the card's bottom end and closes on
                // any outside tap.
                DropdownMenu(
                    expanded = moreDetailExpandState.value,
                    onDismissRequest = { moreDetailExpandState.value = false },
                    modifier = Modifier.padding(halfGeneralPadding),
                    offset = DpOffset(halfGeneralPadding, 0.dp),
                    properties = PopupProperties(usePlatformDefaultWidth = true)
                ) {
                    Text(text = item.planExtraInfo)
                }
            }
        }

        Column(
            modifier = Modifier
                .padding(
                    start = halfGeneralPadding,
                    top = halfGeneralPadding,
                    end = halfGeneralPadding,
                    bottom = quarterGeneralPadding
                ),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = item.planName,
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.h4,
                )

                Text(
                    text = item.testLabel,
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.body2,
                )
            }
            // Each included plan gets a row with a check icon; the bordered box is left out
            // entirely when the list is empty.
            if (item.includedPlanList.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colors.dividerColor,
                            shape = MaterialTheme.shapes.medium
                        )
                        .padding(
                            horizontal = halfGeneralPadding,
                            vertical = halfGeneralPadding
                        )
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                    horizontalAlignment = Alignment.Start,
                ) {
                    item.includedPlanList.forEach {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_check),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(horizontal = 5.dp)
                                    .size(14.dp),
                                tint = colorThemeRed
                            )
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1F),
                                text = it,
                                color = MaterialTheme.colors.primaryTextColor,
                                style = MaterialTheme.typography.body2
                            )
                        }
                    }
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                horizontalAlignment = Alignment.Start
            ) {
                // Duration and its label are skipped when blank after trimming, so whitespace-only
                // values leave no empty line.
                if (item.duration.trim().isNotEmpty()) {
                    Text(
                        text = item.duration,
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.body1,
                    )
                }

                if (item.durationPlanLabel.trim().isNotEmpty()) {
                    Text(
                        text = item.durationPlanLabel,
                        color = MaterialTheme.colors.secondaryTextColor,
                        style = MaterialTheme.typography.xSmallNormal,
                    )
                }
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
            ) {
                Text(
                    text = "₹ " + item.price + " /-",
                    color = colorThemeRed,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h4,
                )
                Text(
                    text = "₹ " + item.cuttingPrice + " /-",
                    color = MaterialTheme.colors.secondaryTextColor,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.LineThrough,
                    style = MaterialTheme.typography.body1,
                )
                // The trailing weighted spacer keeps both prices packed at the start of the row.
                Spacer(Modifier.weight(1f))
            }

        }
    }
}


// Exam-based plan layout: builds the remembered search and list state, keeps the
// filtered plan list and footer in sync through effects, and hands the content to a
// cross-fade layout.
@Composable
private fun ExamBasedPlanLayout(
    modifier: Modifier = Modifier,
    status: Status,
    filters: List<Triple<String, String, Boolean>>,
    categories: List<PlanCategory>,
    plans: List<PlanDataDomain>,
    scrollIndex: Int = 0,
    targetHeight: Int = 0,
    searchBoxHighlight: MutableState<Boolean>,
    searchIconPosition: MutableState<Offset>,
    searchBarSize: MutableState<IntSize>,
    content: @Composable () -> Unit = {},
    onEvent: (NewPlanMainUiEvent) -> Unit
) {
    // All of this state is local to the exam-based tab. The category starts at "All Plans", the
    // query is empty, and neither the compact search icon nor the search bar shows until the
    // scroll collector below first runs and shows the bar.
    val selectedCategory = remember { mutableStateOf("All Plans") }
    val lazyState = rememberLazyListState()
    val searchQuery = remember { mutableStateOf("") }
    val showSearchIcon = remember { mutableStateOf(false) }
    val showSearchBar = remember { mutableStateOf(false) }
    val isSearchBoxFocused = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    // A snapshot list, so the content recomposes when the effect below refills it.
    val filteredPlanData = remember { mutableStateListOf<PlanCategory>() }
    val isTablet = isTablet()
    val showSKExclusiveFooter = remember { mutableStateOf(true) }
    // filterPlans is a plain list, not state, handed to the content as temporaryPlanSeenList;
    // changes to it do not trigger recomposition.
    val filterPlans = remember { mutableListOf<String>() }

    // Keyed on the category list contents, so a new list with the same size still reruns the
    // filter.
    LaunchedEffect(categories, searchQuery.value, selectedCategory.value) {
        // Each run rebuilds the list from scratch for the current categories, query and category
        // selection.
        filteredPlanData.clear()
        // Each category's plans are filtered first. Under All Plans a category with showInAllPlans
        // false is then dropped, and any category left with no plans is dropped too. Example: with
        // the query "po", a category "SBI PO" keeps all its plans because its name matches, while
        // "SBI CLERK" keeps only plans whose names contain "po".
        val data = categories
            .mapNotNull { categoryOfPlan ->
                val planList = categoryOfPlan.planList.filterMatchingPlans(
                    searchQuery.value,
                    selectedCategory.value,
                    categoryOfPlan.category
                )
                if (
                    selectedCategory.value == "All Plans"
                    && !categoryOfPlan.showInAllPlans
                ) {
                    null
                } else if (planList.isNotEmpty()) {
                    categoryOfPlan.copy(planList = planList)
                } else null
            }

        filteredPlanData.addAll(data)
        // The footer always shows for the unfiltered All Plans view; otherwise it shows only when
        // no remaining category is SK exclusive, which includes an empty result.
        showSKExclusiveFooter.value =
            if (selectedCategory.value == "All Plans" && searchQuery.value.isEmpty()) true
            else data.all { !it.isSkExclusive }
    }

    // Animates the reserved bottom height toward the cart bar height while plans are selected and
    // back to 0 when none are, settling within 1 unit.
    val planHeightAnimFloat = animateIntAsState(
        targetValue = if (plans.isEmpty()) 0 else targetHeight,
        animationSpec = spring(
            stiffness = Spring.StiffnessMediumLow,
            visibilityThreshold = 1
        )
    )

    // The highlight is turned off as soon as the user types or the field loses focus, so it stays
    // on only while the field is focused and empty. This effect never turns it on.
    LaunchedEffect(searchQuery.value, isSearchBoxFocused.value) {
        if (searchQuery.value.isNotEmpty() || !isSearchBoxFocused.value)
            searchBoxHighlight.value = false
    }

    // Watches scroll direction. Scrolling forward past the first item swaps the search bar for a
    // compact icon unless a query is typed; scrolling back or reaching the top brings the bar
    // back. distinctUntilChanged handles each direction change once, and both cases drop the
    // highlight.
    LaunchedEffect(lazyState) {
        snapshotFlow {
            lazyState.lastScrolledForward && lazyState.firstVisibleItemIndex != 0
        }
            .distinctUntilChanged()
            .collect {
                when {
                    it && searchQuery.value.isEmpty() -> {
                        showSearchIcon.value = true
                        showSearchBar.value = false
                        if (searchBoxHighlight.value) searchBoxHighlight.value = false
                    }

                    !it -> {
                        showSearchIcon.value = false
                        showSearchBar.value = true
                        if (searchBoxHighlight.value) searchBoxHighlight.value = false
                    }
                }
            }
    }

    // Typing a query resets the category to All Plans and scrolls to the top, so matches from
    // every category show; the category change also reruns the filter effect above. Clearing the
    // query leaves category and scroll position as they are.
    LaunchedEffect(searchQuery.value) {
        if (searchQuery.value.isNotEmpty()) {
            selectedCategory.value = "All Plans"
            lazyState.animateScrollToItem(0)
        }
    }

    // Remembered on onEvent, so CrossFadeLayout gets the same retry lambda across recompositions;
    // retry reloads only the exam-based plans.
    val retryEvent = remember(onEvent) {
        {
            onEvent.invoke(NewPlanMainUiEvent.LoadExamBasedPlan)
        }
    }

    // The local states are passed as MutableStates, so ExamBasedPlanLayoutContent can write them
    // and the effects above react to those writes.
    CrossFadeLayout(
        modifier = modifier,
        status = status,
        onRetryClick = retryEvent,
        successContent = {
            ExamBasedPlanLayoutContent(
                initialPosition = scrollIndex,
                lazyState = lazyState,
                showSearchIcon = showSearchIcon,
                selectedCategory = selectedCategory,
                searchBoxHighlight = searchBoxHighlight,
                animatedBottomHeight = planHeightAnimFloat,
                showSearchBar = showSearchBar,
                searchQuery = searchQuery,
                categoryTabs = filters,
                searchBoxSize = searchBarSize,
                searchBoxOffset = searchIconPosition,
                focusRequester = focusRequester,
                isSearchBoxFocused = isSearchBoxFocused,
                filteredPlanData = filteredPlanData,
                temporaryPlanSeenList = filterPlans,
                bookLayout = content,
                showFooter = showSKExclusiveFooter,
                modifier = modifier,
                isTablet = isTablet,
                selectedPlans = plans,
                onEvent = onEvent
            )
        }
    )
}


@Composable
fun getExamGradientColor(category: PlanCategory): List<Color>? {
    // Matching is exact against these upper-case names after upper-casing the category, so "ibps
    // po" matches but "IBPS PO Mains" does not. Any other category returns null, and its cards get
    // no gradient.
    val sbiPlans = listOf("SBI CLERK", "SBI PO","SBI APPERENTICE", "SBI CLERK + SBI PO")
    val ibpsPlans = listOf("IBPS PO", "IBPS CLERK")
    val rrbPlans = listOf("IBPS RRB CLERK", "IBPS RRB PO")
    val categoryName = category.category.uppercase()
    // The lists are checked SBI, IBPS, then RRB; they share no names, so the order does not change
    // the result.
    return when {
        categoryName in sbiPlans -> {
            getSbiPlansBackgroundColor(MaterialTheme.colors)
        }
        categoryName in ibpsPlans -> {
            getIbpsPlansBackgroundColors(MaterialTheme.colors)
        }
        categoryName in rrbPlans -> {
            getRrbPlansBackgroundColors(MaterialTheme.colors)
        }
        else -> null
    }
}

// Lays the plans out in rows of one or two cards; short rows are filled up with spacers.
@Composable
fun LazyItemScope.NormalPlanLayout(
    plans: List<PlanDataDomain>,
    twoColumns: Boolean,
    gradientColors: List<Color>? = null,
    highlightedPlans: List<PlanDataDomain>,
    onAction: (NewPlanMainUiEvent) -> Unit
) {
    // Every index is visited, but only indices that start a row draw one. With two columns and
    // five plans, rows start at 0, 2 and 4, and the last row holds one card plus one spacer.
    plans.indices.forEach { i ->
        val columns = remember { if (twoColumns) 2 else 1 }
        if (i % columns == 0) {
            // Recomputed when the plan list changes.
            val rowItems = remember(plans) {
                // Picks the plans from index i up to but not including i + columns, fewer at the
                // end of the list.
                plans.filterIndexed { index, _ -> i <= index && index < i + columns }
            }
            Row(
                modifier = Modifier
                    .animateItem()
                    .padding(horizontal = halfGeneralPadding),
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalAlignment = Alignment.Bottom
            ) {
                // Each card has weight 1f, so the cards in a row share its width equally. The
                // gradient colors are set to 0.055 alpha for a faint tint, and selection is
                // checked with equals against highlightedPlans.
                rowItems.forEach { item ->
                    ExamBasedCardLayout(
                        listAnimationModifier()
                            .weight(1f)
                            .animateItem(),
                        item,
                        item in highlightedPlans,
                        gradientColors?.map { it.copy(alpha = 0.055f) },
                        { onAction(NewPlanMainUiEvent.AddOrRemovePlan(item)) }
                    )
                }
                // Spacers with the same weight keep a lone last card at half width in two-column
                // mode instead of letting it stretch.
                repeat(columns - rowItems.size) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}


@Composable
internal fun ExamBasedPlanCategory(modifier: Modifier = Modifier,
                          isExpanded:Boolean,
                                   category: List<Triple<String,String,Boolean>>, selectedCategory: MutableState<String>,
                                   lazyState: LazyListState
) {
    // Starts visible; the scroll collector below then shows or hides it.
    val showCategoryLayout = remember {
        mutableStateOf(true)
    }
    // Recomputed when the selected category changes: the index of the first tab whose key equals
    // the selection.
    val selectedIndex = remember(selectedCategory.value) {
        category.indexOfFirst { it.first == selectedCategory.value }
    }

    // Show the category tabs while scrolling back or when the list is at its top
    LaunchedEffect(key1 = lazyState) {
        snapshotFlow { lazyState.lastScrolledBackward ||  lazyState.firstVisibleItemIndex == 0 }
            .distinctUntilChanged()
            .collect { scrollingUp ->
                showCategoryLayout.value = scrollingUp
            }
    }
    // Visible only when the caller expands it and the list is scrolling back or at the top; it
    // grows and shrinks vertically.
    AnimatedVisibility(
        visible = showCategoryLayout.value && isExpanded, modifier = modifier,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        // The indicator follows the selected tab's position, filled with darkPurple and clipped to
        // CircleShape, and the default divider is removed.
        ScrollableTabRow(
            selectedTabIndex = selectedIndex,
            modifier = Modifier,
            backgroundColor = Color.Transparent,
            contentColor=Color.Unspecified,
            indicator = {
                    tabPositions: List<TabPosition> ->
                Box(
                    Modifier
                        .tabIndicatorOffset(tabPositions[selectedIndex])
                        .fillMaxSize()
                        .wrapContentSize()
                        .clip(CircleShape)
                        .background(smk.smartkeeda.ui.theme.darkPurple)
                )

            },
            divider = {},
            edgePadding = halfGeneralPadding
        ) {

            // Each tab shows the second part of its triple and compares the first part with the
            // selection; a click writes that key into the shared selectedCategory state.
            category.forEach { category ->
                Tab(selected = selectedCategory.value == category.first, onClick = {
                    selectedCategory.value = category.first

                }, modifier = Modifier, selectedContentColor = Color.White,
                    content = {
                        Text(text = category.second, modifier = Modifier.padding(
                            halfGeneralPadding), fontSize = bodyTextSize)
                    },
                )
            }
        }
    }
}


// Draws one exam-based plan card with its title, included plans, prices,
// combo badge and details menu.
@Composable
fun ExamBasedCardLayout(
    modifier: Modifier = Modifier,
    item: PlanDataDomain,
    isSelected: Boolean = false,
    colors: List<Color>? = null,
    onClick: () -> Unit
) {

    // Dropdown open state, delegated with by so it reads and writes as a plain Boolean.
    var moreDetailExpandState by remember { mutableStateOf(false) }
    val isSale = item.isSaleActive

    // No isTagVisible is passed, so an unselected card always shows the empty circle.
    PlanCardGeneralContainer(
        modifier = modifier,
        isSelected = isSelected,
        showPriceDrop = isSale,
        cardColors = colors,
        onClick = onClick
    ) {

        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(vertical = halfGeneralPadding)
                .padding(start = 18.dp, end = halfGeneralPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Combo cards push the text down 8dp, so the Combo badge drawn later over the top
            // start corner does not cover the title.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = if(item.isCombo) 8.dp else 0.dp),
                verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                horizontalAlignment = Alignment.Start
            ) {

                FlowRow(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding, Alignment.Start),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    examBasedCardLayoutFlowContent(item)
                }

                Text(
                    text = item.testLabel,
                    color = MaterialTheme.colors.newSecondaryTextColor,
                    style = MaterialTheme.typography.subtitle1
                )

                if (item.includedPlanList.isNotEmpty()) {
                    Column(
                        modifier = Modifier.border(
                            width = 1.dp,
                            color = MaterialTheme.colors.dividerColor,
                            shape = MaterialTheme.shapes.medium
                        )
                            .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                        horizontalAlignment = Alignment.Start
                    ) {
                        item.includedPlanList.forEach {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    modifier = Modifier
                                        .padding(horizontal = 5.dp)
                                        .size(14.dp),
                                    painter = painterResource(id = R.drawable.ic_check),
                                    contentDescription = null,
                                    tint = colorThemeRed
                                )

                                Text(
                                    modifier = Modifier.fillMaxWidth().weight(1f),
                                    text = it,
                                    color = MaterialTheme.colors.primaryTextColor,
                                    style = MaterialTheme.typography.body2
                                )
                            }
                        }
                    }

                }

                Text(
                    text = item.duration,
                    color = MaterialTheme.colors.newSecondaryTextColor,
                    style = MaterialTheme.typography.subtitle1
                )

            }

            // Prices stack at the end: the struck-through cuttingPrice above the red price.
            Column(
                horizontalAlignment = Alignment.End
            ) {

                Text(
                    text = "₹ ${item.cuttingPrice} /-",
                    color = MaterialTheme.colors.secondaryTextColor,
                    style = MaterialTheme.typography.subtitle1,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.LineThrough
                )

                Text(
                    text = "₹ ${item.price} /-",
                    color = colorThemeRed,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1
                )

            }

        }

        // The badge's gradient runs from red to transparent across the box, which the 200dp end
        // padding widens, so the red fades out well past the label.
        if(item.isCombo){
            Box(
                modifier = Modifier
                    .background(
                        Brush.linearGradient(
                            listOf(
                                colorThemeRed,
                                Color.Transparent,
                                Color.Transparent
                            )
                        )
                    )
                    .padding(end = 200.dp)
                    .padding(horizontal = halfGeneralPadding, vertical = 2.dp),
                contentAlignment = Alignment.CenterStart
            ){
                Text(
                    text = "Combo",
                    color = Color.White,
                    fontSize = 12.scaledSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = robotoSlab,
                    style = MaterialTheme.typography.body1
                )
            }
        }

        // The info icon opens the menu whichever of the two conditions holds; tint Unspecified
        // keeps the drawable's own colors.
        if (item.isPlanURL || item.planExtraInfo.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(quarterGeneralPadding),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(18.dp)
                        .clickable {
                            moreDetailExpandState = true
                        },
                    contentAlignment = Alignment.TopStart
                ){
                    Icon(
                        painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }

                DropdownMenu(
                    expanded = moreDetailExpandState,
                    onDismissRequest = {
                        moreDetailExpandState = false
                    }, modifier = Modifier.padding(halfGeneralPadding),
                    offset = DpOffset(halfGeneralPadding, 0.dp),
                    properties = PopupProperties(
                        usePlatformDefaultWidth = true
                    )
                ) {
                    examBasedCardLayoutMenuContent(item)
                }

            }
        }

    }


}


// Animated check mark in the top end corner; shows an empty outlined circle when unchecked and the tag is hidden.
@Composable
private fun BoxScope.CheckBox(childrenCheckedFlow: Boolean,isTagVisible: Boolean){
    // zIndex 4 keeps the mark above the card content at the top end. Both transition directions
    // use the same scale from and to zero, so the mark pops in and out.
    AnimatedContent(
        modifier = Modifier
            .align(alignment = Alignment.TopEnd)
            .zIndex(4f),
        targetState = childrenCheckedFlow,
        transitionSpec =
        {
            if(targetState) {
                //Targeting visible
                scaleIn(initialScale = 0f) togetherWith scaleOut(targetScale = 0f)
            } else {
                //targeting invisible
                scaleIn(initialScale = 0f) togetherWith scaleOut(targetScale = 0f)
            }
        },
        label = ""
    ) { targetState->
        when(targetState){
            true -> {

                //If checkbox enabled
                Box(
                    modifier = Modifier
                        .padding(quarterGeneralPadding)
                        .clip(CircleShape)
                        .background(grammarGreen)
                        .padding(2.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Icon(
                        modifier = Modifier
                            .size(12.dp),
                        imageVector = Icons.Default.Check,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
            false -> {
                //If checkbox disabled
                if (!isTagVisible) {
                    Box(
                        modifier = Modifier
                            .padding(quarterGeneralPadding)
                            .clip(CircleShape)
                            .border(
                                1.dp,
                                MaterialTheme.colors.onBackground.copy(alpha = 0.08f),
                                CircleShape
                            )
                            .background(MaterialTheme.colors.newColorSurfaceColor)
                            .size(16.dp)
                    )
                }
            }
        }
    }
}


// Plan card container: an animated selection border, a clickable card with an optional
// gradient, a check box overlay, and an optional price-drop tag.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PlanCardGeneralContainer(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    isTagVisible: Boolean = false,
    showPriceDrop: Boolean = false,
    cardColors: List<Color>? = null,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
)
{
    // Selection wins over sale: a selected card gets green, an unselected sale card the sale
    // color, and other cards Color.Unspecified.
    val selectionColor = if (isSelected) {
        grammarGreen to grammarGreen.copy(alpha = 0.08f)
    } else if (showPriceDrop) {
        planSaleColor to planSaleColor.copy(alpha = 0.04f)
    } else {
        Color.Unspecified to Color.Unspecified
    }


    // The border color animates on each change, for example from the sale color to green when a
    // sale card is selected.
    val borderColor = animateColorAsState(selectionColor.first)

    // Height of the price-drop tag, used to push the card down by half of it
    var tagHeight by remember { mutableIntStateOf(0) }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The card is pushed down by half of tagHeight, so the price-drop tag drawn later at the
        // top end overlaps the card's top edge. tagHeight starts at 0, so the card moves down only
        // once the tag has been measured.
        Card(onClick = onClick, modifier = Modifier.padding(top = (tagHeight * .5f).dp), backgroundColor = MaterialTheme.colors.newColorSurfaceColor, border = BorderStroke(2.dp, color = borderColor.value), content = {

            Box(modifier = if (cardColors != null) {
                // The optional gradient fills the card beneath the check box and the content.
                Modifier.background(Brush.linearGradient(cardColors))
            } else {
                Modifier
            }, contentAlignment = Alignment.TopStart) {
                // CheckBox is placed before content, but its zIndex keeps it above the content in
                // this Box.
                CheckBox(isSelected, isTagVisible)
                content(this)
            }

        })
        // The tag is a sibling drawn after the card, so it sits above it; the 28dp end padding
        // keeps it away from the check mark corner.
        if (showPriceDrop) {
            Box(modifier = Modifier
                .onSizeChanged { tagHeight = it.height.toDp() }
                .align(Alignment.TopEnd)
                .padding(end = 28.dp)
                .background(planSaleColor, shape = RoundedCornerShape(4.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp), contentAlignment = Alignment.TopStart) {
                Text(text = "Price Drop", color = Color.Black, style = MaterialTheme.typography.subtitle1)
            }
        }
    }

}


/**
 * Decides which plans of one category stay under the current category and query. When the category
 * name contains the selected category, the whole list is kept whatever the query. Otherwise an
 * empty query drops the category, a query contained in the category name keeps all plans, and any
 * other query keeps only plans whose names contain it.
 */
private fun List<PlanDataDomain>.filterMatchingPlans(
    searchQuery: String,
    selectedCategory: String,
    currentCategory: String
): List<PlanDataDomain> {
    // Early return cases
    if (selectedCategory == "All Plans" && searchQuery.isEmpty()) return this
    // Example: selecting "SBI PO" keeps the "SBI PO" category whole, while with no query "IBPS PO"
    // returns an empty list, since its name does not contain "SBIPO".
    if (!currentCategory.trimAndCompare(selectedCategory)) {
        if (searchQuery.isEmpty()) return emptyList()
        if (!currentCategory.trimAndCompare(searchQuery)) {
            // Search in plan names
            return filter { it.planName.trimAndCompare(searchQuery) }
        }
    }


    return this
}

// Case-insensitive containment check that ignores spaces
private fun String.trimAndCompare(other: String): Boolean {
    // Example: "SBI PO".trimAndCompare("sbipo") is true. Only space characters are removed; tabs
    // and other whitespace stay.
    val thisTrimmed = this.replace(" ", "")
    val otherTrimmed = other.replace(" ", "")
    return (thisTrimmed.contains(otherTrimmed, ignoreCase = true))
}


@ThemePreviews
@Composable
private fun PlanScreenPreview() {
    SmartKeedaTheme {
        // A default NewPlanMainUiState with a bottom bar and a no-op event handler, so the
        // launched effects run but change nothing.
        val state = NewPlanMainUiState()
        NewPlanScreen(uiState = state, true) {}
    }
}

// Duration-based plans, one card each; retry reloads this tab.
@Composable
private fun DurationBasedPlanLayout(
    status: Status,
    durationBasedPlans: List<PlanDataDomain>,
    initialPagePosition: Int,
    selectedPlans: List<PlanDataDomain>,
    content: @Composable (PlanDataDomain) -> Unit,
    onEvent: (NewPlanMainUiEvent) -> Unit
) {
    // CrossFadeLayout picks what to show from status; its retry sends LoadDurationBasedPlan.
    CrossFadeLayout(
        modifier = Modifier.fillMaxSize(),
        status = status,
        onRetryClick = { onEvent(NewPlanMainUiEvent.LoadDurationBasedPlan) }
    ) {
        // A negative start position becomes 0, so -1 opens the list at the top. The position only
        // applies when the list state is first created.
        val listState = rememberLazyListState(initialPagePosition.coerceAtLeast(0))
        androidx.compose.foundation.lazy.LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(halfGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
        ) {
            // Items are addressed by index with no key, and each is drawn by the content lambda
            // that MidContent supplies.
            items(durationBasedPlans.size) { index ->
                content(durationBasedPlans[index])
            }
        }
    }
}

// One duration-based plan card; selecting it adds or removes the plan from the cart.
@Composable
private fun DurationPlanContent(
    plan: PlanDataDomain,
    state: NewPlanMainUiState,
    onEvent: (NewPlanMainUiEvent) -> Unit
) {
    // Selection is matched by planId, so a plan counts as selected even if the stored copy differs
    // in other fields.
    DurationBaseCardLayout(
        modifier = Modifier.fillMaxWidth(),
        item = plan,
        isSelected = state.selectedPlans.any { it.planId == plan.planId },
        onNavigateToPlanInfo = { url -> onEvent(NewPlanMainUiEvent.NavigateToPlanInfo(url)) },
        onSelected = { selected -> onEvent(NewPlanMainUiEvent.AddOrRemovePlan(selected)) }
    )
}

// The cart bar: the selected plans' total against their full price, and Proceed, which confirms
// the selection.
@Composable
private fun newPlanMainScreenBottomLayout(
    uiState: NewPlanMainUiState,
    actualPrice: Float,
    discPrice: Float,
    onEvent: (NewPlanMainUiEvent) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(halfGeneralPadding),
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // Counts every entry in the selection, extra plans included.
            Text(
                text = "${uiState.selectedPlans.size} plan(s) selected",
                style = MaterialTheme.typography.body2,
                color = MaterialTheme.colors.secondaryTextColor
            )
            Row(horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding)) {
                // Both totals go to the plan_price string resource as format arguments.
                Text(
                    text = stringResource(id = R.string.plan_price, actualPrice),
                    style = MaterialTheme.typography.h4,
                    color = colorThemeRed
                )
                // The full price is shown struck through only when it is higher than the total.
                // Example: plans at 499 and 299 with cutting prices 999 and 599 show 798, with
                // 1598 struck through.
                if (discPrice > actualPrice) {
                    Text(
                        text = stringResource(id = R.string.plan_price, discPrice),
                        style = MaterialTheme.typography.body2,
                        color = MaterialTheme.colors.secondaryTextColor,
                        textDecoration = TextDecoration.LineThrough
                    )
                }
            }
        }
        // Proceed sends ConfirmPlan, which adds the selection to the cart and then opens payment.
        DrillFilledButton(
            text = "Proceed",
            onClick = { onEvent(NewPlanMainUiEvent.ConfirmPlan) }
        )
    }
}

// The exam-based plan's name, shown as the card title.
@Composable
private fun examBasedCardLayoutFlowContent(item: PlanDataDomain) {
    Text(
        text = item.planName,
        style = MaterialTheme.typography.h4,
        color = MaterialTheme.colors.primaryTextColor
    )
}

// The extra information a plan card's menu shows.
@Composable
private fun examBasedCardLayoutMenuContent(item: PlanDataDomain) {
    Text(text = item.planExtraInfo)
}
