/*
 * Renders the offline question timer screen in Jetpack Compose and routes its user events.
 * SmartTimerScreen collects TimerScreenUiState from SmartTimerViewModel and sets the timer up
 * once, when the model is idle. It hands every event from the UI to handleEvent, which handles
 * navigation, back confirmation and the feedback email itself and forwards the rest to the model.
 * MainUi owns the completion and restart dialog flags and picks a portrait or landscape layout
 * from the current configuration. Both layouts read one uiState snapshot and report clicks through
 * onEvent or by setting the dialog flags passed to them. Dialog visibility lives in
 * rememberSaveable booleans, so it survives rotation, while timer progress itself lives in the
 * view model.
 */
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
import smk.smartkeeda.compose.util.KeepScreenOn
import smk.smartkeeda.ui.component.FullSensorScreen
import android.content.res.Configuration
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import kotlinx.coroutines.delay
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import smk.smartkeeda.R
import smk.smartkeeda.ui.theme.topBarHeight
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import smk.smartkeeda.ui.theme.colorYellow
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor
import androidx.compose.material.Surface
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import smk.smartkeeda.ui.component.BackIcon
import smk.smartkeeda.ui.theme.PrimaryTextColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.filled.Flag
import androidx.compose.runtime.getValue
import androidx.compose.ui.draw.alpha
import smk.smartkeeda.ui.theme.colorThemeAccent
import smk.smartkeeda.ui.theme.colorThemeGreen
import smk.smartkeeda.ui.theme.colorThemeRed
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material.icons.filled.Stop
import androidx.compose.ui.unit.IntSize
import java.util.Locale
import kotlin.math.roundToInt
import smk.smartkeeda.ui.theme.dividerColor
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.animateColorAsState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.graphics.StrokeCap
import kotlin.math.abs
import kotlin.ranges.coerceIn
import smk.smartkeeda.ui.theme.extraSmallIconSize
import smk.smartkeeda.ui.theme.smallIconSize
import androidx.compose.material.icons.filled.Close
import smk.smartkeeda.compose.ui.component.GeneralDialog

/**
 * Shared timer colours. TimerDarkBackground fills the portrait screen, the top bar and the solid
 * part of the portrait bottom gradient, so content that scrolls under those bars blends into the
 * page.
 */
val TimerDarkBackground = Color(0xFF111827)
val TextColorPrimary = Color.White
val TextColorSecondary = Color.LightGray
private val ProgressColorFirst = Color(0xFF10B981)
private val ProgressColorSecond = Color(0xFFF59E0B)
private val ProgressColorThird = Color(0xFFEF4444)
/**
 * Built from 0 to 255 channel values at full alpha. The history cards use it for time still left
 * under the per-question limit, and ButtonRed for time over it.
 */
val TimerButtonGreen = Color(red = 34, green = 197, blue = 94, alpha = 255)
private val ButtonRed = Color(0xFFF44336)

/**
 * Entry composable for the timer route. It wires the view model's state flow, the back
 * confirmation dialog and one-time timer setup to MainUi. Every UI event passes through
 * handleEvent, so navigation and platform intents stay out of the view model.
 */
@Composable
fun SmartTimerScreen(
    state: SmartKeedaAppState,
    model: SmartTimerViewModel,
    args: SmartTimerArgs
) {

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. The State
    // object itself, not just its value, is passed to handleEvent so that clicks read the status
    // current at click time.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val screenState = rememberScreenState()
    val context = LocalContext.current

    /**
     * * Back Dialog State
     */
    val backDialogState = rememberSaveable {
        // rememberSaveable keeps the flag through configuration changes. This matters because
        // FullSensorScreen lets the screen rotate, and an open confirmation dialog would otherwise
        // vanish on rotation.
        mutableStateOf(false)
    }

    /**
     * * On User Back navigation
     */
    screenState.BackHandler {
        // System back never leaves directly. It only raises the confirmation dialog, and
        // navigation happens only when the user confirms.
        backDialogState.value = true
    }

    // Confirming calls navigateUp on the app state. The top bar's back icon reaches this same
    // dialog through the NavigateUp event, so both exits share one confirmation path.
    GeneralConfirmationDialog(
        dialogState = backDialogState,
        title = "Leave SmartTimer?",
        description = "This will stop your current SmartTimer session, and all data from this attempt will be lost",
        onConfirmation = { state.navigateUp() }
    )


    // Keyed on Unit, this runs each time the screen enters composition, including after
    // recreation. The IDLE check stops a running or paused session held in the view model from
    // being set up again and reset.
    LaunchedEffect(key1 = Unit) {
        if (uiState.value.status == TimerRunStatus.IDLE){
            // Setup uses the question count and total duration from the navigation args. The
            // callback handed to setupTimer sends StartOrPause, the same event the play button
            // sends.
            model.setupTimer(args.totalQuestions, args.totalTestDurationMillis) {
                model.onEvent(TimerScreenEvent.StartOrPause)
            }
        }
    }

    KeepScreenOn()
    FullSensorScreen(true)

    // MainUi gets a plain snapshot of the state, while the event lambda captures the live State,
    // the dialog flag and the context.
    MainUi(
        uiState = uiState.value
    ) { event -> handleEvent(backDialogState, state, model, context, uiState, event) }

}

