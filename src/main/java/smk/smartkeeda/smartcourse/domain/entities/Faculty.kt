/*
 * Read-only instructor record whose data class equality covers all nine fields.
 */
package smk.smartkeeda.smartcourse.domain.entities

/**
 * Only url may be null.
 */
data class Faculty(
    val id: String,
    val name: String,
    val profilePic: String,
    val expertise: String,
    val shortDesc: String,
    val longDesc: String,
    val url: String?,
    val order: Int,
    val subjects: List<String>
)
