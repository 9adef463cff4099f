/*
 * Hosts an exam's test list and connects every test-card action to the view model, the sheets or
 * navigation. The view model's examsTestScreenUiState is shared by all of them: this screen writes
 * the exam and user into it, the listener records the chosen item and retake flag there, and the
 * sheets and pager pages read from it. Starting a native test goes from the start sheet, through
 * the challenge-time sheet when the mode is ChallengeMode, to prepareTest. An effect watching
 * statusPrepare then navigates once preparation succeeds. The buy, retake, start and challenge
 * sheets are all declared here and are shown by setting their boolean states.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.quararo.smartread.presentation.ui.caPro.CaProStartArgs
import com.quararo.smartread.presentation.ui.myTests.MyTestCardEvent
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.data.response.testzone.ExamPreference
import smk.smartkeeda.compose.data.response.testzone.ExamTestZoneModel
import smk.smartkeeda.compose.data.response.testzone.ExamsTestZoneModel
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import com.valrobex.material3ui.BottomSheetLayout
import smk.smartkeeda.compose.ui.component.CrossFadeLayout
import smk.smartkeeda.compose.ui.component.StartTestSheet
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.openUrl
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel
import smk.smartkeeda.domain.entities.CaMockDrill
import smk.smartkeeda.shared.domain.VocabRevision

/**
 * The tests of one exam, a tab per year. Start prepares the test and opens its tips; a test that
 * is not native opens its page in the web view. Retake asks first (retake sheet); solutions,
 * analysis and live-test registration go to their screens or the server.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExamsTestScreen(
    appState: SmartKeedaAppState,
    viewModel: TestZoneViewModel,
    examTestZoneModel: ExamTestZoneModel
) {
    // uiState belongs to the view model, so it survives recomposition. It is the same object that
    // the sheets and pager pages below read.
    val uiState = viewModel.examsTestScreenUiState
    // This runs on every composition, which keeps the shared state's exam in step with this
    // screen's argument.
    uiState.examTestArgs.value = examTestZoneModel
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember without keys reads the user id once, on the first composition. It is then copied
    // into uiState for code that reads it from there.
    val userId = remember { viewModel.getUserID(context) }
    uiState.userId.value = userId
    // With no selected group, the id falls back to 0, and that value is passed to getTestList and
    // checkRetake.
    val groupId = appState.slectedGroup.value?.id ?: 0
    val buyPlanState = remember { mutableStateOf(false) }
    val retakeBottomSheetState = remember { mutableStateOf(false) }
    val navigateToCaProTab = remember { mutableStateOf(false) }
    val startSheetState = remember { mutableStateOf(false) }
    val challengeSheetState = remember { mutableStateOf(false) }
    // The start sheet writes the chosen preference here, and its catId is passed to prepareTest.
    val selectedExamPreference = remember { mutableStateOf(ExamPreference()) }
    // The page count comes from a lambda, so the pager follows tabsList() as it fills instead of
    // keeping the count it had when created.
    val pagerState = rememberPagerState { uiState.tabsList().size }

    // The initial fetch, the error retry and the refresh after a live-test registration all run
    // this same call with the same arguments.
    val load = {
        viewModel.getTestList(userId, examTestZoneModel.examId, groupId, examTestZoneModel.isMockDrill)
    }
    // Loaded on each visit: a test taken or retaken meanwhile shows its new state.
    LaunchedEffect(key1 = Unit) {
        load()
    }

    // A prepared test opens its tips screen, which loads the questions.
    LaunchedEffect(uiState.statusPrepare.value) {
        if (uiState.statusPrepare.value.progress == Progress.SUCCESS) {
            // Progress is reset to IDLE before navigating. When the effect re-runs on that change,
            // it finds IDLE and does not navigate a second time for the same success.
            uiState.statusPrepare.value = uiState.statusPrepare.value.copy(progress = Progress.IDLE)
            val item = uiState.isSelectedItem.value
            // The test id and serial number come from the prepare response, not from the selected
            // item. The mode, retake and live flags are read from uiState.
            appState.navController.navigate(
                Screen.TipsTestZone.getRoute(
                    StartTestZoneArgs(
                        UT_SR_NO = uiState.prepare.value.utSrNo,
                        TEST_ID = uiState.prepare.value.testId,
                        TEST_MODE = uiState.selectedMode.value,
                        TEST_TYPE = item.testType,
                        isRetake = uiState.isRetake.value,
                        isLiveTest = uiState.isLiveTest.value
                    )
                )
            )
        }
    }

    // This is a lambda rather than a value, so each call reads the Hindi switch at the moment it
    // runs.
    val language = { if (uiState.isSelectedHindi.value) "Hindi" else "English" }
    // The listener is keyed only on uiState and appState. The context, userId, groupId, sheet
    // states and load that it uses are those captured when it was created.
    val listener = remember(uiState, appState) {
        object : OnTestItemClickListener {
            override fun onStartClick(item: ExamsTestZoneModel) {
                uiState.isSelectedItem.value = item
                // The prepare navigation passes isRetake on, so a fresh start sets it to false
                // before anything else happens.
                uiState.isRetake.value = false
                if (!item.isNativeUI) {
                    openUrl(context, item.testURL)
                } else {
                    // Mode, language and preference are chosen on the start sheet first.
                    startSheetState.value = true
                }
            }

            override fun onRetakeClick(item: ExamsTestZoneModel) {
                uiState.isSelectedItem.value = item
                // The sheet opens without waiting for checkRetake. The retake sheet reads
                // uiState.checkRetake to decide whether to show the analysis action.
                viewModel.checkRetake(userId, item.testId, item.utSrNo, groupId)
                retakeBottomSheetState.value = true
            }

            override fun onAnalyticsClick(item: ExamsTestZoneModel) {
                // Web tests open smartAnalysisURL, and the return keeps them off the native
                // analysis route.
                if (!item.isNativeUI) {
                    openUrl(context, item.smartAnalysisURL)
                    return
                }
                appState.navController.navigate(
                    Screen.AnalysisTestZone.getRoute(StartTestZoneArgs(UT_SR_NO = item.utSrNo, TEST_ID = item.testId))
                )
            }

            override fun onSolutionClick(item: ExamsTestZoneModel) {
                if (!item.isSolutionNativeUI) {
                    // Only the exact string ReattamptMode selects the reattempt URL; any other
                    // value opens the normal-mode URL. This is the only openUrl call here that
                    // passes true as the third argument.
                    openUrl(
                        context,
                        if (uiState.selectedSolutionMode.value == "ReattamptMode") item.solutionReattamptModeURL
                        else item.solutionNormalModeURL,
                        true
                    )
                    return
                }
                appState.navController.navigate(
                    Screen.TestSolution.getRoute(
                        StartTestZoneArgs(
                            UT_SR_NO = item.utSrNo,
                            TEST_ID = item.testId,
                            solution_mode = uiState.selectedSolutionMode.value
                        )
                    )
                )
            }

            /**
             * The PDF action opens testURL, the same address a non-native start opens.
             */
            override fun onPdf(item: ExamsTestZoneModel) {
                openUrl(context, item.testURL)
            }

            override fun registerLiveTest(testId: Int) {
                // The callback given to registerLiveTest runs load(), which fetches the whole list
                // again.
                viewModel.registerLiveTest(userId, testId, context) { load() }
            }

            override fun onContinueClick(item: ExamsTestZoneModel) {
                uiState.isSelectedItem.value = item
                if (!item.isNativeUI) {
                    openUrl(context, item.testURL)
                    return
                }
                // For a native test, Continue goes straight to the tips route with the item's own
                // testMode. It skips the start sheet and prepareTest.
                appState.navController.navigate(
                    Screen.TipsTestZone.getRoute(
                        StartTestZoneArgs(UT_SR_NO = item.utSrNo, TEST_ID = item.testId, TEST_MODE = item.testMode)
                    )
                )
            }

            override fun onBuyNowClick() {
                // The buy sheet opens at the same time as the plan request is made, without
                // waiting for it.
                viewModel.getPlanByExamId(userId, examTestZoneModel.examId)
                buyPlanState.value = true
            }

            override fun onCaRevisionClick(event: MyTestCardEvent, item: VocabRevision) {
                appState.navController.navigate(Screen.CaRevStart.getRoute(item))
            }

            override fun onDrillClick(event: MyTestCardEvent, item: CaMockDrill, isNewsOnly: Boolean) {
                appState.navController.navigate(Screen.CaDrillStart.getRoute(CaProStartArgs(isNewsOnly, item)))
            }
        }
    }

    // pageContent is rebuilt only when uiState, pagerState or listener changes. navigateToCaProTab
    // is a remembered state holder, so it needs no key.
    val pageContent = remember(uiState, pagerState, listener) {
        PagerPageContent(uiState, pagerState, navigateToCaProTab, listener)
    }

    StartTestSheet(
        startSheetState,
        uiState.selectedMode,
        uiState.isSelectedItem,
        uiState.isSelectedHindi,
        selectedExamPreference,
        uiState.examInfo,
        uiState.btnEnable,
        uiState.hasChallengeMode
    ) {
        // This trailing lambda closes the start sheet first and then branches on the selected
        // mode.
        startSheetState.value = false
        val item = uiState.isSelectedItem.value
        // Only the exact string ChallengeMode goes through the challenge-time sheet. Every other
        // mode prepares the test at once, without section times.
        if (uiState.selectedMode.value == "ChallengeMode") {
            viewModel.getTestZoneChallengeTime(item.testId)
            // The sheet opens before the times arrive and shows whatever challengeTimeStatus holds
            // at that moment.
            challengeSheetState.value = true
        } else {
            viewModel.prepareTest(userId, item.testId, uiState.selectedMode.value, language(), selectedExamPreference.value.catId)
        }
    }
    // onStart turns the sections into a catId-to-sectionTime map. For example, catIds 3 and 5 with
    // times 20 and 25 give {3=20, 5=25}, and a repeated catId keeps its last time.
    ChallengeTimeSheet(
        challengeSheetState,
        uiState.challengeTimeStatus,
        uiState.challengeTimeList,
        onRetry = { viewModel.getTestZoneChallengeTime(uiState.isSelectedItem.value.testId) },
        onStart = {
            challengeSheetState.value = false
            viewModel.prepareTest(
                userId,
                uiState.isSelectedItem.value.testId,
                uiState.selectedMode.value,
                language(),
                selectedExamPreference.value.catId,
                uiState.challengeTimeList.associate { it.catId to it.sectionTime }
            )
        }
    )
    BottomSheetLayout(openBottomSheet = buyPlanState, content = {
        with(ExamsTestScreenBottomSheet(viewModel, appState, uiState, scope, buyPlanState, userId)) {
            BottomSheetContent()
        }
    })
    // mockInterface is passed as true, and the retake sheet forwards it to its previous-attempt
    // analysis action.
    BottomSheetLayout(openBottomSheet = retakeBottomSheetState, content = {
        with(
            ExamsTestRetakeSheet(
                uiState, scope, viewModel, userId, true, appState, context, retakeBottomSheetState
            )
        ) { invoke() }
    })

    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(title = { Text(text = examTestZoneModel.examName) })
        // load() also serves as the retry action when the list status shows a failure.
        CrossFadeLayout(status = uiState.status, onRetryClick = { load() }, content = {
            Column(modifier = Modifier.fillMaxSize()) {
                val tabs = uiState.tabsList()
                // Skipping the tab row when there are no tabs also keeps the bound tabs.size - 1
                // below from becoming -1.
                if (tabs.isNotEmpty()) {
                    // coerceAtMost keeps the selected index valid when the tab list is shorter
                    // than the current page. For example, with 3 tabs and current page 4, index 2
                    // is selected.
                    ScrollableTabRow(selectedTabIndex = pagerState.currentPage.coerceAtMost(tabs.size - 1)) {
                        tabs.forEachIndexed { index, title ->
                            Tab(
                                selected = pagerState.currentPage == index,
                                onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                                text = { Text(text = title) }
                            )
                        }
                    }
                }
                // Each page renders through pageContent's invoke extension, given its page index.
                HorizontalPager(state = pagerState) { index ->
                    with(pageContent) { invoke(index) }
                }
            }
        })
    }
}
