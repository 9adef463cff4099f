/*
 * Holds one drill's details: schedule, per-question duration, question count, completion flag and
 * its live questions.
 */
package smk.smartkeeda.domain.entities

data class GetDrillData(
    val id: String,
    val drillId: String,
    val name: String,
    val isCompleted: Boolean,
    val dateTime: String,
    val durationPerQuestion: Long,
    val noOfQuestion: Int,
    val exam: String,
    val videoId: String,
    val questions: List<LiveQuestion>,
)
