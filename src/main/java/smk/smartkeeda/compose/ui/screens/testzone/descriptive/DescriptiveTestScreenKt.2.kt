package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescTestStatus
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescTestSecResult
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveTestListItem
import smk.smartkeeda.ui.theme.halfGeneralPadding

// Label and formatted time shown in the given column of a test list item.
internal fun testListItemGetValues(item: DescriptiveTestListItem, index: Int): Pair<String, String> {
    // Any index other than 0 or 1 yields an empty label and value.
    return when (index) {
        0 -> Pair("Start Time", item.startTime(true))
        1 -> Pair("End Time", item.endTime(true))
        else -> Pair("", "")
    }
}


@Composable
fun CardDetailedContainer(
    modifier: Modifier = Modifier,
    status: DescTestStatus,
    totalAnswered: Int = 0,
    markAwarded: Double = 0.0,
    totalTimeTaken: Long = 0L,
    sectionResult: List<DescTestSecResult> = emptyList()
) {
    // Every status except SUBMIT shows the four summary figures; SUBMIT shows per-section results
    // instead.
    if (status != DescTestStatus.SUBMIT) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.Start
        ) {
            repeat(4) {
                // Only even indices open a row, and each row draws items it and it+1, so 4
                // iterations give rows (0,1) and (2,3).
                if (it % 2 == 0)
                   Row(
                       modifier = Modifier.fillMaxWidth().padding(horizontal = halfGeneralPadding),
                       horizontalArrangement = Arrangement.SpaceBetween,
                       verticalAlignment = Alignment.CenterVertically
                   ) {
                       // The pair is destructured as (resource, value), but the item call takes
                       // value first.
                       cardDetailedContainerGetCardItem(totalAnswered, markAwarded, totalTimeTaken, it).let { (resource, value) -> cardDetailedContainerItem(value, resource) }
                       cardDetailedContainerGetCardItem(totalAnswered, markAwarded, totalTimeTaken, it+1).let { (resource, value) -> cardDetailedContainerItem(value, resource) }
                   }
            }
        }

    }else
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.Start
        ){
            // An empty section list draws an empty column.
            repeat(sectionResult.size){
                if (it % 2 == 0)
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = halfGeneralPadding),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Null goes in the resource slot; section items supply text and icon
                        // directly.
                        with(sectionResult[it]){ cardDetailedContainerItem(textValue, null, icon) }
                        // getOrNull covers an odd-sized list: with 3 sections the rows start at 0
                        // and 2, and the row at 2 shows only section 2.
                        sectionResult.getOrNull(it+1)?.let { cardDetailedContainerItem(it.textValue, null, it.icon) }
                    }
            }
        }
}
