/*
 * Defines shared Compose enter, exit and content-swap transitions and timing constants, all built
 * from tween specs. Parts joined with + run at the same time, each on its own duration and delay.
 * Fixed specs are top-level values; functions build a new transition on each call when the
 * direction or start delay varies, and those marked @Composable can only be called during
 * composition. Slide offsets are either derived from the measured size passed to the slide lambda
 * or fixed pixel counts. The file-level opt-in covers the experimental `with` operator, which
 * pairs an enter with an exit for tab swaps.
 */
@file:OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)

package smk.smartkeeda.compose.ui.anim

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset

/**
 * Timings in milliseconds. quesItemEnterDuration and quesItemExitDuration set the tween length of
 * quizQuesEnterAnim and quizQuesExitAnim, so changing them changes those slides.
 */
internal const val quesItemEnterDuration = 500
const val quesItemExitDuration = 500
internal const val infoItemEnterDuration = 500
const val infoItemExitDuration = 500
const val quesInfoGapDuration = 1000

const val quesScreenDuration = 2000
const val infoScreenDuration = 3000
const val quesGapDuration = 1000
const val infoQuesGapDuration = 1000


/**
 * The content slides in from a full width to the right and grows from 80%, starting at 200 ms and
 * ending at 800 ms. The fade only starts at 400 ms and ends at 700 ms, so the first 200 ms of
 * movement stays invisible.
 */
val quizLayoutEnterAnim = fadeIn(
    tween(
        durationMillis = 300,
        delayMillis = 400,
        easing = FastOutSlowInEasing
    )
) +
        slideInHorizontally(
            tween(
                durationMillis = 600,
                delayMillis = 200,
                easing = FastOutSlowInEasing
            )
        ) { it } +
        scaleIn(
            tween(
                durationMillis = 600,
                delayMillis = 200,
                easing = FastOutSlowInEasing
            ),
            initialScale = .8F
        )


/**
 * The fade ends at 200 ms while the slide to the left and the shrink run until 600 ms, so the
 * content vanishes early in its exit.
 */
val quizLayoutExitAnim = fadeOut(
    tween(
        durationMillis = 200,
        delayMillis = 0,
        easing = FastOutSlowInEasing
    )
) +
        slideOutHorizontally(
            tween(
                durationMillis = 600,
                delayMillis = 0,
                easing = FastOutSlowInEasing
            )
        ) { -it } +
        scaleOut(
            tween(
                durationMillis = 600,
                delayMillis = 0,
                easing = FastOutSlowInEasing
            ),
            targetScale = .8F
        )

/**
 * Same shape as quizLayoutEnterAnim but with no delays, so the fade and the motion start together.
 */
val quizWarmUpLayoutEnterAnim = fadeIn(
    tween(
        durationMillis = 300,
        delayMillis = 0,
        easing = FastOutSlowInEasing
    )
) +
        slideInHorizontally(
            tween(
                durationMillis = 600,
                delayMillis = 0,
                easing = FastOutSlowInEasing
            )
        ) { it } +
        scaleIn(
            tween(
                durationMillis = 600,
                delayMillis = 0,
                easing = FastOutSlowInEasing
            ),
            initialScale = .8F
        )


val quizWarmUpLayoutExitAnim = fadeOut(
    tween(
        durationMillis = 200,
        delayMillis = 0,
        easing = FastOutSlowInEasing
    )
) +
        slideOutHorizontally(
            tween(
                durationMillis = 600,
                delayMillis = 0,
                easing = FastOutSlowInEasing
            )
        ) { -it } +
        scaleOut(
            tween(
                durationMillis = 600,
                delayMillis = 0,
                easing = FastOutSlowInEasing
            ),
            targetScale = .8F
        )


/**
 * Fades in over 100 ms after a 100 ms wait. quizExitAnim waits 200 ms instead, so its fade-out
 * ends at 300 ms.
 */
val quizEnterAnim = fadeIn(
    tween(
        durationMillis = 100,
        delayMillis = 100,
        easing = FastOutSlowInEasing
    )
)

val quizExitAnim = fadeOut(
    tween(
        durationMillis = 100,
        delayMillis = 200,
        easing = FastOutSlowInEasing
    )
)


/**
 * The lambda returns the full height, so the content rises from just below its own bottom edge.
 */
val buttonEnterAnim = slideInVertically(
    tween(
        durationMillis = 300,
        delayMillis = 0,
        easing = FastOutSlowInEasing
    )
) { it }

