/*
 * Backs two screens: a drill's result screen and the list of its solutions. Each screen has a
 * StateFlow of state that the UI reads and a Channel of one-off events for navigation and popups.
 * Work is started through addResultEvent or addSolutionEvent, and the repository calls go through
 * the inherited call helper with failure and success callbacks. The achievements list is filled
 * only when the solution list loads successfully, so the two achievement checks do nothing until
 * LoadSolutionList has succeeded.
 */
package com.quararo.speed_drills.presentation.viewModel

import androidx.lifecycle.viewModelScope
import com.quararo.speed_drills.domain.SpeedDrillQuizRepository
import com.quararo.speed_drills.domain.SpeedDrillUserRepository
import com.quararo.speed_drills.domain.entities.Achievement
import com.quararo.speed_drills.domain.entities.Chapter
import com.quararo.speed_drills.presentation.component.QuestionStatus
import com.quararo.speed_drills.presentation.ui.result.ResultUiEvent
import com.quararo.speed_drills.presentation.ui.result.ResultUiOneOffEvent
import com.quararo.speed_drills.presentation.ui.result.ResultUiState
import com.quararo.speed_drills.presentation.ui.solution.SolutionOneOffEvent
import com.quararo.speed_drills.presentation.ui.solution.SolutionScreenArgs
import com.quararo.speed_drills.presentation.ui.solution.SolutionUiEvent
import com.quararo.speed_drills.presentation.ui.solution.SolutionUiState
import com.quararo.speed_drills.utils.AchievementsEnum
import com.quararo.speed_drills.utils.QuizType
import com.quararo.speed_drills.utils.SolutionFilterCategory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus

@HiltViewModel
class ResultViewModel @Inject constructor(
    private val repository: SpeedDrillQuizRepository,
    private val userRepository: SpeedDrillUserRepository,
    private val preferenceManager: PreferenceManager,
) : BaseViewModel() {

    private val _resultUiState = MutableStateFlow(ResultUiState())
    val resultUiState = _resultUiState.asStateFlow()

    /**
     * A Channel built with no capacity is a rendezvous channel, so send suspends until the screen
     * collects the event, and receiveAsFlow hands each event to only one collector.
     */
    private val _resultOneOffChannel = Channel<ResultUiOneOffEvent>()
    val resultOneOffEvent = _resultOneOffChannel.receiveAsFlow()
    /**
     * Local copy of the user's achievements, shared by the solution-side handlers; entries are
     * marked completed here so that each achievement is reported at most once per loaded list.
     */
    private val achievements: MutableList<Achievement> = mutableListOf()

    fun addResultEvent(event: ResultUiEvent) {
        when (event) {
            is ResultUiEvent.LoadQuizResult -> loadQuizResult(event.udsr)
            is ResultUiEvent.StartDrillAgain -> {
                onPlayAgain(
                    chapters = event.chapter,
                    drillId = event.drillId
                )
            }
        }
    }

    /**
     * A null result still sets Success but keeps the drillResult already in state, so a reload
     * that returns nothing does not blank the screen.
     */
    private fun loadQuizResult(udsr: String) {
        call(
            method = { repository.fetchDrillResult(udsr) },
            onFailure = { resourceFailure ->
                _resultUiState.update { it.copy(resultStatus = resourceFailure.asStatus()) }
            },
            onSuccess = { result ->
                _resultUiState.update {
                    it.copy(
                        resultStatus = Status.Success,
                        drillResult = result ?: it.drillResult,
                    )
                }
            },
        )
    }

    /**
     * Sets playAgainStatus to Loading and then prepares a new drill for the same chapter ids; the
     * new attempt id is passed on only through the PlayAgain event, not through state.
     */
    private fun onPlayAgain(chapters: List<Chapter>, drillId: String) {
        viewModelScope.launch {
            _resultUiState.update { it.copy(playAgainStatus = Status.Loading) }

            call(
                method = {
                    repository.prepareDrill(
                        drillTypeId = drillId,
                        chaptersId = chapters.map { it.id }
                    )
                },
                onFailure = { resourceFailure ->
                    _resultUiState.update { it.copy(playAgainStatus = resourceFailure.asStatus()) }
                },
                onSuccess = { udsr ->
                    udsr ?: return@call
                    val langPref = preferenceManager.getData<Int>(PreferenceKeys.SD_LANG_KEY)
                    _resultOneOffChannel.send(
                        ResultUiOneOffEvent.PlayAgain(
                            udsr = udsr,
                            // a stored language value of 0 means English
                            isEngLang = langPref == 0
                        )
                    )
                },
            )
        }
    }

    // ----------------------------- Solution List Screen ---------------------------- //

    fun addSolutionEvent(event: SolutionUiEvent) {
        when (event) {

            is SolutionUiEvent.NavigateToSolutionDetails -> {
                onSolutionListItemClick(event.index)
            }
            is SolutionUiEvent.LoadSolutionList -> {
                initiateSolution(udsr = event.udsr, quizType = event.quizType)
            }
            is SolutionUiEvent.UpdateSolutionListFilter -> {
                updateSolutionListFilter(category = event.item)
            }

            SolutionUiEvent.OnLangToggle -> {
                onLanguageToggle()
            }

            is SolutionUiEvent.OnSubmitDoubt -> {
                submitDoubt(index = event.index, event.message)
            }

            is SolutionUiEvent.OnExplanationView -> {
                onExplanationView(event.questionId)
            }

            SolutionUiEvent.CheckFeedbackAchievement -> {
                checkAndUpdateDoubtAchievement()
            }

            else -> Unit
        }
    }

    private val _solutionUiState: MutableStateFlow<SolutionUiState> =
        MutableStateFlow(SolutionUiState())
    val solutionUiState: StateFlow<SolutionUiState> =
        _solutionUiState.asStateFlow()

    private val _solutionOneOffChannel = Channel<SolutionOneOffEvent>()
    val solutionOneOffEvent = _solutionOneOffChannel.receiveAsFlow()

    /**
     * Flips only the in-memory flag; the stored language preference read in onPlayAgain is not
     * changed.
     */
    private fun onLanguageToggle() {
        _solutionUiState.update {
            it.copy(isEngLang = !it.isEngLang)
        }
    }

    /**
     * index is resolved through the current state's getQuestionDetails, so it must refer to the
     * list held in solutionUiState at the time of the call.
     */
    private fun submitDoubt(index: Int, message: String) {
        viewModelScope.launch {
            _solutionUiState.update { it.copy(doubtStatus = Status.Loading) }
            val details = solutionUiState.value.getQuestionDetails(index)
            call(
                method = {
                    repository.submitDoubt(
                        questionId = details.questionId,
                        chapter = details.chapter.title,
                        questionMasterId = details.masterId,
                        message = message,
                    )
                },
                onFailure = { resourceFailure ->
                    _solutionUiState.update { it.copy(doubtStatus = resourceFailure.asStatus()) }
                },
                onSuccess = {
                    _solutionOneOffChannel.send(SolutionOneOffEvent.FeedbackSubmitted)
                    delay(300)
                    _solutionUiState.update { it.copy(doubtStatus = Status.Idle) }
                }
            )
        }
    }

    /**
     * Finds the first pending COMMUNITY_CONTRIBUTOR entry. Because the local entry is replaced
     * with a completed copy before anything is sent, a second call finds no pending entry and
     * returns early, so the popup and remote update happen once.
     */
    private fun checkAndUpdateDoubtAchievement() {
        viewModelScope.launch {
            val completedAchievementIndex = achievements.indexOfFirst {
                !it.isCompleted && it.title == AchievementsEnum.COMMUNITY_CONTRIBUTOR.title
            }
            if (completedAchievementIndex < 0) return@launch

            val item = achievements[completedAchievementIndex]
                .copy(isCompleted = true)
            val achievementEvent = SolutionOneOffEvent.AchievementCompleted(listOf(item))
            achievements[completedAchievementIndex] = item
            _solutionOneOffChannel.send(achievementEvent)
            updateAchievementToRemote(listOf(item))
        }
    }

    /**
     * Loads the solutions and the remote achievements through one call. The success branch refills
     * the shared achievements list before it updates state.
     */
    private fun initiateSolution(udsr: String, quizType: QuizType) {
        viewModelScope.launch {
            _solutionUiState.update { it.copy(status = Status.Loading) }
            call(
                method1 = { repository.fetchDrillSolution(udsr) },
                method2 = { userRepository.getAllRemoteAchievement() },
                onFailure = { resourceFailure ->
                    _solutionUiState.update {
                        it.copy(status = resourceFailure.asStatus())
                    }
                },
                onSuccess = { solutions, ac ->
                    val result = solutions.orEmpty().filterNotNull()
                    // storing for access after solution fetched
                    achievements.clear()
                    achievements.addAll(ac.orEmpty())

                    _solutionUiState.update {
                        // isEngLang is carried over so a reload keeps the language the user
                        // toggled. Filter and selection reset to All and 0; args keep the attempt and its quiz type.
                        it.copy(
                            status = Status.Success,
                            correctCount = result.count { it.status == QuestionStatus.Correct },
                            isEngLang = solutionUiState.value.isEngLang,
                            incorrectCount = result.count { it.status is QuestionStatus.InCorrect },
                            skippedCount = result.count { it.status == QuestionStatus.Skipped },
                            quesStatusFilter = SolutionFilterCategory.All,
                            solutionList = result,
                            currentQuesIndex = 0,
                            args = SolutionScreenArgs(udsr = udsr, quizType = quizType),
                            quizType = quizType,
                        )
                    }
                },
            )
        }
    }

    /**
     * The index is written to state before the navigation event is sent, so the details screen
     * sees the chosen question.
     */
    private fun onSolutionListItemClick(index: Int) {
        viewModelScope.launch {
            _solutionUiState.update {
                it.copy(currentQuesIndex = index)
            }
            _solutionOneOffChannel.send(SolutionOneOffEvent.NavigateToSolutionDetails)
        }
    }

    /**
     * Only the chosen category is stored; this method does not filter solutionList.
     */
    private fun updateSolutionListFilter(category: SolutionFilterCategory) {
        _solutionUiState.update { it.copy(quesStatusFilter = category) }
    }

    /**
     * Counts distinct explanation views toward FEEDBACK_FOLLOWER. When that achievement is missing
     * or already completed, it returns before reading or writing the stored set.
     */
    private fun onExplanationView(quesId: String) {
        viewModelScope.launch {
            val completedAchievementIndex = achievements.indexOfFirst {
                it.title == AchievementsEnum.FEEDBACK_FOLLOWER.title && !it.isCompleted
            }
            if (completedAchievementIndex < 0) return@launch

            val explanationList = preferenceManager.getData<Set<String>>(PreferenceKeys.SD_AV_EXP_VIEW_LIST_KEY)

            // Merging into a set removes duplicates, so opening the same explanation again does
            // not raise the count.
            val set = mutableSetOf<String>()
            explanationList?.let {
                set.addAll(it)
            }
            set.add(quesId)
            preferenceManager.setData(PreferenceKeys.SD_AV_EXP_VIEW_LIST_KEY, set)

            // Ten distinct question ids are needed. With 9 ids stored, a new id brings the size to
            // 10 and completes the achievement; an id already stored leaves the size at 9.
            if (set.size < 10) return@launch

            // Marked completed locally before the send, as in checkAndUpdateDoubtAchievement, so
            // the achievement is reported only once.
            val item = achievements[completedAchievementIndex]
                .copy(isCompleted = true)
            val achievementEvent = SolutionOneOffEvent.AchievementCompleted(listOf(item))
            achievements[completedAchievementIndex] = item
            _solutionOneOffChannel.send(achievementEvent)
            updateAchievementToRemote(listOf(item))
        }
    }

    /**
     * Matches the given achievements to AchievementsEnum entries by title and reports each match
     * by its apiValue, one after another. Titles with no matching entry are skipped.
     */
    private suspend fun updateAchievementToRemote(list: List<Achievement>) {
        val apiList = AchievementsEnum.entries
            .filter { list.map { it.title }.contains(it.title) }
        apiList.forEach {
            // single() suspends until the flow completes and returns its only value; it throws if
            // the flow emits no value or more than one.
            userRepository.achievementCompleted(it.apiValue).single()
        }
    }
}
