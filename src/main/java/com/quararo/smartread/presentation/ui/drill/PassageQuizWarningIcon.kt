/*
 * Draws a warning icon from a drawable resource, tinted with one fixed colour.
 */
package com.quararo.smartread.presentation.ui.drill

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import smk.smartkeeda.ui.R

@Suppress("ktlint:standard:class-naming", "ktlint:standard:max-line-length")
internal object PassageQuizWarningIcon {
    @Composable
    operator fun invoke() {
        Icon(
            painterResource(R.drawable.exclamation_mark_triangle_f_svgrepo_com),
            tint = Color(246, 209, 20, 255),
            contentDescription = null,
        )
    }
}
