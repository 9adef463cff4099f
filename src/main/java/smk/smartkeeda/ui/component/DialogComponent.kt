/*
 * Builds the app's Compose dialogs, plus a few small display items, on one shared wrapper. Every
 * dialog here goes through GeneralDialog, which shows its content only while a
 * MutableState<Boolean> holds true. Each caller owns or creates that flag and closes the dialog by
 * writing false to it. Status-driven dialogs watch a Status value in a LaunchedEffect and flip
 * their flag, the loading ones only after a delay. Cleanup that must follow a close, such as
 * resetting a status to Idle or calling a completion callback, is tied to the content leaving
 * composition through DisposableEffect.
 */
package smk.smartkeeda.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.roundedCornerShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.theme.progressIndicatorSize
import androidx.annotation.StringRes
import smk.smartkeeda.shared.util.Error
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import smk.smartkeeda.ui.theme.getPrimaryTextColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme as M3MaterialTheme
import androidx.compose.material3.Text as M3Text
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.theme.roundedCornerValue16
import smk.smartkeeda.ui.theme.roundedCornerValue32
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.foundation.Image
import androidx.compose.material.TextButton
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import smk.smartkeeda.ui.theme.SmartReadTheme

// Shows the content in an animated dialog while dialogState is true;
// dismissing it calls onDismiss and then closes the dialog.
@Composable
fun GeneralDialog(modifier: Modifier = Modifier, dialogState: MutableState<Boolean>, backgroundColor: Color = MaterialTheme.colors.surface, padding : PaddingValues= PaddingValues(generalPadding),
                  dismissOnBackPress: Boolean = true,
                  dismissOnClickOutside: Boolean = true,
                  usePlatformDefaultWidth: Boolean = false,
                  onDismiss : (() -> Unit)? = null,
                  content: @Composable ColumnScope.()->Unit){

    // The whole dialog exists only while the flag is true, including the state remembered below.
    // Setting the flag false drops all of it at once, so the next opening starts from fresh state.
    if(dialogState.value)
    {
        // Starting at false with a target of true makes AnimatedVisibility run its enter animation
        // on first composition. Because it is remembered inside the if, it is forgotten on close,
        // and each reopening plays the enter again. Closing removes the block outright, so no exit
        // animation plays.
        var visibleState = remember {
            MutableTransitionState(false).apply { targetState = true }
        }
        AnimatedVisibility(visibleState) {

            // Remembered per onDismiss and dialogState, so Dialog gets the same lambda across
            // recompositions. It runs the caller's callback before clearing the flag, so the
            // callback still sees the dialog as open. A null onDismiss just closes it.
            val dismiss:()->Unit = remember(onDismiss, dialogState) {{
                onDismiss?.invoke()
                dialogState.value=false
            } }
            // onDismissRequest fires for a back press or an outside tap only when the matching
            // property is true. With both false, the content must clear dialogState itself.
            // usePlatformDefaultWidth defaults to false here, so the width comes from the content
            // rather than the platform's dialog width.
            Dialog(onDismissRequest = dismiss, properties = DialogProperties(
                dismissOnBackPress = dismissOnBackPress,
                dismissOnClickOutside = dismissOnClickOutside,
                usePlatformDefaultWidth = usePlatformDefaultWidth
            )) {
                // background comes before padding in the chain, so the padding sits inside the
                // rounded, coloured area rather than around it.
                Box(
                    modifier
                        .background(backgroundColor, shape = RoundedCornerShape(roundedCornerShape))
                        .padding(padding),
                ){
                    // Passes content through as the ColumnScope lambda, so children stack
                    // vertically without callers adding their own Column.
                    Column(content = content)
                }
            }
        }

    }
}
/**
 * Chooses a dialog from the status. Loading uses the loading dialog, a Failure uses the error
 * dialog with dismissible passed as cancelable, and every other status shows nothing.
 */
@Composable
fun GeneralStatusDialog(status : Status,
                        dismissible:Boolean=false,
                        onDismiss: (() -> Unit)?=null){
    when (status) {

        // Overload resolution picks the StatusLoadingDialog without anim, since the other one
        // requires it. When status leaves Loading, this branch is no longer taken, so the loading
        // dialog leaves composition at once.
        Status.Loading -> StatusLoadingDialog(status)
        is Status.Failure -> StatusErrorDialog(status=status, cancelable = dismissible, onDismiss = onDismiss)
        else -> {}
    }
}

