/*
 * Holds one main category's state for Compose: a loading Status plus observable TestZoneCategory
 * and QuizzesCategory lists.
 */
package smk.smartkeeda.compose.data.response.testzone

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf

import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.quizzes.QuizzesCategory

/**
 * Status and both lists are snapshot state, so readers recompose on change; mainCategoryId is a
 * plain var and triggers nothing.
 */
data class TestZoneCategoryBaseModel(
    var mainCategoryId: String = "",
    val status: MutableState<Status> = mutableStateOf(Status()),
    val list :SnapshotStateList<TestZoneCategory> = mutableStateListOf(),
    val quizzesList: SnapshotStateList<QuizzesCategory> = mutableStateListOf()
)
