package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import smk.smartkeeda.compose.ui.screens.plans.states.NewPlanMainUiEvent
import smk.smartkeeda.domain.entities.plans.PlanCategory
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.ui.component.listAnimationModifier
import smk.smartkeeda.ui.theme.getIbpsPlansBackgroundColors
import smk.smartkeeda.ui.theme.getRrbPlansBackgroundColors
import smk.smartkeeda.ui.theme.getSbiPlansBackgroundColor
import smk.smartkeeda.ui.theme.halfGeneralPadding

/**
 * Returns null when the category is in none of the lists, so the cards then get no gradient.
 */
@Composable
fun getExamGradientColor(category: PlanCategory): List<Color>? {
    val sbiPlans = listOf("SBI CLERK", "SBI PO","SBI APPERENTICE", "SBI CLERK + SBI PO")
    val ibpsPlans = listOf("IBPS PO", "IBPS CLERK")
    val rrbPlans = listOf("IBPS RRB CLERK", "IBPS RRB PO")
    // Matching ignores case, so every list entry must be uppercase and spelled exactly as the
    // category text.
    val categoryName = category.category.uppercase()
    return when {
        categoryName in sbiPlans -> {
            getSbiPlansBackgroundColor(MaterialTheme.colors)
        }
        categoryName in ibpsPlans -> {
            getIbpsPlansBackgroundColors(MaterialTheme.colors)
        }
        categoryName in rrbPlans -> {
            getRrbPlansBackgroundColors(MaterialTheme.colors)
        }
        else -> null
    }
}

// Lays the plans out in rows of one or two cards; short rows are filled up with spacers.
@Composable
fun LazyItemScope.NormalPlanLayout(
    plans: List<PlanDataDomain>,
    twoColumns: Boolean,
    gradientColors: List<Color>? = null,
    highlightedPlans: List<PlanDataDomain>,
    onAction: (NewPlanMainUiEvent) -> Unit
) {
    plans.indices.forEach { i ->
        val columns = remember { if (twoColumns) 2 else 1 }
        // Only the first index of each row emits a Row, so each row is drawn once.
        if (i % columns == 0) {
            // Recomputed only when the plan count changes.
            val rowItems = remember(plans.size) {
                // Takes indices i until i + columns, so with two columns and five plans, i = 4
                // yields one item.
                plans.filterIndexed { index, _ -> i <= index && index < i + columns }
            }
            Row(
                modifier = Modifier
                    .animateItem()
                    .padding(horizontal = halfGeneralPadding),
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalAlignment = Alignment.Bottom
            ) {
                rowItems.forEach { item ->
                    ExamBasedCardLayout(
                        listAnimationModifier()
                            .weight(1f)
                            .animateItem(),
                        item,
                        item in highlightedPlans,
                        gradientColors?.map { it.copy(alpha = 0.055f) },
                        { onAction(NewPlanMainUiEvent.ShowPlan(item)) }
                    )
                }
                // Keeps a lone last card at half width.
                repeat(columns - rowItems.size) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}
