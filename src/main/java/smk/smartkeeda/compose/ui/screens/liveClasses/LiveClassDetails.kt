package smk.smartkeeda.compose.ui.screens.liveClasses

import smk.smartkeeda.domain.entities.LiveQuestion

/**
 * Holds one live class's id, video URL, title and questions, all empty by default.
 */
data class LiveClassDetails(
    val id: String = "",
    val videoUrl: String = "",
    val title: String = "",
    val question: List<LiveQuestion> = listOf()
)
