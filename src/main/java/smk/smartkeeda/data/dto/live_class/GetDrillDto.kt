/*
 * Bundles a dateTime string and an isModeator flag with a list of LiveDrillDto entries.
 */
package smk.smartkeeda.data.dto.live_class

data class GetDrillDto(

    val dateTime: String,
    val isModeator: Boolean,
    val drills: List<LiveDrillDto>
)
