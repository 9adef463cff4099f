/*
 * Ties one section's questions to its scores and totals their spent time, word counts and obtained
 * scores, each summed in one of two variants chosen by a Boolean flag.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities

data class DescAnalysisSection(
    val section: DescriptiveSection,
    val icon: String = "",
    val maxScore: Double = 0.0,
    val scoreObtained: Double = 0.0,
    val questions: List<DescriptiveQuesData> = listOf(),
) {
    /**
     * Adds up originalSpentTime or currentSpentTime over all questions; an empty question list
     * yields 0.
     */
    fun totalQuesSpentTime(getOriginalTime: Boolean = false): Long {
        var time = 0L
        if (getOriginalTime) {
            questions.forEach { time += it.originalSpentTime }
        } else {
            questions.forEach { time += it.currentSpentTime }
        }
        return time
    }

    /**
     * Here getOriginalTime selects originalWordCount rather than currentWordCount; the running
     * total starts at 0.
     */
    fun totalWordCount(getOriginalTime: Boolean = false): Int {
        var time = 0
        if (getOriginalTime) {
            questions.forEach { time += it.originalWordCount }
        } else {
            questions.forEach { time += it.currentWordCount }
        }
        return time
    }

    /**
     * Per question, adds the result of the list-taking totalScoreObtained for reAttemptResults
     * when isRetake, otherwise for results.
     */
    fun totalScoreObtained(isRetake: Boolean = false): Double {
        var score = 0.0
        if (isRetake) {
            questions.forEach { score += totalScoreObtained(it.reAttemptResults) }
        } else {
            questions.forEach { score += totalScoreObtained(it.results) }
        }
        return score
    }

}
