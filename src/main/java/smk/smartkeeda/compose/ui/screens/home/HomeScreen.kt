package smk.smartkeeda.compose.ui.screens.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat.startActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import com.quararo.smartread.presentation.ui.caPro.CaProStartArgs
import com.quararo.smartread.presentation.ui.myTests.MyTestCardEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.data.response.home.Reviews
import smk.smartkeeda.compose.data.response.home.SliderModel
import smk.smartkeeda.compose.data.response.home.videofeeds.VideoModel
import smk.smartkeeda.compose.data.response.plan.PlansArgs
import smk.smartkeeda.compose.data.response.quizzes.ChapterModel
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.compose.data.response.quizzes.QuizzesCategory
import smk.smartkeeda.compose.data.response.testzone.ExamPreference
import smk.smartkeeda.compose.data.response.testzone.ExamTestZoneModel
import smk.smartkeeda.compose.data.response.testzone.ExamsTestZoneModel
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory
import smk.smartkeeda.compose.ui.component.CUETBottomSheet
import smk.smartkeeda.compose.ui.component.CategoryBottomSheet
import smk.smartkeeda.compose.ui.component.MobileNumberUpdate
import smk.smartkeeda.compose.ui.component.PDFBottomSheet
import smk.smartkeeda.compose.ui.component.QuizStartDialog
import smk.smartkeeda.compose.ui.component.StartTestSheet
import smk.smartkeeda.compose.ui.component.StatusLoadingDialog
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.screens.testzone.findActivity
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveTestArgs
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.state.rememberScreenState
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.StartQuiz
import smk.smartkeeda.compose.util.StartTest
import smk.smartkeeda.compose.util.openUrl
import smk.smartkeeda.compose.util.toast
import smk.smartkeeda.compose.viewmodel.HomeViewModel
import smk.smartkeeda.domain.entities.CaMockDrill
import smk.smartkeeda.domain.entities.LiveDrill
import smk.smartkeeda.shared.domain.VocabRevision
import smk.smartkeeda.shared.util.ExamGroup
import smk.smartkeeda.smartcourse.domain.SCLiveClassDetails
import smk.smartkeeda.smartcourse.presentation.ui.courseLecture.CourseMainArgs
import smk.smartkeeda.smartcourse.presentation.ui.courseLecture.navigateToCourseActivity
import smk.smartkeeda.ui.component.ExitWaringSnackBar
import smk.smartkeeda.ui.settings.view.SettingActivity
import smk.smartkeeda.ui.util.callSupportTeam
import smk.smartkeeda.ui.util.extractCourseId

