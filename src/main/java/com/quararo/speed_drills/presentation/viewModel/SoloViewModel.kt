/*
 * Backs the solo chapter list screen and the solo quiz start screen, each with its own state flow.
 * Chapter events load chapters from the repository and split them into featured and regular lists.
 * On the start screen, updateQuizInfoWithArgs must run first: it stores the args, sets the
 * language and the upgrade prompt from preferences, then runs the one-time how-to prompt.
 * startQuiz relies on those stored args and on isNewQuiz, and reports navigation through a one-off
 * event channel.
 */
package com.quararo.speed_drills.presentation.viewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.quararo.speed_drills.domain.SpeedDrillQuizRepository
import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.PlanValidity
import com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter.SoloChapterSelectionUiState
import com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter.SoloChapterUiEvent
import com.quararo.speed_drills.presentation.ui.drills.solo_drill.start.SoloDrillStartArgs
import com.quararo.speed_drills.presentation.ui.drills.solo_drill.start.SoloDrillStartEvent
import com.quararo.speed_drills.presentation.ui.drills.solo_drill.start.SoloDrillStartOneOffEvents
import com.quararo.speed_drills.presentation.ui.drills.solo_drill.start.SoloDrillStartUiState
import com.quararo.speed_drills.utils.QuizType
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus

