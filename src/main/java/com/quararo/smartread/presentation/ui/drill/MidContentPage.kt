/*
 * Builds one page of the vocabulary pager. The class captures the shared drill flags, the per-word
 * sentence and link maps, and the callbacks once. Its invoke then looks up the word at a page
 * index and passes it to VocabLayout. Media content fills the leading slot and the sentence editor
 * fills the trailing slot.
 */
package com.quararo.smartread.presentation.ui.drill

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

import com.quararo.smartread.domain.entities.LinkWordToRealLife
import com.quararo.smartread.domain.entities.UserWordSentence
import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.utils.AvailableLanguage

// Content of a single page of the vocabulary pager in MidContent.
class MidContentPage(
    private val items: List<VocabModel>,
    private val isMockDrill: Boolean,
    private val isEnglishLang: Boolean,
    private val enableSpeaker: Boolean,
    private val isSmartPointsOnly: Boolean,
    private val onStarClick: (VocabModel) -> Unit,
    private val pagerState: PagerState,
    private val wordSentence: Map<String, UserWordSentence>,
    private val linkWordToRealLife: Map<String, LinkWordToRealLife>,
    private val extrasLang: AvailableLanguage,
    private val onLangUpdate: (AvailableLanguage) -> Unit,
    private val submitWordSentence: (String, String) -> Unit,
    private val submitLinkWord: (String, String) -> Unit,
) {
    /**
     * The pager calls this once for each page with that page's index, and only idx decides which
     * word is shown.
     */
    @Composable
    operator fun invoke(
        pagerScopeL: PagerScope,
        idx: Int,
    ) {
        // idx must lie within items, and an index past the end throws, so the pager's page count
        // has to match items.size.
        val item = items[idx]
        // A star tap reports this page's word to onStarClick. Each slot helper returns a lambda
        // that is applied at once to the slot's receiver scope. Leading content is built from the
        // page index, the pager state and the word. Trailing content gets both maps, the language
        // state and the two submit callbacks.
        VocabLayout(
            vocab = item,
            isMockDrill = isMockDrill,
            isEnglishLang = isEnglishLang,
            isSmartPointsOnly = isSmartPointsOnly,
            enableSpeaker = enableSpeaker,
            onConfirm = {
                onStarClick(item)
            },
            leadingContent = {
                MidContentMediaLambda(idx, pagerState, item)(this)
            },
            trailingContent = {
                MidContentWordSentenceLambda(
                    isMockDrill = isMockDrill,
                    vocab = item,
                    linkWordToRealLife = linkWordToRealLife,
                    extrasLang = extrasLang,
                    onLangUpdate = onLangUpdate,
                    wordSentence = wordSentence,
                    submitWordSentence = submitWordSentence,
                    submitLinkWord = submitLinkWord,
                )(this)
            },
        )
    }
}
