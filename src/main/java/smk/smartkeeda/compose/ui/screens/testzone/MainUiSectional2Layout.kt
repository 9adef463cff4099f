/*
 * Shows the sectional 2.0 test list through CurrentPageSectional2Test, sharing the screen's
 * expanded-item state and passing the current landOn without clearing it.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.Composable

import smk.smartkeeda.compose.ui.state.SmartKeedaAppState

@Composable
fun MainUiSectional2Layout(
    uiState: SubCategoryTestScreenUiState,
    appState: SmartKeedaAppState
) {
    CurrentPageSectional2Test(
        testList = uiState.sectional2TestList,
        uiExpand = uiState.isExpand,
        appState = appState,
        landOn = uiState.categoryArgs.value.landOn
    )
}
