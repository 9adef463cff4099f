/*
 * Provides a "Later" label typed as RowScope content, the form that Material button content takes.
 */
package com.quararo.smartread.presentation.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import smk.smartkeeda.ui.theme.tertiaryTextColor

/**
 * Color comes from the theme's tertiaryTextColor extension and style from button typography.
 */
internal val dialogTextButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "Later",
        color = MaterialTheme.colors.tertiaryTextColor,
        style = MaterialTheme.typography.button
    )
}
