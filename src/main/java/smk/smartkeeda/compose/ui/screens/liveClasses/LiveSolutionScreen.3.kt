package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.quararo.smartread.domain.entities.PassageModel
import smk.smartkeeda.ui.theme.clickableBlue
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner

// Draws the summary header with its expandable passage section.
@Composable
private fun SummaryLayout(
    modifier: Modifier = Modifier,
    model: PassageModel?,
    s: String?,
    expandState: MutableState<Boolean>,
) {
    Column(
        modifier
            .fillMaxWidth()
            .padding(top = halfGeneralPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = halfGeneralPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The toggle appears only when the model has a non-empty summary, so a null model or
            // blank summary leaves nothing to tap.
            AnimatedVisibility(visible = model?.summary.isNullOrEmpty().not()) {
                // Clip comes before clickable so the ripple keeps the rounded shape, and padding
                // comes after so the touch area includes it.
                Row(
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.roundedCorner)
                        .clickable { expandState.value = !expandState.value }
                        .padding(
                            horizontal = halfGeneralPadding,
                            vertical = quarterGeneralPadding
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "Passage", color = clickableBlue)
                    // The icon is decorative next to the "Passage" label, so it has no content
                    // description.
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp)
                    )
                }
            }

            // When a subject is present, the weighted spacer pushes it to the far end; without
            // one, the toggle stays centered.
            s?.let { subject ->
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = subject,
                    modifier = Modifier,
                    color = primaryTextColor,
                    style = MaterialTheme.typography.h4
                )
            }
        }
        // Details need both the expanded flag and a non-null model, so a stale true flag shows
        // nothing once the model is null.
        AnimatedVisibility(
            visible = expandState.value.and(model != null),
            modifier = Modifier.fillMaxWidth(),
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            SummaryDetails(model = model, s = s, modifier = modifier)
        }
    }
}
