/*
 * Shows a drill's vocabulary as a swipeable deck of cards, with a numbered index strip above and
 * Prev/Next navigation below, and reports every user action upward as a DrillEvent through one
 * onEvent callback. VocabReadingLayout owns the PagerState and a coroutine scope. The index strip,
 * the pager in MidContent and the bottom bar all read that single state and move it with
 * animateScrollToPage, so the three stay in step. Mock drills add a language toggle beside the
 * index strip and a SmartPoints filter dropdown, and they change the titles. On the last page,
 * Next ends the vocab section instead of turning the page. VocabLayout builds one card around
 * VocabLayoutContent and gives it its own scroll, speech and confirm-dialog state.
 */
package com.quararo.smartread.presentation.ui.drill

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quararo.smartread.R
import com.quararo.smartread.domain.entities.LinkWordToRealLife
import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.domain.entities.UserWordSentence
import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.utils.AvailableLanguage

import kotlinx.coroutines.launch

import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.component.EquationsView
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.ui.component.MockDrillStarDialog
import smk.smartkeeda.ui.component.SmartkeedaWaterMark
import smk.smartkeeda.ui.component.clickableSingle
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.amberColor
import smk.smartkeeda.ui.theme.body1Italic
import smk.smartkeeda.ui.theme.cardBorderColor
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.h7
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.htmlBody1
import smk.smartkeeda.ui.theme.legacyBackground
import smk.smartkeeda.ui.theme.modalButtonTextColor
import smk.smartkeeda.ui.theme.onBackgroundTextColor
import smk.smartkeeda.ui.theme.onSurfacePrimaryTextColorVariant
import smk.smartkeeda.ui.theme.onSurfaceTextColor
import smk.smartkeeda.ui.theme.onTertiary
import smk.smartkeeda.ui.theme.paragraphMedium
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.selectedOptionBackground
import smk.smartkeeda.ui.theme.subTextColor
import smk.smartkeeda.ui.theme.submitTextColor
import smk.smartkeeda.ui.theme.topBarHeight
import smk.smartkeeda.ui.util.rememberTextToSpeech

