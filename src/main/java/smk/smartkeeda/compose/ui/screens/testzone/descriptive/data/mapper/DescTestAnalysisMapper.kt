/*
 * Builds the whole-test analysis. It flattens the questions of all sections, keeps those whose
 * isCountMarks is not false, and totals their maximum and obtained marks. Sections are mapped
 * separately through DescAnalysisSectionMapper.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.mapper

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescAnalysisDto
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescAnalysisQuesDto
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescResultDto
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescAnalysisData
import smk.smartkeeda.shared.BaseMapper

class DescTestAnalysisMapper : BaseMapper<DescAnalysisDto, DescAnalysisData> {

    override fun mapToDomain(dto: DescAnalysisDto): DescAnalysisData {
        val sectionList = arrayListOf<DescAnalysisQuesDto>().apply {
            dto.sections.forEach { addAll(it.questions) }
        }
        // A null isCountMarks counts as included; only an explicit false removes a question from
        // both totals. For example, questions with totals 20, 15 and 10, where the last has
        // isCountMarks false, give a maxScore of 35.0.
        val questionList = sectionList.filter { it.isCountMarks != false }
        return DescAnalysisData(
            id = dto.id,
            totalTime = dto.totalTime,
            name = dto.name,
            maxScore = questionList.sumOf {
                (it.totalLanguageMark + it.totalContentMark + it.totalFormatMark)
            },
            scoreObtained = arrayListOf<DescResultDto>().apply {
                dto.sections.forEach {
                    // Applies the same filter per section, so the obtained score sums results only
                    // from counted questions.
                    val array = it.questions.filter { it.isCountMarks != false }.toList()
                    addAll(array.flatMap { it.results })
                }
            }.sumByDouble { it.score },
            sections = DescAnalysisSectionMapper().mapToDomain(dto.sections)
        )
    }

}
