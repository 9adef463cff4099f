package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.background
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valrobex.material3ui.BottomSheetLayout
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.testzone.ExamsTestZoneModel
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.ui.theme.colorBackground

// Bottom sheet listing the English and Hindi PDFs of the selected item.
@Composable
fun PDFBottomSheet(
    state: MutableState<Boolean>, skipHalfExpanded: Boolean,
    selectedItem: MutableState<ExamsTestZoneModel>,
    userId: MutableState<Int> = mutableStateOf(0)
) {
    val colorBackground = MaterialTheme.colors.colorBackground
    // Visibility is bound to state, so anything that writes state opens or closes this sheet.
    BottomSheetLayout(
        visible = state,
        skipHalfExpanded = skipHalfExpanded,
        isFullScreen = false,
        dragHandleColor = colorBackground
    ) {
        Column(
            modifier = Modifier.background(MaterialTheme.colors.colorBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Column(
                modifier = Modifier.padding(legacyGeneralPadding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.pdf),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h2,
                )
            }

            // Each card below gets a copy of its PDF with the language label set by position,
            // English then Hindi, whatever label the stored value holds. Reading
            // selectedItem.value and userId.value here recomposes the cards when either changes.
            ElevationLayout(isLightBackground = true)

            /** English pdf */
            PDFCard(selectedItem.value.englishPdf.copy(language = "English"),userId.value) {
                // Setting the visibility state to false closes the sheet whenever a card calls
                // back.
                state.value = false
            }

            Spacer(modifier = Modifier.height(12.dp))

            /** Hindi pdf */
            PDFCard(selectedItem.value.hindiPdf.copy(language = "Hindi"),userId.value) {
                state.value = false
            }

            // Leaves a gap below the last card.
            Spacer(modifier = Modifier.height(12.dp))


        }
    }
}
