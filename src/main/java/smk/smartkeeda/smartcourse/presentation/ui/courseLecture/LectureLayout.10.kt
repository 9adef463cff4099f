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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.smartcourse.R
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.halfGeneralPadding

// HMS join-lecture card: a clickable image banner with a darkened overlay, an icon and a label.
@Composable
fun HmsLayout(
    imageUrl: String,
    onClick: () -> Unit,
) {
    // 16 / 9f is float division (about 1.78), so a 360dp-wide card is 202.5dp tall; 16 / 9 would
    // be integer 1 and give a square.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16 / 9f)
            .clickable(onClick = onClick)
    ) {

        // Box stacks children in order, so the image must come first to sit under the overlay.
        ImageFromUrl(
            modifier = Modifier
                .fillMaxSize(),
            image = imageUrl,
            null,
            RoundedCornerShape(0)
        )
        // The 60% black layer covers the whole image so the white icon and text stay readable over
        // any picture.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.6f)),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = R.drawable.stream_svgrepo_com),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = Color.White
            )


            // Border comes before padding, so the outline surrounds the padded text.
            Box(
                modifier = Modifier
                    .border(2.dp, Color.White, MaterialTheme.shapes.medium)
                    .padding(horizontal = halfGeneralPadding, vertical = 8.dp)
            ) {
                Text(
                    text = "Join Live Lecture",
                    color = Color.White,
                    style = MaterialTheme.typography.h4,
                )
            }
        }
    }
}
