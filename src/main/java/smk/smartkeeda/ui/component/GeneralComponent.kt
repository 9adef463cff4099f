/*
 * Builds reusable Jetpack Compose pieces for the app's screens: a scroll indicator drawn from a
 * ScrollState, a double-back exit guard, themed buttons, status-driven crossfade containers, ban
 * and error screens, a top bar, shimmer placeholders, URL images and avatars, empty and paging
 * states, small badges and a swipe-driven collapsing MotionLayout. Colors, shapes and sizes come
 * from the theme by default, and callers can override them. Any state these composables keep lives
 * in remember or produceState: the exit flag, measured sizes, animatables and the derived swipe
 * progress. A status flows from CrossFadeLayout or CrossFadeLayoutG into Status, which picks a ban
 * screen or a generic error panel whose retry button is a DrillFilledButton. MotionLayout ties a
 * SwipeableState to a nested scroll connection, so list scrolling first collapses or expands the
 * header before the list itself moves.
 */
package smk.smartkeeda.ui.component

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import smk.smartkeeda.ui.theme.buttonHeight
import smk.smartkeeda.ui.theme.colorButton
import smk.smartkeeda.ui.theme.colorButtonDisabled
import smk.smartkeeda.ui.theme.colorOnButton
import smk.smartkeeda.ui.theme.roundedCorner
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import smk.smartkeeda.ui.GenericStatus
import smk.smartkeeda.ui.Status
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.progressIndicatorSize
import smk.smartkeeda.ui.util.animRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import smk.smartkeeda.shared.util.TimeHelper
import smk.smartkeeda.ui.theme.DividerColor
import smk.smartkeeda.ui.theme.PrimaryTextColor
import smk.smartkeeda.ui.theme.SecondaryTextColor
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.ui.unit.TextUnit
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.topBarHeight
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import smk.smartkeeda.shared.util.ShimmerDirection
import smk.smartkeeda.ui.theme.colorElevation
import smk.smartkeeda.ui.theme.colorShimmerShades
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import smk.smartkeeda.ui.theme.ColorButtonDisabled
import smk.smartkeeda.ui.theme.ColorThemeRed
import smk.smartkeeda.ui.theme.CalibreFontFamily
import smk.smartkeeda.ui.theme.HalfGeneralPadding
import smk.smartkeeda.ui.theme.QuarterGeneralPadding
import smk.smartkeeda.ui.theme.getPrimaryTextColor
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.zIndex
import smk.smartkeeda.ui.theme.mainProfileImage
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.material.DrawerState
import androidx.compose.material.FloatingActionButton
import androidx.compose.ui.graphics.graphicsLayer
import kotlinx.coroutines.CoroutineScope
import smk.smartkeeda.ui.theme.colorThemeRed
import androidx.annotation.RawRes
import androidx.compose.runtime.produceState
import smk.smartkeeda.ui.theme.secondaryTextColor
import androidx.annotation.DrawableRes
import androidx.compose.material.Divider
import smk.smartkeeda.ui.theme.dividerColor
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.material.Surface
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Velocity
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.MotionLayoutScope
import smk.smartkeeda.shared.util.CollapsingState

/**
 * Divides the requested size by the user's font scale, so that when the system multiplies sp by
 * that scale again the text keeps the size it has at scale 1. For example, 18 at fontScale 1.3
 * becomes about 13.85.sp, which renders like 18.sp at scale 1. The Int receiver form below needs
 * its own JVM name because both functions would otherwise compile to the same static method taking
 * an int.
 */
@Composable
fun scaledSp(size: Int) = (size / LocalDensity.current.fontScale).sp

/** Receiver form of [scaledSp]: 18.scaledSp() equals scaledSp(18). */
@Composable
@JvmName("scaledSpOf")
fun Int.scaledSp() = scaledSp(this)

/**
 * Draws a scroll indicator as a rounded line. Its thickness across the scroll axis is fixed at
 * 4.dp, and its length and position follow the scroll fraction. The caller sets the length along
 * the axis through modifier, because only the cross-axis size is set here.
 */
@Composable
fun ScrollBar(
    modifier: Modifier = Modifier,
    direction: ScrollDirection,
    scroll: ScrollState
){
    // The bar color is fixed at white and is not a parameter.
    val color = Color.White
    Spacer(
        modifier = modifier
            .let {
                // Only the cross-axis thickness is chosen per direction. The stroke width later
                // reads this same size, so the 4.dp value also sets how thick the drawn bar is.
                when(direction){
                    ScrollDirection.Horizontal -> it.height(4.dp)
                    ScrollDirection.Vertical -> it.width(4.dp)
                }
            }
            .padding(0.dp)
            .drawWithCache {
                // Only the bar is drawn and drawContent is not called, which loses nothing for a
                // Spacer. Because scroll.value is read in the draw phase, each scroll change
                // redraws the bar without recomposing it.
                onDrawWithContent {
                    when (direction) {
                        ScrollDirection.Horizontal -> {
                            drawBarHorizontal(scroll, color)
                        }

                        ScrollDirection.Vertical -> {
                            drawBarVertical(scroll, color)
                        }
                    }
                }
            }
    )

}

/**
 * Maps the scroll range onto the bar's height. The full content length is taken as the viewport,
 * here the bar's own height, plus maxValue. The ratio of bar height to that length scales both the
 * thumb's length and its offset.
 */
private fun DrawScope.drawBarVertical(scroll: ScrollState, color: Color){
    // Full content length in pixels. For example, a 400 px bar with maxValue 1200 gives 1600.
    val maxValue = scroll.maxValue + size.height
    // Visible share of the content, used as the scale factor for everything below: 400 / 1600 =
    // 0.25.
    val windowWidth = size.height / maxValue
    // Start of the thumb: the scroll position scaled by the same factor. At the end of scrolling,
    // value 1200 gives 300.
    val offsetHeight = scroll.value * windowWidth
    // End of the thumb: its length (400 × 0.25 = 100) plus its start. At the end of scrolling the
    // thumb spans 300 to 400 and reaches the bar's far edge.
    val windowHeight = size.height * windowWidth + offsetHeight
    // StrokeCap.Round extends each end of the line by half the stroke width, so the visible thumb
    // is a little longer than the computed span.
    drawLine(
        color = color,
        start = Offset(0f, offsetHeight),
        end = Offset(0f, windowHeight),
        strokeWidth = size.width,
        cap = StrokeCap.Round
    )
}