/**
 * Loading dialog with a spinner and a text resource. It shows only while status stays Loading past
 * the threshold below, and the user can't dismiss it by back press or outside tap.
 */
@Composable
fun StatusLoadingDialog(
    status: Status,
    text: Int = R.string.loading,
    color: Color = MaterialTheme.colors.primary
) {
    // Local visibility flag handed to GeneralDialog; only the effect below writes it.
    val state = remember { mutableStateOf(false) }

    // The dialog only appears once loading has lasted 400 ms, so short loads don't flash it.
    LaunchedEffect(status) {
        // The effect is keyed on status, so a status change cancels the pending delay. A load that
        // ends after 250 ms cancels the wait before it reaches 400 ms, and the flag never becomes
        // true.
        if (status == Status.Loading) {
            delay(400)
            state.value = true
        } else {
            // Any non-Loading status hides the dialog again. This matters for callers that keep
            // this composable in place across status changes.
            state.value = false
        }
    }

    // Both dismiss options are off, so only a status change closes it.
    GeneralDialog(
        dialogState = state,
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    ) {
        // The 200 dp minimum width keeps a short message from producing a narrow box, and 40 dp of
        // padding surrounds the spinner and text.
        Column(
            modifier = Modifier
                .widthIn(min = 200.dp)
                .padding(40.dp),
            verticalArrangement = Arrangement.spacedBy(generalPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(progressIndicatorSize),
            )
            // text is resolved as a string resource id; the default is the loading string.
            Text(
                text = stringResource(text),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h4
            )
        }
    }
}

/**
 * Variant that takes a raw animation resource for LottieLoader and an optional message resource.
 * It keeps the same delayed show and hide rules as the plain version.
 */
