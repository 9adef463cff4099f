/*
 * Hosts the course-selection screen of one faculty: it reads ui state from SelectionViewModel,
 * starts the first loads, and routes every ui event through one onEvent lambda. That lambda sends
 * each event to the view model, the course activity, payment navigation or navigateUp. One-off
 * events from the view model open the plan sheet, show toasts or open a Zoom link. The sheet reads
 * its plans from uiState.sheetPlanList by the course id that those events store. CrossFadeLayout
 * draws the main content according to the load status, and retry reloads the category list.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valrobex.material3ui.BottomSheetLayout
import kotlinx.coroutines.launch
import smk.smartkeeda.smartcourse.presentation.ui.courseLecture.CourseMainArgs
import smk.smartkeeda.smartcourse.presentation.ui.courseLecture.CourseUiOneOffEvent
import smk.smartkeeda.smartcourse.presentation.ui.courseLecture.navigateToCourseActivity
import smk.smartkeeda.ui.GenericStatus
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.theme.newBackgroundColor
import smk.smartkeeda.ui.util.openSocialLinks
import smk.smartkeeda.ui.util.toast

/**
 * One faculty's courses by category, with its live classes and adverts; a course opens in
 * CourseMainActivity and Buy opens the plan sheet of that course's exam.
 */
@Composable
fun SelectionScreen(
    viewModel: SelectionViewModel,
    onLiveSCAvailableChange: (Boolean) -> Unit,
    selectionArgs: SmartCourseSelectionArgs,
    navigateUp: () -> Unit
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val activity = LocalActivity.current
    val scope = rememberCoroutineScope()
    val planSheet = remember { mutableStateOf(false) }
    // Holds the course id of the open plan sheet. An id with no entry in sheetPlanList shows an
    // empty plan list.
    val planSheetCourseId = remember { mutableStateOf("") }
    // Starts at 0 and is set to titleHeightPx on first launch; it is shared with
    // MainUiCrossFadeContent.
    val swappable = remember { mutableFloatStateOf(0f) }
    // 40dp converted with the current density, for example 120 px at density 3.
    val titleHeightPx = with(LocalDensity.current) { 40.dp.toPx() }
    val lazyGridState = rememberLazyGridState()

    LaunchedEffect(Unit) {
        swappable.floatValue = titleHeightPx
        // Loading only from Idle keeps a view model that already holds state from refetching when
        // the screen re-enters composition.
        if (uiState.status == Status.Idle) {
            viewModel.loadCategorySelection(selectionArgs.facultyId)
            viewModel.loadLiveClass()
            viewModel.loadAdvertisement()
        }
    }

    // Reports whether any live class exists, and only once loading succeeds. A null or empty list
    // reports false, and any other status reports nothing.
    LaunchedEffect(uiState.liveClasses) {
        if (uiState.liveClasses is GenericStatus.Success) {
            onLiveSCAvailableChange(!uiState.liveClasses.getOrNull().isNullOrEmpty())
        }
    }

    val onEvent: (CategorySelectionUiEvent) -> Unit = { event ->
        when (event) {
            is CategorySelectionUiEvent.AddToCart -> viewModel.addCourseToCart(event.id)
            // Retry reloads only the category selection, not the live classes or adverts.
            CategorySelectionUiEvent.LoadData -> viewModel.loadCategorySelection(selectionArgs.facultyId)
            is CategorySelectionUiEvent.CourseTabClicked -> viewModel.courseTabClicked(event.tab)
            is CategorySelectionUiEvent.OnBuyClick -> viewModel.loadPlanListSec(event.courseId, event.examId, event.showAllPlans)
            is CategorySelectionUiEvent.OnCourseClicked -> activity?.navigateToCourseActivity(
                CourseMainArgs(courseId = event.courseId, autoNavigateToBuy = event.navigateToBuy)
            )
            is CategorySelectionUiEvent.NavigateToPayment -> scope.launch { navigateToConfirmPlan(event) }
            CategorySelectionUiEvent.NavigateUp -> navigateUp()
        }
    }

    ObserveAsEvents(viewModel.oneOffEvent) { event ->
        when (event) {
            is CourseUiOneOffEvent.ShowToast -> context.toast(event.message)
            is CourseUiOneOffEvent.ShowPlanSheet -> {
                // The id is stored before the sheet opens, so the sheet's first composition
                // already reads that course's plans.
                planSheetCourseId.value = event.courseId
                planSheet.value = true
            }
            is CourseUiOneOffEvent.NavigateToPlan -> onEvent(CategorySelectionUiEvent.NavigateToPayment(event.data))
            is CourseUiOneOffEvent.NavigateToZoom -> if (event.joinUrl.isEmpty()) {
                // With an empty join URL, a toast is shown instead of opening a link.
                context.toast("Class starting shortly")
            } else {
                openSocialLinks(context = context, appLink = event.joinUrl, pkg = "us.zoom.videomeetings")
            }
        }
    }

    GeneralStatusDialog(uiState.dialogStatus)

    // Buying closes the sheet first, then adds the chosen plan id to the cart.
    BottomSheetLayout(
        openBottomSheet = planSheet,
        skipPartiallyExpanded = true,
        content = {
            SmartCoursePlanSheet(
                planList = uiState.sheetPlanList[planSheetCourseId.value].orEmpty(),
                onBuyClicked = {
                    planSheet.value = false
                    onEvent(CategorySelectionUiEvent.AddToCart(it))
                }
            )
        }
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.newBackgroundColor)
            .systemBarsPadding()
    ) {
        CrossFadeLayout(
            status = uiState.status,
            onRetryClick = { onEvent(CategorySelectionUiEvent.LoadData) }
        ) {
            MainUiCrossFadeContent(uiState, swappable, onEvent, lazyGridState)
        }
    }
}