/**
 * Uses the same mapping as the vertical bar with width and x in place of height and y. The factor
 * is width / (maxValue + width), and the thumb starts at scroll.value times that factor and is
 * width times that factor long.
 */
private fun DrawScope.drawBarHorizontal(scroll: ScrollState, color: Color){
    val maxValue = scroll.maxValue + size.width
    val windowWidth = size.width / maxValue
    val offsetHeight = scroll.value * windowWidth
    val windowHeight = size.width * windowWidth + offsetHeight
    drawLine(
        color = color,
        start = Offset(offsetHeight, 0f),
        end = Offset(windowHeight, 0f),
        strokeWidth = size.height,
        cap = StrokeCap.Round
    )
}

// The first back press shows a snack bar; a second one within 4 seconds finishes the activity.
@Composable
fun ExitWaringSnackBar(state: SnackbarHostState){
    // Holds whether a first back press is pending. It survives recomposition but is lost when the
    // composable leaves composition.
    val currentState = remember { mutableStateOf(false) }
    val currentContext = LocalContext.current
    val scope = rememberCoroutineScope()
    // Relaunched whenever the flag changes. When the flag turns true, it waits 4000 ms and clears
    // it; when it turns false, the new run does nothing. If the composable leaves composition
    // during the wait, the coroutine is cancelled with it.
    LaunchedEffect(currentState.value) {
        if(currentState.value){
            delay(4000)
            currentState.value = false
        }
    }
    // BackHandler intercepts system back while this composable is in composition, so the normal
    // back navigation does not run; the flag alone decides between finishing and warning.
    BackHandler {
        if(currentState.value){
            (currentContext as Activity).finish()
        }else{
            currentState.value = true
            // showSnackbar suspends until the message is dismissed, so it runs in the remembered
            // scope rather than inside the back callback. The flag is set before the launch, so a
            // second press counts at once, even while the message is still appearing.
            scope.launch {
                state.showSnackbar("Press back again to exit")
            }
        }
    }
}

// A filled button with optional leading and trailing content. When inverted, the container
// and content colors swap. Clicks go through a MultipleEventsCutter unless bypassCutter is set.
@Composable
fun DrillFilledButton(
    modifier: Modifier = Modifier,
    text: String,
    inverted: Boolean = false,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    height: Dp = buttonHeight,
    containerColor: Color = MaterialTheme.colors.colorButton,
    border: BorderStroke? = null,
    contentColor: Color = MaterialTheme.colors.colorOnButton,
    textStyle: TextStyle = MaterialTheme.typography.button,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.roundedCorner,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    bypassCutter: Boolean = false,
    onClick: () -> Unit
) {
    // One cutter instance is kept for as long as the button stays in composition, so its event
    // state is not reset on recomposition.
    val cutter = remember { MultipleEventsCutter.get() }
    val buttonModifier: Modifier = modifier.height(height = height)
    val backgroundColor: Color = if (inverted) contentColor else containerColor
    val textColor: Color = if (inverted) containerColor else contentColor
    // The disabled colors ignore both inverted and the custom colors: a disabled button always
    // uses colorButtonDisabled with the theme's on-button color.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = textColor,
        disabledBackgroundColor = colorButtonDisabled,
        disabledContentColor = MaterialTheme.colors.colorOnButton
    )
    // The click lambda is rebuilt only when onClick, bypassCutter or cutter change, so Button gets
    // a stable callback across recompositions. With bypassCutter each click reaches onClick
    // directly; otherwise each click is handed to the cutter's processEvent.
    val clickAction: () -> Unit = remember(onClick, bypassCutter, cutter) {
        {
            if (bypassCutter) onClick()
            else cutter.processEvent(event = onClick)
        }
    }
    // Leading content, text and trailing content are placed in Button's row in that order, and a
    // null slot adds nothing.
    Button(
        onClick = clickAction,
        modifier = buttonModifier,
        enabled = enabled,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = contentPadding,
        content = {
            if (leadingContent != null)
                leadingContent()
            Text(
                text = text,
                style = textStyle,
                textAlign = TextAlign.Center
            )
            if (trailingContent != null)
                trailingContent()
        }
    )
}

