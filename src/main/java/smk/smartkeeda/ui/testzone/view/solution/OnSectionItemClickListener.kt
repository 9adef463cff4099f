/*
 * Callbacks that move the solution view to another section or question, chosen by index.
 */
package smk.smartkeeda.ui.testzone.view.solution

interface OnSectionItemClickListener {
    fun onSwitchSection(sectionPosition: Int)
    fun onSwitchQuestion(questionPosition: Int)
}
