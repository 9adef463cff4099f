/*
 * Supplies a fixed vertical gap, quarterGeneralPadding tall, for placing between rows of a lazy
 * list.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * The LazyItemScope receiver lets this lambda be passed directly as item content.
 */
internal val liveClassListItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(quarterGeneralPadding))
}
