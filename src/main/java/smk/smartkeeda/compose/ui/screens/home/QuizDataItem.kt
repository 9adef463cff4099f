/*
 * Looks up one quiz entry of the current search response by index, and an index past the end draws
 * nothing. Otherwise the entry is drawn as an ItemQuiz row. The click handler turns the entry's
 * chapterId and chapterName into a ChapterModel and navigates to the route that Screen.Exams
 * builds from it.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import smk.smartkeeda.compose.data.response.quizzes.ChapterModel
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState

// Row of the quiz results in the search list; opens the chapter's exams on click.
internal class QuizDataItem(
    private val uiState: SearchScreenUiState,
    private val appState: SmartKeedaAppState,
) {
    @Composable
    fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val quiz = uiState.responce.value.quizData.getOrNull(index)

        quiz?.let {
            ItemQuiz(
                testZoneData = it,
                onClick = {
                    val chapterModel = ChapterModel(quiz.chapterId, quiz.chapterName)
                    appState.navController.navigate(
                        Screen.Exams.getRoute(chapterModel)
                    )
                })
        }
    }
}
