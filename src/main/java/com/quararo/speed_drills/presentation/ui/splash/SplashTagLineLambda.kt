/*
 * Renders the bold 16 sp tag line as AnimatedVisibility content, so the splash logo layout can
 * fade and slide it in after the title.
 */
package com.quararo.speed_drills.presentation.ui.splash

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.quararo.speed_drills.R

import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.taglineTextColor

/**
 * The text gets both a solid secondaryTextColor and a style carrying a linear gradient brush built
 * from taglineTextColor. Size and weight override the body1 defaults.
 */
internal val splashTagLineLambda: @Composable AnimatedVisibilityScope.() -> Unit =
    {
        Text(
            text = stringResource(id = R.string.tag_line),
            color = secondaryTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            style =
                MaterialTheme.typography.body1
                    .copy(
                        brush = Brush.linearGradient(taglineTextColor),
                    ),
        )
    }
