/*
 * Picks a dark or light Material palette, by default following the system dark-mode setting, and
 * wraps content in MaterialTheme with the shared typography and Shapes. Both palettes set
 * background to Color.Unspecified, so anything reading colors.background gets no colour and draws
 * nothing.
 */
package smk.smartkeeda.ui.theme

import android.annotation.SuppressLint
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * Mixes legacy-prefixed colours with the same dark colours SmartReadTheme uses, so editing one of
 * those shared colours changes both themes.
 */
@SuppressLint("ConflictingOnColor")
private val darkColorPalette = darkColors(
    primary = legacyColorPrimaryDark,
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
    onError = colorOnErrorDark,
)


@SuppressLint("ConflictingOnColor")
private val lightColorPalette = lightColors(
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
    onError = colorOnError,
)

@SuppressLint("CompositionLocalNaming")

@Composable
fun SmartKeedaTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {

    MaterialTheme(
        colors = if (darkTheme) darkColorPalette else lightColorPalette,
        typography = typography,
        shapes = Shapes
    ) {
        // As in SmartReadTheme, nothing is provided here, so content simply composes inside the
        // theme.
        CompositionLocalProvider(
            content = content,
        )
    }

}
