/*
 * Chooses where to go after a drill ends and emits it as a one-off event on the view model's event
 * flow.
 */
package com.quararo.smartread.presentation.ui.drill

import com.quararo.smartread.utils.TestStatus

class SubmitDrillNavigation(private val viewModel: DrillViewModel, private val testStatus: TestStatus) {
    suspend fun navigate(){
        // Only SUBMIT opens the results screen, which gets the testData utsr value; any other
        // status goes home.
        if(testStatus == TestStatus.SUBMIT){
            viewModel._oneOffEvent.emit(DrillMainOneOffEvent.NavigateToResult(viewModel.testData.utsr))
        }else{
            viewModel._oneOffEvent.emit(DrillMainOneOffEvent.NavigateToHome)
        }
    }
}
