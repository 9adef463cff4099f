/*
 * Holds one snapshot of the timer screen's state, defaulting to ten questions at two minutes each.
 * Computed properties turn elapsed and remaining millis into progress fractions, and helper checks
 * report a timed-out or final question. The recorded per-question times are passed to
 * analyzeTimerPerformance to build feedback.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

data class TimerScreenUiState(
    val status: TimerRunStatus = TimerRunStatus.IDLE,
    val currentQuestionIndex: Int = 0,
    val totalQuestions: Int = 10,
    val questionRemainingMillis: Long = 120 * 1000L,
    val questionDurationMillis: Long = 120 * 1000L,
    val overallTimeElapsedMillis: Long = 0L,
    val totalTestDurationMillis: Long = (10 * 2 * 60 * 1000L), // 10 QUES *2 MINS
    val timeSpentPerQuestionSoFar: Map<Int, Long> = emptyMap()
) {
    /**
     * Not clamped, so it can exceed 1 once elapsed passes the total; a zero or negative total
     * yields 0 instead of dividing.
     */
    val overallProgress: Float
        get() = if (totalTestDurationMillis > 0) {
            overallTimeElapsedMillis.toFloat() / totalTestDurationMillis
        } else 0f


    /**
     * Clamped to 0..1; e.g. 120000 duration with 30000 remaining gives 0.75, and negative
     * remaining gives 1.
     */
    val questionProgress: Float
        get() = if (questionDurationMillis > 0) {
            ((questionDurationMillis - questionRemainingMillis).toFloat() / questionDurationMillis).coerceIn(
                0f,
                1f
            )
        } else 0f

    /**
     * Checks if the time for the current question has run out.
     */
    fun isQuestionOverTime(): Boolean = questionRemainingMillis <= 0

    /**
     * Checks if the current question is the last one in the series.
     */
    fun isLastQuestion(): Boolean = currentQuestionIndex == totalQuestions - 1

    /**
     * Integer division that needs a nonzero totalQuestions; the defaults give 1200000 / 10 =
     * 120000.
     */
    fun perQuestionTime() = totalTestDurationMillis / totalQuestions

    /**
     * An early finish means elapsed is strictly less than the total duration.
     */
    fun generatePerformanceFeedback(): PerformanceFeedback {
        return analyzeTimerPerformance(
            SmartTimerResult(
                timeSpentPerQuestionMs = timeSpentPerQuestionSoFar,
                userSelectedTargetPerQuestionMs = perQuestionTime(),
                totalQuestionsInTest = totalQuestions,
                totalDurationOfTestMs = totalTestDurationMillis,
                actualTimeTestEndedMs = overallTimeElapsedMillis,
                didUserFinishEarly = overallTimeElapsedMillis < totalTestDurationMillis
            )
        )
    }
}