/**
 * Keeps no drill data of its own: vocabs, the flags and the two answer maps all come from the
 * caller, and every tap becomes a DrillEvent passed to onEvent. Only the pager position and the
 * dropdown's open flag live here. The opt-in is needed for the clickable Card overload used as the
 * dropdown trigger.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VocabReadingLayout(
    vocabs: List<VocabModel>,
    isNews: Boolean = true,
    isMockDrill: Boolean = false,
    showSubmit: Boolean = false,
    isSmartPointsOnly: Boolean = false,
    isSubmitted: Boolean = false,
    language: AvailableLanguage? = AvailableLanguage.English,
    userWordSentences: Map<String, UserWordSentence>? = null,
    linkWordToRealLife: Map<String, LinkWordToRealLife>? = null,
    onEvent: (DrillEvent) -> Unit
) {
    // Click handlers are not suspending, so page animations are launched in this composition-bound
    // scope.
    val scope = rememberCoroutineScope()
    // pageCount is a lambda the pager reads, so a new vocabs size reaches the pager without
    // recreating the state. With an empty list there are no pages, and currentPage stays 0.
    val pagerState = androidx.compose.foundation.pager.rememberPagerState(
        initialPage = 0,
        pageCount = { vocabs.size }
    )

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // In a mock drill the title reads "News". isSubmitted switches the right-hand action from
        // skip-all to submit. Either way it sends OnCompletedSection(DrillSection.Vocab), the same
        // event as finishing the last page.
        TopBar(
            isNewsTitle = isMockDrill,
            isSubmitReady = isSubmitted,
            onBack = { onEvent(DrillEvent.OnBack) },
            onComplete = { onEvent(DrillEvent.OnCompletedSection(DrillSection.Vocab)) }
        )

        // The circles follow pagerState.currentPage. Tapping one animates the pager to that page,
        // which changes currentPage, and ItemIndexLayout's effect then scrolls the strip to match.
        ItemIndexLayout(
            currentPage = pagerState.currentPage,
            list = vocabs,
            onPageSelected = {
                scope.launch {
                    pagerState.animateScrollToPage(it)
                }
            },
            extraContent = {
                if (isMockDrill) {
                    // This row sits over the end of the index strip, so it gets a gradient of the
                    // legacy background that runs from 70% to full opacity, dimming any circles
                    // that scroll beneath it.
                    Row(
                        modifier = Modifier
                            .background(
                                Brush.linearGradient(
                                    colors = listOf(
                                        MaterialTheme.colors.legacyBackground.copy(alpha = 0.7f),
                                        MaterialTheme.colors.legacyBackground.copy(alpha = 1.0f),
                                    )
                                )
                            )
                            .padding(
                                horizontal = halfGeneralPadding,
                                vertical = quarterGeneralPadding,
                            ),
                        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // ToggleLanguage carries no value; the handler of the event decides which
                        // language comes next.
                        IconButton(
                            onClick = { onEvent(DrillEvent.ToggleLanguage) },
                            modifier = Modifier.size(24.dp)
                        ) {
                            Icon(painterResource(R.drawable.sr_short_languagecycle), contentDescription = null, tint = Color.Unspecified)
                        }
                    }
                }
            }
        )

        // The open flag is remembered inside this branch, so it is dropped whenever isMockDrill
        // turns false and starts closed again afterwards.
        if (isMockDrill) {
            // Smartpoints Only Dropdown
            val isDropdownExpanded = remember { mutableStateOf(false) }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = halfGeneralPadding),
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.Center
            ) {
                Card(
                    onClick = {
                        isDropdownExpanded.value = true
                    },
                    shape = MaterialTheme.shapes.medium,
                    border = BorderStroke(1.dp, MaterialTheme.colors.cardBorderColor),
                ) {
                    // The label mirrors the caller's isSmartPointsOnly, not a local choice.
                    Text(
                        text = if (isSmartPointsOnly) "SmartPoints" else "News + SmartPoints",
                        modifier = Modifier.padding(
                            horizontal = halfGeneralPadding,
                            vertical = quarterGeneralPadding
                        ),
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.body1
                    )
                }

                // The fixed 400.dp x offset pushes the menu toward the end of the row, where the
                // trigger card is aligned.
                DropdownMenu(
                    expanded = isDropdownExpanded.value,
                    onDismissRequest = {
                        isDropdownExpanded.value = false
                    },
                    offset = DpOffset(x = 400.dp, y = 0.dp)
                ) {
                    // Index 0 means SmartPoints only and index 1 means news plus SmartPoints.
                    // Tapping sends UpdateSmartPointsStats(index == 0), so picking "News +
                    // SmartPoints" sends false, and then closes the menu. The red background and
                    // tick follow isSmartPointsOnly, so they move only after the caller passes the
                    // new value back.
                    listOf("SmartPoints", "News + SmartPoints").forEachIndexed { index, title ->
                        val isSelected =
                            (index == 0 && isSmartPointsOnly) || (index == 1 && !isSmartPointsOnly)
                        DropdownMenuItem(
                            onClick = {
                                onEvent(DrillEvent.UpdateSmartPointsStats(index == 0))
                                isDropdownExpanded.value = false
                            },
                            modifier = Modifier
                                .background(
                                    if (isSelected) colorThemeRed else Color.Transparent
                                )
                        ) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(
                                    quarterGeneralPadding
                                ),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(end = halfGeneralPadding)
                            ) {
                                Column(
                                    verticalArrangement = Arrangement.Center,
                                    modifier = Modifier.weight(1f)
                                ) {
                                    Text(
                                        title,
                                        style = MaterialTheme.typography.body1.copy(
                                            fontWeight = FontWeight.SemiBold,
                                            letterSpacing = 1.sp,
                                            fontSize = 14.sp,
                                        ),
                                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.87f),
                                    )
                                }
                                if (isSelected) {
                                    Icon(
                                        imageVector = Icons.Filled.Done,
                                        contentDescription = "Selected",
                                        modifier = Modifier.size(24.dp),
                                        tint = MaterialTheme.colors.onSurface.copy(alpha = 0.87f)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // The hint shows only on the last page and only before submission. With 5 vocabs, page 4
        // gives 5 == 4 + 1. An empty list never counts as last, because 0 != 0 + 1.
        val isLastVocab = vocabs.size == pagerState.currentPage + 1 && !isSubmitted
        // weight(1f) gives the pager all the height left between the bars. The pager's showSubmit
        // is derived from !isMockDrill, while BottomContent gets the caller's showSubmit instead.
        MidContent(
            modifier = Modifier.weight(1f),
            vocabs = vocabs,
            pagerState = pagerState,
            isNews = isNews,
            isMockDrill = isMockDrill,
            showSubmit = !isMockDrill,
            isSmartPointsOnly = isSmartPointsOnly,
            language = language,
            userWordSentences = userWordSentences,
            linkWordToRealLife = linkWordToRealLife,
            onLanguageChange = { onEvent(DrillEvent.UpdateExtraLang(it)) },
            onSubmitWordSentence = { vocabId, sentence ->
                onEvent(DrillEvent.SubmitWordSentence(vocabId, sentence))
            },
            onSubmitLinkWord = { vocabId, sentence ->
                onEvent(DrillEvent.SubmitLinkWordToRealLife(vocabId, sentence))
            },
            onToggleImportant = {
                onEvent(DrillEvent.ToggleImportantVocab(it))
            }
        )

        // initialOffsetY and targetOffsetY use the full height, so the hint slides in from just
        // below its own bounds and slides back out, fading each way.
        AnimatedVisibility(
            visible = isLastVocab,
            enter = slideInVertically(
                initialOffsetY = { it }
            ) + fadeIn(),
            exit = slideOutVertically(
                targetOffsetY = { it }
            ) + fadeOut(),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        bottom = halfGeneralPadding,
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Mock drills lead into the general questions; otherwise the text points to the
                // vocab questions.
                Text(
                    text = if (isMockDrill)
                        stringResource(id = R.string.all_done_let_s_attempt_question)
                    else
                        stringResource(id = R.string.all_done_let_s_attempt_vocab_question),
                    color = MaterialTheme.colors.subTextColor
                )
            }
        }

        // all() is true for an empty list, so having no vocabs counts as having none important.
        val noneImportant = vocabs.all { !it.isImportant }
        // Unlike isLastVocab, this isLastPage ignores isSubmitted, so the last-page labels still
        // apply after submission.
        BottomContent(
            modifier = Modifier.background(MaterialTheme.colors.background),
            isLastPage = vocabs.size == pagerState.currentPage + 1,
            noneImportant = noneImportant,
            showSubmit = showSubmit,
            isSubmitted = isSubmitted,
            onPrevious = {
                if (pagerState.currentPage > 0) {
                    scope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                    }
                }
            }, onNext = {
                if (pagerState.currentPage < vocabs.size - 1) {
                    scope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                } else {
                    onEvent(DrillEvent.OnCompletedSection(DrillSection.Vocab))
                }
            }
        )
    }
}

/**
 * Uses only the list's size and indices, never its items, so any element type works; the preview
 * passes Questions. Optional trailing content is overlaid on the end of the strip, and
 * onPageSelected receives 0-based indices.
 */
