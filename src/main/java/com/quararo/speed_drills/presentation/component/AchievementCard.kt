/*
 * Draws one Achievement as a fixed-size card: a white title, an icon loaded from its URL, and a
 * centred description, stacked in a centred Column. The class only carries the achievement, and
 * the Content extension reads it, so a caller builds the holder and then calls Content from a
 * composable.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.quararo.speed_drills.domain.entities.Achievement

import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

/**
 * The achievement is read-only here, and Content uses only its title, icon and desc.
 */
internal class AchievementCard(val achievement: Achievement)

@Composable
internal fun AchievementCard.Content() {
    /**
     * The fixed 260 by 320 dp size keeps every card in a row the same size, whatever the length of
     * its text.
     */
    Column(
        modifier = Modifier
            .width(260.dp)
            .height(320.dp)
            .padding(
                vertical = generalPadding,
                horizontal = halfGeneralPadding
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = achievement.title,
            color = Color.White,
            style = MaterialTheme.typography.h1
        )
        Spacer(modifier = Modifier.height(generalPadding))
        // RoundedCornerShape(50) means 50 percent corners, which outline a circle when the image
        // is as wide as it is tall.
        ImageFromUrl(
            imageUrl = achievement.icon,
            shape = RoundedCornerShape(50),
            size = 140.dp
        )
        Spacer(modifier = Modifier.height(generalPadding))
        // maxLines = 2 clips any longer description, so the text cannot push the card past its
        // fixed height.
        Text(
            text = achievement.desc,
            color = secondaryTextColor,
            style = MaterialTheme.typography.h5,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }

}
