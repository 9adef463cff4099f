package com.quararo.speed_drills.presentation.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quararo.speed_drills.R
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.theme.QuizCardGradientColor

// Without an active plan and with no solo tries left, the purchase flow is requested;
// otherwise the given state is set to true.
private fun soloTriesAction(
	state: HomeUiState,
	showDialog: MutableState<Boolean>,
	onBuyPlanClick: (HomeUiEvent) -> Unit
) {
	// Taps are ignored until the plan status is Success, so nothing happens while it is loading or
	// has failed.
	if (state.planStatus is Status.Success) {
		// An active plan allows the action whatever the tries count.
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
	// Branch order sets precedence: not ready beats an active plan, which beats the tries count.
	val buttonText = if (!isReady) {
		"Please wait..."
	} else if (isActive) {
		stringResource(R.string.start_drilling)
	} else if (remainingTries > 0) {
		// The first argument is totalTries minus remainingTries, so 5 total with 2 remaining
		// formats as 3 and 5.
		stringResource(R.string.tries_left, totalTries - remainingTries, totalTries)
	} else {
		stringResource(R.string.upgrade_now)
	}
	// Color.Unspecified keeps the Surface from painting a fill over the gradient background.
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
