package com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter

import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.DrillDetails

/**
 * @param category Current Category details.
 * @param details Details of the drill.
 */
data class SoloChapSelectionArgs(
    val category: Category,
    val details: DrillDetails,
)
