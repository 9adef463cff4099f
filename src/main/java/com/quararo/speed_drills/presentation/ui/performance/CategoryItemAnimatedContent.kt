/*
 * Renders one category row inside an AnimatedVisibility block by pairing CategoryItemCard with a
 * click handler for that row.
 */
package com.quararo.speed_drills.presentation.ui.performance

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.CategoryPerformance

class CategoryItemAnimatedContent(
    private val performance: CategoryPerformance,
    private val onItemClick: (Category) -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The handler is remembered against onItemClick and performance, so recompositions reuse
        // one CategoryClickAction until either of them changes.
        val onClick = remember(onItemClick, performance) {
            CategoryClickAction(onItemClick, performance)
        }
        CategoryItemCard(performance, onClick)
    }
}
