/*
 * Holds reusable composable lambdas: one draws the chat-with-us raw resource filling its width,
 * and two Scaffold wrappers each host a sibling content lambda that renders UpgradePlanLayout or
 * HomeScreen with fixed sample arguments. Each content lambda receives the Scaffold's
 * PaddingValues but does not apply them.
 */
package com.quararo.speed_drills.presentation.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.quararo.speed_drills.R
import smk.smartkeeda.ui.Status

internal object ComposableSingletonsHomeScreenKt {
  internal val chatWithUsImage: @Composable () -> Unit =
      {
        Image(
            painter = painterResource(id = R.raw.img_chat_with_us_high_res),
            contentDescription = null,
            contentScale = ContentScale.FillWidth
        )
      }

  /**
   * The trailing callback is empty, so any interaction in the layout has no effect here.
   */
  internal val upgradePlanLayoutPreviewContent: @Composable (PaddingValues) -> Unit =
      {
        UpgradePlanLayout(true, 85) { }
      }

  // Scaffold hosting the upgrade plan layout sample
  internal val upgradePlanLayoutPreview: @Composable () -> Unit =
      {
        Scaffold(
            content = upgradePlanLayoutPreviewContent
        )
      }

  /**
   * Only status and three user fields are set; every other HomeUiState field keeps its default,
   * and the trailing callback does nothing.
   */
  internal val homeScreenPreviewContent: @Composable (PaddingValues) -> Unit =
      {
        HomeScreen(HomeUiState(
            status = Status.Success,
            userName = "Alex Sample",
            userProfileUrl = "https://images.example/profile/sample_user.jpg",
            examName = "Banking and SSC"
        )) { }
      }

  // Scaffold hosting the home screen sample
  internal val homeScreenPreview: @Composable () -> Unit =
      {
        Scaffold(
            content = homeScreenPreviewContent
        )
      }
}
