/*
 * Holds the state of a quiz-attempt screen as Compose MutableState holders, so composables that
 * read a field's value recompose when new values are written into it. Each holder starts at a
 * neutral default: false flags, zero counters, empty strings, and default-constructed models and
 * statuses.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.quizzes.Question.Question
import smk.smartkeeda.compose.data.response.quizzes.Question.QuizQuestionModel
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel

/**
 * Fields are vals, so state changes by writing each holder's value, not by replacing the holder.
 * copy() copies only the references, so a copied instance shares the same holders. status and
 * submitStatus are separate holders and can be tracked independently.
 */
data class AttempQuizScreenUiState(
    val isDrag: MutableState<Boolean> = mutableStateOf(false),
    val agrs: MutableState<QuizExamModel> = mutableStateOf(QuizExamModel()),
    val status: MutableState<Status> = mutableStateOf(Status()),
    val submitStatus: MutableState<Status> = mutableStateOf(Status()),
    val isLast: MutableState<Boolean> = mutableStateOf(false),
    val userId: MutableState<Int> = mutableStateOf(0),
    val isFirstQuestionLoad: MutableState<Boolean> = mutableStateOf(false),
    val questionDataList: MutableState<QuizQuestionModel> = mutableStateOf(QuizQuestionModel()),
    val selectedOption: MutableState<String> = mutableStateOf(""),
    val totalQuestions: MutableState<Int> = mutableStateOf(0),
    val currentQuestionPosition: MutableState<Int> = mutableStateOf(0),
    val currentQuestion: MutableState<Question> = mutableStateOf(Question()),
    val milliSecondsLeft: MutableState<Long> = mutableStateOf(0L),
    val totalTime: MutableState<String> = mutableStateOf(""),
    val timeUpDialog: MutableState<Boolean> = mutableStateOf(false),
    val isHindiSelected: MutableState<Boolean> = mutableStateOf(false),
    val testSubmit: MutableState<String> = mutableStateOf(""),
    val submitDialog: MutableState<Boolean> = mutableStateOf(false),
    val pauseDialog: MutableState<Boolean> = mutableStateOf(false),
    val quizStart: MutableState<Boolean> = mutableStateOf(false),
)
