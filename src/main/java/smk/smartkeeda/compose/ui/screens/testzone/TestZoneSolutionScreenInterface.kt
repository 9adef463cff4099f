/*
 * Declares the actions a solution screen hands to its host: callBack, choosing a question or
 * section by index, and bookmark or doubt on a question.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import smk.smartkeeda.compose.ui.testzone.model.solution.VSQuestionData

interface   TestZoneSolutionScreenInterface {
    fun callBack()
    fun setQuestion(index: Int)
    fun setSection(index: Int)
    fun bookmark(item: VSQuestionData)
    fun doubt(item: VSQuestionData)
}
