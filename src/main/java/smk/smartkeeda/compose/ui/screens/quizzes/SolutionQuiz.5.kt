package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.activity.compose.BackHandler
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalDrawer
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.data.response.quizzes.QuizSolutionQuestion
import smk.smartkeeda.compose.ui.component.Sheet
import smk.smartkeeda.compose.ui.theme.LegacyGeneralPadding
import smk.smartkeeda.ui.theme.ColorBackgroundSecondary
import smk.smartkeeda.ui.theme.ColorQuesAttempted
import smk.smartkeeda.ui.theme.ColorQuesStroke
import smk.smartkeeda.ui.theme.ColorQuesUnAttempted
import smk.smartkeeda.ui.theme.ColorQuesUnSeen

/**
 * Solution view of a quiz. It always opens as already submitted and starts on the first question,
 * index 0.
 */
@ExperimentalMaterialApi
@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@ExperimentalFoundationApi
@Composable
fun SolutionQuizScreen(
    quizId: String
) {
    val quizResponse = null

    Root(
        quizResponse = quizResponse,
        questionDataList = mutableStateListOf(),
        isQuizSubmitted = true,
        currentQuestionPostion = remember { mutableStateOf(0) },
        submitQuiz = {

        }, onBackPress = {

        }, onSettingsClick = {

        }
    )

}

@ExperimentalAnimationApi
@OptIn(ExperimentalFoundationApi::class)
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
private fun Root(
    quizResponse: QuizResponse?,
    questionDataList: SnapshotStateList<QuizSolutionQuestion>,
    isQuizSubmitted: Boolean,
    currentQuestionPostion: MutableState<Int>,
    submitQuiz: () -> Unit,
    onBackPress: () -> Unit,
    onSettingsClick: () -> Unit,
) {

    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()

    // Back is intercepted only while the drawer is open, so a press closes the drawer. The isOpen
    // check is repeated inside the coroutine because the drawer may have closed before it runs;
    // onBackPress is called only in that case.
    BackHandler(enabled = drawerState.isOpen, onBack = {
        scope.launch {
            if (drawerState.isOpen) {
                drawerState.close()
            } else {
                onBackPress()
            }
        }
    })

    // Swipes are enabled only while the drawer is open, so a swipe can close it but never open it.
    // It opens only from the toolbar action.
    ModalDrawer(
        drawerContent = {
            QuestionPallet(
                questionDataList,
                currentQuestionPostion,
                drawerState,
                onClick = { clickedQuestion ->
                    currentQuestionPostion.value = clickedQuestion
                    scope.launch {
                        // Closing after a pick reveals the newly selected question behind the
                        // drawer.
                        drawerState.close()
                    }
                }
            )
        },
        drawerState = drawerState,
        gesturesEnabled = drawerState.isOpen,
        drawerShape = RectangleShape,
        content = {

            var quesNo = currentQuestionPostion.value + 1
            val quesSize = questionDataList.size
            val question = questionDataList[quesNo - 1]

            val bannerImgList = arrayListOf<String>()

            if (isQuizSubmitted){
                // Banner images come from sn1 and sn2 only after submission and only for
                // non-categorical questions. Null or empty image strings are skipped.
                when (question.type) {
                    QuizQuestionType.CATEGORICAL.type -> {

                    }
                    else -> {
                        question.sn1.image?.let {
                            if (it.isNotEmpty()){
                                bannerImgList.add(it)
                            }

                        }

                        question.sn2.image?.let {
                            if (it.isNotEmpty()){
                                bannerImgList.add(it)
                            }
                        }
                    }
                }
            }


            Sc(
                scaffoldState = scaffoldState,
                colors = topAppBarColors(
                    containerColor = ColorWhite,
                    actionIconContentColor = ColorBlack,
                    titleContentColor = ColorBlack
                ),
                backgroundColor = ColorBackground(MaterialTheme.colors),
                topBar = {
                    TopAppBar(
                        title = {
                            Column(
                                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    text = quizResponse?.title ?: "",
                                    style = MaterialTheme.typography.h4
                                )
                                Space(6.dp)
                                // Numbers below 10 are zero-padded: question 7 of 25 shows "#Q.07
                                // of 25" and question 12 shows "#Q.12 of 25".
                                Text(
                                    text = if (quesNo < 10) {
                                        "#Q.0${quesNo} of $quesSize"
                                    } else {
                                        "#Q.$quesNo of $quesSize"
                                    },
                                    style = MaterialTheme.typography.body1,
                                    color = ColorRed
                                )
                            }
                        },
                        navigationIcon = {
                            IconButton(onClick = {
                               onBackPress()
                            }) {
                                Icon(Icons.Filled.ArrowBack, "ArrowBack")
                            }
                        },
                        actions = {

                            IconButton(onClick = {
                                scope.launch {
                                    // This action is the only way to open the drawer, since swipe
                                    // gestures are off while it is closed.
                                    drawerState.open()
                                }
                            }) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_quiz_startg),
                                    contentDescription = "",
                                    contentScale = ContentScale.Inside
                                )
                            }
                            IconButton(onClick = { onSettingsClick() }) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_settings),
                                    contentDescription = "",
                                    contentScale = ContentScale.Inside
                                )
                            }
                        },
                        backgroundColor = ColorBackground(MaterialTheme.colors),
                        contentColor = ColorBackground(MaterialTheme.colors),
                        elevation = 2.dp
                    )
                }
            )
            {
                Column(
                    Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(start = LegacyGeneralPadding, end = LegacyGeneralPadding),
                    verticalArrangement = Arrangement.spacedBy(LegacyGeneralPadding),
                ) {

                    // Only VERBAL, MATH and CATEGORICAL questions render an MCQ. Any other type
                    // shows just the trailing space.
                    when (question.type) {
                        QuizQuestionType.VERBAL.type, QuizQuestionType.MATH.type, QuizQuestionType.CATEGORICAL.type -> {

                            MCQ(
                                question,
                                ParagraphFontSize,
                                LegacyGeneralPadding,
                                LegacyGeneralPadding,
                                onOptionSelect = {

                                }
                            )

                        }

                    }

                    Space(LegacyGeneralPadding)

                }
            }
        })
}

