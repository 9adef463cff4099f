/*
 * Callbacks for taps that select a question or a different section.
 */
package smk.smartkeeda.ui.testzone.view.start

interface OnSectionItemClickListener {
    fun onSwitchQuestion(questionPosition: Int)
    fun onSwitchSection(sectionPosition: Int)
}
