/*
 * Data class holding one live drill's fields; udsr is its only nullable field, and equality
 * compares every field.
 */
package smk.smartkeeda.data.dto.live_class

data class LiveDrillDto(
    val _id: String,
    val dateTime: String,
    val doq: Long,
    val noOQ: Int,
    val examId: String,
    val isCompleted: Boolean,
    val drillName: String,
    val type: String,
    val udsr: String?
)
