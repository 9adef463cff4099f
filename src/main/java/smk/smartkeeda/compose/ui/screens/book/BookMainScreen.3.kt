package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.getDividerColor
import smk.smartkeeda.ui.theme.getPrimaryTextColor
import smk.smartkeeda.ui.theme.getSecondaryTextColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

// Expandable FAQ entry: tapping the question makes this entry the open one,
// which rotates the arrow and shows the answer.
@Composable
private fun FAQSLayoutAnimatedBox(
    state: MutableIntState,
    modifier: Modifier = Modifier,
    index: Int,
    text: String,
    answer: String,
) {
    // The arrow points down when closed and turns 180 degrees to point up when this entry is open.
    val arrowRotation by animateFloatAsState(
        if (state.intValue == index) 180f else 0f,
        label = "",
    )
    Column(
        modifier = modifier,
    ) {
        // Clipping comes before clickable so the ripple stays within the rounded shape. Padding
        // comes after clickable so the padded area is also tappable.
        Row(
            modifier = Modifier
                .clip(
                    shape = MaterialTheme.shapes.medium,
                )
                .clickable {
                    // Tapping sets this entry's index rather than toggling, so tapping an already
                    // open entry leaves it open. Because all entries share one state, opening one
                    // closes every other.
                    state.intValue = index
                }
                .padding(
                    horizontal = halfGeneralPadding,
                    vertical = quarterGeneralPadding,
                ),
            horizontalArrangement = Arrangement.spacedBy(
                space = generalPadding,
            ),
            verticalAlignment = Alignment.Top,
        ) {
            // The weight lets the question take all the width left over, so long text wraps and
            // the arrow stays at the end.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(
                    space = quarterGeneralPadding,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Q.",
                    modifier = Modifier,
                    color = getPrimaryTextColor(MaterialTheme.colors),
                    style = MaterialTheme.typography.body1,
                )
                Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    color = getPrimaryTextColor(MaterialTheme.colors),
                    style = MaterialTheme.typography.body1,
                )
            }
            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier
                    .rotate(arrowRotation),
                tint = getPrimaryTextColor(MaterialTheme.colors),
            )
        }
        // Shares the condition with the arrow rotation, so the answer and the arrow always change
        // together.
        AnimatedVisibility(visible = state.intValue == index) {
            // Modifier order matters here: the first padding is the outer gap, the border sits
            // inside it, and the last padding spaces the answer text from the border.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = halfGeneralPadding,
                        vertical = (halfGeneralPadding),
                    )
                    .border(
                        width = 1.dp,
                        color = getDividerColor(MaterialTheme.colors),
                        shape = MaterialTheme.shapes.medium,
                    )
                    .padding(halfGeneralPadding),
                horizontalArrangement = Arrangement.spacedBy(
                    space = quarterGeneralPadding,
                ),
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = "A.",
                    modifier = Modifier,
                    color = getPrimaryTextColor(MaterialTheme.colors),
                    style = MaterialTheme.typography.body2,
                )
                Text(
                    text = answer,
                    modifier = Modifier,
                    color = getSecondaryTextColor(MaterialTheme.colors),
                    style = MaterialTheme.typography.body2,
                )
            }
        }
    }
}
