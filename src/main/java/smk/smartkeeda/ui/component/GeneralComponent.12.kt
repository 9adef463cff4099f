package smk.smartkeeda.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import smk.smartkeeda.ui.theme.mainProfileImage

@Composable
fun MainProfileImage(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    username: String,
    clickable: Boolean = true,
    size: Dp = mainProfileImage,
    fontSize: TextUnit = 48.sp,
    shape: Shape = CircleShape,
    backgroundColor: Color = MaterialTheme.colors.secondaryVariant,
    contentColor: Color = MaterialTheme.colors.onBackground,
    onClick: (() -> Unit)? = null
) {
    // An empty username yields an empty initial. Otherwise the first character is uppercased, so
    // "alice" shows "A"; uppercase() returns a String because some characters expand to more than
    // one.
    val initial = username.firstOrNull()?.toString()?.uppercase() ?: ""

    Box(
        modifier = modifier
            .size(size)
            .aspectRatio(1f)
            .zIndex(4f),
        contentAlignment = Alignment.Center
    ) {
        // Clipping before background and click keeps the image and touch feedback inside the
        // shape. With clickable true but no onClick, taps are taken and do nothing.
        Box(
            modifier = Modifier
                .size(size)
                .clip(shape)
                .background(backgroundColor, shape)
                .clickableSingle(enabled = clickable) { onClick?.invoke() },
            contentAlignment = Alignment.TopStart
        ) {
            // A null or empty URL falls back to the initial, so ImageFromUrl never receives an
            // empty URL.
            if (!imageUrl.isNullOrEmpty()) {
                ImageFromUrl(
                    url = imageUrl,
                    size = size,
                    shape = shape
                )
            } else {
                Text(
                    text = initial,
                    modifier = Modifier.align(Alignment.Center),
                    color = contentColor,
                    style = MaterialTheme.typography.h1.copy(fontSize = fontSize)
                )
            }
        }
    }
}


@Composable
fun BackIcon(
    modifier: Modifier = Modifier,
    tint: Color = MaterialTheme.colors.onBackground,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // The auto-mirrored arrow flips in right-to-left layouts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = tint
        )
    }
}
