/*
 * Callback contract for showing a solution and for reattempting a question, addressed by position.
 */
package smk.smartkeeda.ui.testzone.view.solution

interface OnQuestionItemClickListener {
    fun onSolution()
    fun onReattempQuestion(questionPosition: Int)
    fun onReattempQuestionStartTimer()
}