// Crossfades between idle, loading, success and failure content of a status.
@Composable
fun <T> CrossFadeLayoutG(
    modifier: Modifier = Modifier,
    status: GenericStatus<out T>,
    spec: FiniteAnimationSpec<Float> = tween(200),
    onRetryClick: () -> Unit,
    idleContent: (@Composable BoxScope.() -> Unit)? = null,
    progressContent: (@Composable BoxScope.() -> Unit)? = null,
    failureContent: (@Composable BoxScope.(GenericStatus.Failure) -> Unit)? = null,
    successContent: @Composable BoxScope.(T) -> Unit
) {
    // Crossfade keeps the outgoing status composed while it fades, so the old branch still shows
    // during the 200 ms default tween. The caller's modifier goes on the inner Box rather than on
    // Crossfade, so each fading layer gets it.
    Crossfade(
        targetState = status, modifier = Modifier, animationSpec = spec,
        label = ""
    ) {
        // The Box fills the width first and then applies the caller's modifier; content that does
        // not fill it is placed at the top start.
        Box(modifier = Modifier.fillMaxWidth().then(modifier), contentAlignment = Alignment.TopStart) {
            // it is the status of the layer being drawn, which may not be the newest status during
            // a fade. In the Idle branch, each safe call returns null only when its lambda is
            // null, so the chain stops at the first lambda that was given.
            when (it) {
                is GenericStatus.Idle -> {
                    // Idle falls back to the progress content, then to a centered indicator.
                    idleContent?.invoke(this)
                        ?: progressContent?.invoke(this)
                        ?: Box(modifier = Modifier.fillMaxSize()) {
                            AppProgressIndicator(Modifier.align(Alignment.Center))
                        }
                }

                is GenericStatus.Loading -> {
                    // Loading without custom content shows a centered AppProgressIndicator in a
                    // box that fills the available space.
                    if (progressContent != null) {
                        progressContent()
                    } else {
                        Box(modifier = Modifier.fillMaxSize()) {
                            AppProgressIndicator(Modifier.align(Alignment.Center))
                        }
                    }
                }

                is GenericStatus.Success -> {
                    // successContent receives the data unwrapped from the Success state.
                    successContent(it.data)
                }

                is GenericStatus.Failure -> {
                    // Without custom failure content, the shared Status screen is used. Depending
                    // on the error, it shows a ban screen or a message with a retry button.
                    if (failureContent == null) {
                        Status(
                            Modifier.fillMaxSize(),
                            it.error,
                            it.message,
                            onRetryClick
                        )
                    } else {
                        failureContent(it)
                    }
                }
            }
        }
    }
}

/**
 * Version of CrossFadeLayoutG for the plain Status type. Success carries no data, and Idle does
 * not fall back to progressContent; it goes straight to a centered indicator.
 */
@Composable
fun CrossFadeLayout(
    modifier: Modifier = Modifier,
    status: Status,
    spec: FiniteAnimationSpec<Float> = tween(200),
    onRetryClick: () -> Unit,
    idleContent: @Composable (BoxScope.() -> Unit)? = null,
    progressContent: @Composable (BoxScope.() -> Unit)? = null,
    failureContent: @Composable (BoxScope.(Status.Failure) -> Unit)? = null,
    successContent: @Composable BoxScope.() -> Unit
) {
    // progress is the status of the layer being drawn. The infix then appends the caller's
    // modifier after fillMaxWidth.
    Crossfade(targetState = status, animationSpec = spec, label = "") { progress ->
        Box(modifier = Modifier.fillMaxWidth() then modifier) {
            when (progress) {
                Status.Idle -> {
                    if (idleContent == null) Box(Modifier.fillMaxSize()) {
                        AppProgressIndicator(
                            modifier = Modifier.align(
                                Alignment.Center
                            )
                        )
                    }
                    else idleContent()
                }
                Status.Loading -> if (progressContent == null) Box(Modifier.fillMaxSize()) {
                    AppProgressIndicator(
                        modifier = Modifier.align(
                            Alignment.Center
                        )
                    )
                }
                else progressContent()
                // Idle, Loading and Success are matched by equality, while Failure is matched by
                // type because it carries an error and a message.
                Status.Success -> successContent()
                is Status.Failure -> if (failureContent == null) Status(
                    Modifier.fillMaxSize(),
                    error = progress.error,
                    extraMessage = progress.message,
                    onRetryClick = onRetryClick
                )
                else failureContent(progress)
            }
        }
    }
}

/**
 * A circular progress indicator with generalPadding around it and progressIndicatorSize as its
 * diameter, drawn in the given color.
 */
@Composable
fun AppProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary
) {
    // The outer box fills the width, so the indicator is centered horizontally in whatever slot it
    // is placed.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = modifier
                .padding(generalPadding)
                .size(progressIndicatorSize),
            color = color
        )
    }
}

/**
 * Chooses the failure screen for an Error. The two ban cases get their own layouts. Every other
 * error shows an optional animation, the error message, an optional extra message and a retry
 * button that calls onRetryClick.
 */
