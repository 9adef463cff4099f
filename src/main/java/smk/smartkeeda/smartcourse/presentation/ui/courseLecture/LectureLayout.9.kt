package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.util.openSocialLinks
import smk.smartkeeda.ui.util.toast

// Zoom class tile: a clickable thumbnail with an "Open in Zoom" overlay. Opens the
// link in the Zoom app, or shows a toast while no link is available yet.
@Composable
private fun ZoomLayout(
    imageUrl: String,
    zoomLink: String?,
) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .clickable {
                // An empty link is handled the same as a null one. The check also lets zoomLink be
                // used below as a non-null String.
                if (!zoomLink.isNullOrEmpty()) {
                    context.openSocialLinks(zoomLink, "us.zoom.videomeetings")
                } else {
                    context.toast("Class not started yet! Please try again in a moment")
                }
            }
    ) {
        ImageFromUrl(
            modifier = Modifier.fillMaxSize(),
            imgUrl = imageUrl,
            defaultImgId = null,
            shape = RoundedCornerShape(0)
        )
        // Drawn after the image in the Box, so this 60% black layer sits on top of the thumbnail
        // and keeps the white icon and label readable.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(0.6f)),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.OpenInNew,
                tint = Color.White,
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
            Box(
                modifier = Modifier
                    .border(2.dp, Color.White, MaterialTheme.shapes.medium)
                    .padding(horizontal = halfGeneralPadding, vertical = 8.dp)
            ) {
                Text(
                    text = "Open in Zoom",
                    color = Color.White,
                    style = MaterialTheme.typography.h4
                )
            }
        }

        // Declared after the overlay so it draws above the dark scrim. Color.Unspecified keeps the
        // drawable's own colours instead of tinting it.
        Icon(
            painter = painterResource(R.drawable.icon_zoom),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(halfGeneralPadding)
                .size(40.dp)
        )
    }
}
