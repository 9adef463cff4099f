/*
 * Callbacks for reattempting a question, starting its timer, page changes, solutions and swipes.
 */
package smk.smartkeeda.ui.testzone.view.newmode

interface SolutionEventListener {
    fun onReattempQuestion(questionPosition: Int)
    fun onReattempQuestionStartTimer()
    fun onPageSelected(position: Int)
    fun onSolution()
    fun onSwipeLeft()
    fun onSwipeRight()
}
