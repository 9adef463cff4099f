/*
 * Extends BaseInterface with onSubmit and onPause callbacks for implementers.
 */
package smk.smartkeeda.compose.util

interface QuizInterface: BaseInterface {
    fun onSubmit()
    fun onPause()
}
