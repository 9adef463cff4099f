/*
 * Chapter record whose total duration is the sum of its classes' durations, so live classes add
 * zero.
 */
package smk.smartkeeda.smartcourse.domain.entities

data class CourseChapterDetails(
    val chapterId: String,
    val chapterName: String,
    val order: Int,
    val classes: List<CourseClassDetails>
) {

    fun totalDuration() : Long{
        return classes.sumOf { it.duration }
    }
}
