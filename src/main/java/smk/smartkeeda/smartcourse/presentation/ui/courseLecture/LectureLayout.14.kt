package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.valrobex.material3ui.BottomSheetLayout
import smk.smartkeeda.ui.component.LegacyElevationLayout
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newBackgroundColor
import smk.smartkeeda.ui.theme.topBarHeight

@Composable
fun PDFBottomSheet(
    state: MutableState<Boolean>,
    id: String,
    token: String,
    pdfUrls: Map<String, String>,
    onViewPdf: (pdfPath: String) -> Unit
) {
    // One scope and context are taken here and shared by every card rather than created per card.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // The sheet is shown or hidden through the caller's state.
    BottomSheetLayout(
        showBottomSheet = state,
        topEndCornerCut = true,
        isFitToSkipHalfExpanded = false,
        bottomSheetBackgroundColor = MaterialTheme.colors.newBackgroundColor
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.height(topBarHeight),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "PDF",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = generalPadding),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h2,
                )
            }
            LegacyElevationLayout(isReverse = false)
            Spacer(modifier = Modifier.height(halfGeneralPadding))

            // An empty map runs no iterations, leaving only the header and divider.
            for (i in 0 until pdfUrls.size) {
                // Keys and values are read at the same index, so each title is paired with its url
                // by the map's iteration order.
                val key = pdfUrls.keys.elementAtOrNull(i)
                val value = pdfUrls.values.elementAtOrNull(i)
                // A card is drawn only when both title and url are non-null; the spacer below
                // still follows the null check.
                key?.let { title ->
                    value?.let { url ->
                        PDFBottomSheetPdfCard(
                            id, onViewPdf, coroutineScope, context, token, title, url
                        )
                    }
                }
                // No spacer after the last card
                if (i != pdfUrls.size - 1) Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}
