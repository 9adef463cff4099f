package com.quararo.speed_drills.utils

/**
 * Compare server strings with apiValue; displayValue is only for showing.
 */
enum class QuizType(val apiValue: String, val displayValue: String) {

    SoloDrill("solo", "Solo"),
    MarathonDrill("marathon", "Marathon"),

}
