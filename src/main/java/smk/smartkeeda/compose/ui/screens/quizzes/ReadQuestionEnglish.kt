/*
 * Returns the current QuestionEnglish held in a Compose State; reading it during composition makes
 * that composition recompose when the value changes.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.runtime.State
import smk.smartkeeda.compose.data.response.quizzes.Question.QuestionEnglish

private fun readQuestionEnglish(state: State<QuestionEnglish>): QuestionEnglish = state.value
