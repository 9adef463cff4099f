/*
 * Builds a flow that fetches the user's remote achievements once, but only for a submitted drill.
 * It then runs the answer-streak and session checks against them. It emits the streak increment
 * paired with the combined list of new achievements.
 */
package com.quararo.speed_drills.presentation.viewModel

import com.quararo.speed_drills.domain.entities.Achievement
import com.quararo.speed_drills.utils.DrillStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import smk.smartkeeda.shared.data.Resource

/**
 * Purpose: To check achievements achieved in quizzes & update locally
 * Triggers:
 *  - only when user wish to submit
 * */

internal fun QuizViewModel.fetchCheckAchievement(
    drillStatus: DrillStatus?
): Flow<Resource<Pair<Int, List<Achievement>>>> = flow {
    // Any other status, null included, emits zero and an empty list without a repository call.
    if (drillStatus != DrillStatus.Submit) {
        emit(Resource.Success(0 to emptyList()))
        return@flow
    }

    // single() throws unless the flow emits exactly one item. Failures are passed on, and other
    // Resource states emit nothing.
    userRepository.getAllRemoteAchievement().single().let { response ->
        when (response) {
            is Resource.Failure -> emit(response)
            is Resource.Success -> {
                val achievementList: MutableList<Achievement> = emptyList<Achievement>().toMutableList()
                // The first value becomes the Int in the emitted pair, and the second holds the
                // streak achievements.
                val (addToCurrentStreak, answerStreakAchievement) = checkAndUpdateAnswerStreak(
                    questions = quizUiState.value.question,
                    maxAnswerStreak = drillData.correctAnswerStreak,
                    userAchievements = response.value
                )
                val sessionAchievement = checkAndUpdateOnSession(quizType, response.value.orEmpty())
                achievementList.addAll(answerStreakAchievement)
                achievementList.addAll(sessionAchievement)
                // Streak achievements come before session achievements in the emitted list.
                emit(Resource.Success(Pair(addToCurrentStreak, achievementList.toList())))
            }
            else -> Unit
        }
    }


}
