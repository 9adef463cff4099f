package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.screens.testzone.LiveTestStatus
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveTestListItem
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.shapes
import smk.smartkeeda.ui.component.scaledSp
import smk.smartkeeda.ui.theme.getColorBackground
import smk.smartkeeda.ui.theme.getDividerColor
import smk.smartkeeda.ui.theme.getLegacyColorShapeElevation
import smk.smartkeeda.ui.theme.getPrimaryTextColor
import smk.smartkeeda.ui.theme.getRoundedCorner
import smk.smartkeeda.ui.theme.getSecondaryTextColor
import smk.smartkeeda.ui.theme.colorLightYellow
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

// Descriptive test card: a free badge, a title and subtitle, a status line,
// an attempt button and an image.

@Composable
fun DescTestLayout(
    modifier: Modifier = Modifier,
    item: DescriptiveTestListItem,
    onSizeChanged: (IntSize) -> Unit = {},
    onClick: () -> Unit,
){
    // Keyed on item only, so the text is rebuilt when a different item arrives, not when time
    // passes. ENDED and any other status give an empty line.
    val status : String = remember(item) {
        when(item.liveTestStatus){
            LiveTestStatus.ENDED -> ""
            LiveTestStatus.IS_LIVE -> "Ends at ${item.endTime(true)}"
            LiveTestStatus.NOT_STARTED -> "Starting at ${item.startTime(true)}"
            else -> ""
        }
    }
    
    // Modifier order matters. The outer padding keeps the shadow inside the side margins. Clip
    // comes before clickable so the ripple stays inside the rounded shape. onSizeChanged comes
    // after height, so it reports the full width minus both side paddings by 124dp.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = legacyGeneralPadding)

            .shadow(
                8.dp,
                MaterialTheme.shapes.large,
                ambientColor = getLegacyColorShapeElevation(MaterialTheme.colors),
                spotColor = getLegacyColorShapeElevation(MaterialTheme.colors)
            )
            .background(
                color = getColorBackground(MaterialTheme.colors),
                shape = MaterialTheme.shapes.large
            )
            .border(
                1.dp,
                getDividerColor(MaterialTheme.colors),
                shape = MaterialTheme.shapes.large
            )
            .clip(shapes.large)
            .height(124.dp)
            .onSizeChanged(onSizeChanged)
            .clickable { onClick() }
    ) {
        //Label Free

        Box(modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(top = 6.dp, end = 6.dp)
            .background(shape = RoundedCornerShape(50), color = colorLightYellow)
            .padding(horizontal = 12.dp, vertical = 4.dp)
        ) {

            // The badge is declared before the Row, so the Row draws over it wherever they overlap
            // at the top end.
            Text(
                text = "Free",
                color = Color.Black,
                fontSize = 10.scaledSp(),
                style = MaterialTheme.typography.body1
            )


        }
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .padding(legacyGeneralPadding),
            horizontalArrangement = Arrangement.spacedBy(legacyGeneralPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            //Information
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // split always returns at least one element, so first() never throws. The last
                // comma segment becomes the bold title and the first becomes the subtitle. For
                // example, "Bank, Mains Essay" shows " Mains Essay" (leading space kept, since
                // nothing trims it) over "Bank".
                val parts = item.name.split(",")
                val first = parts.lastOrNull()
                val second = parts.first()
                first?.let {
                    Text(
                        text = it,
                        color = getPrimaryTextColor(MaterialTheme.colors),
                        fontSize = 14.scaledSp(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.h4
                    )
                }
                Text(
                    text = second,
                    color = getPrimaryTextColor(MaterialTheme.colors),
                    fontSize = 12.scaledSp(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = if(first == null) MaterialTheme.typography.h4 else MaterialTheme.typography.body1
                )
                // Kept even when status is empty, so SpaceBetween still spreads four slots and the
                // button stays at the bottom.
                Text(
                    text = status,
                    color = getSecondaryTextColor(MaterialTheme.colors),
                    fontSize = 12.scaledSp(),
                    style = MaterialTheme.typography.subtitle1
                )

                // Not clickable by itself, so taps here fall through to the card's clickable and
                // onClick.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .clip(getRoundedCorner(MaterialTheme.shapes))
                    .background(
                        color = Color(
                            red = 38,
                            green = 150,
                            blue = 72,
                            alpha = 255
                        )
                    )
                    .padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding),
                    contentAlignment = Alignment.Center
                ) {

                    Text(
                        text = "Attempt Now",
                        color = Color.White,
                        fontSize = 14.scaledSp(),
                        style = MaterialTheme.typography.body1
                    )

                }
            }

            Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
                // Decorative only, so a null contentDescription keeps it out of accessibility.
                // FillHeight scales it to 100dp tall, and its width follows the aspect ratio. The
                // weighted column takes whatever width is left.
                Image(
                    painter = painterResource(id = R.drawable.img_descriptive_test),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .height(100.dp),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }

}
