/*
 * Runs a timed test screen in Compose. The entry composable starts the test once, keeps the
 * display awake and ties the view model's timer to the lifecycle. It shows a side drawer beside
 * the test content in a right-to-left layout. The pause, submit and time-up dialogs each hand off
 * to a submit helper with two callbacks: one shows a message and restarts the timer, the other
 * carries on. After a submit, submitAction decides between opening the next section through
 * ChangeSection and raising the finish flag that navigates to the analysis screen, with all state
 * shared through the view model's testZoneStartTestScreenUiState.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import smk.smartkeeda.ui.component.SetData
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.ui.component.PauseDialog
import smk.smartkeeda.compose.ui.component.SubmitDialog
import smk.smartkeeda.compose.ui.component.TimeUpDialog
import smk.smartkeeda.compose.ui.navigation.Screen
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.SmartKeedaDropDown
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.theme.colorDivider
import smk.smartkeeda.ui.theme.colorTestTypeBackground
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.draw.clip
import smk.smartkeeda.compose.ui.theme.midLarge
import smk.smartkeeda.compose.ui.theme.shapes
import smk.smartkeeda.ui.theme.bluePrimary
import smk.smartkeeda.ui.theme.colorButtonSolutionBg

// Continues after a successful submit: moves to the next section or finishes the test.
private fun TestZoneStartTestScreenUiState.proceedAfterSubmit(
    viewModel: TestZoneViewModel,
    isFinish: MutableState<Boolean>,
    scope: CoroutineScope,
    pagerState: PagerState
) {
    // Only the two values below act; any other submitAction leaves the screen unchanged.
    when (submitAction.value) {
        "submitSection" -> {
            // The target is max + 1, e.g. max 1 opens section 2; if no section exists at that
            // index, ChangeSection does nothing and the callback never runs.
            ChangeSection(max.value + 1, viewModel) { i ->
                scope.launch(Dispatchers.Main) {
                    // The question index chosen by ChangeSection is passed on, on the main
                    // dispatcher, so the timer restarts and the pager moves to that question.
                    startTimerAndScroll(viewModel, pagerState, i)
                }
            }
        }
        "Submit" -> {
            // Ending the test: the loading dialog is hidden and the running flag cleared before
            // isFinish is raised, which the screen's LaunchedEffect turns into navigation to the
            // analysis screen.
            loadingDialog.value = false
            isTestRunning.value = false
            isFinish.value = true
        }
    }
}

/**
 * Callers pass the screen's isFinish flag as returnToLanding, so a final submit from here leads to
 * the analysis screen.
 */
private fun onTimeUpSubmit(
    viewModel: TestZoneViewModel,
    uiState: TestZoneStartTestScreenUiState,
    scope: CoroutineScope,
    context: Context,
    returnToLanding: MutableState<Boolean>,
    pagerState: PagerState
) {
    // The first callback receives a message: it closes the progress dialog, shows the message as a
    // toast and restarts the timer so the test goes on; the second closes the dialog and continues
    // through proceedAfterSubmit.
    PreSubmitData(viewModel, {
        uiState.submitTestDialog.value = false
        scope.launch(Dispatchers.Main) { startTestCoroutine(context, it) }
        viewModel.startTimer()
    }) {
        uiState.submitTestDialog.value = false
        uiState.proceedAfterSubmit(viewModel, returnToLanding, scope, pagerState)
    }
    // The time-up dialog is closed as soon as PreSubmitData returns.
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
    // The confirm dialog is swapped for the progress dialog before the submit starts; either
    // callback closes the progress dialog again.
    uiState.submitDialog.value = false
    uiState.submitTestDialog.value = true
    // Same two callbacks as the time-up path: a message restarts the timer, otherwise
    // proceedAfterSubmit runs.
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
    // max records the section being paused, the same field proceedAfterSubmit adds one to when it
    // picks the next section.
    uiState.max.value = uiState.currentSectionPosition.value
    // The pause is sent as a "Pause" submit for the current section with the shared
    // submitTestStatus; the message callback resumes the test as after a failed submit, the other
    // leaves the test screen.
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

/**
 * Called from composition, so the check repeats on every recomposition of the screen rather than
 * once.
 */
private fun onBackState(
    backPressState: MutableState<Boolean>,
    appState: SmartKeedaAppState,
    uiState: TestZoneStartTestScreenUiState
) {
    if (backPressState.value) {
        // fromTest from the stored start arguments is handed to back.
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
            // The timer restarts only while time remains; with milliSecondsLeft at 0 or below, the
            // clock stays stopped.
            if (uiState.milliSecondsLeft.value>0)
                viewModel.startTimer()
        }
        Lifecycle.Event.ON_DESTROY -> Unit
        // Both pause and stop halt the timer so it does not run while the screen is in the
        // background; stopTimer can be called twice, since ON_PAUSE is followed by ON_STOP.
        Lifecycle.Event.ON_PAUSE -> {
            viewModel.stopTimer()
        }
        Lifecycle.Event.ON_STOP -> {
            viewModel.stopTimer()
        }
        else -> Unit
    }
}
/**
 * Keeps the display awake while the caller stays in composition: the window flag is added once
 * when the effect starts and cleared when it is disposed. If no Activity is found, the window is
 * null and nothing changes.
 */
