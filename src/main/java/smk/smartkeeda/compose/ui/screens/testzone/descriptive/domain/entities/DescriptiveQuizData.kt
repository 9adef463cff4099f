/*
 * Carries one descriptive test's identity, timing, status, chosen options and section list as an
 * immutable value.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescTestStatus

/**
 * With no arguments it starts at section 0, with status COMING_SOON and empty lists.
 */
data class DescriptiveQuizData(
    val id : String = "",
    val testId : String = "",
    val currentSection : Int = 0,
    val totalTime : Long = 0L,
    val name : String = "",
    val status: DescTestStatus = DescTestStatus.COMING_SOON,
    val selectedOptionId: List<SelectedOptionId>? = emptyList(),
    val haveOptionalSection: Boolean = false,
    val sectionsData: List<DescriptiveQuesSection> = emptyList()
)
