/*
 * Renders a scrollable bottom-sheet body for one vocabulary entry: a title bar, the entry's media,
 * its reference and meaning HTML and, outside mock mode, a sentence-making section. The class
 * holds its inputs as constructor fields and exposes one composable extension on BoxScope, so it
 * must be called from inside a Box. The chosen language lives in a MutableState that the caller
 * passes in; the sentence section reads it, writes user changes back into it, and sends it to
 * onCheckSentence.
 */
package com.quararo.smartread.presentation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer

import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.presentation.ui.grammar.component.VocabHeaderMediaFiles
import com.quararo.smartread.presentation.ui.grammar.component.VocabMakeSentenceLayouts
import com.quararo.smartread.utils.AvailableLanguage

import smk.smartkeeda.ui.component.BottomSheetTopBar
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor

class VRWordReferSheetContent(
    private val title: String,
    private val vocabModel: VocabModel?,
    private val isMock: Boolean,
    private val isFreeVocab: Boolean,
    private val onCheckSentence: ((String, Int, AvailableLanguage) -> Unit)?,
    private val language: MutableState<AvailableLanguage?>,
) {

    /**
     * When vocabModel is null, only the title bar is drawn.
     */
    @Composable
    fun BoxScope.Content() {
        // Scrolling is needed because the content below can be taller than the sheet.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {

            BottomSheetTopBar(title = title)

            vocabModel?.let {
                VocabHeaderMediaFiles(
                    modifier = Modifier.padding(horizontal = halfGeneralPadding),
                    meaningAudioFile = it.meaningAudioFile,
                    videoUrl = it.videoUrl,
                    videoRotation = it.videoRotation
                )

                // Each heading and its HTML body are skipped together when the text is empty, so
                // no heading ever appears without content.
                if (it.wordRefer.isNotEmpty()) {
                    Text(
                        modifier = Modifier.padding(
                            start = halfGeneralPadding,
                            top = halfGeneralPadding
                        ),
                        text = if (isMock && !isFreeVocab) "News Reference" else "Word Reference",
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.h4,
                    )
                    ParseHtml(
                        modifier = Modifier.padding(horizontal = halfGeneralPadding),
                        data = it.wordRefer,
                    )
                }
                if (it.summary.isNotEmpty()) {
                    Text(
                        modifier = Modifier.padding(
                            start = halfGeneralPadding,
                            top = halfGeneralPadding
                        ),
                        text = if (isMock && !isFreeVocab) "News Meaning" else "Word Meaning",
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.h4,
                    )
                    ParseHtml(
                        modifier = Modifier.padding(horizontal = halfGeneralPadding),
                        data = it.summary,
                    )
                }

                // This section needs both conditions, so a mock sheet never shows it, even when a
                // callback is supplied.
                if (!isMock && onCheckSentence != null) {
                    VocabMakeSentenceLayouts(
                        modifier = Modifier.padding(halfGeneralPadding),
                        word = title,
                        sentence = it.userWordSentence,
                        selectedLang = language.value ?: AvailableLanguage.English,
                        life = it.linkWordToRealLife,
                        onLangUpdate = remember(language) {
                            {
                                // Inside these lambdas, it is the lambda's own parameter and not
                                // the VocabModel. Writing to the shared state recomposes this
                                // sheet with the new selectedLang.
                                language.value = it
                            }
                        },
                        onMakeSentence = remember(onCheckSentence, language) {
                            {
                                // The second argument tells the caller which action fired: 2 for
                                // making a sentence, 1 for linking the word. A null language falls
                                // back to English, the same default that selectedLang shows.
                                onCheckSentence(it, 2, language.value ?: AvailableLanguage.English)
                            }
                        },
                        onLinkWord = remember(onCheckSentence, language) {
                            {
                                onCheckSentence(it, 1, language.value ?: AvailableLanguage.English)
                            }
                        },
                    )
                }

                // The spacer adds bottom padding after the last section, whichever sections were
                // shown.
                Spacer(modifier = Modifier.height(halfGeneralPadding))
            }
        }
    }
}
