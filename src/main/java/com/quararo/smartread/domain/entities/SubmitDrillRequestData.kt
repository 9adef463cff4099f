/*
 * Bundles a drill submission: identifiers, status, current passage and vocab positions, passage
 * and vocab lists with their questions, and a view count.
 */
package com.quararo.smartread.domain.entities

data class SubmitDrillRequestData(
    val testId: String,
    val utsr: String,
    val currentPassage: Int = 0,
    val currentVocab: Int = 0,
    val status: String,
    val passages: List<PassageModel> = listOf(),
    val vocab: List<VocabModel> = listOf(),
    val vocabQuestions: List<Question> = listOf(),
    val passageQuestions: List<Question> = listOf(),
    val passageViewCount: Int = 0
)
