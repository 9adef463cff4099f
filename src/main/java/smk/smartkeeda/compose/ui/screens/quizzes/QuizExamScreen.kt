/*
 * Shows one chapter's exams under a back-button header, with status chips, a search bar and a list
 * whose taps either open a start dialog or go to the result screen. QuizExamScreen writes the
 * chapter into the view model's shared quizExamScreenUiState and reloads exams on lifecycle
 * events, and MainUi renders from that same state. Chips and search write selectedTestStatus and
 * filter, which narrow listExams. Tapping a Start or Resume card sets selectedTest and
 * quizStartDialog, and the QuizStartDialog declared in QuizExamScreen reads them to navigate to
 * the quiz route. startQuizDetailsActivity launches QuizzesActivity with bundle extras.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.quizzes.ChapterModel
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.compose.ui.component.CustomIconButton
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.compose.ui.component.CrossFadeLayout
import smk.smartkeeda.compose.ui.component.GeneralSearchBar
import smk.smartkeeda.compose.ui.component.QuizCardLayout
import smk.smartkeeda.compose.ui.component.QuizStartDialog
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.state.rememberScreenState
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.compose.util.StartQuiz
import smk.smartkeeda.compose.util.adaptive
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.viewmodel.QuizViewModel
import smk.smartkeeda.ui.quiz.view.main.QuizzesActivity
import smk.smartkeeda.ui.theme.colorThemeRed

/**
 * Entry composable: it owns the start dialog and the data loading, and leaves all layout to
 * MainUi, so both read and write the one quizExamScreenUiState held by the view model.
 */
@Composable
fun QuizExamScreen(
    appState: SmartKeedaAppState,
    viewModel: QuizViewModel,
    chapterModel: ChapterModel
) {
    val quizExamScreenUiState = viewModel.quizExamScreenUiState
    // This assignment runs on every recomposition, so the shared state always mirrors the
    // argument; the lifecycle callbacks, the header title and the scroll target read the chapter
    // from here rather than from the parameter.
    quizExamScreenUiState.chapterModel.value = chapterModel
    val context = LocalContext.current
    // The ID is read again on each recomposition and is captured by both lifecycle branches below.
    val userID = viewModel.getUserID(context)
    val state = rememberScreenState()
    // On confirm, the selected test is copied with the language choice and EXAM type, then
    // navigation runs before the dialog is hidden.
    QuizStartDialog(
        quizStartDialog = quizExamScreenUiState.quizStartDialog,
        selectedTest = quizExamScreenUiState.selectedTest,
        onStartClick = { isHindi ->
            appState.isLastActivity.value = true
            val quizExamModel =
                quizExamScreenUiState.selectedTest.value.copy(selectedHindi = isHindi, isFrom = StartQuiz.EXAM)
            appState.navController.navigate(
                Screen.StartQuiz.getRoute(
                    quizExamModel
                )
            )
            quizExamScreenUiState.quizStartDialog.value = false
        })

    // A screen that comes into view gets ON_START and then ON_RESUME, so both branches fire and
    // getQuizExamList is requested twice; returning to this screen from another route fetches the
    // list again, so card statuses are refreshed.
    state.OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel.getQuizExamList(
                    userID,
                    quizExamScreenUiState.chapterModel.value.chapterId
                )
            }
            Lifecycle.Event.ON_START -> {
                viewModel.getQuizExamList(
                    userID,
                    quizExamScreenUiState.chapterModel.value.chapterId
                )
            }
            else -> {}
        }
    }



    MainUi(viewModel, appState)


}

/**
 * Builds the header, the status chips, the search bar and the exam list, all driven by
 * quizExamScreenUiState; it loads nothing itself except through the retry callback.
 */
