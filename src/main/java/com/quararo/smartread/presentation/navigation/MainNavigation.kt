/*
 * Builds the app's navigation graph: a NavHost driven by the app state's nav controller starts at
 * the home route and registers one destination per Screen through two helpers, fadedComposable for
 * the three top-level screens and animatedComposable for the rest. Each destination lambda
 * receives the back stack entry and a nullable argument. Some lambdas render a screen directly,
 * with a view model from hiltViewModel. Others call a route function such as
 * DrillSolutionRoute(appState) and invoke the lambda it returns with the same entry and argument.
 * One collected home UI state decides whether the start and main test routes show lite or full
 * screens, and it is also handed to the revision analysis route.
 */
package com.quararo.smartread.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import com.quararo.smartread.domain.entities.MasteryDrillData
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.MasteryStartRoot
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.TestMasteryViewModel
import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevArgs
import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevScreenRoot
import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevisionViewModel
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.home.HomeScreenRoot
import com.quararo.smartread.presentation.ui.detailed.UserAnalysisRoot
import com.quararo.smartread.presentation.ui.drill.DrillMainScreenRoot
import com.quararo.smartread.presentation.ui.drill.DrillViewModel
import com.quararo.smartread.presentation.ui.drillStart.DrillStartScreenRoot
import com.quararo.smartread.presentation.ui.drillStart.DrillStartViewModel
import com.quararo.smartread.presentation.ui.freeDrills.FreeDrillAnalysisScreen
import com.quararo.smartread.presentation.ui.freeDrills.FreeDrillListScreen
import com.quararo.smartread.presentation.ui.freeDrills.FreeDrillQuizScreen
import com.quararo.smartread.presentation.ui.freeDrills.FreeDrillViewModel
import com.quararo.smartread.presentation.ui.lite.LiteDrillQuizScreenRoot
import com.quararo.smartread.presentation.ui.lite.LiteDrillStartScreen
import com.quararo.smartread.presentation.ui.lite.LiteDrillViewModel
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisViewModel
import com.quararo.smartread.presentation.ui.myTests.VocabRevisionListRoot
import com.quararo.smartread.presentation.viewmodel.RevAnalysisViewModel

/**
 * Takes the shared SmartReadAppState, whose navController the NavHost drives and which is passed
 * into every destination so screens can navigate and read app-wide state.
 */
