/*
 * Holds the quiz result screen's state as separate Compose MutableState holders, so each field can
 * be changed and observed on its own; it starts with empty models, user id 0 and the start dialog
 * closed.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.ui.quiz.model.result.QuizResultResponseModel

data class QuizResultScreenUiState(
    val status: MutableState<Status> = mutableStateOf(Status()),
    val args: MutableState<QuizExamModel> = mutableStateOf(QuizExamModel()),
    val userId: MutableState<Int> = mutableStateOf(0),
    val userName: MutableState<String> = mutableStateOf(""),
    val result: MutableState<QuizResultResponseModel> = mutableStateOf(QuizResultResponseModel()),
    val quizStartDialog: MutableState<Boolean> = mutableStateOf(false)
)
