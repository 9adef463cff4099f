package com.quararo.speed_drills.presentation.viewModel

import android.os.Build
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.quararo.speed_drills.data.dto.SubmitDrillRequest
import com.quararo.speed_drills.data.dto.SubmitQuestionModel
import com.quararo.speed_drills.data.mapper.SubmitDrillMapper
import com.quararo.speed_drills.domain.SpeedDrillQuizRepository
import com.quararo.speed_drills.domain.SpeedDrillUserRepository
import com.quararo.speed_drills.domain.data_models.DrillDataDomainModel
import com.quararo.speed_drills.domain.entities.Achievement
import com.quararo.speed_drills.presentation.component.QuestionStatus
import com.quararo.speed_drills.presentation.component.QuizQuestionDetails
import com.quararo.speed_drills.presentation.ui.drills.QuizEvent
import com.quararo.speed_drills.presentation.ui.drills.QuizOneOffEvent
import com.quararo.speed_drills.presentation.ui.drills.QuizUiState
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.QuizArgs
import com.quararo.speed_drills.utils.AchievementsEnum
import com.quararo.speed_drills.utils.DrillStatus
import com.quararo.speed_drills.utils.QuizType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.launch
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus
import smk.smartkeeda.ui.util.update

@HiltViewModel
class QuizViewModel @Inject constructor(
    private val repository: SpeedDrillQuizRepository,
    private val userRepository: SpeedDrillUserRepository,
    private val preferenceManager: PreferenceManager
) : BaseViewModel() {

    private lateinit var quizArgs: QuizArgs

    private lateinit var quizType : QuizType

    private lateinit var drillData: DrillDataDomainModel

    private val quizTimer = EventTimer() // elapsed time
    private val quesTimer = StaticEventTimer() // question time

    private val _quizUiState = MutableStateFlow<QuizUiState>(QuizUiState())

    private val quizUiState: StateFlow<QuizUiState> = _quizUiState.asStateFlow()

    private val _quizOneOffChannel = Channel<QuizOneOffEvent>()
    private val quizOneOffEvent = _quizOneOffChannel.receiveAsFlow()

    private val quizTimerFlow = MutableStateFlow<Long>(0L)

    private var nextWarningAfterIndex = 0

    fun getRepository() = repository

    fun getPreferenceManager() = preferenceManager

    fun getQuizTimer() = quizTimer

    fun initiateSoloQuizFromArgs(args: QuizArgs) {
        viewModelScope.launch {
            _quizUiState.update { copy(status = Status.Loading) }
            val skipStatus =
                preferenceManager.getData(PreferenceKeys.SD_SOLO_SKIP_STATUS_KEY) as Boolean?
            this@QuizViewModel.quizArgs = args
            this@QuizViewModel.quizType = QuizType.SoloDrill
            fetchInitialQuestions(args.quizId) { model ->
                _quizUiState.update {
                    copy(
                        skipStatus = skipStatus ?: false,
                        status = Status.Success,
                        currentQuesIndex = model.currentQuestionIndex,
                        totalLives = model.totalLives,
                        currentLife = model.userLives,
                        chapterName = args.chapters.first().title,
                        isEngLang = args.isEngLang,
                        category = args.category,
                        quesTimer = quizTimerFlow
                    )
                }
                resumeQuiz()
            }
        }
    }

    fun initiateMarathonQuizFromArgs(args: QuizArgs) {
        viewModelScope.launch {
            _quizUiState.update { copy(status = Status.Loading) }
            this@QuizViewModel.quizArgs = args

            this@QuizViewModel.quizType = QuizType.MarathonDrill
            fetchInitialQuestions(args.quizId) { model ->
                _quizUiState.update {
                    copy(
                        status = Status.Success,
                        isEngLang = args.isEngLang,
                        quizType = QuizType.MarathonDrill,
                        quesTimer = quizTimerFlow
                    )
                }
                resumeQuiz(
                    timerToStart = model.totalTime - model.spentTime
                )
            }
        }
    }

    fun getQuizUiState() = quizUiState
    fun getQuizOneOffEvent() = quizOneOffEvent


    fun addQuizEvent(event: QuizEvent) {
        when (event) {
            is QuizEvent.OnOptionSelected -> onOptionSelected(event.optionIndex)
            is QuizEvent.UpdateQuesSeen -> onQuesVisible(event.questionIndex)
            is QuizEvent.SubmitQuiz -> onSubmit(event.drillStatus)
            QuizEvent.UpdateSoloSkipStatus -> updateSoloSkipStatus()
            QuizEvent.OnLanguageToggle -> onLanguageToggle()
            QuizEvent.GetMoreQuestionMarathon -> fetchNewQuestion()
            QuizEvent.OnStop -> updateToLocalDatabase()
            is QuizEvent.OnPause -> pauseQuiz(event.updateDialog)
            is QuizEvent.OnResume -> resumeQuiz(event.updateDialog)
        }
    }

    private fun fetchInitialQuestions(quizId : String,onCompleted: ((DrillDataDomainModel) -> Unit)? = null) {
        call(apiCall = {
            repository.fetchInitialsQuestion(quizId = quizId)
        },
            onError = { error ->
                _quizUiState.update { copy(status = error.asStatus()) }
            },
            onSuccess = { model ->
                this@QuizViewModel.drillData = model
                _quizUiState.update { copy(currentQuesIndex = model.currentQuestionIndex, question = model.question) }
                repository.storeDrillDataLocally(
                    quizId = model.quizId,
                    currentLife = model.userLives,
                    quizQuestionDetails = model.question
                )
                onCompleted?.invoke(model)
            }
        )
    }

    private fun updateSoloSkipStatus() {
        viewModelScope.launch {
            _quizUiState.update {
                copy(skipStatus = !skipStatus)
            }
            // The value is read after the update, so the flipped flag is what gets stored.
            preferenceManager.setData(PreferenceKeys.SD_SOLO_SKIP_STATUS_KEY,getQuizUiState().value.skipStatus)
        }
    }

    private fun resumeQuiz(
        updateDialog: Boolean = false,
        timerToStart: Long? = null
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            (timerToStart ?: getQuizTimer().getElapsedTime()).let { existingTime ->
                if (existingTime > 0) {
                    getQuizTimer().setTimer(existingTime)
                }
            }
            // The question timer restarts at 0, so time spent paused is not counted on the current
            // question.
            quesTimer.startTimer(0L)
            _quizUiState.update { copy(isDrillFinished = false) }
            getQuizTimer().startTimer({ elapsedTime->
                quizTimerFlow.tryEmit(elapsedTime / 1000)
                if (updateDialog == false) {
                    _quizUiState.update { copy(showExamStartDialog = false) }
                }
            }, {
                // When the quiz timer finishes, the drill is submitted.
                onSubmit(DrillStatus.Submit)
            })
        }
    }

    private fun pauseQuiz(updateDialog: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            getQuizTimer().stopTimer()
            if (updateDialog == false) {
                _quizUiState.update { copy(showExamStartDialog = true, isDrillFinished = false) }
            }
        }
    }

    private fun updateQuestionTime(queIndex : Int, restartTimer : Boolean = true) {
        viewModelScope.launch {
            quesTimer.getElapsedTimeInSeconds().apply {
                Log.d("TAG", "updateQuestionTime: $this seconds")
                _quizUiState.update {
                    copy(
                        question = quizUiState.value.question.update(queIndex, this@apply)
                    )
                }
            }
            if(restartTimer)
                quesTimer.startTimer(0)
            else
                quesTimer.stopTimer()
        }
    }

    private fun onLanguageToggle() {
        viewModelScope.launch {
            _quizUiState.update { copy(isEngLang = !isEngLang) }
            // 0 for English, 1 otherwise
            preferenceManager.setData(PreferenceKeys.SD_LANG_KEY, if (getQuizUiState().value.isEngLang) 0 else 1)
        }
    }

    private fun checkIrregularBehavior(newIndex : Int) {
        viewModelScope.launch {
            // The dialog fires once the left question index passes nextWarningAfterIndex. It is
            // then suppressed for the next 30 indices. The pause runs whether or not the dialog
            // was sent.
            if (newIndex > nextWarningAfterIndex) {
                delay(2000L)
                // The dialog is sent only when at least 3 questions remain after newIndex.
                if(getQuizUiState().value.totalQuestion - newIndex >= 3 )
                    _quizOneOffChannel.send(QuizOneOffEvent.ShowIrregularBehaviorDialog)
                nextWarningAfterIndex = newIndex + 30
                pauseQuiz(updateDialog = false)
            }
        }
    }

    private suspend fun updateTimeTakenOfPrevQues(index: Int = quizUiState.value.currentQuesIndex, direction: Int =0,onCompleted: (suspend () -> Unit)? = null) {
        updateQuestionTime(index, restartTimer = false)

        val queDetail = quizUiState.value.getQuestionDetails(index)

        // A question left with no status becomes Skipped. In solo play this costs half a life,
        // unless the drill has already finished.
        if (queDetail.status == null && quizUiState.value.quizType == QuizType.SoloDrill && !quizUiState.value.isDrillFinished) {
            updateSoloQuizLife(QuestionStatus.Skipped)
        }

        _quizUiState.update {
            copy(question = question.update(index, queDetail.copy(status = queDetail.status ?: QuestionStatus.Skipped)))
        }

        if (!getQuizUiState().value.isDrillFinished) {
            // Only a move of exactly one question forward counts toward the irregular-behaviour
            // check.
            if (quizType == QuizType.MarathonDrill && direction == 1) {
                checkIrregularBehavior(index)
            }
        }
        // The save runs in its own coroutine, so onCompleted does not wait for it.
        viewModelScope.launch {
            repository.saveQuesToLocalDb(index, drillData.quizId, getQuizUiState().value.currentLife, getQuizUiState().value.question[index])
        }
        onCompleted?.invoke()
    }

    private suspend fun updateSoloQuizLife(
        status: QuestionStatus
    ) {
        // Life cost per status: correct 0, incorrect 1, skipped 0.5.
        val changeInLife = when (status) {
            is QuestionStatus.Correct -> 0f
            is QuestionStatus.InCorrect -> 1f
            is QuestionStatus.Skipped -> 0.5f
        }
        _quizUiState.update { copy(currentLife = currentLife - changeInLife) }
        // Answering the last question submits even if life has run out, because this branch is
        // checked before the life check.
        if(quizUiState.value.isLastQues && status != QuestionStatus.Skipped) {
            delay(1000)
            onSubmit()
        } else if(quizUiState.value.currentLife < 0.0f && !quizUiState.value.isDrillFinished) {
            delay(1000)
            _quizOneOffChannel.send(QuizOneOffEvent.ShowLifeExhaustedDialog)
            pauseQuiz()
        }
    }

    private fun onOptionSelected(selectedOption: OptionIndex) {
        viewModelScope.launch {
            updateQuestionTime(getQuizUiState().value.currentQuesIndex, false)
            val changesIndex = getQuizUiState().value.currentQuesIndex

            lateinit var quesStatus: QuestionStatus

            val questionDetail = getQuizUiState().value.getQuestionDetails().also {
                // Picking OptionIndex.None, or the option already selected, records the question
                // as Skipped. quesStatus is assigned inside also, before copy reads it, so these
                // two steps must stay in this order.
                quesStatus = if (selectedOption != OptionIndex.None && it.selectedOption() != selectedOption) {
                    if (it.correctOption == selectedOption) QuestionStatus.Correct else QuestionStatus.InCorrect(selectedOption)
                } else QuestionStatus.Skipped
            }.copy(status = quesStatus)

            _quizUiState.update {
                copy(
                    question = question.update(changesIndex, questionDetail)
                )
            }

            if (quizType == QuizType.SoloDrill) {
                updateSoloQuizLife(quesStatus)
            }


            if (quizType == QuizType.MarathonDrill) {
                updateMarathonAttemptRatio()
            }


            repository.saveQuesToLocalDb(
                changesIndex,
                quizArgs.quizId,
                getQuizUiState().value.currentLife,
                getQuizUiState().value.question[changesIndex]
            )
        }
    }

    private fun fetchNewQuestion() {
        viewModelScope.launch {
            // Setting Loading keeps onQuesVisible from starting another fetch.
            _quizUiState.update { copy(subQuesStatus = Status.Loading) }
            call(apiCall = {
                repository.fetchNewQuestion(quizArgs.quizId)
            },
                onError = { error ->
                    _quizUiState.update { copy(subQuesStatus = null) }
                },
                onSuccess = {

                }
            )
        }
    }

    private fun updateToLocalDatabase() {
        viewModelScope.launch {
            repository.storeDrillDataLocally(quizArgs.quizId, getQuizUiState().value.currentLife, getQuizUiState().value.question)
        }
    }

    private fun onQuesVisible(index: Int) {
        viewModelScope.launch {
            // The time on the question being left is closed before currentQuesIndex moves. The
            // direction is the signed index difference.
            if (getQuizUiState().value.currentQuesIndex != index) {
                updateTimeTakenOfPrevQues(getQuizUiState().value.currentQuesIndex, (index - getQuizUiState().value.currentQuesIndex))
            }
            _quizUiState.update { copy(currentQuesIndex = index) }
            // Marathon drills fetch more questions when fewer than 3 remain ahead. The fetch
            // starts only while subQuesStatus is Idle, so a fetch already in flight is not
            // repeated.
            if (quizType == QuizType.MarathonDrill && getQuizUiState().value.totalQuestion - index < 3 && _quizUiState.value.subQuesStatus is Status.Idle) {
                fetchNewQuestion()
            }
            // Runs on every 20th question (indices 19, 39, ...).
            if ((index+1) % 20 == 0) {
                if (quizType == QuizType.MarathonDrill) {
                    updateMarathonAttemptRatio()
                }
            }
        }
    }

    private fun onSubmit(drillStatus: DrillStatus = DrillStatus.Submit) {
        viewModelScope.launch {
            _quizUiState.update { copy(submitStatus = drillStatus, submitState = Status.Loading, isSavingData = true) }
            // The quiz timer is stopped first, so no further ticks or finish callbacks arrive
            // during submission.
            getQuizTimer().stopTimer()
            updateQuestionTime(getQuizUiState().value.currentQuesIndex, false)
            updateTimeTakenOfPrevQues(quizUiState.value.currentQuesIndex){
                submitDrillToRemote(drillStatus, 0)
            }
        }
    }

    private suspend fun checkAndUpdateOnSession(quizType: QuizType, storedAchievements: List<Achievement>): List<Achievement> {
        // With no incomplete mixed-mastery achievement, the method returns early and leaves the
        // session counters untouched.
        val achievement = storedAchievements.firstOrNull {it.title == AchievementsEnum.MIXED_MASTERY.title && !it.isCompleted}
            ?: return emptyList()

        var soloCount = preferenceManager.getData(PreferenceKeys.SOLO_FINISHED_1_SES_KEY) as Int? ?: 0
        var maraCount = preferenceManager.getData(PreferenceKeys.MARA_FINISHED_1_SES_KEY) as Int? ?: 0

        if (quizType == QuizType.SoloDrill) {
            soloCount += 1
        } else if (quizType == QuizType.MarathonDrill) {
            maraCount += 1
        }

        preferenceManager.setData(PreferenceKeys.SOLO_FINISHED_1_SES_KEY, soloCount)
        preferenceManager.setData(PreferenceKeys.MARA_FINISHED_1_SES_KEY, maraCount)

        // The counters live in preferences, so the achievement completes once at least one solo
        // drill and one marathon drill have finished, in any order.
        if (soloCount >= 1 && maraCount >= 1) {
            return listOf(achievement.copy(isCompleted = true, progress = 0))
        }
        return emptyList()
    }

    private suspend fun submitDrillToRemote(drillStatus: DrillStatus, streak: Int, onCompleted: (suspend (List<Achievement>)-> Unit)? = null) {
        var seenQuestions = listOf<SubmitQuestionModel>()
        var unseenQuestions = listOf<SubmitQuestionModel>()
        val attemptCount: Int
        // A paused drill sends every question as seen, and only those with time spent count as
        // attempts. attemptCount is clamped to at least 0, so an empty list, which would give -1,
        // sends 0.
        if (drillStatus == DrillStatus.Pause) {
            seenQuestions = SubmitDrillMapper().mapToSubmitRequestModelFromDomain(quizUiState.value.question)
            unseenQuestions = emptyList()
            attemptCount = seenQuestions.filter { it.spentTime > 0  }.size -1
        } else {
            SubmitDrillMapper().separateSeenAndUnseenFromDomain(quizUiState.value.question).apply {
                seenQuestions = this.first
                unseenQuestions = this.second
            }
            attemptCount = seenQuestions.size - 1
        }

        SubmitDrillRequest(quizId = quizArgs.quizId, userLife = getQuizUiState().value.currentLife,
            status = drillStatus,
            correctStreak = streak,
            seenQuestions =  seenQuestions,
            unseenQuestions =  unseenQuestions,
            attemptRatioCount = attemptCount.coerceIn(0, null)).also {
            // The local copy is written before the request and deleted only on success, so a
            // failed submit leaves the drill stored locally.
            repository.storeDrillDataLocally(quizArgs.quizId, getQuizUiState().value.currentLife,getQuizUiState().value.question)
            call(apiCall = {
                repository.submitDrill(it)
            },
                onError = { error ->
                    _quizUiState.update { copy(submitState = error.asStatus()) }
                },
                onSuccess = {
                    repository.deleteStoredDrillData()
                    onCompleted?.invoke(it)
                }
            )
        }
    }

    private fun updateMarathonAttemptRatio() {
        viewModelScope.launch {
            val attempted = getQuizUiState().value.question.filter { it.status != null }
            // Good tries are answered questions that were not skipped, so both Correct and
            // InCorrect count.
            val yourGoodTry = attempted.filter { it.status !is QuestionStatus.Skipped }.size
            val totalAttempt = getQuizUiState().value.checkSkipRatioAt
            // Example: checkSkipRatioAt 20 with 2 non-skipped answers gives ratio 0.1. The next
            // check stays at 20, and allowedSkipChanges is round(3.0) - 2 = 1. With 4 answers the
            // ratio is 0.2, the next check moves to 40, and allowedSkipChanges is -1.
            val ratio = yourGoodTry.toFloat() / totalAttempt
            val finalRatoTry = (totalAttempt * 0.15f).roundToInt() - yourGoodTry
            val finalCheckOn = if (ratio >= 0.15) (totalAttempt.plus(20)) else totalAttempt
            _quizUiState.update { copy(checkSkipRatioAt = finalCheckOn, allowedSkipChanges = finalRatoTry ) }
        }
    }

    private fun fetchCheckAchievement(drillStatus: DrillStatus): Flow<Resource<Pair<Int, List<Achievement>>>> {
        return flow {
            emit(Resource.Loading)
            val storedAchievements = userRepository.getStoredAchievements()
            val sessionAchievements = checkAndUpdateOnSession(quizType, storedAchievements)
            val (streak, streakAchievements) = checkAndUpdateAnswerStreak(
                getQuizUiState().value.question,
                drillData.correctAnswerStreak,
                storedAchievements
            )
            val completedAchievements = sessionAchievements + streakAchievements
            updateAchievementToRemote(completedAchievements)
            emit(Resource.Success(Pair(streak, completedAchievements)))
        }
    }

    private fun checkAndUpdateAnswerStreak(questionList: List<QuizQuestionDetails>, lastStreak: Int, storedAchievements: List<Achievement>): Pair<Int, List<Achievement>> {
        //check if master_of_mastery and accuracy_apprentice is in the stored achievements and filter out
        val achievements = listOf(AchievementsEnum.ACCURACY_APPRENTICE, AchievementsEnum.MASTER_OF_MASTERY)
        val filteredAchievements = storedAchievements.filter { !it.isCompleted && achievements.any { ae1 -> it.title == ae1.title } }

        val streakAt = countStreak(questionList)
        val streakFirst = streakAt.firstOrNull() ?: 0
        val streakLast = streakAt.lastOrNull() ?: 0
        // A run still open when the previous drill ended continues into this drill's first run.
        // Example: lastStreak 3 and runs [4, 1, 2] give finalStreak 7, and 2 is returned as the
        // streak.
        val finalStreak = lastStreak + streakFirst //last streak + first streak

        //if final streak matches with achievement max count move to completed
        val savedAchievments = mutableListOf<Achievement>()
        for(achievement in filteredAchievements ) {
            // An achievement completes if any single run reaches maxCount, or if the carried-over
            // streak plus the first run does.
            if ((streakAt.isNotEmpty() && streakAt.any { it >= achievement.maxCount.toInt() }) || finalStreak >= achievement.maxCount) {
                AchievementsEnum.entries.filter { it.title == achievement.title }.apply {
                    // Only stored achievements whose title matches an AchievementsEnum entry are
                    // marked completed.
                    if (this.isNotEmpty()) {
                        savedAchievments += achievement.copy(isCompleted = true, currentScore = this@QuizViewModel.drillData.correctAnswerStreak)
                    }
                }
            }
        }
        return Pair(streakLast ,savedAchievments)
    }

    // Lengths of the runs of correct answers; any other answered status ends a run
    private fun countStreak(questionList: List<QuizQuestionDetails>): List<Int> {
        val streaks = mutableListOf<Int>()
        val qList = questionList.toMutableList()

        // A trailing question with no status is still open, so it is dropped before counting
        // rather than treated as part of a run.
        if (qList.last().status == null ) {
            // On API 35 and above, removeLast resolves to the List method added in that release,
            // so older releases use removeAt(lastIndex), which removes the same element.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) qList.removeLast() else qList.removeAt(qList.lastIndex)
        }

        var currentStreak = 0
        for (question in qList) {
            when (question.status) {
                is QuestionStatus.Correct -> currentStreak++
                is QuestionStatus.Skipped, is QuestionStatus.InCorrect -> {
                    streaks.add(currentStreak) // Save the current streak and reset
                    currentStreak = 0
                }
                null -> { }
            }
        }
        // Add the last streak to the list
        if (currentStreak > 0) {
            streaks.add(currentStreak)
        }
        return streaks.toList()
    }
    private suspend fun updateAchievementToRemote(list: List<Achievement>) {
        AchievementsEnum.entries.filter { list.map { it.title }.contains(it.title) }.apply {
            this.forEach {
                // single() requires the flow to emit exactly one value. Calls run one after
                // another, in AchievementsEnum order.
                userRepository.achievementCompleted(it.apiValue).single()
            }
        }
    }


}
