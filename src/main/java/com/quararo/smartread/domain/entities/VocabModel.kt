/*
 * Holds one vocabulary entry whose list fields come in pairs, a plain list and a Hin-suffixed
 * twin, with two methods that pick one list of a pair by a boolean flag.
 */
package com.quararo.smartread.domain.entities

import com.quararo.smartread.utils.AvailableLanguage
import com.quararo.smartread.utils.VideoRotation

data class VocabModel(
    val id: String = "",
    val name: String = "",
    val nameInArray: ArrayList<String> = ArrayList(),
    val wordRefer: ArrayList<String> = ArrayList(),
    val summary: ArrayList<String> = ArrayList(),
    val wordReferHin: ArrayList<String> = ArrayList(),
    val summaryHin: ArrayList<String> = ArrayList(),
    val passageId: String = "",
    val isImportant: Boolean = true,
    val meaningAudioFile: String? = null,
    val videoUrl: String? = null,
    val videoRotation: VideoRotation = VideoRotation.Landscape,
    val smartPoints: ArrayList<String> = ArrayList(),
    val smartPointsHin: ArrayList<String> = ArrayList(),
    val userWordSentence: UserWordSentence? = null,
    val linkWordToRealLife: LinkWordToRealLife? = null,
    val language: AvailableLanguage = AvailableLanguage.English
) {

    /**
     * Returns summary when isEnglish is true, which is also the default for a call with no
     * argument, and summaryHin otherwise; the stored list itself is returned, so changing it
     * changes this entry.
     */
    fun getSummaryByLang(isEnglish: Boolean = true): ArrayList<String> {
        return if (isEnglish) summary else summaryHin
    }

    fun getSmartPointsByLang(isEnglish: Boolean = true): ArrayList<String> {
        return if (isEnglish) smartPoints else smartPointsHin
    }
}
