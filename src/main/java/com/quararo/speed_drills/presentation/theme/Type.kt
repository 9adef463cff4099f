/*
 * Declares three font families, each built from one bundled font resource registered at a single
 * fixed weight: normal, bold or extra bold.
 */
package com.quararo.speed_drills.presentation.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.quararo.speed_drills.R

val alice_regular = FontFamily(Font(R.font.alice_regular, FontWeight.Normal))

val sergio_regular = FontFamily(
    Font(R.font.sergio_trendy_tegular, FontWeight.Bold)
)

val konkhmersleokchher = FontFamily(
    Font(R.font.konkhmersleokchher_regular, FontWeight.ExtraBold)
)
