/*
 * Runs the timed quiz-taking screen on one shared state object, the view model's
 * attempQuizScreenUiState, which every composable here reads and writes. AttempQuiz seeds that
 * state from the QuizExamModel argument, loads the questions once, and wires the pause, time-up
 * and submit dialogs, the lifecycle, back handling and the main pager layout to it. Answers are
 * recorded by changing fields on each Question object: selOption, the A, s and u flags, and
 * timeSpentInSeconds. submitQuizDataJson turns those fields into JSON for saveQuizAnswer, and a
 * later change in submitStatus decides whether the screen goes back or opens the result screen.
 * The countdown is started by startTimer, which resets it from the totalTime string. stopTimer
 * writes the remaining time back into that string, so a stop followed by a start resumes where the
 * countdown left off.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.material.icons.outlined.List
import androidx.compose.material.icons.Icons
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.compose.ui.component.CrossFadeLayout
import smk.smartkeeda.compose.ui.component.PauseDialog
import smk.smartkeeda.compose.ui.component.StatusLoadingDialog
import smk.smartkeeda.compose.ui.component.SubmitDialog
import smk.smartkeeda.compose.ui.component.TimeUpDialog
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.state.rememberScreenState
import smk.smartkeeda.compose.util.KeepScreenOn
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.toast
import smk.smartkeeda.compose.viewmodel.QuizViewModel
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DrawerState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.ui.component.Sheet
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.ui.theme.colorBackgroundSecondary
import smk.smartkeeda.ui.theme.colorQuesAttempted
import smk.smartkeeda.ui.theme.colorQuesStroke
import smk.smartkeeda.ui.theme.colorQuesUnAttempted
import smk.smartkeeda.ui.theme.colorQuesUnSeen
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.google.accompanist.flowlayout.FlowRow
import smk.smartkeeda.compose.data.response.quizzes.Question.QuizQuestionModel
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DrawerValue
import androidx.compose.material.ModalDrawer
import androidx.compose.material.rememberDrawerState
import androidx.compose.ui.graphics.RectangleShape
import kotlin.Triple
import smk.smartkeeda.compose.util.QuizInterface
import smk.smartkeeda.compose.util.clickableSingle
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.material.FloatingActionButton
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import smk.smartkeeda.ui.theme.colorThemeRed
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.derivedStateOf
import androidx.compose.foundation.layout.Spacer
import smk.smartkeeda.compose.data.response.quizzes.Question.Question
import smk.smartkeeda.compose.ui.screens.testzone.SetQuestionSection
import smk.smartkeeda.compose.data.response.quizzes.Question.QuestionEnglish
import smk.smartkeeda.compose.ui.screens.testzone.Option
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.ui.draw.clip
import smk.smartkeeda.compose.ui.theme.midLarge
import smk.smartkeeda.compose.ui.theme.shapes
import androidx.compose.foundation.clickable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import smk.smartkeeda.compose.ui.component.CustomIconButton
import smk.smartkeeda.compose.ui.theme.appName
import smk.smartkeeda.compose.ui.theme.topBarHeight
import androidx.compose.foundation.layout.wrapContentWidth
import smk.smartkeeda.compose.ui.component.SmallIcon
import androidx.compose.foundation.layout.RowScope
import smk.smartkeeda.compose.util.Time
import smk.smartkeeda.compose.viewmodel.BaseViewModel

/**
 * Entry composable for attempting a quiz. It copies the navigation argument into shared state,
 * registers the dialogs, starts the one-time question load, reacts to submit results and lifecycle
 * events, and shows either a loader, a retry view or MainUi according to quizState.status.
 */
