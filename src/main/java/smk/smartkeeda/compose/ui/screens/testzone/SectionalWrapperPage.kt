package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

class SectionalWrapperPage(
    private val pagerState: PagerState,
    private val isSectional2Available: Boolean,
    private val sectionalLayout2: @Composable () -> Unit,
    private val sectionalLayout: @Composable () -> Unit
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(pagerScope: PagerScope, index: Int) {
        // The choice depends on the index of the page being drawn, so each composed page shows
        // its own layout.
        if (index == 0 && isSectional2Available) {
            sectionalLayout2()
        } else {
            sectionalLayout()
        }
    }
}
