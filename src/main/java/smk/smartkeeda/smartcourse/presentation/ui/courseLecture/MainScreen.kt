/*
 * Builds the course lecture screen in Compose. CourseLectureScreen collects the view model's
 * uiState and hands the current value to MainUi, which draws the screen from that state and
 * reports user actions back as CourseLectureUiEvent values. The lambda in CourseLectureScreen
 * turns each event into a view model call, a navigation step or finishing the activity. MainUi
 * also collects a one-off event flow for toasts, Zoom links and plan navigation. Data goes down as
 * state and comes back up as events. The only local UI state is the exit dialog flag, the plan
 * sheet flag and the auto-buy flag.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.LifecycleResumeEffect
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import com.valrobex.material3ui.BottomSheetLayout
import live.hms.video.sdk.HMSSDK
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.smartcourse.presentation.ui.courseSelection.SmartCoursePlanSheet
import smk.smartkeeda.smartcourse.presentation.ui.courseSelection.showBottomSheetInCourse
import smk.smartkeeda.smartcourse.util.LectureViewType
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.GeneralConfirmationDialog
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.component.LegacyElevationLayout
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.SmartKeedaTheme
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.getNewColorSurfaceColor
import smk.smartkeeda.ui.theme.getNewSecondaryTextColor
import smk.smartkeeda.ui.theme.getRoundedCorner
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.materialGreenColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.topBarHeight
import smk.smartkeeda.ui.util.getRootDirPathSmartCourse
import smk.smartkeeda.ui.util.openSocialLinks
import smk.smartkeeda.ui.util.shareCourseLink
import smk.smartkeeda.ui.util.toast

@Composable
fun CourseLectureScreen(
    viewModel: MainViewModel,
    courseId: String,
    initialClassId: String?,
    autoNavigateToBuy: Boolean = false
) {
    val state = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val activity = LocalActivity.current
    val scope = rememberCoroutineScope()
    var isNavigatedToBuyOnce = rememberSaveable { false }

    // The effect is keyed on whether plans exist, not on the list itself, so it relaunches only
    // when the list turns empty or non-empty. With autoNavigateToBuy set and plans loaded, it
    // calls addCourseToCart with no plan id.
    LaunchedEffect(state.value.plans.isNotEmpty()) {
        if (autoNavigateToBuy && state.value.plans.isNotEmpty() && !isNavigatedToBuyOnce) {
            // If the plan list empties during this wait, the key changes and the coroutine is
            // cancelled, so the cart call never runs.
            delay(300)
            isNavigatedToBuyOnce = true
            viewModel.addCourseToCart()
        }
    }

    // MainUi gets a snapshot of the state plus the view model's one-off flow. Every
    // CourseLectureUiEvent it emits is handled by this when block.
    MainUi(uiState = state.value, viewModel.oneOffEvent) { event ->
        when (event) {
            CourseLectureUiEvent.LoadData -> viewModel.loadData(
                courseId = courseId,
                initialClassId = initialClassId
            )

            // Back first leaves full screen, and only a second back finishes the activity. If
            // there is no activity in the composition, nothing happens.
            CourseLectureUiEvent.NavigateUp -> if (state.value.isInFullScreen) {
                viewModel.updateFullScreen(false)
            } else {
                activity?.finish()
            }


            CourseLectureUiEvent.OnVideoPlay -> viewModel.onVideoPlay()
            CourseLectureUiEvent.OnVideoPause -> viewModel.onVideoPause()
            CourseLectureUiEvent.UpdateTimeToRemote -> viewModel.updateTimeStampToRemote()
            CourseLectureUiEvent.OnVideoCompleted -> viewModel.isVideoCompleted()
            is CourseLectureUiEvent.OnVideoTimeUpdated -> viewModel.onVideoTimeUpdated(event.progress)
            is CourseLectureUiEvent.UpdateFullScreen -> viewModel.updateFullScreen(event.isFullScreen)
            is CourseLectureUiEvent.OnClassSelected -> {
                val classid = state.value.currentClassDetail?.id
                // Reselecting the class already shown does not switch lessons. An MS100 class gets
                // a fresh HMSSDK passed to initializeHms, and other types reload with
                // navigationAllowed = true.
                if (classid == event.classId) {
                    if (state.value.currentClassDetail?.type == LectureViewType.MS100) {
                        // A new HMSSDK instance is built from the current context on every
                        // reselect of a live MS100 class.
                        viewModel.initializeHms(HMSSDK.Builder(context).build())
                    } else {
                        viewModel.loadClassDetail(
                            event.classId,
                            title = event.title,
                            event.isCompleted,
                            navigationAllowed = true
                        )
                    }
                } else {
                    // Selecting a different class loads its details with the event's title and
                    // completion flag, whatever the current class type is.
                    viewModel.loadClassDetail(
                        event.classId,
                        title = event.title,
                        event.isCompleted,
                        true
                    )
                }

            }

            is CourseLectureUiEvent.NavigateToOtherCourse -> {
                activity?.let {
                    // Opens the other course in a new course activity with only its courseId. This
                    // does not reuse this screen's view model.
                    navigateToCourseActivity(
                        activity = it,
                        args = CourseMainArgs(
                            courseId = event.courseId
                        )
                    )
                }
            }

            is CourseLectureUiEvent.LoadInstructorDetail -> {
                viewModel.loadInstructor(event.id)
            }

            CourseLectureUiEvent.OnShareClicked -> {
                // Sharing uses the courseId passed into this screen, not the one in the UI state.
                shareCourseLink(context, courseId)
            }

            is CourseLectureUiEvent.ChangeTab -> {
                viewModel.updateTab(event.tab)
            }

            is CourseLectureUiEvent.InitializeHMSRoom -> {
                // As with reselecting an MS100 class, each request builds a fresh HMSSDK before
                // the room is initialised.
                viewModel.initializeHms(HMSSDK.Builder(context).build())
            }

            is CourseLectureUiEvent.SendHMSMessage -> {
                viewModel.sendHmsMessage(event.message)
            }

            CourseLectureUiEvent.LeaveHMSRoom -> {
                viewModel.leaveHmsRoom()
            }

            is CourseLectureUiEvent.UpdateHandRaised -> {
                // The event carries no target value. The current isRaisedHand state decides the
                // action, so a raised hand is lowered and a lowered hand is raised.
                if (state.value.isRaisedHand) {
                    viewModel.lowerHand()
                } else {
                    viewModel.raiseHand()
                }
            }

            is CourseLectureUiEvent.NavigateToPayment -> {
                // Navigation runs in the composition's coroutine scope, so it is cancelled if this
                // screen leaves composition before it finishes.
                scope.launch { navigateToConfirmPlan(event) }
            }

            is CourseLectureUiEvent.OnBuyClicked -> viewModel.addCourseToCart(event.id)

            is CourseLectureUiEvent.ViewPdf -> {
                // The directory path is resolved from the context before the coroutine starts, and
                // the viewer is then opened with that path and the event.
                val path = getRootDirPathSmartCourse(context)
                scope.launch { navigateToPdfViewer(path, event) }
            }

            is CourseLectureUiEvent.EnableGuestMode -> { viewModel.enableGuestMode(event.classDetail) }
        }
    }

}

@Composable
fun MainUi(
    uiState: CourseLectureUiState,
    flow: Flow<CourseUiOneOffEvent>,
    onEvent: (CourseLectureUiEvent) -> Unit
) {
    val context = LocalContext.current
    val liveClassExitDialogStatus = remember { mutableStateOf(false) }
    val planListBottomSheet = remember { mutableStateOf(false) }

    // Reloading on every resume is registered only while the course is not bought, or while
    // loading has not started (Idle). Once a bought course has loaded, coming back to the screen
    // does not reload it. The Unit key keeps the effect from restarting on recomposition.
    if (!uiState.isBuy || uiState.status == Status.Idle) {
        LifecycleResumeEffect(Unit) {
            onEvent(CourseLectureUiEvent.LoadData)
            onPauseOrDispose { }
        }
    }
    // The dialog shows while liveClassExitDialogStatus is true. Confirming sends NavigateUp, which
    // finishes the activity because the dialog is only opened outside full screen.
    GeneralConfirmationDialog(
        dialogState = liveClassExitDialogStatus,
        description = "Are you sure you want to leave the session? You can rejoin anytime.",
        onConfirmation = {
            onEvent(CourseLectureUiEvent.NavigateUp)
        }
    )

    BackHandler {
        // The leave confirmation appears only when a live room has joined and the player is not
        // full screen. In full screen, NavigateUp just exits full screen.
        if (uiState.hmsRoomStatus is Status.Success && !uiState.isInFullScreen) {
            liveClassExitDialogStatus.value = true
        } else {
            onEvent(CourseLectureUiEvent.NavigateUp)
        }
    }


    // One-off events are consumed here instead of being kept in uiState, so a toast or navigation
    // is not repeated when the state is collected again.
    ObserveAsEvents(flow = flow) {
        when (it) {
            is CourseUiOneOffEvent.ShowToast -> {
                context.toast(it.message)
            }

            is CourseUiOneOffEvent.NavigateToZoom -> {
                // An empty join URL means the meeting link is not ready yet, so the user gets a
                // toast instead of an app launch.
                if (it.joinUrl.isEmpty()) {
                    context.toast("Class starting shortly")
                } else {
                    openSocialLinks(context = context, appLink = it.joinUrl, pkg = "us.zoom.videomeetings")
                }
            }

            is CourseUiOneOffEvent.NavigateToPlan -> {
                // Plan navigation goes back through onEvent, so CourseLectureScreen launches
                // navigateToConfirmPlan in its own scope.
                onEvent(CourseLectureUiEvent.NavigateToPayment(it.data))
            }

            is CourseUiOneOffEvent.ShowPlanSheet -> {

            }
        }
    }



    // The sheet opens only for courses listed in showBottomSheetInCourse. Picking a plan closes
    // the sheet first and then sends OnBuyClicked with the chosen plan's id.
    BottomSheetLayout(
        openBottomSheet = planListBottomSheet,
        skipPartiallyExpanded = true,
        content = {
            SmartCoursePlanSheet(
                planList = uiState.plans,
                onBuyClicked = {
                    planListBottomSheet.value = false
                    onEvent(CourseLectureUiEvent.OnBuyClicked(it))
                }
            )
        },
    )

    Box(
        modifier = Modifier.systemBarsPadding(), contentAlignment = Alignment.TopStart
    ) {
        // zIndex 4 keeps the top bar above the content and the buy bar. It slides up from one bar
        // height below on entry and leaves upward by its own height.
        AnimatedVisibility(
            modifier = Modifier.zIndex(4F),
            visible = !uiState.isInFullScreen,
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(targetOffsetY = { -it })
        ) {
            // Unlike the system back handler, this back button does not check full screen, but the
            // bar is hidden in full screen anyway.
            GeneralTopBar(
                onBack = {
                    if (uiState.hmsRoomStatus is Status.Success) {
                        liveClassExitDialogStatus.value = true
                    } else {
                        onEvent(CourseLectureUiEvent.NavigateUp)
                    }
                },
                actions = { ShareButton(onEvent) }
            )
        }

        // Content is switched by uiState.status, and retry sends LoadData again. The top padding
        // equals the bar height, except in full screen where content fills the whole box.
        CrossFadeLayout(
            Modifier
                .fillMaxSize()
                .padding(top = if (uiState.isInFullScreen) 0.dp else topBarHeight),
            uiState.status,
            onRetryClick = {
                onEvent(CourseLectureUiEvent.LoadData)
            },
        ) {
            // The flag is true when the course is bought or guest mode is on. MainContent gets it
            // as its first argument, and a change crossfades between the two layouts.
            Crossfade(
                targetState = uiState.isBuy || uiState.isInGuestMode
            ) {
                MainContent(it, uiState, onEvent)
            }
        }

        // The buy bar shows only when plans exist and the course is not bought. For example, a
        // bought course with plans shows no bar.
        AnimatedVisibility(
            visible = uiState.plans.isNotEmpty() && !uiState.isBuy,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(targetOffsetY = { -it })
        ) {
            BuyNowButton(
                modifier = Modifier.align(Alignment.BottomCenter),
                planList = uiState.plans,
            ) {
                // Courses whose courseUrlId is in showBottomSheetInCourse let the user choose a
                // plan. Others send OnBuyClicked with no id, so the view model picks the plan.
                if (showBottomSheetInCourse.contains(uiState.courseUrlId)) {
                    planListBottomSheet.value = true
                } else {
                    onEvent(CourseLectureUiEvent.OnBuyClicked())
                }
            }
        }
    }
}

@Composable
private fun BuyNowButton(
    modifier: Modifier = Modifier,
    planList: List<PlanDataDomain>,
    onClick: () -> Unit
) {
    // This is the lowest-priced plan, or null for an empty list. It is recomputed whenever the
    // plan list changes.
    val cheapestPlans = remember(planList) { planList.minByOrNull { it.price } }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With zIndex 2 over the Surface's 1, this elevation layout is drawn on top of the bar
        // above it in the column.
        LegacyElevationLayout(
            modifier = Modifier.zIndex(2F),
            reversed = true
        )
        // Both the Surface and the Card call the same onClick, so a tap anywhere on the bar does
        // the same as a tap on the green card.
        Surface(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1F),
            color = getNewColorSurfaceColor(MaterialTheme.colors),
            elevation = 0.dp
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = halfGeneralPadding,
                        vertical = halfGeneralPadding
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = if (planList.size > 1) "Starting at" else "Only at",
                            color = getNewSecondaryTextColor(MaterialTheme.colors),
                            style = MaterialTheme.typography.h4
                        )

                        Text(
                            text = "\u20B9 ${cheapestPlans?.price}",
                            color = colorThemeRed,
                            style = MaterialTheme.typography.h4
                        )

                        Text(
                            text = "\u20B9 ${cheapestPlans?.cuttingPrice}",
                            color = getNewSecondaryTextColor(MaterialTheme.colors),
                            textDecoration = TextDecoration.LineThrough,
                            style = MaterialTheme.typography.body1
                        )
                    }

                    Text(
                        text = cheapestPlans?.duration ?: "",
                        color = getNewSecondaryTextColor(MaterialTheme.colors),
                        style = MaterialTheme.typography.subtitle1
                    )
                }

                // The Card has the same onClick as the Surface, a themed rounded shape and a green
                // background.
                Card(
                    onClick = onClick,
                    shape = getRoundedCorner(MaterialTheme.shapes),
                    backgroundColor = materialGreenColor,
                    elevation = 2.dp
                ) {

                }
            }
        }
    }
}

@ThemePreviews
@Composable
fun CourseLecturePreview() {
    SmartKeedaTheme {

    }
}