@Composable
fun AttempQuiz(
    appState: SmartKeedaAppState,
    viewModel: QuizViewModel,
    quizExamModel: QuizExamModel,
) {

    /**
     * Single source of truth [AttempQuizScreenUiState] that holds the quiz screen state
     * */
    val quizState = viewModel.attempQuizScreenUiState
    // Kept for the user id lookup in the load effect and for the error toast after a failed
    // submit.
    val context = LocalContext.current

    // This scope belongs to the composition. The load callback uses it to scroll the pager,
    // because scrollToPage is a suspend call and the callback is not.
    val coroutineScope = rememberCoroutineScope()

    // Runs on every recomposition. Later code reads testId, chapterId, isFrom, isRetake and
    // testName from quizState.agrs rather than from the parameter, so this assignment must come
    // before any of those reads.
    quizState.agrs.value = quizExamModel

    // These keys are set again on each recomposition. They attach the test id, the quiz name and a
    // fixed type label to any later crash report.
    FirebaseCrashlytics.getInstance().setCustomKey("TestId", quizExamModel.testId)
    FirebaseCrashlytics.getInstance().setCustomKey("QuizName", quizExamModel.testName)
    FirebaseCrashlytics.getInstance().setCustomKey("TestType", "QuizStart")
    // The page count is a lambda over questionList.size. The pager therefore has zero pages until
    // the questions arrive, and it picks up the new size when questionDataList changes.
    val HPager = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f,
    ) {
        quizState.questionDataList.value.questionList.size
    }




    // A blank testId sends the user back up the navigation stack. The rest of this function still
    // runs for the current composition pass.
    if (quizState.agrs.value.testId == "") {
        appState.navController.navigateUp()
    }


    KeepScreenOn()




    //region ::::::::::::::: Dialogs and async operation ::::::::::::::::::::::::::::

    /**
     * shows the progress of the quiz submit
     * */
    StatusLoadingDialog(
        status = quizState.submitStatus,
    )

    // Choosing No restarts the countdown that BackHandler stopped. Choosing Yes sets testSubmit to
    // "Pause" before submitting, because the submitStatus effect reads testSubmit to choose where
    // to navigate once the save succeeds.
    PauseDialog(
        dialogState = quizState.pauseDialog,
        isQuiz = true,
        id = R.string.sure_pause_this_quiz,
        onClickNo = {
            startTimer(viewModel.timer, viewModel)
        },
        onClickYes = {
            quizState.testSubmit.value = "Pause"
            submitQuizDataJson(quizState.testSubmit.value, viewModel)
            quizState.pauseDialog.value = false
        }
    )

    // startTimer's onFinish raises this dialog. Choosing Yes submits with status "Submit", which
    // leads to the result screen on success.
    TimeUpDialog(
        quizState.timeUpDialog,
        isQuiz = true,
        onClickYes = {
            quizState.testSubmit.value = "Submit"
            submitQuizDataJson(quizState.testSubmit.value, viewModel)
            quizState.timeUpDialog.value = false
        }
    )

    // Choosing No restarts the countdown through startTimer, which resets it from the saved
    // totalTime. Choosing Yes marks the attempt as "Submit", sends the answers and closes the
    // dialog.
    SubmitDialog(
        quizState.submitDialog,
        isQuiz = true,
        id = R.string.sure_submit_this_quiz,
        onClickNo = {
            startTimer(viewModel.timer, viewModel)
        },
        onClickYes = {
            quizState.testSubmit.value = "Submit"
            submitQuizDataJson(quizState.testSubmit.value, viewModel)
            quizState.submitDialog.value = false
        }
    )

    // The pager is passed as a lambda, so observeCurrentPage reads currentPage itself and keeps
    // the page-tracking logic out of this function.
    observeCurrentPage({ HPager }, viewModel)


    // Keyed on Unit, so this runs each time the screen enters composition and not on
    // recomposition.
    LaunchedEffect(key1 = Unit) {

        // totalTime and the language are seeded only while totalTime is empty. When the effect
        // runs again, a remaining time already written back by stopTimer is kept instead of being
        // reset to the full quiz length.
        if (quizState.totalTime.value.isEmpty()) {
            quizState.totalTime.value = quizExamModel.totalTime
            quizState.isHindiSelected.value = quizExamModel.selectedHindi
        }

        // The stored user id is converted with toInt() for both the first load and the retry load.
        quizState.userId.value = viewModel.getUserID(context)

        // The request is made only while status is IDLE, so re-entering the effect after questions
        // have loaded does not fetch them again. The callback's Int is a page index that the pager
        // scrolls to, which lets a resumed quiz open at its saved question.
        if (quizState.status.value.progress == Progress.IDLE) {
            viewModel.getQuizQuestyionList(
                quizState.userId.value.toInt(),
                quizState.agrs.value.testId,
                quizState.agrs.value.chapterId
            ) { int ->
                coroutineScope.launch {
                    HPager.scrollToPage(int)
                }
            }
        }
    }



    // This effect restarts whenever submitStatus changes. On SUCCESS, "Pause" goes back to the
    // isFrom origin and "Submit" opens the result route for the same QuizExamModel. Any other
    // testSubmit value does nothing.
    LaunchedEffect(key1 = quizState.submitStatus.value) {
        with(quizState.submitStatus.value) {
            if (progress == Progress.SUCCESS) {
                when (quizState.testSubmit.value) {
                    "Pause" -> back(appState, quizState.agrs.value.isFrom)
                    "Submit" -> appState.navController.navigate(Screen.ResultQuiz.getRoute(quizState.agrs.value))
                }
            } else if (progress == Progress.ERROR) {
                // A failed save shows the returned message and restarts the countdown so the user
                // can keep working. A pause or submit can then be tried again.
                context.toast(message, Toast.LENGTH_LONG)
                startTimer(viewModel.timer, viewModel)
            }
        }
    }

    // The lifecycle events received here go to onQuizLifecycleEvent, which is what pauses and
    // resumes the countdown when the app leaves or returns to the foreground.
    val screenState = rememberScreenState()

    screenState.OnLifecycleEvent { owner, event ->
        onQuizLifecycleEvent(quizState, viewModel, owner, event)
    }






    // Once the quiz has started, Back stops the countdown and asks for confirmation through
    // PauseDialog. Before that, Back leaves immediately.
    BackHandler {
        if (quizState.quizStart.value) {
            stopTimer(viewModel.timer, viewModel)
            quizState.pauseDialog.value = true
        } else {
            back(appState, quizState.agrs.value.isFrom)
        }
    }

    // Retry repeats the same request as the first load, using the stored user, test and chapter
    // ids. The content callbacks are given as an AttempQuizCallbacks built from the view model,
    // the state and the app state.
    CrossFadeLayout(
        status = quizState.status,
        onRetryClick = {
            loadQuestions(viewModel, quizState, coroutineScope, HPager)
        },
        onLoading = {
            CircularProgressIndicator()
        },
        content = {
            MainUi(
                viewModel,
                HPager,
                AttempQuizCallbacks(viewModel, quizState, appState)
            )
        }
    )
}

