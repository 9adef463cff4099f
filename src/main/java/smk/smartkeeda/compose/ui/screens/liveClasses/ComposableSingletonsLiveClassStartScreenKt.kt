/*
 * Holds fixed composable lambdas for the live class start screen. The preview and the sample both
 * provide extended colors, then show LiveClassStartScreen inside a full-size Surface with the main
 * background color. Only the preview creates its own Scaffold; the sample takes its padding from
 * whoever calls it.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import smk.smartkeeda.domain.entities.LiveDrill
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import smk.smartkeeda.ui.theme.ProvideExtendedColors
import smk.smartkeeda.ui.theme.getMainBackgroundColor
import smk.smartkeeda.ui.theme.getPrimaryTextColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

@Suppress("ClassName")
internal object ComposableSingletonsLiveClassStartScreenKt {
  internal val liveClassStartScreenPreview: @Composable () -> Unit = {
    Scaffold(
    ) { innerPadding ->
      ProvideExtendedColors {
        // Padding is applied before fillMaxSize, so the Surface fills only the area left inside
        // the Scaffold's inner padding.
        Surface(
            modifier = Modifier.padding(innerPadding)
              .fillMaxSize(),
            color = getMainBackgroundColor(MaterialTheme.colors)
        ) {
          // The LiveDrill is built from fixed literal values, and the empty lambda makes any
          // callback from the screen do nothing.
          LiveClassStartScreen(LiveDrill("", "", 0L, 0, "", "Live Drill", ""), {})
        }
      }
    }
  }

  /**
   * Its PaddingValues parameter matches the shape of a Scaffold content slot, so it can be passed
   * in as that content.
   */
  internal val liveClassStartScreenSample: @Composable (PaddingValues) -> Unit = { innerPadding ->
    ProvideExtendedColors {
      Surface(
          modifier = Modifier.padding(innerPadding)
            .fillMaxSize(),
          color = getMainBackgroundColor(MaterialTheme.colors)
      ) {
        LiveClassStartScreen(LiveDrill("", "", 0L, 0, "", "Live Drill", ""), {})
      }
    }
  }

  internal val winnersRuleText: @Composable () -> Unit = {
    Text(
        modifier = Modifier.padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding),
        text = "Those that score the highest marks in the shortest possible time will be the winners",
        color = getPrimaryTextColor(MaterialTheme.colors),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1
    )
  }

  /**
   * Renders nothing.
   */
  internal val emptyContent: @Composable () -> Unit = {
  }
}
