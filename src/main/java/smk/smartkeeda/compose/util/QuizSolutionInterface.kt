/*
 * Declares two no-argument callbacks, onBookmark and onDoubt, on top of BaseInterface for
 * implementers.
 */
package smk.smartkeeda.compose.util

interface QuizSolutionInterface :BaseInterface{
    fun onBookmark()
    fun onDoubt()
}
