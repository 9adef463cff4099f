/*
 * Supplies preview content for the drill question list. questionListPreviewContent fills a
 * DrillUiState with sample questions and hands it to DrillQuestionListScreen, along with an event
 * flow that emits nothing and a handler that ignores events. questionListPreviewScaffold hosts
 * that content in a Material Scaffold. questionItem is a separate adapter that renders one
 * question through PassageQuestionItem.
 */
package com.quararo.smartread.presentation.ui.drill

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.domain.entities.TestDataNewModel
import kotlinx.coroutines.flow.flowOf

@Suppress("ktlint:standard:class-naming", "ktlint:standard:max-line-length")
internal object ComposableSingletonsDrillQuestionListScreen {
    /**
     * The incoming index starts at zero while the displayed number starts at one; for example,
     * index 0 is rendered as question 1 and index 5 as question 6.
     */
    val questionItem: @Composable (Modifier, Question, Int) -> Unit =
        { modifier: Modifier, question: Question, qNumber: Int ->
            PassageQuestionItem(modifier, qNumber + 1, question)
        }

    val questionListPreviewContent: @Composable (PaddingValues) -> Unit =
        { paddingValues: PaddingValues ->
            val state =
                DrillUiState(
                    tests =
                        mapOf(
                            0 to
                                    TestDataNewModel(
                                        passageQues =
                                            listOf(
                                                Question(ques = arrayListOf("<p>Test Questions 1234</p>")),
                                                Question(ques = arrayListOf("<p>Test Questions 1234</p>")),
                                                Question(ques = arrayListOf("<p>Test Questions 1234</p>")),
                                                Question(ques = arrayListOf("<p>Test Questions 1234</p>")),
                                                Question(ques = arrayListOf("<p>Test Questions 1234</p>")),
                                                Question(ques = arrayListOf("<p>Test Questions 1234</p>")),
                                            ),
                                    ),
                        ),
                )
            val easyEvent = flowOf<DrillMainOneOffEvent>()
            val event = { event: DrillEvent -> }
            DrillQuestionListScreen(state, easyEvent, event)
        }

    val questionListPreviewScaffold: @Composable () -> Unit =
        {
            Scaffold(content = questionListPreviewContent)
        }
}