/**
 * Maps lifecycle events onto the countdown. ON_RESUME restarts it only while milliSecondsLeft is
 * above zero, so a countdown at 0 stays stopped. ON_PAUSE and ON_STOP both stop it. When both
 * arrive, the second stopTimer writes the same remaining time again. All other events are ignored.
 */
private fun onQuizLifecycleEvent(
    state: AttempQuizScreenUiState,
    viewModel: QuizViewModel,
    owner: LifecycleOwner,
    event: Lifecycle.Event
) {
    when (event) {
        Lifecycle.Event.ON_RESUME -> {
            val timeLeft = state.milliSecondsLeft.value
            if (timeLeft > 0L) {
                startTimer(viewModel.timer, viewModel)
            }
        }
        Lifecycle.Event.ON_PAUSE -> {
            stopTimer(viewModel.timer, viewModel)
        }
        Lifecycle.Event.ON_STOP -> {
            stopTimer(viewModel.timer, viewModel)
        }
        else -> {}
    }
}
/**
 * Repeats the initial question request, used by the retry action. Afterwards it moves the pager to
 * the position the view model reports.
 */
private fun loadQuestions(
    viewModel: QuizViewModel,
    state: AttempQuizScreenUiState,
    coroutineScope: CoroutineScope,
    pagerState: PagerState
) {
    viewModel.getQuizQuestyionList(
        state.userId.value.toInt(),
        state.agrs.value.testId,
        state.agrs.value.chapterId
    ) { currentQuestionPosition ->
        loadQuestionPage(coroutineScope, pagerState, currentQuestionPosition)
    }
}
/**
 * Launches the pager scroll in the given scope, because scrollToPage suspends and the caller is a
 * plain callback.
 */
private fun loadQuestionPage(
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    currentQuestionPosition: Int,
) {
    coroutineScope.launch {
        pagerState.scrollToPage(currentQuestionPosition)
    }
}
/**
 * Serialises the attempt and hands it to saveQuizAnswer. Nothing is sent when the question list is
 * empty, so a pause or submit before loading produces no request. testStatus is the same "Pause"
 * or "Submit" string the dialogs store in testSubmit.
 */
private fun submitQuizDataJson(testStatus: String, viewModel: QuizViewModel) {
    val state = viewModel.attempQuizScreenUiState
    if (state.questionDataList.value.questionList.size > 0) {
        val quizDetailsJson = JSONObject()
        val quizDetailsArray = JSONArray()
        quizDetailsJson.put("UserId",  state.userId.value)
        quizDetailsJson.put("TestId", state.agrs.value.testId)
        quizDetailsJson.put("TestStatus", testStatus)
        // This is the pager's zero-based page index, which observeCurrentPage writes into the state.
        quizDetailsJson.put("LastAttemptedPosition", state.currentQuestionPosition.value)
        // Each question becomes one object, in list order. SelOption is the stored letter, and S,
        // U and A are its flags exactly as stored. After an answer tap, OptionsLayout has set
        // these to "N", "N" and "Y". For example, a question answered with B is sent with
        // SelOption "B" and A "Y".
        for (question in state.questionDataList.value.questionList) {
            val quizObject = JSONObject()
            quizObject.put("QuestionId", question.questionId)
            quizObject.put("SelOption", question.selOption)
            quizObject.put("TimeSpent", question.timeSpentInSeconds)
            quizObject.put("S", question.s)
            quizObject.put("U", question.u)
            quizObject.put("A", question.A)
            quizDetailsArray.put(quizObject)
        }
        quizDetailsJson.put("QuestionData", quizDetailsArray)
        // The JSON is sent together with the argument's isRetake value. The submitStatus effect in
        // AttempQuiz reacts to the outcome.
        viewModel.saveQuizAnswer(quizDetailsJson, state.agrs.value.isRetake)
    }
}
/**
 * Reads currentPage during composition, so each page change recomposes this function and restarts
 * the effect with the new key. snapshotFlow emits the current page as soon as it starts
 * collecting, which means the collector sees every page the user lands on.
 */
@Composable
private fun observeCurrentPage(pagerState: () -> PagerState, viewModel: QuizViewModel) {
    val state = viewModel.attempQuizScreenUiState
    val currentPage = pagerState().currentPage
    // Follows the pager's current page into the ui state: position, question and its seen flag.
    LaunchedEffect(currentPage) {
        snapshotFlow { pagerState().currentPage }.collect(QuestionPageCollector(state))
    }
}

