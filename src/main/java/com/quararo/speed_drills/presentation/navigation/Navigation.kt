/*
 * Builds two navigation graphs on NavHost. AuthNavigation holds only a splash destination.
 * MainNavigation maps each app screen route to its composable. Every destination is registered
 * through animatedComposable or fadedComposable, whose lambda receives the back stack entry and an
 * optional argument object. Most screens get a Hilt view model scoped to their own entry, plus the
 * shared SpeedDrillsAppState. Drill and performance-graph screens require their argument object,
 * while result and solution list fall back to defaults, and solution detail reuses the solution
 * list's view model.
 */
package com.quararo.speed_drills.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.quararo.speed_drills.presentation.state.SpeedDrillsAppState
import com.quararo.speed_drills.presentation.ui.achievement.AchievementScreen
import com.quararo.speed_drills.presentation.ui.drillHistory.DrillHistoryRoot
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.MarathonQuizScreen
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.chapter.MarathonChapterScreen
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.start.MarathonStartScreen
import com.quararo.speed_drills.presentation.ui.drills.solo_drill.SoloQuizScreen
import com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter.SoloChapScreenRoot
import com.quararo.speed_drills.presentation.ui.drills.solo_drill.start.SoloStartScreen
import com.quararo.speed_drills.presentation.ui.home.HomeScreen
import com.quararo.speed_drills.presentation.ui.performance.PerformanceGraphScreen
import com.quararo.speed_drills.presentation.ui.performance.PerformanceScreen
import com.quararo.speed_drills.presentation.ui.result.ResultArgs
import com.quararo.speed_drills.presentation.ui.result.ResultScreenRoot
import com.quararo.speed_drills.presentation.ui.solution.SolutionListScreen
import com.quararo.speed_drills.presentation.ui.solution.SolutionScreen
import com.quararo.speed_drills.presentation.ui.solution.SolutionScreenArgs
import com.quararo.speed_drills.presentation.viewModel.DrillHistoryViewModel
import com.quararo.speed_drills.presentation.viewModel.HomeViewModel
import com.quararo.speed_drills.presentation.viewModel.MarathonViewModel
import com.quararo.speed_drills.presentation.viewModel.QuizViewModel
import com.quararo.speed_drills.presentation.viewModel.ResultViewModel
import com.quararo.speed_drills.presentation.viewModel.SoloViewModel

/**
 * The caller supplies the controller, and the graph's only destination is the splash, so this host
 * starts on Screens.SDSplash.
 */
