/*
 * Wraps content in a MaterialTheme that always uses the dark palette below, whatever the system
 * setting, together with the shared typography and Shapes.
 */
package smk.smartkeeda.ui.theme

import android.annotation.SuppressLint
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Unlike the dark palette in Theme.kt, background and surface get real colours here instead of
 * Color.Unspecified; the annotation silences lint's ConflictingOnColor check on the on-colour
 * pairs.
 */
@SuppressLint("ConflictingOnColor")
private val darkColorPalette = darkColors(
    primary = colorPrimaryDark,
    primaryVariant = colorPrimaryVariantDark,
    secondary = colorSecondaryDark,
    secondaryVariant = colorSecondaryVariantDark,
    background = colorSurfaceDark,
    surface = srSurfaceColor,
    error = colorErrorDark,
    onPrimary = colorOnPrimaryDark,
    onSecondary = colorOnSecondaryDark,
    onBackground = colorOnBackgroundDark,
    onSurface = colorOnSurfaceDark,
    onError = colorOnErrorDark,
)

@SuppressLint("CompositionLocalNaming")

@Composable
fun SmartReadTheme(
    content: @Composable () -> Unit
) {


    MaterialTheme(
        colors = darkColorPalette, typography = typography, shapes = Shapes
    ) {
        // With no values to provide, this only composes content inside the theme.
        CompositionLocalProvider(
            content = content,
        )
    }

}