/**
 * Drawer layout: a scrolling title row and question palette, with a fixed legend of the three chip
 * colors below it. Everything inside is forced to left-to-right, whatever direction the caller
 * provides, for example the right-to-left direction MainUi sets around its drawer.
 */
@Composable
internal fun DrawerContent(
    model: QuizViewModel,
    drawerState: DrawerState,
    onClick: (index: Int) -> Unit,
) {

    val uiState = model.attempQuizScreenUiState

    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {

        Column() {
            // weight(1F) gives the scrolling part all the height the legend does not use, which
            // keeps the legend at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1F)
                    .verticalScroll(rememberScrollState())
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(legacyGeneralPadding),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {

                    Text(
                        text = uiState.agrs.value.testName,
                        modifier = Modifier.fillMaxWidth().weight(1F),
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.h5
                    )

                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_down),
                        contentDescription = null,
                        tint = Color.Unspecified,
                        modifier = Modifier.size(20.dp)
                    )
                }
                // The palette receives the MutableStates themselves and reads them inside. onClick
                // is called with the chip's zero-based index.
                QuestionPallet(
                    questionDataList = uiState.questionDataList,
                    currentQuestionPostion = uiState.currentQuestionPosition,
                    drawerState = drawerState,
                    onClick = onClick
                )
            }
            // The legend pairs each state name with the same background and stroke colors that
            // QuestionPallet uses for its chips.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colors.colorBackgroundSecondary)
                    .padding(
                        horizontal = legacyGeneralPadding,
                        vertical = legacyGeneralPadding
                    )
            ) {

                Row(
                    modifier = Modifier
                        .padding(top = legacyGeneralPadding)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Sheet(
                        modifier = Modifier.fillMaxWidth().weight(1F),
                        text = stringResource(id = R.string.attempted),
                        background = colorQuesAttempted,
                        stroke = colorQuesAttempted
                    )
                    Sheet(
                        modifier = Modifier.fillMaxWidth().weight(1F),
                        text = stringResource(id = R.string.unattempted),
                        background = colorQuesUnAttempted,
                        stroke = colorQuesUnAttempted
                    )


                }

                Row(
                    modifier = Modifier
                        .padding(top = legacyGeneralPadding)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Sheet(
                        modifier = Modifier.fillMaxWidth().weight(1F),
                        text = stringResource(id = R.string.unseen),
                        background = colorQuesUnSeen,
                        stroke = colorQuesStroke
                    )
                }
            }
        }
    }
}

// The question palette: lays out the question chips and the counters for attempted,
// unattempted and unseen questions.
@Composable
private fun QuestionPallet(
    questionDataList: MutableState<QuizQuestionModel>,
    currentQuestionPostion: MutableState<Int>,
    drawerState: DrawerState,
    onClick: (Int) -> Unit
) {
    // FlowRow wraps the chips onto new lines, so any number of questions fits the drawer width.
    FlowRow(
        mainAxisSpacing = legacyGeneralPadding,
        crossAxisSpacing = legacyGeneralPadding,
        modifier = Modifier.padding(legacyGeneralPadding)
    ) {
        //qno
        questionDataList.value.questionList.forEachIndexed { index, question ->
            val colors = remember(currentQuestionPostion.value, drawerState.currentValue) {
                // Each chip's colors are computed inside remember, keyed on the current position
                // and the drawer's value. Changes to a question's A or s flags show up only when
                // one of those keys changes, for example when the drawer opens or closes.
                mutableStateOf(
                    if (question.A == "Y") {
                        // Attempted takes priority. A question with A set to "Y" gets the
                        // attempted colors even if s is also "Y".
                        Triple(colorQuesAttempted, colorQuesAttempted, Color.White)
                    } else if (question.s == "Y") {
                        Triple(colorQuesUnAttempted, colorQuesUnAttempted, Color.White)
                    } else {
                        // With neither flag set to "Y", the question counts as unseen: it gets the
                        // unseen background, the stroke color as its border, and black text.
                        Triple(colorQuesUnSeen, colorQuesStroke, Color.Black)
                    }
                )
            }

            // The label is one-based for display. The current question is recognised by comparing
            // its zero-based index with currentQuestionPosition.
            QuestionChip(
                number = index + 1,
                flag = index == currentQuestionPostion.value,
                colors = colors.value,
                onClick = { onClick(index) }
            )
        }
    }

    Row(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.colorBackgroundSecondary)
            .padding(legacyGeneralPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The three counts split the list so that each question lands in exactly one of them:
        // answered, seen but not answered, or neither. For example, 10 questions with 3 answered
        // and 2 only seen give "3", "2" and "5". They are cached on the same keys as the chip
        // colors.
        val countAttempted = remember(currentQuestionPostion.value, drawerState.currentValue) {
            mutableStateOf(questionDataList.value.questionList.filter { it.A == "Y" }.size.toString())
        }
        val countOnlyUnattempted = remember(currentQuestionPostion.value, drawerState.currentValue) {
            mutableStateOf(questionDataList.value.questionList.filter { it.s == "Y" && it.A != "Y" }.size.toString())
        }
        val countUnSeen = remember(currentQuestionPostion.value, drawerState.currentValue) {
            mutableStateOf(questionDataList.value.questionList.filter { it.s != "Y" && it.A != "Y" }.size.toString())
        }
        // The arguments here are positional, in the same order as the named calls in
        // DrawerContent: modifier, text, background, stroke.
        Sheet(
            Modifier.padding(horizontal = 5.dp),
            countAttempted.value, colorQuesAttempted, colorQuesAttempted
        )
        Sheet(
            modifier = Modifier.padding(horizontal = 5.dp),
            countOnlyUnattempted.value, colorQuesUnAttempted, colorQuesUnAttempted
        )
        Sheet(
            Modifier.padding(horizontal = 5.dp),
            countUnSeen.value, colorQuesUnSeen, colorQuesStroke
        )
    }
}

