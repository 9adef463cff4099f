package smk.smartkeeda.compose.ui.screens.testzone

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalDrawer
import androidx.compose.material.Text
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.ui.component.DoubtSheet
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.OptionBG
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.toast
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel
import smk.smartkeeda.ui.component.SetData
import smk.smartkeeda.ui.theme.colorGreen
import smk.smartkeeda.ui.theme.colorThemeRed

/**
 * Solutions of one attempt of a test: loads the whole test once (index -1), then shows the
 * sections in a drawer and the questions in a pager; bookmark and doubt go to the server.
 */
@Composable
fun SolutionTestScreen(
    appState: SmartKeedaAppState,
    viewModel: TestZoneViewModel,
    startTestZoneArgs: StartTestZoneArgs
) {
    val uiState = viewModel.solutionTestScreenUiState
    uiState.startTestZoneArgs.value = startTestZoneArgs
    val context = LocalContext.current
    val userId = remember { viewModel.getUserID(context) }
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val horizontalPagerState = rememberPagerState { uiState.currentSection.value.questionData.size }
    val doubtState = remember { mutableStateOf(false) }

    LaunchedEffect(key1 = Unit) {
        if (uiState.sectionList.isEmpty()) {
            viewModel.getSolutionTestData(
                startTestZoneArgs.UT_SR_NO,
                userId,
                startTestZoneArgs.TEST_ID,
                startTestZoneArgs.solution_mode,
                startTestZoneArgs.isRetake,
                startTestZoneArgs.C_UT_SR_NO
            )
        }
    }

    val actions = remember(uiState, viewModel) {
        TestZoneSolutionCallbacks(
            drawerState, scope, appState, horizontalPagerState, context, uiState, viewModel, userId,
            doubtState
        )
    }

    BackHandler { actions.callBack() }

    DoubtSheet(doubtState, context, uiState.doubt) {
        // An empty doubt only shows a toast and leaves the sheet open.
        if (uiState.doubt.value.isNotEmpty()) {
            viewModel.raiseDoubt(
                if (uiState.isLangHindiSelected.value) "Hindi" else "English",
                uiState.currentQuestion.value.tqAutoID,
                startTestZoneArgs.UT_SR_NO.toString(),
                userId.toString(),
                startTestZoneArgs.TEST_ID.toString(),
                uiState.doubt.value
            )
            doubtState.value = false
        } else {
            showEnterDoubtToast(context)
        }
    }

    LaunchedEffect(uiState.raiseDoubtStatus.value) {
        if (uiState.raiseDoubtStatus.value.progress == Progress.SUCCESS || uiState.raiseDoubtStatus.value.progress == Progress.ERROR) {
            uiState.loadingDialoag.value = false
            context.toast(uiState.raiseDoubtStatus.value.message)
        }
    }

    // Rtl makes the drawer slide in from the right; the content sets Ltr again for itself.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ModalDrawer(
            modifier = Modifier.fillMaxWidth(),
            drawerState = drawerState,
            drawerShape = RectangleShape,
            drawerContent = { DrawerContent(uiState, actions, scope, drawerState) },
        ) {
            MainUiContent(uiState, actions, viewModel, horizontalPagerState, scope, drawerState, context)
        }
    }
}

/**
 * How one option of a solved question is marked: the right option green, a wrongly chosen one red,
 * the rest plain.
 */
fun getOption(
    isRightAnswer: () -> Boolean,
    selOption: () -> String,
    correctOption: () -> String,
    option: String
): OptionBG = when {
    option == correctOption() -> OptionBG.GREEN
    option == selOption() && !isRightAnswer() -> OptionBG.RED
    else -> OptionBG.WHITE
}

/**
 * One option of a solved question, bordered in the colour getOption gives it; an option with no
 * text shows nothing.
 */
@Composable
fun ShowOption(option: String, optionArray: () -> ArrayList<String>, optionBG: () -> OptionBG) {
    if (optionArray().isEmpty()) return
    val color = when (optionBG()) {
        OptionBG.GREEN -> colorGreen
        OptionBG.RED -> colorThemeRed
        OptionBG.WHITE -> MaterialTheme.colors.onSurface.copy(alpha = 0.2f)
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, color, MaterialTheme.shapes.medium)
            .background(
                if (optionBG() == OptionBG.WHITE) MaterialTheme.colors.surface else color.copy(alpha = 0.1f),
                MaterialTheme.shapes.medium
            )
            .padding(legacyGeneralPadding)
    ) {
        Text(
            text = option,
            style = MaterialTheme.typography.body2,
            modifier = Modifier.padding(end = legacyGeneralPadding)
        )
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            optionArray().forEach { SetData({ it }, true) }
        }
    }
}