@Composable
private fun MainUi(model: QuizViewModel,state: SmartKeedaAppState) {
    val quizExamScreenUiState = model.quizExamScreenUiState
    val context = LocalContext.current

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(topBarHeight),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back pops the navigation stack; no state is reset, so the view model keeps the last
            // chapter and filters.
            CustomIconButton(
                modifier = Modifier.padding(start = legacyGeneralPadding),
                painter = painterResource(id = R.drawable.ic_arrow_left),
                size = 30.dp,
                onClick = {
                    state.navController.navigateUp()
                })

            // The 48 dp end padding roughly balances the icon on the left, so the centred,
            // single-line title sits near the bar's middle.
            Text(
                text = model.quizExamScreenUiState.chapterModel.value.chapterName,
                modifier = Modifier
                    .padding(start = 8.dp, end = 48.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.h4.copy(fontSize = 16.sp)
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(0.dp)
                .padding(horizontal = 8.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val itemList = arrayListOf("All", "Start", "Resume", "Completed")
            itemList.forEach {
                // In the modifier chain the background and clip come before clickableSingle, so
                // the ripple stays inside the pill. The inner 12/8 dp padding comes after it, so
                // that area is both tinted and tappable, while the 10 dp start padding stays
                // outside.
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .background(
                            color = if (quizExamScreenUiState.selectedTestStatus.value == it) {
                                colorThemeRed
                            } else {
                                colorThemeRed.copy(alpha = 0.065f)
                            },
                            shape = RoundedCornerShape(50)
                        )
                        .clip(RoundedCornerShape(50))
                        .clickableSingle {
                            // Changing this value also changes the AnimatedContent target below,
                            // so the list animates to the new subset.
                            quizExamScreenUiState.selectedTestStatus.value = it
                        }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = if (quizExamScreenUiState.selectedTestStatus.value == it) {
                        Color.White
                    } else {
                        MaterialTheme.colors.primary
                    },
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = MaterialTheme.typography.body2.copy(fontSize = 14.sp)
                )
            }


        }

        // Typing updates quizExamScreenUiState.filter, which the list filter reads on
        // recomposition; no reload is triggered.
        GeneralSearchBar(
            modifier = Modifier
                .padding(top = 0.dp)
                .padding(horizontal = legacyGeneralPadding, vertical = 12.dp)
                .fillMaxWidth(),
            searchQuery = quizExamScreenUiState.filter,
            placeholder = "Search",
            textStyle = MaterialTheme.typography.body2.copy(
                fontSize = adaptive(14.sp),
                letterSpacing = 0.2.sp
            ),
        )

        ElevationLayout()

        // Which slot shows depends on status: retry repeats the same fetch as the lifecycle
        // handler, and loading shows nothing extra.
        CrossFadeLayout(
            modifier = Modifier.padding(vertical = 0.dp),
            status = quizExamScreenUiState.status,
            onRetryClick = {
                model.getQuizExamList(
                    model.getUserID(context),
                    quizExamScreenUiState.chapterModel.value.chapterId
                )
            },
            onLoading = {},
            content = {
                val lazyListState = rememberLazyListState()

                AnimatedContent(targetState = quizExamScreenUiState.selectedTestStatus.value) {
                    // Both conditions must hold. Example: chip "Start", query "mock": an exam with
                    // TestStatus "Start" and name "Mock Test 1" is kept, because the match ignores
                    // case, while a "Resume" exam with the same name is dropped.
                    val itemList = quizExamScreenUiState.listExams.filter { exam ->
                        (exam.TestStatus == it || it == "All") && exam.testName.contains(
                            quizExamScreenUiState.filter.value,
                            ignoreCase = true
                        )
                    }
                    // Scroll to the exam of the current chapter once it is in the list
                    LaunchedEffect(quizExamScreenUiState.status.value) {
                        // Keyed on the load status, so it reruns when loading finishes, not on
                        // every keystroke. The index is within the filtered list: if the chapter's
                        // testId is third among the shown items, the list scrolls to index 2. If
                        // the testId is absent, nothing scrolls.
                        if (itemList.map { it.testId }
                                .contains(quizExamScreenUiState.chapterModel.value.testId)) {
                            val index =
                                itemList.map { it.testId }
                                    .indexOf(quizExamScreenUiState.chapterModel.value.testId)
                            // scrollToItem jumps without animation and suspends inside the
                            // effect's coroutine.
                            lazyListState.scrollToItem(index)
                        }
                    }

                    LazyColumn(
                        state = lazyListState,
                        contentPadding = PaddingValues(
                            top = 16.dp,
                            bottom = 100.dp
                        ),
                        verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding)
                    ) {
                        // getOrNull guards against a position that falls outside itemList, in
                        // which case nothing is drawn for it.
                        items(
                            count = itemList.size
                        ) { pos ->
                            itemList.getOrNull(pos)?.let { model ->
                                ShowItems(model) {
                                    // putSerializable requires QuizExamModel to implement
                                    // Serializable; the bundle is keyed "Chapter" with type
                                    // "first_attempt".
                                    val bundle = Bundle().apply {
                                        putSerializable(
                                            "Chapter",
                                            model
                                        )
                                        putString(
                                            "type",
                                            "first_attempt"
                                        )
                                    }

                                    // Only these three status strings react to a tap; any other
                                    // TestStatus value makes the card do nothing.
                                    when (model.TestStatus) {
                                        "Resume" -> {
                                            // Resume and Start take the same path: the dialog
                                            // opens, and its confirm handler copies selectedTest
                                            // with the language choice and EXAM type before
                                            // navigating.
                                            quizExamScreenUiState.quizStartDialog.value = true
                                            quizExamScreenUiState.selectedTest.value = model
                                        }
                                        "Start" -> {
                                            quizExamScreenUiState.quizStartDialog.value = true
                                            quizExamScreenUiState.selectedTest.value = model
                                        }
                                        "Completed" -> {
                                            // Completed exams skip the dialog and open the result
                                            // view.
                                            state.navController.navigate(Screen.ResultQuiz.getRoute(
                                                model.copy(isFrom = StartQuiz.EXAM)))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}

/**
 * Every key in the bundle is copied into the intent's extras, and the given context starts
 * QuizzesActivity.
 */
fun startQuizDetailsActivity(context: Context, bundle: Bundle) {
    val intent = Intent(context, QuizzesActivity::class.java)
    intent.putExtras(bundle)
    context.startActivity(intent)
}

/**
 * Passes the exam's own getters straight into QuizCardLayout, so icons, texts and button colour
 * come from QuizExamModel; onclick is handed on as the card's onClick.
 */
@Composable
private fun ShowItems(model: QuizExamModel, onclick:()->Unit) {
    QuizCardLayout(
        modifier = Modifier.padding(top = 8.dp),
        quizTitle = model.testName,
        quizDescription = model.chapterName,
        firstIcon = model.getFirstIcon(),
        firstText = model.getFirstText(),
        seconedIcon = model.getSeconedIcon(),
        secondText = model.getSecondText(),
        buttonColor = model.getButtonColor(),
        buttonText = model.getButtonText(),
        onClick = onclick,
    )
}
