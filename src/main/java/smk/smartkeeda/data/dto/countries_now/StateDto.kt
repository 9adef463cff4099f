/*
 * Immutable value pairing a state's name with its state_code string.
 */
package smk.smartkeeda.data.dto.countries_now

data class StateDto(
    val name: String,
    val state_code: String
)
