/*
 * Registers the quiz flow as a nested navigation graph: chapters, then exams, then attempting,
 * scoring and reviewing a quiz. Each destination takes a JSON string from its back-stack
 * arguments, decodes it into a model with toDecodedJsonClassAppLevel, and hands that model to its
 * screen. Each destination also obtains a QuizViewModel through hiltViewModel, which here is
 * scoped to that destination's back-stack entry, so model data reaches a screen through the route
 * arguments rather than through a view model kept alive across destinations.
 */
package smk.smartkeeda.compose.ui.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navigation
import smk.smartkeeda.compose.data.response.quizzes.ChapterModel
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.compose.data.response.quizzes.QuizzesCategory
import smk.smartkeeda.compose.ui.screens.quizzes.AttempQuiz
import smk.smartkeeda.compose.ui.screens.quizzes.QuizChapterScreen
import smk.smartkeeda.compose.ui.screens.quizzes.QuizExamScreen
import smk.smartkeeda.compose.ui.screens.quizzes.QuizResultScreen
import smk.smartkeeda.compose.ui.screens.quizzes.SolutionQuiz
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.toDecodedJsonClassAppLevel
import smk.smartkeeda.compose.viewmodel.QuizViewModel

fun NavGraphBuilder.quizNavGraph(appState: SmartKeedaAppState) {
    // Navigating to QuizNav enters this graph at the chapters destination, not at any of the later
    // quiz screens.
    navigation(
        route = ScreenNavBar.QuizNav.route,
        startDestination = Screen.QuizChapters.route
    ) {
        animatedComposable(
            route = Screen.QuizChapters.route,
            arguments = listOf(
                navArgument("categoryArgs") {
                    // The category model travels as a string in the route and is decoded by hand
                    // below.
                    type = NavType.StringType
                }
            )
        ) { backStackEntry ->
            val quizModel = hiltViewModel<QuizViewModel>()
            val args = backStackEntry.arguments?.getString("categoryArgs")
            // If the argument is absent, the safe call yields null and the screen receives an
            // empty QuizzesCategory() instead of failing.
            val result = args?.toDecodedJsonClassAppLevel(QuizzesCategory::class.java)
            QuizChapterScreen(
                appState = appState,
                viewModel = quizModel,
                quizChapterArgs = result ?: QuizzesCategory()
            )
        }
        animatedComposable(
            route = Screen.Exams.route,
            arguments = listOf(
                navArgument("chapterArgs") {
                    type = NavType.StringType
                }
            )
        ) { backStackEntry ->
            val quizModel = hiltViewModel<QuizViewModel>()
            val args = backStackEntry.arguments?.getString("chapterArgs")
            // The same decode-or-default pattern applies here: a missing chapterArgs gives an
            // empty ChapterModel().
            val result = args?.toDecodedJsonClassAppLevel(ChapterModel::class.java)
            QuizExamScreen(
                appState = appState,
                viewModel = quizModel,
                chapterModel = result ?: ChapterModel()
            )
        }

        animatedComposable(
            route = Screen.StartQuiz.route
        ) { backStackEntry ->
            val quizModel = hiltViewModel<QuizViewModel>()
            // No navArgument is declared for this route, yet the value is still read under the
            // "quizeArgs" key; a null read falls through to QuizExamModel().
            val args = backStackEntry.arguments?.getString("quizeArgs")
            val result = args?.toDecodedJsonClassAppLevel(QuizExamModel::class.java)
            AttempQuiz(
                appState = appState,
                viewModel = quizModel,
                quizExamModel = result ?: QuizExamModel()
            )
        }

        animatedComposable(
            route = Screen.ResultQuiz.route
        ) { backStackEntry ->
            val quizModel = hiltViewModel<QuizViewModel>()
            val args = backStackEntry.arguments?.getString("quizeArgs")
            // The result screen uses the same key and model type as the attempt screen, so both
            // expect the same serialized QuizExamModel.
            val result = args?.toDecodedJsonClassAppLevel(QuizExamModel::class.java)
            QuizResultScreen(
                appState = appState,
                viewModel = quizModel,
                quizExamModel = result ?: QuizExamModel()
            )
        }

        animatedComposable(
            route = Screen.SolutionQuiz.route
        ) { backStackEntry ->
            val quizModel = hiltViewModel<QuizViewModel>()
            val args = backStackEntry.arguments?.getString("quizeArgs")
            // The solution screen follows the same pattern, with an empty QuizExamModel() as the
            // fallback when no argument is present.
            val result = args?.toDecodedJsonClassAppLevel(QuizExamModel::class.java)
            SolutionQuiz(
                appState = appState,
                viewModel = quizModel,
                quizExamModel = result ?: QuizExamModel()
            )
        }
    }
}
