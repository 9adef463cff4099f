package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.SmartKeedaDropDown
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.StartTestInterface
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel
import smk.smartkeeda.ui.theme.colorDivider
import smk.smartkeeda.ui.theme.colorTestTypeBackground

/**
 * Top bar showing the section dropdown and the marks for the current question.
 */
@Composable
fun TopBar2(
    testZoneViewModel: TestZoneViewModel,
    sti: StartTestInterface,
    showMessage: (String) -> Unit
) {

    //Data
    val uiState = testZoneViewModel.testZoneStartTestScreenUiState

    //Component State
    val isDropDownExpanded = remember {
        mutableStateOf(false)
    }

    val selectedItem = remember {
        mutableStateOf("")
    }

    // Runs on every recomposition, so the label always follows currentSectionPosition. If the
    // position is outside menuItems, the previous label stays, which is empty at first.
    uiState.menuItems.getOrNull(uiState.currentSectionPosition.value)?.let {
        selectedItem.value = it
    }

    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

        // weight(1f) lets the section selector take whatever width the divider and marks chip
        // leave over.
        Row(
            modifier = Modifier
                .clickableSingle {
                    isDropDownExpanded.value = true
                }
                .fillMaxWidth()
                .weight(1f)
                .padding(vertical = 5.dp)
                .padding(start = legacyGeneralPadding),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = selectedItem.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = MaterialTheme.typography.h5.copy(fontSize = 14.sp)
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = null,
                tint = MaterialTheme.colors.onBackground
            )
            SmartKeedaDropDown(
                Modifier.padding(horizontal = 0.dp),
                isDropDownExpanded,
                uiState.menuItems
            ) { index ->
                // Fetching category ID of selected section
                val selectedCatId = uiState.catIds[index]
                // The dropdown index is used for catIds as well, so catIds must be in the same
                // order as menuItems.
                val currentCatId = uiState.sectionList[uiState.currentSectionPosition.value].connectedCategoryId

                // Switching is refused when the test is section-wise and the target section
                // belongs to another category, or when the current category ID is 0. Picking the
                // section already shown also lands here, but without a message, so it does
                // nothing.
                if ((uiState.testData.value.isSectionWise &&
                    (selectedCatId != currentCatId || currentCatId == 0)) ||
                    uiState.currentSectionPosition.value == index
                ) {
                    // Only an actual change of section warns the user; re-selecting the current
                    // one stays silent.
                    if (uiState.currentSectionPosition.value != index){
                        showMessage("Navigation not allowed in this exam.")
                    }
                }else {
                    sti.onChangeSection(index)
                }
            }
        }

        Spacer(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .height(25.dp)
                .width(1.dp)
                .background(MaterialTheme.colors.colorDivider)
        )

        // Shows the positive and negative marks of the current question through the marking_text
        // format string.
        Text(
            text = stringResource(
                R.string.marking_text,
                uiState.currentQuestion.value.positiveMark,
                uiState.currentQuestion.value.negativeMark
            ),
            modifier = Modifier
                .padding(end = legacyGeneralPadding)
                .shadow(
                    elevation = 1.dp,
                    shape = RoundedCornerShape(50)
                )
                .background(
                    MaterialTheme.colors.colorTestTypeBackground,
                    shape = RoundedCornerShape(50)
                )
                .padding(horizontal = 10.dp, vertical = 5.dp),
            style = MaterialTheme.typography.h6.copy(fontSize = 14.sp)
        )

    }
}
