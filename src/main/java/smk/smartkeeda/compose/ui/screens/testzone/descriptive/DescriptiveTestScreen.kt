package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import android.content.Intent
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.valrobex.material3ui.BottomSheetLayout
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.ui.settings.view.PdfViewActivity
import smk.smartkeeda.ui.theme.colorBackground

/**
 * Each evaluation parameter is mapped in order, and an empty list stays empty.
 */
fun DescSectionPerformanceDto.toDomain(): DescSectionPerformance = DescSectionPerformance(
    sectionId = sectionId,
    sectionName = sectionName,
    evalParms = evalParms.map { it.toDomain() }
)

/**
 * The DTO field names differ from the domain ones: name becomes key, marks becomes obt and
 * totalMarks becomes max.
 */
fun DescEvaluationParametersDto.toDomain(): DescEvaluationParameters = DescEvaluationParameters(
    key = name,
    obt = marks,
    max = totalMarks
)

@Composable
fun DescriptiveTestScreen(
    appState: SmartKeedaAppState,
    viewModel: DescriptiveExamTestViewModel,
    args: DescriptiveTestArgs,
) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Kept across recompositions. BuyNow sets it to true, and the sheet gets the state object
    // itself rather than its current value.
    val showBuyNowSheet = remember { mutableStateOf(false) }
    BottomSheetLayout(
        Modifier,
        showBuyNowSheet,
        true,
        backgroundColor = MaterialTheme.colors.colorBackground
    ) {
        descriptiveTestScreenContent(
            model = viewModel,
            args = args,
            state = appState,
            context = context,
            uiState = uiState
        )
    }
    // The stateless overload reports user actions as events. Navigation, intents and view-model
    // calls are all handled here.
    DescriptiveTestScreen(
        uiState = uiState,
        onEvent = { event: DescTestUiEvent ->
            when (event) {
                // Reloads always use the exam from the screen args, never one carried by the
                // event.
                DescTestUiEvent.LoadData -> viewModel.fetchDescriptiveTestList(args.examId, args.examName)

                DescTestUiEvent.NavigateUp -> appState.navController.navigateUp()

                is DescTestUiEvent.AnalyticsDesc -> appState.navController.navigate(
                    route = Screen.DescriptiveSummaryScreen.getRoute(
                        DescriptiveSummaryArgs(
                            event.utsr,
                            event.testId,
                            event.isRetake
                        )
                    ),
                )

                is DescTestUiEvent.StartDesc -> appState.navController.navigate(
                    route = Screen.DescriptiveInstructionScreen.getRoute(
                        DescriptiveInstructionArgs(
                            args.examName,
                            event.testId,
                            event.utsr,
                            event.status,
                            uiState.isLiveTest,
                            event.isRetake,
                            event.availableQues.map {
                                DescrInstructionTableData(
                                    it.maxScore,
                                    it.name
                                )
                            },
                            event.totalTime
                        )
                    ),
                )

                DescTestUiEvent.BuyNow -> showBuyNowSheet.value = true

                is DescTestUiEvent.ViewPdf -> {
                    // The file path is the folder joined to the test name with "/", so "/files"
                    // and "Essay 1" give "/files/Essay 1". The activity starts only after all
                    // three extras are set.
                    Intent(context, PdfViewActivity::class.java).apply {
                        putExtra(
                            "path",
                            event.path + "/" + event.testName
                        )
                        putExtra("name", event.testName)
                        putExtra("isShare", true)
                        context.startActivity(this)
                    }
                }

                DescTestUiEvent.LoadPerformanceData -> viewModel.getPerformanceData(args.examId)

                is DescTestUiEvent.ChangePerformanceEvalParam -> viewModel.changePerformanceEvalParams(
                    event.id
                )

                is DescTestUiEvent.ChangePerformanceSection -> viewModel.changePerformanceSection(
                    event.id
                )
            }
        },
    )
}
