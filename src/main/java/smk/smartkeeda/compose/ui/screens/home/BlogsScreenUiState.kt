package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.home.videofeeds.SubCateoryVideoFeedsModel
import smk.smartkeeda.compose.data.response.home.videofeeds.VideoModel

/**
 * UI state for Blogs screen
 */
data class BlogsScreenUiState(
    val subCategoryStatus: MutableState<Status> = mutableStateOf(Status()),
    val subCategoryList: SnapshotStateList<SubCateoryVideoFeedsModel> = mutableStateListOf(),
    val userId: MutableState<Int> = mutableStateOf(0),
    val subCategoryId: MutableState<Int> = mutableStateOf(0),
    val pagingData: SnapshotStateMap<String, Flow<PagingData<VideoModel>>> = mutableStateMapOf(),
    val groupId: MutableState<Int> = mutableStateOf(0)
)
