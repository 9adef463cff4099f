/*
 * Four lecture tabs, each holding its label text in displayName.
 */
package smk.smartkeeda.smartcourse.util

enum class LectureTab(val displayName: String) {
    LIVE("Live"), RECORDED("Recorded"),
    COURSES_CONTENT("Courses Content"), OVERVIEW("Overview")
}
