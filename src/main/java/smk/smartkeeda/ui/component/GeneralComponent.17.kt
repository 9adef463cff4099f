package smk.smartkeeda.ui.component

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.roundedCorner

@Composable
fun VerticalDownloadPdfButton(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(),
    text: String = "PDF",
    onClick: () -> Unit,
) {
    // The padding from values comes before the click handler and before the Surface's own fill, so
    // that outer gap is neither red nor clickable.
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
            // The icon has no content description because the text below already labels the
            // button.
            Icon(
                painter = painterResource(R.drawable.ic_download),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
            // fontSize 10.sp overrides the size from subtitle1, while the rest of that style still
            // applies.
            Text(
                text = text,
                color = Color.White,
                fontSize = 10.sp,
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}

@Composable
fun LiveBadge(
    modifier: Modifier = Modifier,
    visible: Boolean,
    values: PaddingValues = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
    shape: RoundedCornerShape = MaterialTheme.shapes.roundedCorner,
) {
    // Nothing here, including the infinite transition, is composed while hidden, so the pulse
    // stops then and restarts from its first cycle when the badge is shown again.
    if (visible)
        // Alpha is applied before the background, so the red fill and the text fade together. The
        // 600 ms start offset holds the badge at 0.1 before the first fade-in. After that, one
        // faint-to-full-to-faint round trip takes 1200 ms.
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
            Text(
                text = "LIVE",
                color = Color.White,
                style = MaterialTheme.typography.body1.copy(fontSize = scaledSp(12))
            )
        }
}