@Composable
fun Status(
    modifier: Modifier = Modifier,
    error: Error,
    extraMessage: String = "",
    onRetryClick: () -> Unit
) {
    when (error) {
        Error.Banned -> {
            AccountBanned(
                modifier = modifier.padding(generalPadding)
            )
        }

        // The ban end text is whatever follows the last " until " in extraMessage; for "Suspended
        // until X" it is "X". If the separator is absent, split returns the whole message, so the
        // full text is passed on. lastOrNull cannot give null here, because split always returns
        // at least one element.
        Error.TemporaryBanned -> {
            // The ban end date follows " until " in the message
            val date = extraMessage.split(" until ").lastOrNull()
            TemporaryAccountBanned(
                modifier = modifier.padding(generalPadding),
                restartAttemptTime = date
            )
        }

        else -> {
            Column(
                modifier = modifier.padding(generalPadding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // animRes maps the error to a raw animation resource. A null result skips the
                // animation, leaving only the texts and the button.
                error.animRes()?.let {
                    LottieLoader(
                        modifier = Modifier.size(160.dp),
                        shouldShow = true,
                        spread = 1f,
                        tail = 1,
                        resId = it
                    )
                }
                Text(
                    text = error.message,
                    style = MaterialTheme.typography.h2,
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(vertical = halfGeneralPadding)
                )
                // The extra message is limited to three lines and ends with an ellipsis when
                // longer.
                if (extraMessage.isNotEmpty()) {
                    Text(
                        text = extraMessage,
                        style = MaterialTheme.typography.body1,
                        color = MaterialTheme.colors.onBackground,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(vertical = halfGeneralPadding),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }
                // Retry is a fixed 100 by 42 dp pill. bypassCutter is left false, so each click
                // passes through the button's MultipleEventsCutter before reaching onRetryClick.
                DrillFilledButton(
                    modifier = Modifier
                        .padding(vertical = halfGeneralPadding)
                        .size(width = 100.dp, height = 42.dp),
                    text = stringResource(id = R.string.retry),
                    shape = CircleShape
                ) { onRetryClick() }
            }
        }
    }
}

// Composable screens that tell the user an account or a drill has been banned.

@Composable
fun AccountBanned(
    modifier: Modifier = Modifier
) {
    // The icon and the two texts are spaced by halfGeneralPadding, and the group is centered
    // vertically in whatever height the caller's modifier gives.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            space = halfGeneralPadding,
            alignment = Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.CenterHorizontally

    ) {


        Icon(
            modifier = Modifier.size(100.dp),
            painter = painterResource(id = R.drawable.baseline_do_not_disturb_24),
            contentDescription = null,
        )


        Text(
            text = "Your account has been banned",
            style = MaterialTheme.typography.h1

        )

        Text(
            text = "Kindly contact customer support for assistance",
            color = SecondaryTextColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2
        )

    }
}

/**
 * Shows the suspension notice in a bordered card at most 400.dp wide. The restart line appears
 * only when restartAttemptTime is given and TimeHelper turns it into a non-empty string.
 */
@Composable
fun TemporaryAccountBanned(
    modifier: Modifier = Modifier,
    restartAttemptTime: String? = null
) {


    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally


    ) {

        // widthIn caps the card on wide screens but lets it shrink on narrow ones. border comes
        // before padding, so the padding lies inside the border.
        Column(
            modifier = Modifier
                .widthIn(max = 400.dp)
                .border(
                    1.dp,
                    MaterialTheme.colors.DividerColor,
                    MaterialTheme.shapes.medium
                )
                .padding(halfGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(
                space = halfGeneralPadding,
                alignment = Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Icon(
                modifier = Modifier.size(100.dp),
                painter = painterResource(id = R.drawable.baseline_do_not_disturb_24),
                contentDescription = null,
            )

            Text(
                text = "Notice: Your account has been suspended. Please try again in 30 minutes.",
                color = MaterialTheme.colors.PrimaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2
            )

            Text(
                text = "We noticed that multiple questions were skipped in a short amount of time, which violates our fair usage policy. As a result, this drill has been temporarily banned . After every alternative drill ban, an account freeze of 30 minutes will be applied to encourage fair use and ensure genuine results." ,
                color = MaterialTheme.colors.SecondaryTextColor,
                textAlign = TextAlign.Justify,
                style = MaterialTheme.typography.body1
            )

            Text(
                text = "Note: To prevent this from happening again, we request that you do not skip more than 10 questions under 1 minute.",
                color = MaterialTheme.colors.PrimaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )


            // restartAttemptTime is the text Status extracts from the ban message; when it is
            // null, the restart line is skipped.
            restartAttemptTime?.let {

                val convertedTime = TimeHelper.convertToSpeedDrillBanTime(restartAttemptTime)

               // An empty conversion result hides the line entirely rather than showing the
               // sentence without a time.
               if (convertedTime.isNotEmpty()){
                   Text(
                       text = "You can restart attempting the drill from $convertedTime",
                       color = MaterialTheme.colors.PrimaryTextColor,
                       textAlign = TextAlign.Center,
                       style = MaterialTheme.typography.body1
                   )
               }

            }


        }


    }


}

// Top bar with an optional back button, a title, a trailing action row
// and an optional elevation layer below it.
@Composable
fun GeneralTopBar(
    modifier: Modifier = Modifier,
    title: String = "",
    contentPadding: PaddingValues = PaddingValues(horizontal = halfGeneralPadding),
    fontSize: TextUnit = 20.sp,
    onBack: (() -> Unit)? = null,
    showBackButton: Boolean = onBack != null,
    centerTitle: Boolean = true,
    showElevation: Boolean = false,
    legacyElevation: Boolean = false,
    contentColor: Color = MaterialTheme.colors.primaryTextColor,
    actions: (@Composable RowScope.() -> Unit)? = null
) {
    // Start padding for the title. It is 0 when the title is centered, because centering does not
    // depend on the back button. It is 50.dp when the title is left-aligned next to a visible back
    // button, so it clears the button. For example, centerTitle = false with onBack set gives
    // 50.dp.
    val paddingStart = when {
        centerTitle -> 0.dp
        onBack != null && showBackButton -> 50.dp
        else -> 0.dp
    }

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Box(
            modifier = Modifier
                .padding(contentPadding)
                .height(topBarHeight)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            // Both the flag and the callback must be present; showBackButton = true without onBack
            // draws no button.
            if (showBackButton && onBack != null) {
                IconButton(
                    onClick = { onBack() },
                    modifier = Modifier.align(Alignment.CenterStart)
                ) {
                    Icon(
                        Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        tint = contentColor
                    )
                }
            }

            // The alignment switches between the bar's center and its start, and the title is
            // limited to one line with an ellipsis.
            Text(
                text = title,
                modifier = Modifier
                    .align(if (centerTitle) Alignment.Center else Alignment.CenterStart)
                    .padding(start = paddingStart),
                color = contentColor,
                fontSize = fontSize,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.h2
            )

            // Actions sit at the bar's end, centered vertically and laid out from left to right;
            // with no actions the row stays empty.
            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                actions?.invoke(this)
            }
        }


        // The elevation strip is placed below the bar in the same column, so it adds to the total
        // height instead of overlapping the content under it.
        if (showElevation) {
            if (legacyElevation) {
                LegacyElevationLayout(Modifier, false)
            } else {
                // With downward = false, colorElevation is at the top of the gradient, right under
                // the bar.
                SDElevationLayout(downward = false)
            }
        }
    }
}

/**
 * A full-width strip, elevation tall, filled with a vertical gradient that stands in for a shadow.
 */
@Composable
fun SDElevationLayout(
    modifier: Modifier = Modifier,
    elevation: Dp = 16.dp,
    downward: Boolean
) {
    val colors = listOf(Color.Unspecified, colorElevation)
    // The gradient runs from top to bottom through the list. With downward, it goes from
    // Color.Unspecified at the top to colorElevation at the bottom; otherwise the order is
    // reversed.
    val gradientColors = if (downward) colors else colors.reversed()

    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .height(elevation)
            .background(Brush.verticalGradient(gradientColors))
    )
}

