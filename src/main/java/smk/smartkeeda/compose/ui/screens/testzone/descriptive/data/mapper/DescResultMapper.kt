/*
 * Maps one evaluation result to DescResult. It takes the maximum from the DTO's totalScore or,
 * when that is null, from the maxScore lambda called with the result's name.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.mapper

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescResultDto
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescResult
import smk.smartkeeda.shared.BaseMapper

class DescResultMapper(val maxScore: (String) -> Double) : BaseMapper<DescResultDto, DescResult> {

    override fun mapToDomain(dto: DescResultDto): DescResult {
        // For example, a null totalScore with the name Language, under DescAnalysisQuesMapper,
        // yields that question's totalLanguageMark.
        return DescResult(
            id = dto.id,
            name = dto.name,
            strengths = dto.strengths,
            issues = dto.issues,
            suggestions = dto.suggestions,
            score = dto.score,
            maxScore = dto.totalScore ?: maxScore(dto.name)
        )
    }

}
