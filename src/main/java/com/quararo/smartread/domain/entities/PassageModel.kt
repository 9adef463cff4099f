/*
 * Every field has a default, so PassageModel() builds with no arguments; currentQuestions starts
 * at -1, and name and summary start as empty mutable lists.
 */
package com.quararo.smartread.domain.entities

import java.util.ArrayList

data class PassageModel(
    val id: String = "",
    val wordCount: Int = 0,
    val timeSpend: Long = 0,
    val passageWithTime: Boolean = true,
    val selectedPRT: Long = 0,
    val selectedQAT: Long = 0,
    val availablePRT: Long = 0,
    val availableQAT: Long = 0,
    val currentQuestions: Int = -1,
    val name: ArrayList<String> = ArrayList(),
    val summary: ArrayList<String> = ArrayList(),
    val passageViewCount: Int = 0
)
