/*
 * Submits or pauses a drill remotely. It checks achievements for the given status and writes any
 * failure into the UI state. Otherwise it pushes new achievements, sends the drill with the
 * returned number, and passes the achievements unlocked remotely to SubmitDrillNavigation.
 */
package com.quararo.speed_drills.presentation.viewModel

import com.quararo.speed_drills.domain.entities.Achievement
import com.quararo.speed_drills.utils.DrillStatus
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.update
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.util.asStatus

class SubmitDrillAction(
    private val quizViewModel: QuizViewModel,
    private val drillStatus: DrillStatus
){
    suspend operator fun invoke(){
        // single() waits for the flow's only value and throws if the flow emits none or more than
        // one.
        val result = quizViewModel.fetchCheckAchievement(drillStatus).single()
        when(result) {
            is Resource.Failure ->{
                quizViewModel._quizUiState.update { oldState ->
                    oldState.copy(submitStatus = result.asStatus())
                }
            }
            else -> {
                // Anything that is not a failure is expected to be a success
                result as Resource.Success<Pair<Int, List<Achievement>>>
                val achievements = result.value.second
                // Achievements are pushed only for DrillStatus.Submit and only when the list is
                // not empty.
                if (achievements.isNotEmpty() && drillStatus == DrillStatus.Submit) {
                    quizViewModel.updateAchievementToRemote(achievements)
                }
                quizViewModel.submitDrillToRemote(drillStatus, result.value.first) {unlockedAchievements ->
                    SubmitDrillNavigation(drillStatus,quizViewModel,result)(unlockedAchievements)
                }
            }
        }
    }
}