@HiltViewModel
class SoloViewModel @Inject constructor(
    private val quizRepository: SpeedDrillQuizRepository,
    private val preferenceManager: PreferenceManager
) : BaseViewModel() {

    // chapter
    private val _chapterUiState: MutableStateFlow<SoloChapterSelectionUiState> =
        MutableStateFlow(SoloChapterSelectionUiState())
    /**
     * Read-only view for the UI; only this class writes through _chapterUiState.
     */
    val chapterUiState: StateFlow<SoloChapterSelectionUiState> = _chapterUiState.asStateFlow()

    private val _infoUiState: MutableStateFlow<SoloDrillStartUiState> =
        MutableStateFlow(SoloDrillStartUiState())
    val infoUiState: StateFlow<SoloDrillStartUiState> = _infoUiState.asStateFlow()

    /**
     * Set only by updateQuizInfoWithArgs and read by startQuiz, so that update must happen before
     * a quiz is started.
     */
    private var quizInfoArgs: SoloDrillStartArgs? = null

    /**
     * Built with the default capacity, so send suspends until a collector receives the event.
     * receiveAsFlow gives each event to one collector only, so a navigation is not replayed.
     */
    private val _quizInfoOneOffChannel = Channel<SoloDrillStartOneOffEvents>()
    val quizInfoOneOffEvent: Flow<SoloDrillStartOneOffEvents> = _quizInfoOneOffChannel.receiveAsFlow()

    // <--------Solo Chapter List Screen--------->
    fun onChapterEvent(event: SoloChapterUiEvent) {
        // Only LoadUiData triggers work; every other chapter event is ignored.
        when (event) {
            is SoloChapterUiEvent.LoadUiData -> loadSoloChapterData(event.category)
            else -> Unit
        }
    }

    private fun loadSoloChapterData(category: Category) {
        viewModelScope.launch {
            // Uses call from BaseViewModel: onStart sets Loading, onFailure maps the error into
            // the status, and onSuccess fills the lists.
            call(
                method = { quizRepository.fetchSoloChapters(category.id) },
                onStart = {
                    _chapterUiState.update {
                        it.copy(status = Status.Loading)
                    }
                },
                onFailure = { err ->
                    _chapterUiState.update {
                        it.copy(status = err.asStatus())
                    }
                },
                onSuccess = { result ->
                    val chapters = result.orEmpty()
                    _chapterUiState.update {
                        // The result is split by isFeatured, and a null result counts as empty.
                        // For example, flags [false, true, false] give two regular chapters and
                        // one featured chapter.
                        it.copy(
                            status = Status.Success,
                            chapter = chapters.filterNot { chapter -> chapter.isFeatured },
                            featuredChapter = chapters.filter { chapter -> chapter.isFeatured }
                        )
                    }
                }
            )
        }
    }

    // <-------- Quiz Info Screen --------->
    fun onQuizInfoEvent(event: SoloDrillStartEvent) {
        when (event) {
            is SoloDrillStartEvent.ToggleLanguage -> toggleLanguage(event.lang)
            is SoloDrillStartEvent.StartQuiz -> startQuiz()
            else -> Unit
        }
    }

    private fun toggleLanguage(lang: Int) {
        viewModelScope.launch {
            _infoUiState.update {
                // Only lang 0 means English; any other value turns isEngLang off.
                it.copy(isEngLang = (lang == 0))
            }
            // The state is updated before the preference is saved, so the UI switches without
            // waiting for the write.
            preferenceManager.setData(PreferenceKeys.SD_LANG_KEY, lang)
        }
    }

    fun updateQuizInfoWithArgs(args: SoloDrillStartArgs) {
        viewModelScope.launch {
            quizInfoArgs = args
            _infoUiState.update {
                it.copy(status = Status.Loading)
            }
            // Any category whose title contains "English", ignoring case, always uses language 0
            // and skips the saved choice. Otherwise the stored value is used, which is null if it
            // was never set. Below, isEngLang is true unless defLang is exactly 1.
            val defLang: Int? =
                if (args.category.title.contains("English", true))
                    0
                else
                    preferenceManager.getData(PreferenceKeys.SD_LANG_KEY)
            // With no stored plan data this is false. An inactive plan with remainingSoloTries 0
            // is also false; either way showUpgradePlan becomes true.
            val canStartQuiz: Boolean = preferenceManager.getData(PreferenceKeys.PLAN_VALIDITY_DATA_KEY)?.let {
                val validity = PlanValidity().fromPreferenceSet(it)
                validity.isActive || validity.remainingSoloTries > 0
            } ?: false

            _infoUiState.update {
                // Marks is set equal to the question count, and time is reset to 0.
                it.copy(
                    status = Status.Success,
                    category = args.category.title,
                    chapter = args.chapter.title,
                    noOfQues = args.noOfQues,
                    marks = args.noOfQues,
                    time = 0L,
                    isEngLang = (defLang == null || defLang != 1),
                    isNewQuiz = args.isNewQuiz,
                    showUpgradePlan = !canStartQuiz
                )
            }

            // Waits 800 ms in the same coroutine before checking the how-to prompt, so it appears
            // after the screen has loaded.
            delay(800)
            checkHowToDialogState()
        }
    }

    /**
     * A stored value of null counts as true, so the prompt shows. After 3 seconds, false is saved
     * and the prompt is hidden, so it shows only until the first full run. A stored false only
     * clears the flag and returns.
     */
    private suspend fun checkHowToDialogState() {
        // showing toggle dialog
        val shouldShowToggle = preferenceManager.getData(PreferenceKeys.SOLO_PROMPT_HOW_TO_KEY)
        _infoUiState.update {
            it.copy(shouldPromptHowTo = shouldShowToggle ?: true)
        }
        if (shouldShowToggle == false) return
        delay(3000)
        preferenceManager.setData(PreferenceKeys.SOLO_PROMPT_HOW_TO_KEY, false)
        // hiding toggle dialog
        _infoUiState.update {
            it.copy(shouldPromptHowTo = false)
        }
    }

    private fun startQuiz() {
        viewModelScope.launch {
            // isNewQuiz comes from the state set by updateQuizInfoWithArgs, not directly from the
            // args.
            if (infoUiState.value.isNewQuiz) {
                _infoUiState.update { it.copy(status = Status.Loading) }
                // If no args are stored, nothing is requested and the status stays Loading.
                quizInfoArgs?.let {
                    call(method = {
                        quizRepository.prepareDrill(it.drillId, listOf(it.chapter.id))
                    },
                        onFailure = { err ->
                            _infoUiState.update {
                                it.copy(status = err.asStatus())
                            }
                        },
                        onSuccess = { quizId ->
                            quizId ?: return@call
                            val prevSet = preferenceManager.getData(PreferenceKeys.PLAN_VALIDITY_DATA_KEY)!!
                            val updatedTry =
                                PlanValidity().updatedCountSet(QuizType.SoloDrill, prevSet)
                            preferenceManager.setData(PreferenceKeys.PLAN_VALIDITY_DATA_KEY, updatedTry)
                            _quizInfoOneOffChannel.send(
                                SoloDrillStartOneOffEvents.NavigateToQuizScreen(
                                    quizId
                                )
                            )
                        })
                }
            } else {
                // Resuming an ongoing quiz skips the repository and the try count, and navigates
                // straight to onGoingQuizId.
                _quizInfoOneOffChannel.send(
                    SoloDrillStartOneOffEvents.NavigateToQuizScreen(
                        quizInfoArgs!!.onGoingQuizId
                    )
                )
            }
        }
    }

}
