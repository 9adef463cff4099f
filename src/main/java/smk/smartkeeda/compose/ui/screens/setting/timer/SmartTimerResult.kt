/*
 * Summarizes a finished timed test from per-question times keyed by zero-based index, and grades
 * each attempted question against one fixed per-question target. The slow and fast picks both
 * filter the pacing details, using the same target.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import android.util.Log

data class SmartTimerResult(
    val timeSpentPerQuestionMs: Map<Int, Long>,
    val userSelectedTargetPerQuestionMs: Long,
    val totalQuestionsInTest: Int,
    val totalDurationOfTestMs: Long,
    val actualTimeTestEndedMs: Long,
    val didUserFinishEarly: Boolean
) {
    val totalQuestionsAttempted: Int
        get() = timeSpentPerQuestionMs.count { it.value > 0L }

    val totalEffectiveTimeSpentMs: Long
        get() = timeSpentPerQuestionMs.values.sum()

    val percentageOfTestAttempted: Float
        get() = if (totalQuestionsInTest > 0) {
            (totalQuestionsAttempted.toFloat() / totalQuestionsInTest) * 100
        } else 0f

    /**
     * Uses the test end time, not the summed question times; 90,000 of 120,000 ms gives 75.
     */
    val percentageOfTimeUsed: Float
        get() = if (totalDurationOfTestMs > 0L) {
            (actualTimeTestEndedMs.toFloat() / totalDurationOfTestMs) * 100
        } else 0f

    private fun getBenchmarkForQuestion(): Long {
        Log.e("okhttpTag", userSelectedTargetPerQuestionMs.toString())
        return userSelectedTargetPerQuestionMs
    }

    fun getQuestionPacingDetails(): List<QuestionPacingInfo> {
        val benchmark = getBenchmarkForQuestion()
        return timeSpentPerQuestionMs.mapNotNull { (qNumZeroIndexed, timeSpent) ->
            if (timeSpent <= 0L) return@mapNotNull null
            // A non-positive target makes every ratio infinite, so each attempted question is
            // VERY_SLOW.
            val ratio = if (benchmark > 0) timeSpent.toDouble() / benchmark else Double.POSITIVE_INFINITY
            val status = when {
                // Bounds are inclusive: with a 60,000 ms target, 54,000 ms is FAST and 66,000 ms
                // is ON_PACE.
                ratio <= 0.70 -> PacingStatus.VERY_FAST
                ratio <= 0.90 -> PacingStatus.FAST
                ratio <= 1.10 -> PacingStatus.ON_PACE
                ratio <= 1.30 -> PacingStatus.SLOW
                else -> PacingStatus.VERY_SLOW
            }
            QuestionPacingInfo(qNumZeroIndexed + 1, timeSpent, benchmark, status)
        }
    }

    fun getMeaningfullySlowQuestions(count: Int = 2): List<QuestionPacingInfo> {
        val benchmark = getBenchmarkForQuestion()
        return getQuestionPacingDetails()
            .filter { qInfo ->
                val minSignificantProblemTime = (benchmark * 0.4).toLong().coerceAtLeast(20000L)
                qInfo.actualTimeMs > benchmark * 1.30 && qInfo.actualTimeMs > minSignificantProblemTime
            }
            .sortedByDescending { it.actualTimeMs }
            .take(count)
    }

    /**
     * Uses a strict 70% bound, fastest first; with a non-positive target nothing qualifies.
     */
    fun getMeaningfullyFastQuestions(count: Int = 1): List<QuestionPacingInfo> {
        val benchmark = getBenchmarkForQuestion()
        return getQuestionPacingDetails()
            .filter { qInfo -> qInfo.actualTimeMs < benchmark * 0.70 }
            .sortedBy { it.actualTimeMs }
            .take(count)
    }
}
