package com.quararo.smartread.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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

/**
 * Hosts every SmartRead destination on appState's nav controller. Top-level destinations use
 * fadedComposable and all others use animatedComposable.
 */
@Composable
fun MainNavigation(
    appState: SmartReadAppState
) {
    // Collected once here and passed to the screens that take it, so they all read one state.
    // Collection pauses while the lifecycle is below STARTED.
    val systemUiState by appState.homeUiState.collectAsStateWithLifecycle()

    // Home is the start destination, so it sits at the bottom of the back stack.
    NavHost(navController = appState.navController, startDestination = Screen.SRHome.route) {

        // Main Screen
        fadedComposable(Screen.SRHome) {
            HomeScreenRoot(appState)
        }

        // My Test
        fadedComposable(Screen.SRMyTest) {
            SRMyTestRoot(appState)
        }

        // Vocabulary Revision
        fadedComposable(Screen.SRVocabRevision) {
            SRVocabRevScreenRoot(appState)
        }

        /*...................Home Screen Navigations................................*/

        // Question And Answer
        animatedComposable(Screen.SRDetailed) {
            DetailedPreview()
        }

        // Details Screen
        animatedComposable(Screen.SRStartTest) {
            SRStartTestRoot(appState, systemUiState)
        }

        // Main Test
        animatedComposable(Screen.SRMainTest) {
            SRMainTestRoot(appState, systemUiState)
        }

        // Solution
        animatedComposable(Screen.SRSolution) {
            SRSolutionRoot(appState)
        }

        // Analysis
        animatedComposable(Screen.SRVocabRevAnalysis) {
            SRVocabRevAnalysisRoot(appState, systemUiState)
        }

// Deep Analysis
        animatedComposable(Screen.SRDrillAnalysis) {
            SRDeepAnalysisRoot(appState)
        }

        /*...................My Test Navigations................................*/

        // Details Screen
        animatedComposable(Screen.SRVocabRevStart) {
            SRVocabRevStartRoot(appState)
        }

        // Revision Quiz
        animatedComposable(Screen.SRVocabRevQuiz) { _, data: VocabRevArgs? ->

            val viewModel = hiltViewModel<VocabRevisionViewModel>()

            // A VocabRevArgs argument is required to navigate here. If it is null, data!! throws
            // when this destination composes. hiltViewModel is scoped to this back stack entry, so
            // each visit gets its own VocabRevisionViewModel.
            VocabRevScreenRoot(appState, viewModel = viewModel, data!!)
        }

        // Mastery Test Start
        animatedComposable(Screen.SRMasteryTestStart) { _, data: MasteryDrillData? ->

            val viewModel = hiltViewModel<TestMasteryViewModel>()

            // Same rule as the vocab quiz: a MasteryDrillData argument must be passed, or data!!
            // throws. The TestMasteryViewModel is scoped to this back stack entry.
            MasteryStartRoot(appState, viewModel, data!!)
        }

        // Mastery Test Screen
        animatedComposable(Screen.SRMasteryTestDrill) {
            SRMasteryTestScreenRoot(appState)
        }

        // Mastery Analysis
        animatedComposable(Screen.SRMasteryAnalysis) {
            SRMasteryAnalysisRoot(appState)
        }

        // Video List
        animatedComposable(Screen.SRVideosList) {
            SRVideoListRoot(appState)
        }

        /*...................Grammar Festival Navigations................................*/

        // Details Screen
        animatedComposable(Screen.SRGrammarStart) {
            SRGrammarStartRoot(appState)
        }

        // GrammarList
        animatedComposable(Screen.SRGrammarList) {
            SRGrammarListRoot(appState)
        }

        // Quiz
        animatedComposable(Screen.SRGrammarQuiz) {
            SRGrammarQuizRoot(appState)
        }

        // Rapid Revision
        animatedComposable(Screen.SRGrammarRapid) {
            SRGrammarRapidRoot(appState)
        }

        // Grammar Mastery
        animatedComposable(Screen.SRGrammarMastery) {
            SRGrammarMasteryRoot(appState)
        }

        // Solutions
        animatedComposable(Screen.SRGrammarSolution) {
            SRGrammarSolutionRoot(appState)
        }

        // Analysis
        animatedComposable(Screen.SRGrammarAnalysis) {
            SRGrammarAnalysisRoot(appState)
        }

        /*...................Free Practice Drills Navigations................................*/

        // Details Screen
        animatedComposable(Screen.SRFreeDrillStart) {
            SRFreeDrillStartRoot(appState)
        }

        // Free Drill Quiz Screen
        animatedComposable(Screen.SRFreeDrillQuiz) {
            SRFreeDrillQuizRoot(appState)
        }

        // FreeDrillList Screen
        animatedComposable(Screen.SRFreeDrillList) {
            SRFreeDrillListRoot(appState)
        }

        // FreeDrillResult Screen
        animatedComposable(Screen.SRFreeDrillResult) {
            SRFreeDrillResultRoot(appState)
        }

    }

}
