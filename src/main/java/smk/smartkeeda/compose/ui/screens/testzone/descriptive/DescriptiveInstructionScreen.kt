/*
 * Shows the instructions page for a descriptive writing test and starts the test from it.
 * DescriptiveInstructionRoot reads the quiz status from the view model and merges an RW and PW
 * pair into one table row. It builds the heading and section list and makes a start handler that
 * prepares the test, then navigates to the quiz screen. DescriptiveInstructionScreen is stateless:
 * it draws the status dialog, the scrolling MidContent and a bottom Continue button. MidContent
 * numbers each section, adds a question table under the test-structure section, and lists points
 * through PointsContent.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quararo.smartread.presentation.ui.drillStart.rcDescriptiveInstructionTitles
import kotlin.math.roundToInt
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.compose.util.svg.toDp
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.getDividerColor
import smk.smartkeeda.ui.theme.getNewColorSurfaceColor
import smk.smartkeeda.ui.theme.getNewPrimaryTextColor
import smk.smartkeeda.ui.theme.getPrimaryTextColor
import smk.smartkeeda.ui.theme.getSecondaryTextColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.topBarHeight

/**
 * Stateful entry point that gathers the view model state, string resources and navigation, then
 * passes plain values down to DescriptiveInstructionScreen.
 */
@Composable
fun DescriptiveInstructionRoot(
    appState: SmartKeedaAppState,
    viewModel: DescriptiveViewModel,
    args: DescriptiveInstructionArgs
) {

    // collectAsState recomposes this function on each new quizUiState emission, so status always
    // reflects the latest state for the dialog.
    val quizUiState = viewModel.quizUiState.collectAsState()
    val status = quizUiState.value.status

    // When both RW and PW are present, show them as a single combined section
    val qSections = remember {
        // This branch applies when exactly two entries are named RW or PW. Those entries are
        // dropped and one RW/PW entry worth a fixed 20.0 is appended at the end. For example,
        // [Essay 30, RW 10, PW 10] becomes [Essay 30, RW/PW 20]. The remember has no keys, so the
        // list is built once and kept while this composable stays in the composition.
        if (args.availableQues.filter {
                it.name == "RW" || it.name == "PW"
            }.size == 2
        ) {
            args.availableQues.filter { it.name !in listOf("RW", "PW") } + DescrInstructionTableData(
                20.0,
                "RW/PW"
            )
        } else {
            args.availableQues
        }
    }

    // The exam name fills the format argument of the heading string resource.
    val examMainsDescTestInstructions = stringResource(
        R.string.instructions_for_sbi_po_mains_descriptive_test_new_pattern,
        args.examName
    )

    // Total marks come from the merged list, so a combined RW/PW counts 20. The sum is rounded
    // once after adding, not built from the per-row rounded values. For example, 12.5 + 12.5 gives
    // 25, while each row shows roundToInt(12.5) = 13.
    val testStructureContent = rcDescriptiveInstructionTitles(
        totalTime = args.totalTime, totalMarks = qSections.sumOf { it.score }.roundToInt()
    )

    // Keyed on viewModel, args and appState, so the button gets the same lambda across
    // recompositions until one of those changes.
    val startTestHandler = remember(viewModel, args, appState) {
        {
            // Navigation happens only inside the callback that prepareTest invokes. The utsr value
            // it supplies goes into the quiz route together with the test id and the live and
            // retake flags.
            viewModel.prepareTest(args = args) { utsr ->
                appState.navController.navigate(
                    route = Screen.DescriptiveQuizScreen.getRoute(
                        args = DescriptiveQuizArgs(
                            testId = args.testId,
                            utsr = utsr,
                            isLiveTest = args.isLiveTest,
                            isRetake = args.isRetake
                        )
                    )
                ) {
                    // The inclusive popUpTo removes the instruction screen from the back stack, so
                    // pressing back on the quiz does not return here.
                    popUpTo(Screen.DescriptiveInstructionScreen.route) {
                        inclusive = true
                    }
                }
            }
        }
    }

    DescriptiveInstructionScreen(
        status = status,
        examMainsDescTestInstructions = examMainsDescTestInstructions,
        testStructureContent = testStructureContent,
        qSections = qSections,
        startTestHandler = startTestHandler
    )
}

