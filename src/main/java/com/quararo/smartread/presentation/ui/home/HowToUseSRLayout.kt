package com.quararo.smartread.presentation.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.quararo.smartread.R
import com.quararo.smartread.presentation.ui.drill.InstructionsLayout

import smk.smartkeeda.ui.component.LottieLoader

/**
 * The "How to use" tab of the home pager: a reading animation above the drill instructions. The
 * animation plays only while isAnimationPlay is true (the page being settled on); otherwise it
 * rests on its first frame.
 */
@Composable
internal fun HowToUseSRLayout(
    modifier: Modifier = Modifier,
    isAnimationPlay: Boolean
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LottieLoader(
            modifier = Modifier.height(160.dp),
            shouldShow = true,
            progress = if (isAnimationPlay) null else 0f,
            resId = R.raw.lottie_boy_reading
        )
        // The pager sits in a lazy list, so the scrolling instructions need a bounded height.
        InstructionsLayout(Modifier.fillMaxWidth().height(420.dp))
    }
}