// Numbered chip; colors holds background, border and text color in that order.
@Composable
private fun QuestionChip(
    number: Int,
    flag: Boolean,
    colors: Triple<Color, Color, Color>,
    onClick: () -> Unit
) {

    // Rounded square (10 percent corners) when flagged, circle otherwise
    val shape = if (flag) RoundedCornerShape(10) else CircleShape
    // The click modifier comes first, so the whole 35dp area responds to taps. Background and
    // border share one shape, so the square or circle outline matches the fill.
    Box(
        modifier = Modifier
            .clickableSingle(true, null, null, true) {
                onClick()
            }
            .size(35.dp)
            .background(colors.first, shape)
            .border(1.dp, colors.second, shape)
            .padding(4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The text fills the box and is then centred inside it, so one- and two-digit numbers sit
        // in the middle of the chip.
        Text(
            text = number.toString(),
            color = colors.third,
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(align = Alignment.Center),
            style = MaterialTheme.typography.body2,
        )
    }
}

/**
 * Hosts the question screen inside a modal drawer. The right-to-left direction makes the drawer's
 * start edge the right side. The same coroutine scope is shared between the drawer content and the
 * main content so that both can open or close the drawer.
 */
@Composable
private fun MainUi(
    viewModel: QuizViewModel,
    horizontalPagerState: PagerState,
    actions: QuizInterface
) {

    val uiState = viewModel.attempQuizScreenUiState
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)


    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ModalDrawer(
            drawerState = drawerState,
            drawerContent = {
                AttempQuizModalDrawerContent(viewModel, drawerState, scope, horizontalPagerState).content(this)
            },
            drawerShape = RectangleShape,
            modifier = Modifier.fillMaxWidth(),
        ) {

            // MainUiContent returns a composable function, and the trailing call invokes it
            // straight away inside the drawer's content slot.
            MainUiContent(
                uiState,
                actions,
                horizontalPagerState,
                viewModel,
                drawerState,
                scope
            )()

        }
    }
}

// Question pager of the quiz screen: a horizontal pager of questions whose
// horizontal scrolling is locked while dragging, plus the floating action button.
@Composable
internal fun ColumnScope.QuestionLayout(
    state: PagerState, model: QuizViewModel, drawerState: DrawerState
) {
    // This scope runs the suspend call that opens the drawer when the floating action button is
    // tapped.
    val scope = rememberCoroutineScope()
    val uiState = model.attempQuizScreenUiState
    val pageOffset = remember { mutableStateOf(0f) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f), contentAlignment = Alignment.TopStart
    ) {
        // Both connections are remembered, so switching on isDrag swaps between two fixed
        // instances and does not create a new one on each recomposition.
        val noOpConnection = remember { object : NestedScrollConnection {} }
        // Consumes the horizontal part of every pre-scroll so the pager cannot move
        val lockPagerConnection = remember {
            object : NestedScrollConnection {
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    // Reports the horizontal component as consumed and leaves the vertical
                    // component unconsumed.
                    return available.copy(y = 0f)
                }
            }
        }
        // While isDrag is true, this lock is installed and user scrolling is also switched off on
        // the pager below. Both together keep the page from moving during a drag.
        val modifier = Modifier
            .fillMaxSize()
            .nestedScroll(
                if (uiState.isDrag.value) lockPagerConnection else noOpConnection
            )

        // beyondViewportPageCount = 2 also composes two pages on each side of the visible one. The
        // page key is built from the page index, and the spring with stiffness 1500 sets how fast
        // a fling snaps to a page.
        HorizontalPager(
            state = state,
            modifier = modifier,
            flingBehavior = PagerDefaults.flingBehavior(
                state = state,
                snapAnimationSpec = spring(stiffness = 1500f)
            ),
            userScrollEnabled = !uiState.isDrag.value,
            pageSpacing = 0.dp,
            beyondViewportPageCount = 2,
            key = { "KAAXA$it" },
        ) { currentPage ->
            val question = uiState.questionDataList.value.questionList.getOrNull( currentPage ) ?: return@HorizontalPager
            // The first time a question page is composed, that question is marked as
            // isSummaryFirstQuestion and the countdown is started. isFirstQuestionLoad ensures
            // this happens only once for this state object.
            if (!uiState.isFirstQuestionLoad.value) {
                question.isSummaryFirstQuestion = true
                uiState.isFirstQuestionLoad.value = true
                startTimer( model.timer , model )
            }
            // The question is passed as a lambda remembered per question, so QuestionColum and its
            // children read it lazily through a stable function reference.
            QuestionColum(model, remember(question) { { question } })
        }
        val fabModifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(legacyGeneralPadding)
        // Tapping the button opens the question palette drawer. Picking a chip there is handled by
        // the drawer content.
        FloatingActionButton(
            onClick = { scope.launch { drawerState.open() } },
            modifier = fabModifier,
            backgroundColor = colorThemeRed,
            contentColor = Color.White,
        ) {
           Icon(Icons.Outlined.List, contentDescription = null)
        }
    }
}

