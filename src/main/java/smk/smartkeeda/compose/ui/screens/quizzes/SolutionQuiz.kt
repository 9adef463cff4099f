/*
 * Shows the review of a finished quiz as a pager with one page per entry in questionDataList, plus
 * a drawer on the right edge with a numbered pallet and answer-state totals. Each page shows the
 * direction, the question, five options marked from the chosen and correct option, and the
 * explanation. SolutionQuiz stores the exam model in the view model's solutionQuizScreenUiState,
 * fetches answers once while status is IDLE, and hands the loaded screen to MainUi through
 * CrossFadeLayout. Most composables here read and write that one shared state object, and the
 * PagerState and DrawerState are created once in SolutionQuiz and passed down. Page changes flow
 * from the pager through observeCurrentPage into the state, while pallet chips and the previous
 * and next bar move the pager back with animateScrollToPage in a coroutine.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.compose.util.QuizSolutionInterface
import smk.smartkeeda.compose.viewmodel.QuizViewModel
import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.google.firebase.crashlytics.FirebaseCrashlytics
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.compose.ui.component.CrossFadeLayout
import smk.smartkeeda.compose.ui.component.DoubtSheet
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.toast
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.Sheet
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.ui.theme.colorBackgroundSecondary
import smk.smartkeeda.ui.theme.colorQuesAttempted
import smk.smartkeeda.ui.theme.colorQuesStroke
import smk.smartkeeda.ui.theme.colorQuesUnAttempted
import smk.smartkeeda.ui.theme.colorQuesUnSeen
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.IconButton
import androidx.compose.material.ModalDrawer
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.flowlayout.FlowRow
import smk.smartkeeda.compose.data.response.quizzes.QuizSolutionQuestion
import smk.smartkeeda.compose.ui.theme.LegacyGeneralPadding
import smk.smartkeeda.ui.theme.ColorBackgroundSecondary
import smk.smartkeeda.ui.theme.ColorQuesAttempted
import smk.smartkeeda.ui.theme.ColorQuesStroke
import smk.smartkeeda.ui.theme.ColorQuesUnAttempted
import smk.smartkeeda.ui.theme.ColorQuesUnSeen
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import kotlin.Triple
import smk.smartkeeda.compose.util.clickableSingle
import android.util.Log
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.icons.outlined.List
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import smk.smartkeeda.ui.theme.colorThemeRed
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import smk.smartkeeda.compose.ui.screens.testzone.SetQuestionSection
import smk.smartkeeda.compose.data.response.quizzes.Question.QuestionEnglish
import smk.smartkeeda.ui.component.SetData
import smk.smartkeeda.compose.ui.screens.testzone.ShowOption
import smk.smartkeeda.compose.ui.screens.testzone.getOption
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.ui.draw.clip
import smk.smartkeeda.compose.ui.theme.midLarge
import smk.smartkeeda.compose.ui.theme.shapes
import androidx.compose.foundation.clickable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import smk.smartkeeda.compose.ui.component.CustomIconButton
import smk.smartkeeda.compose.ui.theme.appName
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.compose.ui.component.SmallIcon
import androidx.compose.foundation.layout.wrapContentWidth

/**
 * Drawer body handed to ModalDrawer. A pallet tap first awaits drawerState.close(), which suspends
 * until the drawer has closed, and then animates the pager to the tapped index. Both steps run in
 * one coroutine, so the scroll starts only after the drawer is out of the way. The lambda is
 * remembered on its three captures, so SolutionDrawerContent gets the same instance across
 * recompositions.
 */
@Composable
fun ColumnScope.ModalDrawerContent(
    model: QuizViewModel,
    drawerState: DrawerState,
    scope: CoroutineScope,
    horizontalPagerState: PagerState
) {
    SolutionDrawerContent(model, drawerState, onClick = remember(scope, drawerState, horizontalPagerState) {
        {
            scope.launch {
                drawerState.close()
                horizontalPagerState.animateScrollToPage(it)
            }
            // Ending on Unit makes the lambda return Unit instead of the Job that launch returns,
            // matching the (Int) -> Unit parameter.
            Unit
        } })
}

/**
 * Stacks the screen vertically: the two header bars, the pager between elevation shadows, and the
 * previous and next bar at the bottom.
 */
