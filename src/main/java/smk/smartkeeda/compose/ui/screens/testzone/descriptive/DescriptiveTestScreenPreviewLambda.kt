/*
 * Builds a fixed DescTestUiState and renders DescriptiveTestScreen with it, as the content slot of
 * a Scaffold. The state has symbolsState set to Success. Its symbols map has a single "All" key
 * holding five list items. homeActivePerformance comes from demoDescPerformanceData. The items
 * cover the START, SUBMIT and COMING_SOON statuses once each and BUY twice, so each status branch
 * of the list can be seen together.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescTestStatus
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescTestSecResult
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveTestListItem
import smk.smartkeeda.ui.Status

internal object DescriptiveTestScreenPreviewLambda {
    /**
     * The Scaffold's padding is ignored. The five items share the same first argument and differ
     * only in title, DescTestStatus and section results. Only the SUBMIT item carries results:
     * four identical DescTestSecResult entries. The other items pass empty lists. onEvent is a
     * no-op, so interactions change nothing.
     */
    val `lambda-1@Scaffold`: @Composable (PaddingValues) -> Unit = { _ ->
        val demoState = DescTestUiState(
            symbolsState  = Status.Success,
            syllabusTitle = "SBI PO MAINS",
            symbols = mapOf(
                "All" to listOf(
                    DescriptiveTestListItem("asldkad",null,"SBI Po Mains,Descriptive Test 1",0L,null,null,null,0.0,0,0.0,null,DescTestStatus.START,null,emptyList()),
                    DescriptiveTestListItem("asldkad",           null,"SBI Po Mains,Descriptive Test 2",   0L, null, null, null, 0.0, 0, 0.0,null, DescTestStatus.SUBMIT,      null, listOf(
                        DescTestSecResult("EW",10.0,5.0),
                        DescTestSecResult("EW",10.0,5.0),
                        DescTestSecResult("EW",10.0,5.0),
                        DescTestSecResult("EW",10.0,5.0)
                    )),
                    DescriptiveTestListItem("asldkad",           null,"SBI Po Mains,Descriptive Test 3",   0L, null, null, null, 0.0, 0, 0.0,null, DescTestStatus.COMING_SOON,       null, emptyList()),
                    DescriptiveTestListItem("asldkad",           null,"SBI Po Mains,Descriptive Test 4",   0L, null, null, null, 0.0, 0, 0.0,null, DescTestStatus.BUY,      null, emptyList()),
                    DescriptiveTestListItem("asldkad",           null,"SBI Po Mains,Descriptive Test 5",   0L, null, null, null, 0.0, 0, 0.0,null, DescTestStatus.BUY,      null, emptyList()),

                    ),
            ),
            homeActivePerformance = demoDescPerformanceData()
        )
        DescriptiveTestScreen(
            state   = demoState,
            onEvent = {}
        )
    }
}
