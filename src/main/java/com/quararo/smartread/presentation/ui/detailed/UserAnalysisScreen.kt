/*
 * Shows a reading-drill analysis built from a DrillAnalysisViewModel's state. UserAnalysisRoot
 * collects the UI state, asks for the analysis once, and passes both state and the event callback
 * to UserAnalysisScreen. That screen stacks a fixed top bar over a status-driven crossfade holding
 * a lazy list: summary counts, one card per skill area, then the strong and weak area lists. The
 * list's scroll state, from getElevationState, also decides whether the top bar shows its shadow.
 * Lite mode adds a red gradient behind the screen and hides the passage reading speed row.
 */
package com.quararo.smartread.presentation.ui.detailed

import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.smartread.R
import com.quararo.smartread.domain.entities.DrillAnalysis
import com.quararo.smartread.domain.entities.RcSkillArea
import com.quararo.smartread.presentation.component.getElevationState
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisUiEvent
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisUiState
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisViewModel
import java.util.Locale
import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.SDElevationLayout
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.bottomNavBarHeight
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.correctColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.incorrectColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.srBlueColor
import smk.smartkeeda.ui.theme.srSWCorrect
import smk.smartkeeda.ui.theme.srSWSkipped
import smk.smartkeeda.ui.theme.srSWWrong
import smk.smartkeeda.ui.theme.srSkippedColor
import smk.smartkeeda.ui.theme.srTextBlueColor
import smk.smartkeeda.ui.theme.topBarHeight

@Composable
fun UserAnalysisRoot(model : DrillAnalysisViewModel){
    // Uses collectAsStateWithLifecycle, so state updates are only collected while the lifecycle is
    // at least started; each new emission recomposes both the gradient check and the screen.
    val state by model.uiState.collectAsStateWithLifecycle()
    // With Unit as the key, the load request runs once each time this composable enters
    // composition, not on every recomposition. A configuration change that rebuilds the
    // composition sends it again.
    LaunchedEffect(key1 = Unit) {
        model.onEvent(DrillAnalysisUiEvent.LoadAnalysis(null))
    }
    Box {
        // The spacer is the first child of the Box, so it is drawn beneath the screen. It fills
        // the top half with a red-to-transparent fade only while the loaded analysis is in lite
        // mode.
        if(state.analysis.isLiteMode) {
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            colorThemeRed.copy(0.08f),
                            Color.Transparent,
                        )
                    )
                )
            )
        }
        UserAnalysisScreen(state, model::onEvent)
    }
}
@Composable
fun UserAnalysisScreen(uiState: DrillAnalysisUiState, onEvent: (DrillAnalysisUiEvent) -> Unit){
    // The pair shares one LazyListState: the same state is passed to the LazyColumn below, and
    // elevated turns true or false as that list scrolls.
    val (listState, elevated) = getElevationState()
    // System bar padding keeps content clear of the status and navigation bars. The bottom padding
    // reserves room for a bottom navigation bar of bottomNavBarHeight.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .padding(bottom = bottomNavBarHeight)
    ) {
        GeneralTopBar(
            title = stringResource(R.string.detailed_analysis),
            isLiteMode = uiState.analysis.isLiteMode,
            elevated = elevated.value
        )
        // The top padding equals the top bar's row height, so the list starts under the title
        // instead of behind it. CrossFadeLayout switches on analysisStatus. Retry sends the same
        // LoadAnalysis(null) event as the first load.
        CrossFadeLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = topBarHeight),
            status = uiState.analysisStatus,
            onRetryClick = {
                onEvent(DrillAnalysisUiEvent.LoadAnalysis(null))
            }
        ) {
            // Four fixed items, in this order: summary, per-area bars, strong areas, weak areas.
            // Each skill-area list is drawn inside a single item, not as separate lazy items.
            LazyColumn(state = listState){
                item {
                    SummaryCard(uiState.analysis)
                }
                item {
                    StrongVsWeakAreas(data = uiState.analysis.skillAreas)
                }
                item {
                    AreasList(uiState.analysis.strongAreas, R.drawable.ic_strong, srSWCorrect)
                }
                item {
                    AreasList(uiState.analysis.weakAreas, R.drawable.ic_weak, srSWWrong)
                }
            }
        }
    }
}

@Composable
private fun GeneralTopBar(title : String, isLiteMode : Boolean, elevated : Boolean){
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title row has the fixed height topBarHeight, which the content padding in
        // UserAnalysisScreen depends on. The title is centred and cut with an ellipsis after one
        // line.
        Row(
            modifier = Modifier
                .height(topBarHeight)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                halfGeneralPadding,
                Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier,
                color = MaterialTheme.colors.primaryTextColor,
                fontSize = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.h2
            )
        }
        // The shadow sits below the title row and is added only while the list reports elevation.
        if(elevated){
            SDElevationLayout(downward = false)
        }
    }
}

/**
 * Reusable section wrapper: an optional title row, then a card whose visibility follows status.
 * With the defaults (status Success, no title) it renders only the card.
 */