@Composable
fun SolutionQuizBody(
    model: QuizViewModel,
    qsi: QuizSolutionInterface,
    horizontalPagerState: PagerState,
    drawerState: DrawerState,
    scope: CoroutineScope,
    uiState: SolutionQuizScreenUiState,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopBar(model, qsi)
        TopBar2(model, qsi)
        ElevationLayout(isTop = true)
        // SolutionQuestionLayout is a ColumnScope extension. Its weight(1f) is measured after the
        // unweighted bars, so the pager fills whatever height they leave.
        SolutionQuestionLayout(horizontalPagerState, model, drawerState)
        ElevationLayout(isTop = false)
        // Previous and next read currentQuestionPosition from the shared state at tap time, not
        // pagerState.currentPage. Previous does nothing at position 0, since 0 > 0 is false.
        NextPrev(remember(
            scope,
            uiState,
            horizontalPagerState
        ) {
            {
                scope.launch {
                    if (uiState.currentQuestionPosition.value > 0)
                        horizontalPagerState.animateScrollToPage(
                            uiState.currentQuestionPosition.value - 1
                        )
                }
                Unit
            }
        }, remember(scope, uiState, horizontalPagerState) {
            {
                scope.launch {
                    // Next stops at the last index: with 10 questions, position 9 fails 9 < 10 -
                    // 1. With an empty list the bound is -1, so next never scrolls.
                    if (uiState.currentQuestionPosition.value < uiState.questionDataList.size - 1)
                        horizontalPagerState.animateScrollToPage(
                            uiState.currentQuestionPosition.value + 1
                        )
                }
                Unit
            }
        })
    }
}

/**
 * Lays the body out left to right again; MainUi switches to right to left for the drawer, and
 * every layout below this point expects Ltr.
 */
@Composable
fun SolutionQuizContent(
    model: QuizViewModel,
    qsi: QuizSolutionInterface,
    horizontalPagerState: PagerState,
    drawerState: DrawerState,
    scope: CoroutineScope,
    uiState: SolutionQuizScreenUiState,
) {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        SolutionQuizBody(model, qsi, horizontalPagerState, drawerState, scope, uiState)
    }
}

// Quiz solution screen: sets up the pager, the drawer, back handling,
// the doubt sheet and the side effects that load the solutions.
@SuppressLint("MutableCollectionMutableState")
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun SolutionQuiz(
    appState :SmartKeedaAppState,
    viewModel: QuizViewModel,
    quizExamModel: QuizExamModel
) {
    // vm is the view model's screen state object, not a view model; the composables below share
    // this one instance.
    val vm = viewModel.solutionQuizScreenUiState
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Written on every composition, so later reads of testId, chapterId, testName and isRetake
    // through agrs see the exam model this screen was called with.
    vm.agrs.value = quizExamModel
    // These Crashlytics custom keys are set again on each recomposition, so a crash report carries
    // this test's id, its name and this screen's type.
    FirebaseCrashlytics.getInstance().setCustomKey("TestId", quizExamModel.testId)
    FirebaseCrashlytics.getInstance().setCustomKey("QuizName", quizExamModel.testName)
    FirebaseCrashlytics.getInstance().setCustomKey("TestType", "QuizSolution")

    // The page count is a lambda, so the pager follows the size of questionDataList as the list
    // changes, with no new PagerState.
    val horizontalPagerState = rememberPagerState(pageCount = { vm.questionDataList.size })

    // With no test id there are no solutions to fetch, so the screen leaves right away; this check
    // runs once for each test id.
    LaunchedEffect(vm.agrs.value.testId) {
        if(vm.agrs.value.testId == ""){
            appState.navController.navigateUp()
        }
    }

    // Created here and shared with the back handler, the floating button, the pallet and MainUi's
    // ModalDrawer, so all of them act on one drawer.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    // Back first closes an open drawer and leaves the screen only when the drawer is already
    // closed. The close runs in a coroutine because DrawerState.close suspends.
    BackHandler {
        if(drawerState.isOpen){
            scope.launch {
                drawerState.close()
            }
        } else{
            appState.navController.navigateUp()
        }
    }

    /**
     * Bottom Sheet
     * */
    val doubtSheet = remember { mutableStateOf(false) }

    DoubtSheet(
        doubtSheet,
        context,
        vm.doubt,
    ){
        // UPDATE DOUBT: sends the typed doubt and closes the sheet.
        submitDoubt(vm, viewModel, scope, context, doubtSheet)
    }

    // Restarts each time bookMarkStatus holds a new value; keys compare by equals, so an equal
    // value does not restart it. Only SUCCESS and ERROR hide the loading dialog and toast the
    // message, and other progress values are ignored.
    LaunchedEffect(vm.bookMarkStatus.value){
        if(vm.bookMarkStatus.value.progress == Progress.SUCCESS || vm.bookMarkStatus.value.progress == Progress.ERROR){
            vm.loadingDialoag.value = false
            context.toast(vm.bookMarkStatus.value.message)
        }
    }

    // Same pattern for the doubt request: a SUCCESS or ERROR status hides the loading dialog and
    // toasts its message.
    LaunchedEffect(vm.raiseDoubtStatus.value){
        if(vm.raiseDoubtStatus.value.progress == Progress.SUCCESS || vm.raiseDoubtStatus.value.progress == Progress.ERROR){
            vm.loadingDialoag.value = false
            context.toast(vm.raiseDoubtStatus.value.message)
        }
    }

    // Passes the pager state as a lambda, so observeCurrentPage reads currentPage itself.
    observeCurrentPage(
        {
            horizontalPagerState
        },
        viewModel
    )

    // Runs once while this composable stays in composition. The language comes from the exam model
    // and the user id and email from the view model. The fetch happens only while status is IDLE,
    // so any other status skips it here.
    LaunchedEffect(Unit) {
        vm.isHindiSelected.value = quizExamModel.selectedHindi
        vm.userId.value = viewModel.getUserID(context)
        vm.email.value = viewModel.getUserEmail(context)
        if(vm.status.value.progress == Progress.IDLE){
            // userId is stored as text and must parse with toInt, which throws
            // NumberFormatException otherwise. testId, chapterId and isRetake come from the exam
            // model written into agrs above.
            viewModel.getquizviewanswer(
                vm.userId.value.toInt(),
                vm.agrs.value.testId,
                vm.agrs.value.chapterId,
                vm.agrs.value.isRetake
            )
        }
    }
    // CrossFadeLayout receives the status state itself. Retry repeats the same fetch with the same
    // arguments, and the loading slot draws nothing. MainUi gets callbacks built from this
    // screen's state, scope, sheet flag, drawer and app state.
    CrossFadeLayout(
        status = vm.status,
        onRetryClick = {
            viewModel.getquizviewanswer(
                vm.userId.value.toInt(),
                vm.agrs.value.testId,
                vm.agrs.value.chapterId,
                vm.agrs.value.isRetake
            )
        },
        onLoading = { },
        content = {
            MainUi(
                viewModel,
                horizontalPagerState,
                drawerState,
                SolutionQuizCallbacks(
                    vm,
                    viewModel,
                    scope,
                    doubtSheet,
                    drawerState,
                    appState
                )
            )
        }
    )
}

