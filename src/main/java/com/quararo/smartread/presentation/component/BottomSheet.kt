/*
 * Defines a set of bottom-sheet composables: a word reference sheet, a numbered list of learnt
 * words, a plan price list that logs a view-plans analytics event, a news-count sheet with a Hindi
 * switch, a language and chapter picker, and a doubt input form. Most sheets are stateless and
 * report taps through callbacks. A few write into state objects owned by the caller: the language
 * `MutableState` in `VRWordReferSheet`, the count `MutableIntState` that `CountChangeContainer`
 * sets, and the chapter `MutableList` that `ChapterSelection` changes in place. A caller that
 * passes these in reads the user's choice from them once Continue or another callback fires.
 * Preview entry points at the end render the sheets with sample data.
 */
package com.quararo.smartread.presentation.component

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.utils.AvailableLanguage
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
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
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.util.FBProductEventItem
import smk.smartkeeda.ui.util.UnifiedAnalyticHelper
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.Color
import com.quararo.smartread.R
import com.valrobex.material3ui.SwitchM3
import smk.smartkeeda.ui.component.DrillFilledButton
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.ui.theme.cardBorderColor
import com.quararo.smartread.domain.repositoy.ChapterListItemDto
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.tertiaryTextColor
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Scaffold

// Word reference sheet: shows the vocabulary word with its language selection and a retry action.
@Composable
fun VRWordReferSheet(
    status: Status,
    title: String,
    enabled: Boolean = false,
    visible : Boolean = false,
    vocabModel: VocabModel?,
    language : MutableState<AvailableLanguage?>,
    onLanguageSelected: ((String, Int, AvailableLanguage) -> Unit)? = null,
    onRetry: () -> Unit
) {

    // Falls back to the model's language while none has been chosen yet.
    LaunchedEffect(vocabModel) {
        // The effect restarts each time a different `vocabModel` instance arrives and does nothing
        // while it is null. It writes only when no language is set yet, so a language the user
        // already picked survives a reload of the model.
        vocabModel?.let {
            if (language.value == null) {
                language.value = it.language
            }
        }
    }

    // The status, the retry callback and a spinner for the progress slot are passed on. Which slot
    // is shown for each `Status` is decided inside `CrossFadeLayout`, not here.
    CrossFadeLayout(
        status = status,
        onRetryClick = { onRetry() },
        progressContent = { CircularProgressIndicator() }
    ) {
        // The same `language` state object the effect above writes is handed to
        // `VRWordReferSheetContent`, so the effect and the content share one state. Its
        // `Content()` is called with that instance as the receiver.
        with(VRWordReferSheetContent(title, vocabModel, enabled, visible, onLanguageSelected, language)) { Content() }
    }
}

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
    // The remembered scroll state keeps the scroll offset across recompositions, for example when
    // `list` changes.
    val state = rememberScrollState()

    // `Box` stacks its children, so the top bar and the column overlap. The column's top padding
    // is what moves the list below the bar.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The title is fixed, and only horizontal padding is given to the bar.
        BottomSheetTopBar(
            title = "Word Learnt",
            values = PaddingValues(horizontal = generalPadding),
        )
        // A top padding of exactly `topBarHeight` reserves the bar's height, so the first row
        // starts just under it.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = topBarHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Modifier order matters here. `heightIn(min = 300.dp)` comes before `verticalScroll`,
            // so the area stays at least 300dp tall even for an empty list. The paddings come
            // after `verticalScroll`, so they sit inside the scrolled content, and the bottom
            // padding of `bottomNavBarHeight` lets the last row scroll clear of the navigation
            // bar.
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
                // The shown number is the index plus one, so the third word reads "3. <name>".
                // Each chip is clipped before its border and `clickable`, so the ripple follows
                // the rounded shape. The padding placed after `clickable` lies inside the tap
                // area.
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
                        // This horizontal padding adds to the chip's own quarter padding, so text
                        // sits further from the side borders than from the top and bottom ones.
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

