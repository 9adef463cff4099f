/*
 * Supplies an image-plugin block that adds a flashing shimmer placeholder using the theme's
 * shimmer base and highlight colours.
 */
package com.quararo.speed_drills.presentation.component

import com.skydoves.landscapist.placeholder.shimmer.Shimmer
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.skydoves.landscapist.components.ImagePluginComponent
import com.skydoves.landscapist.placeholder.shimmer.ShimmerPlugin
import smk.smartkeeda.ui.theme.colorShimmerBG
import smk.smartkeeda.ui.theme.colorShimmerHG

object ComposableSingletonsCollapsingToolBarKt {
  internal val shimmerPlaceholder: @Composable ImagePluginComponent.() -> Unit = {
      +ShimmerPlugin(
          Shimmer.Flash(
              baseColor = MaterialTheme.colors.colorShimmerBG,
              highlightColor = MaterialTheme.colors.colorShimmerHG
          )
      )
  }
}
