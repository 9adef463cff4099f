package com.quararo.smartread.data.dto

/**
 * Required fields are id, name, summary and all five Long timings. passageId may be null or empty,
 * and currentQuestions defaults to -1.
 */
data class PassageDto(
    val id: String,
    /**
     * Reading Time Selected
     */
    val readingSelectedTime: Long,
    /**
     * Question Solving Time Selected
     */
    val quesAttempSelectedTime: Long,

    val wordCount: Int = 0,
    /**
     * Time Spend While Passage Taking place
     */
    val timeSpend: Long,

    val currentQuestions: Int = -1,
    /**
     * Passage With Time
     */
    val passageWithTime: Boolean = true,
    val name: String,
    val summary: String,
    val passageReadingTime: Long,
    val questionAttempTime: Long,
    val passageId: String? = "",
    val passageViewCount: Int? = null
)