@Composable
fun KeepScreenOn(){
    val context= LocalContext.current
    DisposableEffect(Unit){
        val activity=context.findActivity()
        val window=activity?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

/**
 * Walks the chain of ContextWrapper base contexts until one is an Activity, and returns null when
 * the chain ends without one.
 */
fun Context.findActivity():Activity?{
    var context=this
    while (context is ContextWrapper){
        if (context is Activity) return context
        context=context.baseContext
    }
    return null
}


/**
 * Lays out the side drawer and the test content. The drawer is given a right-to-left layout
 * direction, so it sits at the start edge, the right side, and the drawer and test content inherit
 * Rtl unless they set their own.
 */
@Composable
private fun MainUi(appState: SmartKeedaAppState,
                   viewModel: TestZoneViewModel,
                   drawerState: DrawerState,
                   horizontalPagerState: PagerState,
                   action: StartTestInterface) {

    val uiState = viewModel.testZoneStartTestScreenUiState

    // Coroutine scope
    val scope = rememberCoroutineScope()

    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {

        // Navigation Drawer
        ModalDrawer(
            modifier = Modifier.fillMaxWidth(),
            drawerState = drawerState,
            drawerShape = RectangleShape,
            drawerContent = {
                with(MainUiDrawerContent(viewModel, drawerState, appState, action, scope)) { Content() }

            },
        ) {
            StartTestContent(viewModel, action, appState, horizontalPagerState, scope, drawerState, uiState)
        }
    }
}

/**
 * Switches to section switchTo and loads the question to resume at. An index outside sectionList
 * does nothing at all, not even the callback.
 */
internal fun ChangeSection(switchTo: Int, viewModel: TestZoneViewModel, sectionSwitched: (Int) -> Unit={}) {
    val uiState=viewModel.testZoneStartTestScreenUiState
    val temp=uiState.sectionList.getOrNull(switchTo)
    temp?.let {sectionData->
        FirebaseCrashlytics.getInstance().setCustomKey("SectionId",sectionData.categoryId)
        // The flag is cleared on the section being left, before currentSection is replaced.
        uiState.currentSection.value.isFirstQuestionload=false
        // The question pallet toggles: choosing the section whose pallet is shown hides it (-1),
        // and any other section shows its own.
        uiState.showQuestionPallet.value=if(uiState.showQuestionPallet.value!=switchTo) switchTo else -1
        uiState.currentSectionPosition.value=switchTo; uiState.currentSection.value=sectionData
        var questionNo=0
        // Resume at lastQuestionNo when it is below the question count; e.g. with 10 questions,
        // lastQuestionNo 4 opens question 4, but lastQuestionNo 10 falls back to 0.
        if(sectionData.questionData.size>sectionData.lastQuestionNo) {
            questionNo=(sectionData.lastQuestionNo)
        }
        // An empty section, or a negative lastQuestionNo, leaves currentQuestion unchanged and
        // skips the callback.
        val questionAtZeroIndex=sectionData.questionData.getOrNull(questionNo)
        questionAtZeroIndex?.let {
            uiState.currentQuestion.value=it
            // These writes go to the question instance held in questionData, so they persist when
            // the section is shown again.
            if(uiState.currentQuestion.value.u=="Y"){
                uiState.currentQuestion.value.s="Y"; uiState.currentQuestion.value.u="N"
            }
            // The selected answer and the mark are reloaded from the question, so they do not
            // carry over from the previous section.
            uiState.selectedOption.value=uiState.currentQuestion.value.selOpt
            uiState.mark.value=uiState.currentQuestion.value.isMark()
            uiState.blingRing.value=false
            // The callback gets the question index, which proceedAfterSubmit uses as the pager
            // page to show.
            sectionSwitched.invoke(questionNo)
        }

    }
}

/**
 * Top bar with a section drop-down and the current question's marking.
 */
@Composable
fun TopBar2(
    testZoneViewModel: TestZoneViewModel,
    sti: StartTestInterface,
    showMessage: (String) -> Unit
) {

    //Data
    val uiState = testZoneViewModel.testZoneStartTestScreenUiState

    //Component State
    val isDropDownExpanded = remember {
        mutableStateOf(false)
    }

    val selectedItem = remember {
        mutableStateOf("")
    }

    // selectedItem is overwritten with the current section's menu entry on every composition, so
    // it follows section changes made elsewhere; with no entry at that position, the previous
    // value (initially empty) stays.
    uiState.menuItems.getOrNull(uiState.currentSectionPosition.value)?.let {
        selectedItem.value = it
    }

    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

        Row(
            modifier = Modifier
                .clickableSingle {
                    isDropDownExpanded.value = true
                }
                .fillMaxWidth()
                .weight(1f)
                .padding(vertical = 5.dp)
                .padding(start = legacyGeneralPadding),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = selectedItem.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = MaterialTheme.typography.h5.copy(fontSize = 14.sp)
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = null,
                tint = MaterialTheme.colors.onBackground
            )
            SmartKeedaDropDown(
                Modifier.padding(horizontal = 0.dp),
                isDropDownExpanded,
                uiState.menuItems
            ) { index ->
                // Fetching category ID of selected section
                val selectedCatId = uiState.catIds[index]
                // Both lookups index directly, so catIds needs an entry for each menu item and
                // currentSectionPosition must lie within sectionList.
                val currentCatId = uiState.sectionList[uiState.currentSectionPosition.value].connectedCategoryId

                // A switch is refused when it targets the current section, or, in a section-wise
                // test, when the selected category differs from the current one or the current one
                // is 0. E.g. section-wise with current category 5: another section of category 5
                // opens, one of category 7 is refused. Tests that are not section-wise may switch
                // to any other section.
                if ((uiState.testData.value.isSectionWise &&
                    (selectedCatId != currentCatId || currentCatId == 0)) ||
                    uiState.currentSectionPosition.value == index
                ) {
                    // Re-selecting the current section is silent; only a refused move to another
                    // section shows the message.
                    if (uiState.currentSectionPosition.value != index){
                        showMessage("Navigation not allowed in this exam.")
                    }
                }else {
                    sti.onChangeSection(index)
                }
            }
        }

        Spacer(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .height(25.dp)
                .width(1.dp)
                .background(MaterialTheme.colors.colorDivider)
        )

        // Shows the current question's positive and negative marks in a rounded pill.
        Text(
            text = stringResource(
                R.string.marking_text,
                uiState.currentQuestion.value.positiveMark,
                uiState.currentQuestion.value.negativeMark
            ),
            modifier = Modifier
                .padding(end = legacyGeneralPadding)
                .shadow(
                    elevation = 1.dp,
                    shape = RoundedCornerShape(50)
                )
                .background(
                    MaterialTheme.colors.colorTestTypeBackground,
                    shape = RoundedCornerShape(50)
                )
                .padding(horizontal = 10.dp, vertical = 5.dp),
            style = MaterialTheme.typography.h6.copy(fontSize = 14.sp)
        )

    }
}

