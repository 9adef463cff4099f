package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

/**
 * liveClassMainContentLambda receives this Scaffold's inner padding as its content.
 */
internal val liveClassMainScaffoldLambda: @Composable (() -> Unit) = {
    Scaffold(
        content = liveClassMainContentLambda
    )
}
