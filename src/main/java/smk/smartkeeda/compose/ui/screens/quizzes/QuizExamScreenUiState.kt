/*
 * Holds the observable state of a quiz exam list screen: the load status, the exams, the current
 * chapter, a status choice that starts as "All", a text filter that starts empty, and a dialog
 * flag paired with the test it applies to.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.quizzes.ChapterModel
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel

/**
 * Each default call builds new holders for each instance, but copy() shares the existing ones, so
 * state is changed by assigning .value or editing listExams.
 */
data class QuizExamScreenUiState(
    val status: MutableState<Status> = mutableStateOf(Status()),
    val listExams: SnapshotStateList<QuizExamModel> = mutableStateListOf(),
    val chapterModel: MutableState<ChapterModel> = mutableStateOf(ChapterModel()),
    val selectedTestStatus: MutableState<String> = mutableStateOf("All"),
    val quizStartDialog: MutableState<Boolean> = mutableStateOf(false),
    val selectedTest: MutableState<QuizExamModel> = mutableStateOf(QuizExamModel()),
    val filter : MutableState<String> = mutableStateOf(""),
)