/**
 * The opt-in is required because the Material `Card` overload with an `onClick` parameter, used
 * below, is marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PriceBottomSheet(
    modifier: Modifier = Modifier,
    list: List<PlanDataDomain>,
    onclick: (PlanDataDomain) -> Unit,
) {
    // Remembered so the plan list keeps its scroll position across recompositions.
    val state = rememberScrollState()
    // The context is read during composition because it is needed inside the coroutine below,
    // where composition locals are not available.
    val context = LocalContext.current
    // Keyed on `Unit`, the event is logged once when the sheet enters composition. A later change
    // to `list` does not log again, so the event reflects the plans present at first composition.
    LaunchedEffect(Unit) {
        val analyticHelper = UnifiedAnalyticHelper
        // Prices are summed as Float, then widened for the event
        val price = list.fold(0f) { total, plan -> total + plan.price }.toDouble()
        // Each plan becomes one product item: its id converted to a string, its name, and its own
        // price widened to Double. The order of the list is kept.
        val productList = list.map {
            FBProductEventItem(
                itemId = it.planId.toString(),
                itemName = it.planName,
                amount = it.price.toDouble()
            )
        }
        // The total and the per-plan items go out in a single view-plans event.
        analyticHelper.logViewPlansEvent(context, price, productList)
    }
    // The caller's modifier comes first, then the bottom padding, so the padding is added to
    // whatever the caller set.
    Column(
        modifier = modifier
            .padding(
                bottom = generalPadding,
            )
    ) {
        // The title is fixed. The bar gets the same horizontal padding as the other sheets in this
        // file.
        BottomSheetTopBar(
            title = "SmartRead Plans",
            values = PaddingValues(horizontal = generalPadding)
        )
        // This spacer separates the bar from the scrolling cards.
        Spacer(modifier = Modifier.height(halfGeneralPadding))
        // Only the card list scrolls, so the top bar stays in place while a long plan list moves
        // under it.
        Column(
            modifier = Modifier.verticalScroll(state),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
        ) {

            list.forEach {
                // The whole card is the tap target and hands that plan to `onclick`.
                Card(
                    onClick = { onclick(it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = halfGeneralPadding),
                    backgroundColor = MaterialTheme.colors.surface,
                    contentColor = MaterialTheme.colors.onBackground,
                    border = BorderStroke(1.dp, dividerColor)
                ) {
                    // Name, test label and the optional duration lines stack with a
                    // quarter-padding gap. The price row adds its own top padding.
                    Column(
                        modifier = Modifier.padding(
                            horizontal = generalPadding,
                            vertical = halfGeneralPadding
                        ),
                        verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
                    ) {
                        Text(
                            text = it.planName,
                            style = MaterialTheme.typography.h4
                        )
                        Text(
                            text = it.testLabel,
                            color = secondaryTextColor,
                            fontWeight = FontWeight.Normal,
                            style = MaterialTheme.typography.body1
                        )
                        // Duration is skipped only when empty, while the duration label below is
                        // skipped when blank. A duration made only of spaces still takes a line,
                        // but such a label does not.
                        if (it.duration.isNotEmpty()) {
                            Text(
                                text = it.duration,
                                style = MaterialTheme.typography.body1,
                            )
                        }
                        if (it.durationPlanLabel.isNotBlank()) {
                            Text(
                                text = it.durationPlanLabel,
                                style = MaterialTheme.typography.body1,
                            )
                        }

                        Row(
                            modifier = Modifier.padding(top = quarterGeneralPadding),
                            horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // `toInt()` drops the fraction, so a cutting price of 999.9 shows as
                            // "₹ 999/-". The struck-through cutting price comes first, then the
                            // actual price in the theme red.
                            Text(
                                text = "₹ ${it.cuttingPrice.toInt()}/-",
                                color = secondaryTextColor,
                                textDecoration = TextDecoration.LineThrough,
                                style = MaterialTheme.typography.h4
                            )
                            Text(
                                text = "₹ ${it.price.toInt()}/-",
                                color = colorThemeRed,
                                style = MaterialTheme.typography.h4
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * If the caller passes no `newsCount`, the sheet remembers its own state starting at 2, and the
 * chosen count stays inside the sheet. `onclick` carries no value, so a caller that needs the
 * count must pass its own state and read it when Continue fires.
 */