// Doubt-submission and answer-loading handlers of the solution quiz screen,
// plus the effect that observes the pager's current page.
internal fun submitDoubt(
    state: SolutionQuizScreenUiState,
    model: QuizViewModel,
    scope: CoroutineScope,
    context: Context,
    showDoubtDialog: MutableState<Boolean>,
) {
    // Text of only spaces is not empty and is still sent; only an empty string leads to the toast.
    // The doubt is filed against whatever currentQuestion holds at submit time. The question text
    // sent is the Hindi or English one, following isHindiSelected.
    if (state.doubt.value.isNotEmpty()) {
        val question =
            if (state.isHindiSelected.value) state.currentQuestion.value.questionHindi.question else state.currentQuestion.value.questionEnglish.question
        model.raiseDoubt(
            state.userId.value.toInt(),
            state.agrs.value.testId,
            state.currentQuestion.value.questionId,
            state.doubt.value,
            question,
            state.agrs.value.testName,
            state.email.value
        )
        // The sheet closes right after raiseDoubt is called, without waiting for a result. The
        // raiseDoubtStatus effect in SolutionQuiz reports SUCCESS and ERROR.
        scope.launch {
            showDoubtDialog.value = false
        }
    } else {
        context.toast("Enter Doubt")
    }
}

/**
 * Repeats the answer fetch with the ids held in state, using the same arguments SolutionQuiz uses
 * for the first load and for retry.
 */
internal fun reloadSolutionAnswers(
    model: QuizViewModel,
    state: SolutionQuizScreenUiState,
) {
    model.getquizviewanswer(
        state.userId.value.toInt(),
        state.agrs.value.testId,
        state.agrs.value.chapterId,
        state.agrs.value.isRetake
    )
}

/**
 * Reading currentPage during composition subscribes this composable, so each page change
 * recomposes it and restarts the LaunchedEffect. The new snapshotFlow emits the current page first
 * and then later changes. Each value goes to a QuestionPositionCollector built on the shared
 * screen state.
 */
@Composable
private fun observeCurrentPage(pagerState: () -> PagerState, model: QuizViewModel) {
    val solutionQuizScreenUiState = model.solutionQuizScreenUiState
    val currentPage = pagerState().currentPage
    LaunchedEffect(currentPage) {
        snapshotFlow {
            pagerState().currentPage
        }.collect(QuestionPositionCollector(solutionQuizScreenUiState))
    }
}

