/*
 * Drives the home screen and plan purchase flow. It reads the saved grammar and lite-mode choices,
 * loads banners, grammar chapters, reading-comprehension data, video categories and word
 * references from repositories, and folds each result into an immutable HomeUiState held in a
 * MutableStateFlow. Repository work goes through the base class's call and MultipleApiCall
 * helpers, whose onStart, onFailure and onSuccess callbacks write that state. One-shot actions
 * such as toasts and dialogs go through a Channel, and a separate MainUIState flow carries
 * plan-list and cart status. The RC home load has a fixed order: results are written, the active
 * test is picked from them, status becomes Success, and then the dialog check and the video load
 * read that state.
 */
package com.quararo.smartread.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.quararo.smartread.data.dto.FreeVocab
import com.quararo.smartread.data.repository.GrammarRepository
import com.quararo.smartread.domain.entities.DrillAnalysis
import com.quararo.smartread.domain.entities.MasteryDrillData
import com.quararo.smartread.domain.entities.MyTestData
import com.quararo.smartread.domain.repositoy.SmartReadRepository
import com.quararo.smartread.presentation.MainOneTimeEvent
import com.quararo.smartread.presentation.MainUIState
import com.quararo.smartread.presentation.ui.home.HomeEvent
import com.quararo.smartread.presentation.ui.home.HomeUiState
import com.quararo.smartread.utils.AvailableLanguage
import com.quararo.smartread.utils.RcStatsTab
import com.quararo.smartread.utils.TestStatus
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.domain.repository.LegacyRepository
import smk.smartkeeda.domain.repository.NewPlanRepository
import smk.smartkeeda.domain.repository.YoutubeRepository
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.domain.VocabRevision
import smk.smartkeeda.shared.util.SliderHome
import smk.smartkeeda.shared.util.VocabRevisionType
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus
import smk.smartkeeda.ui.util.update