@Composable
fun CaVocabCountSheet(
    modifier: Modifier = Modifier, newsCount: MutableIntState = remember { mutableIntStateOf(2) },
    maxCount: Int, isEnglishLanguage: Boolean = true, isLanguageEnabled: Boolean = true,
    onLanguageSwitch: (isEnglish: Boolean) -> Unit = {}, onclick: () -> Unit,
) {
    // The caller's modifier gets a bottom padding added, as in the price sheet.
    Column(modifier = modifier.padding(bottom = generalPadding)) {
        // `elevated = false` is passed to the bar here, unlike the other sheets in this file.
        BottomSheetTopBar(
            title = "CA MockDrill Pro", elevated = false,
            values = PaddingValues(horizontal = generalPadding)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = generalPadding)
        ) {
            // The instruction text uses the secondary color so it reads as a subtitle under the
            // bar.
            Text(
                text = "Select the number of news you want to read before answering questions related.",
                color = MaterialTheme.colors.secondaryTextColor, style = MaterialTheme.typography.h4
            )
            Spacer(modifier = Modifier.height(halfGeneralPadding))
            Column {
                // The menu range is 1 up to `maxCount` capped at 8. With `maxCount` 20, the items
                // are 1 to 8, plus "All", which sets 20. With `maxCount` 5, the items are 1 to 5,
                // and "All" also sets 5. With `maxCount` 0, the range `1..0` is empty and only
                // "All" (0) is listed.
                CountChangeContainer(maxCount, R.string.news_count, newsCount, 1..maxCount.coerceAtMost(8))
                // `SpaceBetween` pushes the label to the start and the switch to the end of a
                // fixed 52dp row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = quarterGeneralPadding)
                        .height(52.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Language Hindi", color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.h4
                    )
                    // Clipping to a 50 percent rounded shape inside a 26dp box keeps the switch in
                    // a pill outline of fixed height.
                    Box(
                        modifier = Modifier
                            .height(26.dp)
                            .clip(RoundedCornerShape(50)), contentAlignment = Alignment.TopStart
                    ) {
                        // The switch is on for Hindi, so the callback receives the inverted value as the English flag
                        SwitchM3(
                            !isEnglishLanguage, { onLanguageSwitch(!it) }, Modifier,
                            uncheckedTrackColor = MaterialTheme.colors.onBackground.copy(0.2f),
                            uncheckedBorderColor = Color.Transparent,
                            enabled = isLanguageEnabled,
                            checkedTrackColor = colorThemeRed
                        )
                    }
                }
            }
            // A thin red border with a nearly transparent red fill marks the note, both using the
            // medium shape so the fill matches the border corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, colorThemeRed, MaterialTheme.shapes.medium)
                    .background(colorThemeRed.copy(0.02f), MaterialTheme.shapes.medium)
                    .padding(halfGeneralPadding), contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = "Note :- Once you click 'Continue', you won't be able to change " +
                            "the news count later.",
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.body1
                )
            }
            // Continue only invokes `onclick`. The count and language have already been reported
            // through the state and the switch callback.
            DrillFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = halfGeneralPadding),
                text = "Continue", onClick = { onclick() })
        }
    }
}

