/*
 * Turns a VocabDto into a VocabModel. English and Hindi texts pass through htmlToArray, with the
 * summaries first run through updateSpeedDrillImageLink, and separateSmartPoints cuts the
 * smart-points part out of each raw summary. The two optional practice blocks, the user's own
 * sentence and the real-life context question, are built only when their text is present.
 */
package com.quararo.smartread.data.mapper

import com.quararo.smartread.data.dto.VocabDto
import com.quararo.smartread.domain.entities.LinkWordToRealLife
import com.quararo.smartread.domain.entities.UserWordSentence
import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.utils.AvailableLanguage
import com.quararo.smartread.utils.VideoRotation
import com.quararo.smartread.utils.updateSpeedDrillImageLink
import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.ui.util.buildAudioUrl
import smk.smartkeeda.ui.util.htmlToArray

class VocabMapper : BaseMapper<VocabDto, VocabModel> {
    override fun mapToDomain(dto: VocabDto): VocabModel {
        val word = dto.name
        val summary = dto.summary
        val summaryHin = dto.summaryHin

        val meaningAudioFileName = dto.meaningAudioFile

        // A null isImp counts as important, and an unmatched videoRotation or extraLang falls back
        // to Landscape or English rather than throwing. An empty name gives an empty nameInArray
        // instead of an empty bold tag.
        return VocabModel(
            id = dto.id,
            name = word,
            wordRefer = dto.wordRefer.htmlToArray(),
            summary = summary.updateSpeedDrillImageLink().htmlToArray(),
            passageId = dto.passageId ?: "",
            nameInArray = if(word.isEmpty())
                                    arrayListOf()
                                    else
                                        "<strong>$word</strong>".htmlToArray(),
            wordReferHin = dto.wordReferHin.htmlToArray(),
            summaryHin = summaryHin.updateSpeedDrillImageLink().htmlToArray(),
            isImportant = dto.isImp != false ,
            meaningAudioFile = buildAudioUrl(meaningAudioFileName),
            videoUrl = dto.videoUrl ,
            videoRotation = VideoRotation.entries.firstOrNull{ it.apiValue == dto.videoRotation } ?: VideoRotation.Landscape,
            smartPoints = separateSmartPoints(summary).htmlToArray(),
            smartPointsHin = separateSmartPoints(summaryHin).htmlToArray(),
            userWordSentence = if(!dto.wordSentence.isNullOrEmpty()) {
                // Built only for a non-empty wordSentence; a missing rating or feedback defaults
                // to 0 or empty text.
                UserWordSentence(
                    wordSentence = dto.wordSentence,
                    rating = dto.rating ?: 0,
                    feedbackEnglish = dto.feedbackEnglish ?: "",
                    feedbackHindi = dto.feedbackHindi ?: "",
                    betterVersion = dto.betterVersion ?: "",
                    vocabId = dto.id
                )
            } else null,
            linkWordToRealLife = if(!dto.ctxSentence.isNullOrEmpty()){
                // Built only for a non-empty ctxSentence, with the same defaults for the user's
                // answer, tips, rating and result.
                LinkWordToRealLife(
                    vocabId = dto.id,
                    question = dto.ctxSentence,
                    questionHindi = dto.ctxSentenceHin ?: "",
                    answer = dto.ctxUserAnswer ?: "",
                    feedback = dto.ctxUserTip ?: "",
                    feedbackHindi = dto.ctxUserTipHin ?: "",
                    rating = dto.ctxUserRating ?: 0,
                    result = dto.ctxUserResult ?: ""
                )
            }
            else null,
            language = AvailableLanguage.entries.firstOrNull{ it.apiValue == dto.extraLang } ?: AvailableLanguage.English
        )
    }

    /**
     * Only the text after the last separator is returned, so A, then the separator, then B gives
     * B. Without a separator the whole text comes back, and null stays null.
     */
    private fun separateSmartPoints(text: String?): String? {
        val separator = "<strong>Smart Points:</strong>"
        val parts = text?.split(separator)
        return parts?.last()
    }
}
