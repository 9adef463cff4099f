package smk.smartkeeda.compose.ui.screens.plans

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import smk.smartkeeda.compose.ui.screens.plans.states.NewPlanMainUiEvent
import smk.smartkeeda.compose.ui.screens.plans.states.NewPlanMainUiState
import smk.smartkeeda.domain.entities.plans.ExtraPlanDomain
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.component.M2BottomSheetLayout
import smk.smartkeeda.ui.theme.bottomNavBarHeight
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.getNewBackgroundColor

@ExperimentalMaterialApi
@Composable
fun NewPlanScreen(
    uiState: NewPlanMainUiState,
    hasBottomBar: Boolean = true,
    onEvent: (NewPlanMainUiEvent) -> Unit
) {
    val scope = rememberCoroutineScope()

    // The delegate reads the derivedStateOf value, which is the MutableIntState itself, so callers
    // write through intValue rather than reassigning.
    val bottomBarHeightPx by
        remember { derivedStateOf { mutableIntStateOf(0) } }
    val extraPlanSheetState: ModalBottomSheetState =
        rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

    val isSearchBoxVisible = remember { mutableStateOf(false) }
    val searchBoxOffset = remember { mutableStateOf(Offset.Zero) }
    val searchBoxSize = remember { mutableStateOf(IntSize.Zero) }

    val configuration = LocalConfiguration.current
    val density: Density = LocalDensity.current
    val statusBarHeight = with(density) {
        WindowInsets.statusBars.getTop(this).dp
    }

    // Recomputed whenever the reported bottom bar height changes. For example, a 800dp screen with
    // a 24 status bar inset and a 56dp bottomNavBarHeight gives 800 - 24 - 96 - 56 = 624dp.
    val sheetMaxHeight = remember(bottomBarHeightPx.intValue) {
        configuration.screenHeightDp.dp - statusBarHeight - 96.dp - bottomNavBarHeight
    }

    // Registered only while the sheet is visible, so back closes the sheet before any other back
    // handling.
    if (extraPlanSheetState.isVisible) {
        BackHandler { scope.launch { extraPlanSheetState.hide() } }
    }

    // This also runs on first composition while the sheet starts hidden. Whenever the sheet ends
    // up hidden, a first selected plan that can take and includes an extra plan is cleared, so
    // dismissing the sheet drops the plan that opened it.
    LaunchedEffect(extraPlanSheetState.isVisible) {
        if (!extraPlanSheetState.isVisible) {
            val lastAddedPlan =
                uiState.selectedPlans.firstOrNull() ?: return@LaunchedEffect
            if (lastAddedPlan.canAddExtraPlan && lastAddedPlan.isIncludeExtraPlan) {
                onEvent(NewPlanMainUiEvent.ClearSelectedPlan)
            }
        }
    }
    // Keyed on the first selected plan but looks for the first duration-based one. show() suspends
    // and is cancelled if the key changes mid-animation.
    LaunchedEffect(uiState.selectedPlans.firstOrNull()) {
        val lastAddedPlan =
            uiState.selectedPlans.firstOrNull { it.isDurationBased() } ?: return@LaunchedEffect
        if (lastAddedPlan.canAddExtraPlan && lastAddedPlan.isIncludeExtraPlan) {
            extraPlanSheetState.show()
        }
    }
    // Hides the sheet when the last selected plan is removed, since its extra plans no longer
    // apply.
    LaunchedEffect(uiState.selectedPlans.size) {
        if (extraPlanSheetState.isVisible && uiState.selectedPlans.isEmpty())
            extraPlanSheetState.hide()
    }

    // The Unit key loads book details once each time this screen enters composition.
    LaunchedEffect(Unit) { onEvent(NewPlanMainUiEvent.LoadBookDetails) }

    GeneralStatusDialog(
        statusDomain = uiState.dialogStatus
    )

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
        GeneralTopBar(
            showBackButton = !hasBottomBar,
            title = "Plans",
            onBackButtonClick = { onEvent(NewPlanMainUiEvent.NavigateUp) }
        )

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
                    addOrRemovePlan = remember(onEvent) {
                        { plan: ExtraPlanDomain -> onEvent(NewPlanMainUiEvent.AddOrRemovePlan(plan.toPlanDomain())) }
                    }
                )
            },
            sheetBackgroundColor = MaterialTheme.colors.getNewBackgroundColor(),
            content = {
                NewPlanScreenContent(uiState, isSearchBoxVisible, searchBoxOffset, searchBoxSize, onEvent, bottomBarHeightPx)
            }
        )

        // Receives the BoxScope to place itself and reports its height in pixels into
        // bottomBarHeightPx.
        BottomLayout(this, uiState, {
            bottomBarHeightPx.intValue = it
        }, onEvent)

        Crossfade(targetState = isSearchBoxVisible.value, label = "") { isVisible ->
            if (isVisible) {
                val focusManager = LocalFocusManager.current
                // Dims the whole screen except a rounded hole over the search box
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer { this.compositingStrategy = CompositingStrategy.Offscreen }
                        .drawWithContent {
                            this.drawContent()
                            val path = Path()
                            path.addRoundRect(
                                RoundRect(
                                    Rect(searchBoxOffset.value, searchBoxSize.value.toSize()),
                                    CornerRadius(18.dp.toPx(), 18.dp.toPx())
                                )
                            )
                            // Difference clipping paints the 70% black everywhere except the
                            // rounded rect. A zero size leaves no hole.
                            clipPath(path, clipOp = ClipOp.Difference) {
                                drawRect(brush = Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.7f), Color.Black.copy(alpha = 0.7f))))
                            }
                        }
                        .clickable(interactionSource = null, indication = null) {
                            // Tapping the dimmed area only clears focus; no ripple is drawn
                            // because indication is null.
                            focusManager.clearFocus()
                        }
                )
            }
        }
    }
}