/**
 * Placeholder that fills the caller's modifier with a shimmer brush once its size is known.
 */
@Composable
fun AppShimmerItem(
    modifier: Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    colors: List<Color> = MaterialTheme.colors.colorShimmerShades,
    direction: ShimmerDirection = ShimmerDirection.SLANT,
) {
    // The last positive measured size. It starts at zero, so nothing is drawn until the first
    // measurement arrives.
    var size by remember { mutableStateOf(IntSize.Zero) }
    // Sizes with a zero side are ignored, so if the box later collapses to zero, the previous size
    // is kept.
    Box(modifier = modifier.onSizeChanged {
        if (it.width > 0 && it.height > 0) {
            size = it
        }
    }) {
        // The shimmer is drawn only once a non-empty size has been measured.
        if (size.width > 0 && size.height > 0) {
            // The brush is built from the measured width and height, so its gradient matches the
            // box's dimensions.
            val brush = shimmerAnimation(
                width = size.width.toFloat(),
                height = size.height.toFloat(),
                colors = colors,
                direction = direction
            )
            Column(modifier = Modifier.fillMaxSize()) {
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(brush, shape = shape)
                )
            }
        }
    }
}

// Draws a shimmer over its content once the content has a non-zero measured size.
@Composable
fun AppShimmerItem(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    colorShimmerShades: List<Color> = MaterialTheme.colors.colorShimmerShades,
    direction: ShimmerDirection = ShimmerDirection.SLANT,
    content: @Composable () -> Unit
) {
    // Holds the content's measured width and height, updated only with sizes where both sides are
    // positive.
    var height by remember { mutableStateOf(IntSize.Zero) }
    Box(
        modifier = modifier
    ) {
        // The content is measured in its own wrapping Box, so the shimmer uses the content's size
        // rather than the size of the outer modifier.
        Box(modifier = Modifier.onSizeChanged {
            if (it.width > 0 && it.height > 0) {
                height = it
            }
        }) {
            content()
        }
        // The Spacer comes after the content in the Box, so it is drawn on top and covers the
        // content. matchParentSize gives it the Box's size without taking part in how the Box is
        // measured.
        if (height.width > 0 && height.height > 0) {
            Spacer(
                Modifier
                    .matchParentSize()
                    .background(
                        brush = shimmerAnimation(
                            width = height.width.toFloat(),
                            height = height.height.toFloat(),
                            colors = colorShimmerShades,
                            direction = direction
                        ),
                        shape = shape
                    )
            )
        }
    }
}

/**
 * A clickable row with an optional leading icon, the text and an optional trailing icon. T lets
 * each icon be either an ImageVector or a drawable resource id.
 */
@Composable
fun <T> IconTextButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    spacing: Dp = 0.dp,
    leadingIcon : T? = null,
    trailingIcon: T? = null,
    text: String,
    iconSize: Dp = 24.dp,
    shape: Shape = RoundedCornerShape(50),
    textStyle: TextStyle = MaterialTheme.typography.button,
    color: Color = ColorThemeRed,
    iconColor : Color = color,
    textColor: Color = color,
    padding: PaddingValues = PaddingValues(HalfGeneralPadding, QuarterGeneralPadding),
    onClick: () -> Unit,
) {
    // clip comes before clickable, so the ripple stays inside the shape. padding comes after, so
    // the padded area is clickable too.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        modifier = modifier
            .clip(shape)
            .clickable(onClick = onClick, enabled = enabled)
            .padding(padding)
    ) {
        // The icons also follow enabled: when disabled, both the text and the icons use
        // ColorButtonDisabled.
        if (leadingIcon != null){
            buildIcon(iconSize, iconColor, enabled, leadingIcon)
        }
        Text(
            text = text,
            color = if (enabled) textColor else ColorButtonDisabled,
            style = textStyle,
        )
        if (trailingIcon != null){
            buildIcon(iconSize, iconColor, enabled, trailingIcon)
        }
    }
}

// Draws an icon given either as an ImageVector or as a drawable resource id.
@Composable
private fun <T> buildIcon(
    iconSize: Dp,
    iconColor: Color,
    enabled: Boolean,
    icon: T
) {
    // An Int is used as a drawable resource id for painterResource. Values of any other type match
    // neither branch, so nothing is drawn for them.
    if (icon is ImageVector) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = if (enabled) iconColor else ColorButtonDisabled,
        )
    } else if (icon is Int) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = if (enabled) iconColor else ColorButtonDisabled,
        )
    }
}

/**
 * The app logo followed by the app name in the Calibre font, in a row with 10.dp horizontal
 * padding.
 */
@Composable
fun SmartkeedaWaterMark(
    modifier: Modifier = Modifier,
    color: Color = getPrimaryTextColor(MaterialTheme.colors)
) {
    Row(
        modifier = modifier
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The logo sits in a 30.dp box with a 25.dp icon. The tint defaults to Color.Unspecified,
        // so the drawable keeps its own colors.
        CustomIconButton(
            painter = painterResource(id = R.drawable.ic_app_logo),
            size = 30.dp,
            iconSize = 25.dp
        )
        Text(
            text = "SmartKeeda",
            color = color,
            style = TextStyle(
                fontWeight = FontWeight.SemiBold,
                fontFamily = CalibreFontFamily,
                fontSize = 16.sp,
                letterSpacing = 0.2.sp
            )
        )
    }
}

// Composables for a circular custom icon button and for an image loaded from a URL.

@Composable
fun CustomIconButton(
    modifier: Modifier = Modifier,
    painter: Painter,
    size: Dp = 42.dp,
    iconSize: Dp = 24.dp,
    tint: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    shape: Shape = RectangleShape,
    contentDescription: String? = null,
) {
    // The box is always clipped to a circle before the background is filled in shape. With the
    // default RectangleShape, the filled area is the circle.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(
                color = backgroundColor,
                shape = shape
            ),
        contentAlignment = Alignment.Center,
    ){
        Icon(
            modifier = Modifier.size(iconSize),
            painter = painter,
            contentDescription = contentDescription,
            tint = tint
        )
    }
}

