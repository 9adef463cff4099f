/*
 * Holds one question's text, five options, right option key, explanation and level.
 */
package unnamed

data class QuestionModel(
    val ques: String,
    val optA: String,
    val optB: String,
    val optC: String,
    val optD: String,
    val optE: String,
    val rightOption: String,
    val exp: String,
    val level: String,
)
