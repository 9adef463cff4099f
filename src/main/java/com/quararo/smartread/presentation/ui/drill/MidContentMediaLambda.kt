/*
 * Shows the media header of one vocab page inside a column, passing its meaning audio, video link
 * and rotation. The page counts as active only when its index equals the pager's current page.
 */
package com.quararo.smartread.presentation.ui.drill

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.presentation.ui.grammar.component.VocabHeaderMediaFiles

internal class MidContentMediaLambda(
    private val pageIndex: Int,
    private val pagerState: PagerState,
    private val vocab: VocabModel
) {
    @Composable
    operator fun invoke(vocabLayout: ColumnScope) = draw(vocabLayout)

    @Composable
    fun draw(vocabLayout: ColumnScope) {
        with(vocabLayout) {
            // Active state is read from pagerState.currentPage each time this draws, so it changes
            // when the pager moves to another page.
            VocabHeaderMediaFiles(
                meaningAudioFile = vocab.meaningAudioFile,
                videoUrl = vocab.videoUrl,
                videoRotation = vocab.videoRotation,
                isActiveScreen = pageIndex == pagerState.currentPage
            )
        }
    }
}