@Composable
fun StatusLoadingDialog(
    status: Status, anim: Int, @StringRes messageRes: Int = R.string.loading
) {
    // Similar approach as LoadingDialog but this has lottie animation and message
    // show the dialog only after 400ms so no loading effect for fast results
    val showDialog = remember {
        mutableStateOf(false)
    }

    // Keyed on status like the plain version: leaving Loading within 400 ms cancels the delay, so
    // the dialog never opens.
    LaunchedEffect(status) {
        if (status == Status.Loading) {
            delay(400)
            showDialog.value = true
        } else {
            showDialog.value = false
        }
    }

    // Neither a back press nor an outside tap closes it; only a non-Loading status does.
    GeneralDialog(
        dialogState = showDialog,
        dismissOnClickOutside = false,
        dismissOnBackPress = false
    ) {
        Column(
            modifier = Modifier
                .widthIn(min = 200.dp)
                .padding(40.dp),
            verticalArrangement = Arrangement.spacedBy(generalPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Looping lottie animation
            LottieLoader(
                modifier = Modifier.size(100.dp),
                shouldShow = true,
                tail = Int.MAX_VALUE,
                resId = anim
            )

            // Loading text
            Text(
                text = stringResource(id = messageRes),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h4
            )
        }
    }

}

/**
 * Error dialog that opens when status becomes a Failure and records that failure's error. It stays
 * open after the status moves on, until something writes false to showDialog.
 */
@Composable
fun StatusErrorDialog(
    status: Status,
    cancelable: Boolean = false,
    onDismiss: (() -> Unit)? = null
) {
    // Similar approach to ErrorDialog but here status object is passed we show dialog specially for failure case
    val showDialog = remember {
        mutableStateOf(false)
    }

    // Holds the last failure's error so the dismiss rules below can read it. Error.NONE is only
    // the value before any failure has been seen.
    val errorMessage = remember {
        mutableStateOf(Error.NONE)
    }

    // Runs once per distinct status value. A new status equal to the previous one doesn't restart
    // it, so it won't reopen a dialog already dismissed for that failure.
    LaunchedEffect(status) {
        if (status is Status.Failure) {
            // The error is written before the flag is raised. So the first frame with the dialog
            // visible already computes the dismiss rules from the real error, not from Error.NONE.
            errorMessage.value = status.error
            showDialog.value = true
        }
    }

    // A back press or outside tap may close the dialog when the caller gave no onDismiss, or when
    // the error is Banned whatever onDismiss is. A failure other than Banned with an onDismiss
    // supplied can't be closed that way, which leaves closing to the content.
    val cancelOnClickOutside =
        onDismiss == null || errorMessage.value == Error.Banned
    val cancelOnBackPress = onDismiss == null || errorMessage.value == Error.Banned
    // No onDismiss goes to GeneralDialog, so a back press or outside tap only clears showDialog.
    // The caller's onDismiss goes to the content instead.
    GeneralDialog(
        dialogState = showDialog,
        dismissOnClickOutside = cancelOnClickOutside,
        dismissOnBackPress = cancelOnBackPress) {
        // The content receives the flag and the recorded error as state objects rather than plain
        // values. So it reads the current error and the same flag GeneralDialog watches.
        ErrorDialogContent(
            cancelable,
            status,
            onDismiss,
            errorMessage,
            showDialog
        )
    }

}

// Confirmation dialog: a title, a description, an optional icon, and yes and no buttons
// inside the general dialog.
@Composable
fun GeneralConfirmationDialog(
    dialogState: MutableState<Boolean>,
    title: String = stringResource(R.string.confirmation),
    description: String,
    @DrawableRes icon: Int? = null,
    onCancelClick: (() -> Unit)? = null,
    onConfirmation: () -> Unit
) {
    // Both dismiss options are off, so only the two buttons close the dialog. The empty onDismiss
    // adds nothing to the closing GeneralDialog does.
    GeneralDialog(
        dialogState = dialogState,
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        onDismiss = {}
    ) {
        // Fixed 300 dp width; the two buttons below each take half of it.
        Column(Modifier.width(300.dp)) {
            // With an icon, the side padding halves, leaving room for the 40 dp icon beside the
            // text.
            Row(
                modifier = Modifier.padding(
                    horizontal = if (icon == null) {
                        generalPadding
                    } else {
                        halfGeneralPadding
                    }
                ),
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                icon?.let {
                    // An Unspecified tint draws the drawable in its own colours. The null content
                    // description gives it no spoken label.
                    Icon(
                        painterResource(it), null,
                        Modifier.size(40.dp),
                        Color.Unspecified
                    )
                }
                Column(
                    modifier = Modifier
                        .padding(vertical = generalPadding),
                    verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.h2
                    )
                    Text(
                        text = description,
                        color = MaterialTheme.colors.secondaryTextColor,
                        fontSize = 16.sp,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
            // The divider and the spacer between the buttons share one colour: onBackground at 12%
            // alpha.
            Divider(color = MaterialTheme.colors.onBackground.copy(alpha = .12f))
            Row(
                Modifier.fillMaxWidth(),
                Arrangement.SpaceEvenly, Alignment.CenterVertically,
            ) {
                // weight(1f) on both halves splits the row equally around the 1 dp spacer.
                // minimumInteractiveComponentSize keeps each tap target at least the minimum touch
                // size.
                Box(
                    Modifier
                        .weight(1f)
                        .clickable {
                            // Closes the dialog before calling onConfirmation. A callback that
                            // sets the flag true again therefore leaves the dialog open.
                            dialogState.value = false
                            onConfirmation.invoke()
                        }
                        .minimumInteractiveComponentSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(id = R.string.yes),
                        color = colorThemeRed,
                        style = MaterialTheme.typography.button
                    )
                }
                Spacer(
                    Modifier
                        .height(40.dp)
                        .width(1.dp)
                        .background(MaterialTheme.colors.onBackground.copy(alpha = .12f))
                )
                Box(
                    Modifier
                        .weight(1f)
                        .clickable {
                            // The No button closes the dialog even when onCancelClick is null.
                            dialogState.value = false
                            onCancelClick?.invoke()
                        }
                        .minimumInteractiveComponentSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(id = R.string.no),
                        color = colorThemeRed,
                        style = MaterialTheme.typography.button
                    )
                }
            }
        }
    }
}

// The body of MockDrillStarDialog: the star count when given, the description, and Yes/No.
@Composable
private fun ColumnScope.mockDrillStarDialogContent(
    value: Int?,
    description: String,
    dialogState: MutableState<Boolean>,
    onConfirmation: () -> Unit,
    onDismiss: (() -> Unit)?
) {
    // Declared on ColumnScope so it can serve directly as GeneralDialog's content lambda. Its
    // padded Column and the button Row stack inside the dialog's own Column.
    Column(
        modifier = Modifier.padding(generalPadding),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null value skips this line and leaves only the description. Otherwise the number
        // follows a fixed symbol, so a value of 3 shows that symbol and then 3.
        value?.let {
            Text(text = "\u2605 $it", color = colorThemeRed, style = MaterialTheme.typography.h2)
        }
        Text(text = description, color = MaterialTheme.colors.secondaryTextColor, style = MaterialTheme.typography.body1)
    }
    Row(Modifier.fillMaxWidth(), Arrangement.SpaceEvenly, Alignment.CenterVertically) {
        // Each button clears the flag first and then runs its callback; No runs onDismiss only
        // when it is non-null.
        TextButton(onClick = { dialogState.value = false; onConfirmation() }) {
            Text(text = stringResource(id = R.string.yes), color = colorThemeRed, style = MaterialTheme.typography.button)
        }
        TextButton(onClick = { dialogState.value = false; onDismiss?.invoke() }) {
            Text(text = stringResource(id = R.string.no), color = colorThemeRed, style = MaterialTheme.typography.button)
        }
    }
}

/**
 * Yes/No dialog for a star value. Both dismiss options are off, so only Yes or No closes it.
 */
@Composable
fun MockDrillStarDialog(
    dialogState: MutableState<Boolean>,
    description: String,
    value: Int? = null,
    onDismiss: (() -> Unit)? = null,
    onConfirmation: () -> Unit,
) {
    // Remembered once, so the same no-op lambda reaches GeneralDialog on every recomposition. That
    // keeps GeneralDialog's remembered dismiss handler from being rebuilt.
    val onDismissRequest: () -> Unit = remember { {} }
    GeneralDialog(
        content = { mockDrillStarDialogContent(value, description, dialogState, onConfirmation, onDismiss) },
        onDismiss = onDismissRequest,
        dialogState = dialogState,
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    )
}

/**
 * Tells the user that a drill has ended, and calls onDismiss whenever its content leaves
 * composition.
 */
@Composable
fun DrillCompleted(modifier: Modifier = Modifier, visible: Boolean, onDismiss: () -> Unit) {
    // Keyed on visible: a change of visible replaces the state with a new one holding the new
    // value. So visible going false closes the dialog, and visible going true reopens it.
    val dialogState = remember(visible) {
        mutableStateOf(value = visible)
    }

    GeneralDialog(
        content = {
            val warningAnimatedState by produceState(initialValue = false) { executeWithDelay { value = true } }
            DisposableEffect(key1 = Unit, effect = {
                onDispose {
                    // onDispose runs when the content leaves composition: after Close, a back
                    // press, an outside tap, or visible turning false. Each of those reports
                    // onDismiss once per showing.
                    onDismiss()
                }
            })

            Column(
                modifier = Modifier
                    .width(300.dp)
                    .padding(generalPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding, Alignment.CenterVertically),
            ) {
                // shouldShow starts false and turns true 400 ms after the content appears, through
                // produceState and executeWithDelay. So the warning animation starts once the
                // dialog is up.
                LottieLoader(
                    modifier = Modifier.size(150.dp),
                    shouldShow = warningAnimatedState,
                    tail = Int.MAX_VALUE,
                    resId = R.raw.lottie_warning
                )
                Text(
                    text = "This drill has already ended",
                    color = MaterialTheme.colors.getPrimaryTextColor(),
                    style = MaterialTheme.typography.h2
                )
                // Close only clears the flag; the onDispose above then calls onDismiss.
                DrillFilledButton(
                    modifier = Modifier.padding(top = halfGeneralPadding),
                    text = "Close",
                    height = 36.dp,
                    shape = MaterialTheme.shapes.medium,
                    contentPadding = PaddingValues(horizontal = generalPadding),
                    onClick = remember(dialogState) {
                        { dialogState.value = false }
                    }
                )
            }
        },
        dialogState = dialogState,
        dismissOnClickOutside = true,
        dismissOnBackPress = true,
    )
}

// Dialog with a pause animation, a heading, a hint and a resume button.
@Composable
fun PauseDialog(
    visible: Boolean,
    onClick: () -> Unit
) {
    // Recreated whenever the caller's visibility flag changes.
    val pauseDialogVisibleState = remember(visible) { mutableStateOf(visible) }

    // Both dismiss options are off, so neither a back press nor an outside tap hides the pause
    // screen.
    GeneralDialog(
        dialogState = pauseDialogVisibleState,
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
    ) {
        // Starts the animation only once the dialog content is composed.
        val visibleState by produceState(initialValue = false) {
            // Turns true right after the first frame, so LottieLoader first sees false and then
            // true.
            value = true
        }

        Column(
            modifier = Modifier
                .width(300.dp)
                .padding(generalPadding),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LottieLoader(
                modifier = Modifier.size(150.dp),
                shouldShow = visibleState,
                resId = R.raw.lottie_pause
            )

            Text(text ="Drill Paused!",
                color = Color.White,
                style = MaterialTheme.typography.h2,
            )

            Text(text ="Come Back When You're Ready!",
                color = secondaryTextColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6,
            )

            // Resume only calls onClick. Hiding the dialog is left to the caller, through visible.
            DrillFilledButton(
                modifier = Modifier.padding(top = halfGeneralPadding),
                text = "Resume",
                height = 36.dp,
                shape = MaterialTheme.shapes.medium,
                contentPadding = PaddingValues(horizontal = generalPadding),
                onClick = { onClick() }
            )
        }
    }
}

/**
 * Pages through images at full width, with numbered tabs that fade in on a tap and hide again
 * after 3 seconds. The page count comes from pagerState, so it must not exceed images.size or a
 * page index would run past the list.
 */
@Composable
fun FullScreenImageCarousel(
    images: List<String>,
    pagerState: PagerState,
) {

    // Starts true, so the tabs show when the carousel first appears.
    var showDetails by remember { mutableStateOf(true) }
    // Tab clicks aren't suspend functions, so this scope, tied to the composable, launches the
    // page animation.
    val tabScope = rememberCoroutineScope()
    // Hide the page tabs a few seconds after they were shown
    LaunchedEffect(showDetails) {
        // The effect is keyed on showDetails. A tap while the tabs show writes the same true, so
        // the key doesn't change and the 3000 ms timer isn't restarted. A tap after they hid sets
        // true again and starts a new 3000 ms wait.
        if (showDetails) {
            delay(3000)
            showDetails = false
        }
    }
    // Tapping anywhere on the full-width box brings the tabs back.
    Box(
        modifier = Modifier.fillMaxWidth().clickable { showDetails = true }
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier,
            pageContent = {
                Box(
                    Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // The page index picks the URL. The image fills the page height at a fixed
                    // aspect ratio and is fitted inside that frame.
                    ImageFromUrl(
                        imageUrl = images[it],
                        modifier = Modifier.fillMaxHeight()
                            .aspectRatio(0.71428573f),
                        scale = ContentScale.Fit
                    )
                }
            })
        // Aligned to the bottom centre of the box, over the pager.
        AnimatedVisibility(
            visible = showDetails,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The selected tab follows pagerState.currentPage. The indicator and divider are
            // empty, so the current page is marked only by its text style.
            ScrollableTabRow(
                pagerState.currentPage,
                Modifier.padding(horizontal = halfGeneralPadding),
                backgroundColor = Color.Unspecified,
                edgePadding = 0.dp,
                indicator = {},
                divider = {},
                tabs = {
                    images.forEachIndexed { it, _ ->
                        Tab(
                            selected = pagerState.currentPage == it,
                            onClick = {
                                tabScope.launch {
                                    // Each tab scrolls to its own index. In forEachIndexed, the
                                    // first lambda parameter, here named it, is the index.
                                    pagerState.animateScrollToPage(it)
                                }
                            },
                            text = {
                                M3Text(
                                    (it + 1).toString(),
                                    style = if (pagerState.currentPage == it) {
                                        // Labels are one-based: index 0 shows 1. The current page
                                        // gets a larger, blue, underlined style.
                                        M3MaterialTheme.typography.titleMedium.copy(
                                            color = Color.Blue,
                                            textDecoration = TextDecoration.Underline,
                                        )
                                    } else {
                                        M3MaterialTheme.typography.titleSmall
                                    }
                                )
                            },

                            )
                    }
                }
            )
        }
    }
}


