/*
 * Backs the course-selection screen: it makes sure an auth token is stored, loads a faculty's
 * categories, live classes and adverts into one CategorySelectionUiState flow, and drives plan
 * purchase. Loads run through BaseViewModel's newCall or call, whose onStart, onFailure and
 * onSuccess callbacks each rewrite part of the state with update. Plan selection starts in
 * loadPlanListSec and ends either in a ShowPlanSheet one-off event or in addCourseToCart, which
 * sends NavigateToPlan. Plan lists are cached per course id in sheetPlanList, and seen faculty ids
 * are kept in preferences to choose the initial collapsing state.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import android.content.Context
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.domain.repository.NewPlanRepository
import smk.smartkeeda.shared.util.CollapsingState
import smk.smartkeeda.smartcourse.domain.repository.CourseRepository
import smk.smartkeeda.smartcourse.presentation.ui.courseLecture.CourseUiOneOffEvent
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.GenericStatus
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.FBProductEventItem
import smk.smartkeeda.ui.util.UnifiedAnalyticHelper
import smk.smartkeeda.ui.util.asGenericStatus
import smk.smartkeeda.ui.util.asStatus
import smk.smartkeeda.ui.util.update

val showBottomSheetInCourse = listOf(
    "english-command-batch-1", "complete-reasoning-video-course", "complete-quantitative-video-course"
)
/**
 * loadPlanListSec drops these plan ids unless the exam id is 440; for example ids [209, 12] for
 * exam 100 become [12].
 */
val allInOnePlanId = listOf(209, 210)


