/*
 * Adds two Compose AnnotatedString.Builder extensions that append text in a fixed 16sp Lato style.
 * The normal variant uses secondaryTextColor, and the bold variant uses white. Alternating the
 * calls inside one builder produces mixed runs, for example normal "Get " followed by bold "50%".
 */
package com.quararo.speed_drills.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import smk.smartkeeda.ui.theme.latoFontFamily
import smk.smartkeeda.ui.theme.secondaryTextColor

fun AnnotatedString.Builder.featureAppendStyleNormal(text: String) {
    // withStyle pushes the span style, runs the block and pops the style, so text appended
    // afterwards is unstyled.
    withStyle(
        style = SpanStyle(
            color = secondaryTextColor,
            fontFamily = latoFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp
        )
    ) {
        append(text)
    }
}


fun AnnotatedString.Builder.featureAppendStyleBold(text: String) {
    // Differs from the normal variant only in colour and weight, so both runs align at the same
    // size and font.
    withStyle(
        style = SpanStyle(
            color = Color.White,
            fontFamily = latoFontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp
        )
    ) {
        append(text)
    }
}