/**
 * Renders name and value on one line as a styled label, a separator and the value. A null name or
 * value appears as the text null, through string templating and toString.
 */
@Composable
fun DetailsItem(name: String?, value: String?, modifier: Modifier = Modifier) {
    M3Text(
        buildAnnotatedString {
            withStyle(
                M3MaterialTheme.typography.labelLarge
                    .copy(color = M3MaterialTheme.colorScheme.primary)
                    .toSpanStyle()
            ) {
                append("$name - ")
            }
            withStyle(
                M3MaterialTheme.typography.labelSmall
                    .copy(fontSize = 14.sp)
                    .toSpanStyle()
            ) {
                append(value.toString())
            }
        },
        modifier = modifier
    )
}

/**
 * Card with a small round badge on the left and the name, plus an optional description, on the
 * right.
 */
@Composable
fun CircleImageItem(
    name: String,
    logo: String,
    modifier: Modifier = Modifier,
    description: String = "",
    shape: Shape = RoundedCornerShape(roundedCornerValue16)
) {
    Card(
        modifier = modifier
            .fillMaxWidth(),
        elevation = CardDefaults.cardElevation(2.dp),
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = M3MaterialTheme.colorScheme.surfaceContainerLow
        )
    ) {
        CommonRow {
            // Fixed 40 by 80 dp slot, with the badge aligned to its start and centred vertically.
            Box(
                modifier = Modifier
                    .padding(halfGeneralPadding)
                    .size(width = 40.dp, height = 80.dp)
            ) {
                // Order matters: the grey rounded background is drawn first, then 4 dp of padding,
                // then a 35 dp size and a circle clip for the content inside.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .background(
                            color = Color.Gray.copy(alpha = 0.2f),
                            shape = RoundedCornerShape(roundedCornerValue32)
                        )
                        .padding(horizontal = 4.dp, vertical = 4.dp)
                        .size(35.dp)
                        .clip(CircleShape)
                ) {
                    // Only a non-empty logo that doesn't start with http is drawn as text;
                    // everything else, an empty logo included, goes to ImageFromUrl. The preview's
                    // test series takes the text branch, and a URL beginning with https takes the
                    // image branch.
                    if (logo.startsWith("http").not() && logo.isEmpty().not()) {
                        // One line at 10 sp with an ellipsis, so only a short label fits the
                        // badge.
                        M3Text(
                            text = logo,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxSize(),
                            color = M3MaterialTheme.colorScheme.surfaceTint,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = M3MaterialTheme.typography.labelMedium.copy(
                                fontWeight = FontWeight.Normal,
                                fontSize = 10.sp
                            ),
                        )
                    } else {
                        ImageFromUrl(
                            imageUrl = logo,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                }
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                modifier = Modifier.padding(8.dp)
            ) {
                M3Text(
                    name,
                    modifier = Modifier,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = M3MaterialTheme.typography.labelLarge.copy(
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 15.sp
                    )
                )
                // An empty description, the default, adds no second line; a long one is cut at
                // three lines.
                if (description.isNotEmpty()) {
                    M3Text(
                        description,
                        modifier = Modifier,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                        style = M3MaterialTheme.typography.labelMedium.copy(
                            fontWeight = FontWeight.Medium,
                            fontSize = 12.sp,
                        ),
                        color = Color.DarkGray
                    )
                }
            }
        }

    }
}

