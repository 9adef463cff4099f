/*
 * Bundles a ColorPalette into one immutable value with data-class equality.
 */
package com.example.jsoupmy.util

import smk.smartkeeda.compose.util.ColorPalette

internal data class HtmlElementsScope(
    val colorPalette: ColorPalette
)
