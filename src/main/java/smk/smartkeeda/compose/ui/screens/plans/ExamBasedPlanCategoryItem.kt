/*
 * Renders one exam category as a lazy-list item. The constructor captures the category, the tablet
 * flag, the selected plans and the event callback. invoke then composes them inside the caller's
 * LazyItemScope. The category's plans are split into non-combo and combo groups. The non-combo
 * group appears either through the supplied bookLayout or through ExamBasedNormalPlanContent, and
 * the combo group always follows through NormalPlanLayout. When getExamGradientColor returns a
 * gradient, it is painted behind the whole column.
 */
package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.zIndex
import smk.smartkeeda.compose.ui.screens.plans.states.NewPlanMainUiEvent
import smk.smartkeeda.domain.entities.plans.PlanCategory
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.ui.component.listAnimationModifier
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

internal class ExamBasedPlanCategoryItem(
    private val temporaryPlanSeenList: MutableList<String>,
    private val item: PlanCategory,
    private val isTablet: Boolean,
    private val selectedPlans: List<PlanDataDomain>,
    private val onEvent: (NewPlanMainUiEvent) -> Unit,
    private val bookLayout: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {

        val context = LocalContext.current

        // Keyed on Unit, so logViewPlans runs once each time this item enters composition, with
        // the shared seen list, and not again on recomposition.
        LaunchedEffect(Unit) {
            logViewPlans(
                temporaryPlanSeenList,
                item, context
            )
        }

        val itemAnimationModifier = listAnimationModifier()

        val bgGradientList = getExamGradientColor(item)

        // Keyed on the plan list, so both filters are recomputed whenever its contents change.
        val regularPlans = remember(item.planList) {
            item.planList.filter {
                !it.isCombo
            }
        }

        val mixedPlans = remember(item.planList) {
            item.planList.filter {
                it.isCombo
            }
        }

        // Only non-combo plans are searched, and the first one with isBook decides the branch
        // below. A book among the combo plans has no effect here.
        val book = regularPlans.firstOrNull {
            it.isBook
        }


        // with(scope) is needed because animateItem is defined on LazyItemScope. The gradient is
        // applied before the top padding, so it also fills the padded strip. zIndex 2f draws this
        // item above ExamBasedPlanSpacer items, which use 1f.
        val updatedModifier = with(scope) {
            itemAnimationModifier.then(
                Modifier.zIndex(2f).then(
                    if (bgGradientList == null) Modifier else Modifier.background(
                        brush = Brush.horizontalGradient(bgGradientList)
                    )
                ).padding(
                    top = quarterGeneralPadding
                )
            ).animateItem()
        }

        Column(
            modifier = updatedModifier,
            verticalArrangement = Arrangement.spacedBy(
                halfGeneralPadding
            )
        ) {
            // Regular plans containing a book are rendered through bookLayout instead of the plan list
            if (book != null){
                Row (verticalAlignment = Alignment.Top){
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        bookLayout()
                    }
                    // Both children weigh 1f, so on a tablet the book takes the left half of the
                    // row. Otherwise the Box alone fills the width.
                    if (isTablet){
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }else {
                // With a null factory, scrollables inside the normal plan content show no
                // overscroll effect.
                CompositionLocalProvider(
                    LocalOverscrollFactory provides null,
                ) {
                    scope.ExamBasedNormalPlanContent(
                        normalPlan = regularPlans,
                        isTablet = isTablet,
                        color = bgGradientList.orEmpty(),
                        selectedPlans = selectedPlans,
                        onEvent = onEvent
                    )
                }
            }
            // Combo plans are rendered after either branch, so they still appear when bookLayout
            // has replaced the regular plans.
            scope.NormalPlanLayout(
                mixedPlans,
                isTablet,
                bgGradientList,
                selectedPlans,
                onEvent
            )
        }
    }
}