/**
 * Question palette with one chip per question, numbered from 1, with the current one highlighted.
 * Below the chips, a row of per-category totals.
 */
@Composable
private fun QuestionPallet(
    questionDataList: SnapshotStateList<QuizSolutionQuestion>,
    currentQuestionPostion: MutableState<Int>,
    drawerState: DrawerState,
    onClick: (Int) -> Unit
) {
    FlowRow(
        modifier = Modifier.padding(LegacyGeneralPadding),
        mainAxisSpacing = LegacyGeneralPadding,
        crossAxisSpacing = LegacyGeneralPadding
    ) {
        questionDataList.forEachIndexed { index, question ->
            // Chip colours depend on whether the answer was right, wrong, only seen or not visited
            val chipColors = remember(drawerState.currentValue, currentQuestionPostion.value) {
                mutableStateOf(
                    if (question.isRightAnswer) {
                        Triple(ColorQuesAttempted, ColorQuesAttempted, Color.White)
                    } else if (!question.isRightAnswer && question.a == "Y") {
                        Triple(ColorQuesUnAttempted, ColorQuesUnAttempted, Color.White)
                    } else if (question.u == "Y") {
                        Triple(ColorQuesUnSeen, ColorQuesStroke, Color.Black)
                    } else {
                        Triple(ColorQuesStroke, ColorQuesStroke, Color.Black)
                    }
                )
            }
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
        // Totals are refreshed on the same keys as the chip colours and kept as strings for Sheet.
        val rightCount = remember(drawerState.currentValue, currentQuestionPostion.value) {
            mutableStateOf(questionDataList.filter { it.isRightAnswer }.size.toString())
        }
        val wrongCount = remember(drawerState.currentValue, currentQuestionPostion.value) {
            mutableStateOf(questionDataList.filter { !it.isRightAnswer && it.a == "Y" }.size.toString())
        }
        // This counts every question with u == "Y", whatever its other fields. A question with u
        // == "Y" and a == "Y" is counted both here and as wrong, so the four totals can exceed the
        // list size.
        val unSeenCount = remember(drawerState.currentValue, currentQuestionPostion.value) {
            mutableStateOf(questionDataList.filter { it.u == "Y" }.size.toString())
        }
        val notVisitedCount = remember(drawerState.currentValue, currentQuestionPostion.value) {
            // A question is counted here only when neither u nor a is "Y". A right answer whose a
            // is not "Y" is counted both here and as right.
            mutableStateOf(questionDataList.filter { it.u != "Y" && it.a != "Y" }.size.toString())
        }

        // The four sheets follow the chip categories in order (right, wrong, only seen, not
        // visited). Each uses the same fill and stroke colours as its chip.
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

@Preview(showBackground = true)
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
private fun Prev() {

}
