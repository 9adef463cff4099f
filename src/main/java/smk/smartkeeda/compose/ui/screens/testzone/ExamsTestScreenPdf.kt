/*
 * Invoking it sets the passed PDF flag to true and never resets it.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.MutableState

internal class ExamsTestScreenPdf(
    private val pdfState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        pdfState.value = true
    }
}
