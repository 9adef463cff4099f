/*
 * Data class for a previous drill; here examId alone is nullable, while udsr is required, the
 * reverse of LiveDrillDto.
 */
package smk.smartkeeda.data.dto.live_class

data class LivePreviousDrillDto(
    val id :String,
    val udsr :String,
    val status: String,
    val dateTime: String,
    val doq: Long,
    val noOQ : Int,
    val examId :String?,
    val isCompleted: Boolean,
    val drillName: String,
    val type :String,
)
