/*
 * Holds one question's text lines, up to five optional answers, its direction and its summary.
 */
package com.quararo.speed_drills.presentation.component

data class QuizQuestion(
    val mainQuestion: ArrayList<String> = arrayListOf(),
    val optionA: Options? = null,
    val optionB: Options? = null,
    val optionC: Options? = null,
    val optionD: Options? = null,
    val optionE: Options? = null,
    val direction: ArrayList<String>,
    val summary: ArrayList<String> = arrayListOf(),
) {
    /**
     * Always five entries in A to E order, with nulls kept for absent options.
     */
    fun getOptionList(): List<Options?> {
        return listOf(optionA, optionB, optionC, optionD, optionE)
    }
}
