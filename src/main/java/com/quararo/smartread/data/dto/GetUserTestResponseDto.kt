/*
 * Holds one user test's state as plain data: the current passage and vocab positions, the question
 * lists, passages, vocab and drill settings.
 */
package com.quararo.smartread.data.dto

/**
 * Every property has a default, so an instance can be built with no arguments; testId is nullable
 * but defaults to an empty string.
 */
data class GetUserTestResponseDto(
    val testId: String? = "",
    val utsr: String = "",
    val status: String? = null,
    val currentPassage: Int = 0,
    val currentVocab: Int = 0,
    val passageQuestions: List<QuestionsDto> = emptyList(),
    val vocabQuestions: List<QuestionsDto> = emptyList(),
    val vocab: List<VocabDto> = emptyList(),
    val passages: List<PassageDto> = emptyList(),
    val drillName: String = "",
    val totalTime: Long = 0L,
    val isMockDrill: Boolean = false,
    val vocabCount: Int? = null,
    val isHunPlusPattern: Boolean? = null,
    val passageViewCount: Int = 0,
    val isSmartReadLite: Boolean = false,
    val extraLang: String? = null,
)
