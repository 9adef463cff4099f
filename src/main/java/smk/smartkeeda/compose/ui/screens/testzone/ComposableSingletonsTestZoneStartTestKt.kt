package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import smk.smartkeeda.R

internal object ComposableSingletonsTestZoneStartTestKt {
  /**
   * One shared instance: the icon of the button that opens the question drawer.
   */
  val questionDrawerIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.educations),
      contentDescription = stringResource(id = R.string.question_drawer)
    )
  }
}
