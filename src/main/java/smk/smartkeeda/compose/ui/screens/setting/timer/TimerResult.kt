/*
 * Turns a finished timed-test result into a PerformanceFeedback. analyzeTimerPerformance first
 * handles a session with no attempts, then collects notes on slow and fast questions. It then
 * computes a pace multiplier, the time spent divided by the target time, and walks an ordered
 * chain of tier rules in which the first matching rule returns. Each returned feedback inserts its
 * own insight at the front of the shared historicDetails list, ahead of the per-question notes.
 * formatTimeMillis renders every duration shown in the messages.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import java.util.Locale
import kotlin.math.roundToInt

// Helper function to format time
private fun formatTimeMillis(millis: Long): String {
    // Negative durations print as N/A rather than with a minus sign.
    if (millis < 0) return "N/A"
    if (millis == 0L) return "0 sec"
    // Integer division drops leftover milliseconds, so 125400 ms becomes 125 s, which is 2 min and
    // 5 sec, printed as "2 min 05 sec"; anything under 1000 ms prints "0 sec".
    val totalSeconds = millis / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return when {
        // Seconds are zero-padded only when minutes are shown; an exact minute such as 120000 ms
        // drops the seconds and reads "2 min".
        minutes > 0 && seconds > 0 -> String.format(Locale.getDefault(), "%d min %02d sec", minutes, seconds)
        minutes > 0 -> String.format(Locale.getDefault(), "%d min", minutes)
        else -> String.format(Locale.getDefault(), "%d sec", seconds)
    }
}

/**
 * Returns the first matching feedback, so the order of the tier checks below decides which rule
 * wins when several overlap; percentages are compared on a 0 to 100 scale.
 */
