/*
 * Builds a drill result summary from a drill analysis response. It first totals the right, wrong,
 * unseen and skip counts across all skills. It then derives two ratios from those totals and
 * computes words per minute. Per-skill detail is handed to SkillMapper.
 */
package com.quararo.smartread.data.mapper

import com.quararo.smartread.data.dto.DrillAnalysisDto
import com.quararo.smartread.domain.entities.DrillAnalysis
import com.quararo.smartread.utils.calculateWpm
import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.shared.util.safeDivide

class DrillAnalysisMapper : BaseMapper<DrillAnalysisDto, DrillAnalysis> {

    override fun mapToDomain(dto: DrillAnalysisDto): DrillAnalysis {

        // Correct Answer
        val totalCorrectCount = dto.skills.sumBy { it.right }
        //Wrong Answer
        val totalWrongCount = dto.skills.sumBy { it.wrong }
        //Left unanswered
        val totalUnSeenCount = dto.skills.sumBy { it.unseen }
        //Skip unanswered
        val totalSkipCount = dto.skills.sumBy { it.skip }

        // Accuracy counts only answered questions. For example, 6 right and 2 wrong give 6 / 8 =
        // 0.75. The denominator is zero when nothing was answered, which is why the division goes
        // through safeDivide.
        val rightRatio =
            safeDivide(totalCorrectCount, totalCorrectCount + totalWrongCount)
        // The share of questions left unanswered, out of all four counts. For example, 6 right, 2
        // wrong, 1 skipped and 1 unseen give (1 + 1) / 10 = 0.2.
        val otherRatio =
            safeDivide(
                totalSkipCount + totalUnSeenCount,
                totalCorrectCount + totalSkipCount + totalWrongCount + totalUnSeenCount
            )

        // The totals feed both the ratios and the correct, incorrect, unseen and skipped fields.
        // isLiteMode is true only when the response flag is exactly true, so null becomes false.
        val drillAnalysis = DrillAnalysis(
            name = dto.drillName,
            examName = dto.examName,
            passageReadTime = dto.passageReadTime,
            wordCount = dto.wordCount,
            accuracy = rightRatio.toFloat(),
            skippedPercentage = otherRatio.toFloat(),
            rank = dto.rank,
            wordsRead = dto.wordsRead,
            noOfDrills = dto.noOfDrills,
            correct = totalCorrectCount,
            incorrect = totalWrongCount,
            unseen = totalUnSeenCount,
            skipped = totalSkipCount,
            skillAreas = SkillMapper().mapToDomain(dto.skills),
            words = dto.words,
            wpm = calculateWpm(dto.wordCount, dto.passageReadTime),
            totalUser = dto.totalUsers,
            isLiteMode = dto.isSmartReadLite == true
        )
        return drillAnalysis
    }

}