/**
 * Starts half its own height lower and at 120% size, then settles to 100% over 800 ms. The fade
 * finishes halfway, at 400 ms.
 */
val soloCardEnterAnim = fadeIn(
    tween(durationMillis = 400)
) + slideIn(
    tween(
        durationMillis = 800,
        delayMillis = 0,
        easing = FastOutSlowInEasing
    )
) { IntOffset(0, it.height / 2) } + scaleIn(
    tween(
        durationMillis = 800,
        delayMillis = 0,
        easing = FastOutSlowInEasing
    ), initialScale = 1.2F
)

/**
 * Every part waits 1200 ms. The content then fades over 200 ms, rises from a fixed 20 px lower and
 * grows from 90%, ending at 2200 ms.
 */
val soloResultTopEnterAnim = fadeIn(
    tween(
        durationMillis = 200,
        delayMillis = 1200,
    )
) + slideInVertically(
    tween(
        durationMillis = 1000,
        delayMillis = 1200,
        easing = FastOutSlowInEasing
    )
) { 20 } + scaleIn(
    tween(
        durationMillis = 1000,
        delayMillis = 1200,
        easing = FastOutSlowInEasing
    ),
    initialScale = 0.9F
)

/**
 * Grows from zero size over 600 ms while fading in over the first 200 ms.
 */
val soloResultTopImageAnim = fadeIn(
    tween(durationMillis = 200)
) + scaleIn(
    tween(
        durationMillis = 600,
        delayMillis = 0,
        easing = FastOutSlowInEasing
    ),
    initialScale = 0F
)

/**
 * Durations read by generalItem*, randomPlayerInfoAnim and headOnPlayerInfoAnim, so each of those
 * transitions shares one length.
 */
val generalItemEnterDuration = 300
const val headOnItemEnterDuration = 500
const val randomPlayerInfoEnterDuration = 200
const val headOnPlayerInfoEnterDuration = 600

/**
 * For AnimatedContent: new content enters from the right edge while old content leaves to the
 * left. Both move linearly and fade over the same 300 ms, so they stay in step.
 */
val tabLeftToRight = (
        slideInHorizontally(
            animationSpec = tween(
                durationMillis = 300,
                easing = LinearEasing
            )
        ) { it } + fadeIn(
            animationSpec = tween(
                durationMillis = 300,
                easing = LinearEasing
            )
        )

        ) with (
        slideOutHorizontally(
            animationSpec = tween(
                durationMillis = 300,
                easing = LinearEasing
            )
        ) { -it } + fadeOut(
            animationSpec = tween(
                durationMillis = 300,
                easing = LinearEasing
            )
        )
        )

/**
 * Mirror of tabLeftToRight: new content enters from the left and old content leaves to the right.
 */
val tabRightToLeft = (
        slideInHorizontally(
            animationSpec = tween(
                durationMillis = 300,
                easing = LinearEasing
            )
        ) { -it } + fadeIn(
            animationSpec = tween(
                durationMillis = 300,
                easing = LinearEasing
            )
        )

        ) with (
        slideOutHorizontally(
            animationSpec = tween(
                durationMillis = 300,
                easing = LinearEasing
            )
        ) { it } + fadeOut(
            animationSpec = tween(
                durationMillis = 300,
                easing = LinearEasing
            )
        )
        )

/**
 * The fade is done at 300 ms, while the scale from 80% keeps going until 900 ms.
 */
fun splashLogoEnterAnim() = fadeIn(
    tween(
        durationMillis = 300,
        delayMillis = 0,
        easing = FastOutSlowInEasing
    )
) + scaleIn(
    tween(
        durationMillis = 900,
        delayMillis = 0,
        easing = FastOutSlowInEasing
    ), initialScale = .8f
)

/**
 * Starts 300 ms later than splashLogoEnterAnim and runs until 1300 ms, growing only from 95%.
 */
fun splashBackgroundEnterAnim() = fadeIn(
    tween(
        durationMillis = 1000,
        delayMillis = 300,
    )
) + scaleIn(
    tween(
        durationMillis = 1000,
        delayMillis = 300,
    ), initialScale = .95f
)


/**
 * The 400 px upward slide is fixed rather than taken from the dialog size. It and the fade finish
 * at 200 ms, before the scale from 60% ends at 300 ms.
 */
fun dialogEnterAnim() = fadeIn(
    tween(
        durationMillis = 200,
        delayMillis = 0,
        easing = FastOutSlowInEasing
    )
) + scaleIn(
    tween(
        durationMillis = 300,
        delayMillis = 0,
        easing = FastOutSlowInEasing
    ), initialScale = .6f
) + slideInVertically(
    tween(
        durationMillis = 200,
        delayMillis = 0,
        easing = FastOutSlowInEasing
    )
) { 400 }

