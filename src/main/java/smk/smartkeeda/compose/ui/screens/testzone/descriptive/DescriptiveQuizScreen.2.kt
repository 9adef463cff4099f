package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.DescriptiveSubmitDialog
import smk.smartkeeda.compose.ui.component.PauseDialog
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescTestStatus
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.FullSensorScreen
import smk.smartkeeda.ui.component.ObserveAsEvents

// Main descriptive quiz composable: wires dialogs, back handling, event observation
// and the section pager together.
@Composable
fun DescriptiveQuizScreen(
    state: DescriptiveQuizUiState,
    singleEvent: Flow<DescriptiveQuizUiOneOffEvent>,
    onEvent: (DescriptiveQuizUiEvent) -> Unit,
) {

    // Keyed on the state flag, so a new flag value replaces this local copy. Changes made through
    // the dialog last only until the flag changes again.
    val showPauseDialog = remember (state.showPauseDialog){ mutableStateOf(state.showPauseDialog) }
    // Rebuilt whenever state.submitDialog changes, the same way as the pause flag.
    val submitDialog = remember (state.submitDialog) { mutableStateOf(state.submitDialog) }
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)


    // initialPage is read only when the pager state is first created, so later changes to
    // currentSectionIndex do not move the pager. The page count lambda is re-read, so the count
    // follows availableSection.
    val pagerState = rememberPagerState(
        initialPage = state.currentSectionIndex
    ) {
        state.availableSection.size
    }

    FullSensorScreen()


    val bottomHeight = remember { mutableIntStateOf(0) }

    ObserveAsEvents(
        flow = singleEvent,
        onEvent = {
            when (it) {
                DescriptiveQuizUiOneOffEvent.NavigateToSummary -> {
                    onEvent(DescriptiveQuizUiEvent.NavigateToSummary)
                }

                DescriptiveQuizUiOneOffEvent.NavigateUp -> {
                    onEvent(DescriptiveQuizUiEvent.NavigateUp)
                }

                // When time runs out the test is submitted for real, not paused.
                DescriptiveQuizUiOneOffEvent.IsTimeUp -> {
                    onEvent(DescriptiveQuizUiEvent.SubmitTest(DescTestStatus.SUBMIT))
                }

            }
        }
    )

    // Runs once per entry into composition. The Idle check stops data from reloading when the
    // screen returns after loading has already begun or finished.
    LaunchedEffect(key1 = Unit) {
        if (state.status == Status.Idle) {
            onEvent(DescriptiveQuizUiEvent.LoadData)
        }
    }

    PauseDialog(
        isPauseDialog = showPauseDialog,
        descriptionMsg = R.string.sure_pause_this_test,
        showHomeBtn = true,
        onClickResume = {
            onEvent(DescriptiveQuizUiEvent.OnResumeClick)
        },
        onClickPauseTest = {
            onEvent(
                DescriptiveQuizUiEvent.SubmitTest(
                    submitStatus = DescTestStatus.PAUSE
                )
            )
        }
    )


    DescriptiveSubmitDialog(
        submitDialog = submitDialog,
        quesStateList = state.quesStates,
        onClickResume = {
            onEvent(DescriptiveQuizUiEvent.OnResumeClick)
        },
        onClickSubmit = {
            onEvent(
                DescriptiveQuizUiEvent.SubmitTest(
                    submitStatus = DescTestStatus.SUBMIT
                )
            )
        }
    )

    // Back is intercepted only after a successful load. It then opens the pause flow instead of
    // leaving, and other statuses keep default back handling.
    if (state.status == Status.Success) {
        BackHandler {
            onEvent(
                DescriptiveQuizUiEvent.OnPauseClick
            )
        }
    }


    DescSubmitStatusDialog (
        isTimeUp = state.isTimeUp,
        status = state.lastSubmitStatus,
        onClick = {
            onEvent(DescriptiveQuizUiEvent.SubmitTest(state.lastSubmitStatus))
        },
        submitStatus = state.submitStatus
    )


    CrossFadeLayout(
        modifier = Modifier.fillMaxSize(),
        status = state.status,
        onClickRetry = {
            onEvent(DescriptiveQuizUiEvent.LoadData)
        }
    ) {

            // Only the loaded content is mirrored, so the loading and error states of
            // CrossFadeLayout keep the inherited direction.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Rtl
            ) {
                DescriptiveQuizScreenContent(
                    drawerState = drawerState,
                    state = state,
                    scope = scope,
                    pagerState = pagerState,
                    onEvent = onEvent,
                    bottomHeight = bottomHeight
                )
            }
    }



}
