package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SmallIcon(
    modifier: Modifier = Modifier,
    painter: Painter,
    size: Dp = 24.dp,
    tint: Color = Color.Unspecified,
    enabled: Boolean = true,
    contentDescription: String? = null,
    onClick: () -> Unit = {},
) {
    // Padding is half the gap between the 36.dp button and the icon, so the icon stays centred;
    // size 24.dp gives 6.dp per side. size must not exceed 36.dp, because padding rejects negative
    // values.
    val iconButtonSize = 36.dp
    IconButton(
        modifier = modifier
            .size(iconButtonSize)
            .padding((iconButtonSize - size) / 2),
        onClick = onClick,
        enabled = enabled
    ) {
        Icon(
            modifier = Modifier.size(size),
            painter = painter,
            contentDescription = contentDescription,
            tint = tint,
        )
    }
}

@Composable
fun CustomIconButton(
    modifier: Modifier = Modifier,
    painter: Painter,
    size: Dp = 30.dp,
    iconSize: Dp = 24.dp,
    enabled: Boolean = true,
    tint: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    shape: Shape = CircleShape,
    contentDescription: String? = null,
    onClick: () -> Unit,
) {
    // Clipping before background and clickable keeps the ripple and the touch area inside shape.
    Box(
        modifier = modifier
            .size(size)
            .clip(shape)
            .background(backgroundColor, shape = shape)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        androidx.compose.material.Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = tint
        )
    }
}

/**
 * Calls without onClick resolve to this non-clickable overload. The clip is always CircleShape, so
 * shape only affects the background drawn inside that circle.
 */
@Composable
fun CustomIconButton(
    modifier: Modifier = Modifier,
    painter: Painter,
    size: Dp = 42.dp,
    iconSize: Dp = 24.dp,
    tint: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    shape: Shape = RectangleShape,
) {
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(backgroundColor, shape = shape),
        contentAlignment = Alignment.Center
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services.
        androidx.compose.material.Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = tint
        )
    }
}
