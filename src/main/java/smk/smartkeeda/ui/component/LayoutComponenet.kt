/*
 * Plays a Lottie animation from a raw resource, which is loaded asynchronously. It animates while
 * shouldShow is true, using tail as the iteration count and spread as the speed, unless a fixed
 * progress is passed in.
 */
package smk.smartkeeda.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LottieLoader(
    modifier: Modifier = Modifier,
    shouldShow: Boolean,
    spread: Float = 1.5f,
    tail: Int = 1,
    progress: Float? = null,
    scale: ContentScale =  ContentScale.Fit,
    resId: Int,
) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(resId)
    )

    // With the defaults, one pass runs at 1.5 times normal speed, and shouldShow set to false
    // stops the progress from advancing.
    val animatableProgress by animateLottieCompositionAsState(
        composition,
        shouldShow,
        iterations = tail,
        speed = spread
    )
    // A fixed progress, when given, overrides the running animation
    val progressProvider = { progress ?: animatableProgress }

    // The progress lambda is evaluated when the animation draws, not when this function composes.
    LottieAnimation(
        composition = composition,
        progress = progressProvider,
        modifier = modifier,
        contentScale = scale
    )
}
