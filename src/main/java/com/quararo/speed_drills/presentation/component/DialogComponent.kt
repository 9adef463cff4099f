/*
 * Compose dialogs for the drill screens, each built by passing a content lambda to GeneralDialog
 * together with the state that controls whether it shows. Most take a MutableState<Boolean>, and
 * their close or confirm buttons set it to false. Callers learn the outcome in three ways: through
 * direct button callbacks, through a LaunchedEffect timer, or through DisposableEffect hooks that
 * fire when the dialog content leaves composition. Several dialogs use produceState to flip an
 * isPlaying flag from false to true after the first composition, and that flag starts their
 * LottieLoader animation. Each private function marked @Preview renders one dialog inside
 * SpeedDrillsTheme with a remembered state.
 */
package com.quararo.speed_drills.presentation.component

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quararo.speed_drills.R
import com.quararo.speed_drills.domain.entities.Achievement
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import com.quararo.speed_drills.utils.SdFeature

import kotlinx.coroutines.delay

import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.GeneralDialog
import smk.smartkeeda.ui.component.LottieLoader
import smk.smartkeeda.ui.theme.categoryTextColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

/**
 * Asks the player to confirm skipping. A null checkBoxState shows the box unchecked, and a null
 * onCheckBoxToggle makes tapping it do nothing, so callers without a "don't show again" preference
 * can leave both out.
 */
@Composable
fun SkipDialog(
    dialogState: MutableState<Boolean>,
    checkBoxState: Boolean? = null,
    onCheckBoxToggle: (() -> Unit)? = null,
    onConfirmation: () -> Unit,
) {
    GeneralDialog(dialogState = dialogState) {
        Column(
            modifier = Modifier
                .width(300.dp)
                .padding(vertical = 0.dp, horizontal = 0.dp)
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon box gets three quarters of halfGeneralPadding above it and half below.
                // The text column further down reuses that same three-quarter value as its bottom
                // padding, which balances the top and bottom of the card.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = halfGeneralPadding + quarterGeneralPadding,
                            bottom = halfGeneralPadding,
                            start = 0.dp,
                            end = 0.dp
                        )
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.warning_svgrepo_com),
                        contentDescription = null,
                        tint = Color.Unspecified,
                        modifier = Modifier
                            .size(80.dp)
                    )
                }
                Column(modifier = Modifier.padding(bottom = halfGeneralPadding + quarterGeneralPadding, start = halfGeneralPadding, end = halfGeneralPadding, top = 0.dp)) {
                    Text(
                        text = stringResource(id = R.string.swiping__away_text),
                        style = MaterialTheme.typography.body1,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Start
                    )
                    // The checkbox state is owned by the caller. This row only displays
                    // checkBoxState and reports taps, so the caller must flip its own value for
                    // the box to change.
                    ShowAgainWaringLayout(
                        modifier = Modifier.padding(top = generalPadding, bottom = halfGeneralPadding),
                        checked = checkBoxState ?: false,
                        onClick = { onCheckBoxToggle?.invoke() }
                    )
                    DrillFilledButton(
                        text = "Continue",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = halfGeneralPadding),
                        height = 36.dp,
                        shape = MaterialTheme.shapes.medium,
                        contentPadding = PaddingValues(horizontal = generalPadding)
                    ) {
                        // The dialog state is set to false before onConfirmation runs, so the
                        // dialog is already marked closed when the caller's confirmation logic
                        // executes.
                        dialogState.value = false
                        onConfirmation()
                    }
                }
            }
        }
    }
}

/**
 * Shows a fixed heading and a scrollable body taken from the string resource id in description.
 * Closing only works by setting dialogState to false through the top-right close button.
 */
