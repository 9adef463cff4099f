/*
 * Holds one lecture's details as immutable values, with every property nullable.
 */
package smk.smartkeeda.smartcourse.data.dto

data class LectureDetailDto(
    val type: String?,
    val url: String?,
    val isFree: Boolean?,
    val timeFrame: Double?,
    val pdfHindi: String?,
    val pdfEnglish: String?,
    val token: String?
)
