/*
 * Runs a timed descriptive test screen. It keeps one DescriptiveQuizUiState in a state flow, sends
 * one-off events through a channel and records the time spent on each question in
 * _questionTimeSpentMap. prepareTest gets a session id first, loadQuestionData fills the state,
 * and startQuizTimer counts down while charging each 500 ms tick to the current question. Pausing
 * or opening the submit dialog stops the timer, and resuming recomputes the remaining time from
 * the per-question map. Answer edits, marks, seen flags and section choices all produce new copies
 * of the state.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.submitTest as submitQuiz
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescTestStatus
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveSection
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.repository.DescriptiveRepository
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus
import smk.smartkeeda.ui.util.update

@HiltViewModel
class DescriptiveViewModel @Inject constructor(
    val preferenceManager: PreferenceManager,
    val repository: DescriptiveRepository
) : BaseViewModel() {

    /**
     * Full test length in milliseconds. startQuizTimer subtracts the summed per-question time from
     * it to find what is left.
     */
    internal var totalDuration = 0L

    // main quiz Screen Ui State
    internal val _quizUIState = MutableStateFlow(DescriptiveQuizUiState())
    val quizUiState: StateFlow<DescriptiveQuizUiState> = _quizUIState.asStateFlow()

    // quiz one off events to notify UI
    internal val _quizOneOffEvent = Channel<DescriptiveQuizUiOneOffEvent>()
    /**
     * receiveAsFlow hands each event to a single collector once, so an event is not replayed to a
     * later collector.
     */
    val quizOneOffEvent: Flow<DescriptiveQuizUiOneOffEvent> = _quizOneOffEvent.receiveAsFlow()
    /**
     * Milliseconds spent per question id. The sum of its values is the elapsed test time, so a
     * resume continues from where the timer stopped.
     */
    internal val _questionTimeSpentMap = mutableMapOf<String, Long>()
    private val quizEventTimer = EventTimer()
    /**
     * Remaining milliseconds. The UI reads it through the totalTime field of the state.
     */
    private val _quizTime = MutableStateFlow(0L)

    fun prepareTest(args: DescriptiveInstructionArgs, onSuccess: (String) -> Unit) {
        // a paused test already has its session id
        if (args.status == DescTestStatus.PAUSE) {
            onSuccess(args.utsr)
            return
        }
        newCall(
            { repository.prepareDescriptiveTest(args.testId, args.isRetake) },
            onStart = { _quizUIState.update { it.copy(status = Status.Loading) } },
            onFailure = { failure -> _quizUIState.update { it.copy(status = failure.asStatus()) } },
            onSuccess = { utsr ->
                viewModelScope.launch(Dispatchers.Main) {
                    onSuccess(utsr)
                }
            }
        )
    }

    fun startQuizTimer() {
        viewModelScope.launch(Dispatchers.Main) {
            //total timer
            val remainingDuration = totalDuration - _questionTimeSpentMap.values.sum()
            _quizTime.value = remainingDuration
            quizEventTimer.resetTimer(
                duration = remainingDuration,
                interval = 500L,
                onTick = {
                    _quizTime.value = it
                    val quesId = quizUiState.value.currentQuesId()
                    quesId?.let {
                        val time = _questionTimeSpentMap[quesId] ?: 0L
                        // Each tick adds the fixed 500 ms interval rather than a measured span.
                        _questionTimeSpentMap[quesId] = time + 500L
                    }
                },
                onFinish = {
                    // isTimeUp shows the time-up state at once; the submit event follows after
                    // the grace period in onTimeUp.
                    _quizUIState.update { it.copy(totalTime = _quizTime, isTimeUp = true) }
                    onTimeUp()
                }
            )
            quizEventTimer.startTimer()
            // Publishes a read-only view of the countdown once the timer has started.
            _quizUIState.update { it.copy(totalTime = _quizTime.asStateFlow()) }
        }
    }

    fun onTimeUp() {
        viewModelScope.launch(Dispatchers.Main) {
            // The same timer is reused for a 3000 ms grace period after time up, so the time-up
            // event (which submits the test) comes about three seconds after the time runs out.
            quizEventTimer.resetTimer(
                duration = 3000L,
                interval = 1000L,
                onFinish = {
                    viewModelScope.launch {
                        notifyTimeUp()
                    }
                }
            )
        }
    }

    fun loadQuestionData(args: DescriptiveQuizArgs) {
        viewModelScope.launch {
            newCall(
                { fetchQuestionData(args) },
                onStart = { setLoadingState() },
                onFailure = { failure -> setFailureState(failure) },
                onSuccess = { data ->
                    if (data != null) applyQuestionData(data, args)
                }
            )
        }
    }

    fun submitTest(status: DescTestStatus, testId: String, utsr: String, isRetake: Boolean) {
        viewModelScope.launch {
            // The alias makes this call reach the package-level function. A plain submitTest call
            // here would resolve to this member and call itself.
            submitQuiz(status, utsr, testId, isRetake)
        }
    }

    fun updateAnswerText(text: String) {
        // Rejects the whole edit if it has a double space, a blank line or a space before a
        // newline, so the stored answer stays as it was. For example, "a  b" is ignored.
        if (text.contains("  ") || text.contains("\n\n") || text.contains(" \n")) {
            return
        }
        val quesId = quizUiState.value.currentQuesId() ?: return
        // Edits are ignored when there is no current question.
        updateQuesState(quesId)
        { it.copy(userAnswer = text) }
    }

    /**
     * Copies the map and replaces only the entry whose key equals id. An id with no entry, such as
     * the empty-string fallback used by callers, changes nothing.
     */
    fun updateQuesState(id: String, updateState: (DescQuestionUiState) -> DescQuestionUiState) {
        _quizUIState.update { uiState ->
            uiState.copy(
                quesStates = uiState.quesStates.mapValues {
                    if (it.key == id) updateState(it.value)
                    else it.value
                }
            )
        }
    }

    fun nextClick() {
        viewModelScope.launch {
            // With 3 sections, index 0 or 1 moves forward. At index 2 the submit dialog opens
            // instead.
            if (quizUiState.value.currentSectionIndex < quizUiState.value.availableSection.size - 1) {
                _quizUIState.update { it.copy(currentSectionIndex = it.currentSectionIndex + 1) }
            } else {
                onSubmitClick()
            }
        }
    }

    fun pauseQuiz() {
        _quizUIState.update { state ->
            if (state.isLiveTest) {
                state.copy(
                    submitDialog = true
                )
            } else {
                state.copy(
                    showPauseDialog = true
                )
            }
        }
        quizEventTimer.stopTimer()
    }

    fun resumeQuiz() {
        _quizUIState.update { state ->
            if (state.isLiveTest) {
                state.copy(
                    submitDialog = false
                )
            } else {
                state.copy(
                    showPauseDialog = false,
                    submitDialog = false
                )
            }
        }
        // Restarts the countdown from totalDuration minus the recorded time, not from the value
        // shown at pause.
        startQuizTimer()
    }

    fun updateSectionIndex(index: Int) {
        _quizUIState.update { it.copy(currentSectionIndex = index) }
        // Reads the index just set, so the question that is now current is the one flagged as
        // seen.
        updateQuesState(quizUiState.value.currentQuesId() ?: "") {
            it.copy(isSeen = true)
        }
    }

    fun changeSection(item: DescriptiveSection) {
        viewModelScope.launch {
            val index = quizUiState.value.availableSection.indexOfFirst { it == item }
            _quizUIState.update { it.copy(currentSectionIndex = index) }
        }
    }

    fun updatePauseDialog(bool: Boolean) {
        _quizUIState.update { it.copy(showPauseDialog = bool) }
    }

    fun onSubmitClick() {
        quizEventTimer.stopTimer()
        _quizUIState.update { it.copy(submitDialog = true) }
    }

    fun onMarkAndNextClick() {
        viewModelScope.launch {
            // Only marks, never unmarks, so pressing it again keeps the mark.
            if (quizUiState.value.isCurrentQuesMarked().not())
                toggleMark()
            // On the last question the mark is applied but there is no move forward.
            if (quizUiState.value.isLastQues().not())
                nextClick()
        }
    }

    fun questionSeen(id: String) {
        updateQuesState(id) {
            it.copy(isSeen = true)
        }
    }

    fun onOptionalSectionSelected(item: DescriptiveSection) {
        // Searches every optional group for the entry of the chosen section. Nothing happens if
        // none matches or if no question is current.
        val descriptiveQuesSection = quizUiState.value.optionalSectionData.values.flatten()
            .firstOrNull { it.section == item } ?: return
        val prevQuesId = quizUiState.value.currentQuesId() ?: return
        val total = _questionTimeSpentMap[prevQuesId] ?: 0L

        // The previous question's time moves to the first question of the chosen optional section.
        // The sum stays the same, so the remaining duration is unaffected. For example, 30000 ms
        // moves from the old id to the new one and is added to any value already there.
        _questionTimeSpentMap[prevQuesId] = 0L
        _questionTimeSpentMap[descriptiveQuesSection.ques.first().id] =
            (_questionTimeSpentMap[descriptiveQuesSection.ques.first().id] ?: 0L) + total
        _quizUIState.update {
            // Records the choice under the group id and puts the chosen section into the group's
            // slot in availableSection, so navigation follows the selected alternative.
            it.copy(
                selectedOptionalSectionId = it.selectedOptionalSectionId.update(
                    descriptiveQuesSection.groupId.toString(),
                    item.id
                ),
                availableSection = it.availableSection.map { section ->
                    if (section.id == descriptiveQuesSection.groupId.toString()) item
                    else section
                }
            )
        }
        // Flags the first question of the chosen section as seen, matching where its time was
        // credited.
        updateQuesState(descriptiveQuesSection.ques.first().id) {
            it.copy(isSeen = true)
        }
    }

    fun toggleMark() {
        // Flips the flag of the current question. With no current question, the empty id matches
        // nothing.
        updateQuesState(quizUiState.value.currentQuesId() ?: "") {
            it.copy(isMarked = it.isMarked.not())
        }
    }

    fun clearResponse() {
        viewModelScope.launch {
            // Empties the stored answer. The mark and seen flags are kept.
            updateQuesState(quizUiState.value.currentQuesId() ?: "") {
                it.copy(userAnswer = "")
            }
        }
    }
}