@Composable
fun HowToPlayDialog(
    dialogState: MutableState<Boolean>,
    @StringRes description: Int
) {
    GeneralDialog(dialogState = dialogState) {
        // A Box stacks its children, so the close-button row and the text column overlap. The
        // 32.dp top padding on the column pushes the heading below the button instead of under it.
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                IconButton(onClick = { dialogState.value = false }) {
                    Icon(
                        tint = Color.White,
                        imageVector = Icons.Filled.Close,
                        contentDescription = null
                    )
                }
            }
            Column(
                modifier = Modifier
                    .padding(top = 32.dp)
            ) {
                // The heading's TextStyle gets a linear gradient brush built from the
                // categoryTextColor list, so the title is drawn with a gradient rather than a
                // solid color.
                Text(
                    text = stringResource(id = R.string.how_this_work),
                    style = MaterialTheme.typography.h2.copy(
                        brush = Brush.linearGradient(
                            colors = categoryTextColor
                        )
                    ),
                    modifier = Modifier.padding(horizontal = generalPadding)
                )
                Spacer(modifier = Modifier.height(halfGeneralPadding))
                // Padding comes before verticalScroll, so the horizontal inset stays fixed and
                // only the text inside scrolls. The spacers above and below add breathing room at
                // both ends of the scrolled text.
                Column(
                    modifier = Modifier.padding(horizontal = generalPadding)
                        .verticalScroll(rememberScrollState())
                ) {
                    Spacer(modifier = Modifier.height(halfGeneralPadding))
                    Text(
                        text = stringResource(id = description),
                        style = MaterialTheme.typography.h6,
                        textAlign = TextAlign.Start,
                        color = secondaryTextColor
                    )
                    Spacer(modifier = Modifier.height(generalPadding))
                }
            }
        }
    }
}

/**
 * Preview with the dialog already open, showing the solo description string.
 */
@Preview
@Composable
private fun HowToPlayDialogPreview() {
    SpeedDrillsTheme {
        val dialogState = remember {
            mutableStateOf(value = true)
        }
        HowToPlayDialog(
            dialogState = dialogState,
            description = R.string.solo_how_this_work
        )
    }
}

/**
 * Has no buttons. It closes itself after duration milliseconds, then calls submitDrill. Both
 * dismissal flags are passed as false, so by their names back press and outside taps are disabled
 * and the timer is the only shown exit.
 */
