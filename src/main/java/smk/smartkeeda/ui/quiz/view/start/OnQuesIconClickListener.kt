/*
 * Callback contract letting a question icon ask to switch to that question's position.
 */
package smk.smartkeeda.ui.quiz.view.start

interface OnQuesIconClickListener {
    fun onSwitchQuestion(questionPosition: Int)
}
