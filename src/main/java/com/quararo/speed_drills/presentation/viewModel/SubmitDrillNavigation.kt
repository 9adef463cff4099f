/*
 * Turns the final drill status into a one-off navigation event on the view model's channel. Pause
 * and ban go home, and submit goes to the result screen with quiz details and achievements. Any
 * other status, including null, sends nothing.
 */
package com.quararo.speed_drills.presentation.viewModel

import com.quararo.speed_drills.domain.entities.Achievement
import com.quararo.speed_drills.presentation.ui.drills.QuizOneOffEvent
import com.quararo.speed_drills.presentation.ui.result.ResultArgs
import com.quararo.speed_drills.utils.DrillStatus
import smk.smartkeeda.shared.data.Resource

class SubmitDrillNavigation (
    private val drillStatus: DrillStatus?,
    private val quizViewModel: QuizViewModel,
    private val result: Resource<Pair<Int, List<Achievement>>>
){
    suspend operator fun invoke(unlockedAchievements: List<Achievement>){
        when (drillStatus) {
            DrillStatus.Pause -> {
                quizViewModel._quizOneOffChannel.send(QuizOneOffEvent.NavigateToHome)
            }

            DrillStatus.Submit -> {
                // The achievement list joins those unlocked by the remote submission with those
                // from the check. The cast holds because SubmitDrillAction builds this object only
                // after handling failures.
                val resultArgs = ResultArgs(
                    quizId = quizViewModel.quizArgs.quizId,
                    drillTypeId = quizViewModel.drillData.drillTypeId,
                    chapters = quizViewModel.quizArgs.chapters,
                    category = quizViewModel.quizArgs.category,
                    quizType = quizViewModel.quizType,
                    achievements = unlockedAchievements + (result as Resource.Success<Pair<Int, List<Achievement>>>).value.second
                )
                quizViewModel._quizOneOffChannel.send(QuizOneOffEvent.NavigateToResult(resultArgs))
            }

            DrillStatus.Banned -> {
                quizViewModel._quizOneOffChannel.send(QuizOneOffEvent.NavigateToHome)
            }

            else -> Unit
        }
    }
}