@Composable
fun SoloQuizLifeExhaustedDialog(dialogState: MutableState<Boolean>, duration: Long, submitDrill: () -> Unit) {
    GeneralDialog(
        dialogState = dialogState,
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    ) {
        // produceState starts at false and its producer coroutine sets true after the first
        // composition. LottieLoader therefore first receives shouldShow = false and then true on
        // the next recomposition.
        val isPlaying by produceState(false) {
            value = true
        }
        // Keyed on Unit, so the effect starts once when this content enters composition and is not
        // restarted by recompositions. For example, with duration 3000 the state turns false after
        // three seconds and then submitDrill runs. If the content leaves composition before the
        // delay ends, the coroutine is cancelled and neither step happens.
        LaunchedEffect(key1 = Unit, block = {
            delay(duration)
            dialogState.value = false
            submitDrill()
        })

        Column(
            modifier = Modifier
                .width(300.dp)
                .padding(all = generalPadding),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LottieLoader(
                modifier = Modifier
                    .size(150.dp),
                resId = smk.smartkeeda.ui.R.raw.lottie_caution,
                shouldShow = isPlaying
            )
            Text(
                text = "Exhausted!",
                style = MaterialTheme.typography.h2,
                color = Color.White
            )
            Text(
                text = "Oops! You have exhausted all your lives.",
                style = MaterialTheme.typography.h2,
                color = secondaryTextColor,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Preview uses a 3000 ms timer with a no-op submit, inside a Scaffold.
 */
@Preview
@Composable
private fun QuizLifeExhaustedDialogPreview() {
    val dialogState = remember {
        mutableStateOf(value = true)
    }
    SpeedDrillsTheme {
        Scaffold {
            SoloQuizLifeExhaustedDialog(
                dialogState = dialogState,
                duration = 3000,
                submitDrill = {}
            )
        }
    }
}

/**
 * Takes a plain Boolean and wraps it in a MutableState remembered with that Boolean as the key. A
 * new state object is created whenever the caller's value changes, so the caller controls
 * visibility. Any change GeneralDialog makes to the wrapper is never reported back and is replaced
 * on the next key change.
 */
@Composable
fun MarathonPauseDialog(
    dialogState: Boolean,
    onClick: () -> Unit
) {
    GeneralDialog(
        dialogState = remember(dialogState) { mutableStateOf(dialogState) },
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    ) {
        // Same deferred start as the other dialogs: the pause animation's shouldShow goes from
        // false to true one recomposition after the content appears.
        val isPlaying by produceState(false) {
            value = true
        }
        Column(
            modifier = Modifier
                .width(300.dp)
                .padding(all = generalPadding),
            verticalArrangement = Arrangement.spacedBy(
                space = halfGeneralPadding,
                alignment = Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LottieLoader(
                modifier = Modifier
                    .size(150.dp),
                resId = smk.smartkeeda.ui.R.raw.lottie_pause,
                shouldShow = isPlaying
            )
            Text(
                text = "Drill Paused!",
                style = MaterialTheme.typography.h2,
                color = Color.White
            )
            Text(
                text = "Come Back When You're Ready!",
                style = MaterialTheme.typography.h6,
                color = secondaryTextColor,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold
            )
            DrillFilledButton(
                text = "Resume",
                modifier = Modifier.padding(top = halfGeneralPadding),
                height = 36.dp,
                shape = MaterialTheme.shapes.medium,
                contentPadding = PaddingValues(horizontal = generalPadding)
            ) {
                // Resume only forwards to onClick and changes no state here. The caller has to
                // pass dialogState = false for the dialog to go away.
                onClick()
            }
        }
    }
}

@Preview
@Composable
private fun MarathonPausedDialogPreview() {
    SpeedDrillsTheme {
        val dialogState = remember {
            mutableStateOf(value = true)
        }
        // The preview passes the state's current value rather than the state object, matching the
        // Boolean parameter.
        MarathonPauseDialog(
            dialogState = dialogState.value,
            onClick = {}
        )
    }
}

/**
 * Shows an SdFeature's title and description at full width, since usePlatformDefaultWidth is
 * false. The close button sets state to false.
 */
@Composable
fun FeatureLargeDialog(state: MutableState<Boolean>, feature: SdFeature) {
    GeneralDialog(
        dialogState = state,
        usePlatformDefaultWidth = false
    ) {
        val annotatedDesc = feature.annotatedDesc
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                IconButton(onClick = { state.value = false }) {
                    Icon(
                        tint = Color.White,
                        imageVector = Icons.Filled.Close,
                        contentDescription = null
                    )
                }
            }
            // Here verticalScroll comes before padding, so the horizontal padding is applied
            // inside the scrolled content. This differs from the order in HowToPlayDialog.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = generalPadding)
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the title all the remaining row width, so long titles wrap
                    // inside the row instead of pushing past it.
                    Text(
                        text = stringResource(id = feature.title),
                        style = MaterialTheme.typography.h2,
                        modifier = Modifier
                            .weight(1f),
                        fontSize = 20.sp
                    )
                }
                Spacer(modifier = Modifier.height(generalPadding))
                // The description is passed as is to Text, keeping whatever styling annotatedDesc
                // already carries.
                Text(text = annotatedDesc)
                Spacer(modifier = Modifier.height(generalPadding))
            }
        }
    }
}

@Preview
@Composable
private fun FeatureLargeDialogPreview() {
    SpeedDrillsTheme {
        val dialogState = remember {
            mutableStateOf(value = true)
        }
        FeatureLargeDialog(
            state = dialogState,
            feature = SdFeature.entries[0]
        )
    }
}

/**
 * Previews IrregularBehaviorDetectedDialog with count = 1, the dismissible variant labelled
 * "Okay".
 */
@Preview
@Composable
private fun ConfirmationDialogPreview() {
    SpeedDrillsTheme {
        IrregularBehaviorDetectedDialog(
            dialogState = remember {
                mutableStateOf(value = true)
            },
            count = 1,
            onClick = {}
        )
    }
}

/**
 * The state defaults to a remembered false, so without a caller-supplied state the dialog starts
 * hidden. needToBeCompleted is inserted into the message as a plain number, for example 5 gives
 * "at-least 5 Questions".
 */
@Composable
fun MarathonSkipRatioDialog(
    @Suppress("MutableCollectionMutableState") state: MutableState<Boolean> = remember {
        mutableStateOf(value = false)
    },
    needToBeCompleted: Int
) {
    LaunchedEffect(key1 = state) {
        if (state.value) {
            state.value = true
        }
    }
    GeneralDialog(dialogState = state) {
        Column(
            modifier = Modifier
                .width(300.dp)
                .padding(all = generalPadding),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // shouldShow is fixed at true here, so unlike the produceState dialogs the animation
            // is requested from the first composition.
            LottieLoader(
                modifier = Modifier
                    .size(150.dp),
                resId = smk.smartkeeda.ui.R.raw.lottie_caution,
                shouldShow = true
            )
            Text(
                text = "Note",
                style = MaterialTheme.typography.h2,
                color = Color.White
            )
            Text(
                text = "Oops! You need to attempt at-least $needToBeCompleted Questions.",
                style = MaterialTheme.typography.h4,
                color = secondaryTextColor,
                textAlign = TextAlign.Center
            )
            DrillFilledButton(
                text = "Close",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = halfGeneralPadding),
                height = 42.dp
            ) {
                // Close only sets the state to false. This dialog has no callback for the caller.
                state.value = false
            }
        }
    }
}

