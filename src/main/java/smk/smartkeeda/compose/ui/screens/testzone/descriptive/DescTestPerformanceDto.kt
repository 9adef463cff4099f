/*
 * Transfer form of a whole test result, holding section result DTOs.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

data class DescTestPerformanceDto(
    val id : String,
    val testName : String,
    val sections : List<DescSectionPerformanceDto>
)
