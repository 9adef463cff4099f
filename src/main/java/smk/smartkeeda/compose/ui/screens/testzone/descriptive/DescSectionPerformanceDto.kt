/*
 * Transfer form of a section result, listing its evaluation criteria.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

data class DescSectionPerformanceDto(
    val sectionId : String,
    val sectionName : String,
    val evalParms : List<DescEvaluationParametersDto>
)
