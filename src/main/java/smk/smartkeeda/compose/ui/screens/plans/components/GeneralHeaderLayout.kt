/*
 * Stacks a centred column of text over a banner image, both inside one full-width Box. The label
 * is plain text, not a clickable button, so it reacts to no taps.
 */
package smk.smartkeeda.compose.ui.screens.plans.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor

/**
 * A banner image with a title over it and, when given, the primary button's label under it;
 * this header has no secondary button to show.
 */
@Composable
fun GeneralHeaderLayout(
    @DrawableRes headerImage: Int,
    title: String,
    showSecondaryButton: Boolean,
    primaryButtonText: String?
) {
    // Box draws its children in order, so the column paints over the image, and contentAlignment
    // centres it on the banner.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Crop fills the full width and the 120 dp height, trimming whatever does not fit the
        // image's aspect ratio. A null description leaves it unlabelled for screen readers.
        Image(
            painter = painterResource(id = headerImage),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
            contentScale = ContentScale.Crop
        )
        // The column wraps its content, so a tall title can make the Box taller than the image,
        // which is then centred vertically.
        Column(
            modifier = Modifier.padding(halfGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.h3,
                color = MaterialTheme.colors.primaryTextColor,
                textAlign = TextAlign.Center
            )
            // With a null label the title is the only child, so spacedBy adds no gap.
            primaryButtonText?.let {
                Text(text = it, style = MaterialTheme.typography.button, color = MaterialTheme.colors.primary)
            }
        }
    }
}
