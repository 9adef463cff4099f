/*
 * Defines two drill difficulty levels. Each carries a display label, the exam it targets, the
 * short code sent to the API and a separate key for local use.
 */
package com.quararo.speed_drills.utils

enum class DrillLevel(
    val text: String,
    val exams: String,
    val apiValue: String,
    val localValue: String
) {
    EASY_MEDIUM(
        text = "Easy to Moderate",
        exams = "Clerk",
        apiValue = "E-M",
        localValue = "EasyMedium"
    ),

    MEDIUM_HARD(
        text = "Moderate to Difficult",
        exams = "PO",
        apiValue = "M-D",
        localValue = "MediumHard"
    ),
}
