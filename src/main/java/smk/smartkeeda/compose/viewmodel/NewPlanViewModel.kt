package smk.smartkeeda.compose.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.data.response.plan.PlansArgs
import smk.smartkeeda.compose.ui.screens.plans.states.NewPlanMainUiState
import smk.smartkeeda.compose.util.PlanTypeEnum
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.domain.entities.plans.AddPlanToCart
import smk.smartkeeda.domain.entities.plans.PlanCategory
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.domain.repository.NewPlanRepository
import smk.smartkeeda.domain.repository.SmkRepository
import smk.smartkeeda.shared.util.ExamGroup
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus
import smk.smartkeeda.ui.util.smartDiBookImage
import java.util.Locale
import javax.inject.Inject

/**
 * ViewModel responsible for managing and loading all plan-related data in the New Plans screen.
 * Handles loading plans by duration, by category, managing cart actions, and UI state updates.
 */
class NewPlanViewModel @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val repository: NewPlanRepository,
    private val smkRepository: SmkRepository // Repo for fetching book details (e.g., Smart DI Book)
) : BaseViewModel() {

    // ----------------------------- State Holders -----------------------------
    private var args: PlansArgs? = null // Initial args, cleared by resetInitialData
    private var selectedExamGroupId: Int? = null // Store selected exam id from preferences
    private var loadedExamBasedPlans: List<PlanCategory> = emptyList() // Exam-based plans from the last load

    // ----------------------------- Backing Fields -----------------------------
    private val _uiState = MutableStateFlow(NewPlanMainUiState()) // Main UI state holder
    val uiState = _uiState.asStateFlow()


    // ----------------------------- Fetch Book Details -----------------------------
    fun getBookDetail() {
        call(method = { smkRepository.getAppProduct(id = "data-interpretation-smart-di") },
            onSuccess = { data -> _uiState.update { it.copy(bookDetail = data) } })
    }

    // ----------------------------- Load Plans Based On Duration -----------------------------
    /**
     * Fetches plans of the given type.
     */
    fun loadDurationBasedPlanData(type: PlanTypeEnum = PlanTypeEnum.Duration) {
        call(method = {
            repository.getPlansByType(type.apiValue) // Calls repository API
        }, onStart = {
            _uiState.update { it.copy(status = it.status + (type to Status.Loading)) }
        }, onFailure = { failure ->
            _uiState.update { it.copy(status = it.status + (type to failure.asStatus())) }
        }, onSuccess = { data ->
            val planDataList = data.planData.toMutableList()
            selectedExamGroupId =
                preferenceManager.getData(PreferenceKeys.SELECTED_EXAM_ID_KEY)

            // Add a Book entry at position 4 if user belongs to Bank/Insurance group
            if (getGroup() == ExamGroup.BankAndInsurance) {
                // Inserting at 4 needs at least four plans in the list, otherwise MutableList.add
                // throws.
                planDataList.add(
                    4, PlanDataDomain(
                        planName = "Book",
                        isBook = true,
                        isDurationBased = true
                    )
                )
            }

            // Find the position of the selected plan from args
            val selectedIndex = planDataList.indexOfFirst { args?.planid == it.planId }

            _uiState.update {
                // selectedIndex is -1 when args is null or no plan has its planId. It indexes the
                // list after the Book entry is inserted.
                it.copy(initialPagePosition = selectedIndex,
                    status = it.status + (type to Status.Success),
                    durationBasedPlans = planDataList.mapIndexed { index, _ ->
                        // Mark every plan to show its regular price
                        planDataList[index].copy(
                            isDurationBased = true
                        )
                    },
                    extraPlans = data.extraPlanData)
            }

            delay(600)
            resetInitialData()
        })
    }

    /**
     * Both loaders call this 600 ms after success. Once args is null, a later load finds no planId
     * match and keeps index 0.
     */
    fun resetInitialData() {
        args = null
        _uiState.update {
            it.copy(initialPagePosition = 0)
        }
    }

    /**
     * Loads plans grouped by exam category.
     */
    fun loadExamCategoryBasedPlans() {
        val type = PlanTypeEnum.ExamBased
        call(method = {
            repository.getPlansByCategory() // Fetch plans by category
        }, onStart = {
            _uiState.update { it.copy(status = it.status + (type to Status.Loading)) }
        }, onFailure = { failure ->
            _uiState.update { it.copy(status = it.status + (type to failure.asStatus())) }
        }, onSuccess = { data ->
            selectedExamGroupId =
                preferenceManager.getData(PreferenceKeys.SELECTED_EXAM_ID_KEY)
            val copiedList = data.toMutableList()

            // Inject custom Smart DI Book category for Bank/Insurance group
            if (getGroup() == ExamGroup.BankAndInsurance) {
                val data = listOf(
                    PlanDataDomain(
                        planName = "Smart DI Book",
                        image = smartDiBookImage.first(),
                        planExtraInfo = "200 New Pattern Data Interpretation sets for IBPS | RRB | SBI | LIC and other Banking and Insurance Exams",
                        isDurationBased = true,
                        isBook = true
                    )
                )

                // Inserting at 3 needs at least three categories in the list, otherwise
                // MutableList.add throws.
                copiedList.add(
                    index = 3, element = PlanCategory(
                        planList = data,
                        category = "Smart DI Book",
                        showInAllPlans = true,
                        headerOrderNo = 4,
                        showInHeader = true,
                        isSkExclusive = true
                    )
                )
            }

            // Header items: "All Plans" first, then the header categories by order
            val headersTitleList = mutableListOf<Triple<String, String, Boolean>>().apply {
                add(
                    Triple(
                        "All Plans",
                        "https://www.svgrepo.com/show/499967/all.svg",
                        false
                    )
                )
            }

            headersTitleList.addAll(
                copiedList.filter {
                    it.showInHeader
                }.sortedBy {
                    // sortedBy is stable, so categories with equal headerOrderNo keep their list
                    // order.
                    it.headerOrderNo
                }.map {
                    // A category with no plans gets an empty image.
                    val image = it.planList.firstOrNull()?.image ?: ""
                    val isSaleActive = it.planList.any { it.isSaleActive }
                    Triple(it.category, image, isSaleActive)
                }
            )

            // Match selected plan from args
            val selectedIndex = copiedList.indexOfFirst { plan ->
                plan.planList.any {
                    args?.planid == it.planId
                }
            }.let { index ->
                (index * 3).coerceIn(0, null) // Scale by three, never below zero
            }

            loadedExamBasedPlans = data
            _uiState.update {
                // selectedIndex is the matching category's position times three, clamped at zero.
                // No match gives -1, so -3 becomes 0, and a match at index 2 gives 6.
                it.copy(initialPagePosition = selectedIndex,
                    status = it.status + (type to Status.Success),
                    filteredPlans = copiedList,
                    examBasedPlans = data,
                    examBasedCategory = headersTitleList)
            }

            delay(600)
            resetInitialData()
        })
    }

    fun updateSelectedPlansList(plan: PlanDataDomain) {
        _uiState.update {
            val list = it.selectedPlans.toMutableList().apply {
                // A duration-based plan replaces the whole selection, including non-duration
                // plans. Tapping the selected one again empties the selection.
                if (plan.isDurationBased) {
                    // Select only one duration-based plan at a time
                    if (contains(plan)) clear() else {
                        clear(); add(plan)
                    }
                } else {
                    // Other plans are toggled independently
                    if (contains(plan)) remove(plan) else add(plan)
                }
            }
            it.copy(selectedPlans = list)
        }
    }

    fun clearSelectedPlans() = _uiState.update { it.copy(selectedPlans = emptyList()) }

    /**
     * Searches for any plan that matches the search query by name or category.
     */
    fun searchValue(query: String) {
        viewModelScope.launch {
            // Filters the exam-based plans from the last load, so each query starts from the
            // full list. A category whose name matches keeps all of its
            // remaining plans, and categories left with no plans stay in the list.
            val plans = loadedExamBasedPlans.map {
                it.copy(planList = it.planList.filter { item ->
                    item.planName.contains(query, true) || it.category.contains(query, true)
                })
            }

            _uiState.update { it.copy(examBasedPlans = plans) }
        }
    }

    fun addToCart(onSuccess: (AddPlanToCart) -> Unit) {
        // The ids are taken when addToCart is called, so selection changes made while the request
        // runs are not sent.
        val plansToCart = uiState.value.selectedPlans.map { it.planId }

        call(method = {
            repository.addPlanToCart(plansToCart, false)
        },
            onStart = { _uiState.update { it.copy(dialogStatus = Status.Loading) } },
            onFailure = { failure -> _uiState.update { it.copy(dialogStatus = failure.asStatus()) } },
            onSuccess = { data ->
                onSuccess(data)
                _uiState.update { it.copy(dialogStatus = Status.Success) }
            })
    }

    fun loadWithArgs(args: PlansArgs?) {
        viewModelScope.launch {
            // Synchronize UI state based on args
            this@NewPlanViewModel.args = args
            // planType passes through null so that setting the same type again is still a change,
            // since StateFlow drops values equal to the current one.
            _uiState.update { it.copy(initialPage = null) }
            var status = uiState.value.status
            var planType = PlanTypeEnum.Duration

            val selectedExamId =
                preferenceManager.getData(PreferenceKeys.SELECTED_EXAM_ID_KEY)

            if (selectedExamId != selectedExamGroupId && selectedExamGroupId != null) {
                // Clears every per-type status when the stored exam differs from the one read at
                // the last successful load. Before any load, selectedExamGroupId is null and the
                // statuses are kept.
                status = mapOf()
            }

            // The match ignores case. A null args or planType leaves the type at Duration.
            if (args?.planType?.lowercase(Locale.getDefault()) in listOf(
                    "normal", "combo", "exam"
                )
            ) {
                planType = PlanTypeEnum.ExamBased
            }
            _uiState.update {
                it.copy(initialPage = planType, status = status)
            }
        }
    }

    // ----------------------------- Helper Functions -----------------------------
    suspend fun getGroup(): ExamGroup? {
        // With no stored exam id, or an id no ExamGroup has, the result is null.
        val examId = preferenceManager.getData(PreferenceKeys.SELECTED_EXAM_ID_KEY)
        return ExamGroup.entries.find {
            examId != null && it.id == examId
        }
    }

    fun updateBottomBarHeight(value: Int) = _uiState.update {
        it.copy(bottomBarHeight = value)
    }
}
