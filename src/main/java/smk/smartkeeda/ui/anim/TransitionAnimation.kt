/*
 * Builds the Compose enter and exit transitions used between screens, each driven by a tween that
 * shares one easing and the timing constants below. The three base builders wrap fadeIn, fadeOut
 * and slideInHorizontally, and the one-line helpers at the end combine or tune them; the pop
 * variants differ in slide direction or exit delay.
 */
package smk.smartkeeda.ui.anim

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

// Animation Easings
val ANIM_EASING: Easing = FastOutSlowInEasing

// Animation Delay times
const val ANIM_SLIDE_DELAY = 0
const val ANIM_FADE_DELAY = 0

// Animation Durations
const val ANIM_SLIDE_DURATION = 300
const val ANIM_FADE_DURATION = 100

// Animation Offset
const val ANIM_SLIDE_INITIAL_OFFSET = 100
const val ANIM_FADE_OFFSET = 0f

/**
 * The lambda ignores the full width it is given and returns a fixed pixel offset, so content
 * starts 100 px right of its rest position by default, or left of it when the offset is negative.
 */
fun slideInAnim(
    duration: Int = ANIM_SLIDE_DURATION,
    delay: Int = ANIM_SLIDE_DELAY,
    targetOffsetX: Int = ANIM_SLIDE_INITIAL_OFFSET
): EnterTransition = slideInHorizontally(
    animationSpec = tween(duration, delay, ANIM_EASING),
    initialOffsetX = { targetOffsetX }
)

fun fadeInAnim(
    duration: Int = ANIM_FADE_DURATION,
    delay: Int = ANIM_FADE_DELAY,
    initialAlpha: Float = ANIM_FADE_OFFSET
): EnterTransition = fadeIn(
    animationSpec = tween(duration, delay, ANIM_EASING),
    initialAlpha = initialAlpha
)

fun fadeOutAnim(
    duration: Int = ANIM_FADE_DURATION,
    delay: Int = ANIM_FADE_DELAY,
    targetAlpha: Float = ANIM_FADE_OFFSET
): ExitTransition = fadeOut(
    animationSpec = tween(duration, delay, ANIM_EASING),
    targetAlpha = targetAlpha
)

/**
 * Fade and slide start together after 100 ms, so content is fully opaque at 200 ms but keeps
 * sliding until 400 ms.
 */
fun enterAnim() = fadeInAnim(delay = 100) + slideInAnim(delay = 100)
fun exitAnim() = fadeOutAnim(duration = ANIM_SLIDE_DURATION)
fun popEnterAnim() = fadeInAnim(delay = 100) + slideInAnim(delay = 100, targetOffsetX = -ANIM_SLIDE_INITIAL_OFFSET)
fun popExitAnim() = fadeOutAnim(delay = 100, duration = ANIM_SLIDE_DURATION)
fun fadeEnterAnim() = fadeInAnim(duration = 200, delay = 100)
fun fadeExitAnim() = fadeOutAnim(duration = 200)
fun fadePopEnterAnim() = fadeInAnim(duration = 200, delay = 100)
fun fadePopExitAnim() = fadeOutAnim(duration = 200)