// Drawer content of the solution quiz screen: the test name, the question pallet
// and the legend of answer states.
@Composable
private fun SolutionDrawerContent(
    model: QuizViewModel,
    drawerState: DrawerState,
    onClick: (qPostn: Int) -> Unit
) {
    // The scrolling part takes weight(1f), so the legend block below stays pinned at the bottom of
    // the drawer. The whole drawer is laid out left to right, though it sits inside MainUi's
    // right-to-left ModalDrawer.
    val uiState = model.solutionQuizScreenUiState
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr
    ) {
        Column {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(legacyGeneralPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The header is only the test name and a decorative arrow icon; it has no
                    // click handler.
                    Text(
                        uiState.agrs.value.testName, Modifier.fillMaxWidth().weight(1f),
                        MaterialTheme.colors.onBackground, style = MaterialTheme.typography.h5
                    )
                    Icon(
                        painterResource(R.drawable.ic_arrow_down), null,
                        Modifier.size(20.dp), tint = Color.Unspecified
                    )
                }

                // The pallet gets the position state object, not its value, and reads it inside
                // its own remember keys.
                QuestionPallet(
                    questionDataList = uiState.questionDataList,
                    currentQuestionPostion = uiState.currentQuestionPosition,
                    drawerState =drawerState, onClick =onClick
                )
            }


            // Legend: each Sheet gets a label, a fill colour and a border colour, one for each
            // answer state the pallet tells apart.
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.colorBackgroundSecondary)
                    .padding(legacyGeneralPadding)
            ) {
                Row(
                    Modifier.padding(top = legacyGeneralPadding).fillMaxWidth(),
                    Arrangement.Start, verticalAlignment = Alignment.Top
                ) {
                    Sheet(
                        Modifier.fillMaxWidth().weight(1f),
                        stringResource(R.string.correct),
                        colorQuesAttempted,colorQuesAttempted
                    )
                    Sheet(
                        Modifier.fillMaxWidth().weight(1f),
                        stringResource(R.string.incorrect),
                        colorQuesUnAttempted,colorQuesUnAttempted
                    )
                }
                Row(
                    Modifier.padding(top = legacyGeneralPadding).fillMaxWidth(),
                    Arrangement.Start, verticalAlignment = Alignment.Top
                ) {
                    Sheet(
                        Modifier.fillMaxWidth().weight(1f), stringResource(R.string.unseen),
                        colorQuesUnSeen,colorQuesStroke
                    )
                    Sheet(
                        Modifier.fillMaxWidth().weight(1f),
                        stringResource(R.string.skipped), colorQuesStroke,colorQuesStroke
                    )
                }
            }
        }
    }
}

/**
 * Draws one numbered chip per question in a wrapping row, with four totals under it. Chip taps
 * pass the 0-based index to onClick, which ModalDrawerContent turns into close-then-scroll.
 */
@Composable
private fun QuestionPallet(
    questionDataList: SnapshotStateList<QuizSolutionQuestion>,
    currentQuestionPostion: MutableState<Int>,
    drawerState: DrawerState,
    onClick: (Int) -> Unit
) {
    // FlowRow wraps the chips onto new lines, with LegacyGeneralPadding between them in both
    // directions.
    FlowRow(
        modifier = Modifier.padding(LegacyGeneralPadding),
        mainAxisSpacing = LegacyGeneralPadding,
        crossAxisSpacing = LegacyGeneralPadding
    ) {
        // Colours and totals are cached with remember keyed on the drawer's open state and the
        // current position. They are rebuilt when the drawer opens or closes or the page changes,
        // not when a question's own fields change in between. Inside this loop, each remember
        // belongs to its loop slot.
        questionDataList.forEachIndexed { index, question ->
            // Chip colours depend on whether the answer was right, wrong, only seen or not visited
            val chipColors = remember(drawerState.currentValue, currentQuestionPostion.value) {
                // Branches are tried in order, and the Triple is background, border and text
                // colour, as QuestionChip reads it. Example: isRightAnswer() false, A = "N" and u
                // = "Y" miss the first two branches and give ColorQuesUnSeen fill, ColorQuesStroke
                // border and black text. A right answer always takes the first branch, whatever A
                // and u hold.
                mutableStateOf(
                    if (question.isRightAnswer()) {
                        Triple(ColorQuesAttempted, ColorQuesAttempted, Color.White)
                    } else if (!question.isRightAnswer() && question.A == "Y") {
                        Triple(ColorQuesUnAttempted, ColorQuesUnAttempted, Color.White)
                    } else if (question.u == "Y") {
                        Triple(ColorQuesUnSeen, ColorQuesStroke, Color.Black)
                    } else {
                        Triple(ColorQuesStroke, ColorQuesStroke, Color.Black)
                    }
                )
            }
            // The second argument is true only for the chip at the current position, so that chip
            // is drawn with rounded corners. The click lambda is remembered per onClick and index.
            QuestionChip(
                index + 1,
                index == currentQuestionPostion.value,
                chipColors.value,
                remember(onClick, index) { { onClick(index) } }
            )
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.ColorBackgroundSecondary)
            .padding(LegacyGeneralPadding)
    ) {
        // Each total runs its own filter over the whole list rather than the chip's first-match
        // order, so one question can fall into more than one total. For example, a right answer
        // whose u is "Y" counts in both rightCount and unSeenCount.
        val rightCount = remember(drawerState.currentValue, currentQuestionPostion.value) {
            mutableStateOf(questionDataList.filter { it.isRightAnswer() }.size.toString())
        }
        val wrongCount = remember(drawerState.currentValue, currentQuestionPostion.value) {
            mutableStateOf(questionDataList.filter { !it.isRightAnswer() && it.A == "Y" }.size.toString())
        }
        val unSeenCount = remember(drawerState.currentValue, currentQuestionPostion.value) {
            mutableStateOf(questionDataList.filter { it.u == "Y" }.size.toString())
        }
        val notVisitedCount = remember(drawerState.currentValue, currentQuestionPostion.value) {
            mutableStateOf(questionDataList.filter { it.u != "Y" && it.A != "Y" }.size.toString())
        }

        // Totals are drawn in the order right, wrong, unseen, not visited. Each uses the same fill
        // and border pair as its chip branch above.
        Sheet(
            Modifier.padding(horizontal = 5.dp),
            rightCount.value,
            ColorQuesAttempted,
            ColorQuesAttempted
        )
        Sheet(
            Modifier.padding(horizontal = 5.dp),
            wrongCount.value,
            ColorQuesUnAttempted,
            ColorQuesUnAttempted
        )
        Sheet(
            Modifier.padding(horizontal = 5.dp),
            unSeenCount.value,
            ColorQuesUnSeen,
            ColorQuesStroke
        )
        Sheet(
            Modifier.padding(horizontal = 5.dp),
            notVisitedCount.value,
            ColorQuesStroke,
            ColorQuesStroke
        )
    }
}

