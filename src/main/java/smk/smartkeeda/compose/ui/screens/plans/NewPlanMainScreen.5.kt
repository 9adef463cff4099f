package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.domain.entities.book.BookDetail
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.goldenGradient
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newColorSurfaceColor
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.util.smartDiBookImage

// Book detail card: its gold-bordered surface, the title and subtitle,
// the price line and the cover image.
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BookDetailLayout(
    modifier: Modifier,
    detail: BookDetail,
    onClick: () -> Unit,
) {

    // The clickable Card overload is experimental, which is why the function opts in to
    // ExperimentalMaterialApi.
    Card(
        modifier = modifier,
        onClick = onClick,
        backgroundColor = MaterialTheme.colors.newColorSurfaceColor,
    ) {
        // The background colors use alpha 26 of 255, about 10% opacity, so the card surface color
        // still shows through as a faint tint. The border uses the same golden gradient as the
        // title.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    1.dp,
                    Brush.linearGradient(colors = MaterialTheme.colors.goldenGradient),
                    MaterialTheme.shapes.medium
                )
                .background(
                    brush = Brush.linearGradient(
                        listOf(
                            androidx.compose.ui.graphics.Color(
                                red = 208,
                                green = 162,
                                blue = 255,
                                alpha = 26
                            ),
                            androidx.compose.ui.graphics.Color(
                                red = 255,
                                green = 224,
                                blue = 182,
                                alpha = 26
                            ),
                            androidx.compose.ui.graphics.Color(
                                red = 255,
                                green = 201,
                                blue = 199,
                                alpha = 26
                            ),
                        )
                    )
                )
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(legacyGeneralPadding)
            ) {
                // weight(1f) gives this column all the width the fixed 90dp image leaves, so the
                // long subtitle wraps instead of pushing the image out. Only start padding is set
                // here because the Row's spacing gives the gap to the image.
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = legacyGeneralPadding)
                        .padding(start = legacyGeneralPadding)
                ) {
                    // The title and subtitle are fixed strings; only the two prices come from
                    // detail.
                    Text("Smart DI Book",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.h4.copy(
                            brush = Brush.linearGradient(
                                MaterialTheme.colors.goldenGradient
                            )
                        ))
                    Text("200 New Pattern Data Interpretation sets for IBPS | RRB | SBI | LIC and other Banking and Insurance Exams",
                        style = MaterialTheme.typography.subtitle1,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.5.sp,
                        color = MaterialTheme.colors.secondaryTextColor
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
                    ) {
                        // Prices are put in as they are, with no formatting, so they show exactly
                        // as their string form.
                        Text("₹ ${detail.finalPrice} /-",
                            style = MaterialTheme.typography.body1,
                            fontWeight = FontWeight.Bold,
                            color = colorThemeRed,
                        )
                        // The struck-through cuttingPrice sits beside finalPrice as the old price.
                        Text("₹ ${detail.cuttingPrice} /-",
                            style = MaterialTheme.typography.body1,
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.colors.secondaryTextColor,
                            textDecoration = TextDecoration.LineThrough
                        )
                    }
                }
                // The end and vertical padding on the image match the text column's start and
                // vertical padding, so both outer edges get the same inset.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // first() throws if smartDiBookImage is empty, and every card shows the same
                    // cover whatever detail is passed. RoundedCornerShape(0) gives square corners.
                    ImageFromUrl(
                        modifier = Modifier
                            .padding(end = legacyGeneralPadding)
                            .padding(vertical = legacyGeneralPadding)
                            .width(90.dp),
                        url = smartDiBookImage.first(),
                        shape = RoundedCornerShape(0),
                        tint = Color.Unspecified,
                    )
                }
            }
        }
    }
}