@Composable
fun MainNavigation(
    appState: SmartReadAppState
) {
    // Collected once here, outside the NavHost, and read through .value inside the destination
    // lambdas, so a change to isRcLiteSelected recomposes the start and main test destinations and
    // can swap the screen shown. Collection is lifecycle-aware, so the value only updates while
    // the host's lifecycle is at least STARTED.
    val systemUiState = appState.homeUiState.collectAsStateWithLifecycle()

    // Home is the start destination, so the home route is the first entry on the back stack. The
    // builder lambda only declares routes; each destination's content composes when its entry is
    // navigated to.
    NavHost(navController = appState.navController, startDestination = Screen.SRHome.route) {

        // Main Screen
        fadedComposable(Screen.SRHome) { _, _ ->
            HomeScreenRoot(appState)
        }

        // My Test
        fadedComposable(Screen.SRMyTest) { entry, args ->
            MyTestsDestination(appState)(entry, args)
        }

        // Vocabulary Revision
        fadedComposable(Screen.SRVocabRevision) { _, _ ->
            VocabRevisionListRoot(appState)
        }

        /*...................Home Screen Navigations................................*/

        // Question And Answer
        animatedComposable(Screen.SRDetailed) { _, _ ->
            UserAnalysisRoot(hiltViewModel<DrillAnalysisViewModel>())
        }

        // Details Screen
        animatedComposable(Screen.SRStartTest) { _, data ->
            // Lite mode has its own start screen; both take the test and a DrillStartViewModel.
            if (systemUiState.value.isRcLiteSelected)
                // The argument is asserted non-null, so navigating to the start test route without
                // a test argument throws a NullPointerException when this destination composes.
                // The view model comes from hiltViewModel, which scopes it to this back stack
                // entry.
                LiteDrillStartScreen(appState, hiltViewModel<DrillStartViewModel>(), data!!)
            else
                DrillStartScreenRoot(appState, hiltViewModel<DrillStartViewModel>(), data!!)
        }

        // Main Test
        animatedComposable(Screen.SRMainTest) { _, args ->
            if (systemUiState.value.isRcLiteSelected)
                // Unlike the start route, the lite and full quiz branches request different view
                // model classes. If the flag flips while this entry is shown, the other class is
                // created in the same entry's store, and the first one is not cleared until the
                // entry is popped. The args!! assertion has the same crash rule as the start
                // route.
                LiteDrillQuizScreenRoot(appState, hiltViewModel<LiteDrillViewModel>(), args!!)
            else
                DrillMainScreenRoot(appState, hiltViewModel<DrillViewModel>(), args!!)
        }

        // Solution
        animatedComposable(Screen.SRSolution) { entry, args ->
            DrillSolutionRoute(appState)(entry, args)
        }

        // Analysis
        animatedComposable(Screen.SRVocabRevAnalysis) { entry, args ->
            RevAnalysisRoute(appState, systemUiState)(entry, args)
        }

// Deep Analysis
        animatedComposable(Screen.SRDrillAnalysis) { entry, utsr ->
            DrillAnalysisRoute(appState)(entry, utsr)
        }

        /*...................My Test Navigations................................*/

        // Details Screen
        animatedComposable(Screen.SRVocabRevStart) { entry, revision ->
            DrillStartRoute(appState)(entry, revision)
        }

        // Revision Quiz
        animatedComposable(Screen.SRVocabRevQuiz) { _, data: VocabRevArgs? ->

            val viewModel = hiltViewModel<VocabRevisionViewModel>()

            // Scoping the view model to the back stack entry keeps revision quiz state across
            // recomposition and configuration changes, and it is cleared only when this entry
            // leaves the back stack. The caller must supply VocabRevArgs, or the !! throws.
            VocabRevScreenRoot(appState, viewModel = viewModel, data!!)
        }

        // Mastery Test Start
        animatedComposable(Screen.SRMasteryTestStart) { _, data: MasteryDrillData? ->

            val viewModel = hiltViewModel<TestMasteryViewModel>()

            // Same pattern as the revision quiz: the TestMasteryViewModel lives as long as this
            // entry, and a missing MasteryDrillData argument throws at the !! before the start
            // screen is shown.
            MasteryStartRoot(appState, viewModel, data!!)
        }

        // Mastery Test Screen
        animatedComposable(Screen.SRMasteryTestDrill) { entry, args ->
            TestMasteryDrillRoute(appState)(entry, args)
        }

        // Mastery Analysis
        animatedComposable(Screen.SRMasteryAnalysis) { entry, args ->
            MasteryAnalysisRoute(appState)(entry, args)
        }

        // Video List
        animatedComposable(Screen.SRVideosList) { entry, args ->
            VideosRoute(appState)(entry, args)
        }

        /*...................Grammar Festival Navigations................................*/

        // Details Screen
        animatedComposable(Screen.SRGrammarStart) { entry, args ->
            GrammarStartRoute(appState)(entry, args)
        }

        // GrammarList
        animatedComposable(Screen.SRGrammarList) { entry, args ->
            GrammarListRoute(appState)(entry, args)
        }

        // Quiz
        animatedComposable(Screen.SRGrammarQuiz) { entry, args ->
            GrammarQuizRoute(appState)(entry, args)
        }

        // Rapid Revision
        animatedComposable(Screen.SRGrammarRapid) { entry, args ->
            GrammarRapidQuizDestination(appState)(entry, args)
        }

        // Grammar Mastery
        animatedComposable(Screen.SRGrammarMastery) { entry, args ->
            GrammarMasteryDestination(appState)(entry, args)
        }

        // Solutions
        animatedComposable(Screen.SRGrammarSolution) { entry, args ->
            GrammarSolutionDestination(appState)(entry, args)
        }

        // Analysis
        animatedComposable(Screen.SRGrammarAnalysis) { entry, args ->
            MasteryAnalysisDestination(appState)(entry, args)
        }

        /*...................Free Practice Drills Navigations................................*/

        // Details Screen
        animatedComposable(Screen.SRFreeDrillStart) { entry, vocab ->
            FreeDrillStartDestination(appState)(entry, vocab)
        }

        // Free Drill Quiz Screen
        animatedComposable(Screen.SRFreeDrillQuiz) { _, args ->
            FreeDrillQuizScreen(appState, hiltViewModel<FreeDrillViewModel>(), args!!)
        }

        // FreeDrillList Screen
        animatedComposable(Screen.SRFreeDrillList) { _, _ ->
            FreeDrillListScreen(appState)
        }

        // FreeDrillResult Screen
        animatedComposable(Screen.SRFreeDrillResult) { _, args ->
            FreeDrillAnalysisScreen(appState, hiltViewModel<RevAnalysisViewModel>(), args!!)
        }

    }

}
