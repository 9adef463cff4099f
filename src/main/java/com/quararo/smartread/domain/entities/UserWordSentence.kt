/*
 * Ties a vocabulary id to a sentence, its integer rating, feedback and better version.
 */
package com.quararo.smartread.domain.entities

data class UserWordSentence(
    val vocabId: String,
    val wordSentence: String,
    val rating: Int,
    val feedbackEnglish: String,
    val feedbackHindi: String,
    val betterVersion: String
)
