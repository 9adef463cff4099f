/*
 * Drives the splash screen. The root composable collects the auth UI state from the view model and
 * starts the token check once, if nothing has started it yet. It moves to SmartReadActivity only
 * when the status is Success and isTimeUp is true, and it shows an error dialog driven by the same
 * status. SplashScreen is a stateless branded layout with no inputs, shared by the root and the
 * preview.
 */
package com.quararo.smartread.presentation.refactoredUi.splash

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.smartread.R
import com.quararo.smartread.SmartReadActivity
import com.quararo.smartread.presentation.viewmodel.AuthViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.StatusErrorDialog
import smk.smartkeeda.compose.ui.screens.testzone.findActivity
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

@Composable
fun SplashScreenRoot(viewModel: AuthViewModel) {
    // Collection pauses while the lifecycle is below STARTED, and each new state emitted by
    // authUiState triggers recomposition.
    val uiState by viewModel.authUiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Keyed on Unit, so this runs once each time the composable enters composition. The Idle check
    // stops a second token check from starting when the state has already moved past Idle.
    LaunchedEffect(Unit) {
        if (uiState.status == Status.Idle) {
            viewModel.checkIfHaveAuthToken()
        }
    }

    // Keyed on both values, so this reruns whichever one changes last. Navigation happens only
    // once the check has succeeded and isTimeUp is true, in either order.
    LaunchedEffect(uiState.status, uiState.isTimeUp) {
        if (uiState.isTimeUp && (uiState.status == Status.Success)) {
            navigateToHome(context = context)
        }
    }

    // Gets the same status that gates navigation on every recomposition, alongside the splash
    // content drawn below.
    StatusErrorDialog(status = uiState.status)

    SplashScreen()
}

/**
 * Finishes the activity that hosts the context, then starts SmartReadActivity. This leaves the
 * splash screen out of the back stack once the home screen opens.
 */
private fun navigateToHome(context: Context) {
    val intent = Intent(context, SmartReadActivity::class.java)
    // If SmartReadActivity is already at the top of its task, that instance gets the intent
    // instead of a new one being created.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    // When findActivity yields null, the safe call skips the finish, but the new activity is still
    // started.
    context.findActivity()?.finish()
    context.startActivity(intent)
}

@Composable
fun SplashScreen() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
    ) {
        // Full-size empty layer under the content; it draws nothing by itself.
        Box(modifier = Modifier.fillMaxSize())
        Box(modifier = Modifier.fillMaxSize()) {
            // The trailing Spacer counts as part of the centred group. A generalPadding of 16dp
            // would therefore lift the visible icon and text by about 8dp.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The white tint recolours the drawable to a single colour.
                Icon(
                    painter = painterResource(id = smk.smartkeeda.ui.R.drawable.ic_book),
                    contentDescription = null,
                    modifier = Modifier.size(100.dp),
                    tint = Color.White
                )
                Spacer(modifier = Modifier.height(generalPadding))
                // The explicit fontSize and fontWeight override the matching values from the h5
                // style.
                Text(
                    text = stringResource(id = smk.smartkeeda.ui.R.string.smartread_course),
                    modifier = Modifier,
                    color = Color.White,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.ExtraBold,
                    style = MaterialTheme.typography.h5
                )
                Spacer(modifier = Modifier.height(quarterGeneralPadding))
                Text(
                    text = stringResource(id = R.string.splash_tagline),
                    modifier = Modifier,
                    color = secondaryTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1
                )
                Spacer(modifier = Modifier.height(generalPadding))
            }

            // Aligned to the bottom centre of the enclosing Box, so it overlays the centred column
            // rather than following it.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(generalPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
            ) {
                // Color.Unspecified applies no tint, so the logo keeps its own colours.
                Icon(
                    painter = painterResource(smk.smartkeeda.ui.R.drawable.ic_app_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .size(18.dp),
                    tint = Color.Unspecified,
                )
                Text(
                    text = stringResource(id = R.string.by_smartkeeda),
                    modifier = Modifier,
                    style = MaterialTheme.typography.body1.copy(
                        color = Color.White
                    )
                )
            }
        }
    }

}

/**
 * Wraps the stateless layout in SmartReadTheme so MaterialTheme.typography resolves to the app
 * theme's values.
 */
@Composable
private fun SplashScreenPreview() {
    SmartReadTheme {
        SplashScreen()
    }
}
