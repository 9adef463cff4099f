/*
 * Holds the observable state of a category test screen. Every field is a Compose MutableState or
 * SnapshotStateList, so writes to its contents make readers recompose without copying the data
 * class.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.testzone.MainCategory
import smk.smartkeeda.compose.data.response.testzone.TestZoneCategoryBaseModel

data class CategoryTestScreenUiState(
    val status: MutableState<Status> = mutableStateOf(Status()),
    val mainCategoryList: SnapshotStateList<MainCategory> = mutableStateListOf(),
    val mainCategoryList2: SnapshotStateList<MainCategory> = mutableStateListOf(),
    val categoryList: SnapshotStateList<TestZoneCategoryBaseModel> = mutableStateListOf(),
    val type: MutableState<String> = mutableStateOf(""),
    val groupId: SnapshotStateList<Int> = mutableStateListOf(0, 0, 0),
    val prevGroupId: MutableState<Int> = mutableStateOf(0)
)