/**
 * Draws one chip inside a 35 dp box: fill and border in the chosen shape, and 4 dp of padding
 * around the centred number. index is the 1-based number shown. isAnswered picks a square with 10
 * percent corners over a circle.
 */
@Preview(showBackground = true)
@Composable
private fun QuestionChip(
    index: Int,
    isAnswered: Boolean,
    colorsCombi: Triple<Color, Color, Color>,
    onPageChange: () -> Unit
) {
    // Answered questions get a rounded box (10 percent corners), the rest a circle
    val boxShape = if (isAnswered) RoundedCornerShape(10) else CircleShape
    val boxSize = 35.dp
    val boxBackground = colorsCombi.first
    val boxBorderColor = colorsCombi.second
    val fontColor = colorsCombi.third

    // Modifier order sets the layout: the click area is the full 35 dp box, background and border
    // are drawn in boxShape, and the padding only insets the text.
    Box(
        modifier = Modifier
            .clickableSingle(disableIndication = true, onClick = { onPageChange() })
            .size(boxSize)
            .background(boxBackground, boxShape)
            .border(1.dp, boxBorderColor, boxShape)
            .padding(4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = "$index",
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.Center),
            color = fontColor,
            style = MaterialTheme.typography.body2
        )
    }
}
/**
 * Hosts the drawer around the screen content. Under Rtl, the ModalDrawer's start edge is the right
 * side, so the pallet slides in from the right, and the drawer and screen content each switch back
 * to Ltr. The scope remembered here drives both drawer closes and pager scrolls.
 */
@Composable
private fun MainUi(
    viewModel: QuizViewModel,
    horizontalPagerState: PagerState,
    drawerState: DrawerState,
    actions: QuizSolutionInterface
) {
    val uiState = viewModel.solutionQuizScreenUiState
    val scope = rememberCoroutineScope()

    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ModalDrawer(
            modifier = Modifier.fillMaxWidth(),
            drawerState = drawerState,
            drawerShape = RectangleShape,
            drawerContent = {
                ModalDrawerContent(viewModel, drawerState, scope, horizontalPagerState)
            },
            content = {
                // The screen content itself is laid out left to right again
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    SolutionQuizContent(
                        model = viewModel,
                        qsi = actions,
                        horizontalPagerState = horizontalPagerState,
                        drawerState = drawerState,
                        scope = scope,
                        uiState = uiState
                    )
                }
            })

    }
}

