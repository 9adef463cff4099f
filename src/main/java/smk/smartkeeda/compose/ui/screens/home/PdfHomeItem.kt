/*
 * Wraps the PDF home section in an object whose invoke, run inside a lazy list item's scope,
 * renders PdfHome with the stored context and view model.
 */
package smk.smartkeeda.compose.ui.screens.home

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import smk.smartkeeda.compose.ui.component.PdfHome
import smk.smartkeeda.compose.viewmodel.HomeViewModel

internal class PdfHomeItem(
    private val context: Context,
    private val viewModel: HomeViewModel,
){
    @Composable
    operator fun LazyItemScope.invoke() {
        PdfHome(context,viewModel)
    }
}
