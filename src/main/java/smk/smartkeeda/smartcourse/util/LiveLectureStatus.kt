/*
 * Live lecture states, each paired with an apiValue string equal to its constant name.
 */
package smk.smartkeeda.smartcourse.util

enum class LiveLectureStatus(val apiValue: String) {
    None("None"),
    IsStart("IsStart"),
    IsEnded("IsEnded")
}
