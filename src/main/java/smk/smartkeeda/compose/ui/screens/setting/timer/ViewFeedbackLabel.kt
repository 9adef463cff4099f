/*
 * Builds a "View Feedback" label: an 18 dp analytics icon followed by text in the theme's button
 * typography, placed side by side by the enclosing Row.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Analytics
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * Only end padding of quarterGeneralPadding separates icon from text; the label is a fixed string.
 */
internal val viewFeedbackLabel: @Composable RowScope.() -> Unit =
  {
    Icon(
      modifier = Modifier
	.padding(
                end = quarterGeneralPadding,
            ).size(18.dp),
      contentDescription = "view feedback",
      imageVector = Icons.Default.Analytics,
    )
    Text(
      text = "View Feedback",
      style = MaterialTheme.typography.button,
    )
  }
