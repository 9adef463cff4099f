/*
 * Holds the video feed screen's state in Compose snapshot maps, so writing or removing one entry
 * recomposes its readers without replacing the whole state object.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.compose.data.response.home.videofeeds.SubCateoryVideoFeedsModel
import smk.smartkeeda.compose.data.response.home.videofeeds.VideoModel
import smk.smartkeeda.ui.Status

/**
 * Each default map is created anew for every construction, but copy() reuses the same map
 * instances, so a copy shares its entries with the original; videos keeps one paging flow per pair
 * of ints.
 */
data class NewVideoUiState (
    val mainCatTitle : Map<Int, String> = emptyMap(),
    val subCatStatus : SnapshotStateMap<Int, Status> = mutableStateMapOf(),
    val subCategory: SnapshotStateMap<Int, List<SubCateoryVideoFeedsModel>> = mutableStateMapOf(),
    val videos : SnapshotStateMap<Pair<Int,Int>, Flow<PagingData<VideoModel>>> = mutableStateMapOf()
)
