/*
 * Composables for a button that morphs between an idle look and a loading look, and for a row of
 * three animated dots. Each button variant drives one updateTransition from a progress value.
 * Corner radius and background color are child animations of that transition, and
 * transition.AnimatedContent cross-fades the label content while animating its size. The variants
 * differ only in where the target state comes from: a filtered Status, a mirrored
 * MutableState<Progress>, or a plain ProgressStatus parameter. AnimatedDots shares one infinite
 * transition among three dots whose keyframes are staggered by index.
 */
@file:OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)

package smk.smartkeeda.compose.ui.anim

import androidx.compose.animation.SizeTransform
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.with
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.ui.theme.buttonCorner
import smk.smartkeeda.compose.ui.theme.buttonHeight
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.ProgressDisplay
import smk.smartkeeda.compose.util.ProgressStatus
import smk.smartkeeda.ui.theme.colorButton
import smk.smartkeeda.ui.theme.colorButtonDisabled
import smk.smartkeeda.ui.theme.colorOnButton

/**
 * Animated button that reacts only to Status values whose display is BUTTON. Its enabled flag is
 * independent of the progress state, so clicks during loading still reach onClick unless the
 * caller passes enabled = false.
 */
@Composable
fun LoadingButton(
    modifier: Modifier = Modifier,
    text: String,
    status: MutableState<Status>,
    enabled: Boolean = true,
    animDuration: Int = 400,
    animDelay: Int = 0,
    enabledColor: Color = MaterialTheme.colors.colorButton,
    disabledColor: Color = MaterialTheme.colors.colorButton,
    onClick: () -> Unit
) {

    // Holds the last progress addressed to this button. It starts at IDLE, so the first frame
    // always shows the idle look, whatever status holds.
    val buttonState = remember { mutableStateOf(Progress.IDLE) }

    // Keyed on status.value, so this runs again only when a different Status value arrives. Values
    // meant for another display are ignored, and the button keeps its previous progress instead of
    // resetting. The write lands after composition and takes effect on the next recomposition.
    LaunchedEffect(status.value) {
        if (status.value.display == ProgressDisplay.BUTTON) {
            buttonState.value = status.value.progress
        }
    }

    // Create only one transition and reuse it
    val transition = updateTransition(
        targetState = buttonState.value,
        label = "buttonTransition"
    )

    // Animation specs
    val enterAnim = fadeIn(
        animationSpec = tween(
            durationMillis = animDuration,
            delayMillis = animDelay,
            easing = FastOutSlowInEasing
        )
    )

    val exitAnim = fadeOut(
        animationSpec = tween(
            durationMillis = animDuration,
            delayMillis = animDelay,
            easing = FastOutSlowInEasing
        )
    )

    // LOADING uses half the button height as the corner radius, which rounds the ends into a pill.
    // For example, a 48.dp height gives 24.dp. Every other state returns to buttonCorner.
    val cornerAnim by transition.animateDp(
        transitionSpec = {
            tween(
                durationMillis = animDuration,
                delayMillis = animDelay,
                easing = FastOutSlowInEasing
            )
        },
        label = "buttonCornerTransition"
    ) { state ->
        if (state == Progress.LOADING) buttonHeight / 2
        else buttonCorner
    }

    // Runs on the same transition and the same tween as the corner, so shape and color change in
    // step. While loading the background is disabledColor, otherwise enabledColor.
    val colorAnim by transition.animateColor(
        transitionSpec = {
            tween(
                durationMillis = animDuration,
                delayMillis = animDelay,
                easing = FastOutSlowInEasing
            )
        },
        label = "buttonColorTransition"
    ) { state ->
        if (state == Progress.LOADING) disabledColor
        else enabledColor
    }

    // The disabled colors apply only when enabled is false. In that case they replace the animated
    // colorAnim, though the corner still animates.
    Button(
        onClick = onClick,
        modifier = modifier.height(buttonHeight),
        enabled = enabled,
        shape = RoundedCornerShape(cornerAnim),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorAnim,
            contentColor = MaterialTheme.colors.colorOnButton,
            disabledBackgroundColor = MaterialTheme.colors.colorButtonDisabled,
            disabledContentColor = MaterialTheme.colors.colorOnButton
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // The content lambda does not read state, so each state change fades out one copy of
        // LoadingProgressContent(text) and fades in another. With clip = false, content may draw
        // outside the button while the size animates.
        transition.AnimatedContent(
            transitionSpec = {
                enterAnim togetherWith exitAnim using
                        SizeTransform(
                            clip = false,
                            sizeAnimationSpec = { _, _ -> tween(animDuration, animDelay, FastOutSlowInEasing) }
                        )
            }
        ) { state ->
            LoadingProgressContent(text)(this, state)
        }
    }
}

/**
 * Same morphing button as LoadingButton, but driven directly by a MutableState<Progress> with no
 * display filter. Its content comes from IdleProgressContent.
 */
