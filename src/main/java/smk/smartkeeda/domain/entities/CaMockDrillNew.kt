/*
 * Groups a list of drills with two flags; the list defaults to empty.
 */
package smk.smartkeeda.domain.entities

data class CaMockDrillNew(
    val drills: List<CaMockDrill> = emptyList(),
    val isReViceVocab: Boolean = false,
    val isComboAvailable: Boolean = false
)
