/*
 * Grades one reading-comprehension skill area from its answer counts and timings. mapToDomain
 * derives a marked score, in which each wrong answer costs a quarter mark, and turns it into a
 * percentage over all questions. It then asks calculateStrength for the grade, which averages
 * three 1-to-5 bands taken from getStrengthScore and getTimeScore.
 */
package com.quararo.smartread.data.mapper

import com.quararo.smartread.data.dto.SkillDto
import com.quararo.smartread.domain.entities.RcSkillArea
import com.quararo.smartread.utils.Strength
import smk.smartkeeda.shared.BaseMapper
import kotlin.math.roundToInt

class SkillMapper : BaseMapper<SkillDto, RcSkillArea> {
    override fun mapToDomain(dto: SkillDto): RcSkillArea {
        val totalQuestion = (dto.right + dto.wrong + dto.skip + dto.unseen)

        val avgTime = try {
            dto.spentTime / totalQuestion
        } catch (e: Exception) {
            0
        }

        val calculatedStrength = calculateStrength(dto)
        val negativeMarks = 0.25

        // With 8 right, 4 wrong and nothing skipped or unseen, the score is 8 - 1 = 7 and the
        // percentage is 7 / 12 * 100 ≈ 58.3; it turns negative when wrong answers outweigh right
        // ones.
        val score = dto.right.toDouble() - dto.wrong.times(negativeMarks)

        val accuracy = if (totalQuestion > 0) (score / totalQuestion) * 100 else 0.0

        // isWellScored holds only for Excellent or Good. The area's accuracy is a 0..1 ratio, e.g. 8
        // of 12 answered gives 0.667, and its score the percentage above.
        return RcSkillArea(
            title = dto.name ?: "",
            strong = calculatedStrength in listOf(Strength.Excellent, Strength.Good),
            correct = dto.right,
            incorrect = dto.wrong,
            skipped = dto.skip,
            accuracy = if (dto.right + dto.wrong > 0) dto.right.toDouble() / (dto.right + dto.wrong) else 0.0,
            score = accuracy,
            unseen = dto.unseen,
            strength = calculatedStrength,
            timeSpent = dto.spentTime
        )
    }


    /**
     * Calculate the final strength value.
     *
     * Accuracy, accuracy over answered questions and the time score are each
     * scored from 1 to 5; the rounded mean of the three picks the [Strength].
     * */
    private fun calculateStrength(dto: SkillDto): Strength {
        val totalQuestion = dto.right + dto.wrong + dto.skip + dto.unseen
        // Returning here keeps the divisions below from giving NaN, on which roundToInt would
        // throw.
        if (totalQuestion == 0) return Strength.None

        // Time spent on skipped questions is taken out of both totals before they are divided by
        // 1000.
        val avgTime = (dto.avgTime.toFloat() - dto.skipAvgTime) / 1000
        val timeSpent = (dto.spentTime.toFloat() - dto.skipSpentTime) / 1000

        val accuracy = ((dto.right.toDouble() - (dto.wrong * 0.25)) / totalQuestion) * 100

        // With nothing answered this is 0, which bands to a score of 1.
        val timeAccuracy = if (dto.right == 0 && dto.wrong == 0) {
            0.0
        } else {
            (dto.right.toDouble() / (dto.wrong + dto.right)) * 100
        }

        val accuracyStrength = getStrengthScore(accuracy.roundToInt())
        val timeAccuracyStrength = getStrengthScore(timeAccuracy.roundToInt())
        // toLong truncates the gap, so 15.8 becomes 15 and scores 3; a gap of zero or less scores
        // 5.
        val avgTimeStrength = getTimeScore((timeSpent - avgTime).toLong())

        val averageScore =
            (accuracyStrength + timeAccuracyStrength + avgTimeStrength).toDouble() / 3

        // For example, bands 2, 3 and 3 average 2.67 and round to 3. A mean of three integers
        // never ends in .5, so no tie arises, and an unmatched value gives None.
        return Strength.entries
            .firstOrNull { it.value == averageScore.roundToInt() } ?: Strength.None
    }

    private fun getStrengthScore(score: Int): Int = when {
        score >= 90 -> 5
        score >= 80 -> 4
        score >= 60 -> 3
        score >= 45 -> 2
        else -> 1
    }

    private fun getTimeScore(time: Long): Int = when {
        time <= 0 -> 5
        time <= 10 -> 4
        time <= 20 -> 3
        time <= 30 -> 2
        else -> 1
    }
}
