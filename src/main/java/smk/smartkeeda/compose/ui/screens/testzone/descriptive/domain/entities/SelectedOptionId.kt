/*
 * Holds a group number paired with an optional section id.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities

data class SelectedOptionId(
    val groupNo: Int = 0,
    val sectionId: String? = null,
)
