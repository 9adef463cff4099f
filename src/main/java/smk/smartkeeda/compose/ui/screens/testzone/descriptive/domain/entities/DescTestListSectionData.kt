/*
 * Groups a named list of descriptive test items with a reattempt flag that defaults to true.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities

data class DescTestListSectionData(
    val name: String = "",
    val isReattemptAvailable: Boolean = true,
    val testList: List<DescriptiveTestListItem> = listOf()
)
