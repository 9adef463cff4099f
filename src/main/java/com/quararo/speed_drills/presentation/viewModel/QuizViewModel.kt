/*
 * Runs a timed quiz session in one of two modes. Solo drills spend fractional lives on wrong or
 * skipped answers, and marathon drills run against a countdown and fetch more questions as the
 * user nears the end of the list. Each initiate method records the arguments and mode, then loads
 * the first questions through the repository and caches them locally. Only after that load
 * succeeds does it resume the quiz. UI events enter through addQuizEvent and are turned into
 * copy-updates of one QuizUiState flow, and each touched question is also saved to the local
 * database. Submitting marks the drill finished and stops the countdown before closing the current
 * question and handing off to SubmitDrillAction.
 */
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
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
    internal val userRepository: SpeedDrillUserRepository,
    private val preferenceManager: PreferenceManager
) : BaseViewModel() {

    /**
     * Set at the start of both initiate methods. It is read by the answer, stop and submit paths,
     * so any of those events arriving before initiation throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var quizArgs: QuizArgs

    /**
     * Handlers branch on this field, while updateTimeTakenOfPrevQues checks the copy stored in the
     * UI state for its solo life rule; both are set to the same value by the initiate methods.
     */
    internal lateinit var quizType : QuizType

    /**
     * Assigned only when the initial fetch succeeds with a non-null model.
     * updateTimeTakenOfPrevQues takes the quiz id from it, and checkAndUpdateAnswerStreak takes
     * the streak from it.
     */
    internal lateinit var drillData: DrillDataDomainModel

    internal val quizTimer = EventTimer() // marathon countdown
    internal val quesTimer = StaticEventTimer() // question time

    /**
     * Every change goes through update, whose compare-and-set retry lets the coroutines launched
     * by separate handlers modify the state without losing each other's writes.
     */
    internal val _quizUiState = MutableStateFlow<QuizUiState>(QuizUiState())

    val quizUiState: StateFlow<QuizUiState> = _quizUiState.asStateFlow()

    /**
     * A default Channel is a rendezvous, so send suspends until the screen collects. receiveAsFlow
     * hands each event to a single collector, so a dialog request is not replayed to a new
     * observer.
     */
    internal val _quizOneOffChannel = Channel<QuizOneOffEvent>()
    val quizOneOffEvent = _quizOneOffChannel.receiveAsFlow()

    /**
     * Both initiate methods put this same flow instance into the UI state, so the screen keeps
     * observing one flow across state copies; it starts at 0.
     */
    internal val quizTimerFlow = MutableStateFlow<Long>(0L)

    internal var nextWarningAfterIndex = 0

    fun getRepository() = repository

    fun getPreferenceManager() = preferenceManager

    /**
     * Expects at least one chapter, because first() throws on an empty list. A missing saved skip
     * preference counts as false. The success callback runs after drillData is stored, so
     * resumeQuiz starts only once questions exist.
     */
    fun initiateSoloQuizFromArgs(args: QuizArgs) {
        viewModelScope.launch {
            _quizUiState.update { it.copy(status = Status.Loading) }
            val skipStatus =
                preferenceManager.getData(PreferenceKeys.SD_SOLO_SKIP_STATUS_KEY) as Boolean?
            this@QuizViewModel.quizArgs = args
            this@QuizViewModel.quizType = QuizType.SoloDrill
            fetchInitialQuestions(args.quizId) { model ->
                _quizUiState.update {
                    it.copy(
                        skipStatus = skipStatus ?: false,
                        status = Status.Success,
                        currentQuesIndex = model.currentQuestionIndex,
                        maxLife = model.totalLives,
                        currentLife = model.userLives,
                        chapter = args.chapters.first().title,
                        isEngLang = args.isEngLang,
                        category = args.category,
                        quizType = QuizType.SoloDrill,
                        quizTimer = quizTimerFlow
                    )
                }
                // Solo drills resume without a countdown value, since only marathon drills pass
                // timerToStart.
                resumeQuiz()
            }
        }
    }

    /**
     * Sets no lives or chapter, because marathon drills are bounded by time. The countdown resumes
     * from the unspent time; for example, totalTime 600 with spentTime 150 resumes at 450.
     */
    fun initiateMarathonQuizFromArgs(args: QuizArgs) {
        viewModelScope.launch {
            _quizUiState.update { it.copy(status = Status.Loading) }
            this@QuizViewModel.quizArgs = args

            this@QuizViewModel.quizType = QuizType.MarathonDrill
            fetchInitialQuestions(args.quizId) { model ->
                _quizUiState.update {
                    it.copy(
                        status = Status.Success,
                        isEngLang = args.isEngLang,
                        category = args.category,
                        quizType = QuizType.MarathonDrill,
                        quizTimer = quizTimerFlow
                    )
                }
                resumeQuiz(
                    timerToStart = model.totalTime - model.spentTime
                )
            }
        }
    }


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

    /**
     * Errors become the screen status. A successful but null model returns early and leaves the
     * status at whatever the caller set, which for both initiate methods is Loading. The model is
     * stored locally before onCompleted runs.
     */
    private fun fetchInitialQuestions(quizId : String,onCompleted: ((DrillDataDomainModel) -> Unit)? = null) {
        call(method = {
            repository.fetchInitialsQuestion(drillId = quizId)
        },
            onFailure = { error ->
                _quizUiState.update { it.copy(status = error.asStatus()) }
            },
            onSuccess = { model ->
                model ?: return@call
                this@QuizViewModel.drillData = model
                _quizUiState.update { it.copy(currentQuesIndex = model.currentQuestionIndex, question = model.question) }
                repository.storeDrillDataLocally(
                    drillId = model.quizId,
                    remainingLife = model.userLives,
                    quesList = model.question
                )
                onCompleted?.invoke(model)
            }
        )
    }

    /**
     * The preference is written from the state after the toggle, so the stored value always
     * matches what the screen shows.
     */
    private fun updateSoloSkipStatus() {
        viewModelScope.launch {
            _quizUiState.update {
                it.copy(skipStatus = !it.skipStatus)
            }
            preferenceManager.setData(PreferenceKeys.SD_SOLO_SKIP_STATUS_KEY,quizUiState.value.skipStatus)
        }
    }

    private fun resumeQuiz(
        updateDialog: Boolean = false,
        timerToStart: Long? = null
    ) {
        // Clearing isDrillFinished first re-enables the solo life deduction and the marathon
        // behaviour check, which both skip finished drills.
        viewModelScope.launch(Dispatchers.Main) {
            _quizUiState.update { it.copy(isDrillFinished = false) }
            ResumeQuizAction(updateDialog, this@QuizViewModel, timerToStart)()
        }
    }

    internal fun pauseQuiz(updateDialog: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            PauseQuizAction(updateDialog, this@QuizViewModel)()
        }
    }

    /**
     * Runs synchronously on the caller's thread. Callers pass restartTimer false when the question
     * is being answered or left.
     */
    internal fun updateQuestionTime(queIndex : Int, restartTimer : Boolean = true) {
        UpdateQuestionTimeAction(restartTimer, this, queIndex)()
    }

    private fun onLanguageToggle() {
        viewModelScope.launch {
            _quizUiState.update { it.copy(isEngLang = !it.isEngLang) }
            // 0 for English, 1 otherwise
            preferenceManager.setData(PreferenceKeys.SD_LANG_KEY, if (quizUiState.value.isEngLang) 0 else 1)
        }
    }

    /**
     * Closes out the question at index: it records its time and marks it Skipped if it has no
     * status yet. direction is the signed index change passed by onQuesVisible, so only a forward
     * move of exactly one question triggers the marathon behaviour check.
     */
    private suspend fun updateTimeTakenOfPrevQues(index: Int = quizUiState.value.currentQuesIndex, direction: Int =0,onCompleted: (suspend () -> Unit)? = null) {
        updateQuestionTime(index, restartTimer = false)

        val queDetail = quizUiState.value.getQuestionDetails(index)

        // This check must run before the status is filled in below. If the order were swapped, the
        // status would never be null here and the half-life skip penalty would be lost.
        if (queDetail.status == null && quizUiState.value.quizType == QuizType.SoloDrill && !quizUiState.value.isDrillFinished) {
            updateSoloQuizLife(QuestionStatus.Skipped)
        }

        _quizUiState.update {
            it.copy(question = it.question.update(index, queDetail.copy(status = queDetail.status ?: QuestionStatus.Skipped)))
        }

        if (!quizUiState.value.isDrillFinished) {
            if (quizType == QuizType.MarathonDrill && direction == 1) {
                checkIrregularBehavior(index)
            }
        }
        // The save runs in its own coroutine, so onCompleted, which is the submission when called
        // from onSubmit, does not wait for the database write.
        viewModelScope.launch {
            repository.saveQuesToLocalDb(index, drillData.quizId, quizUiState.value.currentLife, quizUiState.value.question[index])
        }
        onCompleted?.invoke()
    }

    /**
     * Life costs are 0 for correct, 1 for incorrect and 0.5 for skipped. Only a life strictly
     * below zero counts as exhausted: from 0.5 a skip leaves 0.0, which still plays, and a further
     * wrong answer gives -1.0 and shows the dialog. Both outcomes wait one second first.
     */
    private suspend fun updateSoloQuizLife(
        status: QuestionStatus
    ) {
        val changeInLife = when (status) {
            is QuestionStatus.Correct -> 0f
            is QuestionStatus.InCorrect -> 1f
            is QuestionStatus.Skipped -> 0.5f
        }
        _quizUiState.update { it.copy(currentLife = it.currentLife - changeInLife) }
        // Skipping the last question does not auto-submit; only a real answer on it does.
        if(quizUiState.value.isLastQues() && status != QuestionStatus.Skipped) {
            delay(1000)
            onSubmit()
        } else if(quizUiState.value.currentLife < 0.0f && !quizUiState.value.isDrillFinished) {
            delay(1000)
            // Because the channel is a rendezvous, the quiz pauses only after the screen has
            // received the dialog event.
            _quizOneOffChannel.send(QuizOneOffEvent.ShowLifeExhaustedDialog)
            pauseQuiz()
        }
    }

    /**
     * The index is captured before any suspension, so a later page change cannot redirect this
     * answer to another question. Choosing None, or choosing the option that is already selected,
     * makes the question Skipped. For example, tapping B again after B was chosen clears it to
     * Skipped.
     */
    private fun onOptionSelected(selectedOption: OptionIndex) {
        viewModelScope.launch {
            updateQuestionTime(quizUiState.value.currentQuesIndex, false)
            val changesIndex = quizUiState.value.currentQuesIndex

            lateinit var quesStatus: QuestionStatus

            // quesStatus is assigned inside also, which runs before copy reads it, so the lateinit
            // is always initialised by that point.
            val questionDetail = quizUiState.value.getQuestionDetails().also {
                quesStatus = if (selectedOption != OptionIndex.None && it.selectedOption() != selectedOption) {
                    if (it.correctOption == selectedOption) QuestionStatus.Correct else QuestionStatus.InCorrect(selectedOption)
                } else QuestionStatus.Skipped
            }.copy(status = quesStatus)

            _quizUiState.update {
                it.copy(
                    question = it.question.update(changesIndex, questionDetail)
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
                quizUiState.value.currentLife,
                quizUiState.value.question[changesIndex]
            )
        }
    }

    private fun fetchNewQuestion() {
        viewModelScope.launch {
            _quizUiState.update { it.copy(subQuesStatus = Status.Loading) }
            // Setting subQuesStatus to Loading stops onQuesVisible from starting another fetch
            // while this one runs, because it fetches only when the status is Idle. A null result
            // is stored as an empty list.
            call(method = { getQuizQuestion() },
                onFailure = { error -> updateFetchFailure(error) },
                onSuccess = { questions -> storeFetchedQuestions(questions.orEmpty()) }
            )
        }
    }

    /**
     * Saves the whole question list and the current life so the drill can be restored after the
     * screen stops.
     */
    private fun updateToLocalDatabase() {
        viewModelScope.launch {
            repository.storeDrillDataLocally(quizArgs.quizId, quizUiState.value.currentLife, quizUiState.value.question)
        }
    }

    /**
     * When the visible question changes, the previous one is closed with the signed move and
     * timing restarts for the new one.
     */
    private fun onQuesVisible(index: Int) {
        viewModelScope.launch {
            if (quizUiState.value.currentQuesIndex != index) {
                updateTimeTakenOfPrevQues(quizUiState.value.currentQuesIndex, (index - quizUiState.value.currentQuesIndex))
                // The question now shown is timed from here; answering or leaving it stops its timer.
                quesTimer.start()
            }
            _quizUiState.update { it.copy(currentQuesIndex = index) }
            // Prefetches when fewer than three questions lie past the index; for example, 20
            // questions with index 18 leaves 2 and triggers a fetch.
            if (quizType == QuizType.MarathonDrill && quizUiState.value.totalQuestion - index < 3 && _quizUiState.value.subQuesStatus is Status.Idle) {
                fetchNewQuestion()
            }
            // Fires on indexes 19, 39 and so on, which are every twentieth question.
            if ((index+1) % 20 == 0) {
                if (quizType == QuizType.MarathonDrill) {
                    updateMarathonAttemptRatio()
                }
            }
        }
    }

    /**
     * isDrillFinished is set before the current question is closed. As a result, closing it
     * neither costs a solo life nor runs the marathon check. Submission runs only after that close
     * completes.
     */
    internal fun onSubmit(drillStatus: DrillStatus = DrillStatus.Submit) {
        viewModelScope.launch {
            _quizUiState.update { it.copy(drillStatus = drillStatus, submitStatus = Status.Loading, isDrillFinished = true) }
            quizTimer.stopTimer()
            updateTimeTakenOfPrevQues(quizUiState.value.currentQuesIndex){
                SubmitDrillAction(this@QuizViewModel, drillStatus)()
            }
        }
    }

    /**
     * Returns nothing and leaves the counters untouched unless an incomplete MIXED_MASTERY
     * achievement exists. Otherwise it increments the counter for this mode, persists both
     * counters and completes the achievement once each mode has at least one finish. For example,
     * solo 1 and marathon 0 becomes 1 and 1 after a marathon, which completes it.
     */
    internal suspend fun checkAndUpdateOnSession(quizType: QuizType, storedAchievements: List<Achievement>): List<Achievement> {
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

        if (soloCount >= 1 && maraCount >= 1) {
            return listOf(achievement.copy(isCompleted = true, currentCount = 0))
        }
        return emptyList()
    }

    /**
     * A paused drill sends every question and counts those with spent time, minus one. Any other
     * status splits the questions into seen and unseen and counts seen minus one. The count is
     * clamped, so 0 seen gives -1, which becomes 0, and 5 seen gives 4.
     */
    internal suspend fun submitDrillToRemote(drillStatus: DrillStatus, streak: Int, onCompleted: (suspend (List<Achievement>)-> Unit)? = null) {
        var seenQuestions = listOf<SubmitQuestionModel>()
        var unseenQuestions = listOf<String>()
        val attemptCount: Int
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

        SubmitDrillRequest(quizId = quizArgs.quizId, remainingLife = quizUiState.value.currentLife,
            status = drillStatus,
            correctAnswerStreak = streak,
            questions =  seenQuestions,
            unUsedQuestion =  unseenQuestions,
            currentQuestions = attemptCount.coerceAtLeast(0)).also {
            // Progress is stored before the network call, and the stored copy is deleted only on
            // success, so a failed submit keeps the local data.
            repository.storeDrillDataLocally(quizArgs.quizId, quizUiState.value.currentLife,quizUiState.value.question)
            call(method = {
                repository.submitDrill(it)
            },
                onFailure = { error ->
                    _quizUiState.update { it.copy(submitStatus = error.asStatus()) }
                },
                onSuccess = { achievements ->
                    repository.deleteStoredDrillData()
                    _quizUiState.update { it.copy(submitStatus = Status.Success) }
                    onCompleted?.invoke(achievements.orEmpty())
                }
            )
        }
    }

    /**
     * Counts questions answered with something other than Skipped against the checkpoint
     * checkSkipRatioAt. With checkpoint 20 and 2 answered, the ratio is 0.1, the shortfall is
     * round(3.0) - 2 = 1 and the checkpoint stays at 20. With 4 answered, the ratio is 0.2 and the
     * checkpoint moves to 40.
     */
    internal fun updateMarathonAttemptRatio() {
        viewModelScope.launch {
            val attempted = quizUiState.value.question.filter { it.status != null }
            val yourGoodTry = attempted.filter { it.status !is QuestionStatus.Skipped }.size
            val totalAttempt = quizUiState.value.checkSkipRatioAt
            val ratio = yourGoodTry.toFloat() / totalAttempt
            val finalRatoTry = (totalAttempt * 0.15f).roundToInt() - yourGoodTry
            val finalCheckOn = if (ratio >= 0.15) (totalAttempt.plus(20)) else totalAttempt
            _quizUiState.update { it.copy(checkSkipRatioAt = finalCheckOn, minQuesToBeAttempt = finalRatoTry ) }
        }
    }

    /**
     * Considers only incomplete ACCURACY_APPRENTICE and MASTER_OF_MASTERY entries. One completes
     * if any run in this drill reaches its maxCount, or if the previous streak plus this drill's
     * first run does. For example, a previous streak of 3 with runs [2,0,4] and maxCount 5 gives 3
     * + 2 = 5, which completes it. The last run, 4, is returned to carry forward.
     */
    internal fun checkAndUpdateAnswerStreak(questions: List<QuizQuestionDetails>, maxAnswerStreak: Int, userAchievements: List<Achievement>?): Pair<Int, List<Achievement>> {
        val questionList = questions
        val lastStreak = maxAnswerStreak
        val storedAchievements = userAchievements.orEmpty()
        //check if master_of_mastery and accuracy_apprentice is in the stored achievements and filter out
        val achievements = listOf(AchievementsEnum.ACCURACY_APPRENTICE, AchievementsEnum.MASTER_OF_MASTERY)
        val filteredAchievements = storedAchievements.filter { !it.isCompleted && achievements.any { ae1 -> it.title == ae1.title } }

        val streakAt = countStreak(questionList)
        val streakFirst = streakAt.firstOrNull() ?: 0
        val streakLast = streakAt.lastOrNull() ?: 0
        val finalStreak = lastStreak + streakFirst //last streak + first streak

        //if final streak matches with achievement max count move to completed
        val savedAchievments = mutableListOf<Achievement>()
        for(achievement in filteredAchievements ) {
            if ((streakAt.isNotEmpty() && streakAt.any { it >= achievement.maxCount.toInt() }) || finalStreak >= achievement.maxCount) {
                AchievementsEnum.entries.filter { it.title == achievement.title }.apply {
                    if (this.isNotEmpty()) {
                        savedAchievments += achievement.copy(isCompleted = true, currentCount = this@QuizViewModel.drillData.correctAnswerStreak)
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

        if (qList.last().status == null ) {
            // removeAt is used below API 35 because the JDK List.removeLast that Kotlin resolves
            // to exists only from that level.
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
        if (currentStreak > 0 || streaks.isNotEmpty()) {
            streaks.add(currentStreak)
        }
        return streaks.toList()
    }
    /**
     * Reports in enum order, not list order, and ignores titles with no matching entry. Each call
     * is awaited in turn, and single() throws if the flow emits nothing or more than one value.
     */
    internal suspend fun updateAchievementToRemote(list: List<Achievement>) {
        AchievementsEnum.entries.filter { list.map { it.title }.contains(it.title) }.apply {
            this.forEach {
                userRepository.achievementCompleted(it.apiValue).single()
            }
        }
    }


}
