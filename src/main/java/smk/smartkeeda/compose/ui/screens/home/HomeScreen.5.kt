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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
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
import smk.smartkeeda.compose.data.response.testzone.ExamsTestZoneModel
import smk.smartkeeda.compose.ui.screens.testzone.LiveTestStatus
import smk.smartkeeda.compose.ui.theme.Shapes
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.ui.component.scaledSp
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.colorLightYellow
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.legacyColorShapeElevation
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.secondaryTextColor

// Card for a live test, with its status text, badge, logo, title and action.
@Composable
fun LiveTestLayout(
    modifier: Modifier = Modifier,
    model: ExamsTestZoneModel,
    onSizeChanged: (IntSize) -> Unit = {},
    onClick: () -> Unit
) {
    // Recomputed only when model changes. ENDED and any other status give an empty string, so the
    // status line shows nothing.
    val status = remember(model) {
        when (model.liveTestStatus) {
            LiveTestStatus.NOT_STARTED -> "Starting at ${model.startTime(true)}"
            LiveTestStatus.IS_LIVE -> "Ends at ${model.endTime(true)}"
            LiveTestStatus.ENDED -> ""
            else -> ""
        }
    }
    // Order matters: padding comes first so the shadow, background and border sit inside the side
    // margins. Clip comes before clickable so the ripple keeps the rounded shape. onSizeChanged
    // sits after padding and height, so it reports the inset width (full width minus twice
    // legacyGeneralPadding) and a 124dp height.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = legacyGeneralPadding
            )
            .shadow(
                elevation = 8.dp,
                shape = MaterialTheme.shapes.large,
                ambientColor = MaterialTheme.colors.legacyColorShapeElevation,
                spotColor = MaterialTheme.colors.legacyColorShapeElevation
            )
            .background(MaterialTheme.colors.colorBackground, MaterialTheme.shapes.large)
            .border(1.dp, MaterialTheme.colors.dividerColor, MaterialTheme.shapes.large)
            .clip(Shapes.large)
            .height(124.dp)
            .onSizeChanged(onSizeChanged)
            .clickable { onClick.invoke() },
        contentAlignment = Alignment.TopStart
    ) {

        // The outer padding sets the badge 6dp from the corner, and the inner padding spaces the
        // text inside the pill. A 50 percent corner radius makes the ends fully round.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = 6.dp,
                    end = 6.dp
                )
                .background(colorLightYellow, RoundedCornerShape(50))
                .padding(
                    vertical = 4.dp,
                    horizontal = 12.dp
                )
        ) {
            Text(
                text = "Free",
                fontSize = 10.scaledSp(),
                color = Color.Black,
                style = MaterialTheme.typography.body1
            )
        }

        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(8.dp)
        ) {
            // Color.Unspecified keeps the drawable's own colors. A null description leaves the
            // logo out of accessibility.
            Icon(
                painterResource(id = R.drawable.ic_app_logo), null,
                modifier = Modifier.size(20.dp),
                tint = Color.Unspecified
            )
        }
        // The Row is the last child of the Box, so it draws on top of the badge and the logo.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .padding(legacyGeneralPadding),
            horizontalArrangement = Arrangement.spacedBy(legacyGeneralPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the column all width left beside the image. SpaceBetween spreads
            // the title, status and button over the fixed card height.
            Column(

                modifier = Modifier
                    .padding(top = 4.dp)
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {

                // A single line with an ellipsis keeps a long title from pushing the button out of
                // the 124dp card.
                Text(
                    text = model.testLevel,
                    style = MaterialTheme.typography.h4,
                    color = MaterialTheme.colors.primaryTextColor,
                    fontSize = 16.scaledSp(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )


                Text(
                    text = status,
                    style = MaterialTheme.typography.subtitle1,
                    color = MaterialTheme.colors.secondaryTextColor,
                    fontSize = 12.scaledSp()
                )


                // Clip comes before background so the green fill follows the rounded corners.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(MaterialTheme.shapes.roundedCorner)
                        .background(Color(0xFF269648))
                        .padding(
                            horizontal = halfGeneralPadding,
                            vertical = quarterGeneralPadding
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "Attempt Now",
                        color = Color.White,
                        fontSize = 14.scaledSp(),
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
            Box(
                modifier = Modifier.fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {

                // FillHeight scales the image to 80dp tall and sets its width from its aspect
                // ratio.
                Image(
                    painter = painterResource(id = R.drawable.live_test_image_new),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = legacyGeneralPadding)
                        .height(80.dp),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }
}
