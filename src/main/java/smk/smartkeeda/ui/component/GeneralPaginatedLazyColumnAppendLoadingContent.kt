/*
 * Wraps a loading composable so it can sit in a lazy list, for example as an append-loading row.
 */
package smk.smartkeeda.ui.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class GeneralPaginatedLazyColumnAppendLoadingContent(
    private val loadingContent: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        loadingContent()
    }
}
