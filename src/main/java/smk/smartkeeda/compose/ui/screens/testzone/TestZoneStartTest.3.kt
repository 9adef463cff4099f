package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DrawerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.DrawerPallet
import smk.smartkeeda.compose.ui.component.Sheet
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel
import smk.smartkeeda.ui.theme.ColorBackgroundSecondary

@Composable
fun DrawerContent(
    viewModel: TestZoneViewModel,
    drawerState: DrawerState,
    showToast: (String) -> Unit,
    changeSection: (Int) -> Unit,
    changeQuestion: (Int) -> Unit
) {
    val state = viewModel.testZoneStartTestScreenUiState
    // The drawer content always lays out left-to-right, even under an RTL locale, so the pallet
    // and legend keep the same order.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column {
            // Weight makes the scrolling section list take only the height left over. The legend
            // below therefore stays pinned and visible.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .verticalScroll(
                        rememberScrollState()
                    )
            ) {
                state.sectionList.onEachIndexed { index, section ->
                    val isCurrentCategory =
                        remember(index, state) { { index == state.showQuestionPallet.value } }
                    // Section-wise tests allow a switch only to the section whose category id
                    // equals the current section's connectedCategoryId, and only when that id is
                    // nonzero. If the current section's connectedCategoryId is 0, every section is
                    // blocked, including the current one.
                    val onSectionSelect = remember(state, index, changeSection, showToast) {
                        {
                            // catIds is read with the sectionList index, so it must hold at least
                            // as many entries as sectionList. Otherwise this throws
                            // IndexOutOfBoundsException.
                            val catId = state.catIds[index]
                            val connectedCategoryId =
                                state.sectionList[state.currentSectionPosition.value].connectedCategoryId
                            // Section-wise tests only allow switching to the connected category
                            if (state.testData.value.isSectionWise
                                && (catId != connectedCategoryId || connectedCategoryId == 0)
                            ) {
                                // Tapping the section already shown is ignored without a toast. In
                                // section-wise mode changeSection is never called for it.
                                if (state.currentSectionPosition.value != index) {
                                    showToast("Navigation not allowed in this exam.")
                                }
                            } else {
                                changeSection(index)
                            }
                        }
                    }
                    DrawerQuestionPalletHeading(
                        section.catgoryName, isCurrentCategory,
                        onSectionSelect
                    )

                    DrawerPallet(
                        state.showQuestionPallet,
                        drawerState,
                        state.currentQuestionPosition,
                        index,
                        section,
                        changeQuestion
                    )
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.ColorBackgroundSecondary)
                    .padding(legacyGeneralPadding)
            ) {
                Row(
                    modifier = Modifier
                        .padding(top = legacyGeneralPadding)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // Equal weights with fill split each legend row into two halves.
                    Sheet(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, true),
                        stringResource(id = R.string.attempted),
                        resId = R.drawable.ic_answered
                    )
                    Sheet(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, true),
                        stringResource(id = R.string.unattempted),
                        resId = R.drawable.ic_unanswerd
                    )

                }
                Row(
                    modifier = Modifier
                        .padding(top = legacyGeneralPadding)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    Sheet(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, true),
                        stringResource(id = R.string.unseen),
                        resId = R.drawable.ic_unseen
                    )
                    Sheet(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, true),
                        stringResource(id = R.string.marked_for_review),
                        resId = R.drawable.ic_mark_for_review
                    )
                }
                Row(
                    modifier = Modifier
                        .padding(top = legacyGeneralPadding)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // As the only weighted child, this sheet spans the whole row.
                    Sheet(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, true),
                        stringResource(id = R.string.marked_and_attempt), resId = R.drawable.ic_attemp_answer
                    )

                }
            }
        }
    }
}
