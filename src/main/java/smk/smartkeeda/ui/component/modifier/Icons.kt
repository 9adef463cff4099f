package smk.smartkeeda.ui.component.modifier

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource

/**
 * The vector drawable [id] as an ImageVector, or [defaultIcon] when the drawable cannot be read as
 * a vector (missing, or a bitmap).
 */
@Composable
fun getIcon(@DrawableRes id: Int, defaultIcon: ImageVector): ImageVector {
    val context = LocalContext.current
    return remember(id, defaultIcon) {
        runCatching { ImageVector.vectorResource(context.theme, context.resources, id) }
            .getOrDefault(defaultIcon)
    }
}