@Composable
fun Loading(
    modifier: Modifier = Modifier,
    text: String,
    state: MutableState<Progress>,
    enabled: Boolean = true,
    animDuration: Int = 500,
    animDelay: Int = 0,
    enabledColor: Color = MaterialTheme.colors.colorButton,
    disabledColor: Color = MaterialTheme.colors.colorButton,
    onClick: () -> Unit
) {
    // Remembered copy that starts at IDLE. It is overwritten on every composition below, so it
    // always ends up equal to state.value.
    val buttonState = remember {
        mutableStateOf(Progress.IDLE)
    }
    // Reading state.value here subscribes this composable, so a change to the caller's state
    // triggers recomposition and retargets the transition in the same pass.
    buttonState.value = state.value

    val transition = updateTransition(targetState = buttonState.value, "")

    // LOADING maps to a pill shape, half of buttonHeight, and every other Progress value maps to
    // buttonCorner.
    val cornerAnim by transition.animateDp(
        transitionSpec = { tween(animDuration, animDelay, easing = FastOutSlowInEasing) },
        label = ""
    ) { state -> if (state == Progress.LOADING) buttonHeight / 2 else buttonCorner }

    val colorAnim by transition.animateColor(
        transitionSpec = { tween(animDuration, animDelay, easing = FastOutSlowInEasing) },
        label = ""
    ) { state -> if (state == Progress.LOADING) disabledColor else enabledColor }

    // The content is built as a RowScope lambda so it can be passed directly as Button's content.
    // The fade and size tweens share animDuration and animDelay with the corner and color
    // animations.
    val content: @Composable RowScope.() -> Unit = {
        transition.AnimatedContent(
            transitionSpec = {
                (fadeIn(
                    animationSpec = tween(
                        animDuration,
                        animDelay,
                        easing = FastOutSlowInEasing
                    )
                ) with
                        fadeOut(
                            animationSpec = tween(
                                animDuration,
                                animDelay,
                                easing = FastOutSlowInEasing
                            )
                        ))
                        .using(
                            SizeTransform(
                                clip = false,
                                sizeAnimationSpec = { _, _ -> tween(animDuration, animDelay, FastOutSlowInEasing) }
                            )
                        )
            }

        ) { state ->

            IdleProgressContent(text)(this, state)

        }
    }

    Button(
        onClick = onClick,
        modifier = modifier.height(buttonHeight),
        enabled = enabled,
        shape = RoundedCornerShape(cornerAnim),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorAnim,
            contentColor = MaterialTheme.colors.colorOnButton,
            disabledBackgroundColor = MaterialTheme.colors.colorButtonDisabled,
            disabledContentColor = MaterialTheme.colors.colorOnButton
        ),
        contentPadding = PaddingValues(0.dp),
        content = content
    )
}

/**
 * Stateless variant. The caller owns the ProgressStatus, and recomposing with a new value starts
 * the animation, since nothing is remembered here.
 */
@Composable
fun NormalLoading(
    modifier: Modifier = Modifier,
    text: String,
    state: ProgressStatus,
    enabled: Boolean = true,
    animDuration: Int = 500,
    animDelay: Int = 0,
    enabledColor: Color = MaterialTheme.colors.colorButton,
    disabledColor: Color = MaterialTheme.colors.colorButton,
    onClick: () -> Unit
) {

    // The transition targets the parameter directly. On first composition it starts settled at
    // that value rather than animating in from IDLE.
    val transition = updateTransition(targetState = state, "")

    // Only ProgressStatus.LOADING produces the pill radius. Every other status uses buttonCorner.
    val cornerAnim by transition.animateDp(
        transitionSpec = { tween(animDuration, animDelay, easing = FastOutSlowInEasing) },
        label = ""
    ) { state -> if (state == ProgressStatus.LOADING) buttonHeight / 2 else buttonCorner }

    // The background is disabledColor only for LOADING, and enabledColor for every other status.
    val colorAnim by transition.animateColor(
        transitionSpec = { tween(animDuration, animDelay, easing = FastOutSlowInEasing) },
        label = ""
    ) { state -> if (state == ProgressStatus.LOADING) disabledColor else enabledColor }

    // Each state is rendered by ProgressStatusContent(text) inside AnimatedContent, so a status
    // change cross-fades the old and new content.
    val content: @Composable RowScope.() -> Unit = {
        transition.AnimatedContent(
            transitionSpec = {
                (fadeIn(
                    animationSpec = tween(
                        animDuration,
                        animDelay,
                        easing = FastOutSlowInEasing
                    )
                ) with
                        fadeOut(
                            animationSpec = tween(
                                animDuration,
                                animDelay,
                                easing = FastOutSlowInEasing
                            )
                        ))
                        .using(
                            SizeTransform(
                                clip = false,
                                sizeAnimationSpec = { _, _ -> tween(animDuration, animDelay, FastOutSlowInEasing) }
                            )
                        )
            }

        ) { state ->

            ProgressStatusContent(text)(this, state)

        }
    }

    Button(
        onClick = onClick,
        modifier = modifier.height(buttonHeight),
        enabled = enabled,
        shape = RoundedCornerShape(cornerAnim),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorAnim,
            contentColor = MaterialTheme.colors.colorOnButton,
            disabledBackgroundColor = MaterialTheme.colors.colorButtonDisabled,
            disabledContentColor = MaterialTheme.colors.colorOnButton
        ),
        contentPadding = PaddingValues(0.dp),
        content = content
    )
}

