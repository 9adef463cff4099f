/*
 * Holds one vocabulary question, answer, rating and result, with feedback and question also in
 * Hindi.
 */
package com.quararo.smartread.domain.entities

data class LinkWordToRealLife(
    val vocabId: String,
    val rating: Int,
    val answer: String,
    val feedback: String,
    val feedbackHindi: String,
    val question: String,
    val questionHindi: String,
    val result: String
)
