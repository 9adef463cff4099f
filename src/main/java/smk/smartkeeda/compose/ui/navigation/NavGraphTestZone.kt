/*
 * Builds the test-zone section of the app's navigation as a nested graph that opens on the
 * category screen. Each destination reads a string argument from its back stack entry, decodes it
 * from JSON into an argument class, gets a Hilt view model and shows the matching screen. The
 * test-zone screens fall back to a default-constructed argument object when the argument is
 * missing or does not decode. The CA destinations show nothing in that case. The start-test screen
 * reuses the view model of the tips screen's entry, so the tips screen must already be on the back
 * stack.
 */
package smk.smartkeeda.compose.ui.navigation

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navDeepLink
import androidx.navigation.navigation

import com.quararo.smartread.presentation.refactoredUi.revision.analysis.RevisionAnalysisArgs
import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevArgs
import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevisionViewModel
import com.quararo.smartread.presentation.ui.caPro.CaProStartArgs
import com.quararo.smartread.presentation.ui.caPro.CaQuizArgs
import com.quararo.smartread.presentation.ui.caPro.CaViewModel
import com.quararo.smartread.presentation.viewmodel.RevAnalysisViewModel

import smk.smartkeeda.compose.data.response.testzone.ExamTestZoneModel
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory
import smk.smartkeeda.compose.ui.screens.caPro.CaDrillResultRoot
import smk.smartkeeda.compose.ui.screens.caPro.CaQuizScreenRoot
import smk.smartkeeda.compose.ui.screens.caPro.CaRevStartRoot
import smk.smartkeeda.compose.ui.screens.caPro.CaRevisionRoot
import smk.smartkeeda.compose.ui.screens.caPro.CaStartScreenRoot
import smk.smartkeeda.compose.ui.screens.testzone.AnalysisTestScreen
import smk.smartkeeda.compose.ui.screens.testzone.CategoryTestScreen
import smk.smartkeeda.compose.ui.screens.testzone.ExamsTestScreen
import smk.smartkeeda.compose.ui.screens.testzone.RetakeAnalysisTestScreen
import smk.smartkeeda.compose.ui.screens.testzone.SolutionTestScreen
import smk.smartkeeda.compose.ui.screens.testzone.SubCategoryTestScreen
import smk.smartkeeda.compose.ui.screens.testzone.TestZoneStartTestScreen
import smk.smartkeeda.compose.ui.screens.testzone.TipsTestScreen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.toDecodedJsonClassAppLevel
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel
import smk.smartkeeda.shared.domain.VocabRevision

/**
 * Extension on NavGraphBuilder, so the host navigation setup adds all these destinations with one
 * call. appState supplies the navController used for back stack lookups and is passed on to every
 * screen.
 */