/**
 * Pager of question pages, plus the floating button that opens the drawer. While uiState.isDrag is
 * true, user swiping is off and the nested-scroll connection swaps to disable.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ColumnScope.SolutionQuestionLayout(
    pagerState: PagerState,
    viewModel: QuizViewModel,
    drawerState: DrawerState,
) {
    val coroutine = rememberCoroutineScope()

    val uiState = viewModel.solutionQuizScreenUiState

    val x = remember {
        mutableStateOf(0f)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f)
    ) {
        Log.e("asdasdasdas", "adasdasdasda")

        // enable overrides nothing, so nested scroll events pass through it untouched.
        val enable = remember {
            object : NestedScrollConnection {}
        }

        // While dragging, horizontal scroll deltas are consumed before they reach the pager
        val disable = remember {
            object : NestedScrollConnection {
                override fun onPreScroll(
                    available: Offset,
                    source: NestedScrollSource,
                ): Offset {
                    // The return value is what this connection consumes: all of the vertical delta
                    // and none of the horizontal. Nested scrolls from inside the pages therefore
                    // lose their vertical movement before they scroll, and the horizontal part is
                    // left to them.
                    return available.copy(x = 0f)
                }
            }
        }

        // beyondViewportPageCount = 2 keeps two pages composed on each side of the visible one, so
        // neighbours are built before they scroll in. Page keys are derived from the page index.
        HorizontalPager(state = pagerState, modifier = Modifier
            .fillMaxSize()
            .nestedScroll(
                if (uiState.isDrag.value) {
                    disable
                } else {
                    enable
                }
            ), beyondViewportPageCount = 2, pageSpacing = 0.dp, key = remember {
            {
                "KAAXA$it"
            }
        }, userScrollEnabled = !uiState.isDrag.value) { page ->

            val question = uiState.questionDataList.getOrNull(page) ?: return@HorizontalPager

            // The first page to compose while isFirstQuestionLoad is false marks its question
            // isSummaryFirstQuestion. QuestionColum then opens that question's direction block. A
            // page index past the list end returns before this point and draws nothing.
            if (!uiState.isFirstQuestionLoad.value) {
                uiState.isFirstQuestionLoad.value = true
                question.isSummaryFirstQuestion = true
            }

            // The question goes in as a lambda, so the children read it when they use it.
            QuestionColum(viewModel) {
                question
            }
        }

        // Opens the drawer from a coroutine, since DrawerState.open suspends for the animation.
        FloatingActionButton(
            onClick = {
                coroutine.launch {
                    drawerState.open()
                }
            }, modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(legacyGeneralPadding), backgroundColor = colorThemeRed, contentColor = Color.White
        ) {
            Icon(Icons.Outlined.List, contentDescription = null)
        }
    }
}

/**
 * One page: direction block, question, five options and explanation, all in one vertical scroll.
 * isHindiSelected holds the whole screen state, and selectedQuestion is the Hindi or English text
 * set of this page's question.
 */
@Composable
private fun QuestionColum(
    model: QuizViewModel,
    function: () -> QuizSolutionQuestion,
) {
    val isHindiSelected = model.solutionQuizScreenUiState
    // remember has no keys; each index-keyed pager page keeps its own instance. derivedStateOf
    // recomputes when the language flag, or any state read through function(), changes.
    val selectedQuestion by remember {
        derivedStateOf {
            if (isHindiSelected.isHindiSelected.value) {
                function().questionHindi
            } else {
                function().questionEnglish
            }
        }
    }
    // Until the direction is loaded, the summary visibility follows the question's first-question flag
    if (!function().isDirectionLoaded) {
        // Runs on every composition until DirectionLayout sets isDirectionLoaded, resetting
        // isShowSummary to the first-question flag each time. After that, the user's show or hide
        // choice is kept. When finalDirection is empty, the flag never flips and the reset keeps
        // happening.
        function().isShowSummary.value = function().isSummaryFirstQuestion
    }

        Column(
            Modifier
                .background(MaterialTheme.colors.colorBackgroundSecondary)
                .fillMaxSize()
                .verticalScroll(
                    rememberScrollState()
                )
        ) {

            Column(
                Modifier
                    .background(MaterialTheme.colors.surface)
                    .padding(bottom = legacyGeneralPadding)
            ) {
                // The same isDrag state goes to every text section here and in DirectionLayout. It
                // is the flag SolutionQuestionLayout uses to stop pager swiping.
                DirectionLayout(function, selectedQuestion, isHindiSelected.isDrag)

                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = legacyGeneralPadding, vertical = 0.dp)
                ) {
                    SetQuestionSection(
                        { selectedQuestion.finalQuestion }, isHindiSelected.isDrag
                    )
                }
            }
            // Options get lambdas for the question, the language-specific text and the screen's
            // selectedOption state, each read when used.
            OptionsLayout(
                function,
                { selectedQuestion },
                { isHindiSelected.selectedOption }
            )

            Spacer(modifier = Modifier.height(10.dp))
            Column(
                Modifier
                    .background(MaterialTheme.colors.surface)
                    .padding(horizontal = legacyGeneralPadding)
                    .padding(bottom = legacyGeneralPadding * 3)
            ) {
                // Explanation paragraphs sit on the surface colour, with three general paddings of
                // space below the last one.
                QuestionSection(
                    { selectedQuestion.finalExplanation }, isHindiSelected.isDrag
                )
            }
        }
}

