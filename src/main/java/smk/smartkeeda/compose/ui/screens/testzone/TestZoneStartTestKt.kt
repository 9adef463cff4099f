package smk.smartkeeda.compose.ui.screens.testzone

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalDrawer
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.StartTestInterface
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel

// Continues after a successful submit: moves to the next section or finishes the test.
private fun TestZoneStartTestScreenUiState.proceedAfterSubmit(
    viewModel: TestZoneViewModel,
    isFinish: MutableState<Boolean>,
    scope: CoroutineScope,
    pagerState: PagerState
) {
    when (submitAction.value) {
        "submitSection" -> {
            // Moves to the section after max; onPauseClick sets max to the current section.
            ChangeSection(max.value + 1, viewModel) { i ->
                scope.launch(Dispatchers.Main) {
                    switchSectionCoroutine(viewModel, pagerState, i)
                }
            }
        }
        "Submit" -> {
            loadingDialog.value = false
            isTestRunning.value = false
            isFinish.value = true
        }
    }
}

private fun onTimeUpSubmit(
    viewModel: TestZoneViewModel,
    uiState: TestZoneStartTestScreenUiState,
    scope: CoroutineScope,
    context: Context,
    returnToLanding: MutableState<Boolean>,
    pagerState: PagerState
) {
    // The first callback reopens the test and restarts the timer; the second continues to the next
    // section or finishes.
    PreSubmitData(viewModel, {
        uiState.submitTestDialog.value = false
        scope.launch(Dispatchers.Main) { startTestCoroutine(context, it) }
        viewModel.startTimer()
    }) {
        uiState.submitTestDialog.value = false
        uiState.proceedAfterSubmit(viewModel, returnToLanding, scope, pagerState)
    }
    // The time-up dialog closes at once, before either PreSubmitData callback runs.
    uiState.timeUpDialog.value = false
}

private fun onSubmitClick(
    uiState: TestZoneStartTestScreenUiState,
    viewModel: TestZoneViewModel,
    scope: CoroutineScope,
    context: Context,
    returnToLanding: MutableState<Boolean>,
    pagerState: PagerState
) {
    uiState.submitDialog.value = false
    uiState.submitTestDialog.value = true
    PreSubmitData(viewModel, {
        uiState.submitTestDialog.value = false
        scope.launch(Dispatchers.Main) { startTestCoroutine(context, it) }
        viewModel.startTimer()
    }, {
        uiState.submitTestDialog.value = false
        uiState.proceedAfterSubmit(viewModel, returnToLanding, scope, pagerState)
    })
}

private fun onPauseClick(
    uiState: TestZoneStartTestScreenUiState,
    viewModel: TestZoneViewModel,
    scope: CoroutineScope,
    context: Context,
    appState: SmartKeedaAppState
) {
    uiState.submitTestDialog.value = true
    // Max is set to the current section before the pause is sent.
    uiState.max.value = uiState.currentSectionPosition.value
    submitTestDataJson("Pause", uiState.currentSectionPosition.value, uiState.submitTestStatus, viewModel, {
        uiState.submitTestDialog.value = false
        scope.launch(Dispatchers.Main) { startTestCoroutine(context, it) }
        viewModel.startTimer()
    }, {
        uiState.submitTestDialog.value = false
        scope.launch(Dispatchers.Main) {
            backToListCoroutine(appState, uiState)
        }
    })
}

private fun onBackState(
    backPressState: MutableState<Boolean>,
    appState: SmartKeedaAppState,
    uiState: TestZoneStartTestScreenUiState
) {
    if (backPressState.value) {
        back(appState, uiState.startTestZoneArgs.value.fromTest)
    }
}

