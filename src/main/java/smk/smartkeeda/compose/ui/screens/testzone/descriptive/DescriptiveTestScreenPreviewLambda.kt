/*
 * Builds a fixed DescTestUiState and renders DescriptiveTestScreen with it, as the content slot of
 * a Scaffold. The state has status set to Success. Its testList map has a single "All" key
 * holding five list items. performanceData comes from demoDescPerformanceData. The items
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
    val sampleScreenContent: @Composable (PaddingValues) -> Unit = { _ ->
        val demoState = DescTestUiState(
            status  = Status.Success,
            examName = "SBI PO MAINS",
            testList = mapOf(
                "All" to listOf(
                    DescriptiveTestListItem("asldkad","","SBI Po Mains,Descriptive Test 1",0L,null,null,null,0.0,0,0.0,"",DescTestStatus.START,DescTestStatus.COMING_SOON,emptyList()),
                    DescriptiveTestListItem("asldkad",           "","SBI Po Mains,Descriptive Test 2",   0L, null, null, null, 0.0, 0, 0.0,"", DescTestStatus.SUBMIT,      DescTestStatus.COMING_SOON, listOf(
                        DescTestSecResult("EW",10.0,5.0),
                        DescTestSecResult("EW",10.0,5.0),
                        DescTestSecResult("EW",10.0,5.0),
                        DescTestSecResult("EW",10.0,5.0)
                    )),
                    DescriptiveTestListItem("asldkad",           "","SBI Po Mains,Descriptive Test 3",   0L, null, null, null, 0.0, 0, 0.0,"", DescTestStatus.COMING_SOON,       DescTestStatus.COMING_SOON, emptyList()),
                    DescriptiveTestListItem("asldkad",           "","SBI Po Mains,Descriptive Test 4",   0L, null, null, null, 0.0, 0, 0.0,"", DescTestStatus.BUY,      DescTestStatus.COMING_SOON, emptyList()),
                    DescriptiveTestListItem("asldkad",           "","SBI Po Mains,Descriptive Test 5",   0L, null, null, null, 0.0, 0, 0.0,"", DescTestStatus.BUY,      DescTestStatus.COMING_SOON, emptyList()),

                    ),
            ),
            performanceData = demoDescPerformanceData()
        )
        DescriptiveTestScreen(
            uiState = demoState,
            onEvent = {}
        )
    }
}
