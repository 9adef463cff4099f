/*
 * Draws one pager page of the sub-category test screen, choosing its content from the first
 * element of that page's entry in uiState.listCategory. Full Length and Mock Drill both show
 * fullTestList, the first with a header and filters and the second as featured. Topic Test shows
 * the topic list, and Sectional passes both sectional layouts to SectionalWrapper. A label that
 * matches none of the four draws nothing.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

import smk.smartkeeda.compose.ui.state.SmartKeedaAppState

class MainUiHorizontalPage(
    private val uiState: SubCategoryTestScreenUiState,
    private val appState: SmartKeedaAppState
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        // page must be a valid index into listCategory, or this throws.
        when (uiState.listCategory[page].first) {
            "Full Length" -> CurrentPage(
                fullTestList = uiState.fullTestList,
                appState = appState,
                showHeader = true,
                filters = uiState.categoryArgs.value.getList()
            )
            "Mock Drill" -> CurrentPage(uiState.fullTestList, appState, showFeatured = true)
            "Topic Test" -> {
                CurrentPageTopicTest(
                    topicTestList = uiState.topicTestList,
                    uiExpand = uiState.isExpand,
                    appState = appState,
                    landOn = uiState.categoryArgs.value.landOn
                )
                // landOn is read for CurrentPageTopicTest above and then set to 0, so a later
                // recomposition passes 0.
                uiState.categoryArgs.value.landOn = 0
            }
            "Sectional" -> SectionalWrapper(
                sectionalLayout = {
                    MainUiSectionalLayout(
                        uiState = uiState,
                        appState = appState
                    )
                },
                sectionalLayout2 = {
                    MainUiSectional2Layout(
                        uiState = uiState,
                        appState = appState
                    )
                },
                isSectional2Available = uiState.sectional2TestList.isNotEmpty()
            )
        }
    }
}
