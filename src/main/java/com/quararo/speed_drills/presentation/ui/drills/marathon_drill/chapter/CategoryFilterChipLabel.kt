/*
 * Renders a Category's title as centered subtitle text for a filter chip, and is invoked as a
 * function with the chip's RowScope.
 */
package com.quararo.speed_drills.presentation.ui.drills.marathon_drill.chapter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.quararo.speed_drills.domain.entities.Category

internal class CategoryFilterChipLabel(private val item: Category) {

    @Composable
    operator fun invoke(scope: RowScope) = with(scope) {
        // fillMaxWidth with centered alignment keeps the title centered across the whole width the
        // row gives it.
        Text(
            text = item.title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1
        )
    }
}
