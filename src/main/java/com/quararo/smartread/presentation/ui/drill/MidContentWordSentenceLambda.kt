/*
 * Renders the sentence-making and real-life-link section for one vocab word, and skips it in a
 * mock drill or when no sentence map is given. The language defaults to English when extrasLang is
 * null. The remembered callbacks are rebuilt only when their submit function or vocab changes, and
 * they prefix vocab.id, so the child passes only the entered text.
 */
package com.quararo.smartread.presentation.ui.drill

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.quararo.smartread.domain.entities.LinkWordToRealLife
import com.quararo.smartread.domain.entities.UserWordSentence
import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.presentation.ui.grammar.component.VocabMakeSentenceLayouts
import com.quararo.smartread.utils.AvailableLanguage

import smk.smartkeeda.ui.theme.HalfGeneralPadding

internal class MidContentWordSentenceLambda(
    private val isMockDrill: Boolean,
    private val wordSentence: Map<String, UserWordSentence>?,
    private val vocab: VocabModel,
    private val linkWordToRealLife: Map<String, LinkWordToRealLife>?,
    private val extrasLang: AvailableLanguage?,
    private val onLangUpdate: (AvailableLanguage) -> Unit,
    private val submitWordSentence: (String, String) -> Unit,
    private val submitLinkWord: (String, String) -> Unit
) {
    @Composable
    operator fun invoke(vocabLayout: ColumnScope) = draw(vocabLayout)

    @Composable
    fun draw(vocabLayout: ColumnScope) {
        if (!isMockDrill && wordSentence != null) {
            // Precedence differs per field: the vocab's own sentence beats the map entry for
            // vocab.id, while the map's real-life link beats the vocab's own. So a null vocab
            // sentence with a map entry shows that entry.
            VocabMakeSentenceLayouts(
                modifier = Modifier.padding(top = HalfGeneralPadding),
                word = vocab.name,
                sentence = vocab.userWordSentence ?: wordSentence[vocab.id],
                selectedLang = extrasLang ?: AvailableLanguage.English,
                life = linkWordToRealLife?.get(vocab.id)
                    ?: vocab.linkWordToRealLife,
                onLangUpdate = remember(onLangUpdate) { { lang: AvailableLanguage -> onLangUpdate(lang) } },
                onMakeSentence = remember(submitWordSentence, vocab) { { s: String -> submitWordSentence(vocab.id, s) } },
                onLinkWord = remember(submitLinkWord, vocab) { { s: String -> submitLinkWord(vocab.id, s) } })
        }
    }
}
