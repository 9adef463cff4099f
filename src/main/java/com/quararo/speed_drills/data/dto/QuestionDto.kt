/*
 * Carries one question record as an immutable data class whose equality, hashing, toString and
 * copy are generated from every constructor property.
 */
package com.quararo.speed_drills.data.dto

/**
 * Only quesMasterId, level, optRight, selOpt, spendTime and isCorrect are non-null; every other
 * field may be null.
 */
data class QuestionDto(
    val id: String?,
    val quesMasterId: String,
    val chapterId: String?,
    val chapterName: String?,
    val qEng: String?,
    val qHin: String?,
    val level: String,
    val optRight: String,
    val exp: String?,
    val optAEng: String?,
    val optAHin: String?,
    val optBEng: String?,
    val optBHin: String?,
    val optCEng: String?,
    val optCHin: String?,
    val optDEng: String?,
    val optDHin: String?,
    val optEEng: String?,
    val optEHin: String?,
    val selOpt: String,
    val spendTime: Long,
    val isCorrect: Boolean,
    val summaryEng: String?,
    val summaryHin: String?,
    val dirEng: String?,
    val dirHin: String?,
    val avgSpeed: Double?,
    val answerby: Double?
)