@Composable
fun AuthNavigation(
    navController: NavHostController,
) {
    NavHost(
        navController = navController,
        startDestination = Screens.SDSplash.route,
    ) {
        // Both lambda parameters are ignored because the splash takes neither the back stack entry
        // nor arguments.
        fadedComposable(Screens.SDSplash) { _, _ ->
            SDSplashAnimation()
        }
    }
}
@Composable
fun MainNavigation(state: SpeedDrillsAppState) {

    // The controller is taken from state, so navigation performed through the state object acts on
    // this host.
    val navController = state.navController

    // Home is the start destination, so it sits at the bottom of this graph's back stack.
    NavHost(
        navController = navController,
        startDestination = Screens.SDHome.route
    ){
        animatedComposable(
            screen = Screens.SDHome,
        ) { _, _ ->
            HomeScreen(
                state
            )
        }
        // hiltViewModel() with no owner is scoped to the current entry, so achievement,
        // performance and performance graph each get a separate HomeViewModel instance; home
        // itself is given none here.
        animatedComposable(
            screen = Screens.SDAchievement,
        ){_,_ ->
            val viewModel: HomeViewModel = hiltViewModel()
            AchievementScreen(state,viewModel)
        }
        animatedComposable(
            screen = Screens.SDPerformance,
        ) { _, _ ->
            val viewModel: HomeViewModel = hiltViewModel()
            PerformanceScreen(
                state,
                viewModel
            )
        }
        animatedComposable(
            screen = Screens.SDPerformanceGraph
        ) { _,args ->
            val viewModel: HomeViewModel = hiltViewModel()
            // args!! throws NullPointerException if this route is opened without its argument
            // object; the solo and marathon screens below behave the same way.
            PerformanceGraphScreen(
                state,
                viewModel,
                args!!
            )
        }
        // Solo Drill -------
        animatedComposable(
            screen = Screens.SDSoloChapSelection
        ) { _,args ->
            val viewModel: SoloViewModel = hiltViewModel()
            // Chapter selection and start screen each create their own SoloViewModel in their own
            // entry, so the two do not share one instance.
            SoloChapScreenRoot(
                state,
                viewModel,
                args!!
            )
        }
        animatedComposable(
            screen = Screens.SDSoloQuizStart
        ) { _,args ->
            val viewModel: SoloViewModel = hiltViewModel()
            SoloStartScreen(
                state,
                viewModel,
                args!!
            )
        }
        animatedComposable(
            screen = Screens.SDSoloQuiz
        ) { _,args ->
            val viewModel: QuizViewModel = hiltViewModel()
            // Solo and marathon quiz screens both use QuizViewModel, each scoped to its own entry.
            SoloQuizScreen(
                state,
                viewModel,
                args!!
            )
        }
        // Marathon Drill -----------
        animatedComposable(
            screen = Screens.SDMarathonChapSelection
        ) { _,details ->
            val viewModel: MarathonViewModel = hiltViewModel()
            MarathonChapterScreen(
                state,
                viewModel,
                details!!
            )
        }
        animatedComposable(
            screen = Screens.SDMarathonQuizStart
        ) { _,args ->
            val viewModel: MarathonViewModel = hiltViewModel()
            MarathonStartScreen(
                state,
                viewModel,
                args!!
            )
        }
        animatedComposable(
            screen = Screens.SDMarathonQuizScreen
        ) { _,args ->
            val viewModel: QuizViewModel = hiltViewModel()
            MarathonQuizScreen(
                state,
                viewModel,
                args!!
            )
        }

        // Quiz Result ----
        animatedComposable(
            screen = Screens.SDQuizResult
        ) { _,args ->
            val viewModel: ResultViewModel = hiltViewModel()
            // Unlike the quiz screens, a missing argument here does not crash; the screen gets a
            // default ResultArgs() instead.
            ResultScreenRoot(
                state,
                viewModel,
                args ?: ResultArgs()
            )
        }

        animatedComposable(
            screen = Screens.SDSolutionList
        ) { _,args ->
            val viewModel: ResultViewModel = hiltViewModel()
            // The ResultViewModel created in this entry is the one the solution detail destination
            // looks up and reuses.
            SolutionListScreen(
                state,
                viewModel,
                args ?: SolutionScreenArgs()
            )
        }
        animatedComposable(
            screen = Screens.SDSolutionDetail
        ) { backStack,_ ->
            // Share the solution list's ResultViewModel by scoping it to that back stack entry
            val parentEntity = remember(backStack) {
                // The solution list entry is found by its route model, which relies on the list
                // still being on the back stack when detail is open. remember(backStack) keeps the
                // lookup fixed across recompositions of this entry.
                state.getStackEntry(Screens.SDSolutionList.routeModel())
            }
            // Passing the parent entry as the owner returns the list's existing ResultViewModel
            // rather than a new one, so list and detail read the same state.
            val viewModel: ResultViewModel = hiltViewModel(parentEntity)
            SolutionScreen(
                state,
                viewModel
            )
        }

        animatedComposable(
            screen = Screens.SDDrillHistory
        ) { _,_ ->
            val viewModel: DrillHistoryViewModel = hiltViewModel()
            // Drill history takes no arguments and gets its own DrillHistoryViewModel scoped to
            // this entry.
            DrillHistoryRoot(
                state,
                viewModel
            )
        }
    }
}
