/*
 * Immutable record of one question's attempt in a quiz, with data-class equals, hashCode and copy.
 */
package smk.smartkeeda.database.model

data class SdQuestionsEntity(
    val index: Int,
    val questionId: String,
    val masterId: String,
    val chapterId: String,
    val spentTime: Long,
    val isCorrect: Boolean,
    val selectOpt: String,
    val isSeen: Boolean,
    val quizId: String,
)
