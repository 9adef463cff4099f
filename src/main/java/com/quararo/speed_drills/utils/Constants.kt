/*
 * Internal string keys for chapter ids, drill type, user drill and drill level, visible only
 * within this module.
 */
package com.quararo.speed_drills.utils

internal object Constants {
    const val CHAPTER_IDS = "chapterIds"
    const val DRILL_TYPE_ID = "drillTypeId"
    const val USER_DRILL_ID = "udsr"
    const val SD_DRILL_LEVEL = "SdDrillLevel"
}
