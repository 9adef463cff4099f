/*
 * Connects the descriptive quiz state to the drawer's section list. It passes down the current
 * section id, the sections and the question states. A tap on a section launches one coroutine on
 * the given scope that scrolls the pager and then closes the drawer.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescriptiveDrawerContent
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveSection

@Composable
fun ColumnScope.DescriptiveModalDrawerContent(
    uiState: DescriptiveQuizUiState,
    scope: CoroutineScope,
    pagerState: PagerState,
    drawerState: DrawerState
) {
    // Falls back to an empty id when there is no current section.
    val id = uiState.currentSection()?.id ?:""

    DescriptiveDrawerContent(
        currentSection = id,
        availableSection = uiState.availableSection,
        sectionData = uiState.sectionData,
        quesStates = uiState.quesStates,
        onItemClick = remember(scope, uiState, pagerState, drawerState) {
            { section: DescriptiveSection ->
                scope.launch {
                    // The page index is the section's position in sectionData, compared by
                    // equality; if a section appears twice, the first match wins.
                    val index = uiState.sectionData.indexOfFirst { it.section == section }
                    // For example, with 4 available sections a missing section scrolls to page 3.
                    if (index == -1) {
                        // Section not found: jump to the last page
                        pagerState.scrollToPage(uiState.availableSection.size - 1)
                    } else {
                        pagerState.scrollToPage(index)
                    }
                    // Runs only after the suspending scroll returns, so the drawer closes once the
                    // target page is showing.
                    drawerState.close()
                }
            }
        }
    )
}