// Scrolling question column: the direction, the question section, the options
// and a bottom spacer. The question text follows the selected language.
@Composable
private fun QuestionColum(
    model: QuizViewModel,
    function: () -> Question
) {
    // Renders one question page. Its text comes from the Hindi or English translation, and its
    // options write the answer back into the Question object.
    val attempQuizScreenUiState = model.attempQuizScreenUiState
    // Both translations have the type QuestionEnglish, so the same layout code reads either one.
    // Because the choice is a derived state, toggling isHindiSelected in TopBar swaps the text
    // without rebuilding the page.
    val questionTranslation =
        remember { derivedStateOf {
            if (attempQuizScreenUiState.isHindiSelected.value)
                function()
                    .questionHindi
            else
                function()
                    .questionEnglish
        } }
    // Until DirectionLayout marks the direction as loaded, isShowSummary copies
    // isSummaryFirstQuestion, so only the first question loaded opens its direction. After that
    // flag is set, the user's show or hide choice is no longer overwritten on recomposition.
    if (!function().isDirectionLoaded) {
        function().isShowSummary.value = function().isSummaryFirstQuestion
    }
    Column(
        Modifier
            .background(MaterialTheme.colors.colorBackgroundSecondary)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Column(
            Modifier
                .background(MaterialTheme.colors.surface)
                .padding(bottom = legacyGeneralPadding)
        ) {
            DirectionLayout(
                function,
                questionTranslation.value,
                attempQuizScreenUiState.isDrag
            )
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = legacyGeneralPadding)
            ) {
                SetQuestionSection(
                    { questionTranslation.value.finalQuestion },
                    attempQuizScreenUiState.isDrag
                )
            }
        }
        // This holder is a fresh MutableState wrapped in a remembered lambda. OptionsLayout
        // refreshes it from selOption on every composition, so the highlight follows the stored
        // answer.
        OptionsLayout(
            function,
            { questionTranslation.value },
            remember { val s = mutableStateOf(""); { s } }
        )
        // Leaves 64dp of empty space after the options, so the last option can scroll clear of the
        // floating action button in the corner.
        Spacer(modifier = Modifier.height(64.dp))
    }
}

// Lays out the answer options A to E in a column and stores the chosen one in the question.
@Composable
private fun OptionsLayout(
    question: () -> Question,
    english : () -> QuestionEnglish,
    selected: () -> MutableState<String>,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = legacyGeneralPadding)
            .padding(top = legacyGeneralPadding, bottom = legacyGeneralPadding * 3),
        verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding),
        horizontalAlignment = Alignment.Start
    ){
        // Copying selOption into the holder during composition keeps the highlight correct when a
        // page is recomposed or scrolled back into view.
        selected().value = question().selOption

        // The option text is wrapped in a lambda, so Option reads the current translation's text
        // when it draws.
        val a = remember(english) { {english().finalOptionA}  }
        // Each tap records the letter, moves the highlight and sets the flags to A "Y", s "N", u
        // "N". These are the values the palette counts and submitQuizDataJson sends. Tapping
        // another letter later only replaces selOption, and A stays "Y".
        val onOptionAClick = remember(question, selected){{
            question().selOption = "A"
            selected().value = question().selOption
            question().A = "Y"
            question().s = "N"
            question().u = "N"
        }}
        // An option is highlighted when the holder's letter equals its own. At most one of the
        // five can match at a time.
        Option("A.",a, selected().value == "A", onOptionAClick)

        val b = remember(english) { {english().finalOptionB}  }
        val onOptionBClick = remember(question, selected){{
            question().selOption = "B"
            selected().value = question().selOption
            question().A = "Y"
            question().s = "N"
            question().u = "N"
        }}
        Option("B.",b, selected().value == "B", onOptionBClick)

        val c = remember(english) { {english().finalOptionC}  }
        val onOptionCClick = remember(question, selected){{
            question().selOption = "C"
            selected().value = question().selOption
            question().A = "Y"
            question().s = "N"
            question().u = "N"
        }}
        Option("C.",c, selected().value == "C", onOptionCClick)

        val d = remember(english) { {english().finalOptionD}  }
        val onOptionDClick = remember(question, selected){{
            question().selOption = "D"
            selected().value = question().selOption
            question().A = "Y"
            question().s = "N"
            question().u = "N"
        }}
        Option("D.",d, selected().value == "D", onOptionDClick)

        val e = remember(english) { {english().finalOptionE}  }
        val onOptionEClick = remember(question, selected){{
            question().selOption = "E"
            selected().value = question().selOption
            question().A = "Y"
            question().s = "N"
            question().u = "N"
        }}
        Option("E.",e, selected().value == "E", onOptionEClick)
    }
}

