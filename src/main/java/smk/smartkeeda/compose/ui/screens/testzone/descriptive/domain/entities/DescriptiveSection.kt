/*
 * Pairs a descriptive section's id with its name as an immutable value.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities

data class DescriptiveSection(
    val id : String = "",
    val name : String = ""
)
