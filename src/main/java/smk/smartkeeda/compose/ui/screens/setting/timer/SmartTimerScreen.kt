package smk.smartkeeda.compose.ui.screens.setting.timer

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.state.rememberScreenState
import smk.smartkeeda.ui.component.GeneralConfirmationDialog
import smk.smartkeeda.ui.component.KeepScreenOn
import smk.smartkeeda.ui.component.FullSensorScreen

val TimerDarkBackground = Color(0xFF111827)
val TextColorPrimary = Color.White
val TextColorSecondary = Color.LightGray
private val ProgressColorFirst = Color(0xFF10B981)
private val ProgressColorSecond = Color(0xFFF59E0B)
private val ProgressColorThird = Color(0xFFEF4444)
val TimerButtonGreen = Color(red = 34, green = 197, blue = 94, alpha = 255)
private val ButtonRed = Color(0xFFF44336)

@Composable
fun SmartTimerScreen(
    state: SmartKeedaAppState,
    model: SmartTimerViewModel,
    args: SmartTimerArgs
) {

    val uiState = model.uiState.collectAsStateWithLifecycle()
    val screenState = rememberScreenState()
    val context = LocalContext.current

    /**
     * * Back Dialog State
     */
    val backDialogState = rememberSaveable {
        // Saveable, so an open dialog survives rotation, which FullSensorScreen allows.
        mutableStateOf(false)
    }

    /**
     * * On User Back navigation
     */
    screenState.BackHandler {
        backDialogState.value = true
    }

    GeneralConfirmationDialog(
        expanded = backDialogState,
        title = "Leave SmartTimer?",
        description = "This will stop your current SmartTimer session, and all data from this attempt will be lost",
        positiveAction = { state.navigateUp() }
    )


    // Keyed on Unit, so this runs only when the screen enters composition. The IDLE check keeps a
    // re-entry from resetting a session already in progress, and the callback starts the timer as
    // soon as setup finishes.
    LaunchedEffect(key1 = Unit) {
        if (uiState.value.status == TimerRunStatus.IDLE){
            model.setupTimer(args.totalQuestions, args.totalTestDurationMillis) {
                model.onEvent(TimerScreenEvent.StartOrPause)
            }
        }
    }

    KeepScreenOn()
    FullSensorScreen(true)

    MainUi(
        state = uiState.value
    ) { event -> handleEvent(backDialogState, state, model, context, uiState, event) }

}

private fun handleEvent(
    backDialogState: MutableState<Boolean>,
    state: SmartKeedaAppState,
    model: SmartTimerViewModel,
    context: Context,
    uiState: State<TimerScreenUiState>,
    event: TimerScreenEvent
) {
    when (event) {
        TimerScreenEvent.SetTimer -> {
            // Popping this screen inclusively means backing out of the set screen won't return to
            // the old timer.
            state.navController.navigate(Screen.SmartTimerSetScreen.route) {
                popUpTo(Screen.SmartTimerScreen.route) {
                    inclusive = true
                }
            }
        }

        // The toolbar back goes through the same confirmation as system back.
        TimerScreenEvent.NavigateUp -> {
            backDialogState.value = true
        }

        TimerScreenEvent.GiveFeedback -> {
            // Pauses first so the session clock doesn't keep counting while the user is in the
            // mail app.
            if (uiState.value.status == TimerRunStatus.RUNNING) {
                // Pause timer if running
                model.onEvent(TimerScreenEvent.StartOrPause)
            }
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:feedback@support.example?subject=Feedback: SmartTimer Offline Practice")
            }
            // startActivity throws when no app handles mailto. The failure is logged instead of
            // crashing the session.
            try {
                context.startActivity(emailIntent)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        else -> {
            model.onEvent(event)
        }
    }
}

private const val defaultNoOfQues = 10

private const val defaultTotalTime = 120_000L