@Composable
fun DefaultContainer(
    modifier: Modifier = Modifier,
    titleRes : Int? = null,
    trailing : @Composable (RowScope.() -> Unit)? = null,
    values: PaddingValues = PaddingValues(halfGeneralPadding, halfGeneralPadding),
    elevation : Dp = 2.dp,
    status : Status = Status.Success,
    isTransparentBackground : Boolean = false,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(values),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
        // The title row, and any trailing content, appears only when a string resource id is
        // given. Without a title, trailing is never shown.
        if(titleRes != null) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                Text(
                    text = stringResource(titleRes),
                    modifier = Modifier,
                    color = primaryTextColor,
                    style = MaterialTheme.typography.h2
                )

                // trailing is invoked with the Row as receiver, so its content can use RowScope
                // modifiers such as weight.
                trailing?.invoke(this)
            }
        }

        // On Loading, an empty 4:3 box reserves roughly the card's space so the layout does not
        // jump. Every other status, including errors, shows the card with content.
        Crossfade(targetState = status, label = ""){ it ->
            when(it){
                Status.Loading ->{
                    BoxWithConstraints(Modifier.fillMaxWidth().aspectRatio(4f / 3f)) {

                    }
                }
                else ->{
                    // A transparent background uses Color.Unspecified and drops elevation to 0.dp,
                    // so no surface or shadow is drawn. Otherwise the surface colour and the given
                    // elevation apply.
                    Card(
                        shape = MaterialTheme.shapes.medium,
                        backgroundColor = if (isTransparentBackground) Color.Unspecified else MaterialTheme.colors.surface,
                        contentColor = MaterialTheme.colors.onBackground,
                        elevation = if (isTransparentBackground) 0.dp else elevation
                    ) {
                        content()
                    }
                }
            }
        }
    }
}

@Composable
private fun SummaryCard(analysis: DrillAnalysis){
    // Each value is shown as a label and value row. Counts come straight from the analysis fields,
    // while totals and speeds come from DrillAnalysis helper methods that already return display
    // text.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
        SummaryCardItemsRow(
            srTextBlueColor,
            stringResource(R.string.total_questions_faced),
            analysis.totalQues().toString()
        )
        SummaryCardItemsRow(
            correctColor,
            stringResource(R.string.correct),
            analysis.correct.toString()
        )
        SummaryCardItemsRow(
            incorrectColor,
            stringResource(R.string.incorrect),
            analysis.incorrect.toString()
        )
        SummaryCardItemsRow(
            srSkippedColor,
            stringResource(R.string.skipped),
            analysis.skipped.toString()
        )
        // The passage reading speed row is shown only outside lite mode. The question solving
        // speed row always shows.
        if(!analysis.isLiteMode){
            SummaryCardItemsRow(
                srTextBlueColor,
                stringResource(R.string.rc_passage_reading_speed),
                analysis.displayRCReadingSpeed()
            )
        }
        SummaryCardItemsRow(
            srTextBlueColor,
            stringResource(R.string.question_solving_speed),
            analysis.displayQSpeed()
        )
    }
}

@Composable
private fun SummaryCardItemsRow(color : Color, label : String, value : String){
    // SpaceBetween pushes the label to the start and the value to the end of the full width. The
    // value carries the category colour, and the label uses primary text at 80% alpha.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = label,
            color = primaryTextColor.copy(0.8f),
            style = MaterialTheme.typography.h4
        )

        Text(
            text = value,
            color = color,
            style = MaterialTheme.typography.h4
        )
    }
}

