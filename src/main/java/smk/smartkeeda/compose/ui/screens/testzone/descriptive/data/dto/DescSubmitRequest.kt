package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.SelectedOptionId

/**
 * Submit request payload for a descriptive test.
 */
data class DescSubmitRequest(
    val utsr               : String,
    val testId             : String,
    val status             : String,
    val sectionQuesIndex   : List<Pair<String, Int>>,
    val currentSection     : Int,
    val currentSecId       : String,
    val questions          : List<DescQuesSubmitRequest>,
    val optionalSecId      : List<SelectedOptionId>
)
