/*
 * Holds one descriptive question's text, the user's answer, time and word counts, seen and marked
 * flags, scores and two result lists.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities

data class DescriptiveQuesData(
    val id: String = "",
    val ques: ArrayList<String> = ArrayList(),
    val maxWordCount: Int = 0,
    val userAnswer: String = "",
    val currentSpentTime: Long = 0,
    val currentWordCount: Int = 0,
    val originalSpentTime: Long = 0,
    val originalWordCount: Int = 0,
    val isSeen: Boolean = false,
    val isMarked: Boolean = false,
    val maxScore: Double = 0.0,
    val scoreObtained: Double = 0.0,
    val results: List<DescResult> = listOf<DescResult>(),
    val reAttemptResults: List<DescResult> = listOf<DescResult>(),
) {

    /**
     * Any non-empty answer counts as attempted, even one made only of spaces.
     */
    fun isAttempted(): Boolean {
        return userAnswer.isNotEmpty()
    }

}
