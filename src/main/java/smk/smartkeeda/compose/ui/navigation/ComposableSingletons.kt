/*
 * Keeps reusable composable lambdas, grouped by the navigation graph that uses them, each showing
 * WebContentScreen for one fixed page address. Each lambda has the AnimatedVisibilityScope
 * receiver and NavBackStackEntry parameter that a navigation destination expects. None of them
 * reads the entry, so the page shown never depends on route arguments.
 */
package smk.smartkeeda.compose.ui.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import smk.smartkeeda.compose.ui.screens.auth.WebContentScreen

internal object NavigationComposableSingletons {
  internal object NavGraphAuthKt {
    internal
        var termsScreen: @Composable
        AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
        {
          WebContentScreen(url = "https://www.learnprep.example/terms-conditions.html")
        }

    internal
        var privacyPolicyScreen: @Composable
        AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
        {
          WebContentScreen(url = "https://www.learnprep.example/privacy-policy")
        }
  }

  /**
   * The terms and privacy lambdas here load the same pages as the auth graph's. contactUsScreen
   * exists only in this group.
   */
  internal object NavGraphHomeKt {
    internal
        var termsScreen: @Composable
        AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
        {
          WebContentScreen(url = "https://www.learnprep.example/terms-conditions.html")
        }

    internal
        var privacyPolicyScreen: @Composable
        AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
        {
          WebContentScreen(url = "https://www.learnprep.example/privacy-policy")
        }

    internal
        var contactUsScreen: @Composable
        AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
        {
          WebContentScreen(url = "https://www.learnprep.example/contact-us")
        }
  }
}