/**
 * Central event router. SetTimer, NavigateUp and GiveFeedback need navigation, dialog state or a
 * Context, so they are handled here. Every other TimerScreenEvent is passed unchanged to the
 * model's onEvent.
 */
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
            // popUpTo with inclusive = true removes this timer screen from the back stack before
            // the set screen opens. Going back from the set screen therefore skips the old
            // session.
            state.navController.navigate(Screen.SmartTimerSetScreen.route) {
                popUpTo(Screen.SmartTimerScreen.route) {
                    inclusive = true
                }
            }
        }

        // Opens the same confirmation dialog as system back instead of navigating at once.
        TimerScreenEvent.NavigateUp -> {
            backDialogState.value = true
        }

        TimerScreenEvent.GiveFeedback -> {
            // Only RUNNING triggers a pause. StartOrPause toggles, so sending it while paused
            // would resume the timer instead.
            if (uiState.value.status == TimerRunStatus.RUNNING) {
                // Pause timer if running
                model.onEvent(TimerScreenEvent.StartOrPause)
            }
            // ACTION_SENDTO with a mailto URI restricts the handlers to email apps. The subject
            // travels as a query parameter inside the URI rather than as an intent extra.
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:feedback@support.example?subject=Feedback: SmartTimer Offline Practice")
            }
            // startActivity throws when no installed app handles the intent. The exception is
            // caught and recorded to Crashlytics, and the screen stays as it was with the timer
            // left paused.
            try {
                context.startActivity(emailIntent)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        else -> {
            // Catch-all: StartOrPause, NextQuestion, Reset, Stop and any other events go straight
            // to the view model.
            model.onEvent(event)
        }
    }
}

private const val defaultNoOfQues = 10

private const val defaultTotalTime = 120_000L

// Main timer UI: hosts the completion and restart dialogs and picks the layout by orientation.
@Composable
fun MainUi(uiState: TimerScreenUiState, onEvent: (TimerScreenEvent) -> Unit) {

    // Drives TimerCompletedDialog and is also handed to both layouts. Their controls can reopen
    // the feedback after the timer finishes.
    val timerDialog = rememberSaveable { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // True once the first visible item has scrolled more than 10 px within itself. It becomes the
    // top bar's showDivider flag in portrait. For example, an offset of 11 shows the divider and
    // 10 hides it. The remember key recreates the derived state when scrolling starts or stops.
    val showScrollToTop = remember(listState.isScrollInProgress) {
        derivedStateOf {
            listState.firstVisibleItemScrollOffset > 10
        }
    }
    val restartDialog = rememberSaveable { mutableStateOf(false) }


    // Keyed on status, so it fires each time the status changes. Only the change to FINISHED opens
    // the completion dialog and scrolls the portrait list.
    LaunchedEffect(uiState.status) {
        if (uiState.status == TimerRunStatus.FINISHED) {
            timerDialog.value = true
            delay(300)
            // The 300 ms delay lets the dialog start showing before the scroll. In the portrait
            // list, index 4 is the first per-question history row, after the content item, the
            // Insights divider, the spacer and the header row.
            listState.animateScrollToItem(4)
        }
    }

    // Recomputed on every recomposition from the current snapshot. A null result keeps
    // TimerCompletedDialog empty even when its flag is true.
    val feedback = uiState.generatePerformanceFeedback()
    TimerCompletedDialog(
        state = timerDialog,
        feedback = feedback,
        onClick = {
            timerDialog.value = false
        }
    )


    // The flag is passed down to the layouts, where the controls can raise it. Confirming sends
    // StartOrPause to the event handler.
    GeneralConfirmationDialog(
        dialogState = restartDialog,
        title = "🔄 Restart Timer?",
        description = "All current progress and time history for this attempt will be erased. Continue? ",
        onConfirmation = {
            onEvent(TimerScreenEvent.StartOrPause)
        }
    )
    val configuration = LocalConfiguration.current


    // Read from LocalConfiguration, so rotation recomposes into the other layout. Only the
    // portrait branch uses listState and showScrollToTop.
    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        MainUiLandscape(uiState, onEvent, restartDialog, timerDialog)
    } else {
        PortraitLayout(showScrollToTop, onEvent, listState, uiState, restartDialog, timerDialog)
    }
}


// Portrait layout of the timer screen: top bar, timer list and bottom section stacked inside a dark box.
@Composable
private fun PortraitLayout(
    topBarVisible: State<Boolean>,
    onEvent: (TimerScreenEvent) -> Unit,
    listState: LazyListState,
    uiState: TimerScreenUiState,
    showConfirm: MutableState<Boolean>,
    timerDialog: MutableState<Boolean>
) {
    // Layers three children by zIndex: the list sits at 2 and the top bar and bottom layout at 4.
    // The list scrolls underneath both bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(TimerDarkBackground)
    ) {
        // Arguments are positional. The second lambda fills onSecondaryClick and sends SetTimer,
        // and the third fills onPrimaryClick and sends GiveFeedback.
        TopBar(
            Modifier
                .zIndex(4f),
            topBarVisible.value,
            {
                onEvent(TimerScreenEvent.NavigateUp)
            },
            {
                onEvent(TimerScreenEvent.SetTimer)
            },
            {
                onEvent(TimerScreenEvent.GiveFeedback)
            }
        )

        // The top padding of topBarHeight keeps the first item below the bar. The 130 dp bottom
        // content padding lets the last rows scroll clear of the overlaid bottom layout.
        LazyColumn(
            modifier = Modifier
                .padding(top = topBarHeight)
                .zIndex(2f),
            state = listState,
            contentPadding = PaddingValues(bottom = 130.dp)
        ) {
            item {
                // The value built by PortraitLayoutContentItem is invoked inside its own receiver
                // scope. It receives the restart dialog flag as showConfirm.
                with(PortraitLayoutContentItem(uiState, showConfirm, onEvent)) { invoke() }
            }
            item {
                SectionDivider(
                    title = "Insights"
                )
            }
            // With no recorded question times, the list ends after the content and the Insights
            // divider, and no header or history rows are added.
            if (uiState.timeSpentPerQuestionSoFar.isEmpty()) return@LazyColumn

            item {
                SpacerHeight(32.dp)
            }

            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextGeneral(text = "Q No.")
                    SpacerWidth()
                    TextSmall(
                        modifier = Modifier.width(200.dp),
                        text = stringResource(R.string.analysis_shows),
                        maxLines = 1,
                        overflowEllipsis = true
                    )
                }
            }

            // map on a Map iterates its entries, so each recorded question time becomes one lazy
            // item. The returned list is discarded; only the item calls matter.
            uiState.timeSpentPerQuestionSoFar.map { timerItemData ->
                item {
                    with(PortraitLayoutHistoryItem(timerItemData, uiState)) { invoke() }
                }
            }
        }

        // Aligned to the bottom of the Box and drawn over the list at the same zIndex as the top
        // bar.
        BottomLayout(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .zIndex(4f),
            uiState = uiState,
            timerDialog = timerDialog,
            uiEvent = onEvent
        )
    }
}




