/*
 * Holds the dashboard's drill lists. Solo main categories are Category entries, while solo
 * sub-categories and marathon entries are DrillDetails.
 */
package com.quararo.speed_drills.domain.data_models

import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.DrillDetails

data class DashboardDomainModel(
    val soloMainCategories: List<Category>,
    val soloSubCategories: List<DrillDetails>,
    val marathonCategories: List<DrillDetails>
)
