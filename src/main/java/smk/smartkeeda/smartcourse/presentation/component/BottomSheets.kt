/*
 * Shows a faculty member's profile inside a sheet whose content depends on a load status.
 * CrossFadeLayout picks the slot to show from the status. In the success slot, the Faculty entity
 * is laid out top to bottom, centred horizontally: a circular photo, the name, a gold-bordered
 * expertise badge with a crown icon, and the long description.
 */
package smk.smartkeeda.smartcourse.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.smartcourse.domain.entities.Faculty
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.goldenGradient
import smk.smartkeeda.ui.theme.goldenGradientDark
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newSecondaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner

/**
 * The status and the instructor arrive separately, so the success slot can be reached with a null
 * instructor. In that case the let block is skipped and the slot draws nothing.
 */
@Composable
fun FacultyProfileSheet(status: Status, instructor: Faculty?) {
    // The failure slot is empty and retry does nothing, so a failed load shows an empty sheet.
    CrossFadeLayout(
        status = status,
        onRetryClick = {},
        failureContent = { },
        successContent = {
            instructor?.let { instructor ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = halfGeneralPadding, vertical = generalPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Clipping comes before the background, so the gray fill is cut to the same
                    // circle as the photo and shows wherever the image does not cover the 120dp
                    // area.
                    ImageFromUrl(
                        imageUrl = instructor.profilePic,
                        modifier = Modifier
                            .size(120.dp)
                            .clip(CircleShape)
                            .background(Color.Gray)
                    )
                    // The spacers (12dp here, 16dp below) are fixed gaps, unlike the theme
                    // paddings used elsewhere in the sheet.
                    Spacer(modifier = Modifier.height(12.dp))
                    // The name uses the theme's h4 style with no colour override, so it takes the
                    // default content colour.
                    Text(
                        text = instructor.name,
                        style = MaterialTheme.typography.h4,
                    )
                    // Builds a faint copy of the badge's gold gradient by giving every colour an
                    // alpha of 0.08. An opaque stop at alpha 1.0 becomes 8% opaque, so the fill
                    // only tints the badge, while the border below uses the full-strength colours.
                    val gradientColorsBrush = MaterialTheme.colors.goldenGradient.map { color ->
                        color.copy(
                            alpha = 0.08f
                        )
                    }
                    // The modifier order sets the badge's layers from the outside in: a 2dp outer
                    // gap, then the gradient border and the tinted fill in the same rounded shape,
                    // then the inner padding that insets the icon and text from the border.
                    Row(
                        modifier = Modifier
                            .padding(vertical = 2.dp)
                            .border(
                                width = 1.dp,
                                brush = Brush.linearGradient(
                                    colors = MaterialTheme.colors.goldenGradient
                                ),
                                shape = MaterialTheme.shapes.roundedCorner
                            )
                            .background(
                                brush = Brush.linearGradient(
                                    colors = gradientColorsBrush
                                ),
                                shape = MaterialTheme.shapes.roundedCorner
                            )
                            .padding(
                                horizontal = halfGeneralPadding,
                                vertical = quarterGeneralPadding
                            ),
                        horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null contentDescription marks the crown as decorative for
                        // accessibility. Color.Unspecified keeps the drawable's own colours
                        // instead of tinting them with the content colour.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_crown),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color.Unspecified
                        )
                        // The expertise text is painted with a gradient brush from
                        // goldenGradientDark, a value read directly rather than through
                        // MaterialTheme.colors, so it does not follow the theme's colour set.
                        Text(
                            text = instructor.expertise,
                            style = MaterialTheme.typography.subtitle1.copy(
                                brush = Brush.linearGradient(
                                    colors = goldenGradientDark
                                )
                            ),
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // The long description takes the theme's secondary text colour and the body1
                    // style, and wraps freely below the badge.
                    Text(
                        text = instructor.longDesc,
                        color = MaterialTheme.colors.newSecondaryTextColor,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
        }
    )
}
