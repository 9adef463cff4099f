/*
 * Groups the tests listed under one named section of an exam.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto

/**
 * serverDateTime is its only nullable field.
 */
data class DescTestListSectionDto(
    val name: String = "",
    val isReAttemptAval: Boolean = true,
    val serverDateTime: String? = null,
    val testList: List<DescTestItemDto> = emptyList()
)