/**
 * Preview with a plain-text logo, which exercises the text badge path.
 */
@Preview
@Composable
fun PreviewCircleImageItem() {
    CircleImageItem(
        name = "Test Series",
        description = "He40 Series",
        logo = "test series"
    )
}

// Shows a payment success dialog once the status becomes Success; "Ok" closes it,
// resets the status to Idle and calls the optional completion callback.
@Composable
fun OrderSuccessfullyDialog(
    status: MutableState<Status>,
    onDone: (() -> Unit)? = null
) {
    // Closed until status becomes Success.
    val dialogState = remember { mutableStateOf(false) }
    // Keyed on status.value, so it reacts only to a change. Once Ok resets the status to Idle, a
    // later Success opens the dialog again.
    LaunchedEffect(status.value) {
        if (status.value == Status.Success) dialogState.value = true
    }
    // The default dismiss options apply, so a back press or outside tap closes the dialog without
    // resetting status or calling onDone. The status then stays Success, and the effect won't
    // reopen the dialog until the status changes.
    GeneralDialog(
        dialogState = dialogState,
    ) {
        Column(
            Modifier
                .padding(generalPadding, generalPadding * 1.5f)
                .width(300.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // graphicsLayer scales only the drawing. The animation takes 180 dp in layout but
            // draws at 1.2 times that, about 216 dp, overlapping what surrounds it.
            LottieLoader(
                Modifier
                    .size(180.dp)
                    .graphicsLayer {
                        scaleX = 1.2f
                        scaleY = 1.2f
                    },
                dialogState.value,
                resId = R.raw.lottie_payment_success
            )
            Text(
                text = "Payment Successful",
                color = MaterialTheme.colors.secondaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h3
            )
            // Three steps in order: close the dialog, put status back to Idle so the effect can
            // fire on the next Success, then run onDone.
            DrillFilledButton(
                modifier = Modifier
                    .padding(vertical = halfGeneralPadding)
                    .size(100.dp, 42.dp),
                text = "Ok",
                onClick = {
                    dialogState.value = false
                    status.value = Status.Idle
                    onDone?.invoke()
                }
            )
        }
    }
}

// Shows a payment-failure dialog once the status turns into a failure.
@Composable
fun OrderFailureDialog(
    status: MutableState<Status>,
    onDone: (()-> Unit)? = null
){
    //change default to make it visible
    val dialogState = remember {
        mutableStateOf(false)
    }
    // Opens on any Failure status. It is keyed on status.value, so an equal status doesn't reopen
    // it.
    LaunchedEffect(key1 = status.value) {
        if (status.value is Status.Failure) {
            dialogState.value = true
        }
    }

    LaunchedEffect(key1 = dialogState.value) {
        if(!dialogState.value){
            delay(3000)
            dialogState.value = false
        }
    }

    // The effect exists only while the dialog is open. When the flag goes false, the if block
    // leaves composition and onDispose runs onDone and then resets status to Idle. The Ok button
    // therefore only needs to clear the flag.
    if(dialogState.value) {
        DisposableEffect(key1 = Unit) {
            onDispose {
                onDone?.invoke()
                status.value = Status.Idle
            }
        }
    }

    // Both dismiss options are off, so the Ok button is the only user path to close it.
    GeneralDialog(
        dialogState = dialogState,
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    ) {

        val dialogModifier = Modifier
            .padding(
                vertical = generalPadding * 1.5f,
                horizontal = generalPadding
            )
            .width(300.dp)

        // Clearing the flag here triggers the cleanup registered above.
        val onOkButtonClick: () -> Unit = remember(onDone) {
            {
                dialogState.value = false
            }
        }

        Column (
            modifier = dialogModifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {

            //Lottie
            LottieLoader(
                modifier = Modifier.size(120.dp),
                shouldShow = dialogState.value,
                resId = R.raw.lottie_error
            )

            //Payment Failed
            Text(
                text = "Payment Failed!",
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h2,
                textAlign = TextAlign.Center
            )

            DrillFilledButton(
                modifier = Modifier
                    .padding(
                        vertical = halfGeneralPadding
                    )
                    .size(width = 100.dp, height = 42.dp),
                text = "Ok",
                onClick = onOkButtonClick
            )

        }

    }

}

// CA MockDrill Pro first-out dialog: shows a warning icon, a greeting and a revision note.
// "Let's Go" closes the dialog and runs onClick; the text button only closes it.
@Composable
fun CaProFirstOutDialog(
    state: MutableState<Boolean> = remember { mutableStateOf(false) },
    username: String,
    flag: Boolean,
    isComboAvailable: Boolean,
    onClick: () -> Unit
) {
    // A back press or an outside tap closes it without running onClick.
    GeneralDialog(
        dialogState = state,
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        onDismiss = {
            state.value = false
        },
        content = {
            Column(modifier = Modifier
                .width(300.dp)
                .padding(
                    horizontal = generalPadding,
                    vertical = generalPadding
                ),
                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painter = painterResource(id = R.drawable.global_warning_alt),
                    modifier = Modifier.size(100.dp),
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight)
                Spacer(modifier = Modifier.size(quarterGeneralPadding))
                Text(text = "Hey $username!",
                    style = MaterialTheme.typography.h4,
                    color = MaterialTheme.colors.primaryTextColor, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis)
                // isComboAvailable chooses between the monthly and the weekly revision quiz
                // message; the rest of the text is the same.
                Text(text = if (isComboAvailable) "You are advised to attempt and complete the Monthly Revision Quiz before you attempt the next CA MockDrill Pro exercise."
                else "You are advised to attempt and complete the Weekly Revision Quiz before you attempt the next CA MockDrill Pro exercise.",
                    style = MaterialTheme.typography.body1,
                    color = MaterialTheme.colors.secondaryTextColor, textAlign = TextAlign.Center)
                Column(modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    DrillFilledButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = halfGeneralPadding
                            ),
                        text = "Let's Go",
                        height = 42.dp,
                        onClick = {
                            state.value = false
                            onClick()
                        })
                    TextButton(
                        onClick = {
                            state.value = false
                        },

                        ) {
                        Text(text = "Remind me later",
                            style = MaterialTheme.typography.subtitle1,
                            overflow = TextOverflow.Ellipsis,
                            color = MaterialTheme.colors.secondaryTextColor)
                    }
                }
            }
        }
    )
}

