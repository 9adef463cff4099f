/*
 * Bundles LiveDrill items with a dateTime string and moderator flag; nothing has defaults.
 */
package smk.smartkeeda.domain.entities

data class GetDrill(
    val dateTime: String,
    val isModerator: Boolean,
    val drills: List<LiveDrill>
)