fun NavGraphBuilder.testZoneNavGraph(
    appState: SmartKeedaAppState
) {
    // Navigating to the nested route lands on Screen.TestZone.route first, because that is the
    // graph's start destination.
    navigation(
        startDestination = Screen.TestZone.route,
        route = ScreenNavBar.TestZoneNav.route
    ) {

        fadedComposable(
            route = Screen.TestZone.route,
        ) { entry ->
            val type = entry.arguments?.getString("type") ?: ""
            // With no owner given, hiltViewModel scopes the view model to this destination's back
            // stack entry. Each destination therefore gets its own TestZoneViewModel unless an
            // entry is passed in explicitly.
            val viewModel = hiltViewModel<TestZoneViewModel>()
            CategoryTestScreen(appState, viewModel, type)
        }

        animatedComposable(
            route = Screen.Solution.route
        ) {
            // getBackStackEntry throws IllegalArgumentException when Home is not on the back
            // stack. remember(it) repeats the lookup only when this destination's entry changes,
            // not on every recomposition.
            val entry = remember(it) {
                appState.navController.getBackStackEntry(Screen.Home.route)
            }
        }

        animatedComposable(
            route = Screen.TestZoneSubCategory.route
        ) {
            val viewModel = hiltViewModel<TestZoneViewModel>()
            val categoryArgs = it.arguments?.getString("categoryArgs")

            // Two paths lead to the same default. A null argument goes to the else branch, and a
            // string that decodes to null hits the elvis operator. Either way TestZoneCategory()
            // is passed, so SubCategoryTestScreen never receives null.
            val testZoneModel = if (categoryArgs != null) {
                categoryArgs.toDecodedJsonClassAppLevel(TestZoneCategory::class.java) ?: TestZoneCategory()
            } else {
                TestZoneCategory()
            }
            SubCategoryTestScreen(appState, viewModel, testZoneModel)
        }

        animatedComposable(
            route = Screen.ExamTestZone.route
        ) {
            val viewModel = hiltViewModel<TestZoneViewModel>()
            val subCategoryArgs = it.arguments?.getString("subCategoryArgs")

            // Same decode-or-default rule as above, here with ExamTestZoneModel as the target
            // type.
            val subCategoryModel = if (subCategoryArgs != null) {
                subCategoryArgs.toDecodedJsonClassAppLevel(ExamTestZoneModel::class.java) ?: ExamTestZoneModel()
            } else {
                ExamTestZoneModel()
            }
            ExamsTestScreen(appState, viewModel, subCategoryModel)
        }

        animatedComposable(
            route = Screen.TipsTestZone.route
        ) {
            val viewModel = hiltViewModel<TestZoneViewModel>()
            val args = it.arguments?.getString("prepareTestArgs")

            // The tips screen's view model is the one StartTest later borrows through this
            // destination's back stack entry.
            val prepareTestArgs = if (args != null) {
                args.toDecodedJsonClassAppLevel(StartTestZoneArgs::class.java) ?: StartTestZoneArgs()
            } else {
                StartTestZoneArgs()
            }

            TipsTestScreen(appState, viewModel, prepareTestArgs)
        }

        animatedComposable(
            route = Screen.StartTest.route
        ) {
            val args = it.arguments?.getString("prepareTestArgs")

            // Here the decoded value stays nullable and the default is applied at the call below.
            // The outcome matches the destinations above: a missing or undecodable argument
            // becomes StartTestZoneArgs().
            val prepareTestArgs = if (args != null) {
                args.toDecodedJsonClassAppLevel(StartTestZoneArgs::class.java)
            } else {
                null
            }
            // Share the view model scoped to the tips screen's back stack entry
            val augEntry = remember(it) {
                // This lookup throws when TipsTestZone is not on the back stack. StartTest must
                // therefore be reached from the tips screen, not opened directly or from a deep
                // link.
                appState.navController.getBackStackEntry(Screen.TipsTestZone.route)
            }

            // Passing augEntry as the owner returns the TestZoneViewModel instance created for the
            // tips screen. State set there is visible here, and it is cleared only when the tips
            // entry leaves the back stack.
            val viewModel = hiltViewModel<TestZoneViewModel>(augEntry)

            TestZoneStartTestScreen(appState, viewModel, prepareTestArgs ?: StartTestZoneArgs())
        }

        animatedComposable(
            route = Screen.AnalysisTestZone.route
        ) {
            val args = it.arguments?.getString("prepareTestArgs")

            val prepareTestArgs = if (args != null) {
                args.toDecodedJsonClassAppLevel(StartTestZoneArgs::class.java)
            } else {
                null
            }
            // This destination has its own view model scoped to its own entry, so it does not see
            // state from the tips or start-test screens.
            val viewModel = hiltViewModel<TestZoneViewModel>()
            AnalysisTestScreen(appState, viewModel, prepareTestArgs ?: StartTestZoneArgs())
        }

        animatedComposable(
            route = Screen.RetakeAnalysisTestZone.route
        ) {
            val args = it.arguments?.getString("prepareTestArgs")

            val prepareTestArgs = if (args != null) {
                args.toDecodedJsonClassAppLevel(StartTestZoneArgs::class.java)
            } else {
                null
            }

            val viewModel = hiltViewModel<TestZoneViewModel>()
            RetakeAnalysisTestScreen(appState, viewModel, prepareTestArgs ?: StartTestZoneArgs())
        }

        animatedComposable(
            route = Screen.TestSolution.route,
            deepLinks = listOf(navDeepLink { uriPattern = Screen.TestSolution.link })
        ) {
            val args = it.arguments?.getString("prepareTestArgs")

            val prepareTestArgs = if (args != null) {
                args.toDecodedJsonClassAppLevel(StartTestZoneArgs::class.java)
            } else {
                null
            }

            val viewModel = hiltViewModel<TestZoneViewModel>()

            SolutionTestScreen(appState, viewModel, prepareTestArgs ?: StartTestZoneArgs())
        }



        // The two chained let calls skip rendering when the argument is absent or decodes to null.
        // In either case the destination shows an empty screen instead of default arguments.
        animatedComposable(Screen.CaDrillStart.route) { entry ->
            entry.arguments?.getString("prepareTestArgs")?.let {
                it.toDecodedJsonClassAppLevel(CaProStartArgs::class.java)
            }?.let { args ->
                val viewModel = hiltViewModel<CaViewModel>()
                CaStartScreenRoot(viewModel = viewModel, args = args, appState = appState)
            }
        }

        animatedComposable(Screen.CaRevStart.route) { entry ->
            entry.arguments?.getString("prepareTestArgs")?.let {
                // This route reuses the "prepareTestArgs" key but decodes it as the VocabRevision
                // domain type, so callers must encode that type under this key.
                it.toDecodedJsonClassAppLevel(VocabRevision::class.java)
            }?.let { args ->
                val viewModel = hiltViewModel<CaViewModel>()
                CaRevStartRoot(viewModel = viewModel, appState = appState, args = args)
            }
        }

        animatedComposable(Screen.CaRevQuizScreen.route) { entry ->
            entry.arguments?.getString("prepareTestArgs")?.let {
                it.toDecodedJsonClassAppLevel(VocabRevArgs::class.java)
            }?.let { args ->
                val viewModel = hiltViewModel<VocabRevisionViewModel>()
                CaRevisionRoot(viewModel = viewModel, args = args, appState = appState)
            }
        }

        // CA quiz
        animatedComposable(Screen.CaDrillQuestion.route) { entry ->
            entry.arguments?.getString("prepareTestArgs")?.let {
                it.toDecodedJsonClassAppLevel(CaQuizArgs::class.java)
            }?.let { args ->
                val viewModel = hiltViewModel<CaViewModel>()
                CaQuizScreenRoot(model = viewModel, state = appState, args = args)
            }
        }

        animatedComposable(Screen.CaDrillResult.route){ entry ->
            entry.arguments?.getString("prepareTestArgs")?.let {
                it.toDecodedJsonClassAppLevel(RevisionAnalysisArgs::class.java)
            }?.let { args ->
                val viewModel: RevAnalysisViewModel = hiltViewModel()
                CaDrillResultRoot(viewModel = viewModel, appState = appState, args = args)
            }
        }

    }
}
