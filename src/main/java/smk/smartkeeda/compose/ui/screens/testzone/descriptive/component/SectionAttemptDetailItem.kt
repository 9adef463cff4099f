/*
 * Renders one lazy-list item of attempt details for a section. The object itself is the item
 * content lambda, and when invoked it resolves that section's questions and passes them, with the
 * shared question-state map, to SectionAttemptDetail.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescQuestionUiState
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuesSection
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveSection

/** Drawer item showing the attempt details of a section. */
internal class SectionAttemptDetailItem(
    private val sectionData: List<DescriptiveQuesSection>,
    private val quesStates: Map<String, DescQuestionUiState>,
    private val section: DescriptiveSection,
    private val availableSection: List<DescriptiveSection>
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Takes the first entry whose section equals this one; if none matches or its ques is
        // null, it falls back to availableSection.dataForOptionalSection(sectionData).
        SectionAttemptDetail(
            ques = sectionData.firstOrNull { it.section == section }?.ques
                ?: availableSection.dataForOptionalSection(sectionData),
            states = quesStates
        )
    }
}
