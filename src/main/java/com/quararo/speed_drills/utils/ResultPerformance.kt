/*
 * Buckets a result score into three tiers, each with a headline, a supporting message and a
 * gradient-style list of background colours.
 */
package com.quararo.speed_drills.utils

import androidx.compose.ui.graphics.Color
import smk.smartkeeda.ui.theme.resultHighColor
import smk.smartkeeda.ui.theme.resultLowColor
import smk.smartkeeda.ui.theme.resultMediumColor

/**
 * range is an inclusive IntRange, so a score of 50 matches only Medium's 30..70. textThree may
 * contain "\n" to force a line break in the message.
 */
enum class ResultPerformance(
    val textOne: String,
    val textThree: String,
    val range: IntRange,
    val bgColor: List<Color>
) {

    Low(
        textOne = "Don't Give Up!",
        textThree = "Review, practice, and show us what you've got!",
        range = 0..30,
        bgColor = resultLowColor
    ),

    Medium(
        textOne = "Nice Try!",
        textThree = "Good job, but there's\nroom for improvement.",
        range = 30..70,
        bgColor = resultMediumColor
    ),

    High(
        textOne = "HURRAY!",
        textThree = "Keep up the great momentum \n and aim for perfection.",
        range = 70..100,
        bgColor = resultHighColor
    );

}
