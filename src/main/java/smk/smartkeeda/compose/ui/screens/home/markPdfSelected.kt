/*
 * Sets the given PDF-selection flag to true. Calling it again leaves the flag true.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.runtime.MutableState

internal suspend fun markPdfSelected(pdfState: MutableState<Boolean>){
    pdfState.value = true
}
