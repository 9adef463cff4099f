package com.quararo.speed_drills.presentation.ui.performance

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quararo.speed_drills.domain.entities.Chapter
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

// A tappable chapter header with a rotating arrow that opens a dropdown menu
// listing the available chapters.
@Composable
fun OptionSelectionLayout(
    selectedChapter: Chapter,
    availableChapter: List<Chapter>,
    updateData: (Chapter) -> Unit
) {
    // Kept with remember, so the open state resets on configuration change.
    var expanded by remember { mutableStateOf(false) }
    // The arrow image points up, so 180 degrees shows it pointing down while closed and 0 points
    // it up while open; the angle animates on every toggle.
    val rotation by animateFloatAsState(targetValue = if (expanded) 0f else 180f, label = "")
    Column(
        modifier = Modifier
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = generalPadding)
                .padding(top = quarterGeneralPadding),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
            ) {
                // Clip comes before clickable so the ripple stays inside the rounded shape, and
                // padding comes after so the padded area is also tappable.
                Row(
                    modifier = Modifier
                        .clip(shape = MaterialTheme.shapes.medium)
                        .clickable(
                            onClick = {
                                expanded = !expanded
                            }
                        )
                        .padding(horizontal = quarterGeneralPadding),
                    horizontalArrangement = Arrangement.spacedBy(0.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = selectedChapter.title,
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.button.copy(
                            fontSize = 15.sp
                        )
                    )

                    Icon(
                        modifier = Modifier.graphicsLayer { rotationZ = rotation },
                        imageVector = Icons.Default.KeyboardArrowUp,
                        contentDescription = null,
                        tint = colorThemeRed
                    )
                }

                // Placed in the same Column as the header so the menu anchors below it; tapping
                // outside or pressing back closes it.
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    modifier = Modifier.background(MaterialTheme.colors.surface)
                ) {
                    // The current chapter is listed too, and picking it still calls updateData. An
                    // empty list opens an empty menu.
                    availableChapter.forEach {
                        // The menu closes after every pick, whatever updateData does.
                        DropdownMenuItem(
                            onClick = {
                                updateData(it)
                                expanded = false
                            }
                        ) {
                            Text(text = it.title)
                        }
                    }
                }
            }
        }
    }
}
