package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.shapes
import smk.smartkeeda.domain.entities.LiveDrill
import smk.smartkeeda.ui.component.LiveBadge
import smk.smartkeeda.ui.component.scaledSp
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.getRoundedCorner
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.legacyColorShapeElevation
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * Draws a fixed-height live drill card, or nothing at all when there is no drill.
 */
@Composable
fun CardLiveDrill(drill: LiveDrill?, onSizeChanged: (IntSize) -> Unit, onClick: () -> Unit) {

  // With no drill nothing is composed, so onSizeChanged is never called and the caller keeps its
  // last reported size.
  if (drill == null) return

  // Shadow comes before background, border and clip so it is drawn outside the rounded shape. Clip
  // comes before clickable so the ripple stays inside the corners. onSizeChanged follows the outer
  // padding, so it reports the card's own width and its 124dp height.
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = legacyGeneralPadding)
      .shadow(
        elevation = 8.dp,
        shape = MaterialTheme.shapes.large,
        ambientColor = MaterialTheme.colors.legacyColorShapeElevation,
        spotColor = MaterialTheme.colors.legacyColorShapeElevation
      )
      .background(
        color = MaterialTheme.colors.colorBackground,
        shape = MaterialTheme.shapes.large
      )
      .border(1.dp, MaterialTheme.colors.dividerColor, MaterialTheme.shapes.large)
      .clip(shapes.large)
      .height(124.dp)
      .onSizeChanged(onSizeChanged)
      .clickable { onClick() }
  ) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding)
    ) {
      Image(
        painter = painterResource(id = R.drawable.live_drill_image_png),
        contentDescription = null,
        modifier = Modifier.height(100.dp),
        contentScale = ContentScale.FillHeight
      )

      Column(
        modifier = Modifier
          .weight(1f)
          .fillMaxHeight()
          .padding(top = quarterGeneralPadding),

        ) {
        // weight(1f) gives the name every bit of height the button leaves, which pushes the button
        // to the bottom. Names longer than two lines end in an ellipsis.
        Box(
          modifier = Modifier
            .weight(1f)
            .padding(top = quarterGeneralPadding),
          contentAlignment = Alignment.Center
        ) {
          Text(
            text = drill.getDrillName(),
            modifier = Modifier,
            style = MaterialTheme.typography.h1,
            fontSize = (19).scaledSp,
            color = MaterialTheme.colors.primaryTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
          )
        }


        // This is only a label. Taps are handled by the clickable on the whole card.
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.getRoundedCorner())
            .background(Color(0xFF269648))
            .padding(
              horizontal = halfGeneralPadding, vertical = quarterGeneralPadding
            ),
          contentAlignment = Alignment.Center
        ) {
          Text(
            text = "Join Now", style = MaterialTheme.typography.body1, color = Color.White,
            fontSize = 14.scaledSp
          )

        }
      }
    }
    val liveBadgePadding = 4.dp
    // Placed last so it draws over the row at the top-end corner, still inside the card's clip.
    LiveBadge(
      modifier = Modifier
        .align(Alignment.TopEnd)
        .padding(
          top = liveBadgePadding,
          end = liveBadgePadding
        ),
      true
    )
  }
}
