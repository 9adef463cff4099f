/*
 * Draws the timer's play/pause toggle: the Boolean selects a glyph and a color, and that color
 * fills a circular linear gradient running from half to full opacity behind the glyph, which is
 * padded by halfGeneralPadding and sized to 34 dp. The AnimatedContentScope receiver means the
 * lambda can only be invoked as AnimatedContent's content.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import smk.smartkeeda.ui.theme.halfGeneralPadding

// Play/pause icon shown inside the timer's AnimatedContent, keyed on the running state.
internal val timerPlayPauseIcon: @Composable AnimatedContentScope.(Boolean) -> Unit =
  { it ->
    val (icon, iconColor) = remember(it) {
      // The pair is computed inside remember(it), so it is rebuilt only when the Boolean changes,
      // not on every recomposition.
      when {
	// True gives the pause glyph with a fixed opaque color; false gives play with
	// timerButtonGreen.
	it -> Icons.Default.Pause to Color(0xfff15b3e)
	else -> Icons.Default.PlayArrow to timerButtonGreen
      }
    }
    Icon(
      modifier = Modifier
	.background(
                    Brush.linearGradient(
                        listOf(
                            iconColor.copy(alpha = 0.5f),
                            iconColor,
                        )
                    ),
                    CircleShape,
                )
	.padding(
                    halfGeneralPadding,
                ).size(34.dp),
      contentDescription = null,
      imageVector = icon,
    )
  }