// One selectable answer option: its label followed by its items, highlighted when selected.
@Composable
fun Option(
    option: String,
    optionArray: () -> ArrayList<String>,
    isSelected: Boolean,
    select: () -> Unit
){
    // Nothing is drawn for an option with no items. optionArray is invoked again for the click
    // label and for the items, so it needs to return the same list each time.
    if (optionArray().size > 0) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(horizontal = 0.dp)
                .fillMaxWidth()
                .border(
                    1.dp,
                    if (isSelected) bluePrimary else MaterialTheme.colors.colorDivider,
                    shapes.midLarge
                )
                .background(
                    if (isSelected) colorButtonSolutionBg
                    else MaterialTheme.colors.surface, shapes.midLarge
                )
                .clip(shapes.midLarge)
                .clickableSingle(onClickLabel = "Option $option is ${optionArray.invoke()}.") {
                    select.invoke()
                }
                .padding(legacyGeneralPadding)
        ) {
            Text(
                text = option,
                style = MaterialTheme.typography.body2,
                modifier = Modifier.padding(end = legacyGeneralPadding)
            )
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Each item is drawn by SetData in turn, stacked from the top.
                optionArray.invoke().forEach {
                    SetData({ it }, true)
                }
            }
        }
    }
}

/**
 * The test itself: starts the loaded test (data from the tips screen's shared view model) once,
 * runs the timer while the screen is shown, and handles pause, submit and time-up. A finished test
 * opens its analysis.
 */