/**
 * Reverse of dialogEnterAnim: the dialog moves a fixed 400 px down while shrinking to 60% and
 * fading.
 */
fun dialogExitAnim() = fadeOut(
    tween(
        durationMillis = 200,
        delayMillis = 0,
        easing = FastOutSlowInEasing
    )
) + scaleOut(
    tween(
        durationMillis = 300,
        delayMillis = 0,
        easing = FastOutSlowInEasing
    ), targetScale = .6F
) + slideOutVertically(
    tween(
        durationMillis = 200,
        delayMillis = 0,
        easing = FastOutSlowInEasing
    )
) { 400 }


/**
 * The 800 px offset is fixed, not the width. When not reversed, content enters from the right and
 * quizQuesExitAnim sends it left; when reversed, both directions flip.
 */
fun quizQuesEnterAnim(isReversed: Boolean = false) = slideInHorizontally(
    tween(
        durationMillis = quesItemEnterDuration,
        delayMillis = 0,
        easing = FastOutSlowInEasing
    )
) { if (!isReversed) 800 else -800 }

fun quizQuesExitAnim(isReversed: Boolean = false) = slideOutHorizontally(
    tween(
        durationMillis = quesItemExitDuration,
        delayMillis = 0,
        easing = FastOutSlowInEasing
    )
) { if (!isReversed) -800 else 800 }


/**
 * A 100 ms delay plus a 400 ms run ends at 500 ms. With the default durations, options finish
 * together with the question slide even though they start later.
 */
fun quizOptionEnterAnim(isReversed: Boolean = false) = slideInHorizontally(
    tween(
        durationMillis = 400,
        delayMillis = 100,
        easing = FastOutSlowInEasing
    )
) { if (!isReversed) 800 else -800 }

fun quizOptionExitAnim(isReversed: Boolean = false) = slideOutHorizontally(
    tween(
        durationMillis = 400,
        delayMillis = 100,
        easing = FastOutSlowInEasing
    )
) { if (!isReversed) -800 else 800 }

/**
 * Uses 500 - delay as the duration so the slide always ends at 500 ms. For example, delay 200
 * gives a 300 ms slide from 200 to 500. The delay must stay within 0..500 to keep the duration
 * non-negative.
 */
fun quizQuesInfoEnterAnim(delay: Int) = slideInHorizontally(
    tween(
        durationMillis = 500 - delay,
        delayMillis = delay,
        easing = FastOutSlowInEasing
    )
) { 800 }

/**
 * Same end-at-500 ms timing as quizQuesInfoEnterAnim, leaving toward a fixed 800 px on the left.
 */
fun quizQuesInfoExitAnim(delay: Int) = slideOutHorizontally(
    tween(
        durationMillis = 500 - delay,
        delayMillis = delay,
        easing = FastOutSlowInEasing
    )
) { -800 }


/**
 * After the given delay, fades in over 200 ms while rising a fixed 60 px over 400 ms.
 */
fun soloResultItemEnterAnim(delay: Int) = fadeIn(
    tween(
        durationMillis = 200,
        delayMillis = delay,
    )
) + slideInVertically(
    tween(
        durationMillis = 400,
        delayMillis = delay,
        easing = FastOutSlowInEasing
    )
) { 60 }


/**
 * After the given delay, fades in and grows from 80%, both over 200 ms, so they end together.
 */
fun soloResultItemScaleEnterAnim(delay: Int) = fadeIn(
    tween(
        durationMillis = 200,
        delayMillis = delay,
    )
) + scaleIn(
    tween(
        durationMillis = 200,
        delayMillis = delay,
        easing = FastOutSlowInEasing
    ), initialScale = .8F
)

/**
 * Defaults to reversed, which starts 100 px above and drops into place. Passing false starts 100
 * px below instead.
 */
@Composable
fun headOnResultItemAnim(delay: Int, isReversed: Boolean = true) = fadeIn(
    tween(
        durationMillis = 500,
        delayMillis = delay,
        easing = FastOutSlowInEasing
    )
) + slideInVertically(
    tween(
        durationMillis = 500,
        delayMillis = delay,
        easing = FastOutSlowInEasing
    )
) { if (isReversed) -100 else 100 }