fun analyzeTimerPerformance(result: SmartTimerResult): PerformanceFeedback {
    val attempted = result.totalQuestionsAttempted
    val total = result.totalQuestionsInTest
    val percentageAttempted = result.percentageOfTestAttempted
    val historicDetails = mutableListOf<String>()
    // This is a per-question target; it is multiplied by the attempted count to get the target for
    // the whole session.
    val targetMs = result.userSelectedTargetPerQuestionMs

    // Handle scenario where no questions were attempted first
    if (attempted == 0) {
        // With no attempts this returns POOR before any pace math, carrying only this line and
        // skipping the slow and fast question notes.
        historicDetails.add("Remember, the first step is to try!")
        return PerformanceFeedback(
            tier = PerformanceTier.POOR,
            title = "Let's Get Started Next Time!",
            overallMessage = "It looks like no questions were attempted in this session. The timer ran for ${formatTimeMillis(result.actualTimeTestEndedMs)}.",
            detailedInsights = historicDetails,
            suggestion = "For your next attempt, aim to engage with at least a few questions to see how you do."
        )
    }

    // --- Historic-based detailing ---
    result.getMeaningfullySlowQuestions().forEach { q ->
        historicDetails.add("Question ${q.questionNumber} took ${formatTimeMillis(q.actualTimeMs)} (target: ${formatTimeMillis(q.targetOrBenchmarkTimeMs)}). This was notably longer.")
    }
    // Only the first fast question is mentioned, and only when the user finished early with at
    // least 60% attempted, so a few quick answers on a barely started test add no note.
    result.getMeaningfullyFastQuestions().let { fastQuestions ->
        if (result.didUserFinishEarly && fastQuestions.isNotEmpty() && percentageAttempted >= 60f) // Only suggest for fast if significant portion done
            fastQuestions.first().let { q ->
                historicDetails.add("You were very quick on some questions (e.g., Q${q.questionNumber} in ${formatTimeMillis(q.actualTimeMs)} (target: ${formatTimeMillis(q.targetOrBenchmarkTimeMs)})). Ensure you're maintaining accuracy with such speed.")
            }
    }

    // --- Logic for overall performance ---
    val targetTotalMs = targetMs * attempted

    // Ratio of time spent to the target time for the attempted questions
    val paceMultiplier = if (targetTotalMs > 0 && result.totalEffectiveTimeSpentMs > 0) {
        // Example: a 60000 ms target over 10 attempted questions gives 600000 ms; 480000 ms spent
        // yields 0.8, which the table below labels "a very fast".
        result.totalEffectiveTimeSpentMs.toDouble() / targetTotalMs
    } else {
        // 1.1 equals the on-pace upper bound below, so the fallback lands in the on-pace band; any
        // value above 1.10 would move it into the slow bands.
        1.1 // Treat as on-pace if pace can't be calculated from the target
    }

    // Each bound is inclusive and checked in ascending order, so exactly 0.85 reads as very fast
    // and 1.31 reads as slow.
    val paceDescription = when {
        paceMultiplier <= 0.70 -> "an exceptionally fast"
        paceMultiplier <= 0.85 -> "a very fast"
        paceMultiplier <= 1.10 -> "an on-pace"
        paceMultiplier <= 1.30 -> "a bit of a slow"
        paceMultiplier <= 1.60 -> "a slow"
        else -> "a very slow"
    }

    // Time left is the planned test length minus the moment the test actually ended; if it ended
    // after the planned length, the difference is negative and prints N/A.
    val formattedTimeLeft = formatTimeMillis(result.totalDurationOfTestMs - result.actualTimeTestEndedMs)

    // User finished early with low coverage
    if (result.didUserFinishEarly && percentageAttempted < 60f && result.percentageOfTimeUsed < 70f) {
        // This block runs before every tier check, so an early finish with under 60% attempted and
        // under 70% of the time used always ends here, whatever the pace; index 0 puts this note
        // ahead of the per-question notes.
        historicDetails.add(0, "Finishing early can be good, but ensure you're attempting enough questions.")
        // If they still had a decent pace for the questions they *did* attempt
        if (paceMultiplier <= 1.10) {
            // A pace multiplier up to 1.10 earns the encouraging title; slower paces fall through
            // to the coverage-and-pacing message below, which has the same tier.
            return PerformanceFeedback(
                tier = PerformanceTier.NEEDS_IMPROVEMENT,
                title = "Good Pace, More Questions Next Time!",
                overallMessage = "You attempted $attempted/$total questions (${percentageAttempted.roundToInt()}%) and finished with $formattedTimeLeft to spare. Your pace on these questions was $paceDescription. That's efficient for the questions tackled!",
                detailedInsights = historicDetails,
                suggestion = "The main goal now is to use more of the available time to increase your question coverage. Great job on the pace for the questions you did attempt!"
            )
        }
        return PerformanceFeedback(
            tier = PerformanceTier.NEEDS_IMPROVEMENT,
            title = "Focus on Coverage & Pacing",
            overallMessage = "You attempted $attempted/$total questions (${percentageAttempted.roundToInt()}%) and finished with $formattedTimeLeft to spare. Your pace on the attempted questions was $paceDescription.",
            detailedInsights = historicDetails,
            suggestion = "Try to work through more questions and manage your time per question more effectively. Don't hesitate to use the full time if needed to maximize attempts."
        )
    }

    // Tier 1: Exceptional - High coverage, fast pace, finished well within time
    if (percentageAttempted >= 95f && paceMultiplier <= 0.85 && result.didUserFinishEarly && result.percentageOfTimeUsed < 85f) {
        // All four conditions must hold; for example, 100% coverage at pace 0.8 with 90% of the
        // time used fails the time check and drops to the next rule.
        historicDetails.add(0, "Finishing early with such high coverage and speed is outstanding!")
        return PerformanceFeedback(
            tier = PerformanceTier.EXCEPTIONAL,
            title = "Absolutely Stellar Performance!",
            overallMessage = "Wow! You attempted $attempted/$total questions (${percentageAttempted.roundToInt()}%) at $paceDescription pace, finishing with $formattedTimeLeft to spare. Truly exceptional!",
            detailedInsights = historicDetails,
            suggestion = "You're a star! Keep challenging yourself and maintain this high standard."
        )
    }

    // Tier 2: Excellent - Very high coverage, good pace, finished well if early
    if (percentageAttempted >= 95f && paceMultiplier <= 1.10) {
        // This phrase ends the overall message, so it carries its own closing punctuation.
        val finishMessageSegment = if (result.didUserFinishEarly) "and even finished a bit early!" else "using the time effectively."
        historicDetails.add(0, "Maintaining such high coverage with $paceDescription pace is excellent.")
        return PerformanceFeedback(
            tier = PerformanceTier.EXCELLENT,
            title = "Excellent Work!",
            overallMessage = "Fantastic! You tackled $attempted/$total questions (${percentageAttempted.roundToInt()}%) at $paceDescription pace, $finishMessageSegment",
            detailedInsights = historicDetails,
            suggestion = "You're doing great. Continue to refine your strategies for even better results."
        )
    }

    // Tier 3: Excellent - Good coverage, very fast pace
    if (percentageAttempted >= 80f && paceMultiplier <= 0.85) {
        // Any case with 95% or more at pace 0.85 or less was already returned above, so coverage
        // here is at least 80% and below 95%.
        historicDetails.add(0, "Your speed is impressive across a good number of questions.")
        return PerformanceFeedback(
            tier = PerformanceTier.EXCELLENT,
            title = "Impressive Speed & Good Coverage!",
            overallMessage = "Great job! You attempted $attempted/$total questions (${percentageAttempted.roundToInt()}%) with $paceDescription pace.",
            detailedInsights = historicDetails,
            suggestion = "Make sure your accuracy matches your speed. Keep it up!"
        )
    }

    // Tier 4: Good - Decent coverage & on-pace
    if (percentageAttempted >= 80f && paceMultiplier <= 1.30) {
        // With 80% or more attempted, any pace up to 1.30 that is left lands here; for example,
        // 97% at pace 1.2 gets this GOOD feedback.
        val finishMessageSegment = if (result.didUserFinishEarly) "You also managed to finish with some time left." else "You utilized the time well."
        historicDetails.add(0, "Good balance between the number of questions and the time taken.")
        return PerformanceFeedback(
            tier = PerformanceTier.GOOD,
            title = "Very Good Effort!",
            overallMessage = "Well done! You attempted $attempted/$total questions (${percentageAttempted.roundToInt()}%) at $paceDescription pace. $finishMessageSegment",
            detailedInsights = historicDetails,
            suggestion = "Aim to increase your coverage or speed slightly in the next attempt. You're on the right track!"
        )
    }

    // Tier 5: Good - Near-full coverage, slow pace (more focus on pace)
    if (percentageAttempted >= 95f && paceMultiplier > 1.10 && paceMultiplier <= 1.60) {
        // Because the previous rule already takes every pace up to 1.30 at 80% or more, this rule
        // applies only to paces above 1.30 and up to 1.60.
        historicDetails.add(0, "You covered almost all questions, which is commendable.")
        return PerformanceFeedback(
            tier = PerformanceTier.GOOD,
            title = "Great Coverage, Work on Pace!",
            overallMessage = "You did an excellent job attempting $attempted/$total questions (${percentageAttempted.roundToInt()}%)! Your average pace was $paceDescription.",
            detailedInsights = historicDetails,
            suggestion = "Focus on strategies to improve your speed per question without sacrificing your high coverage."
        )
    }

    // Tier 6: Average - Moderate coverage, acceptable pace
    if (percentageAttempted >= 60f && paceMultiplier <= 1.60) {
        // Catches coverage from 60% with a pace up to 1.60 that the rules above left, such as 70%
        // at pace 1.4 or 85% at pace 1.5.
        historicDetails.add(0, "A solid foundation to build upon.")
        return PerformanceFeedback(
            tier = PerformanceTier.AVERAGE,
            title = "Solid Performance!",
            overallMessage = "You're making good progress, attempting $attempted/$total questions (${percentageAttempted.roundToInt()}%) with $paceDescription pace.",
            detailedInsights = historicDetails,
            suggestion = "Continue practicing to improve both your speed and the number of questions you can cover."
        )
    }

    // Tier 7: Average - Good coverage, but slow pace on attempted
    if (percentageAttempted >= 80f && paceMultiplier > 1.30) {
        // Given the rules above, this is reached only with 80% or more attempted at a pace above
        // 1.60.
        historicDetails.add(0, "You're attempting many questions, which is good. Let's focus on time.")
        return PerformanceFeedback(
            tier = PerformanceTier.AVERAGE,
            title = "Good Attempt Count, Pace Can Improve",
            overallMessage = "You attempted $attempted/$total questions (${percentageAttempted.roundToInt()}%). Your average pace was $paceDescription.",
            detailedInsights = historicDetails,
            suggestion = "Try to identify why some questions are taking longer. Time management techniques could be beneficial."
        )
    }

    // Tier 8: Needs Improvement - Moderate coverage, slow pace
    if (percentageAttempted >= 60f && paceMultiplier > 1.60) {
        // Reached with coverage from 60% to under 80% at a pace above 1.60.
        historicDetails.add(0, "Focus on improving your speed on each question.")
        return PerformanceFeedback(
            tier = PerformanceTier.NEEDS_IMPROVEMENT,
            title = "Work on Your Pacing",
            overallMessage = "You attempted $attempted/$total questions (${percentageAttempted.roundToInt()}%). Your pace was $paceDescription, indicating you might be spending too much time per question.",
            detailedInsights = historicDetails,
            suggestion = "Work on time management per question and building up your speed. Consistent practice will make a difference."
        )
    }

    // Tier 9: Needs Improvement - Low coverage, even if pace on attempted was okay
    if (percentageAttempted < 60f && paceMultiplier <= 1.30) {
        // Covers under 60% attempted at a pace up to 1.30; an early finish that used under 70% of
        // the time never gets here, because the early-finish block has already returned.
        historicDetails.add(0, "Your pacing on attempted questions is okay; let's try to answer more.")
        return PerformanceFeedback(
            tier = PerformanceTier.NEEDS_IMPROVEMENT,
            title = "Focus on Attempting More Questions",
            overallMessage = "You attempted $attempted/$total questions (${percentageAttempted.roundToInt()}%). While your pace on these was $paceDescription, try to cover more ground.",
            detailedInsights = historicDetails,
            suggestion = "Don't get stuck on difficult questions. Learn to move on and come back if time permits."
        )
    }

    // Tier 10: Poor - Low coverage & slow pace (or other combinations not caught above)
    val finalTimeMessage = if (result.didUserFinishEarly) "You finished early with $formattedTimeLeft remaining." else "The timer ended after ${formatTimeMillis(result.actualTimeTestEndedMs)}."
    // Every remaining case ends here, chiefly under 60% attempted at a pace above 1.30; the time
    // sentence reports the time left for an early finish and the elapsed time otherwise.
    historicDetails.add(0, "Every attempt is a learning opportunity. Don't give up!")
    return PerformanceFeedback(
        tier = PerformanceTier.POOR,
        title = "Time to Refocus and Try Again!",
        overallMessage = "This session, you attempted $attempted/$total questions (${percentageAttempted.roundToInt()}%). Your overall pace was $paceDescription. $finalTimeMessage",
        detailedInsights = historicDetails,
        suggestion = "Review the questions you found challenging and focus on your time management strategies for the next session. Consistent practice is key to improvement!"
    )
}
