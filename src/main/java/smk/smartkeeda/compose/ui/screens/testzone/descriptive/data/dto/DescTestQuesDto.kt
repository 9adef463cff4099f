/*
 * Holds one question with its answer text, word count, time spent and marks.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto

/**
 * The flags s, a and m all default to true.
 */
data class DescTestQuesDto(
    val id: String = "",
    val ques: String = "",
    val words: Int = 0,
    val spendTime: Long = 0L,
    val answer: String = "",
    val s: Boolean = true,
    val a: Boolean = true,
    val m: Boolean = true,
    val marks: Double = 0.0
)