/**
 * Portrait bottom bar. A fading background goes behind the status-specific controls and the logo.
 * The controls appear only once a session has started.
 */
@Composable
private fun BottomLayout(
    modifier: Modifier = Modifier,
    uiState: TimerScreenUiState,
    timerDialog: MutableState<Boolean>,
    uiEvent: (TimerScreenEvent) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind {
                // Four colour stops with one transparent, so roughly the top quarter fades from
                // clear into the background. List rows scrolling under it fade out instead of
                // being cut off.
                drawRect(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            TimerDarkBackground,
                            TimerDarkBackground,
                            TimerDarkBackground
                        )
                    )
                )
            }
            .padding(bottom = quarterGeneralPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The controls are hidden for any status other than RUNNING, PAUSED or FINISHED. Their
        // offset of twice their own height makes them slide fully out of view below the logo.
        AnimatedVisibility(
            visible = uiState.status == TimerRunStatus.RUNNING ||
                    uiState.status == TimerRunStatus.PAUSED ||
                    uiState.status == TimerRunStatus.FINISHED,
            enter = slideInVertically { it * 2 },
            exit = slideOutVertically { it * 2 },
            modifier = Modifier,
        ) {
            // Crossfades when the status changes. The value returned by BottomLayoutStatusContent
            // is called with the status being drawn, so each status gets its own content.
            Crossfade(targetState = uiState.status) {
                BottomLayoutStatusContent(timerDialog, uiState, uiEvent)(it)
            }
        }
        Image(
            painterResource(R.drawable.smartkeedalogo_upper),
            null,
            Modifier
                .padding(vertical = quarterGeneralPadding)
                .height(26.dp)
        )
    }
}

/**
 * Only sets the passed flag to true, which opens whichever dialog that flag controls.
 * remember(state) keeps one click lambda per flag across recompositions.
 */
@Composable
internal fun ViewFeedbackButton(state: MutableState<Boolean>) {
    Button(
        onClick = remember(state) { { state.value = true } },
        modifier = Modifier.fillMaxWidth().padding(horizontal = halfGeneralPadding, 2.dp),
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorYellow,
            contentColor = primaryTextColor,
            disabledBackgroundColor = Color(55, 65, 81, 150),
            disabledContentColor = secondaryTextColor.copy(alpha = 0.7f)),
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "⚡ View Feedback & Reset")

            }
        }
    )
}


/**
 * One portrait history row showing the question number, its time and its difference from the
 * per-question limit. index is zero-based and shown plus one.
 */
@Composable
fun TimerHistoryCard(time: Long, index: Int, maxDuration: Long) {
    Surface(
        modifier = Modifier.padding(
            horizontal = halfGeneralPadding,
            vertical = halfGeneralPadding
        ),
        shape = MaterialTheme.shapes.medium,
        color = Color.Transparent,
        contentColor = primaryTextColor,
        elevation = 0.dp
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = "# Question ${index + 1}",
                style = MaterialTheme.typography.h4
            )
            Text(
                modifier = Modifier
                    .width(100.dp),
                text = formatTimeMillis(time),
                style = MaterialTheme.typography.h4,
                textAlign = TextAlign.Center
            )
            // Time left under the limit in green, time over the limit in red
            if (time <= maxDuration) {
                // For example, with maxDuration 60,000 and time 45,000 this shows "- " plus the
                // formatted 15,000 in green. A time of 75,000 takes the red branch with "+ " and
                // 15,000. An exact match stays green with a zero difference.
                Text(
                    modifier = Modifier.width(100.dp),
                    text = "- ${formatTimeMillis(maxDuration - time)}",
                    style = MaterialTheme.typography.h4,
                    color = TimerButtonGreen,
                    textAlign = TextAlign.Center
                )
            } else {
                Text(
                    modifier = Modifier.width(100.dp),
                    text = "+ ${formatTimeMillis(time - maxDuration)}",
                    style = MaterialTheme.typography.h4,
                    color = ButtonRed,
                    textAlign = TextAlign.Center
                )
            }

        }
    }
}


/**
 * Portrait top bar with a back icon, a centred two-line title and two icon buttons. The opaque
 * background hides list rows scrolling beneath it. The minimum height matches the list's top
 * padding.
 */
