/*
 * Grades topic performance into four bands, each with a label, an inclusive score range and a
 * display colour.
 */
package com.quararo.speed_drills.utils

import androidx.compose.ui.graphics.Color
import kotlin.ranges.IntRange

enum class TopicStrength(val value: String, val range: IntRange, val color: Color) {

    /**
     * The colours are ARGB literals with an alpha of FF, so every band colour is fully opaque.
     */
    POOR(
        value = "Poor",
        range = 0..30,
        color = Color(0xFFE53935)
    ),

    AVERAGE(
        value = "Average",
        range = 30..60,
        color = Color(0xFFEC683E)
    ),

    GOOD(
        value = "Good",
        range = 60..80,
        color = Color(0xFFF8C17C)
    ),

    EXCELLENT(
        value = "Excellent",
        range = 80..100,
        color = Color(0xFF8A13DF)
    )

}
