/*
 * Holds one comparison row as text; every field defaults to an empty string.
 */
package smk.smartkeeda.ui.quiz.model.result

data class Comparison(
    var title: String = "",
    var original: String = "",
    var reAttempt: String = "",
    var result: String = "",
    var color: String = ""
)