@Composable
private fun TopBar(modifier: Modifier = Modifier, showDivider: Boolean, onBackClick: () -> Unit,onSecondaryClick: () -> Unit,onPrimaryClick: () -> Unit) {
    Box(modifier = modifier
        .fillMaxWidth()
        .background(TimerDarkBackground)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = quarterGeneralPadding)
                .heightIn(min = topBarHeight),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BackIcon(
                tint = PrimaryTextColor,
                onClick = { onBackClick() }
            )
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.offline_timer),
                    color = TextColorPrimary,
                    style = MaterialTheme.typography.h2,
                )
                Text(
                    text = stringResource(R.string.offline_timer_subtitle),
                    color = TextColorSecondary,
                    style = MaterialTheme.typography.body1,
                )
            }
            // The first trailing button calls onPrimaryClick and the second calls
            // onSecondaryClick. In PortraitLayout these send GiveFeedback and SetTimer.
            IconButton(onClick = { onPrimaryClick() }) {
                XIcon()
            }
            IconButton(onClick = { onSecondaryClick() }) {
                EditIcon()
            }
        }
        // Shown only when the caller's flag is true. In portrait that is once the list has
        // scrolled.
        if (showDivider) Divider(
            modifier = Modifier.align(Alignment.BottomCenter),
            color = Color.White.copy(alpha = 0.3f)
        )
    }
}


// Timer screen's main content: a column with the question counter, the circular timer,
// the totals and the bottom controls.
@Composable
fun TimerLayoutContent(
    modifier: Modifier = Modifier,
    state: TimerScreenUiState,
    dialogVisible: MutableState<Boolean>,
    onEvent: (TimerScreenEvent) -> Unit
) {

    // The gap between children is generalPadding plus halfGeneralPadding. Content order is
    // counter, circular timer, total card, then controls.
    Column(
        modifier = modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(generalPadding + halfGeneralPadding)
    ) {

        Text(
            text = "# Question ${state.currentQuestionIndex + 1} of ${state.totalQuestions}",
            color = TextColorPrimary,
            style = MaterialTheme.typography.h1
        )

        // The formatter lambda is remembered so the timer gets the same function instance on each
        // recomposition. The overtime flag comes from the state's isQuestionOverTime.
        CircularQuestionTimer(
            time = state.questionRemainingMillis,
            progress = state.questionProgress,
            isOvertime = state.isQuestionOverTime(),
            formatTime = remember { { millis: Long -> formatTimeMillis(millis) } }
        )

        TotalTimerLayout(state)

        TimerLayoutBottomContent(
            state = state,
            finishedState = dialogVisible,
            onEvent = onEvent
        )
    }

}


/**
 * Card showing elapsed total time against the test duration, with a linear bar and a percentage,
 * all from overallTimeElapsedMillis, totalTestDurationMillis and overallProgress.
 */
@Composable
internal fun TotalTimerLayout(uiState: TimerScreenUiState) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        backgroundColor = Color(0xFF1F2937), // Dark card background
        border = BorderStroke(1.dp, Color(0xFF47556B))
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = Icons.Default.AccessTime,
                        contentDescription = "Total Time",
                        modifier = Modifier.size(16.dp),
                        tint = textColorSecondary
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = "Total Time",
                        color = textColorSecondary,
                        fontSize = 16.sp
                    )
                }
                // Both values use formatTimeMillis, so elapsed and total share one format.
                Text(
                    text = "${formatTimeMillis(uiState.overallTimeElapsedMillis)} / ${
                        formatTimeMillis(
                            uiState.totalTestDurationMillis
                        )
                    }",
                    color = textColorPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            LinearProgressIndicator(
                progress = uiState.overallProgress,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .padding(horizontal = 0.dp, vertical = 4.dp),
                color = ProgressColorFirst
            )

            // toInt truncates rather than rounds. An overallProgress of 0.456 reads as 45% and
            // 0.999 as 99%.
            Text(
                text = "${(uiState.overallProgress * 100).toInt()}% Consumed",
                color = textColorSecondary,
                fontSize = 12.sp
            )
        }
    }
}

// Button that moves to the next question or finishes the timer; its background
// pulses towards red while the current question is over time.
@Composable
internal fun QuestionNavigation(
    modifier: Modifier = Modifier,
    uiState: TimerScreenUiState,
    onEvent: (TimerScreenEvent) -> Unit
) {
    // The infinite transition runs for as long as this button is composed, reversing every 1000
    // ms.
    val infiniteTransition = rememberInfiniteTransition()
    val startColor = Color(0xFF1F2937) // Dark Gray/Blue
    // When the question is not over time, start and end colours are equal, so the animation is
    // steady. Once it is over time, the background swings between dark and the theme red.
    val endColor = if (uiState.isQuestionOverTime()) colorThemeRed else Color(0xFF1F2937)

    val animatedColor by infiniteTransition.animateColor(
        initialValue = startColor,
        targetValue = endColor,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // --- "Next" Button ---
    Button(
        onClick = { onEvent(TimerScreenEvent.NextQuestion) },
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = halfGeneralPadding, vertical = 2.dp),
        enabled = uiState.currentQuestionIndex < uiState.totalQuestions && uiState.status != TimerRunStatus.FINISHED,
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (uiState.isLastQuestion()) {
                // The last question always shows solid red and ignores the pulse.
                colorThemeRed
            } else {
                animatedColor
            },
            contentColor = primaryTextColor,
            disabledBackgroundColor = Color(55, 65, 81, 150),
            disabledContentColor = secondaryTextColor.copy(alpha = 0.7f)
        )
    ) {
        // Label and colour both follow isLastQuestion. The button is enabled only while
        // currentQuestionIndex is below totalQuestions and the status is not FINISHED. For
        // example, with 10 questions an index of 10 disables it.
        Text(
            text = if (uiState.isLastQuestion()) "Finish" else "Next Question",
            modifier = Modifier.padding(halfGeneralPadding),
            style = MaterialTheme.typography.button
        )
    }
}


