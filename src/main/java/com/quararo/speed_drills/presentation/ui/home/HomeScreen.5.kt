package com.quararo.speed_drills.presentation.ui.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import smk.smartkeeda.ui.theme.ColorBackgroundDark
import smk.smartkeeda.ui.theme.GradientGreenButton
import smk.smartkeeda.ui.theme.buttonHeight
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

// This part of the file holds the bottom bar with the "Buy Now" button. It is shown
// when the given state is set and the hidden flag is not, and it slides in and out.
@Composable
private fun BoxScope.BottomBuyNowLayout(hidden: Boolean, state: MutableState<Boolean>,onClick: () -> Unit) {
    // Both offsets are the content's full height, so the bar rises from just below the bottom edge
    // and leaves the same way. zIndex 2 draws it above siblings in this box with a lower zIndex.
    AnimatedVisibility(
        modifier = Modifier
            .zIndex(2f)
            .align(Alignment.BottomCenter),
        visible = state.value && !hidden,
        enter = slideInVertically( initialOffsetY = { it } ),
        exit = slideOutVertically( targetOffsetY = { it } )
    ){
        // The background comes before the paddings, so the transparent-to-dark gradient also
        // covers the 20dp gap and the navigation bar inset. The full height is buttonHeight plus
        // 20dp plus the inset, and quarterGeneralPadding is taken out of buttonHeight.
        Box(
            modifier = Modifier
                .zIndex(2f)
                .align(Alignment.BottomCenter)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            ColorBackgroundDark.copy(alpha = 0.4f),
                            ColorBackgroundDark
                        ))
                )
                .padding(bottom = 20.dp)
                .navigationBarsPadding()
                .height(buttonHeight)
                .fillMaxWidth()
                .padding(bottom = quarterGeneralPadding),
            contentAlignment = Alignment.Center
        ) {
            // Clip comes before background and clickable, so the fill and ripple stay inside the
            // pill (100 percent corners). The 0.66 width applies after the horizontal padding.
            // With a 360dp parent and 16dp padding, the pill is 0.66 × 328 + 32 ≈ 248dp wide.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(100))
                    .background(
                        Brush.linearGradient(
                            colors = GradientGreenButton
                        )
                    )
                    .clickable { onClick() }
                    .padding(horizontal =  generalPadding)
                    .fillMaxWidth(0.66f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ){
                Text(
                    text = "Buy Now",
                    style = MaterialTheme.typography.button
                )
                // The arrow has no content description because the text beside it already labels
                // the button. SpaceBetween keeps the arrow at the far end, and it mirrors in
                // right-to-left layouts.
                Icon(
                    modifier = Modifier
                        .graphicsLayer {
                        },
                    imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = null
                )
            }
        }
    }
}
