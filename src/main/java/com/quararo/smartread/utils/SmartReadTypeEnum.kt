/*
 * Content types with display labels and API strings; None sends an empty API value.
 */
package com.quararo.smartread.utils

enum class SmartReadTypeEnum(
    val value: String,
    val apiValue: String,
) {
    None("None", ""),
    ReadingComprehensive("Reading Comprehension", "ReadingComprehensive"),
    ReadingComprehensiveLite("Reading Comprehension Lite", "ReadingComprehensiveLite"),
    Grammar("Grammar", "Grammar"),
}