@Composable
fun HomeScreen(appState: SmartKeedaAppState, viewModel: HomeViewModel) {
    /**
     * ********************** This block is for state update ***************************
     */
    val hsi = viewModel.homeScreenUiState
    val context = LocalContext.current
    val activity = LocalActivity.current
    val screenState = rememberScreenState()
    val scope = rememberCoroutineScope()

    /**
     * Checking Activity Status on Screen resumes
     */
    screenState.OnLifecycleEvent(onEvent = { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {

                // These are re-read on every resume so a number verified in SettingActivity
                // (opened by goProfileScreen) is seen when the user comes back.
                hsi.mobileNo.value = viewModel.getMobileNo(context)
                hsi.isMobileNoVerify.value = viewModel.isMobileNoVerify(context)

                // The flag is cleared before the fetch, so later resumes do not repeat the request
                // until the flag is set again. If no group is selected, the flag is still cleared
                // and nothing is loaded.
                if (appState.isLastActivity.value) {

                    appState.isLastActivity.value = false
                    appState.slectedGroup.value?.apply {
                        viewModel.getAppHomeLastActivity(hsi.userId.value, id)
                    }
                }

                // This refreshes both the last-activity card and the free-test list, and both need
                // a selected group. The flag is cleared first, so a second resume does not fetch
                // again.
                if (appState.updateFreeTest.value) {

                    appState.updateFreeTest.value = false
                    appState.slectedGroup.value?.apply {
                        viewModel.getAppHomeLastActivity(hsi.userId.value, id)
                    }
                    appState.slectedGroup.value?.apply {
                        viewModel.getFreeTest(hsi.userId.value, id)
                    }
                }
            }
            else -> null
        }
    })

    // This is read on every composition. When true, tests open in the in-app TipsTestZone screen,
    // otherwise through their testURL.
    val mockInterface = viewModel.getMockInterface(context)

    /**
     * Loads the stored user details while the user id is still unknown
     */
    LaunchedEffect(key1 = hsi.userId.value, block = {

        if (hsi.userId.value == 0) {
            hsi.userId.value = viewModel.getUserID(context)
            hsi.profile.value = viewModel.getProfileImage(context)
            hsi.name.value = viewModel.getUserName(context)
        }
    })

    /**
     * Mobile Number Update and Verify
     */
    if (!hsi.isMobileNoVerify.value) {

        // The lambda is keyed on context so the same instance is reused across recompositions.
        val goProfileScreen = remember(context) {
            {
                val modeBundle = bundleOf("DESTINATION" to "Mobile")
                val intent = Intent(context, SettingActivity::class.java)
                intent.putExtras(modeBundle)
                context.startActivity(intent)
            }
        }
        MobileNumberUpdate(hsi.dialogUpdateMobile, goProfileScreen)
    }

    val openTestUrl = remember { mutableStateOf(false) }
    val openTestDialog = remember { mutableStateOf(false) }
    val examPreferenceSelected = remember { mutableStateOf(ExamPreference()) }

    StatusLoadingDialog(status = hsi.statusPrepare)

    /** ***********************************************************************************
     *  ******************************** Start Test Screen *******************************
     * ***********************************************************************************
     */

    StartTestSheet(
        modalSheetStateStartTest = openTestDialog,
        mode = hsi.selectedMode,
        examModel = hsi.isSelectedItem,
        isHindi = hsi.isSelectedHindi,
        isOptionalCat = examPreferenceSelected,
        examInfo = hsi.examInfo,
        btnEnable = hsi.btnEnable,
        hasChallengeMode = hsi.hasChallengeMode
    ) {

        val language = if (hsi.isSelectedHindi.value) "hindi" else "english"

        // For exams with an optional category, a catId of 0 means nothing was chosen. The sheet
        // stays open and a toast names the missing choice.
        if (hsi.examInfo.value.hasOptionalCategory) {
            if (examPreferenceSelected.value.catId == 0) {
                context.toast("Choose ${hsi.examInfo.value.examPreferenceLabelText}")
            } else {
                // The sheet closes only once a request is actually sent.
                openTestDialog.value = false
                viewModel.prepareTest(
                    hsi.userId.value,
                    hsi.isSelectedItem.value.testId,
                    hsi.selectedMode.value,
                    language,
                    examPreferenceSelected.value.catId
                )
            }

        } else {

            openTestDialog.value = false
            // Without an optional category, whatever catId examPreferenceSelected holds is sent
            // unchanged.
            viewModel.prepareTest(
                hsi.userId.value,
                hsi.isSelectedItem.value.testId,
                hsi.selectedMode.value,
                language,
                examPreferenceSelected.value.catId
            )

        }
    }

    /**
     * Opens the prepared test once the preparation succeeds
     */
    LaunchedEffect(key1 = hsi.statusPrepare.value, block = {
        if (hsi.statusPrepare.value.progress == Progress.SUCCESS) {
            // An empty testURL with mockInterface off opens nothing.
            if (mockInterface) {

                // The server's utSrNo and testId are used, with the mode chosen in the sheet.
                val testArg = StartTestZoneArgs(
                    utSr = hsi.prepare.value.utSrNo,
                    testId = hsi.prepare.value.testId,
                    mode = hsi.selectedMode.value,
                    testType = "NormalTest",
                    isChatGpt = false,
                    createdBy = StartTest.HOME
                )
                appState.navController.navigate(Screen.TipsTestZone.getRoute(testArg))

            } else if (hsi.prepare.value.testURL.isNotEmpty()) {
                context.openUrl(hsi.prepare.value.testURL)
            }
        }
        hsi.statusPrepare.value.progress = Progress.IDLE
    })

    val openPdfDialog = remember { mutableStateOf(false) }

    PDFBottomSheet(openPdfDialog, false, hsi.isSelectedItem)

    val openCategoryDialog = remember { mutableStateOf(false) }

    /**
     * **************************************************************************
     *  ******************** Opening the Category Selection ********************
     * **************************************************************************
     */
    LaunchedEffect(key1 = appState.slectedGroup.value, block = {
        if (appState.slectedGroup.value == null) {
            openCategoryDialog.value = true
        }
    })

    val openCuetSheet = remember { mutableStateOf(false) }

    StatusLoadingDialog(status = hsi.examGroupStatus)
    StatusLoadingDialog(status = hsi.bookACallStatus)

    // The selected test is copied with the chosen language and the HOME origin, and the dialog
    // closes after navigating.
    QuizStartDialog(hsi.quizStartDialog, hsi.selectedTest) { isHindi ->
        appState.navController.navigate(
            Screen.StartQuiz.getRoute(
                hsi.selectedTest.value.copy(
                    isHindi = isHindi,
                    createdBy = StartQuiz.HOME
                )
            )
        )
        hsi.quizStartDialog.value = false
    }

    // Unit as key runs this once when the screen enters composition. ON_RESUME reloads the same
    // values afterwards.
    LaunchedEffect(key1 = Unit, block = {
        hsi.mobileNo.value = viewModel.getMobileNo(context)
        hsi.isMobileNoVerify.value = viewModel.isMobileNoVerify(context)
    })

    /**
     * Marks whether a live drill is running for the selected exam group
     */
    LaunchedEffect(key1 = appState.slectedGroup.value, key2 = Unit, block = {
        if (appState.slectedGroup.value == ExamGroup.BankAndInsurance) {
            viewModel.getLiveDrillAndTestList(context) {
                appState.isDrillLive.value = it.isNotEmpty()
            }
        } else {
            viewModel.getLiveDrill {
                appState.isDrillLive.value = it.isNotEmpty()
            }
        }
    })

    /**
     * Shows the result of the book-a-call request
     */
    LaunchedEffect(key1 = hsi.bookACallStatus.value, block = {
        if (hsi.bookACallStatus.value.progress == Progress.SUCCESS) {
            appState.isBookACall.value = true
            hsi.showLaodingDialoag.value = false
            hsi.bookACallStatus.value.progress = Progress.IDLE
            appState.snackMessage.value = Pair(true, hsi.bookACallStatus.value.message)
        } else if (hsi.bookACallStatus.value.progress == Progress.ERROR) {
            hsi.bookACallStatus.value.progress = Progress.IDLE
            hsi.showLaodingDialoag.value = false
            appState.snackMessage.value = Pair(true, hsi.bookACallStatus.value.message)
        }
    })

    CUETBottomSheet(
        modalSheetState = openCuetSheet,
        listData = hsi.cuet,
        onUpdateClick = {
            openCuetSheet.value = false
            scope.launch {
                // The CUET sheet is closed and the category sheet opened in its place so the user
                // can change the group.
                openCategoryDialog.value = true
            }
        },
        onStartClick = {
            try {
                val intent = context.packageManager.getLaunchIntentForPackage("cuet.smartkeeda")
                if (intent != null) {
                    startActivity(context, intent, null)
                } else {
                    try {
                        startActivity(
                            context,
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=cuet.smartkeeda")
                            ),
                            null
                        )
                    } catch (anfe: ActivityNotFoundException) {
                        startActivity(
                            context,
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=cuet.smartkeeda")
                            ),
                            null
                        )
                    }
                }
            } catch (anfe: ActivityNotFoundException) {
                try {
                    startActivity(
                        context,
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=cuet.smartkeeda")
                        ), null
                    )
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        context, Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=cuet.smartkeeda")
                        ), null
                    )
                }
            }
        }
    )

    CategoryBottomSheet(
        modalSheetState = openCategoryDialog,
        groupType = appState.slectedGroup,
        onCategoryClick = {
            context.toast("Please select the Exam.")
        },
        onContinueClick = { group ->
            appState.slectedGroup.value = group
            openTestUrl.value = true
            viewModel.setGroup(context, group.id)
            viewModel.setGroupName(context, group.title)
        }
    )

    /**
     * **************************************************************************
     *  ********************************* Main UI ********************************
     * **************************************************************************
     */
    MainUi(
        appState,
        viewModel, object : HomeScreenInterface {
            override fun showCategory() {
                // The coroutine comes from rememberCoroutineScope, so it is cancelled when
                // HomeScreen leaves composition.
                scope.launch {
                    openCategoryDialog.showCategoryCoroutine()
                }

            }

            override fun mailUs() {
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps. If no app can
                // take it, the failure is recorded in Crashlytics instead of crashing.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data =
                    Uri.parse("mailto:help@support.example?subject=Feedback @ ExampleApp")
                intent.putExtra(Intent.EXTRA_EMAIL, "help@support.example")
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback @ ExampleApp")
                intent.putExtra(Intent.EXTRA_TEXT, "")
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            override fun callUs() = callSupportTeam(context)
            override fun onLastTestActivity(itemaa: ExamsTestZoneModel) {
                appState.navController.navigate(
                    Screen.ExamTestZone.getRoute(
                        ExamTestZoneModel(
                            itemaa.examTypeId,
                            itemaa.examName,
                            itemaa.testId
                        )
                    )
                )
            }

            override fun onLastQuizActivity(itemss: QuizExamModel) {
                appState.navController.navigate(
                    Screen.Exams.getRoute(
                        ChapterModel(
                            chapterId = itemss.chapterId,
                            chapterName = itemss.chapterName,
                            testId = itemss.testId
                        )
                    )
                )
            }

            override fun onResumeLastQuizActivity(lastQuizActivity: QuizExamModel) {
                hsi.quizStartDialog.value = true
                hsi.selectedTest.value = lastQuizActivity
            }

            override fun onLiveDrillClick(drill: LiveDrill) {
                appState.navController.navigate(
                    Screen.LiveClassesStartScreen.getRoute(
                        drill
                    )
                )
            }

            override fun onLiveTestClick() {
                appState.navController.navigate(
                    Screen.ExamTestZone.getRoute(
                        ExamTestZoneModel(
                            405,
                            "Live Mock Challenge",
                            0,
                            false
                        )
                    )
                )
            }

            override fun onDescTestClick() {
                appState.navController.navigate(
                    Screen.DescriptiveTestScreen.getRoute(
                        DescriptiveTestArgs(
                            testId = "419",
                            testName = "Descriptive Live"
                        )
                    )
                )
            }

            override fun onCourseClick(course: SCLiveClassDetails) {
                // LocalActivity can be null; in that case the click does nothing.
                activity?.apply {
                    navigateToCourseActivity(
                        activity = this,
                        args = CourseMainArgs(
                            courseId = course.courseId,
                            isHomeOrBook = true
                        )
                    )
                }
            }

            override fun onStartClick(item: ExamsTestZoneModel) {
                // The item is stored before the sheet opens because StartTestSheet, PDFBottomSheet
                // and prepareTest all read isSelectedItem.
                hsi.isSelectedItem.value = item
                homeScreenShowStart(scope, hsi, examPreferenceSelected, openTestDialog, item)
            }

            override fun onContinueClick(item: ExamsTestZoneModel) {
                // Same branching as a prepared test, but the item's own utSrNo and testMode are
                // used instead of the mode picked in the sheet.
                if (mockInterface) {
                    val testArg = StartTestZoneArgs(
                        utSr = item.utSrNo,
                        testId = item.testId,
                        mode = item.testMode,
                        testType = "NormalTest",
                        isChatGpt = false,
                        createdBy = StartTest.HOME
                    )
                    appState.navController.navigate(Screen.TipsTestZone.getRoute(testArg))
                } else if (item.testURL.isNotEmpty()) {
                    context.openUrl(item.testURL)
                }
            }

            override fun onPdf(item: ExamsTestZoneModel) {
                // PDFBottomSheet reads isSelectedItem, so the item is set before the sheet is
                // opened.
                hsi.isSelectedItem.value = item
                scope.launch {
                    openPdfDialog.onPdfCoroutine()
                }
            }

            override fun onBuyNowClick() {}

            override fun onRetakeClick(item: ExamsTestZoneModel) {}

            override fun registerLiveTest(testId: Int) {}

            override fun onDrillClick(
                event: MyTestCardEvent,
                item: CaMockDrill,
                isNewsOnly: Boolean
            ) {
                when (event) {
                    MyTestCardEvent.Start -> {
                        appState.navController.navigate(
                            Screen.CaDrillStart.getRoute(
                                CaProStartArgs(
                                    isNewsDrill = isNewsOnly,
                                    data = item
                                )
                            )
                        )
                    }


                    MyTestCardEvent.Solution -> TODO()

                    else -> TODO()

                }
            }

            override fun onCaRevisionClick(event: MyTestCardEvent, item: VocabRevision) {
                when (event) {
                    MyTestCardEvent.Start -> appState.navController.navigate(
                        Screen.CaRevStart.getRoute(item)
                    )

                    MyTestCardEvent.Solution -> TODO()
                    MyTestCardEvent.Performance -> TODO()
                    MyTestCardEvent.BuyNow -> TODO()
                    MyTestCardEvent.Video -> TODO()
                }
            }

            override fun onAnalyticsClick(item: ExamsTestZoneModel) {}

            override fun onVideoCLick(videoModel: VideoModel) {
                // These videos are handed to an outside app through ACTION_VIEW. All others go
                // through onVideoCLickCoroutine.
                if (videoModel.catId == 7 && (videoModel.subCatId != 0 || videoModel.videoURL != "")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(videoModel.videoURL))
                    context.startActivity(intent)
                } else {
                    scope.launch {
                        onVideoCLickCoroutine(appState, videoModel, hsi)
                    }
                }
            }

            override fun onHomeSlider(item: SliderModel) {

                // An actionType not listed here matches no branch and the tap does nothing.
                when (item.actionType) {

                    "smartcourse" -> {
                        // A linkURL without a course id, or a context with no activity, makes the
                        // tap do nothing.
                        if (item.linkURL.extractCourseId() != null) {
                            val courseId = item.linkURL.extractCourseId()!!
                            findActivity(context)?.apply {
                                navigateToCourseActivity(activity = this, args = CourseMainArgs(courseId = courseId))
                            }
                        }
                    }

                    // No action for these slider types
                    "smartread" -> {}

                    "smartread_Grammar" -> {}

                    "smartDIBook" -> appState.navController.navigate(Screen.BookMainScreen.getRoute())

                    "IsLiveDrill" ->
                        viewModel.getLiveDrillAndTestList(context) {
                            // With at least one live drill, the first one opens directly.
                            // Otherwise the list of live classes is shown.
                            if (it.isNotEmpty()) {
                                appState.navController.navigate(
                                    Screen.LiveClassesStartScreen.getRoute(it.first())
                                )
                            } else
                                appState.navController.navigate(Screen.LiveClassListScreen.getRoute())
                        }

                    "link" -> {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.linkURL))
                        context.startActivity(intent)
                    }

                    "plan" -> appState.navigateToBottomBarRoute(
                        Screen.BuyWithBottomBar.getRoute(PlansArgs(item.planType, item.planId))
                    )

                    "qudoo" ->
                        try {
                            val intent =
                                context.packageManager.getLaunchIntentForPackage("com.contagiousV.qudoo")
                            if (intent != null) {
                                startActivity(context, intent, null)
                            } else {
                                try {
                                    startActivity(
                                        context,
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=com.contagiousV.qudoo")
                                        ),
                                        null
                                    )
                                } catch (anfe: ActivityNotFoundException) {
                                    startActivity(
                                        context,
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=com.contagiousV.qudoo")
                                        ),
                                        null
                                    )
                                }
                            }
                        } catch (anfe: ActivityNotFoundException) {
                            try {
                                startActivity(
                                    context,
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.contagiousV.qudoo")
                                    ), null
                                )
                            } catch (anfe: ActivityNotFoundException) {
                                startActivity(
                                    context, Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.contagiousV.qudoo")
                                    ), null
                                )
                            }
                        }

                    "refer" ->
                        appState.navController.navigate(Screen.InviteScreen.getRoute())

                    "chatSupport" -> {
                        // SettingActivity is opened with a DESTINATION extra. The same key is used
                        // here with Mobile, ChatSupport, MyPlan and reviewFragment.
                        val modeBundle = bundleOf("DESTINATION" to "ChatSupport")
                        val intent = Intent(context, SettingActivity::class.java)
                        intent.putExtras(modeBundle)
                        context.startActivity(intent)
                    }

                    "buyPlan" -> {
                        val modeBundle = bundleOf("DESTINATION" to "MyPlan")
                        val intent = Intent(context, SettingActivity::class.java)
                        intent.putExtras(modeBundle)
                        context.startActivity(intent)
                    }

                    "quiz" -> {

                        Log.e("Quiz_SLIDER", item.toString())
                        // A quiz test id opens that test's chapter. Otherwise a category id opens
                        // its chapter list. With neither, the TestZone tab is shown.
                        if (item.quizTestId.isNotEmpty()) {
                            appState.navController.navigate(
                                Screen.Exams.getRoute(
                                    ChapterModel(
                                        chapterId = item.quizChapterId,
                                        testId = item.quizTestId,
                                        chapterName = item.quizChapter
                                    )
                                )
                            )
                        } else if (item.quizCatId.isNotEmpty()) {
                            appState.navController.navigate(
                                Screen.QuizChapters.getRoute(
                                    QuizzesCategory(
                                        item.quizCatId,
                                        item.quizCategoryName,
                                        item.quizIconBackColor,
                                        item.quizImageIcon
                                    )
                                )
                            )
                        } else {
                            appState.navigateToBottomBarRoute(Screen.TestZone.getRoute())
                        }
                    }

                    "testSeries" -> {

                        // An exam id opens that exam's tests. Otherwise an exam category opens its
                        // sub-categories. With neither, the TestZone tab opens filtered by
                        // examCategoryType.
                        if (item.examId != 0) {
                            appState.navController.navigate(
                                Screen.ExamTestZone.getRoute(
                                    ExamTestZoneModel(
                                        examTypeId = item.examId,
                                        examName = item.examName,
                                        testId = item.testId
                                    )
                                )
                            )
                        } else if (item.examCatId != 0) {
                            appState.navController.navigate(
                                Screen.TestZoneSubCategory.getRoute(
                                    TestZoneCategory(
                                        examId = item.examCatId,
                                        examName = item.examCategory,
                                        iconBackColor = item.iconBackColor,
                                        imageIcon = item.imageIcon,
                                        groupId = item.mainCatId,
                                        examType = item.examType
                                    )
                                )
                            )
                        } else {
                            appState.navigateToBottomBarRoute(
                                Screen.TestZone.getRoute(item.examCategoryType)
                            )
                        }
                    }

                    "bookACall" -> {

                        // An unverified number blocks the request and raises the update-mobile
                        // dialog, which is only composed while the number is unverified. The
                        // result of bookacall is shown by the bookACallStatus effect.
                        if (!hsi.isMobileNoVerify.value) {
                            hsi.dialogUpdateMobile.value = true
                        } else {
                            viewModel.bookacall(
                                userId = hsi.userId.value
                            )
                        }
                    }
                }
            }

            override fun onReview(isBoo: Boolean, item: Reviews?) {

                // When isBoo is true, item must be non-null, or the !! throws.
                val modeBundle = if (isBoo) {
                    bundleOf(
                        "Name" to item!!.name, "ExamName" to item.exam,
                        "DESTINATION" to "reviewFragment"
                    )
                } else {
                    bundleOf("DESTINATION" to "reviewFragment")
                }

                val intent = Intent(context, SettingActivity::class.java)
                intent.putExtras(modeBundle)
                context.startActivity(intent)
            }

            override fun onSolutionClick(item: ExamsTestZoneModel) {

            }
        }
    )

    // The exit warning is only shown while the category sheet is closed.
    if (!openCategoryDialog.value) {
        ExitWaringSnackBar(snackbarHostState = appState.scaffoldState.snackbarHostState)
    }
}
