/*
 * Provides a black close icon as a stored composable lambda; its contentDescription is null, so
 * accessibility services treat it as decorative.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val timerCloseIcon: @Composable () -> Unit =
  {
    Icon(
      contentDescription = null,
      imageVector = Icons.Default.Close,
      tint = Color.Black,
    )
  }
