/*
 * Connects the CA start screen to its view model and to app navigation. It observes the start UI
 * state, runs a one-time load of the language preference and, for chapter-wise drills, the chapter
 * list. It turns each UI event from the screen into either a view-model call or a navigation
 * action on the app's nav controller. The screen receives the state, the start args, the one-off
 * event flow and this event handler.
 */
package smk.smartkeeda.compose.ui.screens.caPro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quararo.smartread.presentation.ui.caPro.CaProStartArgs
import com.quararo.smartread.presentation.ui.caPro.CaStartScreen
import com.quararo.smartread.presentation.ui.caPro.CaUiEvent
import com.quararo.smartread.presentation.ui.caPro.CaViewModel
import com.quararo.smartread.utils.AvailableLanguage

import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState

@Composable
fun CaStartScreenRoot(
    viewModel: CaViewModel,
    args: CaProStartArgs,
    appState: SmartKeedaAppState
) {
    // The state is collected only while the lifecycle is at least STARTED.
    val uiState by viewModel.startUiState.collectAsStateWithLifecycle()
    
    // Keyed on Unit, so it runs once when this composable enters composition, not on
    // recomposition. The language flag is true only when the drill's lang equals the Both value.
    LaunchedEffect(Unit) {
        // Load language preference
        viewModel.loadLastLanguage(args.data.lang == AvailableLanguage.Both.apiValue)
        
        // Load chapter list for chapter-wise drills
        if (args.data.isChapterWise) {
            viewModel.loadChapterList(args.data.id)
        }
    }
    
    val oneOffEventFlow = viewModel.oneOffStartEventFlow
    
    // The handler is rebuilt only when the view model, args or app state change. It reads uiState
    // through the delegate at call time, so it always sees the latest language choice.
    val onEvent: (CaUiEvent) -> Unit = remember(viewModel, args, appState) {
        { event ->
            when (event) {
                is CaUiEvent.PrepareDrill -> {
                    // The drill data is copied with the chosen vocab count, leaving the original
                    // args unchanged.
                    viewModel.prepareDrill(
                        args.data.copy(vocabCount = event.vocabCount),
                        event.vocabCount,
                        uiState.isEnglish,
                        event.chapterList
                    )
                }
                
                is CaUiEvent.NavigateToQuiz -> {
                    // The quiz args take isNewsOnly from these start args. The start screen is
                    // popped inclusively, so Back from the quiz skips it.
                    appState.navController.navigate(
                        Screen.CaDrillQuestion.getRoute(
                            event.args.copy(isNewsOnly = args.isNewsOnly)
                        )
                    ) {
                        popUpTo(Screen.CaDrillStart.route) { inclusive = true }
                    }
                }
                
                is CaUiEvent.NavigateToRevision -> {}
                
                is CaUiEvent.ToggleLanguage -> {
                    viewModel.toggleLanguage(event.isEngSelected)
                }
                
                CaUiEvent.NavigateUp -> {
                    appState.navController.navigateUp()
                }
            }
        }
    }
    
    CaStartScreen(
        uiState,
        args,
        oneOffEventFlow,
        onEvent
    )
}
