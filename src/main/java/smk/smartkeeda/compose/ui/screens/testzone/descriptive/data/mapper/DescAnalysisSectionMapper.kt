/*
 * Builds a section summary for analysis. Its maximum is the sum of every question's three category
 * totals, and its obtained score is the sum of every result's score across those questions.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.mapper

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescAnalysisSectionDto
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescAnalysisSection
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveSection
import smk.smartkeeda.shared.BaseMapper

class DescAnalysisSectionMapper : BaseMapper<DescAnalysisSectionDto, DescAnalysisSection> {

    override fun mapToDomain(dto: DescAnalysisSectionDto): DescAnalysisSection {
        // A null icon becomes an empty icon.
        return DescAnalysisSection(
            section = DescriptiveSection(dto.id, dto.name),
            icon = dto.icon ?: "",
            maxScore = dto.questions.sumOf {
                // For example, questions with totals 10+5+5 and 8+4+3 give a maxScore of 35.0.
                // Unlike the test-wide totals, questions are not filtered by isCountMarks here.
                it.totalLanguageMark + it.totalContentMark + it.totalFormatMark
            },
            scoreObtained = dto.questions.flatMap { it.results }.sumByDouble { it.score },
            questions = DescAnalysisQuesMapper().mapToDomain(dto.questions)
        )
    }

}
