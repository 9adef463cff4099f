package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quararo.speed_drills.domain.entities.Achievement
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.achievementBorderColor
import smk.smartkeeda.ui.theme.achievementCardColor
import smk.smartkeeda.ui.theme.achievementCompletedCardColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

// Lays out the achievement's title, icon, description and completion status,
// in either the completed or the locked state.
@Composable
fun AchievementSheet(achievement: Achievement) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(generalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = achievement.title,
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h1,
        )

        // Uses the same gap as below the icon, so the icon sits evenly between the title and the
        // description.
        Spacer(modifier = Modifier.height(generalPadding + quarterGeneralPadding))

        // Both alphas multiply when locked. The image gets 0.6 × 0.3 = 0.18 and the lock icon 0.6,
        // so the lock stays more visible than the faded icon. When completed, both are 1.
        Box(
            modifier = Modifier.alpha(alpha = if (achievement.isCompleted) 1f else 0.6f),
            contentAlignment = Alignment.Center,
        ) {
            ImageFromUrl(
                Modifier.alpha(if (!achievement.isCompleted) .3f else 1f),
                imageUrl = achievement.icon,
                shape = CircleShape,
                size = 150.dp,
            )
            // The lock is drawn after the image inside a centered Box, so it sits over the icon's
            // middle. With a null contentDescription, accessibility services do not announce it.
            if (!achievement.isCompleted) {
                Icon(
                    imageVector = Icons.Default.Lock,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = Color.White
                )
            }
        }

        Spacer(modifier = Modifier.height(generalPadding + quarterGeneralPadding))

        Text(
            text = achievement.desc,
            color = secondaryTextColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h4,
        )

        Spacer(modifier = Modifier.height(generalPadding))

        if (achievement.isCompleted) {
            // The border takes the fill colors in reverse order, so the edge contrasts with the
            // gradient it wraps. RoundedCornerShape(50) means 50 percent corners, which gives a
            // pill shape.
            Box(
                modifier = Modifier
                    .border(
                        1.dp,
                        brush = Brush.linearGradient(achievementCompletedCardColor.reversed()),
                        RoundedCornerShape(50)
                    )
                    .background(
                        Brush.linearGradient(achievementCompletedCardColor),
                        RoundedCornerShape(50)
                    )
                    .padding(horizontal = generalPadding, vertical = halfGeneralPadding),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = "Completed",
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h4,
                )
            }
        } else {
            // This pill uses half the horizontal padding of the completed one, which gives its
            // longer progress text more room.
            Box(
                modifier = Modifier
                    .border(
                        1.dp,
                        brush = Brush.linearGradient(achievementBorderColor),
                        RoundedCornerShape(50)
                    )
                    .background(
                        Brush.linearGradient(achievementCardColor),
                        RoundedCornerShape(50)
                    )
                    .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
                contentAlignment = Alignment.TopStart
            ) {
                // Progress is printed as given, with no clamping or check against maxCount. For
                // example, 3 and 10 read "Completed 3 out of 10".
                Text(
                    text = "Completed ${achievement.currentCount} out of ${achievement.maxCount}",
                    color = Color(0xFF4D1604),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h4,
                )
            }
        }
    }
}
