package com.quararo.smartread.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.quararo.smartread.domain.entities.UserRank
import smk.smartkeeda.ui.component.MainProfileImage
import smk.smartkeeda.ui.component.scaledSp
import smk.smartkeeda.ui.theme.colorSecondaryDark
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

// Card that draws the user's rank, profile image, name, time and marks.
@Composable
fun UserRankCard(
    modifier: Modifier = Modifier,
    data: UserRank
) {
    // Padding comes before clip and background, so the horizontal padding stays outside the
    // rounded surface as a margin. Moving it after background would stretch the surface to the
    // full width.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = halfGeneralPadding)
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colors.surface),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = halfGeneralPadding,
                vertical = halfGeneralPadding
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
        ) {
            // The 30.dp minimum keeps the image and name lined up across cards whether the rank
            // has one digit or two. Longer ranks still widen the box.
            Box(
                modifier = Modifier
                    .widthIn(min = 30.dp),
                contentAlignment = Alignment.Center
            ) {
                // The explicit fontSize overrides the size that h2 sets, while the rest of that
                // style still applies.
                Text(
                    text = data.rank.toString(),
                    fontSize = scaledSp(21),
                    style = MaterialTheme.typography.h2
                )
            }
            MainProfileImage(
                modifier = Modifier
                    .padding(horizontal = quarterGeneralPadding),
                image = data.profileImage,
                name = data.name,
                boxSize = 50.dp,
                textSize = scaledSp(16),
                color = colorSecondaryDark
            )
            // weight(1f) gives this column all the width left over, which pushes the marks text to
            // the far end of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = quarterGeneralPadding),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = data.name,
                    fontSize = scaledSp(16),
                    style = MaterialTheme.typography.body1
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = "Time : ${data.displayTime()}",
                        color = secondaryTextColor,
                        fontSize = scaledSp(14),
                        style = MaterialTheme.typography.body1
                    )
                }
            }

            Text(
                text = data.displayMarks(),
                fontSize = scaledSp(16),
            )

        }
    }
}
