/*
 * Data class pairing a drill solution with its question list, typed as LiveQuestionDto; every
 * field is non-null, so each value must be present when constructing it.
 */
package smk.smartkeeda.data.dto.live_class

data class LiveDrillSolutionDto(
    val id :String,
    val drillId: String,
    val name: String,
    val isCompleted: Boolean,
    val dateTime: String,
    val doq: Long,
    val noOQ: Int,
    val exam: String,
    val videoId: String,
    val questions: List<LiveQuestionDto>
)
