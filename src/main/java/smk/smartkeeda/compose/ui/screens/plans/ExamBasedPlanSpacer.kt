/*
 * Draws a 12 dp full-width lazy-list item. It is filled with the category's horizontal gradient
 * when getExamGradientColor returns one, and otherwise draws nothing.
 */
package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import smk.smartkeeda.domain.entities.plans.PlanCategory
import smk.smartkeeda.ui.component.listAnimationModifier

internal class ExamBasedPlanSpacer(
    private val item: PlanCategory
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {

        val itemAnimationModifier = listAnimationModifier()

        val bgGradientList = getExamGradientColor(item)

        Spacer(
            modifier = with(scope){
                // zIndex 1f sits below the category item's 2f, so category content draws over this
                // strip while items animate. The background is added after sizing, so it covers
                // the full 12 dp height.
                itemAnimationModifier.then(Modifier.zIndex(1f)).animateItem()
            }
                .height(12.dp)
                .fillMaxWidth()
                .then(if (bgGradientList == null) Modifier else Modifier.background(brush = Brush.horizontalGradient(bgGradientList)))
        )
    }
}
