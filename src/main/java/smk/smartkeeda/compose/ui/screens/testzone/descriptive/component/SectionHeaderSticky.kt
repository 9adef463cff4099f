/*
 * Draws the sticky drawer header for one section between two dividers and reports taps by writing
 * into a MutableState that holds the expanded section's id. Headers that share that state all
 * compare against the same value, so a change made by one tap is seen by every header on
 * recomposition.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveSection
import smk.smartkeeda.ui.theme.dividerColor

/** Sticky header of a section inside the drawer. */
internal class SectionHeaderSticky(
    private val section: DescriptiveSection,
    private val expandedSection: MutableState<String?>
) : @Composable (LazyItemScope, Int) -> Unit {

    /**
     * Writes the section id into the shared state; tapping a header that is already expanded
     * writes the same id again, so it stays expanded rather than toggling closed.
     */
    private fun selectSection(state: MutableState<String?>, section: DescriptiveSection) {
        state.value = section.id
    }

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {

        Column {
            Divider(color = MaterialTheme.colors.dividerColor)
            // Reading expandedSection.value here makes this header recompose whenever the selected
            // id changes.
            SectionHeader(
                title = section.name,
                expanded = section.id == expandedSection.value,
                onClick = { selectSection(expandedSection, section) }
            )
            Divider(color = MaterialTheme.colors.dividerColor)
        }
    }
}