/**
 * All three parts end at delay + 500: the fade runs from +100 to +500, the scale from zero runs
 * from +200 to +500, and the slide from 60 px above runs from +0 to +500. For example, delay 300
 * ends everything at 800 ms.
 */
@Composable
fun headOnResultTextAnim(delay: Int = 0) = fadeIn(
    tween(
        durationMillis = 400,
        delayMillis = delay + 100,
        easing = FastOutSlowInEasing
    )
) + scaleIn(
    tween(
        durationMillis = 300,
        delayMillis = delay + 200,
        easing = FastOutSlowInEasing
    ), initialScale = 0F
) + slideInVertically(
    tween(
        durationMillis = 500,
        delayMillis = delay,
        easing = FastOutSlowInEasing
    )
) { -60 }

/**
 * Reversed starts 600 px to the left; otherwise it starts 600 px to the right. The fade is linear
 * while the slide and scale ease, though all share the same delay and duration.
 */
@Composable
fun headOnPlayerInfoAnim(delay: Int = 0, isReversed: Boolean) = slideIn(
    tween(
        durationMillis = headOnPlayerInfoEnterDuration,
        delayMillis = delay,
        easing = FastOutSlowInEasing
    )
) { if (isReversed) IntOffset(-600, 0) else IntOffset(600, 0) } +
        scaleIn(
            tween(
                durationMillis = headOnPlayerInfoEnterDuration,
                delayMillis = delay,
                easing = FastOutSlowInEasing
            ), initialScale = .8F
        ) + fadeIn(
    tween(
        durationMillis = headOnPlayerInfoEnterDuration,
        delayMillis = delay,
        easing = LinearEasing
    )
)


/**
 * Smaller version of headOnPlayerInfoAnim: a 25 px vertical shift, from above when reversed, and a
 * 95% starting scale.
 */
@Composable
fun randomPlayerInfoAnim(delay: Int = 0, isReversed: Boolean) = slideIn(
    tween(
        durationMillis = randomPlayerInfoEnterDuration,
        delayMillis = delay,
        easing = FastOutSlowInEasing
    )
) { if (isReversed) IntOffset(0, -25) else IntOffset(0, 25) } +
        scaleIn(
            tween(
                durationMillis = randomPlayerInfoEnterDuration,
                delayMillis = delay,
                easing = FastOutSlowInEasing
            ), initialScale = .95F
        ) + fadeIn(
    tween(
        durationMillis = randomPlayerInfoEnterDuration,
        delayMillis = delay,
        easing = LinearEasing
    )
)


/**
 * Has the same duration as generalItemEnterAnim, so joining the two with + adds a fade that ends
 * with the motion.
 */
@Composable
fun generalItemFadeEnterAnim(delay: Int = 0) = fadeIn(
    tween(
        durationMillis = generalItemEnterDuration,
        delayMillis = delay,
        easing = LinearEasing
    )
)

/**
 * Rises 100 px and grows from 80%, with no fade of its own.
 */
@Composable
fun generalItemEnterAnim(delay: Int = 0) = slideIn(
    tween(
        durationMillis = generalItemEnterDuration,
        delayMillis = delay,
        easing = FastOutSlowInEasing
    )
) { IntOffset(0, 100) } +
        scaleIn(
            tween(
                durationMillis = generalItemEnterDuration,
                delayMillis = delay,
                easing = FastOutSlowInEasing
            ), initialScale = .8F
        )

/**
 * Keeps writing values into the state returned by ss, which readers of that state observe.
 */
@Composable
fun SusspedAnim(
    ss: () -> MutableState<Float>
) {
    // Keyed on Unit, the effect starts once when entering composition and is cancelled on leaving.
    // The value runs from 1 to 0 over 2000 ms, then back, forever, giving a 4000 ms cycle. ss() is
    // called again on every frame, so a different state returned later gets the updates.
    LaunchedEffect(
        key1 = Unit,
        block = {
            animate(1F, 0F, animationSpec = infiniteRepeatable(tween(2000), RepeatMode.Reverse)) { value, _ ->
                ss().value = value
            }
        }
    )
}

/**
 * Same loop as SusspedAnim, but the cycle is twice as fast.
 */
@Composable
fun testSusspedAnim(
    ss: () -> MutableState<Float>
) {
    // Each leg takes 1000 ms, so a full 1 → 0 → 1 cycle takes 2000 ms.
    LaunchedEffect(
        key1 = Unit,
        block = {
            animate(1F, 0F, animationSpec = infiniteRepeatable(tween(1000), RepeatMode.Reverse)) { value, _ ->
                ss().value = value
            }
        }
    )
}