/**
 * Loads an image from a URL with Coil into a box of the given size, shape and background color.
 */
@Composable
fun ImageFromUrl(
    modifier: Modifier = Modifier,
    imageUrl: String,
    size: Dp? = 100.dp,  // Parameter to set size
    shape: Shape = MaterialTheme.shapes.medium,
    enabled: Boolean = false,
    scale: ContentScale = ContentScale.Fit,
    backgroundColor: Color = MaterialTheme.colors.secondaryVariant,
    onClick: (() -> Unit)? = null,
) {
    // When size is null, only the caller's modifier sizes the box. clip comes before background,
    // so the background follows the shape.
    Box(
        modifier =
        (if (size != null) modifier.size(size) else modifier)  // Apply size only if provided
            .clip(shape)
            .background(backgroundColor)
            .then(
                if (onClick != null) {
                    // The click modifier is added only when onClick is set, and it receives the
                    // enabled flag, which defaults to false.
                    Modifier.clickableSingle(
                        enabled = enabled,
                        onClick = onClick
                    )
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        val context = LocalContext.current
        // crossfade fades from the placeholder to the loaded image. The local placeholder and
        // error drawables show while the image loads and if the load fails.
        val imageRequest = ImageRequest.Builder(context).data(imageUrl)
            .apply {
                crossfade(true)
                placeholder(R.drawable.vec_image_loading)
                error(R.drawable.vec_image_error)
                // The listener object overrides none of its callbacks.
                listener(object : ImageRequest.Listener {})
            }
            .decoderFactory(SvgDecoder.Factory())
            .build()

        // rememberAsyncImagePainter runs the request and exposes the result as a painter. The
        // SvgDecoder factory on the request lets SVG URLs decode as well as bitmap formats.
        val painter = rememberAsyncImagePainter(imageRequest)

        Image(
            modifier = Modifier
                .fillMaxSize()
                .clip(shape),
            painter = painter,
            contentDescription = null,
            contentScale = scale
        )
    }
}

/**
 * Avatar that shows the image when imageUrl is non-empty and otherwise the first letter of
 * username in upper case.
 */
@Composable
fun MainProfileImage(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    username: String,
    clickable: Boolean = true,
    size: Dp = mainProfileImage,
    fontSize: TextUnit = 48.sp,
    shape: Shape = CircleShape,
    backgroundColor: Color = MaterialTheme.colors.secondaryVariant,
    contentColor: Color = MaterialTheme.colors.onBackground,
    onClick: (() -> Unit)? = null
) {
    // For "kite" the initial is "K"; an empty username yields no letter, so the circle shows only
    // its background.
    val initial = username.firstOrNull()?.toString()?.uppercase() ?: ""

    // aspectRatio keeps the avatar square. zIndex 4 draws it above siblings with a lower zIndex in
    // the same parent.
    Box(
        modifier = modifier
            .size(size)
            .aspectRatio(1f)
            .zIndex(4f),
        contentAlignment = Alignment.Center
    ) {
        // The click modifier is always attached, with clickable as its enabled flag. When onClick
        // is null, a click does nothing.
        Box(
            modifier = Modifier
                .size(size)
                .clip(shape)
                .background(backgroundColor, shape)
                .clickableSingle(enabled = clickable) { onClick?.invoke() },
            contentAlignment = Alignment.TopStart
        ) {
            // A null URL and an empty URL both fall back to showing the initial.
            if (!imageUrl.isNullOrEmpty()) {
                ImageFromUrl(
                    imageUrl = imageUrl,
                    size = size,
                    shape = shape
                )
            } else {
                Text(
                    text = initial,
                    modifier = Modifier.align(Alignment.Center),
                    color = contentColor,
                    style = MaterialTheme.typography.h1.copy(fontSize = fontSize)
                )
            }
        }
    }
}


/**
 * The same 32.dp auto-mirrored arrow that GeneralTopBar uses, wrapped in an IconButton; it flips
 * in right-to-left layouts.
 */
@Composable
fun BackIcon(
    modifier: Modifier = Modifier,
    tint: Color = MaterialTheme.colors.onBackground,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = tint
        )
    }
}

/**
 * Returns an animatable that rises from 0.9 to 1 over 200 ms with linear easing; callers read its
 * value, for example as a scale.
 */
@Composable
fun listAnimation(): Animatable<Float, AnimationVector1D> {
    val animatable = remember{ Animatable(0.9f) }
    // Keyed on Unit, so the animation runs once when the caller enters composition and not on
    // recompositions. remember keeps the animatable from restarting at 0.9.
    LaunchedEffect(key1 = Unit){
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 200,
                easing = LinearEasing
            )
        )
    }
    return animatable
}

/**
 * The same 0.9 to 1 linear animation over 200 ms, returned as a modifier that scales both axes.
 */
@Composable
fun listAnimationModifier(): Modifier {
    val animatable = remember { Animatable(0.9f) }
    LaunchedEffect(key1 = Unit) {
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 200,
                easing = LinearEasing
            )
        )
    }
    // The value is read inside the graphicsLayer block, so each frame updates only the layer's
    // scale and the caller is not recomposed.
    return Modifier.graphicsLayer {
        scaleX = animatable.value
        scaleY = animatable.value
    }
}

//Pallet
@Composable
fun PalletFloatingActionButton(
    modifier: Modifier = Modifier,
    scope: CoroutineScope,
    drawerState: DrawerState
) {
    // DrawerState.open suspends while the drawer animates, so the click launches it in the scope
    // the caller passes in.
    FloatingActionButton(
        onClick = {
            scope.launch {
                drawerState.open()
            }
        },
        modifier = modifier.padding(halfGeneralPadding),
        backgroundColor = colorThemeRed,
        contentColor = Color.White
    ) {
        Icon(painter = painterResource(id = R.drawable.baseline_menu_open_24), contentDescription = null)
    }
}

