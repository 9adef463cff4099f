/*
 * Builds the summary of one drill. Answer totals come from mapping the drill's skills through
 * SkillMapper. The marks, solved count, accuracy share and, through calculateRcLevel, the reading
 * level are all derived from those totals, and words per minute come from word count and passage
 * read time.
 */
package com.quararo.smartread.data.mapper

import com.quararo.smartread.data.dto.DrillDto
import com.quararo.smartread.domain.entities.MyTestData
import com.quararo.smartread.utils.DrillLevel
import com.quararo.smartread.utils.TestStatus
import com.quararo.smartread.utils.calculateRcLevel
import com.quararo.smartread.utils.calculateWpm
import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.shared.util.safeDivide

class TestMapper : BaseMapper<DrillDto, MyTestData> {

    override fun mapToDomain(dto: DrillDto): MyTestData {

        // The correct and wrong counts are summed over the mapped skill areas rather than read
        // from any drill-level field.
        val skillAreas = SkillMapper().mapToDomain(dto.skills)
        val correct = skillAreas.sumOf { it.correct }
        val wrong = skillAreas.sumOf { it.incorrect }

        // For example, 2 and 0.5 marks with 10 correct and 4 wrong give 20 - 2 = 18, while
        // totalMark below counts every question.
        val marks = dto.positiveMarks.times(correct) - dto.negativeMarks.times(wrong)


        // Share of correct answers among answered questions, in percent.
        val percentile = (safeDivide(correct, correct + wrong) * 100f).toDouble()

        // Status and level use first, which throws NoSuchElementException on an unmatched
        // apiValue; a missing para, video or submitDate falls back to 0 or empty text.
        return MyTestData(

            status = TestStatus.entries.first { it.apiValue == dto.status },
            id = dto.id,
            name = dto.name,
            isFree = dto.isFree,
            questionSolved = correct + wrong,
            noOfQuestion = dto.ques,
            markObtained = marks.toFloat(),
            totalMark = dto.positiveMarks.times(dto.ques).toFloat(),
            averageTime = dto.time,
            wordCount = dto.wordCount,
            level = DrillLevel.entries.first { it.apiValue == dto.level },
            rcLevel = calculateRcLevel(skillAreas),
            wpm = calculateWpm(dto.wordCount, dto.passageReadTime),
            paragraphCount = dto.para ?: 0,
            utsr = dto.utsr,
            videoUrl = dto.video ?: "",
            submittedDate = dto.submitDate ?: "",
            accuracy = percentile
        )
    }
}
