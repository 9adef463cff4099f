/*
 * Backs the home, performance, performance-graph and achievement screens: events arrive through
 * onHomeEvent, onAchievementEvent or the public load methods, each runs repository work through
 * the base class's call with start, failure and success callbacks, and results land in one of four
 * MutableStateFlows that the screens read as read-only StateFlows. Preferences hold the values
 * kept on the device, such as the drill level, plan validity and auth token. fetchGraph depends on
 * initPerformanceGraph having run first, because it reads the quiz type and category that the init
 * call stores in the graph state.
 */
package com.quararo.speed_drills.presentation.viewModel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.quararo.speed_drills.domain.SpeedDrillQuizRepository
import com.quararo.speed_drills.domain.SpeedDrillUserRepository
import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.Chapter
import com.quararo.speed_drills.presentation.ui.achievement.AchievementEvent
import com.quararo.speed_drills.presentation.ui.achievement.AchievementUiState
import com.quararo.speed_drills.presentation.ui.home.HomeUiEvent
import com.quararo.speed_drills.presentation.ui.home.HomeUiState
import com.quararo.speed_drills.presentation.ui.performance.PerformanceGraphArgs
import com.quararo.speed_drills.presentation.ui.performance.PerformanceGraphUiState
import com.quararo.speed_drills.presentation.ui.performance.PerformanceUiState
import com.quararo.speed_drills.utils.DrillLevel
import com.quararo.speed_drills.utils.QuizType
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus

@HiltViewModel
class HomeViewModel @Inject constructor(
    internal val userRepository: SpeedDrillUserRepository,
    internal val quizRepository: SpeedDrillQuizRepository,
    private val preferenceManager: PreferenceManager,
    @ApplicationContext internal val applicationContext: Context
) : BaseViewModel() {

    /**
     * Internal rather than private, so other code in the module holding this instance can write
     * home state; outside the module only homeUiState is visible.
     */
    internal val _uiState = MutableStateFlow(HomeUiState())
    val homeUiState = _uiState.asStateFlow()

    internal val _performanceUiState = MutableStateFlow(PerformanceUiState())
    val performanceUiState = _performanceUiState.asStateFlow()

    private val _performanceGraphUiState = MutableStateFlow(PerformanceGraphUiState())
    val performanceGraphUiState = _performanceGraphUiState.asStateFlow()

    internal val _achievementUiState = MutableStateFlow(AchievementUiState())
    val achievementUiState = _achievementUiState.asStateFlow()

    /**
     * Event types without a branch fall into else and are ignored, so a new HomeUiEvent needs its
     * own branch here to have any effect.
     */
    fun onHomeEvent(event: HomeUiEvent) {
        when (event) {
            HomeUiEvent.LoadHomeData -> fetchHomeData()
            HomeUiEvent.CheckOnGoingDrill -> checkForOngoingQuiz()
            HomeUiEvent.LoadPlanValidity -> fetchPlanValidity()
            is HomeUiEvent.OnDrillLevelChange -> onDrillLevelChange(event.drillLevel)
            else -> Unit
        }
    }

    /**
     * The token removal is awaited before the reset, so by the time screens see a blank
     * HomeUiState the stored token is already gone.
     */
    override fun onUnauthorized() {
        super.onUnauthorized()
        viewModelScope.launch {
            preferenceManager.remove(PreferenceKeys.SD_AUTH_TOKEN_KEY)
            withContext(Dispatchers.Main) {
                _uiState.value = HomeUiState()
            }
        }
    }

    private fun onDrillLevelChange(drillLevel: DrillLevel) {
        viewModelScope.launch {
            // The state changes only after the write returns, so if setData throws, the shown
            // level stays as it was.
            preferenceManager.setData(PreferenceKeys.SD_DRILL_LEVEL_KEY, drillLevel.localValue)
            _uiState.update { it.copy(drillLevel = drillLevel) }
        }
    }

    private fun fetchHomeData() {
        viewModelScope.launch {

            val name: String? = preferenceManager.getData(PreferenceKeys.USER_NAME)
            val image: String? = preferenceManager.getData(PreferenceKeys.PROFILE_IMAGE)
            val exam: String? = preferenceManager.getData(PreferenceKeys.SELECTED_EXAM)
            // Only the first emission of getDrillLevel is used, and a null level falls back to
            // EASY_MEDIUM. All four values are read before call starts, so they stay fixed for
            // this load and go to the success handler as they are.
            val drill = quizRepository.getDrillLevel().first() ?: DrillLevel.EASY_MEDIUM

            // A null homeData skips FetchHomeDataSuccess entirely.
            call(
                // The drill kept on the device is sent first: the categories' success deletes it.
                method = { quizRepository.submitLocalDrill().first(); FetchHomeDataCategories(quizRepository)() },
                onStart = { FetchHomeDataLoading(this@HomeViewModel)() },
                onFailure = { failure -> FetchHomeDataFailure(this@HomeViewModel)(failure) },
                onSuccess = { homeData ->
                    homeData?.let { FetchHomeDataSuccess(this@HomeViewModel, name, image, exam, drill)(it) }
                }
            )
        }
    }

    private fun fetchPlanValidity() {
        // A null validity is neither saved nor shown. A non-null one is written to preferences as
        // a set through toPreferenceSet before planStatus turns Success.
        call(
            method = { userRepository.getPlanValidity() },
            onStart = {
                _uiState.update { it.copy(planStatus = Status.Loading) }
            },
            onFailure = { failure ->
                _uiState.update { it.copy(planStatus = failure.asStatus()) }
            },
            onSuccess = { validity ->
                validity ?: return@call
                preferenceManager.setData(PreferenceKeys.PLAN_VALIDITY_DATA_KEY, validity.toPreferenceSet())
                _uiState.update { it.copy(planStatus = Status.Success, planValidity = validity) }
            }
        )
    }


    private fun checkForOngoingQuiz() {
        viewModelScope.launch {
            // A null result is turned into an empty value by orEmpty, so
            // CheckForOngoingQuizSuccess always receives a non-null value.
            call(
                method = { CheckForOngoingQuizFetchDrills(quizRepository)() },
                onFailure = { failure -> CheckForOngoingQuizFailure()(failure) },
                onSuccess = { ongoingDrill ->
                    CheckForOngoingQuizSuccess(this@HomeViewModel)(ongoingDrill.orEmpty())
                }
            )
        }
    }

    fun loadPerformanceData(quizType: QuizType) {
        viewModelScope.launch {
            // Loading is set only for the requested type, and the failure handler also gets
            // quizType, so the solo and marathon sections load and fail independently.
            updatePerformanceStatusByType(quizType, Status.Loading)

            call(
                method = { loadPerformanceByQuizType(quizType) },
                onFailure = { failure -> handlePerformanceFailure(failure, quizType) },
                onSuccess = { performance -> showPerformanceData(performance, quizType) }
            )
        }
    }

    /**
     * SoloDrill writes soloStatus and MarathonDrill writes marathonStatus; the other status field
     * is left unchanged.
     */
    internal fun updatePerformanceStatusByType(quizType: QuizType, status: Status) {
        when (quizType) {
            QuizType.SoloDrill -> _performanceUiState.update { it.copy(soloStatus = status) }
            QuizType.MarathonDrill -> _performanceUiState.update { it.copy(marathonStatus = status) }
        }
    }

    fun initPerformanceGraph(args: PerformanceGraphArgs) {
        viewModelScope.launch {
            // A chapter with id "0" stands for all chapters and is the only available chapter at
            // first. The same copy resets status to Loading and stores quizType and category,
            // which fetchGraph later reads.
            val all = Chapter("0", "All Chapters")
            _performanceGraphUiState.update {
                it.copy(
                    status = Status.Loading,
                    quizType = args.quizType,
                    category = args.category,
                    availableChapter = listOf(all)
                )
            }

            // The two child coroutines run concurrently in this scope, and the second gets the
            // same all-chapters object seeded above. The launching coroutine completes only after
            // both children finish.
            launch { InitPerformanceGraphFetchDetails(this@HomeViewModel, args)(this) }
            launch { InitPerformanceGraphFetchChapter(this@HomeViewModel, all)(this) }
        }
    }

    fun fetchGraph(chapter: Chapter) {
        // quizType is read once here, while the category id is read later, when the call's method
        // runs.
        val quizType = performanceGraphUiState.value.quizType
        // The selection changes before the cache check, so switching back to an already loaded
        // chapter shows its graph without a new request.
        _performanceGraphUiState.update {
            it.copy(selectedChapter = chapter)
        }
        // Graph of the selected chapter is already loaded
        if (performanceGraphUiState.value.graphStatus[chapter] == Status.Success) return
        // The chapter is marked Loading only when no successful graph is cached for it. A previous
        // failure does not count as cached, so that chapter is requested again.
        _performanceGraphUiState.update { it.updateGraphStatus(chapter, Status.Loading) }
        // On success the graph is stored first and its status turns Success 100 ms later, so
        // collectors briefly see the new graph while the status is still Loading.
        call(
            method = { userRepository.performanceGraphByChapter(quizType, performanceGraphUiState.value.category.id, chapter.id) },
            onFailure = { failure -> _performanceGraphUiState.update { it.updateGraphStatus(chapter, failure.asStatus()) } },
            onSuccess = { graph ->
                _performanceGraphUiState.update { it.updateGraph(chapter, graph) }
                delay(100)
                _performanceGraphUiState.update { it.updateGraphStatus(chapter, Status.Success) }
            }
        )
    }

    /**
     * The chapter performance request and the solo chapter fetch are passed to call together, and
     * both results arrive in one onSuccess. Example: with availableChapter [All Chapters] and
     * fetched [A, B], the list becomes [All Chapters, A, B] and All Chapters is selected; null
     * chapters add nothing.
     */
    internal fun fetchInitialGraphsDetails(type: QuizType, category: Category) {
        call(
            { userRepository.performanceByChapter(type, category.id) },
            { quizRepository.fetchSoloChapters(category.id) },
            onSuccess = { performances, chapters ->

                val chapterList = performanceGraphUiState.value.availableChapter.toMutableList()
                chapterList.addAll(chapters.orEmpty())
                _performanceGraphUiState.update {
                    // timeDistribution maps each performance's chapter to its spentTime. If two
                    // performances share a chapter, associate keeps the later one.
                    it.copy(
                        status = Status.Success,
                        selectedChapter = chapterList.first(),
                        availableChapter = chapterList,
                        weaknessAndStrength = performances,
                        timeDistribution = performances.associate { performance -> performance.chapter to performance.spentTime }
                    )
                }
            }
        )
    }

    /**
     * Only LoadAchievementData has a branch; every other achievement event is ignored.
     */
    fun onAchievementEvent(event: AchievementEvent) {
        when (event) {
            AchievementEvent.LoadAchievementData -> loadAchievement()
            else -> Unit
        }
    }

    private fun loadAchievement() {
        viewModelScope.launch {
            _achievementUiState.update { it.copy(status = Status.Loading) }

            // Any of these three preferences may be null. They are read before the request and
            // passed unchanged to applyAchievementCounts, together with the achievements, where a
            // null list becomes empty.
            val expLis: Set<String>? = preferenceManager.getData(PreferenceKeys.SD_AV_EXP_VIEW_LIST_KEY)
            val solo: Int? = preferenceManager.getData(PreferenceKeys.SOLO_FINISHED_1_SES_KEY)
            val mara: Int? = preferenceManager.getData(PreferenceKeys.MARA_FINISHED_1_SES_KEY)

            call(
                method = { LoadAchievementFetch(userRepository)() },
                onFailure = { failure -> LoadAchievementFailure(this@HomeViewModel)(failure) },
                onSuccess = { achievements ->
                    applyAchievementCounts(achievements.orEmpty(), expLis, solo, mara)
                }
            )
        }
    }
}