@Preview
@Composable
private fun MarathonSkipRatioDialogPreview() {
    SpeedDrillsTheme {
        MarathonSkipRatioDialog(
            state = remember {
                mutableStateOf(value = true)
            },
            needToBeCompleted = 5
        )
    }
}

/**
 * Shows a list of achievements with an unspecified background color and zero padding, and forwards
 * onDismiss to GeneralDialog. The content scales in on first display.
 */
@Composable
fun AchievementListUi(status: MutableState<Boolean>, items: List<Achievement>, onDismiss: (() -> Unit)?) {
    GeneralDialog(
        dialogState = status,
        usePlatformDefaultWidth = false,
        backgroundColor = Color.Unspecified,
        padding = PaddingValues(vertical = 0.dp, horizontal = 0.dp),
        onDismiss = onDismiss,
        content = {
            @Composable
            fun listAnimation(spec: TweenSpec<Float> = tween(200, 0, LinearEasing)): Animatable<Float, AnimationVector1D> {
                val alpha = remember { Animatable(initialValue = 0.9f) }
                LaunchedEffect(key1 = Unit) {
                    alpha.animateTo(
                        targetValue = 1f,
                        animationSpec = spec
                    )
                }
                return alpha
            }

            val visibleState = remember { MutableTransitionState(initialState = false).apply { targetState = true } }
            AnimatedVisibility(
                visibleState = visibleState,
                enter = scaleIn()
            ) {
                // Builds an AchievementListContent from the same status and items and renders it
                // through its Content member.
                AchievementListContent(status, items).run { Content() }
            }
        }
    )
}

@Preview
@Composable
private fun AchievementCompletedDialogPreview() {
    SpeedDrillsTheme() {
        // The preview list holds one achievement. The string, numeric and boolean arguments are
        // passed positionally to the Achievement constructor.
        AchievementListUi(status = remember { mutableStateOf(value = true) }, listOf(Achievement("", "Accuracy Apprentice", "Answer 5 questions correctly in a row.", 5, 5, true, 4)), {})
    }
}

/**
 * Warns about rapid skipping. count decides strictness: with count 1 the dismissal flags are true
 * and the button reads "Okay"; with count 2 or more both flags are false and the button reads
 * "Close".
 */
