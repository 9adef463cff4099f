/*
 * Registers the home section's destinations as one nested navigation graph for the app's Compose
 * navigation host. homeNavGraph runs on a NavGraphBuilder and places every route below under the
 * home nav route, starting at the home screen. Each destination's lambda reads a string argument
 * from its back-stack entry's Bundle and, where needed, decodes it into a typed object. It then
 * obtains a Hilt view model and hands both, with the shared SmartKeedaAppState, to the screen
 * composable. appState is the one object all these screens share, while each hiltViewModel call is
 * scoped to its own back-stack entry.
 */
package smk.smartkeeda.compose.ui.navigation

import smk.smartkeeda.compose.ui.screens.setting.TermsAndConditionsScreen
import smk.smartkeeda.compose.ui.screens.setting.PrivacyPolicyScreen
import smk.smartkeeda.compose.ui.screens.setting.ContactUsScreen
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import smk.smartkeeda.compose.data.response.home.videofeeds.VideoModel
import smk.smartkeeda.compose.ui.screens.book.BookScreenRoot
import smk.smartkeeda.compose.ui.screens.book.ProductTrackDetailRoot
import smk.smartkeeda.compose.ui.screens.book.BookTrackOrderRoot
import smk.smartkeeda.compose.ui.screens.book.ProductCartScreenRoot
import smk.smartkeeda.compose.ui.screens.bookmark.BookMarkMainScreen
import smk.smartkeeda.compose.ui.screens.home.BlogsScreenScreen
import smk.smartkeeda.compose.ui.screens.home.HomeScreen
import smk.smartkeeda.compose.ui.screens.home.InviteScreen
import smk.smartkeeda.compose.ui.screens.home.NewVideoFeedArgs
import smk.smartkeeda.compose.ui.screens.home.NewVideoFeedsScreen
import smk.smartkeeda.compose.ui.screens.home.SearchScreen
import smk.smartkeeda.compose.ui.screens.home.VideoFeedsScreen
import smk.smartkeeda.compose.ui.screens.home.WalletScreen
import smk.smartkeeda.compose.ui.screens.home.WebScreen
import smk.smartkeeda.compose.ui.screens.liveClasses.LiveClassListRoot
import smk.smartkeeda.compose.ui.screens.liveClasses.LiveClassListViewModel
import smk.smartkeeda.compose.ui.screens.liveClasses.LiveClassStartRoot
import smk.smartkeeda.compose.ui.screens.liveClasses.LiveClassViewModel
import smk.smartkeeda.compose.ui.screens.liveClasses.LiveDrillSolutionRoot
import smk.smartkeeda.compose.ui.screens.setting.MyPlanViewModel
import smk.smartkeeda.compose.ui.screens.setting.MyPlansScreen
import smk.smartkeeda.compose.ui.screens.setting.SettingScreen
import smk.smartkeeda.compose.ui.screens.setting.timer.SmartTimerArgs
import smk.smartkeeda.compose.ui.screens.setting.timer.SmartTimerScreen
import smk.smartkeeda.compose.ui.screens.setting.timer.SmartTimerSetScreen
import smk.smartkeeda.compose.ui.screens.setting.timer.SmartTimerViewModel
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveExamTestViewModel
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveInstructionArgs
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveInstructionRoot
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveQuizArgs
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveQuizRoot
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveSummaryArgs
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveSummaryRoot
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveSummaryViewModel
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveTestArgs
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveTestScreen
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveViewModel
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.toDecodedJsonClassAppLevel
import smk.smartkeeda.compose.viewmodel.BookViewModel
import smk.smartkeeda.compose.viewmodel.HomeViewModel
import smk.smartkeeda.compose.viewmodel.SettingViewModel
import smk.smartkeeda.domain.entities.LiveDrill
import smk.smartkeeda.domain.entities.OrderHistory
import smk.smartkeeda.network.toDecodedJsonClass

/**
 * Must be called inside the app's NavHost builder. appState is passed unchanged to nearly every
 * screen, so they all share it, apart from the three static setting screens and any screen that is
 * handed nothing.
 */