// Draws the direction section of a quiz question:
// an animated direction/summary area and a toggle row that shows or hides it.
@Composable
private fun ColumnScope.DirectionLayout(
    function: () -> Question,
    english: QuestionEnglish,
    state: MutableState<Boolean>
) {
    // Visibility follows the question's isShowSummary flag. Both the fade and the height change
    // take 800ms, so showing and hiding animate together.
    AnimatedVisibility(
        visible = function().isShowSummary.value,
        enter = fadeIn(
            animationSpec = tween(800),
            initialAlpha = 0f
        ) + expandVertically(
            animationSpec = tween(800)
        ),
        exit = fadeOut(
            animationSpec = tween(800),
            targetAlpha = 0f
        ) + shrinkVertically(
            animationSpec = tween(800)
        )
    ) {
        Box(

                ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = legacyGeneralPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The direction is shown first and the summary below it. Both receive the drag
                // flag as their interaction source.
                SetQuestionSection(directionArray = { english.finalDirection }, interactionSource = state)
                SetQuestionSection(directionArray = { english.finalSummary }, interactionSource = state, true)
            }
        }
    }

    // The toggle row appears only when the direction has content. For a question without one,
    // isDirectionLoaded stays false, so QuestionColum keeps copying isSummaryFirstQuestion into
    // isShowSummary.
    if(english.finalDirection.size > 0) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = legacyGeneralPadding)
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .clip(shapes.midLarge)
                    .clickableSingle {
                        // Flips the question's own flag. Because isDirectionLoaded is already true
                        // by then, QuestionColum does not undo the flip.
                        function().isShowSummary.value = !function().isShowSummary.value
                    }
                    .padding(legacyGeneralPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = if (function().isShowSummary.value) "Hide Direction" else "Show Direction",
                    color = colorThemeRed)
                Icon(
                    painter = painterResource(id = if (function().isShowSummary.value) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = colorThemeRed)
            }
        }
        // Set during composition once the toggle exists. From then on, QuestionColum stops
        // overriding isShowSummary for this question.
        function().isDirectionLoaded =  true
    }
}

// Bottom navigation row with its previous, next and submit actions.

@Composable
internal fun NextPrev(
    isEnabled: MutableState<Boolean>,
    onPrev: () -> Unit,
    onNext: () -> Unit,
    onSubmit: () -> Unit
) {
    // Navigation bar: Prev on the left, the app logo in the centre, and a right button that acts
    // as Next or Submit.
    Box(
        modifier = Modifier.height(topBarHeight),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .clickable {
                        onPrev()
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_left),
                    contentDescription = null,
                    tint = MaterialTheme.colors.onBackground
                )
                Text(
                    text = stringResource(id = R.string.prev),
                    modifier = Modifier
                        .padding(start = 6.dp)
                        .fillMaxWidth()
                        .weight(1f)
                        .height(48.dp)
                        .wrapContentSize(Alignment.CenterStart),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.h5,
                    textAlign = TextAlign.Start
                )
            }
            // The centre logo and name have no click handler and only separate the two buttons.
            Row(
                modifier = Modifier.padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CustomIconButton(
                    painter = painterResource(id = R.drawable.ic_app_logo),
                    size = 30.dp,
                    iconSize = 25.dp
                )
                Text(
                    text = "SmartKeeda",
                    style = MaterialTheme.typography.appName.copy(fontSize = 16.sp)
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .clickable {
                        // The same isEnabled value chooses both this action and the label below
                        // it, so the right button reads Submit exactly when it submits.
                        when (isEnabled.value) {
                            true -> onSubmit()
                            false -> onNext()
                        }
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = when (isEnabled.value) {
                        true -> stringResource(id = R.string.submit)
                        false -> stringResource(id = R.string.next)
                    },
                    modifier = Modifier
                        .padding(end = 6.dp)
                        .fillMaxWidth()
                        .weight(1f)
                        .height(48.dp)
                        .wrapContentSize(Alignment.CenterEnd),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.h5,
                    textAlign = TextAlign.End
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    tint = MaterialTheme.colors.onBackground
                )
            }
        }
    }
}

