/*
 * Holds one immutable snapshot of the home screen. Three separate Status fields let the overall
 * load, the plan load and the ongoing-quiz load change independently. The ongoingDrill map keeps
 * at most one drill per quiz type.
 */
package com.quararo.speed_drills.presentation.ui.home

import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.DrillDetails
import com.quararo.speed_drills.domain.entities.OnGoingDrill
import com.quararo.speed_drills.domain.entities.PlanValidity
import com.quararo.speed_drills.utils.DrillLevel
import com.quararo.speed_drills.utils.QuizType
import smk.smartkeeda.ui.Status

/**
 * Every field has a default, so HomeUiState() is an idle, empty starting state. Updates go through
 * copy(), which keeps all unchanged fields.
 */
data class HomeUiState(
    val status: Status = Status.Idle,
    val planStatus: Status = Status.Idle,
    val ongoingQuizStatus: Status = Status.Idle,
    val userName: String = "",
    val userProfileUrl: String = "",
    val examName: String = "",
    val ongoingDrill: Map<QuizType, OnGoingDrill> = emptyMap(),
    val soloMainCategories: List<Category> = emptyList(),
    val soloSubCategories: List<DrillDetails> = emptyList(),
    val marathonCategories: List<DrillDetails> = emptyList(),
    val planValidity: PlanValidity = PlanValidity(),
    val drillLevel: DrillLevel = DrillLevel.EASY_MEDIUM
)
