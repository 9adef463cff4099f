/*
 * Derives the domain result from raw counts and times: attempted is right plus wrong plus skip,
 * unseen is the rest of the total, and total time sums the three time buckets.
 */
package com.quararo.speed_drills.data.mapper

import com.quararo.speed_drills.data.dto.DrillResultDto
import com.quararo.speed_drills.domain.entities.DrillResult
import com.quararo.speed_drills.domain.entities.TimeDistribution
import com.quararo.speed_drills.utils.ResultPerformance
import smk.smartkeeda.shared.BaseMapper

class DrillResultMapper : BaseMapper<DrillResultDto,DrillResult>{
    override fun mapToDomain(dto: DrillResultDto): DrillResult = dto.run{
        val unattempted = if (quizType == "MarathonDrill") wrong + right + skip else noofQues
        // Marks per question is compared with Low's range end scaled by 0.01, then with Medium's;
        // below Low's threshold gives Low, below Medium's gives Medium, and anything else is High.
        val performance = if (marks.div(noofQues) < ResultPerformance.Low.range.last
                .times(0.01)) ResultPerformance.Low else if ( marks.div(noofQues) < ResultPerformance.Medium.range.last
                .times(0.01)) ResultPerformance.Medium else ResultPerformance.High

        // For 20 questions with 8 right, 5 wrong and 2 skipped, attempted is 15 and unseen is 5.
        DrillResult(
            totalQues = noofQues,
            noOfQuesAttempted = wrong + right + skip,
            correctAnswer = right,
            wrongAnswer = wrong,
            skipAnswer = skip,
            unseenAnswer = noofQues - (right + wrong +skip),
            accuracy = accuracy,
            marks = marks,
            performance = performance,
            timeDistribution = TimeDistribution(
                totalTimeTaken = rightTime + wrongTime + skipTime,
                rightTimeTaken = rightTime,
                wrongTimeTaken = wrongTime,
                skippedTimeTaken = skipTime
            ),
        )
    }
}
