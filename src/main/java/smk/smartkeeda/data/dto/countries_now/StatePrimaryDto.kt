/*
 * Groups a named entry, its iso3 and iso2 codes, and its StateDto list.
 */
package smk.smartkeeda.data.dto.countries_now

data class StatePrimaryDto(
    val name: String,
    val iso3: String,
    val iso2: String,
    val states: List<StateDto>
)