/**
 * Caption showing how many seconds the current question is over its time, pulsing in red.
 */
@Composable
private fun QuestionOverTime(
    modifier: Modifier = Modifier,
    secondsOvertime: Int
) {
    val transition = rememberInfiniteTransition() // Create transition
    // The alpha swings between 0.8 and 1.0 every 700 ms with the default tween easing, so the text
    // dims slightly rather than blinking.
    val animatedAlpha by transition.animateFloat(
        initialValue = 0.8f, // Start alpha
        targetValue = 1.0f,  // End alpha
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 700), // 700ms fade
            repeatMode = RepeatMode.Reverse // Fade back down
        )
    )
    Box(modifier = modifier
            ,
            )
    {
        // secondsOvertime is shown as given; no rounding or sign handling happens here.
        Text(
            text = "$secondsOvertime sec over",
            style = MaterialTheme.typography.caption,
            color = colorThemeRed.copy(alpha = animatedAlpha),
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Progress strip for the questions. Small tests show one numbered circle per question; larger ones
 * collapse into a single bar.
 */
@Composable
private fun QuestionStatus(
    modifier: Modifier = Modifier,
    numQuestions: Int,
    currentQuestionIndex: Int,
    answeredIndices: Set<Int>,
    markedIndices: Set<Int>
) {
    // Use a fixed height for the status bar
    val statusHeight = 24.dp
    // fillMaxSize is added to the caller's modifier, so the strip takes whatever size its parent
    // gives it.
    val contentModifier = modifier.fillMaxSize()

    // Up to 7 questions fit as individual items in the row; from 8 up, the bar is used instead.
    if (numQuestions <= 7) {
        // --- 1. Detailed View for <= 7 Questions ---
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = contentModifier
                .padding(horizontal = halfGeneralPadding)
        ) {
            // For numQuestions 0 the range 0..-1 is empty and no items are drawn. Each index is
            // checked against the marked and answered sets and against the current index.
            for (index in 0..numQuestions - 1) {
                QuestionItem(
                    text = "${index + 1}",
                    // Pass if this index is in the markedIndices set
                    isMarked = markedIndices.contains(index),
                    isCompleted = answeredIndices.contains(index),
                    isCurrentItem = index == currentQuestionIndex
                )
            }
        }
    } else {
        // --- 2. Simplified Progress Bar for > 7 Questions ---
        val progress = if (numQuestions == 0) 0f else answeredIndices.size.toFloat() / numQuestions

        // The bar's progress is the answered count divided by the question total. For example, 3
        // answered out of 12 gives 0.25. Its height is 24 dp divided by 3, which is 8 dp.
        Row(
            modifier = contentModifier.padding(horizontal = halfGeneralPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Progress Bar
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(statusHeight / 3), // Thinner height for a progress bar look
                color = colorThemeGreen,
                backgroundColor = Color.Gray
            )
        }
    }
}


/**
 * One numbered circle in QuestionStatus, with a flag below it. The caller's modifier goes on the
 * inner circle box, not on the outer column.
 */
@Composable
private fun QuestionItem(
    modifier: Modifier = Modifier,
    text: String = "",
    isMarked: Boolean = false,
    isCompleted: Boolean = false,
    isCurrentItem: Boolean = false
) {
    Column(verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // The current item gets 4 dp of bottom padding, which lifts its circle slightly above its
        // neighbours.
        Box (
            modifier = Modifier
                .then(
                    if (isCurrentItem) {
                        Modifier.padding(bottom = 4.dp)
                    } else {
                        Modifier
                    }
                ),
            contentAlignment = Alignment.Center
        ){
            // The circle background
            Box(
                modifier = modifier
                    .background(
                        color = when {
                            // Completion is the only thing that sets the fill colour. The current
                            // item is marked only by the green border added below.
                            isCompleted -> colorThemeGreen
                            else -> Color.White.copy(alpha = 0.42f)
                        },
                        shape = CircleShape,
                    )
                    .size(30.dp)
                    .then( // Apply border modifier here if it's the current item
                        if (isCurrentItem) {
                            Modifier.border(1.dp, colorThemeGreen, CircleShape)
                        } else {
                            Modifier
                        }
                    )
            ) {

            }

            Text(
                text = text,
                color = Color.White,
                fontWeight = FontWeight.Bold,
            )
        }
        // The flag is always laid out and hidden with alpha 0 when unmarked. Every item therefore
        // keeps the same height, and the row stays aligned.
        Icon(
            tint = colorThemeAccent,
            modifier = Modifier
                .size(20.dp)
                .alpha(if (isMarked) 1f else 0f),
            imageVector = Icons.Filled.Flag,
            contentDescription = ""
        )
    }
}

// Bottom controls of the timer screen with the reset, start/pause and stop buttons,
// and a helper that formats milliseconds as a clock time.

@Composable
private fun TimerLayoutBottomContent(
    state : TimerScreenUiState,
    finishedState: MutableState<Boolean>,
    onEvent : (TimerScreenEvent)->Unit
){
    // Recomputed only when status changes. Only RUNNING counts, so PAUSED, FINISHED and any other
    // status all show the play icon.
    val isRunning = remember(state.status) { state.status == TimerRunStatus.RUNNING }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(generalPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Three circular buttons spaced 34 dp apart and centred: Reset, Start or Pause, and Stop.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(34.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            //reset button
            Surface(
                onClick = remember(onEvent) { { onEvent(TimerScreenEvent.Reset) } },
                modifier = Modifier,
                shape = CircleShape,
                color = Color.Transparent,
                contentColor = Color.White,
                border = BorderStroke(width = 1.dp, color = dividerColor),
            ) {
                // Reset sends TimerScreenEvent.Reset, and its lambda is remembered per onEvent so
                // it stays stable.
                Icon(imageVector = Icons.Default.Replay, contentDescription = "Reset", modifier = Modifier.padding(14.dp).size(20.dp))
            }
            //start or pause button
            Surface(
                onClick = remember(state,finishedState,onEvent) {
                    {
                        // After the session finishes, this button stops toggling the timer. It
                        // opens the completion dialog through finishedState instead. The remember
                        // keys include state, so the lambda always sees the current status.
                        if(state.status == TimerRunStatus.FINISHED) finishedState.value = true
                        else onEvent(TimerScreenEvent.StartOrPause)
                    }
                },
                modifier = Modifier,
                shape = CircleShape,
                color = TimerDarkBackground,
                contentColor = Color.White,
            ) {
                // On a change, the new icon slides in from the right while growing from 70% size,
                // and the old one slides left while shrinking to 70%. For example, a 48 px icon
                // animates from 34 px, since 33.6 rounds to 34.
                AnimatedContent(
                    targetState = isRunning,
                    transitionSpec = {
                        (slideInHorizontally(initialOffsetX = { it }) + expandIn(expandFrom = Alignment.Center, initialSize = {
                            IntSize((it.width * 0.7).roundToInt(), (it.height*0.7).roundToInt())
                        })) togetherWith (
                                slideOutHorizontally(targetOffsetX = { -it }) + shrinkOut(shrinkTowards = Alignment.Center, targetSize = {
                                    IntSize((it.width * 0.7).roundToInt(), (it.height*0.7).roundToInt())
                                })
                                )
                    },
                    label = ""
                ) { timerIsRunning ->
                    Icon(
                        imageVector = if(timerIsRunning) Icons.Default.Pause else Icons.Default.PlayArrow,
                        contentDescription = if(timerIsRunning) "Pause" else "Start",
                        modifier = Modifier.padding(14.dp).size(20.dp),
                        tint = Color.White
                    )
                }

            }
            //stop button
            Surface(
                onClick = remember(onEvent){{onEvent(TimerScreenEvent.Stop)}},
                modifier = Modifier,
                enabled = state.status != TimerRunStatus.FINISHED,
                shape = CircleShape,
                color = Color.Transparent,
                contentColor = Color.White,
                border = BorderStroke(width = 1.dp, color = dividerColor),
            ) {
                // Stop is disabled once the status is FINISHED, so it cannot be sent twice for one
                // session.
                Icon(imageVector = Icons.Default.Stop, contentDescription = "Stop", modifier = Modifier.padding(14.dp).size(20.dp))
            }

        }
    }
}



// Circular question timer: draws a progress ring with the remaining or overtime
// time label inside it, and animates the ring colour and its progress.
@Composable
private fun CircularQuestionTimer(
    time: Long,
    progress: Float,
    isOvertime: Boolean,
    formatTime: (Long) -> String,
    modifier: Modifier = Modifier,
    size: Int = 240,
    strokeWidth: Float = 15f,
    trackColor: Color = Color.DarkGray,
) {

    // getColor maps the progress to a colour, and this animates the label text toward it with the
    // default colour spec.
    val animatedColor by animateColorAsState(
        targetValue = getColor(progress)
    )

    // Holds the progress that is actually drawn, starting at 0. On first composition the ring
    // therefore animates up from empty to the first value.
    val previousProgress = remember { Animatable(0f) }

    // Keyed on progress, so each new value cancels any running animation and starts a new one from
    // the current drawn value.
    LaunchedEffect(progress) {

        // Decreasing progress animates quickly, increasing progress slowly
        val durationMillis =
            if (progress < previousProgress.value) 300 else 1000

        // Linear easing over the chosen time. A drop, such as moving to a new question, snaps back
        // in 300 ms, while rises follow the 1000 ms timer ticks smoothly.
        previousProgress.animateTo(
            targetValue = progress,
            animationSpec = tween(
                durationMillis = durationMillis,
                easing = LinearEasing
            )
        )
    }

    // Provides the ring colour. It is steady while isOvertime is false and fades toward 20% alpha
    // and back each second while it is true.
    val infinitePulse = rememberInfiniteTransition()

    // Both ends use getColor(progress), so without overtime the initial and target colours are
    // identical and nothing visibly pulses.
    val pulseAlpha by infinitePulse.animateColor(

        initialValue = getColor(progress),

        targetValue = getColor(progress)
            .copy(alpha = if (isOvertime) 0.2f else 1f),

        animationSpec = infiniteRepeatable(

            animation = tween(1000, easing = LinearEasing),

            repeatMode = RepeatMode.Reverse
        )
    )

    // The track, the progress ring and the text column are all centred in one Box, so the label
    // sits inside the ring.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {

        // Background Track
        CircularProgressIndicator(
            progress = 1f,
            modifier = Modifier
                .size(size.dp)
                .align(Alignment.Center),
            color = trackColor,
            strokeWidth = strokeWidth.dp,
            strokeCap = StrokeCap.Round
        )

        // Clamped to 0..1 so values the Animatable reaches outside that range never reach the
        // indicator.
        val visibleProgress =
            previousProgress.value.coerceIn(0f, 1f)

        CircularProgressIndicator(
            progress = visibleProgress,
            modifier = Modifier
                .size(size.dp)
                .align(Alignment.Center),
            color = pulseAlpha,
            strokeWidth = strokeWidth.dp,
            strokeCap = StrokeCap.Round
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The sign is drawn as its own text, in the same colour and size, only while
                // overtime.
                if (isOvertime){
                    Text(
                        text = "+",
                        color = animatedColor,
                        fontSize = (size / 5).sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                // abs drops any minus sign from the time, and overtime is marked by the plus
                // prefix instead. Font size is size divided by 5, so 48 sp at 240 and 36 sp at
                // 180.
                Text(
                    text = formatTime(abs(time)),
                    color = animatedColor,
                    fontSize = (size / 5).sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // The caption switches between remaining and overtime with a horizontal slide. Its
            // size is a tenth of the ring size, for example 24 sp at 240.
            AnimatedContent(
                targetState = isOvertime,
                transitionSpec = {
                    slideInHorizontally { it } togetherWith
                            slideOutHorizontally { -it }
                },
                label = ""
            ) { overtime ->
                Text(
                    text = if (overtime) "overtime" else "remaining",
                    color = textColorSecondary,
                    fontSize = (size / 10).sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}


/* -------------------------------------------------------------------------- */
/* MAIN CONTENT                                                               */


/* ---------------- LANDSCAPE ---------------- */

// Landscape layout: question header and circular timer on the left,
// per-question time list and bottom actions on the right.
@Composable
private fun MainUiLandscape(
    state: TimerScreenUiState,
    onEvent: (TimerScreenEvent) -> Unit,
    showDialog: MutableState<Boolean>,
    timerDialog: MutableState<Boolean>
) {
    // Landscape uses a black background rather than TimerDarkBackground, and it has no top bar or
    // scroll-linked divider.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Color.Black
            )
    ) {
        // Both columns have weight 1, so the timer side and the list side each take half the
        // width.
        Row(modifier = Modifier.fillMaxSize()) {
            // LEFT SIDE: Timer Section
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(halfGeneralPadding), // Padding applied to the column
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally // Center the small timer
            ) {
                val questionText = "# Question ${state.currentQuestionIndex + 1} of ${state.totalQuestions}"
                Text(
                    text = questionText,
                    style = MaterialTheme.typography.h2,
                    color = TextColorPrimary
                )

                Spacer(Modifier.height(halfGeneralPadding))
                // Drawn at 180 instead of the default 240, which fits the reduced landscape height
                // and scales the label fonts down with it.
                CircularQuestionTimer(
                    time = state.questionRemainingMillis,
                    progress = state.questionProgress,
                    isOvertime = state.isQuestionOverTime(),
                    formatTime = { millis -> formatTimeMillis(millis) },
                    size = 180,
                )

                Spacer(Modifier.height(halfGeneralPadding))

                // The restart dialog flag arrives here as showDialog and is passed on as
                // showFinished.
                TimerControlsCompact(
                    state = state,
                    showFinished = showDialog,
                    onEvent = onEvent
                )
            }

            // RIGHT SIDE: List + Button
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            ) {
                // weight(1f) gives the list the height left above the bottom actions. The 80 dp
                // bottom padding keeps the last rows clear of that faded area.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(
                        start = halfGeneralPadding,
                        end = halfGeneralPadding,
                        top = halfGeneralPadding,
                        bottom = 80.dp
                    )
                ) {
                    // Add the header to the top of the list
                    item { with(MainUiLandscapeTotalItem(state)) { invoke() } }

                    // The divider only appears when at least one question has a recorded time. With
                    // an empty map, the list holds just the header.
                    if (state.timeSpentPerQuestionSoFar.isNotEmpty()) {
                        item { SectionDivider(title = "Insights") }
                        for (entry in state.timeSpentPerQuestionSoFar.entries) {
                            item {
                                with(MainUiLandscapeHistoryItem(entry, state)) { invoke() }
                            }
                        }
                    }
                }

                // Placed after the list in the same column, so it sits below the list rather than
                // over it as in portrait.
                BottomActionLandscape(
                    uiState = state,
                    timerDialog = timerDialog,
                    uiEvent = onEvent
                )
            }
        }
    }
}


// Landscape top bar: back icon, title and two action icons spread across one row,
// with a divider along the bottom edge.
@Composable
private fun TopBarLandscape(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onSecondIconClick: () -> Unit,
    onFirstIconClick: () -> Unit,
) {
    // Single-row landscape header that always shows its bottom divider, unlike the portrait bar,
    // which shows it only after scrolling.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = TimerDarkBackground)
    ) {
        // Fixed at 56 dp high. SpaceBetween pushes the back icon, title and icon group to the
        // left, centre and right.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = quarterGeneralPadding, vertical = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BackIcon(
                tint = primaryTextColor,
                onClick = { onBackClick() },
            )
            Text(
                text = stringResource(id = R.string.offline_timer),
                color = TextColorPrimary,
                style = MaterialTheme.typography.h3,
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The first icon calls onFirstIconClick and the second calls onSecondIconClick, in
                // that visual order.
                IconButton(onClick = { onFirstIconClick() }) {
                    Icon(
                        painter = painterResource(id = R.drawable.timer_ic_rotate),
                        contentDescription = null,
                        tint = Color.White
                    )
                }
                IconButton(onClick = { onSecondIconClick() }) {
                    Icon(
                        painter = painterResource(id = R.drawable.timer_ic_reminder),
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
        }
        Divider(
            modifier = Modifier.align(Alignment.BottomCenter),
            color = Color.White.copy(alpha = 0.3f)
        )
    }
}

/**
 * Landscape counterpart of BottomLayout. It shows status-specific controls over a black fade and
 * has no logo.
 */
@Composable
private fun BottomActionLandscape(
    uiState: TimerScreenUiState,
    timerDialog: MutableState<Boolean>,
    uiEvent: (TimerScreenEvent) -> Unit,
) {

    Column(

        modifier = Modifier
            .fillMaxWidth()
            .drawBehind {
                // Three stops with one transparent fade through the top third into solid black,
                // matching the landscape background.
                drawRect(

                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Black,
                            Color.Black
                        )
                    )

                )
            }.padding(
                horizontal = halfGeneralPadding,
                vertical = quarterGeneralPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Shown under the same three statuses as the portrait controls. The slide distance is one
        // times its own height rather than twice.
        AnimatedVisibility(

            visible = uiState.status == TimerRunStatus.RUNNING ||
                    uiState.status == TimerRunStatus.PAUSED || uiState.status == TimerRunStatus.FINISHED,

            enter = slideInVertically(
                initialOffsetY = { it }
            ),

            exit = slideOutVertically(
                targetOffsetY = { it }
            )

        ) {

            Crossfade(
                targetState = uiState.status
            ){
                // Same pattern as portrait: the value from BottomActionLandscapeStatusContent is
                // called with the status being crossfaded.
                BottomActionLandscapeStatusContent(timerDialog, uiState, uiEvent)(it)
            }



        }

    }

}

