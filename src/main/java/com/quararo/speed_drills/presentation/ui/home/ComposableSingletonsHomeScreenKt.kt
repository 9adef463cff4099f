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
  /**
   * Null contentDescription marks the image decorative for accessibility; FillWidth scales it to
   * the full width.
   */
  internal val `lambda$707258243`: @Composable () -> Unit =
      {
        Image(
            painter = painterResource(id = R.raw.img_chat_with_us_high_res),
            contentDescription = null,
            contentScale = ContentScale.FillWidth
        )
      }

  /**
   * Arguments are fixed sample values and the trailing callback is empty, so taps have no effect.
   */
  internal val `lambda$644460898`: @Composable (PaddingValues) -> Unit =
      {
        UpgradePlanLayout(true, 85) { }
      }

  // Scaffold hosting the upgrade plan layout sample
  internal val `lambda$-858197408`: @Composable () -> Unit =
      {
        Scaffold(
            content = `lambda$644460898`
        )
      }

  /**
   * Fixed Success state with sample values; the trailing callback is empty, so interactions do
   * nothing here.
   */
  internal val `lambda$1914802739`: @Composable (PaddingValues) -> Unit =
      {
        val tmp0 = HomeUiState(
            status = Status.Success,
            userName = "Alex Sample",
            userProfileUrl = "https://images.example/profile/sample_user.jpg",
            examName = "Banking and SSC"
        )
        HomeScreen(tmp0) { }
      }

  // Scaffold hosting the home screen sample
  internal val `lambda$412144433`: @Composable () -> Unit =
      {
        Scaffold(
            content = `lambda$1914802739`
        )
      }
}
