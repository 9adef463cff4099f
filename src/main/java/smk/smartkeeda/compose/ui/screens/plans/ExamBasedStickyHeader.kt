/*
 * Draws the sticky header row for one plan category in a lazy list, showing a bar, an icon and the
 * category name over the theme background. An optional gradient comes from getExamGradientColor
 * and is layered on top of that background. The icon comes from the category's first plan.
 */
package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import smk.smartkeeda.domain.entities.plans.PlanCategory
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.component.TopRedBar
import smk.smartkeeda.ui.component.listAnimationModifier
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newBackgroundColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding

@Composable
internal fun LazyItemScope.ExamBasedStickyHeader(item: PlanCategory) {
    // A null result means the header keeps only the plain theme background.
    val gradientColors = getExamGradientColor(item)
    // zIndex 4f draws this header above sibling items with a lower zIndex, so scrolling or
    // animating rows pass underneath it.
    Row(
        modifier = listAnimationModifier()
            .zIndex(4f)
            .animateItem()
            .fillMaxWidth()
            .background(MaterialTheme.colors.newBackgroundColor)
            .then(
                if (gradientColors != null) {
                    // Applied after the solid theme background, so any translucent gradient
                    // colours blend over it rather than over whatever lies below.
                    Modifier.background(
                        Brush.horizontalGradient(gradientColors)
                    )
                } else {
                    // An empty Modifier leaves the chain unchanged when no gradient applies.
                    Modifier
                }
            )
            .padding(top = halfGeneralPadding, bottom = quarterGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TopRedBar()
        // The icon is the first plan's image; with an empty plan list the url falls back to an
        // empty string.
        ImageFromUrl(
            modifier = Modifier
                .padding(end = halfGeneralPadding)
                .size(24.dp),
            imageUrl = item.planList.firstOrNull()?.image ?: "",
            backgroundColor = Color.Transparent
        )
        // weight(1f) gives the name all the width left after the bar and the 24dp icon.
        Text(
            modifier = Modifier.weight(1f),
            text = item.category,
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.h4
        )
    }
}