fun NavGraphBuilder.homeNavGraph(
    appState: SmartKeedaAppState
) {
    // Navigating to ScreenNavBar.HomeNav.route opens Screen.Home.route first, since that is the
    // graph's start destination.
    navigation(
        startDestination = Screen.Home.route,
        route = ScreenNavBar.HomeNav.route
    ) {
        fadedComposable(
            route = Screen.Home.route,
            deepLinks = listOf(
                navDeepLink {
                    // Home is the only destination here besides the wallet that can be opened from
                    // an external URI matching this pattern.
                    uriPattern = Screen.Home.link
                }
            )
        ) {
            // hiltViewModel uses the NavBackStackEntry as its owner by default. This HomeViewModel
            // is therefore a separate instance from the ones created for search, blogs, wallet and
            // the other HomeViewModel screens below.
            val viewModel = hiltViewModel<HomeViewModel>()
            HomeScreen(appState, viewModel)
        }
        animatedComposable(Screen.SearchScreen.route) {
            val viewModel = hiltViewModel<HomeViewModel>()
            // When the route carries no searchArgs value, the search screen receives the literal
            // "all".
            val args = it.arguments?.getString("searchArgs") ?: "all"
            SearchScreen(appState, viewModel, args)
        }
        animatedComposable(Screen.VideoFeeds.route) {
            val viewModel = hiltViewModel<HomeViewModel>()
            val videoArgs = it.arguments?.getString("videoArgs")
            // If videoArgs is missing, or decoding yields null, the screen falls back to a
            // default-constructed VideoModel instead of failing.
            val param = videoArgs?.toDecodedJsonClassAppLevel(VideoModel::class.java)
            VideoFeedsScreen(appState, viewModel, param ?: VideoModel())
        }
        animatedComposable(Screen.BlogScreen.route) {
            val viewModel = hiltViewModel<HomeViewModel>()
            BlogsScreenScreen(appState, viewModel)
        }
        animatedComposable(Screen.WebScreen.route) {
            val urlArgs = it.arguments?.getString("urlArgs")
            // Decodes the string argument through the same app-level decoder as the video feed,
            // and falls back to an empty string when absent or undecodable.
            val url = urlArgs?.toDecodedJsonClassAppLevel(String::class.java)
            WebScreen(appState, url ?: "")
        }
        animatedComposable(Screen.InviteScreen.route) {
            val viewModel = hiltViewModel<HomeViewModel>()
            InviteScreen(appState, viewModel)
        }
        // The wallet is reachable both by in-app navigation and through its own deep-link pattern.
        animatedComposable(
            Screen.WalletScreen.route,
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = Screen.WalletScreen.link
                }
            )
        ) {
            val viewModel = hiltViewModel<HomeViewModel>()
            WalletScreen(appState, viewModel)
        }
        animatedComposable(Screen.SettingScreen.route) {
            val viewModel = hiltViewModel<SettingViewModel>()
            SettingScreen(appState, viewModel)
        }
        animatedComposable(Screen.MyPlanScreen.route) {
            val viewModel = hiltViewModel<MyPlanViewModel>()
            MyPlansScreen(appState, viewModel)
        }
        // Bookmark and Home are registered with fadedComposable, while all other destinations here
        // use animatedComposable.
        fadedComposable(Screen.Bookmark.route) {
            val viewModel = hiltViewModel<HomeViewModel>()
            BookMarkMainScreen(appState, viewModel)
        }
        animatedComposable(Screen.NewVideoFeeds.route) {
            val viewModel = hiltViewModel<HomeViewModel>()
            val videoArgs = it.arguments?.getString("videoArgs")
            // Uses toDecodedJsonClass from the network package rather than the app-level decoder
            // used for VideoModel above. The two must not be swapped without checking how the
            // caller encoded the argument.
            val args = videoArgs?.toDecodedJsonClass(NewVideoFeedArgs::class.java)
            // The screen requires videoArgs. A missing argument, or one that decodes to null,
            // makes !! throw a NullPointerException when the destination is composed.
            NewVideoFeedsScreen(appState, viewModel, args!!)
        }
        animatedComposable(Screen.BookMainScreen.route) {
            val viewModel = hiltViewModel<BookViewModel>()
            BookScreenRoot(appState, viewModel)
        }
        animatedComposable(Screen.BookOrderScreen.route) {
            val viewModel = hiltViewModel<BookViewModel>()
            ProductCartScreenRoot(appState, viewModel)
        }
        animatedComposable(Screen.OrderTrackScreen.route) {
            val viewModel = hiltViewModel<BookViewModel>()
            BookTrackOrderRoot(appState, viewModel)
        }
        animatedComposable(Screen.OrderTrackDetailScreen.route) {
            // The OrderHistory is decoded before the view model is obtained, and the !! below
            // makes "defaultBookArgs" a required argument for this route.
            val param = it.arguments?.getString("defaultBookArgs")?.toDecodedJsonClass(OrderHistory::class.java)
            val viewModel = hiltViewModel<BookViewModel>()
            ProductTrackDetailRoot(appState, viewModel, param!!)
        }
        animatedComposable(Screen.LiveClassListScreen.route) {
            val viewModel = hiltViewModel<LiveClassListViewModel>()
            LiveClassListRoot(appState, viewModel)
        }
        animatedComposable(Screen.LiveClassesStartScreen.route) {
            // Both live-class routes read the same "quizeArgs" key and decode it to LiveDrill.
            // Callers must therefore encode a LiveDrill under that exact key name.
            val param = it.arguments?.getString("quizeArgs")?.toDecodedJsonClass(LiveDrill::class.java)
            val viewModel = hiltViewModel<LiveClassViewModel>()
            LiveClassStartRoot(appState, viewModel, param!!)
        }
        animatedComposable(Screen.LiveDrillSolutionScreen.route) {
            val param = it.arguments?.getString("quizeArgs")?.toDecodedJsonClass(LiveDrill::class.java)
            // The solution screen takes a LiveClassListViewModel, not the LiveClassViewModel used
            // by the start screen, even though both receive the same LiveDrill argument.
            val viewModel = hiltViewModel<LiveClassListViewModel>()
            LiveDrillSolutionRoot(appState, viewModel, param!!)
        }
        animatedComposable(Screen.DescriptiveTestScreen.route) {
            val param = it.arguments?.getString("quizeArgs")
                ?.toDecodedJsonClass(DescriptiveTestArgs::class.java)
            val viewModel = hiltViewModel<DescriptiveExamTestViewModel>()
            DescriptiveTestScreen(appState, viewModel, param!!)
        }
        animatedComposable(Screen.DescriptiveInstructionScreen.route) {
            val param = it.arguments?.getString("quizeArgs")
                ?.toDecodedJsonClass(DescriptiveInstructionArgs::class.java)
            // The instruction and quiz screens both take a DescriptiveViewModel. Each back-stack
            // entry gets its own instance, so state does not carry over between them through the
            // view model.
            val viewModel = hiltViewModel<DescriptiveViewModel>()
            DescriptiveInstructionRoot(appState, viewModel, param!!)
        }
        animatedComposable(Screen.DescriptiveQuizScreen.route) {
            val param =
                it.arguments?.getString("quizeArgs")?.toDecodedJsonClass(DescriptiveQuizArgs::class.java)
            // Each descriptive route decodes "quizeArgs" into a different Args class. A payload
            // built for one route will not necessarily decode for another.
            val viewModel = hiltViewModel<DescriptiveViewModel>()
            DescriptiveQuizRoot(appState, viewModel, param!!)
        }
        animatedComposable(Screen.DescriptiveSummaryScreen.route) {
            val param = it.arguments?.getString("quizeArgs")
                ?.toDecodedJsonClass(DescriptiveSummaryArgs::class.java)
            val viewModel = hiltViewModel<DescriptiveSummaryViewModel>()
            DescriptiveSummaryRoot(appState, viewModel, param!!)
        }
        // The terms, privacy and contact screens take no arguments, appState or view model.
        animatedComposable(Screen.TermsOfUse.route) {
            TermsAndConditionsScreen()
        }
        animatedComposable(Screen.PrivacyPolicy.route) {
            PrivacyPolicyScreen()
        }
        animatedComposable(Screen.ContactUs.route) {
            ContactUsScreen()
        }
        // The timer setup screen gets only appState. The running timer below requires its settings
        // as a decoded SmartTimerArgs.
        animatedComposable(Screen.SmartTimerSetScreen.route) {
            SmartTimerSetScreen(appState)
        }
        animatedComposable(Screen.SmartTimerScreen.route) {
            // "timeArgs" must be present and decodable, otherwise args!! throws when this
            // destination is shown.
            val args = it.arguments?.getString("timeArgs")?.toDecodedJsonClass(SmartTimerArgs::class.java)
            val viewModel = hiltViewModel<SmartTimerViewModel>()
            SmartTimerScreen(appState, viewModel, args!!)
        }
    }
}
