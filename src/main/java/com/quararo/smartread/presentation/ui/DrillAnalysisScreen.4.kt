package com.quararo.smartread.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.quararo.smartread.domain.entities.UserRank
import smk.smartkeeda.ui.component.MainProfileImage
import smk.smartkeeda.ui.component.SDElevationLayout
import smk.smartkeeda.ui.component.scaledSp
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.secondaryTextColor

/**
 * Shows the first three entries of list as a podium, with index 0 as first place; entries past the
 * third are never shown.
 */
@Composable
fun DrillUserRankTopPlayCard(
    modifier: Modifier = Modifier,
    list: List<UserRank>
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.surface)
            .padding(top = halfGeneralPadding + quarterGeneralPadding),
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = halfGeneralPadding + quarterGeneralPadding),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            repeat(3) {
                // Podium order: second place left, first place centre, third place right
                val item = when (it) {
                    1 -> 0
                    2 -> 2
                    else -> 1
                }
                // getOrNull lets a list shorter than three, or an empty one, render placeholder
                // slots with "-" instead of throwing.
                val player = list.getOrNull(item)

                val borderWidth = 4.dp
                val size = 100.dp
                // Only first place keeps full size; the others draw at 75%, so their 100dp image
                // appears as 75dp. Scaling changes drawing only, so each slot still takes its
                // unscaled height in the row.
                val scale = if (item != 0) 0.75f else 1f

                // Equal weights give each slot a third of the row, so the centre slot stays
                // centred whatever the name lengths.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier
                            .scale(scale = scale)
                            .offset(y = 1.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(
                            modifier = Modifier
                                .padding(bottom = halfGeneralPadding),
                        ) {
                            MainProfileImage(
                                modifier = Modifier
                                    .border(
                                        width = borderWidth,
                                        color = MaterialTheme.colors.onBackground,
                                        shape = MaterialTheme.shapes.roundedCorner
                                    )
                                    .clip(MaterialTheme.shapes.roundedCorner),
                                imageUrl = player?.profileImage ?: "",
                                name = player?.name ?: "-",
                                size = size,
                                fontSize = scaledSp(40),
                                backgroundColor = Color(104, 112, 180, 255)
                            )
                            Box(
                                modifier = Modifier.align(Alignment.BottomCenter)
                            ) {
                            }
                        }
                        // One line with ellipsis keeps long names from making one slot taller than
                        // the others.
                        Text(
                            text = player?.name ?: "-",
                            color = primaryTextColor,
                            fontSize = scaledSp(18),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.h1
                        )
                        Text(
                            text = player?.displayMarks() ?: "-",
                            color = secondaryTextColor,
                            fontSize = scaledSp(18),
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
            }
        }
        SDElevationLayout(isBottom = true)
    }
}
