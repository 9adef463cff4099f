/*
 * Carries a descriptive quiz's ids, name, status, total time, current section index and list of
 * sections.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.SelectedOptionId

/**
 * Every field except hasOptional has a default, so callers must always pass hasOptional; it and
 * optionalSection may both be null.
 */
data class DescQuizDto(
    val id             : String              = "",
    val testId         : String              = "",
    val currentSection : Int                 = 0,
    val totalTime      : Long                = 0L,
    val name           : String              = "",
    val status         : String              = "",
    val optionalSection: List<SelectedOptionId>? = emptyList(),
    val hasOptional    : Boolean?,
    val sections       : List<DescTestSectionDto>  = emptyList()
)
