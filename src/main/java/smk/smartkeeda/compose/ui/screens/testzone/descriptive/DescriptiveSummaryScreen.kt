package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding

/**
 * Loads the summary of one attempt (first or retake, as the args say) once, and shows it.
 */
@Composable
fun DescriptiveSummaryRoot(
    appState: SmartKeedaAppState,
    viewModel: DescriptiveSummaryViewModel,
    args: DescriptiveSummaryArgs
) {
    val uiState by viewModel.uiState.collectAsState()
    LaunchedEffect(key1 = Unit) {
        viewModel.loadSummary(args.utsr, args.testId, args.isRetake)
    }
    DescriptiveSummaryScreen(
        uiState = uiState,
        navigateUp = { appState.navController.navigateUp() },
        navigateToHome = { appState.navController.popBackStack(Screen.Home.route, false) },
        onRetry = { viewModel.loadSummary(args.utsr, args.testId, args.isRetake) }
    )
}

@Composable
fun DescriptiveSummaryScreen(
    uiState: DescriptiveSummaryUiState,
    navigateUp: () -> Unit,
    navigateToHome: () -> Unit,
    onRetry: () -> Unit = {}
) {
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val context = LocalContext.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = uiState.analysis.name) },
                navigationIcon = {
                    IconButton(onClick = navigateUp, content = DescriptiveSummaryScreenSingletons.backIcon)
                },
                backgroundColor = MaterialTheme.colors.background,
            )
        }
    ) { paddingValues ->
        CrossFadeLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            status = uiState.status,
            onRetryClick = onRetry
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = androidx.compose.foundation.layout.PaddingValues(legacyGeneralPadding)
            ) {
                item { HeaderItem(uiState) }
                item(content = MidLayoutItemContent(uiState, scope, listState))
                item(content = DescriptiveSummaryScreenSingletons.detailedAnalysisDivider)
                item { SupportItem(uiState, context) }
            }
        }
    }
}
