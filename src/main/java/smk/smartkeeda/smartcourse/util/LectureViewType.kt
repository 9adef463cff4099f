/*
 * Lecture view kinds, each paired with an apiValue string that is not always its name.
 */
package smk.smartkeeda.smartcourse.util

enum class LectureViewType(val apiValue: String) {
    Youtube("Youtube"),
    BunnyNet("Bunny"),
    Zoom("Zoom"),
    MS100("HMs")

}
