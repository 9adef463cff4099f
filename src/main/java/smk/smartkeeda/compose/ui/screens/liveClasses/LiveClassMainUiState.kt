/*
 * Holds everything the live class screen shows as one immutable value: drill details, the user,
 * questions, leaderboard, chats, the socket handle and the timer flow. Every field has a default,
 * so an empty state can be built with no arguments, and the data class copy can produce changed
 * states.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import smk.smartkeeda.data.service.LiveDrillSocketService
import smk.smartkeeda.data.service.SingleUserMessage
import smk.smartkeeda.domain.entities.LiveChats
import smk.smartkeeda.domain.entities.LiveLeaderboard
import smk.smartkeeda.domain.entities.LiveQuestion
import smk.smartkeeda.ui.Status

/**
 * Defaults are not uniform: socketInitialStatus starts as Loading while the other statuses start
 * Idle, and isTimeUp starts true. timerFlow and pagingChats both complete without emitting
 * anything.
 */
data class LiveClassMainUiState(
    val status: Status = Status.Idle,
    val questionStatus: Status = Status.Idle,
    val socketInitialStatus: Status = Status.Loading,
    val isInternetAvailable: Boolean = false,
    val optionSubmitStatus: Status = Status.Idle,
    val drillId: String = "",
    val noOfQuestions: Int = 0,
    val udsr: String = "",
    val videoUrl: String = "",
    val drillTitle: String = "",
    val userName: String = "",
    val userId: String = "",
    val userImage: String = "",
    val question: List<LiveQuestion> = listOf(),
    val currentQuestionId: String = "",
    val revealAnswer: Boolean = false,
    val liveLeaderboard: List<LiveLeaderboard> = listOf(),
    val liveParticipants: Int = 0,
    val myLeaderboard: LiveLeaderboard? = null,
    val liveChats: List<LiveChats> = listOf(),
    val tabState: LiveClassTab = LiveClassTab.Question,
    val timerFlow: Flow<Long> = flowOf(),
    val socket: LiveDrillSocketService? = null,
    val isRoomConnected: Boolean = false,
    val showCountDown: Boolean = false,
    val isTimeUp: Boolean = true,
    val pagingChats: Flow<PagingData<LiveChats>> = flow{ },
    val deletedMsg: List<String> = listOf(),
    val singleUserMessage: List<SingleUserMessage> = listOf(),
    val chatCount: Int = 0,

    ) {
    // Scans the question list in order and returns the first question whose id matches, defaulting
    // to currentQuestionId. It returns null when the list is empty or no id matches.
    fun getQuestion(questionId: String = currentQuestionId): LiveQuestion? {
        return question.find {
            it.id == questionId
        }
    }
}
