/*
 * Defines two internal top-level composable lambdas: a theme-tinted language icon, and a white
 * title text whose receiver and parameter match AnimatedContent's content, keyed on a
 * VocabQuesStatus.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.vocab

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.quararo.smartread.utils.VocabQuesStatus
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.theme.secondaryTextColor

/**
 * A null contentDescription leaves the icon unannounced by accessibility services, and its tint
 * comes from the theme's secondaryTextColor.
 */
@Suppress("TestFunctionName", "ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal val languageIcon: @Composable () -> Unit = {
  Icon(
    painter = painterResource(
      id = R.drawable.ic_language_new
    ),
    contentDescription = null,
    tint = MaterialTheme.colors.secondaryTextColor
  )
}

/**
 * Shows the title of whichever VocabQuesStatus the animation targets, always in white.
 */
@Suppress("TestFunctionName", "ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal val quesStatusTitle: @Composable AnimatedContentScope.(targetState: VocabQuesStatus) -> Unit =
    { targetState ->
      Text(
        text = targetState.title,
        color = Color.White
      )
    }
