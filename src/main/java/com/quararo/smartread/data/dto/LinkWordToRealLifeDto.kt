/*
 * Holds a user's sentence for one vocab item, with its rating, result and tips.
 */
package com.quararo.smartread.data.dto

data class LinkWordToRealLifeDto(
    val id: String,
    val userId: String,
    val vocabId: String,
    val userSentence: String,
    val rating: Int,
    val result: String,
    val tip: String,
    val tipHin: String
)