/**
 * Hilt view model that injects every repository and the application context, so it can hold the
 * context beyond any single screen.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    val repository: SmartReadRepository,
    val youtubeRepository: YoutubeRepository,
    val grammarRepository: GrammarRepository,
    val legacyRepository: LegacyRepository,
    val preferenceManager: PreferenceManager,
    val planRepository: NewPlanRepository,
    @param:ApplicationContext internal val context: Context

    ) : BaseViewModel() {

    /**
     * Internal rather than private, so code elsewhere in the module can write it; screens collect
     * only the read-only homeUiState view.
     */
    internal val _homeUiState = MutableStateFlow(HomeUiState())
    val homeUiState = _homeUiState.asStateFlow()

    /**
     * Kept apart from the home state and used only for plan list and cart status.
     */
    internal val _uiState = MutableStateFlow(MainUIState())
    val uiState = _uiState.asStateFlow()

    /**
     * Default capacity is rendezvous, so each send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to a single collector.
     */
    internal val _oneOffChannel = Channel<MainOneTimeEvent>()
    val mainOneOffEvent = _oneOffChannel.receiveAsFlow()

    /**
     * Cleared after the first dialog check whether or not a dialog was sent, so the completion
     * dialog can appear at most once per view model instance.
     */
    private var _canShowVrFirstDialog = true

    /**
     * Shared Remote Config instance, read only for the YouTube API key when the active test video
     * loads.
     */
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Single entry point for home screen events; any event not listed falls to the else branch and
     * is ignored.
     */
    fun onEvent(event: HomeEvent) {
        when (event) {
            is HomeEvent.LoadInitialData -> loadHomeInitialData()
            is HomeEvent.LoadRcData -> loadHomeData()
            is HomeEvent.LoadWordRef -> loadWordReference(event.id)
            is HomeEvent.ToggleGrammarMode -> toggleGrammarMode()
            is HomeEvent.ToggleRcMode -> toggleRcMode()
            is HomeEvent.LoadGrammarData -> loadGrammarData()
            is HomeEvent.CheckVocabSentence -> {
                // Index 1 rates a sentence against real-life use and index 2 saves the user's own
                // sentence; any other index does nothing.
                when (event.typeIndex) {
                    1 -> {
                        submitCheckToRealLife(event.vocabId, event.sentence, event.lang)
                    }

                    2 -> {
                        submitWordSentence(event.vocabId, event.sentence, event.lang)
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Removes the stored auth token first and shows the toast on the main dispatcher only after
     * the removal finishes.
     */
    override fun onUnauthorized() {
        super.onUnauthorized()
        viewModelScope.launch {
            preferenceManager.remove(PreferenceKeys.SR_AUTH_TOKEN_KEY)
            withContext(Dispatchers.Main) {
                onUnauthorizedToast()
            }
        }
    }


    // ===================== EVENT HANDLER =====================

    private fun loadHomeInitialData() {
        // Comparing with true turns a missing or non-Boolean preference into false, so a fresh
        // install starts in RC mode with lite mode off.
        viewModelScope.launch {
            val isGrammarSelected =
                preferenceManager.getData(PreferenceKeys.IS_GRAMMAR_SELECTED) == true
            val isRcLiteSelected =
                preferenceManager.getData(PreferenceKeys.IS_RC_LITE_SELECTED) == true

            _homeUiState.update {
                it.copy(
                    isGrammarSelected = isGrammarSelected,
                    isRcLiteSelected = isRcLiteSelected
                )
            }
            // Set in a second update, after the mode flags are already in state.
            _homeUiState.update {
                it.copy(initialDataLoaded = true)
            }
            loadBanners()
            loadBanners()
        }
    }

    /**
     * Chooses the slider from the grammar flag at call time, so callers must write that flag to
     * state before calling this.
     */
    fun loadBanners() {
        viewModelScope.launch {
            val slideHome =
                if (_homeUiState.value.isGrammarSelected) {
                    SliderHome.GRAMMAR
                } else {
                    SliderHome.SMARTREAD
                }

            call(method = {
                fetchBanners(slideHome)

            }, onStart = {
                loadBannersLoading()
            }, onFailure = {
                loadBannersFailure(it)
            }, onSuccess = {
                loadBannersSuccess(it)
            })
        }
    }


    /**
     * On success the grammar tabs are always the same two entries, whatever chapters come back; on
     * failure only the status changes and earlier chapters stay.
     */
    private fun loadGrammarData() {

        call(method = {
            grammarRepository.getGrammarChapters()
        }, onStart = {
            // Show the loading state
            _homeUiState.update {
                it.copy(grammarStatus = Status.Loading)
            }

        }, onFailure = { error ->
            // Handle the error case and update UI to show failure state
            _homeUiState.update {
                it.copy(grammarStatus = error.asStatus())
            }
        }, onSuccess = { items ->
            _homeUiState.value =
                _homeUiState.value.copy(
                    grammarStatus = Status.Success,
                    chapterDetails = items,
                    grammarTabItems = listOf(
                        RcStatsTab.EXPLORE_ALL_CHAPTER, RcStatsTab.HowToUseSR
                    )
                )
        })
    }


    /**
     * Negates the value in state, saves it, then writes it back to state before reloading banners,
     * so the new banners match the new mode.
     */
    fun toggleGrammarMode() {
        viewModelScope.launch {
            val currentGrammarMode = !_homeUiState.value.isGrammarSelected
            preferenceManager.setData(
                PreferenceKeys.IS_GRAMMAR_SELECTED, currentGrammarMode
            )
            _homeUiState.update {
                it.copy(isGrammarSelected = currentGrammarMode)

            }
            loadBanners()
        }
    }


    /**
     * Shows Loading before the preference write; currentGrammarMode holds the new lite flag, and
     * it must be in state before fetchRcHomeData, which reads it for the tabs and the isLiteMode
     * tags.
     */
    fun toggleRcMode() {
        viewModelScope.launch {
            _homeUiState.update {
                it.copy(
                    status = Status.Loading
                )
            }
            val currentGrammarMode = !_homeUiState.value.isRcLiteSelected
            preferenceManager.setData(
                PreferenceKeys.IS_RC_LITE_SELECTED, currentGrammarMode
            )
            _homeUiState.update {
                it.copy(isRcLiteSelected = currentGrammarMode)
            }
            fetchRcHomeData()
        }
    }

    /**
     * Shared failure handler: it writes the error status into home state and leaves any lists
     * loaded earlier in place.
     */
    override fun onError(error: Resource.Failure) {
        _homeUiState.update {
            it.copy(status = error.asStatus())
        }
    }

    /**
     * Runs six requests whose results come back as one list, and each cast below depends on the
     * position of its request in that list, so adding or reordering a request means changing the
     * indexes too.
     */
    private fun fetchRcHomeData() {
        MultipleApiCall(methods = {

            listOf(
                repository.fetchAnalysis(null),
                repository.fetchMyTestList(),
                repository.fetchMasteryList(),
                repository.fetchVocabRevisionList(VocabRevisionType.RoundUp),
                repository.fetchVocabRevisionList(VocabRevisionType.Combo),
                repository.fetchFreeVocabDrillList()
            )

        }, onFailure = ::onError, onSuccess = { results ->
            // Cast the results to the specific types
            var drillAnalysis = results[0] as DrillAnalysis
            var freeTest = (results[1] as List<Any>).filterIsInstance<MyTestData>()
            var masteryList = (results[2] as List<Any>).filterIsInstance<MasteryDrillData>()
            var vocabRevisionList = (results[3]
                    as List<Any>).filterIsInstance<VocabRevision>()
            var comboList = (results[4] as List<Any>).filterIsInstance<VocabRevision>()

            var freeVocabList = (results[5] as List<Any>).filterIsInstance<FreeVocab>()


            val enableTabIndex = mutableListOf<RcStatsTab>()
            if (drillAnalysis.totalQues() > 0) {
                // For example, with lite mode on and no answered questions, the first tab list is
                // empty; with lite mode off, 12 questions and two free vocab drills, it is
                // MyPerformance, MyLectures and FreeVocabDrills.
                enableTabIndex.add(RcStatsTab.MyPerformance)
            }
            if (!_homeUiState.value.isRcLiteSelected) {
                enableTabIndex.add(RcStatsTab.MyLectures)

                // Free vocab drills and lectures are offered only outside lite mode.
                if (freeVocabList.isNotEmpty()) {
                    enableTabIndex.add(RcStatsTab.FreeVocabDrills)
                }
            }

            val mistakeChapterTab =
                if (drillAnalysis.noOfDrills > 0) listOf(
                    RcStatsTab.Stats, RcStatsTab.HowToUseSR
                ) else listOf(RcStatsTab.HowToUseSR)

            freeTest = freeTest
            drillAnalysis = drillAnalysis.copy(
                isLiteMode = _homeUiState.value.isRcLiteSelected
            )
            freeTest =
                freeTest.map { it.copy(isLiteMode = _homeUiState.value.isRcLiteSelected) }
            masteryList =
                masteryList.reversed()
                    .map { it.copy(isLiteMode = _homeUiState.value.isRcLiteSelected) }

            vocabRevisionList = vocabRevisionList.reversed()
                .map { it.copy(isLiteMode = _homeUiState.value.isRcLiteSelected) }

            comboList = comboList.reversed()
                .map { it.copy(isLiteMode = _homeUiState.value.isRcLiteSelected) }

            freeVocabList = freeVocabList.reversed()


            // Update the UI state with the results
            _homeUiState.update {
                // Drill and revision lists are stored in reversed order and tagged with the
                // current lite flag; free vocab drills are reversed but not tagged.
                it.copy(
                    analysis = drillAnalysis,
                    testList = freeTest,
                    masteryList = masteryList,
                    vocabRevision = vocabRevisionList,
                    comboRevision = comboList,
                    freeVocabDrills = freeVocabList,
                    rcFirstTabItems = enableTabIndex,
                    rcSecondTabItems = mistakeChapterTab,
                )
            }
            updateActiveTest()
            _homeUiState.update {
                // Success is set only after activeTest is chosen, so a screen that sees Success
                // also sees the active test.
                it.copy(status = Status.Success)
            }
            showCompleteQuizDialog()

            loadActiveTestVideo()

        })
    }


    /**
     * Sends the completion dialog only when the active test is a mastery drill or a vocab
     * revision; a plain test or no active test sends nothing but still uses up the one chance.
     */
    private fun showCompleteQuizDialog() {
        viewModelScope.launch {
            if (_canShowVrFirstDialog) {
                val activeTest = _homeUiState.value.activeTest
                when (activeTest) {
                    is MasteryDrillData -> {
                        // Suspends here until the screen collects the event, because the channel
                        // is rendezvous.
                        _oneOffChannel.send(MainOneTimeEvent.CompleteVRFirstDialog)
                    }

                    is VocabRevision -> {
                        _oneOffChannel.send(MainOneTimeEvent.CompleteVRFirstDialog)
                    }
                }
                _canShowVrFirstDialog = false
            }
        }
    }

    private fun loadHomeData() {
        viewModelScope.launch {
            // Reloads the RC data on every call, while the category list is fetched only the first
            // time.
            fetchRcHomeData()
            fetchYoutubeCategory()

        }
    }

    private fun fetchYoutubeCategory() {
        // Skipped once categories are in state; no failure handler is given, so a failed fetch
        // leaves the list empty and the next home load tries again.
        if (_homeUiState.value.videoCategory.isEmpty()) {
            call(method = {
                repository.fetchYoutubeGetCategories()
            }, onSuccess = { videoCategoryList ->
                _homeUiState.update {
                    it.copy(videoCategory = videoCategoryList)
                }
            })
        }
    }

    /**
     * Returns the video of the last test in the list whose status is not LOCKED, BUY_NOW or
     * COMING_SOON and whose URL is not empty, or null when none qualifies.
     */
    private fun getActiveVideo(): String? {
        val items = _homeUiState.value.testList
        val isColorMatch = listOf(
            TestStatus.LOCKED,
            TestStatus.BUY_NOW,
            TestStatus.COMING_SOON
        )

        // For example, with tests [SUBMIT with a video, SUBMIT with an empty URL, LOCKED with a
        // video], the result is the first test's URL.
        return items.lastOrNull {
            (!isColorMatch.contains(it.status) && it.videoUrl.isNotEmpty())
        }?.videoUrl
    }

    /**
     * Sets playlist Loading before the request, and the success handler receives the same video id
     * that was requested.
     */
    private fun loadActiveTestVideo() {
        viewModelScope.launch {
            _homeUiState.update {
                it.copy(playListStatus = Status.Loading)
            }

            var liteVideoId = getActiveVideo()
            // No qualifying test still sends a request, with an empty video id.
            if (liteVideoId == null) {
                liteVideoId = ""
            }

            // Read at call time, so it returns whatever value Remote Config holds right now.
            val key = remoteConfig.getString("youtube_api_key")


            call(method = {
                fetchActiveTestVideoDetails(liteVideoId, key)
            }, onFailure = {
                onActiveTestVideoFailure(it)
            }, onSuccess = {
                onActiveTestVideoLoaded(it, liteVideoId)
            })
        }
    }

    // First active drill or revision, else the first open test, else the last submitted test
    private fun updateActiveTest() {
        // The drill and revision lists are already reversed here, so the first match is taken in
        // that order. A test also counts when it is LOCKED or BUY_NOW, and activeTest becomes null
        // when no list has a match.
        val currentState = _homeUiState.value
        val activeTest = currentState.masteryList.firstOrNull {
            it.status.isActive
        }
            ?: currentState.vocabRevision.firstOrNull {
                it.status.isActive
            }
            ?: currentState.comboRevision.firstOrNull {
                it.status.isActive
            }
            ?: currentState.testList.firstOrNull {
                it.status.isActive ||
                        it.status == TestStatus.LOCKED ||
                        it.status == TestStatus.BUY_NOW
            }
            ?: currentState.testList.lastOrNull {
                it.status == TestStatus.SUBMIT
            }
        _homeUiState.update {
            it.copy(activeTest = activeTest)
        }
    }

    /**
     * Loading is shown on the main state, not the home state; the caller's onSuccess is passed
     * through to onPlanListLoaded to run after the list arrives.
     */
    fun fetchPlanList(onSuccess: () -> Unit) {
        viewModelScope.launch {
            _uiState.update { it.copy(status = Status.Loading) }

            // Null when no exam has been chosen, and the null is passed on to the request as it
            // is.
            val examSelectedId =
                preferenceManager.getData(PreferenceKeys.SELECTED_EXAM_ID_KEY) as Int?

            call(
                method = { fetchPlanListFlow(examSelectedId) },
                onFailure = { onFetchPlanListFailure(it) },
                onSuccess = { onPlanListLoaded(it, onSuccess) }
            )
        }
    }

    /**
     * Uses the same main-state Loading status as the plan list, so both flows share one status
     * field.
     */
    fun fetchAndAddPlanToCart(id: Int) {
        viewModelScope.launch {
            _uiState.update { it.copy(status = Status.Loading) }
            call(
                method = { addPlanToCartFlow(id) },
                onFailure = { onAddPlanToCartFailure(it) },
                onSuccess = { onAddPlanToCartSuccess(it) }
            )
        }
    }


    /**
     * Sets Loading, then answers from the availableVocabsData cache when the id is present and
     * skips the network; otherwise onStart sets Loading again and the result is cached under the
     * id.
     */
    private fun loadWordReference(id: String) {
        viewModelScope.launch {
            _homeUiState.update {
                it.copy(referenceStatus = Status.Loading)
            }
            // A cached entry is never refreshed here, so later submissions update it in place
            // below rather than by a new fetch.
            if (_homeUiState.value.availableVocabsData[id] == null) {
                call(method = {
                    loadWordReferenceFlow(id)
                }, onFailure = {
                    loadWordReferenceFailure(it)
                }, onStart = {
                    loadWordReferenceLoading()
                }, onSuccess = {
                    loadWordReferenceSuccess(id, it)
                })
            } else {
                _homeUiState.update {
                    it.copy(referenceStatus = Status.Success)
                }
            }
        }
    }

    /**
     * Loading lasts only while the request runs: failure resets the status to Idle and toasts the
     * error message, and success merges the rating result into the cached word and then opens the
     * rating dialog.
     */
    private fun submitCheckToRealLife(
        vocabId: String, sentence: String, language: AvailableLanguage
    ) {

        call(method = {
            repository.submitLinkWordToRealLife(vocabId, sentence, language)
        }, onStart = {
            _homeUiState.update {
                it.copy(sentenceSubmitStatus = Status.Loading)
            }
        }, onFailure = {
            _homeUiState.update {
                it.copy(sentenceSubmitStatus = Status.Idle)
            }
            _oneOffChannel.send(
                MainOneTimeEvent.ShowToast(
                    it.message
                )
            )
        }, onSuccess = { data ->
            _homeUiState.update { currentState ->
                val vocabModel = currentState.availableVocabsData[vocabId]

                // If the word is not cached, only the submit status is reset. The dialog below is
                // still sent.
                if (vocabModel != null) {
                    // The safe call keeps the link null when the cached word has none, so in that
                    // case the returned rating, answer and feedback are not stored.
                    val updatedLink =
                        vocabModel.linkWordToRealLife?.copy(
                            rating = data.rating,
                            answer = data.answer,
                            feedback = data.feedback,
                            feedbackHindi = data.feedbackHindi,
                            result = data.result
                        )
                    val updatedVocab =
                        vocabModel.copy(linkWordToRealLife = updatedLink)
                    // The map returned by this update is what goes into the state copy, replacing
                    // only this word's entry.
                    val updatedMap = currentState.availableVocabsData.update(vocabId, updatedVocab)
                    currentState.copy(
                        sentenceSubmitStatus = Status.Idle,
                        availableVocabsData = updatedMap
                    )
                } else {
                    currentState.copy(sentenceSubmitStatus = Status.Idle)
                }
            }
            _oneOffChannel.send(
                MainOneTimeEvent.ShowWordSentenceSubmitDialog(
                    data.rating
                )
            )
        })
    }


    /**
     * Same flow as the real-life check, except that success stores the whole response as the
     * word's userWordSentence.
     */
    private fun submitWordSentence(
        vocabId: String, sentence: String, language: AvailableLanguage
    ) {
        call(method = {
            repository.submitUserWordSentence(vocabId, sentence, language)
        }, onStart = {
            _homeUiState.update {
                it.copy(sentenceSubmitStatus = Status.Loading)
            }
        }, onFailure = {
            _homeUiState.update {
                it.copy(sentenceSubmitStatus = Status.Idle)
            }
            _oneOffChannel.send(
                MainOneTimeEvent.ShowToast(
                    it.message
                )
            )
        }, onSuccess = { data ->
            _homeUiState.update { currentState ->
                val vocabModel = currentState.availableVocabsData[vocabId]

                // If the word is not cached, only the submit status is reset. The dialog below is
                // still sent.
                if (vocabModel != null) {
                    // The full response replaces any earlier sentence for this word, and its
                    // rating also drives the dialog sent below.
                    val updatedVocab =
                        vocabModel.copy(userWordSentence = data)
                    val updatedMap = currentState.availableVocabsData.update(vocabId, updatedVocab)
                    currentState.copy(
                        sentenceSubmitStatus = Status.Idle,
                        availableVocabsData = updatedMap
                    )
                } else {
                    currentState.copy(sentenceSubmitStatus = Status.Idle)
                }
            }
            _oneOffChannel.send(
                MainOneTimeEvent.ShowWordSentenceSubmitDialog(
                    data.rating
                )
            )
        })

    }


}