/**
 * Header with a back icon that calls qi.onBack and the quiz title centred in the remaining width.
 * A language icon, shown only when the quiz has a Hindi version, flips the shared Hindi flag and
 * records the chosen language as a Crashlytics key.
 */
@Composable
internal fun TopBar(state: MutableState<Boolean>,quizExamModel:MutableState<QuizExamModel>,qi:QuizInterface){
    Row (verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = legacyGeneralPadding, vertical = 6.dp)){
        SmallIcon(
            modifier = Modifier,
            painter = painterResource(id = R.drawable.ic_arrow_left),
            size =28.dp,
            onClick = {qi.onBack()})

        Text(
            text = quizExamModel.value.testName, textAlign= TextAlign.Center,
            style = MaterialTheme.typography.h5, modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .wrapContentSize(Alignment.Center)
        )
        // Language toggle is only offered when the quiz has a Hindi version
        if(quizExamModel.value.isAvailHindi) {
            SmallIcon(
                modifier = Modifier,
                painter = painterResource(id = R.drawable.ic_language_new),
                size = 24.dp,
                tint = MaterialTheme.colors.primary,
                onClick = {
                    state.value=!state.value
                    FirebaseCrashlytics.getInstance().setCustomKey("Language", if(state.value)"hindi" else "english")

                })
        }
    }

}

/**
 * Status row: a one-based question counter, the countdown and a pause control. For example, index
 * 4 of 20 questions reads "Ques 5/20".
 */
@Composable
internal fun TopBar2(questionIndex:MutableState<Int>,totalSize:MutableState<Int>,
            seconds:MutableState<Long>, qi:QuizInterface){
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = legacyGeneralPadding, vertical = 12.dp),
    ) {
        Text(
            text = "Ques ${questionIndex.value + 1}/${totalSize.value}",
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h6.copy(
                fontSize = 14.sp
            ),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(vertical = 0.dp)
                .wrapContentWidth(Alignment.Start)
        )

        // The row's scope is passed in explicitly, so Timmer can use weight even though it is not
        // declared as a RowScope extension.
        Timmer(this, seconds)

        // The whole pause area, icon and label together, is one click target that calls
        // qi.onPause.
        Row(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .wrapContentWidth(Alignment.End)
            .clickable { qi.onPause() }
            .padding(5.dp), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {

            Icon(
                painter = painterResource(id = R.drawable.ic_pause_red),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
            Text(text = "Pause",
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h6.copy(
                    fontSize = 14.sp
                ),
                modifier = Modifier.padding(start = 5.dp))
        }

    }
}

/**
 * The clock icon and the remaining time, formatted by Time.parseTimeFromSeconds with the true
 * flag. The text updates whenever the given state changes.
 */
@Composable
private fun Timmer(scope: RowScope, state: MutableState<Long>) {
    Row(
        modifier = with(scope) {
            Modifier
                .fillMaxWidth()
                .weight(1f)
        }.wrapContentSize(
            align = Alignment.Center
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_time),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
        Text(
            text = Time.parseTimeFromSeconds(state.value, true),
            modifier = Modifier
                .padding(start = 5.dp),
            style = MaterialTheme.typography.h6.copy(
                fontSize = 14.sp
            ),
            color = MaterialTheme.colors.onBackground
        )
    }
}


/**
 * Every start resets the timer. Its duration is derived from the totalTime string, which stopTimer
 * overwrites with the remaining time, so a stop followed by a start continues the countdown rather
 * than starting over. The remaining time is written into milliSecondsLeft, which
 * onQuizLifecycleEvent checks on resume.
 */
private fun startTimer(timer: BaseViewModel.EventTimer, viewModel: QuizViewModel) {
    val screenState = viewModel.attempQuizScreenUiState

    // The string is converted to seconds and then to milliseconds. For example, a value that
    // parses to 600 seconds gives a duration of 600000.
    val totalTimeInSeconds = Time.parseTimeToSeconds(screenState.totalTime.value)
    timer.resetTimer(
        duration = totalTimeInSeconds * 1000L,
        remainingTime = screenState.milliSecondsLeft,
        // each tick adds to the time spent on the question being shown
        onTick = {
            screenState.currentQuestion.value.apply {
                // Each tick adds one to the question shown at that moment, and that total is what
                // submitQuizDataJson later sends as TimeSpent.
                timeSpentInSeconds += 1
            }
        },
        onFinish = {
            screenState.timeUpDialog.value = true
        }
    )
    timer.startTimer()
}

/**
 * Saves the remaining time into totalTime before stopping. startTimer parses that string back with
 * Time.parseTimeToSeconds, so the two Time calls must use matching formats for a pause and resume
 * to keep the same remaining time.
 */
internal fun stopTimer(timer: BaseViewModel.EventTimer, viewModel: QuizViewModel) {
    val screenState = viewModel.attempQuizScreenUiState
    screenState.totalTime.value =
        Time.parseTimeFromSeconds(screenState.milliSecondsLeft.value, false)
    timer.stopTimer()
}