/**
 * Draws each string of the list as its own SetData block after trimming it, passing isQues on; an
 * empty list draws nothing.
 */
@Composable
private fun QuestionSection(
    getQuestionData: () -> ArrayList<String>,
    isQuestionSpanOpen: MutableState<Boolean>,
    isBook: Boolean = false,
    isQues: Boolean = false
) {
    if (getQuestionData().size > 0) {
        getQuestionData().forEach { questionText ->
            SetData(
                { questionText.trim() },
                false,
                isQuestionSpanOpen,
                isQues
            )
        }
    }
}

/**
 * Five option rows, A to E. Each row's text is read lazily from the language-specific question.
 * Each row's getOption lambda gets the right-answer flag, the chosen option, the correct option
 * and the row's letter.
 */
@Composable
private fun OptionsLayout(
    question: () -> QuizSolutionQuestion,
    getQuestionResponse: () -> QuestionEnglish,
    selectedOption: () -> MutableState<String>
) {
    Column(
        modifier = Modifier.padding(legacyGeneralPadding),
        verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
        // Copies the question's chosen option into the screen's selectedOption state on every
        // composition of this page.
        selectedOption().value = question().selOption
        ShowOption("A.", { getQuestionResponse().finalOptionA }, {
            getOption(
                { question().isRightAnswer() },
                { question().selOption },
                { question().correctOption },
                "A"
            )
        })
        ShowOption("B.", { getQuestionResponse().finalOptionB }, {
            getOption(
                { question().isRightAnswer() },
                { question().selOption },
                { question().correctOption },
                "B"
            )
        })
        ShowOption("C.", { getQuestionResponse().finalOptionC }, {
            getOption(
                { question().isRightAnswer() },
                { question().selOption },
                { question().correctOption },
                "C"
            )
        })
        ShowOption("D.", { getQuestionResponse().finalOptionD }, {
            getOption(
                { question().isRightAnswer() },
                { question().selOption },
                { question().correctOption },
                "D"
            )
        })
        ShowOption("E.", { getQuestionResponse().finalOptionE }, {
            getOption(
                { question().isRightAnswer() },
                { question().selOption },
                { question().correctOption },
                "E"
            )
        })
    }
}

// Shows the direction toggle and, when open, the direction and summary sections.
@Composable
private fun ColumnScope.DirectionLayout(
    function: () -> QuizSolutionQuestion,
    questionData: QuestionEnglish,
    interactionSource: MutableState<Boolean>
) {
    // Direction and summary fade and expand in, and fade and shrink out, over 800 ms each. The
    // animation is driven by the question's own isShowSummary state.
    AnimatedVisibility(
        visible = function().isShowSummary.value,
        enter = fadeIn(animationSpec = tween(800)) + expandVertically(animationSpec = tween(800)),
        exit = fadeOut(animationSpec = tween(800)) + shrinkVertically(animationSpec = tween(800)),
    ) {
        Box(
            modifier = Modifier
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = legacyGeneralPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Direction first, then the summary, which passes fragmentTechnique = true.
                SetQuestionSection(
                    { questionData.finalDirection },
                    (interactionSource)
                )
                SetQuestionSection(
                    { questionData.finalSummary },
                    (interactionSource),
                    fragmentTechnique = true
                )
            }
        }
    }

    // The toggle appears only when the question has direction text; the block above still follows
    // isShowSummary without it.
    if (questionData.finalDirection.isNotEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = legacyGeneralPadding),
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .clip(shapes.midLarge)
                    .clickableSingle(onClick = remember(function) {
                        {
                            // Flips state stored on the question object, so the open or closed
                            // choice outlives this page's composition.
                            function().isShowSummary.value = function().isShowSummary.value.not()
                        }
                    })
                    .padding(legacyGeneralPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The label and the arrow both read isShowSummary, so they flip together with the
                // block above.
                Text(
                    text = if (function().isShowSummary.value) "Hide Direction" else "Show Direction",
                    color = colorThemeRed,
                )
                Icon(
                    painter = painterResource(id = if (function().isShowSummary.value) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = colorThemeRed
                )
            }
        }
        // Set during composition after the toggle is drawn; from then on, QuestionColum stops
        // resetting isShowSummary for this question.
        function().isDirectionLoaded = true
    }
}

