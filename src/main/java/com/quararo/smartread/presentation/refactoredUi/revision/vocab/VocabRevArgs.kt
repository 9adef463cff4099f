/*
 * Arguments for a vocab revision; by default there is no retake or mock drill, and the language is
 * English.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.vocab

data class VocabRevArgs(
  val testId: String = "",
  val isRetake: Boolean = false,
  val isMockDrill: Boolean = false,
  val isEnglishLang: Boolean = true,
)
