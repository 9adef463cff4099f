package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.util.svg.toDp
import smk.smartkeeda.ui.theme.grammarGreen
import smk.smartkeeda.ui.theme.newColorSurfaceColor
import smk.smartkeeda.ui.theme.planSaleColor

// Plan card container: an animated selection border, a clickable card with an optional
// gradient, a check box overlay, and an optional price-drop tag.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PlanCardGeneralContainer(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    isTagVisible: Boolean = false,
    showPriceDrop: Boolean = false,
    cardColors: List<Color>? = null,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
)
{
    // A selected card takes the green border even when it also shows a price drop; with neither,
    // the border color is unspecified.
    val selectionColor = if (isSelected) {
        grammarGreen to grammarGreen.copy(alpha = 0.08f)
    } else if (showPriceDrop) {
        planSaleColor to planSaleColor.copy(alpha = 0.04f)
    } else {
        Color.Unspecified to Color.Unspecified
    }


    // Animates the border between these colors when selection or price-drop state changes.
    val borderColor = animateColorAsState(selectionColor.first)

    // Height of the price-drop tag, used to push the card down by half of it
    var tagHeight by remember { mutableIntStateOf(0) }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Pushes the card down by half the tag's height so the tag straddles its top edge. For
        // example, a 24 dp tag gives 12 dp of padding. With no tag measured, the height stays 0
        // and there is no offset.
        Card(onClick = onClick, modifier = Modifier.padding(top = (tagHeight * .5f).dp), backgroundColor = MaterialTheme.colors.newColorSurfaceColor, border = BorderStroke(2.dp, color = borderColor.value), content = {

            Box(modifier = if (cardColors != null) {
                Modifier.background(Brush.linearGradient(cardColors))
            } else {
                Modifier
            }, contentAlignment = Alignment.TopStart) {
                // Drawn before content, so content sits above the check box.
                CheckBox(this, isSelected, isTagVisible)
                content(this)
            }

        })
        // Placed after the card so the tag draws over the card's border.
        if (showPriceDrop) {
            // The measured height feeds the card's top padding, so the offset appears only after
            // the tag's first layout.
            Box(modifier = Modifier
                .onSizeChanged { tagHeight = it.height.toDp() }
                .align(Alignment.TopEnd)
                .padding(end = 28.dp)
                .background(planSaleColor, shape = RoundedCornerShape(4.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp), contentAlignment = Alignment.TopStart) {
                Text(text = "Price Drop", color = Color.Black, style = MaterialTheme.typography.subtitle1)
            }
        }
    }

}