@Composable
fun <T> ItemIndexLayout(
    currentPage: Int,
    list: List<T>,
    onPageSelected: ((Int) -> Unit)? = null,
    extraContent: (@Composable () -> Unit)? = null,
) {
    // This is the strip's own scroll state, separate from any pager, and it is driven by the
    // effect below.
    val scrollState = rememberLazyListState()
    // Width of the trailing content, used to keep the indices clear of it
    val endContentWidth by remember { derivedStateOf { mutableIntStateOf(0) } }

    // The effect is keyed on currentPage, so every page change, from a swipe or a tap, animates
    // the strip to that index.
    LaunchedEffect(currentPage) {
        scrollState.animateScrollToItem(currentPage)
    }

    Box {
        // Both start and end padding add the trailing width, so the centred circles stay centred
        // while their ends stay clear of the overlay. For example, a stored width of 40 adds 40.dp
        // to each side on top of generalPadding.
        LazyRow(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(vertical = quarterGeneralPadding),
            state = scrollState,
            contentPadding = PaddingValues(
                start = generalPadding + endContentWidth.intValue.dp,
                end = generalPadding + endContentWidth.intValue.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Labels are 1-based, so index 0 shows "1". Taps pass the 0-based index, and a null
            // onPageSelected makes taps do nothing.
            itemsIndexed(list) { index, _ ->
                val isSelected = index == currentPage
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(if (isSelected) colorThemeRed else Color.Transparent)
                        .clickable { onPageSelected?.invoke(index) },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "${index + 1}",
                        color = if (isSelected) Color.White else MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }

        // onSizeChanged reports the trailing row's width in pixels. The width is converted with
        // EquationsView's toDp and stored in endContentWidth, which recomposes the LazyRow with
        // the new padding.
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .onSizeChanged { size ->
                    endContentWidth.intValue = EquationsView.run { (size.width).toDp() }
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            extraContent?.invoke()
        }
    }
}

/**
 * Prev always calls onPrevious and leaves the page bounds to the caller. Next's label is chosen
 * from isLastPage, noneImportant, showSubmit and isSubmitted.
 */
@Composable
private fun BottomContent(
    modifier: Modifier = Modifier,
    isLastPage: Boolean = false,
    noneImportant: Boolean = false,
    showSubmit: Boolean = false,
    isSubmitted: Boolean = false,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
) {
    // This flag is set on the first Next tap on the last page and is never cleared in this
    // function. It disables Next, so onNext cannot fire again while this composable stays in
    // composition.
    val isHighlight = remember {
        mutableStateOf(false)
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(color = MaterialTheme.colors.cardBorderColor)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = quarterGeneralPadding),
            contentAlignment = Alignment.TopStart
        ) {
            IconTextButton(
                modifier = Modifier.align(Alignment.CenterStart),
                leadingIcon = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                text = "Prev",
                textStyle = MaterialTheme.typography.button.copy(fontSize = 15.sp),
                color = MaterialTheme.colors.onBackground,
                onClick = {
                    onPrevious()
                }
            )

            // The watermark sits centred between the two buttons in the same Box.
            SmartkeedaWaterMark(modifier = Modifier.align(Alignment.Center))

            // The first matching branch wins. On the last page with no starred words, the label is
            // "Next News" when showSubmit is false and "Submit" when it is true. With a starred
            // word, it is "Submit" if isSubmitted is true and "Start Quiz" otherwise. Any other
            // page shows "Next".
            IconTextButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                enabled = !isHighlight.value,
                trailingIcon = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                text = if (isLastPage && noneImportant && !showSubmit) {
                    "Next News"
                } else if (isLastPage && showSubmit && noneImportant) {
                    "Submit"
                } else if(isLastPage && isSubmitted){
                    "Submit"
                } else if (isLastPage) {
                    "Start Quiz"
                } else {
                    "Next"
                },
                textStyle = MaterialTheme.typography.button.copy(fontSize = 15.sp),
                color = MaterialTheme.colors.onBackground,
                onClick = {
                    if (isLastPage)
                        isHighlight.value = true
                    onNext()
                }
            )
        }
    }
}

