/*
 * Provides a content lambda with a BoxScope receiver that only draws LoadingContent, so it can run
 * only inside a Box-based layout.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object DescriptiveTestLoadingContentLambda {
    val loadingContent: @Composable BoxScope.() -> Unit = {
        LoadingContent()
    }
}
