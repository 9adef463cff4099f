package com.quararo.smartread.presentation.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.quararo.smartread.domain.entities.AnalysisWord
import smk.smartkeeda.ui.component.BottomSheetTopBar
import smk.smartkeeda.ui.theme.bottomNavBarHeight
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.topBarHeight

/*
 * The word learnt sheet. It shows a top bar
 * and a scrollable flow of the analysed words, each clickable.
 */
@Composable
fun WordLearntSheet(
    modifier: Modifier = Modifier,
    list: List<AnalysisWord>,
    onCliCk: (AnalysisWord) -> Unit,
) {
    // Remembered so the scroll position survives recomposition of the sheet.
    val state = rememberScrollState()

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        BottomSheetTopBar(
            title = "Word Learnt",
            isBackIcon = true,
            paddingValues = PaddingValues(horizontal = generalPadding),
        )
        // The Box stacks its children, so this top padding of topBarHeight keeps the list from
        // drawing underneath the top bar.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = topBarHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Modifier order matters here. heightIn comes before verticalScroll, so the visible
            // area is at least 300.dp even when the list is empty. The paddings come after it, so
            // they sit inside the scrolled content and the bottomNavBarHeight gap lets the last
            // row scroll clear of the bottom navigation bar.
            FlowRow(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .heightIn(min = 300.dp)
                        .verticalScroll(state)
                        .padding(top = halfGeneralPadding, bottom = bottomNavBarHeight)
                        .padding(horizontal = halfGeneralPadding),
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            ) {
                // Each chip clips before clickable, so the ripple stays inside the rounded shape,
                // and pads after it, so the padding is part of the touch area. Numbering is
                // 1-based: index 0 shows as "1. name".
                list.forEachIndexed { index, word ->
                    Box(
                        modifier =
                            Modifier
                                .clip(MaterialTheme.shapes.roundedCorner)
                                .border(
                                    1.dp,
                                    dividerColor,
                                    MaterialTheme.shapes.roundedCorner,
                                ).clickable(onClick = { onCliCk(word) })
                                .padding(horizontal = quarterGeneralPadding, vertical = quarterGeneralPadding),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Text(
                            modifier = Modifier.padding(horizontal = halfGeneralPadding),
                            text = "${index + 1}. ${word.name}",
                            color = primaryTextColor,
                            style = MaterialTheme.typography.h4,
                        )
                    }
                }
            }
        }
    }
}
