/*
 * Holds all mutable state for a quiz-solution screen as Compose state holders, so readers
 * recompose when a value changes in place rather than when the object is replaced. Questions are
 * kept in a snapshot list next to a current position and current question, and separate Status
 * holders exist for loading, submitting, bookmarking and raising a doubt. Defaults are empty
 * strings, zero, false and default-constructed models, so the state can exist before any data
 * arrives.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.compose.data.response.quizzes.QuizSolutionQuestion

/**
 * Every field is a state holder, so copy() gives a new instance that shares the same holders, and
 * writes through either instance reach the same observers.
 */
data class SolutionQuizScreenUiState (
    val isDrag:MutableState<Boolean> = mutableStateOf(false),
    val bookMarkStatus: MutableState<Status> = mutableStateOf(Status()),
    val raiseDoubtStatus: MutableState<Status> = mutableStateOf(Status()),
    val agrs: MutableState<QuizExamModel> = mutableStateOf(QuizExamModel()),
    val status: MutableState<Status> = mutableStateOf(Status()),
    val submitStatus: MutableState<Status> = mutableStateOf(Status()),
    val userId: MutableState<Int> = mutableStateOf(0),
    val email: MutableState<String> = mutableStateOf(""),
    val isFirstQuestionLoad: MutableState<Boolean> = mutableStateOf(false),
    val questionDataList: SnapshotStateList<QuizSolutionQuestion> = mutableStateListOf(),
    val selectedOption: MutableState<String> = mutableStateOf(""),
    val currentQuestionPosition: MutableState<Int> = mutableStateOf(0),
    val currentQuestion: MutableState<QuizSolutionQuestion> = mutableStateOf(QuizSolutionQuestion()),
    val bookMark: MutableState<Boolean> = mutableStateOf(false),
    val isHindiSelected: MutableState<Boolean> = mutableStateOf(false),
    val loadingDialoag: MutableState<Boolean> = mutableStateOf(false),
    val doubt: MutableState<String> = mutableStateOf("")

)
