/*
 * Drives a live drill screen: it loads the drill and its questions through the repository, keeps
 * all screen data in one main state flow, and sends single-shot events such as dialogs, toasts and
 * finishing through a shared flow. A socket stored in that state carries chat messages and answers
 * out. The socketEvent callback object feeds new questions, option stats, rank changes and chat
 * back into the state. Each incoming question restarts one shared timer, whose remaining time
 * lives in timerFlow, and choosing an option records the time spent as the question's duration
 * minus that remaining time. connectRoom, onLiveChatSend and onSingleMsgSend read the user and
 * drill ids from the state, so updateArgs (and loadInitialData for the drill id) must run before
 * them.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import smk.smartkeeda.compose.data.repositories.LiveClassRepository
import smk.smartkeeda.data.service.ConnectRoomRequest
import smk.smartkeeda.data.service.LiveDrillSocketEvent
import smk.smartkeeda.data.service.LiveDrillSocketService
import smk.smartkeeda.data.service.SendMsgRequest
import smk.smartkeeda.data.service.ShowOptionStats
import smk.smartkeeda.data.service.SingleUserMessage
import smk.smartkeeda.data.service.SocketDefaultResponse
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.domain.entities.LiveChats
import smk.smartkeeda.domain.entities.LiveLeaderboard
import smk.smartkeeda.domain.entities.LiveQuestion
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.shared.util.RankStatus
import smk.smartkeeda.shared.util.safeDivide
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.addAll
import smk.smartkeeda.ui.util.asStatus
import smk.smartkeeda.ui.util.htmlToArray
import smk.smartkeeda.ui.util.update

/**
 * Dependencies arrive by constructor injection: the preference store supplies the auth token and
 * profile fields, and the repository supplies drill data, answer submission and paged chat.
 */
