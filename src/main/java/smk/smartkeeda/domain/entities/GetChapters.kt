package smk.smartkeeda.domain.entities

/**
 * A live-drill chapter that the drill list can be filtered by.
 */
data class GetChapters(
    val id: String,
    val name: String
)