private fun onLifecycleEvent(
    uiState: TestZoneStartTestScreenUiState,
    viewModel: TestZoneViewModel,
    view: LifecycleOwner,
    event: Lifecycle.Event
) {
    when (event) {
        Lifecycle.Event.ON_RESUME -> {
            // The timer restarts only while time remains, so a test that ran out is not resumed.
            if (uiState.milliSecondsLeft.value>0)
                viewModel.startTimer()
        }
        Lifecycle.Event.ON_DESTROY -> Unit
        // The timer stops on both pause and stop, so time does not run while the screen is hidden.
        Lifecycle.Event.ON_PAUSE -> {
            viewModel.stopTimer()
        }
        Lifecycle.Event.ON_STOP -> {
            viewModel.stopTimer()
        }
        else -> Unit
    }
}
@Composable
fun KeepScreenOn(){
    val context= LocalContext.current
    // The Unit key adds the flag once on entering composition, and onDispose clears it on leaving.
    DisposableEffect(Unit){
        val activity=context.findActivity()
        val window=activity?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

fun Context.findActivity():Activity?{
    var context=this
    // Walks the baseContext chain; a context that wraps no Activity gives null, and the screen
    // flag is then never set.
    while (context is ContextWrapper){
        if (context is Activity) return context
        context=context.baseContext
    }
    return null
}


@Composable
private fun MainUi(appState: SmartKeedaAppState,
                   viewModel: TestZoneViewModel,
                   drawerState: DrawerState,
                   horizontalPagerState: PagerState,
                   action: StartTestInterface) {

    val uiState = viewModel.testZoneStartTestScreenUiState

    // Coroutine scope
    val scope = rememberCoroutineScope()

    // RTL direction makes the ModalDrawer slide in from the right edge.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {

        // Navigation Drawer
        ModalDrawer(
            modifier = Modifier.fillMaxWidth(),
            drawerState = drawerState,
            drawerShape = RectangleShape,
            drawerContent = {
                mainUiDrawerContent(viewModel, drawerState, appState, action, scope)

            },
        ) {
            mainUiContent(viewModel, action, appState, horizontalPagerState, scope, drawerState, uiState)
        }
    }
}

private fun ChangeSection(switchTo: Int, viewModel: TestZoneViewModel, sectionSwitched: (Int) -> Unit={}) {
    val uiState=viewModel.testZoneStartTestScreenUiState
    // An out-of-range switchTo makes the whole call a no-op, so sectionSwitched is never invoked;
    // after the last section, max + 1 does nothing here.
    val temp=uiState.sectionList.getOrNull(switchTo)
    temp?.let {sectionData->
        FirebaseCrashlytics.getInstance().setCustomKey("SectionId",sectionData.categoryId)
        // This clears the flag on the section being left, so it must run before currentSection is
        // replaced.
        uiState.currentSection.value.firstQuestionload=false
        // Choosing the section whose pallet is already shown hides the pallet (-1); any other
        // section shows its own.
        uiState.showQuestionPallet.value=if(uiState.showQuestionPallet.value!=switchTo) switchTo else -1
        uiState.currentSectionPosition.value=switchTo; uiState.currentSection.value=sectionData
        var questionNo=0
        // Resumes at lastQuestionNo only when it is a valid index, otherwise at the first
        // question; e.g. with 10 questions, lastQuestionNo 10 falls back to 0 and 4 stays 4.
        if(sectionData.questionData.size>sectionData.lastQuestionNo) {
            questionNo=(sectionData.lastQuestionNo)
        }
        val questionAtZeroIndex=sectionData.questionData.getOrNull(questionNo)
        questionAtZeroIndex?.let {
            uiState.currentQuestion.value=it
            // This changes the shared question object itself, so a question whose u is "Y" keeps s
            // "Y" and u "N" after it is opened.
            if(uiState.currentQuestion.value.u=="Y"){
                uiState.currentQuestion.value.s="Y"; uiState.currentQuestion.value.u="N"
            }
            uiState.selectedOption.value=uiState.currentQuestion.value.selOpt
            uiState.mark.value=uiState.currentQuestion.value.isMark
            uiState.blingRing.value=false
            sectionSwitched.invoke(questionNo)
        }

    }
}
