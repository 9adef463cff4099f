/*
 * Registers the sign-in flow as a nested navigation graph under Screen.Auth.route, which always
 * starts at the splash destination. Every screen gets the shared appState. Most also get an
 * AuthViewModel from hiltViewModel, scoped to that destination's back stack entry, so screens do
 * not share one instance. Screens that can finish sign-in also get navigateToMain. Data between
 * screens travels as string route arguments read from the back stack entry.
 */
package smk.smartkeeda.compose.ui.navigation

import smk.smartkeeda.compose.ui.screens.setting.TermsAndConditionsScreen
import smk.smartkeeda.compose.ui.screens.setting.PrivacyPolicyScreen
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import smk.smartkeeda.compose.data.response.auth.userDetailsModel
import smk.smartkeeda.compose.ui.screens.auth.ForgotPassword
import smk.smartkeeda.compose.ui.screens.auth.LoginScreen
import smk.smartkeeda.compose.ui.screens.auth.NumberOTPVerificationScreen
import smk.smartkeeda.compose.ui.screens.auth.OTPVerificationScreen
import smk.smartkeeda.compose.ui.screens.auth.OnBoardingScreen
import smk.smartkeeda.compose.ui.screens.auth.RegisterScreen
import smk.smartkeeda.compose.ui.screens.auth.ResetPassword
import smk.smartkeeda.compose.ui.screens.auth.SplashScreen
import smk.smartkeeda.compose.ui.screens.auth.VerifyMobileNumberScreen
import smk.smartkeeda.compose.ui.screens.home.WebScreen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.toDecodedJsonClassAppLevel
import smk.smartkeeda.compose.viewmodel.AuthViewModel

/**
 * navigateToMain goes only to the splash, login, register, forgot password and both OTP screens;
 * the caller decides what leaving this graph does.
 */
fun NavGraphBuilder.authNavGraph(appState: SmartKeedaAppState, navigateToMain: () -> Unit) {
    navigation(startDestination = Screen.Splash.route, route = Screen.Auth.route) {
        fadedComposable(Screen.Splash.route) {
            val viewModel = hiltViewModel<AuthViewModel>()
            SplashScreen(appState, viewModel, navigateToMain)
        }
        animatedComposable(Screen.OnBoarding.route) {
            val viewModel = hiltViewModel<AuthViewModel>()
            OnBoardingScreen(appState, viewModel)
        }
        animatedComposable(Screen.Login.route) {
            val viewModel = hiltViewModel<AuthViewModel>()
            LoginScreen(appState, viewModel, navigateToMain)
        }
        animatedComposable(Screen.Register.route) { navBackstack ->
            val viewModel = hiltViewModel<AuthViewModel>()
            RegisterScreen(appState, viewModel,navigateToMain)
        }
        animatedComposable(Screen.ForgotPassword.route) { navBackstack ->
            val viewModel = hiltViewModel<AuthViewModel>()
            ForgotPassword(appState, viewModel,navigateToMain)
        }
        animatedComposable(Screen.OTPVerification.route) { navBackstack ->
            val viewModel = hiltViewModel<AuthViewModel>()
            // The "userArgs" string is converted by toDecodedJsonClassAppLevel; if the argument is
            // absent or the call yields null, a default userDetailsModel() is passed, so the
            // screen never gets null.
            var item =
                navBackstack.arguments?.getString("userArgs")?.toDecodedJsonClassAppLevel(userDetailsModel::class.java) ?: userDetailsModel()
            OTPVerificationScreen(appState, viewModel, item, navigateToMain)
        }
        animatedComposable(Screen.ResetPassword.route) { navBackstack ->
            val viewModel = hiltViewModel<AuthViewModel>()
            var item = navBackstack.arguments?.getString("userArgs")
                ?.toDecodedJsonClassAppLevel(userDetailsModel::class.java) ?: userDetailsModel()
            ResetPassword(appState,viewModel,item)
        }
        animatedComposable(Screen.WebScreen.route) { navBackstack ->
            var item = navBackstack.arguments?.getString("urlArgs")
                ?.toDecodedJsonClassAppLevel(String::class.java)
            // If "urlArgs" is missing or its conversion yields null, WebScreen receives an empty
            // string.
            WebScreen(appState, item ?: "")
        }
        animatedComposable(Screen.VerifyMobileNumber.route) {
            val viewModel = hiltViewModel<AuthViewModel>()
            VerifyMobileNumberScreen(appState, viewModel)
        }
        animatedComposable(Screen.NumberOTPVerificationScreen.route) { navBackstack ->
            val viewModel = hiltViewModel<AuthViewModel>()
            // Unlike "userArgs", the phone number is used as the raw argument string with no
            // decoding, and an absent argument becomes an empty string.
            val phnumber = navBackstack.arguments?.getString("mobilenumberArgs") ?: ""
            NumberOTPVerificationScreen(appState, viewModel,phnumber, navigateToMain)

        }
        // The terms and privacy screens take neither appState nor a view model.
        animatedComposable(Screen.TermsOfUse.route) {
            TermsAndConditionsScreen()
        }
        animatedComposable(Screen.PrivacyPolicy.route) {
            PrivacyPolicyScreen()
        }
    }
}