/**
 * Feedback dialog that shows a symbol and a message for a score index and closes itself after two
 * seconds.
 */
@Composable
fun WordSentenceDialog(
    state: MutableState<Boolean>,
    index: Int
) {
    // Maps the score index to an emoji and a feedback message.
    val (emojiOrSign, message) = when (index) {
        // Indexes 0 and 1 give the same result. Any index outside 0 to 5 leaves both texts blank,
        // while the dialog still opens.
        0 -> "❌" to "Incorrect!"
        1 -> "❌" to "Incorrect!"
        2 -> "⚠" to "Needs Improvement!"
        3 -> "🙂" to "Acceptable!"
        4 -> "👍" to "Good Job!"
        5 -> "😍" to "Excellent!"
        else -> "" to ""
    }

    // Dismisses the dialog automatically two seconds after it is shown.
    LaunchedEffect(state.value) {
        // Keyed on the flag: a back press or outside tap before two seconds flips it to false,
        // which cancels the pending delay. Opening it again starts a fresh 2000 ms wait.
        if (state.value) {
            delay(2 * 1000)
            state.value = false
        }
    }

    // The default dismiss options apply, so the user can close it early.
    GeneralDialog(
        dialogState = state
    ) {
        // The two padding calls add up: generalPadding on all sides, then generalPadding more
        // above and below. So the vertical inset is twice the horizontal one.
        Column(
            modifier = Modifier
                .width(300.dp)
                .padding(generalPadding)
                .padding(vertical = generalPadding, horizontal = 0.dp),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = emojiOrSign,
                color = MaterialTheme.colors.primaryTextColor,
                style = MaterialTheme.typography.h1,
                fontSize = 40.sp,
            )
            Text(
                text = message,
                color = MaterialTheme.colors.primaryTextColor,
                style = MaterialTheme.typography.h2,
            )
        }
    }
}


