/*
 * Callback by which a question icon asks its host to switch to a question position.
 */
package smk.smartkeeda.ui.quiz.view.solution

interface OnSQuesIconClickListener {
    fun onSwitchQuestion(questionPosition: Int)
}
