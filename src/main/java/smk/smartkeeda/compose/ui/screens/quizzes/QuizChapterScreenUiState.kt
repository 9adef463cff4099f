/*
 * Holds the observable state of a quiz chapter screen: a load status, a list of subcategories, the
 * current quiz category and a nullable expansion value that starts at 0. Every field is a Compose
 * state holder, so reading composables recompose when it changes.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.quizzes.QuizzesCategory
import smk.smartkeeda.compose.data.response.quizzes.SubCategoryModel

/**
 * copy() passes the same MutableState and list objects on to the new instance, so updates go
 * through .value or list edits.
 */
data class QuizChapterScreenUiState(
    val status: MutableState<Status> = mutableStateOf(Status()),
    val subCategoryList: SnapshotStateList<SubCategoryModel> = mutableStateListOf(),
    val quizzesCategory: MutableState<QuizzesCategory> = mutableStateOf(QuizzesCategory()),
    val isExpand : MutableState<Int?> = mutableStateOf(0),
)