@HiltViewModel
class SelectionViewModel @Inject constructor(
    val preferenceManager: PreferenceManager,
    val planRepository: NewPlanRepository,
    val repository: CourseRepository,
    @ApplicationContext val context: Context
) : BaseViewModel() {
    // Init blocks and property initialisers run in declaration order, so this runs before _uiState
    // and _oneOffEvent exist; the token path touches neither of them.
    init {
        checkIfHaveAuthToken()
    }

    private val _uiState = MutableStateFlow(CategorySelectionUiState())
    val uiState: StateFlow<CategorySelectionUiState> = _uiState.asStateFlow()

    // Default capacity makes this a rendezvous channel: send suspends until the screen collects
    // oneOffEvent, and each event goes to a single collector.
    private val _oneOffEvent = Channel<CourseUiOneOffEvent>()
    val oneOffEvent: Flow<CourseUiOneOffEvent> = _oneOffEvent.receiveAsFlow()

    fun checkIfHaveAuthToken() {
        viewModelScope.launch {
            val token = preferenceManager.getData(PreferenceKeys.SC_AUTH_TOKEN_KEY)
            // Only a missing key triggers fetchAuthToken; any stored value is kept as it is.
            if (token == null) {
                fetchAuthToken()
            }
        }
    }

    private fun fetchAuthToken() {
        viewModelScope.launch {
            // Both ids are read inside this coroutine before authenticationVerify is called; a
            // missing value falls back to the default after ?:.
            val userId = preferenceManager.getData(PreferenceKeys.LEGACY_USER_ID) ?: "0"
            val newUserId = preferenceManager.getData(PreferenceKeys.NEW_USER_ID) ?: ""

            newCall(
                method = { repository.authenticationVerify(userId, newUserId) },
                onSuccess = { auth ->
                    preferenceManager.setData(PreferenceKeys.NEW_USER_ID, auth.userId)
                    preferenceManager.setData(PreferenceKeys.SC_AUTH_TOKEN_KEY, "bearer ${auth.token}")
                }
            )
        }
    }

    // Returns EXPANDED the first time a faculty id is seen and COLLAPSED afterwards, recording the
    // id as it goes. Example: stored {"a"} and id "b" store {"a","b"} and return EXPANDED; a later
    // call with "b" returns COLLAPSED.
    private suspend fun getInitialSwipingState(facultyId: String): CollapsingState {
        var state = CollapsingState.EXPANDED
        val categoriesSet = preferenceManager.getData(PreferenceKeys.SC_FACULTY_AUTO_EXPAND_KEY) ?: emptySet()
        // The write uses the set read above, so the loop below still checks the old set; adding an
        // id already present leaves the stored set unchanged.
        preferenceManager.setData(PreferenceKeys.SC_FACULTY_AUTO_EXPAND_KEY, categoriesSet + facultyId)
        categoriesSet.forEach {
            if (it == facultyId) {
                state = CollapsingState.COLLAPSED
            }
        }
        return state
    }

    fun loadCategorySelection(facultyId: String) {
        newCall(
            method = { repository.getCategoryList(facultyId) },
            onStart = {
                if (uiState.value.courses.isNullOrEmpty()) {
                    // Loading is set only while no courses are shown, so a reload keeps the
                    // current list on screen.
                    _uiState.update { it.copy(status = Status.Loading) }
                }
            },
            onFailure = { failure ->
                _uiState.update { it.copy(status = failure.asStatus()) }
            },
            onSuccess = { data ->
                val state = getInitialSwipingState(facultyId)

                _uiState.update {
                    // getInitialSwipingState runs on every successful load, so a second successful
                    // load of the same faculty already gets COLLAPSED.
                    it.copy(
                        status = Status.Success,
                        courses = data.courseList,
                        facultyDetail = data.faculty,
                        initialSwipeState = state
                    )
                }
            }
        )
    }

    fun courseTabClicked(tab: String) {
        _uiState.update { it.copy(selectedTab = tab) }
    }

    fun loadPlanListSec(
        courseId: String,
        examId: Int,
        showAllPlans: Boolean
    ) {
        viewModelScope.launch {
            // A missing or empty cached entry triggers a fetch, so a course whose fetch returned
            // no plans is fetched again on the next call.
            val plan = uiState.value.sheetPlanList[courseId]
            if (plan.isNullOrEmpty()) {
                call(
                    method = { planRepository.fetchPlanByExamId(examId.toString()) },
                    onStart = { _uiState.update { it.copy(dialogStatus = Status.Loading) } },
                    onFailure = { failure ->
                        _uiState.update { it.copy(dialogStatus = failure.asStatus()) }
                    },
                    onSuccess = {
                        // All-in-one plans are only offered for exam 440
                        val filterPlanList = if (showAllPlans && it.planData.size > 1) {
                            // Example: plans [209, 12, 13] with showAllPlans true become [12, 13]
                            // for exam 100 and stay whole for exam 440; with showAllPlans false or
                            // a single plan, only the first is kept.
                            it.planData.filter {
                                !(allInOnePlanId.contains(it.planId) && examId != 440)
                            }
                        } else {
                            it.planData.take(1)
                        }

                        val price = filterPlanList.fold(0F) { sum, item -> sum + item.price }.toDouble()

                        val map = filterPlanList.map {
                            // The analytics event gets the Float sum of the kept plans' prices,
                            // e.g. 99 + 149 = 248.0, and one item per kept plan.
                            FBProductEventItem(
                                itemId = it.planId.toString(),
                                itemName = it.planName,
                                amount = it.price.toDouble()
                            )
                        }

                        UnifiedAnalyticHelper.logViewPlansEvent(context, value = price, map)

                        when {
                            // This uses the same condition as the filter above. With one plan, or
                            // when not showing all, the first plan goes straight to the cart and
                            // no sheet opens. dialogStatus stays Loading until addCourseToCart sets
                            // it. With no plan at all, the sheet opens with none.
                            it.planData.isNotEmpty() && (!showAllPlans || it.planData.size <= 1) -> {
                                // addCourseToCart sets Loading again and, on success, sends
                                // NavigateToPlan instead of a sheet event.
                                addCourseToCart(it.planData.first().planId)
                            }

                            else -> {
                                // For every case that reaches this branch, the filter below gives
                                // the same list as filterPlanList: either planData is empty, or
                                // showAllPlans holds with more than one plan.
                                _uiState.update { state ->
                                    state.copy(
                                        dialogStatus = Status.Idle,
                                        sheetPlanList = state.sheetPlanList.update(
                                            key = courseId,
                                            value = it.planData.filter { item ->
                                                !(allInOnePlanId.contains(item.planId) && examId != 440)
                                            }
                                        )
                                    )
                                }
                                // Sent only after the state holds the list for courseId, so a
                                // collector reacting to it can already read it.
                                _oneOffEvent.send(CourseUiOneOffEvent.ShowPlanSheet(courseId))
                            }
                        }
                    }
                )
            } else {
                // Cache hit: no request, no analytics event and no dialogStatus change, only the
                // sheet event.
                _oneOffEvent.send(CourseUiOneOffEvent.ShowPlanSheet(courseId))
            }
        }
    }

    fun addCourseToCart(planId: Int) {
        // The plan id is sent as a one-element list; dialogStatus goes to Loading, then to Idle or
        // the failure status.
        call(
            method = { planRepository.addPlanToCart(listOf(planId)) },
            onStart = { _uiState.update { it.copy(dialogStatus = Status.Loading) } },
            onFailure = { failure ->
                _uiState.update { it.copy(dialogStatus = failure.asStatus()) }
            },
            onSuccess = {
                _uiState.update { it.copy(dialogStatus = Status.Idle) }
                _oneOffEvent.send(CourseUiOneOffEvent.NavigateToPlan(it))
            }
        )
    }

    fun loadLiveClass() {
        // liveClasses goes to Loading, then to Success or the status from asGenericStatus.
        newCall(
            method = { repository.getLiveClassesList() },
            onStart = {
                _uiState.update { it.copy(liveClasses = GenericStatus.Loading) }
            },
            onFailure = { failure ->
                _uiState.update {
                    it.copy(liveClasses = failure.asGenericStatus())
                }
            },
            onSuccess = { list ->
                _uiState.update {
                    it.copy(liveClasses = GenericStatus.Success(list))
                }
            }
        )
    }

    /**
     * There is no Loading step, so advertisement keeps its previous value while a reload
     * runs.
     */
    fun loadAdvertisement() {
        // A failed reload replaces an earlier Success, because advertisement holds only one status
        // at a time.
        newCall(
            method = { repository.getAdvertisement() },
            onFailure = { failure ->
                _uiState.update {
                    it.copy(advertisement = failure.asGenericStatus())
                }
            },
            onSuccess = { list ->
                _uiState.update {
                    it.copy(advertisement = GenericStatus.Success(list))
                }
            }
        )
    }
}
