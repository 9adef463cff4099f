/*
 * Wraps content in MaterialTheme with a light or dark color palette, plus the Typography and
 * Shapes from this package. The dark flag defaults to the system setting read during composition,
 * so the palette follows that setting unless a caller passes a value. Both palettes are built
 * once, when the file is first loaded, and are only chosen between at each call.
 */
package smk.smartkeeda.compose.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import smk.smartkeeda.ui.theme.colorError
import smk.smartkeeda.ui.theme.colorOnBackground
import smk.smartkeeda.ui.theme.colorOnBackgroundDark
import smk.smartkeeda.ui.theme.colorOnError
import smk.smartkeeda.ui.theme.colorOnErrorDark
import smk.smartkeeda.ui.theme.colorOnPrimary
import smk.smartkeeda.ui.theme.colorOnPrimaryDark
import smk.smartkeeda.ui.theme.colorOnSecondary
import smk.smartkeeda.ui.theme.colorOnSecondaryDark
import smk.smartkeeda.ui.theme.colorOnSurface
import smk.smartkeeda.ui.theme.colorOnSurfaceDark
import smk.smartkeeda.ui.theme.colorPrimary
import smk.smartkeeda.ui.theme.colorPrimaryDark
import smk.smartkeeda.ui.theme.colorPrimaryVariant
import smk.smartkeeda.ui.theme.colorPrimaryVariantDark
import smk.smartkeeda.ui.theme.colorSecondary
import smk.smartkeeda.ui.theme.colorSecondaryDark
import smk.smartkeeda.ui.theme.colorSecondaryVariant
import smk.smartkeeda.ui.theme.colorSurface
import smk.smartkeeda.ui.theme.legacyColorErrorDark
import smk.smartkeeda.ui.theme.legacyColorSecondaryVariantDark
import smk.smartkeeda.ui.theme.legacyColorSurfaceDark

/**
 * In the dark palette, secondary variant, surface and error come from the legacy color set, and
 * every other slot uses a current dark color. Background is Color.Unspecified here as in the light
 * palette, so MaterialTheme.colors.background holds no concrete color under this theme, and
 * whatever sits behind the content has to supply one. darkColors also marks the palette as not
 * light.
 */
private val DarkColorPalette = darkColors(
    primary = colorPrimaryDark,
    primaryVariant = colorPrimaryVariantDark,
    secondary = colorSecondaryDark,
    secondaryVariant = legacyColorSecondaryVariantDark,
    background = Color.Unspecified,
    surface = legacyColorSurfaceDark,
    error = legacyColorErrorDark,
    onPrimary = colorOnPrimaryDark,
    onSecondary = colorOnSecondaryDark,
    onBackground = colorOnBackgroundDark,
    onSurface = colorOnSurfaceDark,
    onError = colorOnErrorDark
)


private val LightColorPalette = lightColors(
    primary = colorPrimary,
    primaryVariant = colorPrimaryVariant,
    secondary = colorSecondary,
    secondaryVariant = colorSecondaryVariant,
    background = Color.Unspecified,
    surface = colorSurface,
    error = colorError,
    onPrimary = colorOnPrimary,
    onSecondary = colorOnSecondary,
    onBackground = colorOnBackground,
    onSurface = colorOnSurface,
    onError = colorOnError
)

@Composable
fun SmartKeedaTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {

        // Only the colors depend on darkTheme; typography and shapes are the same in both modes.
        MaterialTheme(
            colors = if (darkTheme) DarkColorPalette else LightColorPalette,
            typography = Typography,
            shapes = Shapes,
            content = content,
        )

}
