/*
 * Turns a category performance row into a no-argument click callback that builds a Category from
 * its id and category and passes it to onItemClick.
 */
package com.quararo.speed_drills.presentation.ui.performance

import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.CategoryPerformance

class CategoryClickAction(
    private val onItemClick: (Category) -> Unit,
    private val performance: CategoryPerformance
) : () -> Unit {
    override fun invoke() {
        onItemClick(
            Category(
                performance.id,
                performance.category
            )
        )
    }
}