/**
 * Landscape version of QuestionNavigation, with a fixed 46 dp height and the same enable rule,
 * colours and labels.
 */
@Composable
internal fun QuestionNavigationCompact(
    uiState: TimerScreenUiState,
    onEvent: (TimerScreenEvent) -> Unit,
) {

    // The initial colour from channel values is the same dark tone as the 0xFF1F2937 used in
    // QuestionNavigation.
    val infiniteTransition = rememberInfiniteTransition()

    // pulses towards the theme red while the current question is over its time
    val animatedColor by infiniteTransition.animateColor(
        initialValue = Color(31, 41, 55, 255),
        targetValue = if (uiState.isQuestionOverTime()) colorThemeRed else Color(31, 41, 55, 255),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // Enabled only while currentQuestionIndex is below totalQuestions and the status is not
    // FINISHED. The last question shows solid red with a Finish label.
    Button(
        onClick = { onEvent(TimerScreenEvent.NextQuestion) },
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp),
        enabled = uiState.currentQuestionIndex < uiState.totalQuestions &&
                uiState.status != TimerRunStatus.FINISHED,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (uiState.isLastQuestion()) colorThemeRed else animatedColor,
            contentColor = primaryTextColor,
            disabledBackgroundColor = Color(55, 65, 81, 150),
            disabledContentColor = secondaryTextColor.copy(alpha = 0.7f)
        ),
        shape = MaterialTheme.shapes.medium
    ) {

        Text(
            text = if (uiState.isLastQuestion()) "Finish" else "Next Question",
            style = MaterialTheme.typography.button
        )

    }

}

