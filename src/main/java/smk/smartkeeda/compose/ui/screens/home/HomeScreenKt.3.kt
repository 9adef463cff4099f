package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.theme.Shapes
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.colorBlue
import smk.smartkeeda.ui.theme.legacyColorShapeElevation
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.util.getSmartDiBookImage

@Composable
fun BookLayout(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier goes on this outer Box, so any size or padding it sets wraps the
    // shadowed card rather than being clipped with it.
    Box(modifier) {
        // Order matters: shadow comes first so it is drawn outside the clip, and clip comes before
        // clickable so the press ripple stays inside the rounded corners. The whole card,
        // including the Buy Now pill, responds to this one onClick.
        Box(
            modifier = Modifier
                .shadow(
                    8.dp,
                    MaterialTheme.shapes.large,
                    ambientColor = MaterialTheme.colors.legacyColorShapeElevation,
                    spotColor = MaterialTheme.colors.legacyColorShapeElevation
                )
                .background(
                    MaterialTheme.colors.colorBackground,
                    MaterialTheme.shapes.large
                )
                .clip(Shapes.large)
                .clickable { onClick() }
        ) {
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the fixed 80dp image column measure first; this text column
                // takes the remaining width, so long titles wrap instead of pushing the image off
                // the card.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(legacyGeneralPadding),
                    verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start
                ) {

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Text(
                            text = "Smart DI Book",
                            style = MaterialTheme.typography.h4,
                            color = MaterialTheme.colors.primaryTextColor,
                            fontWeight = FontWeight.Bold
                        )

                    }

                    Text(
                        text = "200 New Pattern Data Interpretation sets for IBPS | RRB | SBI | LIC and other Banking and Insurance Exams",
                        style = MaterialTheme.typography.subtitle1,
                        color = MaterialTheme.colors.secondaryTextColor,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.5.sp
                    )

                    // Clip comes before background so the blue fill gets rounded corners, and
                    // padding comes after background so the spacing sits inside the blue pill.
                    // This Row has no click handler of its own.
                    Row(
                        modifier = Modifier
                            .clip(MaterialTheme.shapes.roundedCorner)
                            .background(colorBlue)
                            .padding(start = 12.dp, end = quarterGeneralPadding)
                            .padding(vertical = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Buy Now",
                            style = MaterialTheme.typography.caption,
                            color = Color.White,
                            fontWeight = FontWeight.Bold
                        )
                        // The icon is decorative next to the "Buy Now" label, so it has no content
                        // description.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_right),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color.White
                        )
                    }

                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // There is no start padding because the text column's padding already provides
                    // the gap. Only the first image from getSmartDiBookImage() is used.
                    ImageFromUrl(
                        modifier = Modifier
                            .padding(end = legacyGeneralPadding)
                            .padding(vertical = legacyGeneralPadding)
                            .width(80.dp),
                        url = getSmartDiBookImage().first(),
                        shape = RoundedCornerShape(0),
                        color = Color.Unspecified
                    )

                }

            }

        }

    }

}