/**
 * Null maps become empty maps and a null language becomes English before anything reaches a page,
 * so MidContentPage never sees nulls.
 */
@Composable
internal fun MidContent(
    modifier: Modifier,
    vocabs: List<VocabModel>,
    pagerState: PagerState,
    isNews: Boolean = true,
    isMockDrill: Boolean = false,
    showSubmit: Boolean = false,
    isSmartPointsOnly: Boolean = false,
    language: AvailableLanguage? = AvailableLanguage.English,
    userWordSentences: Map<String, UserWordSentence>? = emptyMap(),
    linkWordToRealLife: Map<String, LinkWordToRealLife>? = emptyMap(),
    onLanguageChange: (AvailableLanguage) -> Unit,
    onSubmitWordSentence: (vocabId: String, sentence: String) -> Unit,
    onSubmitLinkWord: (vocabId: String, sentence: String) -> Unit,
    onToggleImportant: (VocabModel) -> Unit
) {
    // The pager shares pagerState with the index strip and bottom bar. Any language other than
    // Hindi, null included, counts as English for isEnglishLang, and the speaker is enabled only
    // outside mock drills.
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxSize(),
        verticalAlignment = Alignment.Top,
    ) { page ->
        // Each page is one vocab card with its media on top and, outside mock drills, the
        // sentence and real-life link exercises below.
        MidContentPage(
            items = vocabs,
            isMockDrill = isMockDrill,
            isEnglishLang = language != AvailableLanguage.Hindi,
            enableSpeaker = !isMockDrill,
            isSmartPointsOnly = isSmartPointsOnly,
            onStarClick = onToggleImportant,
            pagerState = pagerState,
            wordSentence = userWordSentences ?: emptyMap(),
            linkWordToRealLife = linkWordToRealLife ?: emptyMap(),
            extrasLang = language ?: AvailableLanguage.English,
            onLangUpdate = onLanguageChange,
            submitWordSentence = onSubmitWordSentence,
            submitLinkWord = onSubmitLinkWord,
        )(this, page)
    }
}