// A row with a title and a dropdown button that lets the user pick a new count
// from the available values or all of them.
@Composable
private fun CountChangeContainer(maxSize:Int, textRes:Int, time:MutableIntState,
    availableTime:IntRange) {
    //To expand the Dropdown Menu
    val expandDropDown = remember { mutableStateOf(false) }
    // The label takes `weight(1f)`, which pushes the dropdown column to the end of the row.
    Row (Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically){
        Text(stringResource(textRes), Modifier.weight(1f), color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.h4)

        // `DropdownMenu` positions itself relative to its parent layout, so wrapping it with the
        // button in this column anchors the menu at the button.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){
            //DropdownMenu
            DropdownMenu(
                expanded = expandDropDown.value,
                onDismissRequest = { expandDropDown.value = false },
            ) {
                // Each value in the range writes straight into the caller's `MutableIntState` and
                // closes the menu. The caller then sees the new count through that state.
                for (item in availableTime) {
                    DropdownMenuItem(
                        onClick = {
                            time.intValue = item
                            expandDropDown.value = false
                        }
                    ) {
                        Text(text = item.toString(), style = MaterialTheme.typography.subtitle2)
                    }
                }
                // "All" sets `maxSize` itself, which can be above the range end. With `maxSize` 20
                // and a range of `1..8`, this item selects 20.
                DropdownMenuItem(
                    onClick = {
                        time.intValue = maxSize
                        expandDropDown.value = false
                    }
                ) {
                    Text(text = "All", style =  MaterialTheme.typography.subtitle2)
                }
            }

            // The label reads `time.intValue`, so it recomposes on every change, for example to "8
            // News".
            IconTextButton(
                modifier = Modifier.border(1.dp, MaterialTheme.colors.cardBorderColor, MaterialTheme.shapes.medium),
                leadingIcon = Icons.Default.KeyboardArrowUp,
                text = "${time.intValue} News",
                textStyle = MaterialTheme.typography.body1,
                textColor = MaterialTheme.colors.onBackground,
            ) {
                // The same button opens and closes the menu. Tapping outside closes it through
                // `onDismissRequest`.
                expandDropDown.value = !expandDropDown.value
            }
        }
    }
}

/**
 * The switch holds no state of its own. It shows `isHindi` and reports the new value through
 * `onSelection`, so it only moves once the caller passes the updated flag back. `filteredChapters`
 * is changed in place by `ChapterSelection`, and the caller reads it when `onContinueClick` fires.
 */
@Composable
fun LanguageSelectionSheet(
    isHindi: Boolean,
    chapters: List<ChapterListItemDto> = emptyList(),
    filteredChapters: MutableList<ChapterListItemDto> = mutableListOf(),
    showChapters: Boolean = false,
    onSelection: (Boolean) -> Unit,
    onContinueClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // This is the same 52dp label-and-switch row layout used in `CaVocabCountSheet`.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = generalPadding, vertical = quarterGeneralPadding).height(52.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Language Hindi",
                style = MaterialTheme.typography.h4,
            )
            Box(
                modifier = Modifier.height(26.dp).clip(RoundedCornerShape(50)),
                contentAlignment = Alignment.TopStart
            ) {
                // Checked means isHindi is true, so the switch is driven by the flag itself.
                SwitchM3(
                    isHindi, {
                        // The new switch state is the new isHindi value.
                        onSelection(it)
                    }, Modifier,
                    checkedTrackColor = colorThemeRed,
                )
            }
        }
        // The chapter picker is composed only when `showChapters` is true. When it is false,
        // `filteredChapters` is left untouched by this sheet.
        if (showChapters) {
            Spacer(Modifier.height(halfGeneralPadding))
            // The list of selected chapters goes first and the full chapter list second, matching
            // `ChapterSelection`'s parameter order.
            ChapterSelection(
                filteredChapters, chapters
            )
        }
        // `onContinueClick` is passed through unchanged and receives no value.
        DrillFilledButton(
            Modifier.fillMaxWidth().padding(horizontal = generalPadding).padding(bottom = halfGeneralPadding),
            text = "Continue",
            onClick = onContinueClick
        )
    }

}

