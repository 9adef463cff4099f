/*
 * Runs a vocabulary revision drill: it loads the drill for the given arguments, shows a vocab list
 * or a quiz, and records for each question the time spent, the option chosen and the number of
 * wrong attempts. Screen actions come in through onEvent and are routed to private handlers, all
 * of which read and replace one VocabRevisionUiState held in _uiState. A per-question timer runs
 * while an unanswered question is shown on a first attempt, and its elapsed time is added to that
 * question when paused. Navigation and solution requests go out as one-off events, and submitTest
 * sends the whole question list back to the repository.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.vocab

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.quararo.smartread.domain.entities.VocabRevisionData
import com.quararo.smartread.domain.repositoy.SmartReadRepository
import com.quararo.smartread.presentation.ui.drill.DrillSection
import com.quararo.smartread.utils.getRandomUnSolvedQues
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.shared.util.VocabRevisionStatus
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus
import smk.smartkeeda.ui.util.update

@HiltViewModel
class VocabRevisionViewModel @Inject constructor(
    val repository: SmartReadRepository,
    val preferenceManager: PreferenceManager,
) : BaseViewModel() {

    /**
     * Single source of screen state; every handler replaces it through copy inside update rather
     * than changing fields in place.
     */
    private val _uiState = MutableStateFlow(VocabRevisionUiState())
    val uiState: StateFlow<VocabRevisionUiState> = _uiState.asStateFlow()

    private val quesEventTimer = StaticEventTimer()
    /**
     * Has no replay, so an event emitted while nothing collects is not kept for a later collector.
     */
    private val _oneOffEvent = MutableSharedFlow<VocabRevOneOffEvent>()
    val oneOffEvent: SharedFlow<VocabRevOneOffEvent> = _oneOffEvent.asSharedFlow()

    /**
     * Drill id sent with submitTest; loadDrill sets it from the test id that fetchVocabRevision
     * copies into the data.
     */
    private var udsr = ""
    /**
     * Last arguments given to fetchVocabRevision; reportQuestion reads its testId.
     */
    private var args = VocabRevArgs()

    fun onEvent(event: VocabRevEvent) {
        when (event) {
            is VocabRevEvent.LoadDrill -> fetchVocabRevision(event.data)
            VocabRevEvent.OnBackPress -> TODO()
            VocabRevEvent.OnNextQuestion -> switchNewVocabQuestion()
            is VocabRevEvent.OnOptionSelected -> onVocabAnswerSelected(event.optionIndex)
            is VocabRevEvent.SubmitTest -> submitTest(event.status)
            VocabRevEvent.ShowVocabSolutionOf -> showSolution()
            VocabRevEvent.MoveToHome -> TODO()
            VocabRevEvent.PauseQuiz -> pauseTimer()
            VocabRevEvent.ResumeQuiz -> resumeTimer()
            VocabRevEvent.ToggleLanguage -> toggleLanguage()
            VocabRevEvent.MoveToVocabQuiz -> moveToVocabQuiz()
        }
    }

    /**
     * Picks and shows a question before switching the section, so the quiz opens with a question
     * already chosen.
     */
    private fun moveToVocabQuiz() = viewModelScope.launch {
        switchNewVocabQuestion()
        _uiState.update { it.copy(currentSection = DrillSection.VocabQuiz) }
    }

    /**
     * Flips the language in state and stores the new choice in preferences.
     */
    private fun toggleLanguage() = viewModelScope.launch {
        val engLangSelected = !uiState.value.isEnglishLanguage
        _uiState.update { it.copy(isEnglishLanguage = engLangSelected) }
        preferenceManager.setData(PreferenceKeys.CA_ENG_LANG_SELECTED_KEY, engLangSelected)
    }

    fun reportQuestion(
        question: String,
        newsId: String,
        doubtMsg: String,
        context: Context,
        isMockDrill: Boolean,
        isPassage: Boolean,
    ) {
        // On success a short Toast is shown on the main dispatcher and reportStatus returns to
        // Idle; on failure the error is kept in reportStatus.
        call(
            method = { repository.raiseDoubt(args.testId, question, newsId, doubtMsg, isMockDrill, isPassage) },
            onStart = { _uiState.update { it.copy(reportStatus = Status.Loading) } },
            onFailure = { c -> _uiState.update { it.copy(reportStatus = c.asStatus()) } },
            onSuccess = {
                viewModelScope.launch(Dispatchers.Main) { Toast.makeText(context, "Question Reported", Toast.LENGTH_SHORT).show() }
                _uiState.update { it.copy(reportStatus = Status.Idle) }
            }
        )
    }

    private fun showSolution() = viewModelScope.launch {
        // Assumes a current question exists, as it does once switchNewVocabQuestion has picked
        // one.
        val question = uiState.value.getQuestion()!!
        _oneOffEvent.emit(
            VocabRevOneOffEvent.ShowSolutionOf(question.quesId)
        )
    }

    /**
     * A null argument resets the stored args to defaults and fetches nothing; inside let, args is
     * the parameter, not the field.
     */
    private fun fetchVocabRevision(args: VocabRevArgs? = null) {
        this.args = args ?: VocabRevArgs()
        args?.let {
            call(
                method = { repository.fetchVocabRevisionData(args.testId, args.isRetake) },
                onStart = { _uiState.update { it.copy(status = Status.Loading) } },
                onFailure = { c -> _uiState.update { it.copy(status = c.asStatus()) } },
                onSuccess = { data ->
                    loadDrill(
                        data = data.copy(
                            udsr = args.testId,
                            isRetake = args.isRetake,
                            isMockDrill = args.isMockDrill
                        ), isEnglishLanguage = args.isEnglishLang
                    )
                }
            )
        }
    }

    private fun pauseTimer(forceCheck: Boolean = false) {
        // Time is only counted on a first attempt for an unanswered question, which matches when
        // resumeTimer starts the timer.
        if (!uiState.value.isReattempt && !uiState.value.isQuestionAnswered()) {
            val elapsedTime = quesEventTimer.stopAndGetElapsedTime()
            if (elapsedTime != null) {
                _uiState.update { state ->
                    val questions = state.question.map { quest ->
                        if (quest.quesId == state.currentQuesId.second)
                            // Adds to the stored time, e.g. 12 already spent plus 5 elapsed gives
                            // 17, and only for the question whose id is the second item of
                            // currentQuesId.
                            quest.copy(spentTime = elapsedTime + quest.spentTime)
                        else quest
                    }

                    state.copy(question = questions)
                }
            } else if (forceCheck) {
                // No running time to add for this question.
                return
            }
        }
    }

    /**
     * Starts the timer only under the same conditions pauseTimer checks before it stops it.
     */
    private fun resumeTimer() = uiState.value.run {

        if (!isReattempt && !isQuestionAnswered())
            quesEventTimer.start()
    }

    /**
     * Route the loading and failure hooks from BaseViewModel onto the main status field.
     */
    override fun onLoading() = _uiState.update { it.copy(status = Status.Loading) }
    override fun onError(error: Resource.Failure) = _uiState.update { it.copy(status = error.asStatus()) }
    private fun loadDrill(data: VocabRevisionData, isEnglishLanguage: Boolean) = viewModelScope.launch {
        onLoading()

        udsr = data.udsr
        // A drill with time already spent resumes straight in the quiz section
        val timeSpent = data.ques.sumOf { it.spentTime }
        // For example, spent times 0, 3 and 0 sum to 3, so the drill opens in the quiz; all zeros
        // open the vocab list.
        val section = if (timeSpent > 0) DrillSection.VocabQuiz else DrillSection.Vocab

        _uiState.update {
            it.copy(
                type = data.type,
                isReattempt = data.isRetake,
                question = data.ques,
                isMockDrill = data.isMockDrill,
                isEnglishLanguage = isEnglishLanguage,
                chapterName = data.chapterName,
                vocabList = data.vocabs,
                currentSection = section
            )
        }

        // An empty question list ends loading as a failure, so status never reaches Success.
        if (data.ques.isEmpty()) {
            _uiState.update {
                it.copy(status = Status.Failure("No Question Found", Error.OTHER), type = data.type)
            }
            return@launch
        }
        // When every question is already answered correctly, the drill is submitted at once
        // instead of being shown.
        if (uiState.value.isAllCorrect()) {
            submitTest(VocabRevisionStatus.Submit)
            return@launch
        }

        if (section == DrillSection.VocabQuiz) {
            switchNewVocabQuestion()
        }
        _uiState.update { it.copy(type = data.type, status = Status.Success) }
    }

    private fun onVocabAnswerSelected(optionIndex: OptionIndex) = viewModelScope.launch {
        // Adds any running time to the question, unless this is a reattempt or the question is
        // already answered, in which case the timer is not run at all.
        pauseTimer(true)

        // The question being answered is looked up from the current state, after pauseTimer has
        // added its time.
        var quesSelected = uiState.value.getQuestion()!!

        // A wrong pick adds one attempt and a right pick leaves the count as is, e.g. right option
        // B, pick C with 1 attempt gives 2.
        quesSelected = quesSelected.copy(
            optSelected = optionIndex,
            noOfAttempt = if (optionIndex == quesSelected.optRight) quesSelected.noOfAttempt else quesSelected.noOfAttempt + 1
        )

        _uiState.update {
            it.copy(
                question = it.question.update(
                    quesSelected
                ) { q -> q.quesId == quesSelected.quesId }
            )
        }

        // A wrong answer asks the screen for the solution and stays on this question; a right
        // answer moves on unless all are now correct.
        if (!quesSelected.isAnswerCorrect()) {
            _oneOffEvent.emit(VocabRevOneOffEvent.ShowSolutionOf(quesSelected.quesId))
        } else if (!uiState.value.isAllCorrect()) {
            switchNewVocabQuestion()
        }
    }

    private fun switchNewVocabQuestion() {

        // Returns without any change when the list yields no unsolved question.
        val newQuestion = uiState.value.question.getRandomUnSolvedQues() ?: return

        // The first item counts questions shown, e.g. (3, old id) becomes (4, new id); the second
        // identifies the current question.
        val currId = Pair(
            uiState.value.currentQuesId.first + 1,
            newQuestion.quesId
        )

        // True when the picked question has no option recorded yet, and that value is stored as
        // isNewQuestion.
        val isAnswerCorrect = newQuestion.optSelected == OptionIndex.None
        // Options are shuffled each time a question is shown, and the old selection is cleared so
        // it can be answered again.
        val correctedVariant = newQuestion.copy(
            optionList = newQuestion.optionList.shuffled(),
            optSelected = OptionIndex.None,
            isNewQuestion = isAnswerCorrect
        )

        _uiState.update {
            it.copy(
                question = it.question.update(
                    correctedVariant
                ) { q -> q.quesId == newQuestion.quesId }
            )
        }

        _uiState.update { it.copy(currentQuesId = currId) }

        // Runs after both updates, so its checks read the newly chosen, cleared question.
        resumeTimer()
    }

    private fun submitTest(status: VocabRevisionStatus) = viewModelScope.launch {
        _uiState.update {
            it.copy(
                submitStatus = status,
                dialogStatus = Status.Loading
            )
        }

        // Stops the timer before sending, so the running time is included in the submitted
        // questions.
        pauseTimer()

        // The question list is read when the call runs; Pause leads home, Submit leads to the
        // result, and any other status only sets dialogStatus to Success.
        call(
            method = { repository.submitVocabRevision(udsr, status, uiState.value.question) },
            onFailure = { c -> _uiState.update { it.copy(dialogStatus = c.asStatus()) } },
            onSuccess = {

                if (status == VocabRevisionStatus.Pause) {
                    _oneOffEvent.emit(VocabRevOneOffEvent.MoveToHome)
                } else if (status == VocabRevisionStatus.Submit) {
                    _oneOffEvent.emit(VocabRevOneOffEvent.MoveToResult)
                }

                _uiState.update { it.copy(dialogStatus = Status.Success) }
            }
        )
    }
}
