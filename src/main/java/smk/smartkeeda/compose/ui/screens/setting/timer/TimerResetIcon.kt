/*
 * Shows the reset drawable as an icon labelled "Reset" for accessibility; painterResource loads it
 * from app resources during composition.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import smk.smartkeeda.R
import smk.smartkeeda.ui.theme.halfGeneralPadding

/**
 * Padding comes before size, so the glyph is 18 dp and the padding is added around it.
 */
internal val timerResetIcon: @Composable () -> Unit =
  {
    Icon(
      modifier = Modifier
	.padding(
                    halfGeneralPadding,
                ).size(18.dp),
      contentDescription = "Reset",
      painter = painterResource(
                id = R.drawable.reset_svgrepo_com,
            ),
    )
  }