// EmptyContent: a centred box and column that show an optional scaled Lottie loader that starts
// playing after a short delay, an optional title and subtitle, and optional custom content.
@Composable
fun EmptyContent(
   modifier: Modifier = Modifier,
   lottieScale: Float = 1f,
   lottieSpacer: Dp = 0.dp,
   @RawRes lottieRes: Int?,
   title: String?,
   desc: String? = null,
   iteration: Int = 1,
   content: (@Composable () -> Unit)? = null,
) {
   Box(
      modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center
   ) {
      Column(
         modifier = Modifier
            .fillMaxSize()
            .padding(generalPadding.times(2)),
         horizontalAlignment = Alignment.CenterHorizontally
      ) {
         // Show Lottie Animation if provided
         if (lottieRes != null) {
            // produceState starts at false and turns true after 300 ms. LottieLoader therefore
            // gets false as shouldShow for the first 300 ms and true afterwards.
            val scale = produceState(initialValue = false) {
               delay(300) // Delay before starting the animation
               value = true
            }
            // lottieScale is applied in graphicsLayer, so the animation is drawn scaled while its
            // layout slot stays 200.dp; a scale above 1 draws past that slot. iteration is passed
            // as tail.
            LottieLoader(
               modifier = Modifier
                  .size(200.dp)
                  .graphicsLayer {
                     scaleX = lottieScale
                     scaleY = lottieScale
                  },
               shouldShow = scale.value,
               tail = iteration,
               scale = ContentScale.Fit,
               resId = lottieRes
            )

            // lottieSpacer adds space only when an animation is shown.
            Spacer(modifier = Modifier.height(lottieSpacer))
         }

         // Display Title if provided
         title?.let {
            Text(
               text = it,
               color = MaterialTheme.colors.onBackground,
               textAlign = TextAlign.Center,
               style = MaterialTheme.typography.h2,
            )
         }

         // Display Description if provided
         desc?.let {
            // The spacer's top padding puts halfGeneralPadding between the title and the
            // description.
            Spacer(modifier = Modifier.padding(top = halfGeneralPadding))
            Text(
               text = it,
               color = secondaryTextColor,
               textAlign = TextAlign.Center,
               style = MaterialTheme.typography.h4,
            )
         }

         // Allow custom content if provided
         content?.invoke()
      }
   }
}

/**
 * Variant with a static image: an optional drawable, title, description and extra content, spaced
 * by halfGeneralPadding and centered in a column padded by twice generalPadding. Unlike the Lottie
 * version, it fills the available size only if the caller's modifier does.
 */
@Composable
fun EmptyContent(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int? = null,
    title: String? = null,
    description: String? = null,
    scale : ContentScale = ContentScale.Fit,
    extraContents: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier = modifier.padding(generalPadding * 2),
        verticalArrangement = Arrangement.spacedBy(
            space = halfGeneralPadding, alignment = Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        imageRes?.let {
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier.size(200.dp),
                contentScale = scale,
            )
        }
        title?.let {
            Text(
                text = title,
                color = primaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2,
            )
        }
        description?.let {
            Text(
                text = description,
                color = secondaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1,
            )
        }
        extraContents?.invoke()
    }
}

/**
 * A full-width slot 60.dp tall holding a 42.dp spinner. alignCenter moves the spinner from the top
 * center to the middle of the slot.
 */
@Composable
fun PagingLoadingComponent(modifier: Modifier = Modifier, alignCenter: Boolean = false) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp),
        contentAlignment = if (alignCenter) Alignment.Center else Alignment.TopCenter
    ) {
        CircularProgressIndicator(Modifier.size(42.dp))
    }
}

// Retry panel for paging errors: optional animation, the error message and a retry button.
// isLoading is accepted but not used by the layout.
@Composable
fun PagingRetryComponent(
    modifier: Modifier = Modifier,
    error: Error,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = generalPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 100.dp animation is shown only when the error maps to a raw resource.
        error.animRes()?.let { res ->
            LottieLoader(Modifier.size(100.dp), true, resId = res)
        }
        Text(
            text = error.message,
            style = MaterialTheme.typography.h2,
            color = MaterialTheme.colors.onBackground
        )
        // The retry button uses DrillFilledButton's theme defaults, so its clicks pass through
        // that button's cutter.
        DrillFilledButton(
            text = "Retry",
            onClick = { onClick() }
        )
    }
}

/**
 * A red accent bar, 4.dp wide and height tall, with contentPadding around it.
 */
@Composable
fun TopRedBar(contentPadding : PaddingValues = PaddingValues(horizontal = halfGeneralPadding, vertical = 0.dp),height: Dp = 28.dp){
    // padding comes before background, so the padded area stays transparent and only the 4.dp bar
    // is red.
    Spacer(modifier = Modifier
        .padding(contentPadding)
        .background(colorThemeRed)
        .width(4.dp)
        .height(height))
}

/**
 * A horizontal rule with a label in its middle.
 */
@Composable
fun DividerWithText(modifier: Modifier = Modifier, text: String){
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        // Both dividers have weight 1, so they split the width left after the text equally and the
        // label stays centered.
        Divider(modifier = Modifier.weight(1f), color = MaterialTheme.colors.dividerColor)
        Text(
            text = text,
            letterSpacing = 2.sp,
            style = MaterialTheme.typography.body1,
            color = MaterialTheme.colors.onBackground.copy(alpha = 0.8f)
        )
        Divider(modifier = Modifier.weight(1f), color = MaterialTheme.colors.dividerColor)
    }
}

/**
 * A small red tag with a download icon above a short label.
 */
