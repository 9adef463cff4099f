/*
 * Lays out a quiz-type card as one row. On the left is a text column with a title, a description
 * and a full-width action button. On the right is an image, and an optional caller-supplied
 * graphics-layer block can change how it is drawn. The caller supplies all content and click
 * handling; the card keeps no state of its own.
 */
package com.quararo.speed_drills.presentation.ui.home

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

@Composable
internal fun QuizTypeCardContent(
    imageGraphicLayer: (GraphicsLayerScope.() -> Unit)?,
    @DrawableRes image: Int,
    title: String,
    description: String,
    buttonText: String,
    onClick: () -> Unit,
) {
    // The row's height comes from the caller, because both children fill the maximum height they
    // are given.
    Row(
        modifier = Modifier.padding(horizontal = halfGeneralPadding),
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights of 1.7 and 1 split the free width: with 270dp left after spacing, the column
        // gets 170dp and the image gets 100dp.
        Column(
            modifier = Modifier
                .weight(1.7F)
                .fillMaxHeight()
                .padding(vertical = halfGeneralPadding)
        ) {
            // This spacer and the weighted one below share the leftover height equally, so the
            // title and description sit centred above a button pinned to the bottom.
            Spacer(modifier = Modifier.weight(1F))
            Text(
                text = title,
                style = MaterialTheme.typography.h1,
                color = MaterialTheme.colors.onBackground,
                modifier = Modifier
                    .padding(start = halfGeneralPadding)
            )
            Spacer(modifier = Modifier.height(quarterGeneralPadding))
            Text(
                text = description,
                style = MaterialTheme.typography.body1,
                color = secondaryTextColor,
                modifier = Modifier
                    .padding(start = halfGeneralPadding),
            )
            Spacer(modifier = Modifier.weight(1F))
            // The "Start" check ignores case, so "START" or "Restart" get 19sp and any other label
            // gets 16sp; animateContentSize smooths the size change when the label changes.
            DrillFilledButton(
                text = buttonText,
                height = 42.dp,
                // "Start" buttons get a larger font
                textStyle = MaterialTheme.typography.button
                    .copy(fontSize = if (buttonText.contains("Start", true)) 19.sp else 16.sp),
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize()
            )
        }

        // FillBounds stretches the drawable to fill its weighted slot without keeping its aspect
        // ratio; a null contentDescription gives the image no accessibility label.
        Image(
            painter = painterResource(image),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .weight(1F)
                .fillMaxHeight()
                .graphicsLayer { imageGraphicLayer?.invoke(this) }
        )
    }
}
