/*
 * Holds one test attempt as an immutable value: passages and vocabulary with their question lists,
 * the current position in each list, and flags for drill mode, level and extra language.
 */
package com.quararo.smartread.domain.entities

import com.quararo.smartread.utils.AvailableLanguage
import com.quararo.smartread.utils.DrillLevel

/**
 * Every property has a default, so a no-argument call gives an empty attempt at EASY level in
 * English.
 */
data class UserTestData(
    val testId: String = "",
    val isRetake: Boolean = false,
    val utsr: String = "",
    val drillName: String = "",
    val currentPassage: Int = 0,
    val currentVocab: Int = 0,
    val passageQuestion: List<Question> = emptyList(),
    val passages: List<PassageModel> = emptyList(),
    val vocab: List<VocabModel> = emptyList(),
    val vocabQues: List<Question> = emptyList(),
    val level: DrillLevel = DrillLevel.EASY,
    val totalMasteryTime: Long = 0,
    val isMockDrill: Boolean = false,
    val vocabCount: Int = 0,
    val isRapidFire: Boolean = false,
    val isMastery: Boolean = false,
    val isNewFormat: Boolean = false,
    val passageViewCount: Int = 0,
    val isSmartReadLite: Boolean = false,
    val extraLang: AvailableLanguage = AvailableLanguage.English
)
