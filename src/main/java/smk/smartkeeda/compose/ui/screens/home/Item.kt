package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * One section of the home list, drawn inside its lazy item.
 */
internal interface Item {
    @Composable
    fun invoke(itemScope: LazyItemScope)
}
