package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.runtime.Composable
import smk.smartkeeda.compose.ui.screens.plans.states.NewPlanMainUiState
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.ui.debug.ThemePreviews


private fun List<PlanDataDomain>.filterMatchingPlans(
    searchQuery: String,
    selectedCategory: String,
    currentCategory: String
): List<PlanDataDomain> {
    // Early return cases
    if (selectedCategory == "All Plans" && searchQuery.isEmpty()) return this
    // When the current category contains the selected one, every plan is returned and the search
    // query is ignored.
    if (!currentCategory.trimAndCompare(selectedCategory)) {
        if (searchQuery.isEmpty()) return emptyList()
        // A query that matches the category name keeps all plans instead of filtering by plan
        // name.
        if (!currentCategory.trimAndCompare(searchQuery)) {
            // Search in plan names
            return filter { it.planName.trimAndCompare(searchQuery) }
        }
    }


    return this
}

// Case-insensitive containment check that ignores spaces
private fun String.trimAndCompare(other: String): Boolean {
    val thisTrimmed = this.replace(" ", "")
    // An empty other string always counts as a match.
    val otherTrimmed = other.replace(" ", "")
    return (thisTrimmed.contains(otherTrimmed, ignoreCase = true))
}


@ThemePreviews
@Composable
private fun PlanScreenPreview() {
    SmartKeedaTheme {
        val state = NewPlanMainUiState()
        NewPlanScreen(state = state, true) {}
    }
}
