/*
 * Filter options for the solutions list, each with the label shown in the filter.
 */
package com.quararo.speed_drills.utils

enum class SolutionFilterCategory(val value: String) {
    All("All"),
    Correct("Right"),
    InCorrect("Wrong"),
    Skipped("Skipped"),
}
