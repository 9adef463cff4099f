/*
 * Holds Compose snapshot state for a quizzes screen: a loading status, an observable category
 * list, a user id, the chosen exam and a dialog flag, so composables reading these recompose when
 * they change.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.compose.data.response.quizzes.QuizzesCategory

/**
 * Each field defaults to an empty starting value: userId is 0, the exam is a blank QuizExamModel,
 * and the dialog starts hidden.
 */
data class QuizzesMainScreen(
    val status: MutableState<Status> = mutableStateOf(Status()),
    val categoryList: SnapshotStateList<QuizzesCategory> = mutableStateListOf(),
    val userId: MutableState<Int> = mutableStateOf(0),
    val selectedTest: MutableState<QuizExamModel> = mutableStateOf(QuizExamModel()),
    val quizStartDialog: MutableState<Boolean> = mutableStateOf(false)

)