/**
 * Stateless layout, so it can be driven from previews with plain values. The status defaults to
 * Idle.
 */
@Composable
internal fun DescriptiveInstructionScreen(
    status: Status = Status.Idle,
    examMainsDescTestInstructions: String,
    testStructureContent: List<Pair<Int, List<String>>>,
    qSections: List<DescrInstructionTableData>,
    startTestHandler: () -> Unit,
) {

    // The status dialog is emitted alongside the Box, and the current status is passed straight
    // through.
    GeneralStatusDialog(status = status)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // The content fills the whole Box, and the button below is drawn over it at the bottom
        // edge.
        MidContent(
            examMainsDescTestInstructions = examMainsDescTestInstructions,
            testStructureContent = testStructureContent,
            qSections = qSections
        )
        // The button uses fixed "Continue" text and calls startTestHandler on click.
        DrillFilledButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(halfGeneralPadding)
                .align(Alignment.BottomCenter),
            text = "Continue",
            onClick = startTestHandler
        )
    }
}

/**
 * Renders the heading and then one numbered block per section. Only the test-structure block gets
 * the question table.
 */
@Composable
private fun MidContent(
    modifier: Modifier = Modifier,
    examMainsDescTestInstructions: String,
    testStructureContent: List<Pair<Int, List<String>>>,
    qSections: List<DescrInstructionTableData>
) {
    // The bottom padding of topBarHeight lets the last lines scroll up from under the overlaid
    // Continue button.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = topBarHeight, bottom = topBarHeight)
            .padding(horizontal = halfGeneralPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = examMainsDescTestInstructions,
            style = MaterialTheme.typography.h1
        )
        Spacer(modifier = Modifier.height(generalPadding))

        // Each pair holds a string resource id for the block title and the bullet strings for that
        // block. Numbering starts at 1 from the list index.
        testStructureContent.forEachIndexed { index, pair ->
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(bottom = generalPadding),
                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "${index + 1} . ${stringResource(pair.first)}",
                    color = MaterialTheme.colors.getNewPrimaryTextColor(),
                    style = MaterialTheme.typography.h5
                )
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Matching on the resource id means only the test_structure block gets the
                    // table. Other blocks show just their bullet points.
                    when (pair.first) {
                        com.quararo.smartread.R.string.test_structure -> {
                            // The question count in this sentence is the size of the merged list,
                            // so RW and PW count as one.
                            PointsContent(
                                text = "The Descriptive Writing Test consists of ${qSections.size} questions:"
                            )
                            // The outer divider-coloured background shows through the 2.dp padding
                            // and the 2.dp gaps between rows and cells. Those gaps act as the
                            // table's grid lines.
                            Column(
                                modifier = Modifier
                                    .padding(bottom = halfGeneralPadding)
                                    .background(
                                        MaterialTheme.colors.getDividerColor(),
                                        MaterialTheme.shapes.medium
                                    )
                                    .padding(2.dp),
                                verticalArrangement = Arrangement.spacedBy(2.dp),
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Tallest header cell height, shared so all header cells line up
                                val rM = remember {
                                    mutableIntStateOf(0)
                                }
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(MaterialTheme.shapes.medium),
                                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // There are four header cells, weighted 1:2:2:2, so the
                                    // serial-number column takes 1/7 of the width. The data rows
                                    // below use the same weights so their columns line up.
                                    repeat(4) {
                                        val title = when (it) {
                                            0 -> "Sl. No."
                                            1 -> "Name of the Test"
                                            2 -> "No. of Questions"
                                            else -> "Maximum Marks"
                                        }

                                        Box(
                                            modifier = Modifier
                                                .weight(if (it == 0) 1f else 2f)
                                                .onPlaced { coordinates ->
                                                    if (rM.intValue < coordinates.size.height.toDp()) {
                                                        rM.intValue =
                                                            coordinates.size.height.toDp()
                                                    }
                                                }
                                                .heightIn(min = rM.intValue.dp)
                                                .background(
                                                    MaterialTheme.colors.getNewColorSurfaceColor()
                                                )
                                                .padding(
                                                    horizontal = 4.dp,
                                                    vertical = quarterGeneralPadding
                                                ),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            Text(
                                                text = title,
                                                color = MaterialTheme.colors.getPrimaryTextColor(),
                                                style = MaterialTheme.typography.body1,
                                                textAlign = TextAlign.Center
                                            )
                                        }
                                    }
                                }
                                // Each entry of the merged list gets one row, and withIndex
                                // supplies the serial number.
                                for (entry in qSections.withIndex()) {
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                                        verticalAlignment = Alignment.Top
                                    ) {

                                        val (index, qT) = entry
                                        Text(
                                            text = (index + 1).toString(),
                                            modifier = Modifier
                                                .weight(1f)
                                                .padding(
                                                    horizontal = 4.dp,
                                                    vertical = quarterGeneralPadding
                                                ),
                                            color = MaterialTheme.colors.getPrimaryTextColor(),
                                            style = MaterialTheme.typography.body1,
                                            textAlign = TextAlign.Center
                                        )
                                        Text(
                                            text = qT.name,
                                            modifier = Modifier
                                                .weight(2f)
                                                .padding(
                                                    horizontal = 4.dp,
                                                    vertical = quarterGeneralPadding
                                                ),
                                            color = MaterialTheme.colors.getPrimaryTextColor(),
                                            style = MaterialTheme.typography.body1,
                                            textAlign = TextAlign.Center
                                        )
                                        // The question count is always shown as 1 per section,
                                        // whatever the section's score.
                                        Text(
                                            text = "1",
                                            modifier = Modifier
                                                .weight(2f)
                                                .padding(
                                                    horizontal = 4.dp,
                                                    vertical = quarterGeneralPadding
                                                ),
                                            color = MaterialTheme.colors.getPrimaryTextColor(),
                                            style = MaterialTheme.typography.body1,
                                            textAlign = TextAlign.Center
                                        )
                                        // Marks are rounded to a whole number for display.
                                        Text(
                                            text = qT.score.roundToInt().toString(),
                                            modifier = Modifier
                                                .weight(2f)
                                                .padding(
                                                    horizontal = 4.dp,
                                                    vertical = quarterGeneralPadding
                                                ),
                                            color = MaterialTheme.colors.getPrimaryTextColor(),
                                            style = MaterialTheme.typography.body1,
                                            textAlign = TextAlign.Center
                                        )
                                    }
                                }

                            }
                        }
                    }
                    // The bullets are drawn after the optional table, so the test-structure block
                    // shows its summary line and table first, then its points.
                    pair.second.forEach {
                        PointsContent(text = it)
                    }
                }
            }
        }
    }
}

/**
 * Draws one bullet line: a large bullet glyph and the text in the secondary colour. Both are
 * top-aligned, so wrapped text stays beside the bullet's top.
 */
@Composable
fun PointsContent(
    modifier: Modifier = Modifier, text: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.Top
    ) {

        Text(
            text = "•",
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h2
        )
        Text(
            text = text,
            color = MaterialTheme.colors.getSecondaryTextColor(),
            style = MaterialTheme.typography.body1
        )
    }
}

/**
 * The preview wraps an empty body in the app theme, so it renders no screen content.
 */
@ThemePreviews
@Composable
fun DescriptiveInstructionPreview() {
    SmartKeedaTheme {
    }
}
