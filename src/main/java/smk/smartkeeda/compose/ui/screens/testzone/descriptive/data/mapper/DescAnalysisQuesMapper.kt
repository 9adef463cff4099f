/*
 * Converts an analysed descriptive question into DescriptiveQuesData, adding its three category
 * totals into maxScore and its result scores into scoreObtained. Both result lists go through
 * DescResultMapper, which uses getMaxScore by category name when a result carries no total of its
 * own.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.mapper

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescAnalysisQuesDto
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuesData
import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.ui.util.htmlToArray

class DescAnalysisQuesMapper : BaseMapper<DescAnalysisQuesDto, DescriptiveQuesData> {

    // Fallback maximum score for a result, picked by the result's category name
    private fun getMaxScore(dto: DescAnalysisQuesDto, name: String): Double {
        // Only the exact names Content, Language and Format match; any other name, including one
        // in a different case, yields a 0.0 maximum.
        return when (name) {
            "Content" -> dto.totalContentMark
            "Language" -> dto.totalLanguageMark
            "Format" -> dto.totalFormatMark
            else -> 0.0
        }
    }

    override fun mapToDomain(dto: DescAnalysisQuesDto): DescriptiveQuesData {
        // A null reattempResults becomes an empty list rather than being passed through.
        return DescriptiveQuesData(
            id = dto.id,
            ques = dto.ques.htmlToArray(),
            maxWordCount = dto.words,
            userAnswer = dto.answer,
            currentSpentTime = dto.spendTime,
            currentWordCount = dto.wordCount,
            originalSpentTime = dto.originalSpendTime,
            originalWordCount = dto.originalWordCount,
            maxScore = dto.totalContentMark + dto.totalLanguageMark + dto.totalFormatMark,
            scoreObtained = dto.results.sumOf { it.score },
            results = DescResultMapper { getMaxScore(dto, it) }.mapToDomain(dto.results),
            reAttemptResults = dto.reattempResults?.let { reattempt ->
                DescResultMapper { getMaxScore(dto, it) }.mapToDomain(reattempt)
            } ?: emptyList()
        )
    }

}