@Composable
fun TestZoneStartTestScreen(
    appState: SmartKeedaAppState,
    viewModel: TestZoneViewModel,
    startTestZoneArgs: StartTestZoneArgs
) {
    val uiState = viewModel.testZoneStartTestScreenUiState
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // The page count is read from the current section on demand, so it follows section switches.
    val horizontalPagerState = rememberPagerState { uiState.currentSection.value.questionData.size }
    val isFinish = remember { mutableStateOf(false) }
    val backPressState = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current

    KeepScreenOn()

    LaunchedEffect(key1 = Unit) {
        // isTestStart lives in the view model's state rather than in composition, so coming back
        // to this screen does not load and start the test a second time.
        if (!uiState.isTestStart.value) {
            uiState.isTestStart.value = true
            // The arguments are stored first; the finish navigation and the back calls read them
            // from uiState later.
            uiState.startTestZoneArgs.value = startTestZoneArgs
            uiState.userId.value = viewModel.getUserID(context)
            // Once the data is set, the test is marked running and the first section is started in
            // the screen's scope.
            viewModel.SetTestData {
                uiState.isTestRunning.value = true
                scope.launch { startSectionTest(uiState, viewModel, scope, horizontalPagerState) }
            }
        }
    }

    // The page shown is the current question (Save & Next, the pallet and a swipe all move the pager).
    LaunchedEffect(Unit) { snapshotFlow { horizontalPagerState.currentPage }.collect(QuestionPositionCollector<Int>(uiState)) }

    // Keyed on the lifecycle owner: a new owner re-registers the observer, and leaving the screen
    // removes it so that no timer calls arrive afterwards.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { owner, event ->
            onLifecycleEvent(uiState, viewModel, owner, event)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The callbacks object is kept across recompositions and captures the scope and pager state
    // from the first composition.
    val action = remember(viewModel, uiState) {
        TestZoneStartTestScreenCallbacks(viewModel, scope, horizontalPagerState, uiState, appState)
    }
    // System back goes through the same onBack as the screen's own callbacks.
    BackHandler { action.onBack() }
    onBackState(backPressState, appState, uiState)

    // Declining the pause restarts the timer; accepting saves the pause through onPauseClick.
    PauseDialog(
        dialogState = uiState.pauseDialog,
        id = R.string.sure_pause_this_test,
        onClickNo = {
            uiState.pauseDialog.value = false
            viewModel.startTimer()
        },
        onClickYes = {
            uiState.pauseDialog.value = false
            onPauseClick(uiState, viewModel, scope, context, appState)
        }
    )
    SubmitDialog(
        dialogState = uiState.submitDialog,
        id = uiState.submitDialogText.value,
        onClickNo = { uiState.submitDialog.value = false },
        onClickYes = { onSubmitClick(uiState, viewModel, scope, context, isFinish, horizontalPagerState) }
    )
    // The dialog's action submits through onTimeUpSubmit.
    TimeUpDialog(dialogState = uiState.timeUpDialog) {
        onTimeUpSubmit(viewModel, uiState, scope, context, isFinish, horizontalPagerState)
    }

    // Re-runs whenever isFinish changes; once it is true, the analysis screen opens and the back
    // stack is popped up to, but not including, the exam test zone destination.
    LaunchedEffect(isFinish.value) {
        if (isFinish.value) {
            appState.navController.navigate(Screen.AnalysisTestZone.getRoute(uiState.startTestZoneArgs.value)) {
                popUpTo(Screen.ExamTestZone.route)
            }
        }
    }

    MainUi(appState, viewModel, drawerState, horizontalPagerState, action)
}

// A submit that failed leaves the test open: the reason is shown and the test goes on.
private suspend fun startTestCoroutine(context: Context, message: String) {
    // Every call site launches this on the main dispatcher, where the toast is shown.
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

// After a pause is saved the test stops and the screen goes back to where the test was opened.
private suspend fun backToListCoroutine(appState: SmartKeedaAppState, uiState: TestZoneStartTestScreenUiState) {
    // The running flag is cleared before back returns to the place given by fromTest.
    uiState.isTestRunning.value = false
    back(appState, uiState.startTestZoneArgs.value.fromTest)
}

