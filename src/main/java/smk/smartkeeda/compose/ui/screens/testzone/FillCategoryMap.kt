package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.snapshots.SnapshotStateMap

import smk.smartkeeda.compose.data.response.testzone.TimeChallengeTimeModel

// Fill category time map from the time challenge list
val fillCategoryMap: (List<TimeChallengeTimeModel>, SnapshotStateMap<Int, String>) -> Unit =
    { list, catMap ->
        val map = list.associate { it.catId to it.sectionTime.toString() }
        catMap.clear()
        catMap.putAll(map)
    }
