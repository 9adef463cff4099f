/*
 * Drives the marathon drill screens: choosing chapters, showing the start screen, and starting a
 * new drill or resuming an ongoing one. Screens send MarathonEvent values to addQuizEvent, which
 * hands each one to a private handler. Results go to two state flows: uiState for chapter
 * selection and infoUiState for the start screen. Navigation requests go through a channel as
 * one-off events. Starting a drill reads the args stored by updateQuizInfoFromArgs, so that call
 * has to happen first.
 */
package com.quararo.speed_drills.presentation.viewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.quararo.speed_drills.domain.SpeedDrillQuizRepository
import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.Chapter
import com.quararo.speed_drills.domain.entities.PlanValidity
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.MarathonChapterOneOffEvent
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.MarathonEvent
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.chapter.MarathonChapterUiState
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.start.MarathonDrillStartArgs
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.start.MarathonDrillStartUiState
import com.quararo.speed_drills.utils.QuizType
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus

@HiltViewModel
class MarathonViewModel @Inject constructor(
    val repository: SpeedDrillQuizRepository,
    val preferenceManager: PreferenceManager
) : BaseViewModel() {

    /**
     * Holds the chapter selection screen state: the load status, the chapters grouped by category
     * and the chapters the user has picked.
     */
    private val _uiState = MutableStateFlow(MarathonChapterUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Holds the start screen state: the status, whether the drill is new, the language, the picked
     * chapters, the time limit and the upgrade and how-to flags.
     */
    private val _infoUiState = MutableStateFlow(MarathonDrillStartUiState())
    val infoUiState = _infoUiState.asStateFlow()

    /**
     * A default Channel is a rendezvous channel, so send suspends until a collector takes the
     * event. Because receiveAsFlow is used, each event goes to only one collector, and only once.
     */
    private val _oneOffEventChannel = Channel<MarathonChapterOneOffEvent>()
    val oneOffEventFlow = _oneOffEventChannel.receiveAsFlow()

    /**
     * Stays null until updateQuizInfoFromArgs stores the screen arguments.
     */
    private var marathonDrillStartArgs: MarathonDrillStartArgs? = null

    /**
     * Any MarathonEvent not matched by the branches above falls through to Unit and is ignored.
     */
    fun addQuizEvent(event: MarathonEvent) = when (event) {
        MarathonEvent.LoadChapters -> initiateChapterSelection()
        is MarathonEvent.ToggleLanguage -> toggleLanguage(event.lang)
        is MarathonEvent.OnChapterSelected -> onChapterSelected(event)
        MarathonEvent.OnChapterSelectionCompleted -> onChapterSelectionCompleted()
        MarathonEvent.OnClearSelectedChapter -> onClearChapter()
        is MarathonEvent.OnMarathonStart -> onMarathonStart()
        else -> Unit
    }

    private fun onChapterSelectionCompleted() {
        viewModelScope.launch {
            // Sent from a coroutine because send suspends until the screen collects the event.
            _oneOffEventChannel.send(MarathonChapterOneOffEvent.MoveToQuizInfoScreen)
        }
    }

    private fun onClearChapter() {
        viewModelScope.launch {
            // Clears only the selection; the loaded chapter map is kept.
            _uiState.update { it.copy(selectedChapters = emptyList()) }
        }
    }

    /**
     * For a new quiz, the repository prepares a drill from the picked chapter ids. On success,
     * those ids are saved as the last picked set, the marathon count in the stored plan validity
     * is updated, and the screen navigates with the returned drill id. If that id is null, nothing
     * is sent and the status stays Loading.
     */
    private fun onMarathonStart() {
        viewModelScope.launch {
            if (infoUiState.value.isNewQuiz) {
                _infoUiState.update { it.copy(status = Status.Loading) }
                // If no args were stored, no call is made and the status is left at Loading.
                marathonDrillStartArgs?.let { marathonDrillStartArgs ->
                    call(
                        method = {
                            repository.prepareDrill(
                                marathonDrillStartArgs.drillId,
                                marathonDrillStartArgs.chapterSelected.map { it.id }
                            )
                        },
                        onFailure = { failure ->
                            _infoUiState.update { it.copy(status = failure.asStatus()) }
                        },
                        onSuccess = { drillId ->
                            drillId ?: return@call
                            preferenceManager.setData(
                                PreferenceKeys.LAST_PICKED_MT_CHAPTER_KEY,
                                marathonDrillStartArgs.chapterSelected.map { it.id }.toSet()
                            )

                            val validitySet = preferenceManager.getData<Set<String>>(
                                PreferenceKeys.PLAN_VALIDITY_DATA_KEY
                            )
                            preferenceManager.setData(
                                key = PreferenceKeys.PLAN_VALIDITY_DATA_KEY,
                                value = PlanValidity()
                                    .updatedCountSet(
                                        quizType = QuizType.MarathonDrill,
                                        set = validitySet!!
                                    )
                            )

                            _oneOffEventChannel.send(MarathonChapterOneOffEvent.MoveToQuizScreen(drillId))
                        }
                    )
                }
            } else {
                // Resuming uses the ongoing drill id from the args, and the repository is not
                // called.
                _oneOffEventChannel.send(
                    MarathonChapterOneOffEvent.MoveToQuizScreen(marathonDrillStartArgs!!.ongoingDrillId)
                )
            }
        }
    }

    private fun onChapterSelected(event: MarathonEvent.OnChapterSelected) {
        viewModelScope.launch {
            // Example of the toggle below: with [A, B] picked, tapping A gives [B]. With five
            // chapters already picked, tapping a sixth leaves the list unchanged.
            val updatedSelected = uiState.value.selectedChapters.toMutableList()
            // Toggles the chapter; at most 5 chapters can be selected
            if (updatedSelected.contains(event.chapter)) {
                updatedSelected.remove(event.chapter)
            } else if (updatedSelected.size < 5) {
                updatedSelected.add(event.chapter)
            }
            _uiState.update { it.copy(selectedChapters = updatedSelected) }
        }
    }

    /**
     * Loads chapters grouped by category and rebuilds the chapter map. The chapters picked last
     * time are put in an extra group at the front.
     */
    private fun initiateChapterSelection() {
        viewModelScope.launch {
            call(
                method = repository::fetchMarathonChapters,
                onStart = { _uiState.update { it.copy(status = Status.Loading) } },
                onFailure = { failure ->
                    _uiState.update { it.copy(status = failure.asStatus()) }
                },
                onSuccess = { result ->
                    val chaptersList = result.orEmpty()

                    val lastPickedIds = preferenceManager.getData<Set<String>>(
                        PreferenceKeys.LAST_PICKED_MT_CHAPTER_KEY
                    )

                    val prevMap = chaptersList.values.flatten().filter {
                        // The lastPickedIds set may be null, so the comparison with true treats a
                        // missing set as "nothing picked before".
                        lastPickedIds?.contains(it.id) == true
                    }.toSet()

                    val finalChapterMap = mutableMapOf<Category, List<Chapter>>()
                    val finalSelectedList = mutableListOf<Chapter>()

                    // Previously picked chapters are listed first under their own category
                    if (prevMap.isNotEmpty()) {
                        // mutableMapOf keeps insertion order, so this group is inserted before
                        // putAll to come out first. Its chapters also still appear under their own
                        // categories.
                        finalChapterMap[Category(id = "0", title = "Prev")] =
                            prevMap.toList()
                    }

                    finalChapterMap.putAll(chaptersList)

                    _uiState.update {
                        // finalSelectedList is never filled, so every reload leaves the selection
                        // empty. Earlier picks show up only in the front group.
                        it.copy(
                            status = Status.Success,
                            chapterMap = finalChapterMap.toMap(),
                            selectedChapters = finalSelectedList
                        )
                    }
                }
            )
        }
    }

    fun updateQuizInfoFromArgs(args: MarathonDrillStartArgs) {
        viewModelScope.launch {
            this@MarathonViewModel.marathonDrillStartArgs = args
            // A stored value of 1 means not English, and a missing or any other value means
            // English. For example, null becomes 0 and sets isEnglish to true.
            val isEnglish = (preferenceManager.getData<Int>(PreferenceKeys.SD_LANG_KEY) ?: 0) != 1
            val validityData =
                preferenceManager.getData<Set<String>>(PreferenceKeys.PLAN_VALIDITY_DATA_KEY)
            // With no stored validity data, the plan counts as expired and the upgrade prompt is
            // shown.
            var isExpired = true
            if (validityData != null) {
                val validity = PlanValidity().fromPreferenceSet(validityData)
                // The plan is expired only when it is inactive and has no marathon tries left. For
                // example, an inactive plan with 2 tries is not expired.
                isExpired = !(validity.isActive || validity.remainingMarathonTries > 0)
            }

            _infoUiState.update {
                it.copy(
                    status = Status.Success,
                    isNewQuiz = args.isNewQuiz,
                    isEngLang = isEnglish,
                    chapterSelected = args.chapterSelected,
                    timeLimit = args.timeLimit,
                    showUpgradePlan = isExpired
                )
            }

            // The how-to check runs 800 ms after the start screen state is filled.
            delay(800)

            checkHowToDialogState()
        }
    }

    /**
     * Shows the how-to prompt only while its stored flag is missing or true. The prompt stays up
     * for 3 seconds, then the flag is saved as false so later visits skip it. In total, the prompt
     * appears about 0.8 s after the args arrive and is hidden about 3.8 s after.
     */
    private suspend fun checkHowToDialogState() {
        val showHowToDialog =
            preferenceManager.getData<Boolean>(PreferenceKeys.MARATHON_PROMPT_HOW_TO_KEY)
                ?: true
        _infoUiState.update { it.copy(shouldPromptHowTo = showHowToDialog) }

        if (!showHowToDialog) return

        delay(3000)
        // If the scope is cancelled during the 3-second delay, this write never happens and the
        // prompt shows again on the next visit.
        preferenceManager.setData(PreferenceKeys.MARATHON_PROMPT_HOW_TO_KEY, false)
        _infoUiState.update { it.copy(shouldPromptHowTo = false) }
    }

    private fun toggleLanguage(lang: Int) {
        viewModelScope.launch {
            // The UI state changes before the preference write, so the screen switches language
            // without waiting for storage.
            _infoUiState.update { it.copy(isEngLang = lang == 0) }
            preferenceManager.setData(PreferenceKeys.SD_LANG_KEY, lang)
        }
    }
}