@Composable
private fun AreasList(list : List<RcSkillArea>, @DrawableRes iconRes : Int, color : Color) {
    // For a non-empty list, the icon is aligned to the bottom end of the same Box the list fills,
    // so it overlaps the list's corner as a faint badge. Alpha is 0.7, and tint Unspecified keeps
    // the drawable's own colours.
    if(list.isNotEmpty()) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart){
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(halfGeneralPadding)
                    .size(34.dp)
                    .alpha(0.7f),
                tint = Color.Unspecified
            )

            ListItems(
                Modifier.padding(bottom = quarterGeneralPadding),
                list, color
            )
        }
    } else {
        // An empty list shows a centred grey message in a box with a 2:1 width-to-height ratio.
        // The same message resource is used whichever list, strong or weak, is passed.
        Box(
            Modifier
                .fillMaxSize()
                .aspectRatio(2f), contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(R.string.no_weak_areas_identified),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = Color.Gray,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun StrongVsWeakAreas(modifier: Modifier = Modifier, data : List<RcSkillArea>){
    // Navigation bar padding adds bottom space under the last card. Cards appear in the order of
    // data, with one DefaultContainer per area.
    Column(modifier = modifier.navigationBarsPadding(), verticalArrangement = Arrangement.spacedBy(halfGeneralPadding), horizontalAlignment = Alignment.Start) {
        data.forEach {
            StrongVsWeakAreasAreaCard(it)
        }
    }
}

@Composable
private fun StrongVsWeakAreasAreaCard(area : RcSkillArea, modifier: Modifier = Modifier){
    // Zero container padding lets the card span the full width. status keeps its Success default,
    // so the card is always shown here, never the loading placeholder.
    DefaultContainer(values = PaddingValues(0.dp, 0.dp), isTransparentBackground = false) {
        Column(
            modifier
                .padding(
                    horizontal = halfGeneralPadding, vertical = halfGeneralPadding
                ), horizontalAlignment = Alignment.Start){
            Text(text = area.title, modifier = Modifier.fillMaxWidth().padding(start = quarterGeneralPadding), style = MaterialTheme.typography.body1)
            Spacer(modifier = Modifier.height(quarterGeneralPadding))
            // A single 24dp bar is split into correct, incorrect, and not-attempted segments.
            // Clipping to the medium shape rounds the outer ends of whichever segments are
            // present.
            Row(modifier = Modifier.padding(vertical = quarterGeneralPadding).height(24.dp).fillMaxWidth().clip(MaterialTheme.shapes.medium), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                for(i in 0..2){
                    // The third segment merges skipped and unseen. For example, correct 6,
                    // incorrect 3, skipped 1 and unseen 0 give weights 6, 3 and 1, so the segments
                    // take 60%, 30% and 10% of the width.
                    val value = when(i){
                        0 -> area.correct
                        1 -> area.incorrect
                        else -> area.skipped + area.unseen
                    }
                    val color = when(i){
                        0 -> srSWCorrect
                        1 -> srSWWrong
                        else -> srSWSkipped
                    }
                    // Compose rejects a weight that is not greater than zero, so zero-count
                    // segments are left out rather than given weight 0. If all three counts are
                    // zero, the bar stays empty.
                    if(value > 0){
                        Box(modifier = Modifier.weight(value.toFloat()).background(color).fillMaxHeight(), contentAlignment = Alignment.Center){
                            Text(text = value.toString(), color = primaryTextColor, style = MaterialTheme.typography.h4)
                        }
                    }
                }
            }

            // This column receives the same caller modifier as the outer column, so any modifier
            // passed in is applied to both.
            Column(modifier = modifier
                .padding(top = quarterGeneralPadding)
                .border(1.dp, srBlueColor.copy(0.12f), MaterialTheme.shapes.medium)
                .background(Color(43,43,43), MaterialTheme.shapes.medium)
                .padding(quarterGeneralPadding), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top){
                    // The labels are fixed English strings, not string resources. Score is
                    // formatted with the default locale, so 87.5 shows as 87.50% or 87,50%
                    // depending on the device. Accuracy is appended as-is with a percent sign.
                    listOf(
                        "Score" to "${String.format(Locale.getDefault(), "%.2f", area.score.toFloat())}%",
                        "Accuracy" to "${area.accuracry}%",
                        "Speed" to Utils.longFormatTime(area.speed, true),
                        "Strength" to area.strength.displayValue
                    ).forEach { (label, value) ->
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = label,
                                color = secondaryTextColor,
                                maxLines = 1,
                                style = MaterialTheme.typography.body1
                            )
                            Text(
                                text = value,
                                color = primaryTextColor,
                                maxLines = 1,
                                style = MaterialTheme.typography.body1
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ListItems(modifier : Modifier, items : List<RcSkillArea>, color: Color){
    // The horizontal inset is half plus quarter padding, which indents the list further than the
    // surrounding cards. Vertical spacing is a quarter padding between rows plus 4dp of padding on
    // each row.
    Column(
        modifier = modifier.padding(
            horizontal = halfGeneralPadding + quarterGeneralPadding,
            vertical = halfGeneralPadding
        ),
        verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
        items.forEach { item ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)
            ) {
                // Clipping before sizing and background turns the 10dp spacer into a filled dot in
                // the category colour. An 8dp gap separates it from the title.
                Spacer(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(10.dp)
                        .background(color)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = item.title,
                    color = primaryTextColor.copy(0.8f)
                )
            }
        }
    }
}

@Preview
@Composable
private fun DetailedScreenPreview(){
    SmartReadTheme {
        // The preview passes a fixed sample state and a no-op event callback. Retry does nothing
        // here, and the four sample areas share one title, so it checks layout only.
        UserAnalysisScreen(
            DrillAnalysisUiState(
                analysis = DrillAnalysis(
                    correct = 18,
                    incorrect = 12,
                    skipped = 5,
                    unseen = 43,
                    skillAreas = listOf(
                        RcSkillArea("Literal Comprehension", true, 12, 10, 12),
                        RcSkillArea("Literal Comprehension", true, 12, 10, 12),
                        RcSkillArea("Literal Comprehension", true, 12, 10, 12),
                        RcSkillArea("Literal Comprehension", false, 12, 10, 12)
                    )
                )
            ),
            {}
        )
    }
}
