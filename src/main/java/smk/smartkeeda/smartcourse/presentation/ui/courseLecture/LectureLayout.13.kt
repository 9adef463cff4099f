package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import smk.smartkeeda.smartcourse.domain.entities.CourseChapterDetails
import smk.smartkeeda.smartcourse.domain.entities.LectureDetail
import smk.smartkeeda.ui.component.TopRedBar
import smk.smartkeeda.ui.component.VerticalDownloadPdfButton
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newPrimaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * The title's weight keeps the arrow icon at the row's end, even for long chapter names.
 */
@Composable
private fun ClassListHeader(
    details: CourseChapterDetails,
) {

    // Class Header Layout
    Row(
        modifier = Modifier
            .padding(top = halfGeneralPadding, bottom = quarterGeneralPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
    ) {
        // Empty PaddingValues leaves the row's spacedBy as the only gap between the bar and the
        // title.
        TopRedBar(verticalPadding = PaddingValues(), 14.dp)

        // Header Title
        Text(
            text = details.chapterName,
            style = MaterialTheme.typography.h4,
            color = MaterialTheme.colors.newPrimaryTextColor,
            modifier = Modifier.weight(1f).padding(end = halfGeneralPadding)
        )

        // Dropdown Icon
        Icon(
            imageVector = Icons.Default.KeyboardArrowDown,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colors.onBackground
        )
    }
}
@Composable
fun CourseInfoSection(
    modifier: Modifier = Modifier,
    detail: LectureDetail?,
    importantFor: List<String>,
    onPdfClick: () -> Unit
) {
    // A null detail draws nothing at all, so the caller's modifier and padding take no space
    // either.
    if(detail == null) return

    // animateContentSize smooths the height and width change when the title or the PDF button
    // changes between recompositions.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding)
            .animateContentSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        // The weight gives this column all width left after the PDF button, so the button is never
        // squeezed by a long title.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = detail.title,
                style = MaterialTheme.typography.h4,
                color = MaterialTheme.colors.newPrimaryTextColor,
                modifier = Modifier.padding(horizontal = quarterGeneralPadding)
            )

            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                items(importantFor) {

                }
            }
        }

        // PDF Button
        if(detail.pdfUrl.isNotEmpty()){
            // The URL is not passed on, so the caller's onPdfClick must already know which PDF to
            // open.
            VerticalDownloadPdfButton(onClick = { onPdfClick() })
        }
    }
}
