/*
 * Holds one drill's identifiers, name, completion flag, dateTime string, doq and noOQ counts,
 * exam, videoId and LiveQuestionDto list.
 */
package smk.smartkeeda.data.dto.live_class

data class GetDrillDataDto(
    val id: String,
    val drillId: String,
    val name: String,
    val isCompleted: Boolean,
    val dateTime: String,
    val doq: Long,
    val noOQ: Int,
    val exam: String,
    val videoId:String,
    val questions: List<LiveQuestionDto>

)
