/*
 * Holds one question with five required option texts, optional Hin variants, answer-tracking
 * counters and optional descriptive metadata.
 */
package com.quararo.smartread.data.dto

import smk.smartkeeda.shared.util.OptionIndex

/**
 * Callers must pass id, ques, optA through optE, explaniation (nullable, no default), qmId and
 * avgTime. A new instance starts with selOpt at OptionIndex.None.srApiValue, zero spendTime and
 * noOfAttempt, and fromDrill 0.
 */
data class QuestionsDto(
    val id: String,
    val selOpt: String = OptionIndex.None.srApiValue,
    val spendTime: Long = 0L,
    val noOfAttempt: Int = 0,
    val ques: String,
    val quesHin: String? = null,
    val optA: String,
    val optAHin: String? = null,
    val optB: String,
    val optBHin: String? = null,
    val optC: String,
    val optCHin: String? = null,
    val optD: String,
    val optDHin: String? = null,
    val optE: String,
    val optEHin: String? = null,
    val explaniation: String?,

    val level: String = "",
    val qmId: String,

    val optRight: String? = null,
    val chapterId: String? = null,

    val avgTime: Long,
    val name: String? = null,

    val summary: String? = null,
    val summaryHin: String? = null,

    val attemp: AttemptPercentage? = null,
    val skillName: String? = null,
    val fromDrill: Int? = 0,
    val isImp: Boolean? = null,
    val meaningAudioFile: String? = null
)