class LiveClassViewModel @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val repository: LiveClassRepository
) : BaseViewModel() {

    private val _startUiState = MutableStateFlow(LiveClassStartUiState())
    val startUiState: StateFlow<LiveClassStartUiState> = _startUiState.asStateFlow()

    /**
     * The mutable flow is internal, so other code in the module can write it, while the UI sees
     * only the read-only view below.
     */
    internal val _mainUiState = MutableStateFlow(LiveClassMainUiState())
    val mainUiState: StateFlow<LiveClassMainUiState> = _mainUiState.asStateFlow()

    /**
     * A MutableSharedFlow with no replay keeps no past events, so an event emitted while nothing
     * collects is not delivered later.
     */
    internal val _onOffEvent = MutableSharedFlow<LiveClassOneOffEvent>()
    val oneOffState: SharedFlow<LiveClassOneOffEvent> = _onOffEvent.asSharedFlow()

    /**
     * Drill-wide default duration, set from the loaded drill data and applied to any question
     * whose own duration is 0.
     */
    private var durationPerQuestion = 0L
    private val timer = EventTimer()
    /**
     * Remaining time of the running question; the timer writes it and addNewQuestion places the
     * same flow in the UI state.
     */
    private val timerFlow = MutableStateFlow(0L)


    /**
     * Example: with a drill default of 30000, a question with duration 0 gets 30000, and a
     * question with duration 15000 keeps 15000.
     */
    private fun getDurOfQues(question: LiveQuestion): Long {
        return if (question.duration == 0L) durationPerQuestion else question.duration
    }

    /**
     * Questions already in the state, for example ones pushed by the socket before loading
     * finished, win over loaded ones with the same id. Loaded [q1, q2, q3] with current [q2, q4]
     * becomes [q1, q3, q2, q4], and each gets the default duration if its own is 0.
     */
    fun loadInitialData(drillId: String) {
        call(
            method = { repository.getDrillData(drillId) },
            onStart = { _mainUiState.update { it.copy(status = Status.Loading) } },
            onFailure = {
                if (!it.message.contains("Drill is Completed", true)) {
                    _mainUiState.update { s -> s.copy(status = it.asStatus()) }
                } else {
                    _onOffEvent.emit(LiveClassOneOffEvent.ShowDrillCompletedDialog)
                    _mainUiState.update { s -> s.copy(status = Status.Idle) }
                }
            },
            onSuccess = {
                val currentQuestion = mainUiState.value.question
                durationPerQuestion = it.durationPerQuestion
                val sortedQuestions =
                    (it.questions.filter { q -> currentQuestion.none { c -> c.id == q.id } } + currentQuestion).map { q ->
                        q.copy(duration = getDurOfQues(q))
                    }
                _mainUiState.update { s ->
                    s.copy(
                        status = Status.Success,
                        drillId = drillId,
                        noOfQuestions = it.noOfQuestion,
                        udsr = it.id,
                        videoUrl = it.videoId,
                        drillTitle = it.name,
                        question = sortedQuestions,
                        tabState = LiveClassTab.Chat,
                        chatCount = 0
                    )
                }
                getLiveChat()
            }
        )
    }

    /**
     * The callback runs only when a token is stored; when none is found the coroutine ends and the
     * callback is never called.
     */
    fun getToken(function: (String) -> Unit) {
        viewModelScope.launch {
            val authToken =
                preferenceManager.getData(PreferenceKeys.SR_AUTH_TOKEN_KEY) ?: return@launch
            function(authToken)
        }
    }

    fun loadLiveChat() {

    }

    /**
     * Unlike the first load, this keeps the server's question order, does not fill in default
     * durations and leaves the tab alone. The chat list is cleared and paging is rebuilt by
     * getLiveChat.
     */
    fun refreshData(id: String) {
        call(
            method = { repository.getDrillData(id) },
            onFailure = {
                if (!it.message.contains("Drill is Completed", true)) {
                    _mainUiState.update { s -> s.copy(status = it.asStatus()) }
                } else {
                    _onOffEvent.emit(LiveClassOneOffEvent.ShowDrillCompletedDialog)
                    _mainUiState.update { s -> s.copy(status = Status.Idle) }
                }
            },
            onSuccess = {
                _mainUiState.update { s ->
                    val current = it.questions.any { q -> s.currentQuestionId == q.id }
                    val currentQustion =
                        mainUiState.value.question.firstOrNull { q -> q.id == s.currentQuestionId }
                    // If the server no longer lists the question being shown, it is kept at the
                    // end so the running question does not vanish; otherwise the server list is
                    // used as is.
                    val sortedQuestions =
                        if (!current && currentQustion != null) it.questions + currentQustion else it.questions
                    s.copy(
                        status = Status.Success,
                        question = sortedQuestions,
                        liveChats = emptyList()
                    )
                }
                getLiveChat()
            }
        )
    }


    /**
     * Tabs can change only after the current question's time is up; while a question runs the call
     * does nothing. Opening Chat clears the unread count.
     */
    fun onTabSelect(tab: LiveClassTab) {
        val isTimeUp = mainUiState.value.isTimeUp
        if (!isTimeUp) return
        _mainUiState.update { s ->
            val chatCount = if (tab == LiveClassTab.Chat) 0 else s.chatCount
            s.copy(tabState = tab, chatCount = chatCount)
        }
    }

    fun onOptionSelected(optionIndex: OptionIndex) {
        val question = mainUiState.value.getQuestion()!!
        // Worked before the call so the value does not drift: with a duration of 30000 and 12000
        // remaining, 18000 is sent.
        val spentTime = question.duration - timerFlow.value
        // onStart marks the choice in the state before the server replies, so the UI shows it at
        // once; a failure changes only the submit status and does not undo the mark.
        call(
            method = {
                val questionId = mainUiState.value.currentQuestionId
                val drillId = mainUiState.value.drillId
                repository.onOptionSelected(
                    mainUiState.value.udsr,
                    drillId,
                    questionId,
                    optionIndex,
                    spentTime
                )
            },
            onStart = {
                updateOptionSelected(optionIndex, spentTime)
                _mainUiState.update { s -> s.copy(optionSubmitStatus = Status.Loading) }
            },
            onFailure = { failure ->
                _mainUiState.update { it.copy(optionSubmitStatus = failure.asStatus()) }
            },
            onSuccess = {
                _mainUiState.update { state ->
                    state.copy(optionSubmitStatus = Status.Success)
                }
            }
        )
    }

    /**
     * Only the first choice counts: a question that already has an option selected is left
     * unchanged.
     */
    private fun updateOptionSelected(optionIndex: OptionIndex, spentTime: Long) {
        _mainUiState.update { s ->
            val question = s.question.map { q ->
                if (q.id == s.currentQuestionId && q.selectedOption == OptionIndex.None) {
                    q.copy(selectedOption = optionIndex, spentTime = spentTime)
                } else q
            }
            s.copy(question = question)
        }
    }

    /**
     * An empty message produces a toast instead; with no socket stored, a non-empty message is
     * silently dropped.
     */
    fun onLiveChatSend(ms: String) {
        viewModelScope.launch {
            val state = mainUiState.value

            if (ms.isNotEmpty()) {
                val msg = SendMsgRequest(state.userId, state.drillId, ms)
                state.socket?.sendMessage(msg)
            } else {
                _onOffEvent.emit(LiveClassOneOffEvent.ShowToastMessage("Message cannot be empty"))
            }
        }
    }

    /**
     * Steps in order: show the countdown on the Question tab, reset the timer to the question's
     * duration, append the question and make it current, drop any question whose id equals its
     * invalidId, wait three seconds, then hide the countdown and start counting.
     */
    fun addNewQuestion(question: LiveQuestion) {
        viewModelScope.launch {
            _mainUiState.update { it.copy(showCountDown = true, tabState = LiveClassTab.Question) }
            timerFlow.update { question.duration }
            // When the timer finishes, remaining time is zeroed and an unanswered question is
            // charged its full duration as spent time. isTimeUp then turns on, which unlocks tab
            // switching.
            timer.resetTimerFlow(
                question.duration,
                10,
                remainingTime = timerFlow,
                onFinish = {
                    timerFlow.update { 0L }
                    _mainUiState.update { state ->
                        val questions = state.question.map { q ->
                            if (question.id == q.id && q.selectedOption == OptionIndex.None) {
                                q.copy(spentTime = question.duration)
                            } else q
                        }
                        state.copy(question = questions, isTimeUp = true)
                    }
                }
            )
            _mainUiState.update {
                it.copy(
                    question = it.question + question,
                    currentQuestionId = question.id,
                    timerFlow = timerFlow
                )
            }

            // Removing already exists question
            val questionToBeRemove = mainUiState.value.question.find { q ->
                q.id == question.invalidId
            }
            if (questionToBeRemove != null) {
                _mainUiState.update { it.copy(question = it.question - questionToBeRemove) }
            }
            // The three-second pause covers the countdown overlay, so counting begins only after
            // it is hidden and the countdown does not take answering time.
            delay(3000)
            // isTimeUp is reset here, which locks the tabs again until this question's timer
            // finishes.
            _mainUiState.update { it.copy(showCountDown = false, isTimeUp = false) }

            // Start timer
            timer.startTimer()
        }
    }

    fun isInternetAvailable(isInternetAvailable: Boolean) {
        _mainUiState.update { it.copy(isInternetAvailable = isInternetAvailable) }
    }

    /**
     * Callbacks from the socket; they reach the socket only through onConnectionInitialized.
     * Callbacks that emit events launch a coroutine because emit is a suspending call.
     */
    private val socketEvent = object : LiveDrillSocketEvent {
        override fun onRoomConnected(data: SocketDefaultResponse<*>) {
            _mainUiState.update { it.copy(socketInitialStatus = Status.Success) }
        }

        // A missing count is shown as 0.
        override fun liveParticipants(count: Int?) {
            _mainUiState.update {
                it.copy(liveParticipants = count ?: 0)
            }
        }

        override fun onUpdatedRank(myRank: LiveLeaderboard, toppers: List<LiveLeaderboard>) {
            updateLeaderboard(toppers, myRank)
        }

        override fun onSendMsgError(data: SocketDefaultResponse<*>) {
            viewModelScope.launch {
                _onOffEvent.emit(LiveClassOneOffEvent.ShowToastMessage(data.msg))
            }
        }

        override fun onSingleMsgReceived(data: SingleUserMessage) {
            _mainUiState.update { s ->
                s.copy(singleUserMessage = s.singleUserMessage + data)
            }
        }

        override fun onMessageReceived(message: LiveChats) {
            this@LiveClassViewModel.onMessageReceived(message)
        }

        override fun onDrillQuestionReceived(question: LiveQuestion) {
            // The default duration is filled in first, so the timer never starts from 0 when the
            // drill defines a default.
            addNewQuestion(question.copy(duration = getDurOfQues(question)))
        }

        // Nothing happens unless the current question is found in the list.
        override fun showOptionStatus(data: ShowOptionStats) {
            val currentQuestion =
                mainUiState.value.question.firstOrNull { q -> q.id == mainUiState.value.currentQuestionId }
            if (currentQuestion != null) {
                val options = currentQuestion.optionList
                // Percentages are shares of all responses: counts A=3, B=1, C=0, D=0, E=0 give a
                // total of 4, so A shows 75 and B shows 25.
                val total = data.optA + data.optB + data.optC + data.optD + data.optE
                val optionList = options.map {
                    val stat = when (it.index) {
                        OptionIndex.A -> data.optA
                        OptionIndex.B -> data.optB
                        OptionIndex.C -> data.optC
                        OptionIndex.D -> data.optD
                        OptionIndex.E -> data.optE
                        else -> 0
                    }
                    val percentage = ((safeDivide(stat, total)) * 100).roundToInt()
                    it.copy(selectedBy = percentage)
                }
                // The correct option is matched by its API value; an unknown value leaves it as
                // None.
                val optionIndex =
                    OptionIndex.entries.firstOrNull { it.srApiValue == data.optRight }
                        ?: OptionIndex.None
                // The HTML text fields are converted into arrays for display.
                val word = data.wordRefer.htmlToArray()
                val explanation = data.explaniation.htmlToArray()
                val summary = data.summary.htmlToArray()

                val updatedQuestion = currentQuestion.copy(
                    optionList = optionList,
                    isAttempted = true,
                    correctOption = optionIndex,
                    explanation = explanation,
                    wordRefer = word,
                    summary = summary
                )
                // The stats update only the current question, which is matched by id. They also
                // reveal the answer.
                _mainUiState.update { s ->
                    s.copy(
                        question = s.question.update(updatedQuestion) { q -> q.id == s.currentQuestionId },
                        revealAnswer = true
                    )
                }
            }
        }

        // The server closing the room ends the drill through a one-off event.
        override fun closeConnection(data: SocketDefaultResponse<*>) {
            viewModelScope.launch { _onOffEvent.emit(LiveClassOneOffEvent.FinishDrill) }
        }

        override fun showResult(data: SocketDefaultResponse<*>) {
            viewModelScope.launch { _onOffEvent.emit(LiveClassOneOffEvent.ShowFinalLeaderboard) }
        }

        // Only the ids of deleted messages are collected here; the chat list itself is not pruned.
        override fun deleteMsg(data: List<String>) {
            _mainUiState.update { s -> s.copy(deletedMsg = s.deletedMsg + data) }
        }
    }

    /**
     * Storing the socket does not attach the callbacks; onConnectionInitialized does that.
     */
    fun addSocket(liveSocket: LiveDrillSocketService?) {
        _mainUiState.update { it.copy(socket = liveSocket) }
    }

    fun onConnectionInitialized() {
        _mainUiState.update { s ->
            val socket = s.socket?.apply { event = socketEvent }
            s.copy(socket = socket)
        }
    }

    fun connectRoom() {
        val state = mainUiState.value
        // With no socket stored, nothing happens; a connection error becomes a failure status,
        // with an empty message if the error has none.
        state.socket
            ?.connectToRoom(ConnectRoomRequest(state.userId, state.drillId)) { error ->
                _mainUiState.update { s ->
                    s.copy(
                        socketInitialStatus = Status.Failure(
                            error.message ?: "",
                            Error.OTHER
                        )
                    )
                }
            }
    }

    private fun onMessageReceived(message: LiveChats?) {
        if (message == null) return
        _mainUiState.update { s -> s.copy(liveChats = s.liveChats + message) }
        // The unread count grows only while the Chat tab is not shown.
        if (mainUiState.value.tabState != LiveClassTab.Chat) {
            _mainUiState.update { s -> s.copy(chatCount = s.chatCount + 1) }
        }
    }

    fun unbindSocket() {

    }

    /**
     * Each topper's movement is judged against the rank the same userId had in the previous list.
     * Your own entry keeps the server's rank but takes its name and image from the state.
     */
    fun updateLeaderboard(topper: List<LiveLeaderboard>, myRank: LiveLeaderboard) {
        _mainUiState.update { s ->
            val toppers = topper.map {
                val lastRank =
                    s.liveLeaderboard.firstOrNull { l -> l.userId == it.userId }?.rank
                val rankStatus = getRankStatus(lastRank, it.rank)
                it.copy(rankStatus = rankStatus)
            }
            val lastRank = s.myLeaderboard?.rank
            val rankStatus = getRankStatus(lastRank, myRank.rank)
            s.copy(
                liveLeaderboard = toppers,
                myLeaderboard = myRank.copy(
                    name = s.userName,
                    profileImage = s.userImage,
                    rankStatus = rankStatus
                )
            )
        }
    }

    /**
     * A lower number is a better rank: 5 to 3 is Up, 3 to 5 is Down, equal ranks are Neutral, and
     * no previous rank counts as Up.
     */
    private fun getRankStatus(lastRank: Int?, currentRank: Int): RankStatus {
        return if (lastRank == null || currentRank < lastRank) RankStatus.Up
        else if (currentRank > lastRank) RankStatus.Down
        else RankStatus.Neutral
    }

    fun onOptionStatusReceived(data: ShowOptionStats) {
        _mainUiState.update { it.copy() }
    }

    /**
     * A new paged chat flow is built for the drill id held in the state. cachedIn keeps loaded
     * pages in the view model scope, so collectors share them instead of reloading.
     */
    fun getLiveChat() {
        viewModelScope.launch {
            val chatMessages: Flow<PagingData<LiveChats>> by lazy {
                repository.chatMessages(mainUiState.value.drillId).cachedIn(viewModelScope)
            }
            _mainUiState.update { it.copy(pagingChats = chatMessages) }
        }
    }

    fun prepareSocket(event: LiveDrillSocketEvent) {

    }

    /**
     * Unlike the chat send, this sends any text, even empty, and returns quietly when no socket is
     * stored.
     */
    fun onSingleMsgSend(msg: String) {
        val socket = _mainUiState.value.socket ?: return
        socket.sendSingleMessage(
            SendMsgRequest(
                mainUiState.value.userId,
                mainUiState.value.drillId,
                msg
            )
        )
    }

    fun toggleLanguage() {

    }

    /**
     * The callback receives the link unchanged and runs on the main dispatcher.
     */
    fun generateLiveDrillUrl(link: String, onSuccess: (String) -> Unit) {
        viewModelScope.launch {
            val token = preferenceManager.getData(PreferenceKeys.SR_AUTH_TOKEN_KEY)
            withContext(Dispatchers.Main) {
                onSuccess(link)
            }
        }
    }

    /**
     * Missing profile values and a null drill id are stored as empty strings.
     */
    suspend fun updateArgs(drillId: String?) = withContext(Dispatchers.Main) {
        val profileImage = preferenceManager.getData(PreferenceKeys.PROFILE_IMAGE)
        val userName = preferenceManager.getData(PreferenceKeys.USER_NAME)
        val userId = preferenceManager.getData(PreferenceKeys.NEW_USER_ID)
        _mainUiState.update {
            it.copy(
                drillId = drillId.orEmpty(),
                userName = userName ?: "",
                userId = userId ?: "",
                userImage = profileImage ?: ""
            )
        }
    }
}
