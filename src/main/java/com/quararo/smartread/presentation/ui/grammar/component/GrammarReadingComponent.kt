/*
 * Shows a swipeable reading screen of vocabulary cards, with Prev/Next navigation that hands
 * control to the caller once the reader moves past the last card. GrammarVocabLayout holds the
 * pager state and a coroutine scope. MidContent draws one VocabLayout per page, and BottomContent
 * draws the buttons and sends clicks back up to it. The current page decides both whether the "End
 * of reading." banner shows and whether Next reads "Start Quiz". BottomContent keeps a local flag
 * that disables Next after the last-page tap, so a second tap cannot repeat the quiz start while
 * that bar stays composed.
 */
package com.quararo.smartread.presentation.ui.grammar.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.presentation.ui.drill.VocabLayout

import kotlinx.coroutines.launch

import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.ui.component.SmartkeedaWaterMark
import smk.smartkeeda.ui.theme.cardBorderColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * The default pager state reads vocabs.size through a lambda, so the page count follows the list.
 * With an empty list, currentPage is 0, so the banner stays hidden and a Next tap goes straight to
 * onNextClick.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GrammarVocabLayout(
    vocabs: List<VocabModel>,
    pagerState: PagerState = rememberPagerState(pageCount = {
        vocabs.size
    }),
    onNextClick: () -> Unit
) {

    // This scope is needed because animateScrollToPage is a suspend call, and the scope is
    // cancelled when this layout leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Column(
        Modifier
            .fillMaxSize()
    ) {
        // weight(1f) gives the pager all leftover height, which keeps the banner and the bottom
        // bar pinned under it.
        MidContent(
            Modifier.weight(1f), vocabs, pagerState
        )

        // With 5 vocabs, this is true only on page index 4.
        val showStartTest = vocabs.size == pagerState.currentPage + 1

        // Both animations slide by the banner's own full height, so it enters from below and
        // leaves downward.
        AnimatedVisibility(
            visible = showStartTest,
            enter = slideInVertically { it } + fadeIn(),
            exit = slideOutVertically { it } + fadeOut()
        ) {
            Text(
                "End of reading.",
                style = MaterialTheme.typography.h6.copy(color = MaterialTheme.colors.onBackground),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.background)
            )
        }
        // isLast uses the same test as showStartTest, so the button label and the banner switch
        // together.
        BottomContent(
            modifier = Modifier.background(MaterialTheme.colors.background),
            isLast = vocabs.size == pagerState.currentPage + 1,
            onPrevClick = {
                if (pagerState.currentPage > 0)
                    coroutineScope.launch {
                        // The currentPage > 0 guard above keeps this target from becoming
                        // negative, so a tap on the first page does nothing.
                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                    }
            },
            onNextClick = {

                if (pagerState.currentPage < vocabs.size - 1) {
                    // Only the final page reaches the caller. With 3 vocabs, taps on pages 0 and 1
                    // scroll forward, and a tap on page 2 calls onNextClick.
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                } else {
                    onNextClick.invoke()
                }
            }
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun MidContent(
    modifier: Modifier,
    vocabs: List<VocabModel>,
    pagerState: PagerState
) {
    // Top alignment makes short cards start at the top instead of being centred vertically.
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxSize(),
        verticalAlignment = Alignment.Top
    ) { pos ->
        val item = vocabs[pos]
        Column {
            // leadingContent places the card's audio and video header above the card content.
            VocabLayout(
                vocab = item,
                leadingContent = {
                    VocabHeaderMediaFiles(
                        meaningAudioFile = item.meaningAudioFile,
                        videoUrl = item.videoUrl,
                        videoRotation = item.videoRotation
                    )
                }
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BottomContent(
    modifier: Modifier = Modifier,
    isLast: Boolean = false,
    onPrevClick: () -> Unit,
    onNextClick: () -> Unit
) {

    // The flag lives only while BottomContent stays composed and is never reset to false, so once
    // set, Next stays disabled.
    val submissionClicked = remember {
        mutableStateOf(false)
    }

    Column(modifier) {
        androidx.compose.material.Divider(color = MaterialTheme.colors.cardBorderColor)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = quarterGeneralPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // Prev is never disabled here. On the first page, the parent's guard turns its tap
            // into a no-op.
            IconTextButton(
                leadingIcon = Icons.AutoMirrored.Default.KeyboardArrowLeft,
                onClick = {
                    onPrevClick.invoke()
                },
                modifier = Modifier.align(Alignment.CenterStart),
                text = "Prev",
                textStyle = MaterialTheme.typography.button.copy(fontSize = 15.sp),
                color = MaterialTheme.colors.onBackground
            )

            // The watermark sits centred between the two buttons inside the same Box.
            SmartkeedaWaterMark(
                modifier = Modifier.align(Alignment.Center)
            )
            IconTextButton(
                trailingIcon = Icons.AutoMirrored.Default.KeyboardArrowRight,
                enabled = !submissionClicked.value,
                modifier = Modifier.align(Alignment.CenterEnd),
                text = if (isLast) "Start Quiz" else "Next",
                textStyle = MaterialTheme.typography.button.copy(fontSize = 15.sp),
                color = MaterialTheme.colors.onBackground
            ) {
                // The flag is set only on the last page, so ordinary Next taps can repeat. It is
                // set before the callback runs, which disables the button as soon as the quiz is
                // requested.
                if (isLast) submissionClicked.value = true
                onNextClick.invoke()
            }
        }
    }
}
