/*
 * Bundles a named revision set with its questions; the last two fields are nullable but have no
 * defaults.
 */
package com.quararo.smartread.data.dto

data class VocabRevisionDataDto(
    val name: String,
    val type: String,
    val status: String,
    val vocabQuestions: List<QuestionsDto>,
    val chpaterName: String?,
    val isMockDrill: Boolean?
)
