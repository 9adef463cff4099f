/*
 * Wraps screen content in a MaterialTheme that uses a fixed dark palette together with typography
 * and shapes imported from another theme package. No light palette is defined, so the same dark
 * colours apply whatever the system setting is. Callers place their whole UI inside
 * SpeedDrillsTheme, so that every MaterialTheme lookup below it reads these values.
 */
package com.quararo.speed_drills.presentation.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import smk.smartkeeda.ui.theme.colorBackgroundDark
import smk.smartkeeda.ui.theme.colorErrorDark
import smk.smartkeeda.ui.theme.colorOnBackgroundDark
import smk.smartkeeda.ui.theme.colorOnErrorDark
import smk.smartkeeda.ui.theme.colorOnPrimaryDark
import smk.smartkeeda.ui.theme.colorOnSecondaryDark
import smk.smartkeeda.ui.theme.colorOnSurfaceDark
import smk.smartkeeda.ui.theme.colorPrimaryDark
import smk.smartkeeda.ui.theme.colorPrimaryVariantDark
import smk.smartkeeda.ui.theme.colorSecondaryDark
import smk.smartkeeda.ui.theme.colorSecondaryVariantDark
import smk.smartkeeda.ui.theme.colorSurfaceDark
import smk.smartkeeda.ui.theme.shapes
import smk.smartkeeda.ui.theme.typography

/**
 * Each Material colour slot, including each on-colour used for text and icons drawn over it, maps
 * to one imported dark constant.
 */
private val DarkColorPalette = darkColors(
    primary                 = colorPrimaryDark,
    primaryVariant          = colorPrimaryVariantDark,
    secondary               = colorSecondaryDark,
    secondaryVariant        = colorSecondaryVariantDark,
    background              = colorBackgroundDark,
    surface                 = colorSurfaceDark,
    error                   = colorErrorDark,
    onPrimary               = colorOnPrimaryDark,
    onSecondary             = colorOnSecondaryDark,
    onBackground            = colorOnBackgroundDark,
    onSurface               = colorOnSurfaceDark,
    onError                 = colorOnErrorDark,
)

/**
 * Takes the composable tree to style and runs it once inside the theme.
 */
@Composable
fun SpeedDrillsTheme(content: @Composable () -> Unit) {

    MaterialTheme(
        colors = DarkColorPalette,
        typography = typography,
        shapes = shapes
    ) {
        // No values are passed to the provider, so it only invokes content, which still sees the
        // MaterialTheme set up above.
        CompositionLocalProvider(
            content = content
        )
    }
}
