/*
 * Domain result for a whole descriptive test, grouped by section.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

data class DescTestPerformance(
    val id : String = "",
    val testName : String,
    val sections : List<DescSectionPerformance>
)
