package smk.smartkeeda.data.dto.live_class

/**
 * One chapter of the live drills, as the server sends it.
 */
data class GetChaptersDto(
    val id: String,
    val name: String
)