@Composable
fun VerticalDownloadPdfButton(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(),
    text: String = "PDF",
    onClick: () -> Unit,
) {
    Surface(
        modifier = modifier
            .padding(values)
            .clickableSingle {
                onClick.invoke()
            },
        shape = MaterialTheme.shapes.small,
        color = colorThemeRed,
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 3.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(
                space = 4.dp,
                alignment = Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_download),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
            Text(
                text = text,
                color = Color.White,
                fontSize = 10.sp,
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}

/**
 * A pulsing red LIVE tag, composed only while visible is true.
 */
@Composable
fun LiveBadge(
    modifier: Modifier = Modifier,
    visible: Boolean,
    values: PaddingValues = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
    shape: RoundedCornerShape = MaterialTheme.shapes.roundedCorner,
) {
    // The transition is created inside this branch, so it exists only while the badge is visible;
    // hiding the badge drops it, and showing it again starts the pulse over.
    if (visible)
        // Alpha goes from 0.1 to 1 in 600 ms and back in reverse, so one full pulse takes 1200 ms.
        // StartOffset holds the first run back by 600 ms, and alpha stays at 0.1 during that wait.
        Box(
            modifier = modifier
                .alpha(
                    // Pulsing alpha between 0.1 and 1
                    rememberInfiniteTransition(label = "")
                        .animateFloat(
                            initialValue = 0.1f,
                            targetValue = 1f,
                            animationSpec = infiniteRepeatable(
                                animation = tween(durationMillis = 600),
                                repeatMode = RepeatMode.Reverse,
                                StartOffset(offsetMillis = 600)
                            ),
                            label = ""
                        ).value
                )
                .background(colorThemeRed, shape)
                .padding(values),
            contentAlignment = Alignment.TopStart
        ) {
            // scaledSp(12) keeps the label at the size 12.sp has at font scale 1, whatever the
            // user's font setting.
            Text(
                text = "LIVE",
                color = Color.White,
                style = MaterialTheme.typography.body1.copy(fontSize = scaledSp(12))
            )
        }
}

// MotionLayout drives a constraint layout from a swipeable state and routes
// nested scroll and fling into that state.

@OptIn(ExperimentalMaterialApi::class, ExperimentalMotionApi::class)
@Composable
fun MotionLayout(
    modifier: Modifier = Modifier,
    start: ConstraintSet,
    end: ConstraintSet,
    autoSwipe: Boolean = false,
    state: SwipeableState<CollapsingState> = rememberSwipeableState(CollapsingState.EXPANDED),
    anchors: Map<Float, CollapsingState> = mapOf(
        0f to CollapsingState.COLLAPSED,
        500f to CollapsingState.EXPANDED
    ),
    content: @Composable MotionLayoutScope.(
        fraction: Float,
        offset: SwipeableState<CollapsingState>,
        connection: NestedScrollConnection
    ) -> Unit
) {

    // One connection is remembered for the composable's lifetime, and it reads state and autoSwipe
    // as captured in the first composition.
    val connection = remember {
        object : NestedScrollConnection {

            /**
             * All offsets here are vertical, so consumed amounts are wrapped with x set to 0.
             */
            fun Float.toOffset() =
                Offset(0f, this)

            /**
             * Runs before the child list scrolls. A negative y, content moving up, goes to the
             * swipe state first, and the part performDrag consumes is reported, so the child
             * scrolls only with the remainder. With the state 20 px above the collapsed anchor, a
             * -30 px delta gives -20 to the header and -10 to the list. A positive y passes
             * through untouched.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                return when {
                    available.y < 0 -> state.performDrag(available.y).toOffset()
                    else -> Offset.Zero
                }
            }

            /**
             * Runs after the child has scrolled, with whatever delta the child left over.
             */
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource,
            ): Offset {

                return when {
                    // For touch drags, the leftover goes straight to the state. Typically this is
                    // a downward pull after the list has reached its top, which moves the header
                    // toward expanded.
                    source == NestedScrollSource.Drag -> state.performDrag(available.y).toOffset()
                    // For other sources, such as fling, autoSwipe leaves the leftover to
                    // onPostFling; without autoSwipe, the leftover is dragged into the state
                    // directly.
                    autoSwipe -> Offset.Zero
                    else -> state.performDrag(available.y).toOffset()
                }
            }

            /**
             * Returns the interface default, which consumes nothing, so the child gets the whole
             * fling first.
             */
            override suspend fun onPreFling(velocity: Velocity): Velocity {
                return super.onPreFling(velocity)
            }

            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                // With autoSwipe, the remaining fling velocity makes the state animate to an
                // anchor, so the header settles fully expanded or fully collapsed.
                if (autoSwipe) {
                    state.performFling(available.y)
                }
                // Reports no consumption (the interface default) even when the fling was used
                // above.
                return super.onPostFling(consumed, available)
            }
        }
    }

    // Turns the swipe progress into a MotionLayout progress that is 0 at the expanded anchor and 1
    // at the collapsed anchor. It is recomputed only when state.progress changes.
    val progress = remember {
        derivedStateOf {
            state.progress.run {
                // When settled, from and to are both the current state and fraction is 1, so
                // EXPANDED gives 0 (the start set) and COLLAPSED gives 1 (the end set). Mid-swipe
                // toward EXPANDED with fraction 0.25 gives 0.75; toward COLLAPSED with fraction
                // 0.25 gives 0.25.
                if (to == CollapsingState.EXPANDED) 1F - fraction else fraction
            }
        }
    }

    // This call resolves to the constraintlayout library's MotionLayout, because it passes
    // progress, which the enclosing function does not take. The anchors are pixel offsets, so with
    // the defaults the swipe travels 500 px between collapsed and expanded.
    MotionLayout(
        modifier = modifier
            .navigationBarsPadding()
            .nestedScroll(connection)
            .background(MaterialTheme.colors.surface)
            .swipeable(
                state,
                anchors,
                Orientation.Vertical
            ),
        start = start,
        end = end,
        progress = progress.value,
    ) {
        // content receives the same progress value, the swipe state and the connection, which
        // children can pass to nestedScroll on their own scrolling lists.
        content(
            progress.value,
            state,
            connection
        )
    }
}


