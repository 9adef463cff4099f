/*
 * Holds one vocabulary entry as an immutable value: only id and name must be given, and every
 * other field has a default, so an entry can be built from partial data.
 */
package com.quararo.smartread.data.dto

/**
 * Text fields come in English and Hindi pairs, such as summary and summaryHin; currentQuestions
 * defaults to -1, while the other optional fields default to null.
 */
data class VocabDto(
    val id: String,
    val currentQuestions: Int = -1,
    val name: String,
    val wordRefer: String? = null,
    val summary: String? = null,
    val wordReferHin: String? = null,
    val summaryHin: String? = null,
    val passageId: String? = null,
    val meaningAudioFile: String? = null,
    val isImp: Boolean? = null,
    val videoUrl: String? = null,
    val videoRotation: String? = null,
    val wordSentence: String? = null,
    val feedbackEnglish: String? = null,
    val feedbackHindi: String? = null,
    val betterVersion: String? = null,
    val rating: Int? = null,
    val ctxUserAnswer: String? = null,
    val ctxUserRating: Int? = null,
    val ctxUserTip: String? = null,
    val ctxUserTipHin: String? = null,
    val ctxUserResult: String? = null,
    val ctxSentence: String? = null,
    val ctxSentenceHin: String? = null,
    val extraLang: String? = null
)
