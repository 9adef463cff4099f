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

        // isMust treats a missing isImp as true, and only an explicit false clears it. An empty
        // word gives no highlight. Unknown videoRotation and extraLang fall back to Landscape and
        // English.
        return VocabModel(
            id = dto.id,
            word = word,
            wordRefer = htmlToArray(dto.wordRefer),
            summary = htmlToArray(updateSpeedDrillImageLink( summary)),
            passageId = dto.passageId ?: "",
            highlightParaWords = if(word.isEmpty())
                                    arrayListOf()
                                    else
                                        htmlToArray("<strong>$word</strong>"),
            wordReferHin = htmlToArray(dto.wordReferHin),
            summaryHin = htmlToArray(updateSpeedDrillImageLink( summaryHin)),
            isMust = dto.isImp != false ,
            meaningAudioFileName = meaningAudioFileName.buildAudioUrl(),
            videoUrl = dto.videoUrl ,
            videoRotation = VideoRotation.entries.firstOrNull{ it.apiValue == dto.videoRotation } ?: VideoRotation.Landscape,
            smartPoints = htmlToArray(separateSmartPoints(summary)),
            smartPointsHin = htmlToArray(separateSmartPoints(summaryHin)),
            userWordSentenceData = if(!dto.wordSentence.isNullOrEmpty()) {
                // Built only when wordSentence is non-empty, so it arrives here non-null.
                UserWordSentence(
                    wordSentence = dto.wordSentence,
                    rating = dto.rating ?: 0,
                    feedbackEnglish = dto.feedbackEnglish ?: "",
                    feedbackHindi = dto.feedbackHindi ?: "",
                    betterVersion = dto.betterVersion ?: "",
                    id = dto.id
                )
            } else null,
            linkWordToRealLife = if(!dto.ctxSentence.isNullOrEmpty()){
                // Same rule as above: without a ctxSentence there is no LinkWordToRealLife.
                LinkWordToRealLife(
                    id = dto.id,
                    ctxSentence = dto.ctxSentence,
                    ctxSentenceHin = dto.ctxSentenceHin ?: "",
                    ctxUserAnswer = dto.ctxUserAnswer ?: "",
                    ctxUserTip = dto.ctxUserTip ?: "",
                    ctxUserTipHin = dto.ctxUserTipHin ?: "",
                    ctxUserRating = dto.ctxUserRating ?: 0,
                    ctxUserResult = dto.ctxUserResult ?: ""
                )
            }
            else null,
            language = AvailableLanguage.entries.firstOrNull{ it.apiValue == dto.extraLang } ?: AvailableLanguage.English
        )
    }

    /**
     * Returns the text after the last Smart Points heading. Without the heading the whole text
     * comes back, and null stays null. Its input is the raw summary, not the image-link-updated
     * one.
     */
    private fun separateSmartPoints(text: String?): String? {
        val separator = "<strong>Smart Points:</strong>"
        val parts = text?.split(separator)
        return parts?.last()
    }
}