/**
 * One vocab card: the word (with a star for mock drills, a speaker otherwise), its meaning and the
 * optional explanation, inside a vertically scrolling column. The card body is VocabLayoutContent;
 * this sets up its scroll, speech and dialog state. Un-starring an important word asks first.
 */
@Composable
fun VocabLayout(
    modifier: Modifier = Modifier,
    vocab: VocabModel,
    isQuizScreen: Boolean = false,
    explanation: ArrayList<String>? = null,
    isMockDrill: Boolean = false,
    isEnglishLang: Boolean = true,
    isSmartPointsOnly: Boolean = false,
    enableSpeaker: Boolean = true,
    leadingContent: (@Composable ColumnScope.() -> Unit)? = null,
    trailingContent: (@Composable ColumnScope.() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null
) {
    // The scroll state is remembered here and passed down, so the card keeps its scroll position
    // across recompositions of the content.
    val scrollState = rememberScrollState()
    // A single speech handle is remembered for each card and handed to the content.
    val tts = rememberTextToSpeech()
    // A speaker tap raises the flag: the animation runs to 1 over 600 ms, then the finish listener
    // lowers the flag and it runs back to 0.
    val speakerAnimation = remember { mutableStateOf(false) }
    // The empty label only names the animation for tooling.
    val animateSpeaker = animateFloatAsState(
        targetValue = if (speakerAnimation.value) 1.0f else 0f,
        animationSpec = tween(durationMillis = 600),
        finishedListener = { speakerAnimation.value = false },
        label = ""
    )
    // This is the one visibility flag, shared by MockDrillStarDialog and by VocabLayoutContent as
    // dialogState, so setting it from inside the card opens the dialog above.
    val showConfirm = remember { mutableStateOf(false) }

    // Confirming calls the same onConfirm that starring uses.
    MockDrillStarDialog(
        dialogState = showConfirm,
        description = "You are marking this news as 'not important'. You won\u2019t see any questions from this news in your future revision drills.",
        onConfirmation = { onConfirm?.invoke() }
    )
    // The padding is applied before the Card draws its border, so the spacing lies outside the
    // outline.
    Card(
        modifier = modifier
            .padding(halfGeneralPadding),
        border = BorderStroke(1.dp, MaterialTheme.colors.cardBorderColor),
    ) {
        // leadingContent and trailingContent become the header and footer. onConfirm serves both
        // as the star click and as the dialog confirmation. A fresh VocabLayoutContent is built on
        // each recomposition and drawn through Content().
        VocabLayoutContent(
            scrollState = scrollState,
            headerContent = leadingContent,
            explanation = explanation,
            vocab = vocab,
            isQuizScreen = isQuizScreen,
            isEnglishLang = isEnglishLang,
            isSmartPointsOnly = isSmartPointsOnly,
            isMockDrill = isMockDrill,
            footerContent = trailingContent,
            onStarClick = onConfirm,
            dialogState = showConfirm,
            enableSpeaker = enableSpeaker,
            textToSpeechState = tts,
            animateSpeaker = animateSpeaker,
            speakerAnimation = speakerAnimation
        ).Content()
    }
}


/**
 * Lays out a fixed-height Box with back at the start, the title centred and an action pill at the
 * end, then a divider and a small spacer.
 */
@Composable
private fun TopBar(
    modifier: Modifier = Modifier,
    isNewsTitle: Boolean = false,
    isSubmitReady: Boolean = false,
    onBack: () -> Unit = {},
    onComplete: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(topBarHeight),
            contentAlignment = Alignment.TopStart
        ) {
            IconButton(onClick = onBack) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    contentDescription = null,
                    modifier = Modifier.align(alignment = Alignment.CenterStart),
                    tint = MaterialTheme.colors.onBackground
                )
            }
            Text(
                text = if (isNewsTitle) "News"
                else stringResource(id = R.string.important_words),
                modifier = Modifier.align(alignment = Alignment.Center),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h3
            )
            // Clipping before clickableSingle keeps the press feedback inside the pill's rounded
            // corners.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = halfGeneralPadding)
                    .clip(MaterialTheme.shapes.roundedCorner)
                    .clickableSingle(onClick = onComplete),
                contentAlignment = Alignment.TopStart
            ) {
                Box(
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.roundedCorner)
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colors.onBackground,
                            shape = MaterialTheme.shapes.roundedCorner
                        )
                        .background(Color.White)
                        .padding(horizontal = halfGeneralPadding, vertical = 4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The pill reads "submit" once isSubmitReady is true and "skip all" before
                    // that, but it always calls onComplete.
                    Text(
                        text = if (isSubmitReady) {
                            stringResource(id = R.string.submit)
                        } else {
                            stringResource(id = R.string.skip_all)
                        },
                        color = submitTextColor,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.subtitle1
                    )
                }
            }
        }
        Divider(color = MaterialTheme.colors.cardBorderColor)
        Spacer(modifier = Modifier.height(quarterGeneralPadding))
    }
}

