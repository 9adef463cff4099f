/*
 * Renders the white, extra-bold 42 sp app title as AnimatedVisibility content for the splash logo
 * layout.
 */
package com.quararo.speed_drills.presentation.ui.splash

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.quararo.speed_drills.R

/**
 * The explicit color, size and weight arguments are merged over the h5 style, so only h5's
 * remaining attributes, such as font family, come from the theme.
 */
internal val splashTitleLambda: @Composable AnimatedVisibilityScope.() -> Unit =
    {
        Text(
            text = stringResource(id = R.string.speed_drills),
            color = Color.White,
            fontSize = 42.sp,
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.h5,
        )
    }
