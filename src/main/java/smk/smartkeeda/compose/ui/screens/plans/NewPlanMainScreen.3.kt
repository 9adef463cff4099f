package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.compose.ui.screens.plans.states.NewPlanMainUiEvent
import smk.smartkeeda.compose.ui.screens.plans.states.NewPlanMainUiState
import smk.smartkeeda.compose.util.svg.toDp
import smk.smartkeeda.ui.theme.newBackgroundColor

private fun newPlanScreenLambda16Lambda15(scope: CoroutineScope,
		state: ModalBottomSheetState,) {
    // show() suspends, so it has to run inside a coroutine launched from the given scope.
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

	// Sums every selected plan's price as a Float, so two plans priced 100 and 250 give 350f. An
	// empty selection gives 0f, but the bar is hidden then anyway.
	val actualPrice = uiState.selectedPlans.fold(0f) { total, plan -> total + plan.price }
	// Adds up cuttingPrice the same way and passes it on as discPrice.
	val discPrice = uiState.selectedPlans.fold(0f) { total, plan -> total + plan.cuttingPrice }
	// The offset lambdas return the bar's full height, so it slides in from just below the bottom
	// edge and leaves the same way. It is shown only while at least one plan is selected.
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
				isDark = false
			)
			Card(
				backgroundColor = MaterialTheme.colors.newBackgroundColor
			) {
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
