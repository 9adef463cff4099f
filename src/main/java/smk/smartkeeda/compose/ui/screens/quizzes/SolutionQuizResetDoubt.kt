/*
 * Lowers the doubt flag that onDoubt raises.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.runtime.MutableState

suspend fun resetSolutionQuizDoubt(doubtState:MutableState<Boolean>){
    doubtState.value = false
}