// This file contains the composable ChapterSelection, which handles chapter selection within a menu
@Composable
private fun ChapterSelection(
    selectedList: MutableList<ChapterListItemDto>, // Mutable list of selected chapters
    chapterItemList: List<ChapterListItemDto> // List of all chapters
) {
    // Define a state for dropdown menu expansion
    val isDropdownMenuExpanded = remember { mutableStateOf(false) }

    // Define a state for all selections
    val isAllSelected = remember { mutableStateOf(selectedList.size == chapterItemList.size) }
    // The effect is keyed on the selected count, so it reruns whenever the count changes and
    // recomputes the flag. With 10 chapters, selecting the tenth sets it to true. With both lists
    // empty, 0 equals 0, so it is also true.
    LaunchedEffect(selectedList.size) {
        // Update all selection state when selectedList changes
        isAllSelected.value = selectedList.size == chapterItemList.size
    }

    // Main layout for the chapter selection
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = generalPadding)
            .padding(bottom = generalPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text for "Select Chapter" label
        Text(
            text = stringResource(R.string.select_chapter),
            modifier = Modifier
                .weight(1f),
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.h4,
        )

        // Column layout for the dropdown menu and selection logic
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Dropdown menu for selecting chapters
            DropdownMenu(
                expanded = isDropdownMenuExpanded.value,
                onDismissRequest = {
                    // Close the dropdown menu
                    isDropdownMenuExpanded.value = false
                }
            ) {
                // Remember callback for "Select All" button
                val selectAllCallback = remember(selectedList, chapterItemList) {
                    {
                        // Clear the selected list
                        selectedList.clear()
                        // The list is always cleared first. If not everything was selected, every
                        // chapter is then added, with no duplicates because of the clear. If
                        // everything was selected, the list stays empty. "Select All" therefore
                        // toggles between all and none, and the flag's value is read at tap time.
                        if (!isAllSelected.value) {
                            selectedList.addAll(chapterItemList) // Select all chapters
                        }
                    }
                }

                // Menu item for "Select All"
                DropdownMenuItem(onClick = selectAllCallback,
                ) {
                    // The item receives the state object itself rather than its value, so it can
                    // read the current flag.
                    SelectAllItem(isAllSelected = isAllSelected)
                }

                // Menu items for individual chapters
                chapterItemList.forEach { item ->
                    // Remember callback for selecting an individual chapter
                    val chapterInListCallback = remember<() -> Unit>(selectedList, item) {
                        {
                            // Tapping a chapter toggles its membership. `contains` and `remove`
                            // match by `ChapterListItemDto` equality, and `remove` drops only the
                            // first match.
                            if (selectedList.contains(item)) {
                                selectedList.remove(item) // Deselect if already selected
                            } else {
                                selectedList.add(item) // Select if not selected
                            }
                        }
                    }
                    // Menu item for the selected item
                    DropdownMenuItem(onClick = chapterInListCallback) {
                        // The whole selected list is passed along with the item, so the item can
                        // work out its own checked state.
                        ChapterItem(chapterSelected = selectedList, item = item)
                    }
                }
            }

            // Button to toggle dropdown visibility
            IconTextButton(
                modifier = Modifier.border(
                    width = 1.dp,
                    color = MaterialTheme.colors.cardBorderColor,
                    shape = MaterialTheme.shapes.small
                ),
                trailingIcon = Icons.Default.KeyboardArrowUp,
                text = "${selectedList.size} Selected",
                shape = MaterialTheme.shapes.small,
                textStyle = MaterialTheme.typography.body1,
                textColor = MaterialTheme.colors.onBackground,
                onClick = {
                    // Toggle the dropdown menu visibility
                    isDropdownMenuExpanded.value = !isDropdownMenuExpanded.value
                }
            )
        }
    }
}

/**
 * The typed text lives in local state that starts empty. Submitting passes the current text
 * exactly as typed, even when it is empty or blank, and the field is not cleared afterwards.
 */
