/*
 * Shows the splash screen while an auth token check runs, then opens the main drills activity.
 * SplashScreen reads the view model's auth state and reacts to it through three effects: start the
 * token check once, go home when both success and the time-up flag are set, and toast a failure
 * message. navigateToHome finishes the splash activity and starts the next one. MainContent draws
 * a sliding radial gradient behind a logo that animates in.
 */
package com.quararo.speed_drills.presentation.ui.splash

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quararo.speed_drills.SpeedDrillActivity
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import com.quararo.speed_drills.presentation.viewModel.AuthViewModel

import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.StatusErrorDialog
import smk.smartkeeda.compose.ui.screens.testzone.findActivity
import smk.smartkeeda.ui.debug.FontScalePreviews
import smk.smartkeeda.ui.theme.colorBackgroundDark
import smk.smartkeeda.ui.theme.splashColor
import smk.smartkeeda.ui.util.toast

@Composable
fun SplashScreen(viewModel: AuthViewModel) {
    // Collection follows the lifecycle, so each state change recomposes and re-keys the effects
    // below.
    val authUiState by viewModel.authUiState.collectAsStateWithLifecycle()
    val context = LocalContext.current


    // Keyed on Unit, so this runs once each time the screen enters composition; the Idle check
    // stops a view model that already holds a result from checking again.
    LaunchedEffect(Unit) {
        if (authUiState.status == Status.Idle) {
            viewModel.checkIfHaveAuthToken()
        }
    }

    // Both keys are needed because success and time-up may arrive in either order; whichever comes
    // last restarts this effect and triggers navigation.
    LaunchedEffect(authUiState.status, authUiState.isTimeUp) {
        if (authUiState.isTimeUp && authUiState.status == Status.Success ) {
            navigateToHome(context)
        }
    }

    LaunchedEffect(authUiState.status) {
        // Keyed only on status, so the toast does not repeat on unrelated recompositions; a null
        // failure message falls back to fixed text.
        when (val status = authUiState.status) {
            is Status.Failure -> {
                context.toast(status.message ?: "Unknown Error")
            }

            else -> {}
        }
    }

    // Dismissing finishes the host activity if one can be found from the context.
    StatusErrorDialog(authUiState.status, onDismiss = { context.findActivity()?.finish() })

    MainContent()
}



/**
 * SINGLE_TOP reuses the target if it is already on top; when no activity is found, it is only
 * started.
 */
private fun navigateToHome(context: Context) {
    Intent(context, SpeedDrillActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }.also { intent ->
        context.findActivity()?.finish()
        context.startActivity(intent)
    }
}

@Composable
internal fun MainContent() {
    // Starting at false with a target of true makes AnimatedVisibility play its enter transition
    // on first display.
    val transitionState = remember { MutableTransitionState(false).apply { targetState = true } }

    val offsetX = remember { Animatable(-300f) }

    // Slides the background gradient once when the splash is first shown
    LaunchedEffect(Unit) {
        offsetX.animateTo(targetValue = -500f, animationSpec = tween(durationMillis = 1000))
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorBackgroundDark)
            .systemBarsPadding(), contentAlignment = Alignment.TopStart
    ) {
        // The 2x scale about the center keeps the right edge of the gradient off-screen during the
        // 300 to 500 px shift on screens wider than 1000 px.
        Box(modifier = Modifier
            .graphicsLayer {
                scaleX = 2f
                scaleY = 2f
                translationX = offsetX.value
            }
            .fillMaxSize()
            .background(Brush.radialGradient(splashColor))
        )

        AnimatedVisibility(
            visibleState = transitionState, modifier = Modifier.fillMaxSize(),
            content = splashLogoLambda,
        )
    }
}




/**
 * Previews use the theme and scaffold at several font scales.
 */
@FontScalePreviews
@Composable
private fun SplashScreenPreview() {
    SpeedDrillsTheme(content = splashScaffoldLambda)
}
