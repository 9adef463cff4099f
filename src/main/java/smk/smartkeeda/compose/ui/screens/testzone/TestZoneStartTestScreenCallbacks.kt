/*
 * Implements StartTestInterface for the start-test screen by routing each UI event to the view
 * model, the pager or navigation. Section changes and page scrolls launch pager scrolls in the
 * supplied scope, while fiterList and rearangeList get the screen's uiState.sectionList.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.StartTestInterface
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel

class TestZoneStartTestScreenCallbacks(
    private val viewModel: TestZoneViewModel,
    private val scope: CoroutineScope,
    private val horizontalPagerState: PagerState,
    private val uiState: TestZoneStartTestScreenUiState,
    private val appState: SmartKeedaAppState
) : StartTestInterface {

    /**
     * Unlike startSectionTest, this scroll uses the scope's own dispatcher and does not start the
     * timer.
     */
    override fun onChangeSection(value: Int) {
        ChangeSection(
            value,
            viewModel
        ) { page ->
            scope.launch {
                horizontalPagerState.scrollToPage(page)
            }
        }
    }

    override fun onFiterList() {
        viewModel.fiterList(uiState.sectionList)
    }

    override fun onRearangeList() {
        viewModel.rearangeList(uiState.sectionList)
    }

    override fun onPageScroll(value: Int) {
        scope.launch {
            horizontalPagerState.scrollToPage(value)
        }
    }

    override fun onBack() {
        // While a test runs, back pauses the timer and shows the pause dialog instead of leaving;
        // otherwise it pops back to the ExamTestZone route and keeps that destination on the
        // stack.
        if(uiState.isTestRunning.value){
            viewModel.stopTimer()
            uiState.pauseDialog.value = true
        }else{
            appState.navController.popBackStack(Screen.ExamTestZone.route, false)
        }
    }
}
