/*
 * Hosts CaQuizScreen for a CA drill driven by CaViewModel over two channels. The model's
 * quizUiState is collected as lifecycle-aware state for rendering, while its oneOffEventFlow
 * carries DrillMainOneOffEvent values that onOneOffEvent turns into navigation. User actions come
 * back from the screen as DrillEvent values, which onEvent forwards to model methods or to the nav
 * controller; the quiz is fetched only when the screen sends LoadMainDrillData.
 */
package smk.smartkeeda.compose.ui.screens.caPro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quararo.smartread.presentation.refactoredUi.revision.analysis.RevisionAnalysisArgs
import com.quararo.smartread.presentation.ui.caPro.CaQuizArgs
import com.quararo.smartread.presentation.ui.caPro.CaQuizScreen
import com.quararo.smartread.presentation.ui.caPro.CaViewModel
import com.quararo.smartread.presentation.ui.drill.DrillEvent
import com.quararo.smartread.presentation.ui.drill.DrillMainOneOffEvent

import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.ui.component.ObserveAsEvents

@Composable
fun CaQuizScreenRoot(model : CaViewModel,state: SmartKeedaAppState,args: CaQuizArgs){
      val context = LocalContext.current
      val uiState by model.quizUiState.collectAsStateWithLifecycle()

     val oneOffEvents  = model.oneOffEventFlow
     // Keyed only on state, so the handler is rebuilt just when the app state changes. Only home
     // and result navigation are acted on; every other one-off event falls to the empty else
     // branch.
     val onOneOffEvent : (DrillMainOneOffEvent) -> Unit = remember(state){
          { oneOffEvent ->
               when(oneOffEvent){
                    DrillMainOneOffEvent.NavigateToHome -> {
                         // Going home is a plain navigateUp, not a navigation to a home route.
                         state.navController.navigateUp()
                    }
                    is DrillMainOneOffEvent.NavigateToResult -> {
                    //  used for navigating to result screen
                         state.navController.navigate(
                              Screen.CaDrillResult.getRoute(
                                   RevisionAnalysisArgs(
                                        id = oneOffEvent.id,
                                        type = "",
                                        isMockDrill = true
                                   )
                              )
                         ) {
                              // The result args carry an empty type, which CaDrillResultRoot takes
                              // as a vocab analysis. Popping up to CaDrillQuestion inclusively
                              // removes the question screen from the back stack before the result
                              // is pushed, so navigating up from the result skips the finished
                              // quiz.
                              popUpTo(Screen.CaDrillQuestion.route) {
                                   inclusive = true
                              }
                         }
                    }
                    else -> {}
               }
          }
     }
     // Hands the flow and its handler to ObserveAsEvents; this is the only place in this
     // composable where one-off events reach onOneOffEvent.
     ObserveAsEvents(flow = oneOffEvents, onOneOffEvent)

     // Keyed on model, args, state and context so screen callbacks keep one stable lambda across
     // recompositions, while a new context rebuilds it and reportQuestion receives the current
     // one.
     val onEvent : (DrillEvent) -> Unit = remember(model,args,state,context){
          { event ->
               when(event){
                    DrillEvent.LoadMainDrillData -> {
                         model.fetchQuizData(args = args)
                    }
                    is DrillEvent.LoadSolution -> {
                         TODO()
                    }
                    DrillEvent.NextVocabQuestion -> {
                         model.switchNewVocabQuestion()
                    }
                    DrillEvent.OnBack -> {
                         state.navController.navigateUp()
                    }
                    is DrillEvent.OnCompletedSection -> {
                         model.onCompleteSection(event.drillSection)
                    }
                    is DrillEvent.OnPassageQuesSeen -> {
                         TODO()
                    }
                    is DrillEvent.PassageAnswerSelected -> {
                         TODO()
                    }
                    is DrillEvent.PauseQuiz -> {
                         // Pause and resume pass the event's updateDialogState through unchanged,
                         // leaving dialog handling to the model.
                         model.pauseDrill(event.updateDialogState)
                    }
                    is DrillEvent.ResumeQuiz -> {
                         model.resumeDrill(event.updateDialogState)
                    }
                    DrillEvent.ShowVocabSolutionOf -> {
                         model.showSolutionOf()
                    }
                    is DrillEvent.SubmitDrill -> {
                         model.submitTest(event.testStatus)
                    }
                    is DrillEvent.TextToSpeech -> {
                         TODO()
                    }
                    is DrillEvent.VocabAnswerSelected -> {
                         model.onVocabAnswerSelected(event.optionIndex)
                    }
                    DrillEvent.ToggleLanguage -> {
                         // uiState is a delegated property, so the lambda reads the current State
                         // value when the event fires rather than the value at remember time; if
                         // isEnglishLanguage is true the model gets false, and vice versa.
                         model.toggleLanguage(!uiState.isEnglishLanguage)
                    }

                    is DrillEvent.ReportQuestion -> {
                         // The context from LocalContext is passed along with the question id,
                         // news id and doubt message.
                         model.reportQuestion(
                              question = event.quesId,
                              newsId = event.newsId,
                              doubtMsg = event.doubtMsg,
                              context = context
                         )
                    }
                    is DrillEvent.ToggleImportantVocab -> {
                         model.toggleImportantVocab(event.item)
                    }
                    DrillEvent.PassageSheetSeen -> {
                         // nothing to do on this screen
                    }
                    is DrillEvent.UpdateSmartPointsStats -> {
                         model.updateSmartPointState(event.isSmartPointsOnly)
                    }

                    is DrillEvent.SubmitWordSentence -> {
                         TODO()
                    }

                    is DrillEvent.SubmitLinkWordToRealLife -> {
                         TODO()
                    }

                    is DrillEvent.UpdateExtraLang -> {
                         TODO()
                    }
               }
          }
     }

    // The same oneOffEvents flow also goes to the screen, so it sees the events this root handles
    // for navigation.
    CaQuizScreen(
          uiState = uiState,
          oneOffEvent = oneOffEvents,
          onEvent = onEvent
          )
}
