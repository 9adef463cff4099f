/*
 * Carries one test's timing, marks, status text and two separate lists of section results, result
 * and reattempResult.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescTestSecResultDto

/**
 * Every parameter has a default, so a no-argument constructor exists; missing launch or expire
 * dates stay null, while missing text becomes an empty string.
 */
data class DescTestItemDto(
    val id: String = "",
    val isActive: Boolean = true,
    val totalTime: Long = 0L,
    val launchDate: String? = null,
    val expireDate: String? = null,
    val totalMarks: Double = 0.0,
    val cutOff: Double = 0.0,
    val noOfQues: Int = 0,
    val name: String = "",
    val utsr: String = "",
    val pdfUrl: String = "",
    val status: String = "",
    val reAttemptStatus: String = "",
    val result: List<DescTestSecResultDto> = emptyList(),
    val reattempResult: List<DescTestSecResultDto> = emptyList()
)