// Previous and next navigation bar, with the app logo and name between them.
@Composable
fun NextPrev(
    onPrev: () -> Unit,
    onNext: () -> Unit,
) {
    // The previous and next halves take equal width through weight(1f) and are clickable across
    // their whole area. The logo and name sit between them at their natural width.
    Box(modifier = Modifier.height(topBarHeight), contentAlignment = Alignment.Center) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .clickable { onPrev() },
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

            Row(modifier = Modifier.padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                CustomIconButton(painter = painterResource(id = R.drawable.ic_app_logo), size = 30.dp, iconSize = 25.dp)
                Text(text = "SmartKeeda", style = MaterialTheme.typography.appName.copy(fontSize = 16.sp))
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .clickable { onNext() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    text = stringResource(id = R.string.next),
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

// Top bar of the solution quiz: a centred row with a back icon, the test name,
// an optional language toggle and a bookmark toggle.
@Composable
private fun TopBar(
    model: QuizViewModel,
    qsi: QuizSolutionInterface
) {
    val solutionQuizScreenUiState = model.solutionQuizScreenUiState


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = legacyGeneralPadding, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The on-screen back icon goes through qsi.onBack; the system back button is handled by
        // SolutionQuiz's BackHandler instead.
        SmallIcon(
            modifier = Modifier,
            painter = painterResource(id = R.drawable.ic_arrow_left),
            size = 28.dp
        ) { qsi.onBack() }

        // weight(1f) gives the title all width the icons leave over, and wrapContentSize centres
        // it there, pushing the icons to the row's edges.
        Text(
            text = solutionQuizScreenUiState.agrs.value.testName,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .wrapContentSize(Alignment.Center),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5
        )
        // The language icon appears only when the exam offers Hindi. A tap flips isHindiSelected,
        // which QuestionColum's derived state reads, and records the new language as a Crashlytics
        // key.
        if (solutionQuizScreenUiState.agrs.value.isAvailHindi) {
            SmallIcon(
                modifier = Modifier,
                painter = painterResource(id = R.drawable.ic_language_new),
                size = 24.dp,
                tint = MaterialTheme.colors.primary
            ) {

                solutionQuizScreenUiState.isHindiSelected.value = !solutionQuizScreenUiState.isHindiSelected.value
                FirebaseCrashlytics.getInstance().setCustomKey("Language", if (solutionQuizScreenUiState.isHindiSelected.value) "hindi" else "english")

            }
        }

        //bookmark icon
        val bookMarkIsSelected =
            if (solutionQuizScreenUiState.bookMark.value) R.drawable.ic_bookmark else R.drawable.ic_non_bookmark
        // The bookmark flag is flipped before qsi.onBookmark runs, so the handler sees the new
        // value and the icon changes at once.
        SmallIcon(modifier = Modifier, painter = painterResource(id = bookMarkIsSelected)) {
            solutionQuizScreenUiState.bookMark.value = !solutionQuizScreenUiState.bookMark.value
            qsi.onBookmark()
        }
    }


}

// Header bar of the solution quiz screen: the question counter, the time
// spent on the question, and the doubt action.
@Composable
private fun TopBar2(model: QuizViewModel, qsi: QuizSolutionInterface) {
    val solutionQuizScreenUiState = model.solutionQuizScreenUiState
    // Three weighted thirds: the counter on the left, the time in the centre and the doubt action
    // on the right. The counter adds 1 to the 0-based position, so position 4 of 20 shows Ques
    // 5/20.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = legacyGeneralPadding,
                vertical = 7.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Question number
        Text(
            text = "Ques ${solutionQuizScreenUiState.currentQuestionPosition.value + 1}/${solutionQuizScreenUiState.questionDataList.size}",
            modifier = Modifier
                .fillMaxWidth()
                .weight(1F)
                .padding(vertical = 0.dp)
                .wrapContentWidth(align = Alignment.Start),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h6.copy(
                fontSize = 14.sp
            )
        )

        // Solve Time
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1F)
                .wrapContentSize(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_time),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
                tint = Color.Unspecified
            )
            // The time comes from currentQuestion in the shared state, not from the pager page.
            Text(
                text = "${solutionQuizScreenUiState.currentQuestion.value.timeSpentInSeconds} secs",
                modifier = Modifier
                    .padding(start = 5.dp),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h6.copy(
                    fontSize = 14.sp
                )
            )
        }

        // Doubt
        val doubtClickAction = remember(qsi) { { qsi.onDoubt() } }
        // The click lambda is remembered per qsi, so the clickable modifier keeps one instance.
        // What a tap opens is decided by qsi.onDoubt.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1F)
                .wrapContentWidth(align = Alignment.End)
                .clickable(onClick = doubtClickAction)
                .padding(5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_doubt_red),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
                tint = Color.Unspecified
            )
            Text(
                text = "Doubt",
                modifier = Modifier
                    .padding(start = 5.dp),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h6.copy(
                    fontSize = 14.sp
                )
            )
        }
    }
}