/**
 * The preview has no vocabs, so the pager has no pages and the strip is empty. The bottom bar
 * shows "Next" because 0 != 0 + 1, and the sentence map has no card to appear on. onEvent ignores
 * everything.
 */
@ThemePreviews
@Composable
private fun WordReadingScreenPreview() {
    SmartReadTheme {
        VocabReadingLayout(
            isNews = false,
            vocabs = emptyList(),
            userWordSentences = mapOf(
                Pair(
                    "1",
                    UserWordSentence(
                        vocabId = "1",
                        wordSentence = "Example sentence for Altruism sdf sdf sd fsdf",
                        rating = 0,
                        feedbackEnglish = "",
                        feedbackHindi = "",
                        betterVersion = ""
                    )
                ),
                Pair(
                    "2",
                    UserWordSentence(
                        vocabId = "2",
                        wordSentence = "Example sentence for Versatile",
                        rating = 0,
                        feedbackEnglish = "",
                        feedbackHindi = "",
                        betterVersion = ""
                    )
                ),
                Pair(
                    "3",
                    UserWordSentence(
                        vocabId = "3",
                        wordSentence = "Example sentence for Mitigate",
                        rating = 0,
                        feedbackEnglish = "",
                        feedbackHindi = "",
                        betterVersion = ""
                    )
                ),
                Pair(
                    "4",
                    UserWordSentence(
                        vocabId = "4",
                        wordSentence = "Example sentence for Resilient",
                        rating = 0,
                        feedbackEnglish = "",
                        feedbackHindi = "",
                        betterVersion = ""
                    )
                ),
                Pair(
                    "5",
                    UserWordSentence(
                        vocabId = "5",
                        wordSentence = "Example sentence for Resilient",
                        rating = 0,
                        feedbackEnglish = "",
                        feedbackHindi = "",
                        betterVersion = ""
                    )
                )
            ),
            onEvent = {

            }
        )
    }
}

@ThemePreviews
@Composable
fun ItemIndexLayoutPreview() {
    // There are seven items and currentPage is 4, so the circle labelled "5" is highlighted. No
    // onPageSelected is passed, so taps do nothing.
    val list =
        arrayOf(
            Question(optSelected = OptionIndex.None, spentTime = 10),
            Question(optSelected = OptionIndex.A),
            Question(optSelected = OptionIndex.A),
            Question(optSelected = OptionIndex.A, spentTime = 10),
            Question(optSelected = OptionIndex.A),
            Question(optSelected = OptionIndex.A),
            Question(optSelected = OptionIndex.A),
        )
            .toList()
    Scaffold { padding ->
        ItemIndexLayout(
            currentPage = 4,
            list = list,
            extraContent = {}
        )
    }
}
