/*
 * Holds the observable state of a video feed screen: a loading status and list of subcategories, a
 * selected subcategory id starting at 0, a VideoModel argument, and paging flows keyed by string.
 * Each field is a Compose snapshot holder, so writes recompose any readers.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.home.videofeeds.SubCateoryVideoFeedsModel
import smk.smartkeeda.compose.data.response.home.videofeeds.VideoModel

/**
 * The fields are mutable holders, so copy() shares them with the original instead of duplicating
 * the state.
 */
data class VideoFeedsScreenUiState(
    val subCategoryStatus: MutableState<Status> = mutableStateOf(Status()),
    val subCategoryList: SnapshotStateList<SubCateoryVideoFeedsModel> = mutableStateListOf(),
    val args: MutableState<VideoModel> = mutableStateOf(VideoModel()),
    val subCategoryId: MutableState<Int> = mutableStateOf(0),
    val pagingData: SnapshotStateMap<String, Flow<PagingData<VideoModel>>> = mutableStateMapOf(),
)