/**
 * Three dots that either flash (alpha) or bounce (vertical offset). Both animations run on one
 * infinite transition, and each dot's delay is its index times duration.
 */
@Composable
fun AnimatedDots(
    modifier: Modifier = Modifier,
    dotsAnimation: DotsAnimation,
    duration: Int = 300,
    alpha: Float = 0.1f,
    offset: Float = 10f,
    dotSize: Int = 8,
    spacing: Int = 4,
    color: Color = Color(81, 81, 81),
) {
    // A single infinite transition keeps all three dots on the same clock, so their staggered
    // delays stay aligned across cycles.
    val transition = rememberInfiniteTransition()

    // The top padding equals offset in dp, which reserves the height a TYPING dot rises to.
    Row(
        modifier = modifier.padding(top = offset.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        when (dotsAnimation) {
            DotsAnimation.FLASHING -> {
                // The delays are duration * index. With the default 300 they are 0, 300 and 600 ms
                // inside a 1200 ms cycle, so the dots light up one after another.
                repeat(3) { index ->
                    AnimatedDot(
                        color = color,
                        size = dotSize,
                        alpha = transition.animateAlphaWithDelay(alpha, duration, duration * index).value
                    )
                    // Spacers go only between dots, giving two gaps. With the defaults the row is
                    // 3 × 8 + 2 × 4 = 32 dp wide.
                    if (index != 2) Spacer(Modifier.width(spacing.dp))
                }
            }

            DotsAnimation.TYPING -> {
                repeat(3) { index ->
                    AnimatedDot(
                        offset = transition.animateOffsetWithDelay(duration, offset, duration * index).value,
                        size = dotSize,
                        color = color
                    )
                    if (index != 2) Spacer(Modifier.width(spacing.dp))
                }
            }
        }
    }
}

/**
 * A filled circle of size dp. A positive offset moves it up, because the value is negated before
 * being applied as a y offset.
 */
@Composable
private fun AnimatedDot(
    size: Int,
    color: Color,
    offset: Float = 0f,
    alpha: Float = 1f
) {
    // Background comes after offset in the modifier chain, so the drawn circle moves with the
    // offset, and alpha fades it.
    Spacer(
        modifier = Modifier
            .size(size.dp)
            .alpha(alpha)
            .offset(y = -offset.dp)
            .background(color, CircleShape)
    )
}

/**
 * Returns a float that rests at alpha, rises linearly to 1 over one duration starting at delay,
 * falls back over the next duration, then holds until the cycle ends.
 */
@Composable
private fun InfiniteTransition.animateAlphaWithDelay(
    alpha: Float,
    duration: Int,
    delay: Int
): State<Float> {
    // Each dot brightens after its own delay, then fades back within a cycle of four durations
    val animationSpec = keyframes<Float> {
        // The cycle lasts four durations. For index 2 the fall ends at delay + 2 × duration = 4 ×
        // duration, exactly the cycle end, so no keyframe exceeds durationMillis for indices 0 to
        // 2.
        durationMillis = duration * 4
        alpha at delay with LinearEasing
        1f at delay + duration with LinearEasing
        alpha at delay + duration * 2
    }

    // The initial and target values are both alpha, so the value at the start and end of each
    // cycle match and the repeat has no jump. Only the keyframes create motion.
    return animateFloat(
        initialValue = alpha,
        targetValue = alpha,
        animationSpec = infiniteRepeatable(
            animation = animationSpec
        )
    )
}

/**
 * Same keyframe shape as the alpha animation, but it moves from 0 up to offset and back to 0. With
 * the default offset of 10, each dot rises 10 dp in turn.
 */
@Composable
private fun InfiniteTransition.animateOffsetWithDelay(
    duration: Int,
    offset: Float,
    delay: Int
): State<Float> {
    // The segment before delay goes from 0 to 0, so a dot stays still until its turn, then rises
    // over one duration and falls over the next.
    val animationSpec = keyframes<Float> {
        durationMillis = duration * 4
        0f at delay with LinearEasing
        offset at delay + duration with LinearEasing
        0f at delay + duration * 2
    }

    // The start and end values are both 0, so each repeated cycle begins where the last one ended.
    return animateFloat(
        initialValue = 0f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = animationSpec
        )
    )
}
