/*
 * Builds the lazy-list item that shows one section's question list in the drawer. It resolves the
 * section's questions the same way SectionAttemptDetailItem does, and it reads the shared
 * expanded-section state to decide whether the list is visible.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescQuestionUiState
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuesSection
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveSection

/** Drawer item showing the question list of a section. */
internal class SectionQuesListItem(
    private val sectionData: List<DescriptiveQuesSection>,
    private val quesStates: Map<String, DescQuestionUiState>,
    private val section: DescriptiveSection,
    private val expandedSection: MutableState<String?>,
    private val onItemClick: (DescriptiveSection) -> Unit,
    private val availableSection: List<DescriptiveSection>
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // SectionQuesList is called whether or not the section is expanded. visible is true only
        // while expandedSection holds this section's id, and a tap reports the section, not the
        // question, to onItemClick.
        SectionQuesList(
            ques = sectionData.firstOrNull { it.section == section }?.ques
                ?: availableSection.dataForOptionalSection(sectionData),
            quesState = quesStates,
            visible = section.id == expandedSection.value,
            onClick = { onItemClick(section) }
        )
    }
}