// This file holds part of the timer settings screen: a compact history row for one
// timer entry and the dialog shown when a timer completes. Members used here but
// declared in other parts of the file:
// val timerButtonGreen: Color
// fun formatTimeMillis(millis: Long, <Boolean parameter with a default>): String

@Composable
fun TimerHistoryCardCompact(
    time: Long,
    index: Int,
    maxDuration: Long
) {
    // Landscape history row with a Q prefix, body1 text and 90 dp value columns. The sign sits
    // directly against the time, with no space.
    Surface(
        modifier = Modifier
            .padding(vertical = quarterGeneralPadding),
        shape = MaterialTheme.shapes.small,
        color = Color.Transparent,
        contentColor = primaryTextColor
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Question/index
            Text(
                text = "Q${index + 1}",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.body1,
                fontWeight = FontWeight.Medium
            )

            // Time
            Text(
                text = formatTimeMillis(time),
                modifier = Modifier.width(90.dp),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center
            )
            // For example, with a 60,000 limit, 50,000 shows a minus and the formatted 10,000 in
            // green, and 70,000 shows a plus and 10,000 in red.
            if (time <= maxDuration) {
                Text(
                    text = "-${formatTimeMillis(maxDuration - time)}",
                    modifier = Modifier.width(90.dp),
                    color = timerButtonGreen,
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center
                )
            } else {
                Text(
                    text = "+${formatTimeMillis(time - maxDuration)}",
                    modifier = Modifier.width(90.dp),
                    color = ButtonRed,
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Completion dialog that shows the performance feedback card with a close button over its top-end
 * corner.
 */
@Composable
fun TimerCompletedDialog(
    modifier: Modifier = Modifier,
    state: MutableState<Boolean>,
    feedback: PerformanceFeedback?,
    onClick: () -> Unit
) {
    // With null feedback nothing is composed, even when state is true. The dialog appears only
    // once the snapshot yields feedback.
    if (feedback != null) {
        GeneralDialog(
            modifier = modifier,
            dialogState = state) {
            Box {
                PerformanceFeedbackCard(feedback = feedback)

                // Close only calls onClick. In MainUi that sets the dialog flag to false, which
                // the GeneralDialog reads through its dialogState.
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.align(Alignment.TopEnd)
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close",
                        tint = Color.White
                    )
                }
            }
        }
    }
}
