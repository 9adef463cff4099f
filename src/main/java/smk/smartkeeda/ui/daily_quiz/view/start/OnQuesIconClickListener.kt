/*
 * Callback through which a tapped question icon asks its host to switch questions.
 */
package smk.smartkeeda.ui.daily_quiz.view.start

interface OnQuesIconClickListener {
    fun onSwitchQuestion(questionPosition: Int)
}