@Composable
fun DoubtSheet(
    modifier: Modifier = Modifier,
    onSubmit: (String) -> Unit,
) {
    var doubt by remember { mutableStateOf("") }

    // `imePadding` is applied before the other padding, so the whole form moves above the
    // on-screen keyboard.
    Column(
        modifier = modifier
            .imePadding()
            .padding(
                horizontal = generalPadding,
                vertical = halfGeneralPadding,
            ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        Text(text = "Write your Doubt", style = MaterialTheme.typography.h2)
        // The field shows at least two lines and grows with its text up to 300dp in height.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 60.dp, max = 300.dp),
            value = doubt,
            onValueChange = { doubt = it },
            label = { Text(text = "Write here ....") },
            minLines = 2,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = MaterialTheme.colors.onBackground,
                errorBorderColor = colorThemeRed,
                unfocusedBorderColor = Color.DarkGray,
                errorCursorColor = colorThemeRed,
                unfocusedLabelColor = tertiaryTextColor,
                errorLabelColor = colorThemeRed
            )
        )
        // This spacer adds a quarter padding on top of the column's half-padding gap before the
        // button.
        Spacer(modifier = Modifier.fillMaxWidth().height(quarterGeneralPadding))
        DrillFilledButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = { onSubmit(doubt) },
            text = "Raise A Doubt"
        )
    }
}

@Composable
@Preview
private fun WordListBottomSheetPreview() {
    SmartReadTheme {
    }
}

@Composable
@Preview
private fun VocabCountSheetPreview() {
    SmartReadTheme {
    }
}

@Composable
@Preview
private fun PriceBottomSheetPreview() {
    SmartReadTheme {
    }
}

@Composable
@Preview(showBackground = true)
private fun VocabRevisionPreview() {
    SmartReadTheme {
    }
}

/**
 * The sheet is given an empty list and a click that does nothing, so only the top bar and the
 * empty area of at least 300dp appear.
 */
internal val wordLearntLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
    WordLearntSheet(modifier = Modifier, list = emptyList<AnalysisWord>(), onCliCk = {})
}

/**
 * A `VocabModel` is built with sample HTML for both summary and word reference, and the sheet is
 * rendered with `Status.Success`. The language state starts as null, so the sheet's
 * `LaunchedEffect` fills it from the model's language on first composition.
 */
internal val vocabSheetPreview: @Composable (PaddingValues) -> Unit = { paddingValues ->

    val paragraph =
        "<p>The adverb \\\"perversely\\\" means in a way that is contrary to what is expected or desired, and often in a harmful or counterproductive manner.&nbsp;</p><p>The root word associated with \\\"perversely\\\" is \\\"perverse.\\\" \\\"Perverse\\\" originates from the Latin word \\\"perversus,\\\" which means \\\"turned the wrong way\\\" or \\\"reversed.\\\" It typically conveys the idea of acting contrary to what is considered right or reasonable, often in a willfully contrary or obstinate manner.</p><p><strong>Synonyms:</strong><br>Contrarily, Unpredictably, Counterintuitively, Inversely, Adversely, Contradictorily, etc.</p><p><strong>Antonyms:</strong><br>Predictably, Consistently, Normally, Logically, Rationally, Predictably, etc.<br>&nbsp;</p>"
    val sentence =
        "<p>The adverb \\\"perversely\\\" means in a way that is contrary to what is expected or desired, and often in a harmful or counterproductive manner.&nbsp;</p><p>The root word associated with \\\"perversely\\\" is \\\"perverse.\\\" \\\"Perverse\\\" originates from the Latin word \\\"perversus,\\\" which means \\\"turned the wrong way\\\" or \\\"reversed.\\\" It typically conveys the idea of acting contrary to what is considered right or reasonable, often in a willfully contrary or obstinate manner.</p><p><strong>Synonyms:</strong><br>Contrarily, Unpredictably, Counterintuitively, Inversely, Adversely, Contradictorily, etc.</p><p><strong>Antonyms:</strong><br>Predictably, Consistently, Normally, Logically, Rationally, Predictably, etc.<br>&nbsp;</p>"
    val vocabModel =
        VocabModel(
            summary = arrayListOf(sentence),
            wordRefer = arrayListOf(paragraph),
        )
    VRWordReferSheet(
        status = Status.Success,
        title = "Aggravate",
        vocabModel = vocabModel,
        language = remember { mutableStateOf<AvailableLanguage?>(null) },
        onRetry = {}
    )
}
