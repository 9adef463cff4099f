/*
 * Supplies the loading placeholder drawn for each slot of the descriptive-test list while content
 * is unavailable.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.component.AppShimmerItem
import smk.smartkeeda.ui.theme.halfGeneralPadding

/**
 * The `(Int)` parameter matches the index passed to count-based lazy `items` content. It is
 * ignored, so every placeholder looks the same. Padding comes before `fillMaxWidth`, so the 160dp
 * shimmer spans the width inside the horizontal inset.
 */
internal val DescriptiveTestShimmerItem: @Composable LazyItemScope.(Int) -> Unit =
    { _ ->
        AppShimmerItem(
            modifier =
                Modifier
                    .padding(horizontal = halfGeneralPadding)
                    .fillMaxWidth()
                    .height(160.dp),
        )
    }