@Composable
fun IrregularBehaviorDetectedDialog(
    dialogState: MutableState<Boolean>,
    count: Int,
    onClick: () -> Unit
) {
    GeneralDialog(
        dialogState = dialogState,
        dismissOnBackPress = count < 2,
        dismissOnClickOutside = count < 2
    ) {
        val isPlaying by produceState(false) {
            value = true
        }
        // onClick is not tied to the button. It runs from onDispose when this content leaves
        // composition, so it fires however the dialog ends, including when the button sets the
        // state to false.
        DisposableEffect(key1 = Unit) {
            onDispose {
                onClick()
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = generalPadding),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LottieLoader(
                modifier = Modifier
                    .size(150.dp),
                resId = smk.smartkeeda.ui.R.raw.lottie_caution,
                shouldShow = isPlaying
            )
            Text(
                text = "Warning: Misuse Detected",
                style = MaterialTheme.typography.h2,
                color = Color.White
            )
            Text(
                text = "You are rapidly skipping questions in short time. This can ban your account permanently. Answer responsibly to maintain access to Speed Drills.",
                style = MaterialTheme.typography.body1,
                color = secondaryTextColor,
                textAlign = TextAlign.Center
            )
            DrillFilledButton(
                text = if (count < 2) "Okay" else "Close",
                modifier = Modifier.padding(top = halfGeneralPadding),
                height = 36.dp,
                shape = MaterialTheme.shapes.medium,
                contentPadding = PaddingValues(horizontal = generalPadding)
            ) {
                // The button only closes the dialog. The caller's onClick then arrives through the
                // DisposableEffect above.
                dialogState.value = false
            }
        }
    }
}

/**
 * Preview starts with the state false, so the dialog is not open.
 */
@Preview
@Composable
private fun SkipDialogPreview() {
    SpeedDrillsTheme {
        SkipDialog(
            dialogState = remember {
                mutableStateOf(value = false)
            },
            checkBoxState = false,
            onCheckBoxToggle = {}
        ) {}
    }
}

/**
 * Confirms that a doubt was submitted. onDismiss is optional and, when given, runs as the content
 * leaves composition rather than from the button.
 */
@Composable
fun FeedbackSubmittedDialog(
    status: MutableState<Boolean>,
    onDismiss: (() -> Unit)? = null,
) {
    LaunchedEffect(key1 = status) {
        if(status.value){
            status.value = true
        }
    }
    GeneralDialog(dialogState = status) {
        // Keyed on Unit, so the dispose hook is registered once per showing. A null onDismiss
        // makes the hook do nothing.
        DisposableEffect(key1 = Unit) {
            onDispose {
                onDismiss?.invoke()
            }
        }

        Column(
            modifier = Modifier
                .width(300.dp)
                .padding(all = generalPadding),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The success animation comes from this app's own R class, while the other dialogs
            // load their animations from smk.smartkeeda.ui.R.
            LottieLoader(
                modifier = Modifier
                    .size(150.dp),
                resId = R.raw.lottie_success,
                shouldShow = true
            )
            Text(
                text = "Success",
                style = MaterialTheme.typography.h2,
                color = Color.White
            )
            Text(
                text = "Doubt Submitted",
                style = MaterialTheme.typography.h4,
                color = secondaryTextColor,
                textAlign = TextAlign.Center
            )
            DrillFilledButton(
                text = "Close",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = halfGeneralPadding),
                height = 42.dp
            ) {
                // Setting status to false closes the dialog, which in turn triggers the onDismiss
                // hook registered above.
                status.value = false
            }
        }
    }
}

@Preview
@Composable
private fun FeedbackSubmittedDialogPreview() {
    SpeedDrillsTheme {
        // Preview opens the dialog with no dismiss callback.
        FeedbackSubmittedDialog(
            status = remember {
                mutableStateOf(value = true)
            },
            onDismiss = null
        )
    }
}