/**
 * Shows a score of 5 with the flag already true, inside the app theme and a Scaffold. After two
 * seconds, the effect clears the flag.
 */
@Composable
@ExperimentalMaterialApi
fun WordSentenceDialogPreview() {
    val state = remember {
        mutableStateOf(true)
    }
    SmartReadTheme {
        Scaffold {
            WordSentenceDialog(state = state, index = 5)
        }
    }
}

/**
 * Renders the carousel with five sample images, in both night and day modes.
 */
@Composable
@Preview(backgroundColor = 0xFFFFFFFF, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(backgroundColor = 0xFFFFFFFF, uiMode = Configuration.UI_MODE_NIGHT_NO)
@ExperimentalFoundationApi
private fun FullScreenImageCarouselPreview() {
    val list = listOf(
        "https://www.bookstore.example/assets/book-images/data-interpretation-di.webp",
        "https://www.bookstore.example/assets/book-images/img1-min.webp",
        "https://www.bookstore.example/assets/book-images/img2-min.webp",
        "https://www.bookstore.example/assets/book-images/img3-min.webp",
        "https://www.bookstore.example/assets/book-images/backside-min.webp",
    )
    // pageCount reads list.size, so every page index falls within the list.
    FullScreenImageCarousel(
        images = list,
        pagerState = rememberPagerState(
            initialPage = 0,
            initialPageOffsetFraction = 0f,
            pageCount = { list.size }
        )
    )
}

// Runs block after a short delay, so what it starts shows once the dialog has opened.
suspend fun executeWithDelay(timeMillis: Long = 400L, block: () -> Unit) {
    // delay is cancellable, so if the calling coroutine is cancelled during the wait, block never
    // runs. In DrillCompleted, that happens when the dialog closes within 400 ms.
    delay(timeMillis)
    block()
}

// A full-width row with its children centred vertically.
@Composable
fun CommonRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    // fillMaxWidth is appended after the caller's modifier. CircleImageItem uses this row for its
    // badge and text.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, content = content)
}
