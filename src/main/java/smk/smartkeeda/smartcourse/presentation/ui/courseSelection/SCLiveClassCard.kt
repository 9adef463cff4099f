/*
 * Draws one live-class card as a full-width clickable card that holds a column of three texts: a
 * fixed red LIVE label, the class title and the course title. Callers pass the padding and may
 * pass the shape, colour and a size listener. The card reports its measured size through
 * onSizeChanged and sends taps to onClick.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import smk.smartkeeda.smartcourse.domain.SCLiveClassDetails
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.newColorSurfaceColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

/**
 * The card of a Smart Course class that is live now: its class and course titles; a tap opens the
 * course.
 */
@Composable
fun SCLiveClassCard(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = MaterialTheme.colors.newColorSurfaceColor,
    contentPadding: PaddingValues,
    onSizeChanged: (IntSize) -> Unit = {},
    item: SCLiveClassDetails,
    onClick: () -> Unit
) {
    // fillMaxWidth comes before onSizeChanged, so the reported size already includes the stretched
    // width.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .onSizeChanged(onSizeChanged)
            .clickable(onClick = onClick),
        shape = shape,
        backgroundColor = backgroundColor
    ) {
        // contentPadding is applied inside the card, so it insets the texts rather than the card's
        // own bounds, and the texts are spaced by quarterGeneralPadding.
        Column(
            modifier = Modifier.padding(contentPadding),
            verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
        ) {
            // The LIVE label is a fixed string and is not read from item.
            Text(
                text = "LIVE",
                color = colorThemeRed,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.caption
            )
            // The class title is cut to two lines with an ellipsis, so a long title cannot make
            // the card grow without limit.
            Text(
                text = item.classTitle,
                color = MaterialTheme.colors.primaryTextColor,
                style = MaterialTheme.typography.h4,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // The course title gets a single line.
            Text(
                text = item.courseTitle,
                color = MaterialTheme.colors.secondaryTextColor,
                style = MaterialTheme.typography.body2,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
