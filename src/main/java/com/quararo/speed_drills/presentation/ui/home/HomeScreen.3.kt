package com.quararo.speed_drills.presentation.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quararo.speed_drills.utils.DrillLevel
import smk.smartkeeda.ui.component.MainProfileImage
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

// User details card: a profile image, the name, a subtitle and the drill level picker.
@Composable
private fun UserDetailsUi(
    modifier: Modifier = Modifier,
    name: String,
    imageUrl: String,
    subtitle: String,
    level: DrillLevel,
    onLevelSelected: (DrillLevel) -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(
                quarterGeneralPadding, Alignment.CenterVertically
            ), horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The fixed 100dp height fits the image: 70dp plus 12dp padding on each side is 94dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp),
                horizontalArrangement = Arrangement.spacedBy(
                    quarterGeneralPadding, Alignment.Start
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                MainProfileImage(
                    modifier = Modifier.padding(12.dp),
                    imageUrl = imageUrl,
                    name = name,
                    imageSize = 70.dp,
                    fontSize = 28.sp
                )
                // weight(1f) gives this box all the row width left after the image and the
                // spacing, and fillMaxHeight lets CenterStart centre the text block within the
                // 100dp row.
                Box(modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()) {
                    Column(
                        modifier = Modifier.align(alignment = Alignment.CenterStart),
                        verticalArrangement = Arrangement.spacedBy(
                            space = 3.dp, alignment = Alignment.CenterVertically
                        ),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The name is held to one line and ends in an ellipsis, so a long name
                        // cannot push the subtitle row down.
                        Text(
                            text = name,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.h1,
                        )
                        // SpaceBetween keeps the subtitle at the start and the level picker at the
                        // end of the row.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The subtitle has no line limit, so long text can wrap.
                            Text(
                                text = subtitle,
                                color = secondaryTextColor,
                                style = MaterialTheme.typography.body1
                            )
                            // The shown level comes from the caller, and picks are passed back
                            // through onLevelSelected.
                            DrillLevelComponent(Modifier, level, { onLevelSelected(it) })
                        }
                    }
                }
            }
        }
    }
}
