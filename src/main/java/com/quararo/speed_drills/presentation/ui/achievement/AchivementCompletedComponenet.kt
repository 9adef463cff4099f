/*
 * Shows a stack of achievement progress cards that fill their bars one after another, then raises
 * a completion flag. OnAchievementCompletedBottomLayout keeps the index of the card that is
 * animating. Each card's offset, scale, alpha and visibility come from how far it is from that
 * index. The current AchievementSmallCard counts from oldCount up to maxCount and reports when its
 * bar finishes. The layout then waits 300 ms and moves the index on. After the last card, the
 * shared achievementStatus state becomes true; that state is also passed to AchievementListUi
 * together with the list and onDismiss.
 */
package com.quararo.speed_drills.presentation.ui.achievement

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.quararo.speed_drills.domain.entities.Achievement
import com.quararo.speed_drills.presentation.component.AchievementListUi
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding

@Composable
internal fun OnAchievementCompletedBottomLayout(
    modifier: Modifier = Modifier,
    list: List<Achievement>,
    onDismiss: () -> Unit,
) {
    // -1 means not started. Until the effect below moves it to 0, only the pre-start branch of the
    // visibility rule applies.
    var currentAnimatingIndex by remember { mutableIntStateOf(-1) }
    val achievementStatus= remember {
        mutableStateOf(false)
    }
    AchievementListUi(achievementStatus,list, onDismiss)
    val coroutineScope = rememberCoroutineScope()
    // The first frame is drawn at -1, so card 0 is one step back (offset 120, scale 0.8, alpha
    // 0.66) and card 1 is two steps back (240, 0.6, 0.33). Setting the index to 0 then animates
    // both forward into place.
    LaunchedEffect(Unit) {
        if (currentAnimatingIndex < 0) currentAnimatingIndex = 0
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 36.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Earlier cards get a higher zIndex; a three-item list gets 3, 2 and 1. This keeps the
        // current card drawn above the cards queued behind it.
        list.forEachIndexed { index, achievement ->
            val zIndex = (list.size - index).toFloat()
            // Targets depend on the distance d = index - currentAnimatingIndex. At d = 1 the
            // offset is 120 and at d = 2 it is 240. The current card, and any card behind it or
            // further ahead, goes to 0.
            val offsetX by animateFloatAsState(
                targetValue = when (index - currentAnimatingIndex) {
                    1 -> 120f; 2 -> 240f; else -> 0f
                },
                animationSpec = tween(800),
                label = ""
            )
            // Cards behind the current one (negative d) and cards three or more ahead shrink to
            // scale 0.
            val scale by animateFloatAsState(
                targetValue = when (index - currentAnimatingIndex) {
                    0 -> 1f; 1 -> 0.8f; 2 -> 0.6f; else -> 0f
                },
                animationSpec = tween(800),
                label = ""
            )
            // Alpha animates over 300 ms, so the fade runs faster than the 800 ms slide and scale.
            val fadeAlpha by animateFloatAsState(
                targetValue = when (index - currentAnimatingIndex) {
                    0 -> 1f; 1 -> 0.66f; 2 -> 0.33f; else -> 0f
                },
                animationSpec = tween(300),
                label = ""
            )

            // Cards from the current one onward are shown; before the first run only the first two are.
            val visible = currentAnimatingIndex in 0..index || index in currentAnimatingIndex..currentAnimatingIndex + 2

            // Once a card falls behind the current index it becomes invisible and slides down by
            // its own height. At the same time its scale and alpha head to 0.
            AnimatedVisibility(
                visible = visible,
                modifier = Modifier.zIndex(zIndex),
                enter = fadeIn(),
                exit = slideOutVertically(
                    targetOffsetY = { it }
                )
            ) {
                AchievementSmallCard(
                    modifier = Modifier
                        .zIndex(zIndex)
                        .padding(horizontal = halfGeneralPadding)
                        .graphicsLayer {
                            translationX = offsetX
                            scaleX = scale
                            scaleY = scale
                            alpha = fadeAlpha
                        },
                    animate = currentAnimatingIndex == index,
                    item = achievement,
                    onAnimationEnd = {
                        coroutineScope.launch {
                            // After the pause, the next card becomes current. The finished card
                            // now sits at d = -1 and is hidden. When index + 1 reaches list.size,
                            // no card is visible and the completion flag is set.
                            delay(300)
                            currentAnimatingIndex = index + 1
                            if (list.size <= index + 1)  achievementStatus.value=true
                        }

                    }
                )
            }
        }
    }
}

@Composable
private fun AchievementSmallCard(
    modifier: Modifier,
    animate: Boolean,
    item: Achievement,
    onAnimationEnd: () -> Unit
) {
    // This is never reset, so after switching once the card keeps showing its full values.
    val animateValues = remember { mutableStateOf(false) }
    // The targets switch 100 ms after the card becomes current, so counting starts while the card
    // is still moving to the front.
    LaunchedEffect(animate) {
        if (animate) {
            delay(100)
            animateValues.value = true
        }
    }

    // Example: with oldCount 3 and maxCount 10, the count runs linearly from 3 to 10 over 1000 ms
    // while the bar goes from 0.3 to 1.
    val count by animateIntAsState(
        targetValue = if (animateValues.value) item.maxCount else item.oldCount,
        animationSpec = tween(1000, easing = LinearEasing),
        label = ""
    )
    // The bar's finish listener drives onAnimationEnd, not the counter. Both animations last 1000
    // ms.
    val progress by animateFloatAsState(
        targetValue = if (animateValues.value) 1f else item.oldCount / item.maxCount.toFloat(),
        animationSpec = tween(1000),
        label = "",
        finishedListener = { onAnimationEnd() }
    )

    Card(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = generalPadding, vertical = halfGeneralPadding),
            horizontalArrangement = Arrangement.spacedBy(generalPadding)
        ) {
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(
                    halfGeneralPadding,
                    Alignment.CenterVertically
                )
            ) {

                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = item.title,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colors.onBackground,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.h4
                    )
                    // Shows the animated count, not item.oldCount directly, so the number ticks up
                    // with the bar.
                    Text(text = count.toString(), style = MaterialTheme.typography.h2, color = Color(0xffef5350))
                    Text(
                        text = " / ${item.maxCount}",
                        style = MaterialTheme.typography.h6,
                        color = Color.White
                    )
                }
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    LinearProgressIndicator(
                        progress = progress, modifier = Modifier
                            .height(12.dp)
                            .weight(1f), color = Color(0xff29b6f6), strokeCap = StrokeCap.Round
                    )

                }
            }
            // Corners of 50 percent make the 60 dp icon round.
            ImageFromUrl(
                imageUrl = item.icon,
                size = 60.dp,
                shape = RoundedCornerShape(50)
            )
        }
    }
}



@PreviewLightDark
@Composable
private fun AchievementCompletedBottomPreview() = SpeedDrillsTheme {

}
