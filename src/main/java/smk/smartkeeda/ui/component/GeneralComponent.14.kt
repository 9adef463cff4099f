package smk.smartkeeda.ui.component

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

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
      // The column fills the whole box, so the box's centring has no visible effect and the items
      // stack from the top.
      Column(
         modifier = Modifier
            .fillMaxSize()
            .padding(generalPadding.times(2).dp),
         horizontalAlignment = Alignment.CenterHorizontally
      ) {
         // Show Lottie Animation if provided
         if (lottieRes != null) {
            // The state starts false and turns true 300 ms after this branch enters composition,
            // so the animation holds still at first. It restarts if lottieRes goes null and back.
            val scale = produceState(initialValue = false) {
               delay(300) // Delay before starting the animation
               value = true
            }
            LottieLoader(
               modifier = Modifier
                  .size(200.dp)
                  .graphicsLayer {
                     // Scaling happens at draw time only. Layout still reserves 200.dp, so a scale
                     // above 1 draws over the neighbours and one below 1 leaves blank space.
                     scaleX = lottieScale
                     scaleY = lottieScale
                  },
               play = scale.value,
               iteration = iteration,
               contentScale = ContentScale.Fit,
               animationRes = lottieRes
            )

            // This gap is added only when an animation is shown, so lottieSpacer is ignored
            // otherwise.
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
