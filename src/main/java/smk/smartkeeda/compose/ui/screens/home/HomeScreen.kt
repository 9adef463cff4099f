/*
 * Builds the home screen and routes every action taken on it. HomeScreen connects the view model's
 * shared homeScreenUiState (called hsi there) and the app-wide SmartKeedaAppState to dialogs,
 * bottom sheets and LaunchedEffects. It then passes an anonymous HomeScreenInterface into MainUi,
 * so each card click comes back here as a navigation, an activity launch or a view model call.
 * MainUi lays out a BackdropScaffold whose front layer is a keyed LazyColumn of sections, and it
 * watches the list's scroll position and layout to show the header search bar and start the highly
 * recommended animation. Several flows go through status objects: a view model call moves a
 * status's progress, and an effect keyed on that status reacts to SUCCESS or ERROR and then sets
 * progress back to IDLE. The remaining composables draw single cards (descriptive test, live
 * drill, live test, video feeds and help banner), followed by previews and small state readers.
 */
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
import com.quararo.smartread.presentation.refactoredUi.revision.analysis.RevisionAnalysisArgs
import com.quararo.smartread.presentation.ui.caPro.CaProStartArgs
import com.quararo.smartread.presentation.ui.myTests.MyTestCardEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.review.model.Reviews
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
import smk.smartkeeda.compose.ui.navigation.ScreenNavBar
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BackdropScaffold
import androidx.compose.material.BackdropValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.rememberBackdropScaffoldState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.ui.theme.bottomNavBarHeight
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.Utils.toPx
import smk.smartkeeda.ui.theme.colorTextMidLight
import smk.smartkeeda.ui.theme.homeBackgroundColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.screens.testzone.LiveTestStatus
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveTestListItem
import smk.smartkeeda.compose.ui.theme.shapes
import smk.smartkeeda.ui.component.scaledSp
import smk.smartkeeda.ui.theme.getColorBackground
import smk.smartkeeda.ui.theme.getDividerColor
import smk.smartkeeda.ui.theme.getLegacyColorShapeElevation
import smk.smartkeeda.ui.theme.getPrimaryTextColor
import smk.smartkeeda.ui.theme.getRoundedCorner
import smk.smartkeeda.ui.theme.getSecondaryTextColor
import smk.smartkeeda.ui.theme.colorLightYellow
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.component.LiveBadge
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.legacyColorShapeElevation
import smk.smartkeeda.ui.theme.primaryTextColor
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import smk.smartkeeda.compose.ui.theme.Shapes
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.secondaryTextColor
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Surface
import smk.smartkeeda.compose.ui.component.HorizontalCustomList
import smk.smartkeeda.compose.ui.component.VideoCard
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.util.openSocialLinks
import androidx.compose.foundation.layout.aspectRatio
import smk.smartkeeda.shared.util.SliderHome
import smk.smartkeeda.ui.component.ImageFromUrl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.valrobex.material3ui.WindowSize
import smk.smartkeeda.compose.ui.screens.home.components.HighlyRecommendedLayout
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.ui.debug.FontScalePreviews
import smk.smartkeeda.ui.debug.ThemePreviews

/**
 * Entry point of the home screen. It owns the flags for the dialogs and sheets and the
 * HomeScreenInterface implementation, and it leaves all list drawing to MainUi. Everything it
 * changes lives either in viewModel.homeScreenUiState or in appState, so other screens that share
 * appState see the same selected group and the same one-shot flags.
 */
@Composable
fun HomeScreen(appState: SmartKeedaAppState, viewModel: HomeViewModel) {
    /**
     * ********************** This block is for state update ***************************
     */
    val hsi = viewModel.homeScreenUiState
    // Used for the view model's stored-value reads, for toasts and for launching activities and
    // intents.
    val context = LocalContext.current
    // Can be null. onCourseClick only navigates when an activity is present.
    val activity = LocalActivity.current
    // Supplies OnLifecycleEvent, which is used just below to react to ON_RESUME.
    val screenState = rememberScreenState()
    // Tied to this composition. Coroutines launched from the click handlers are cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()

    /**
     * Checking Activity Status on Screen resumes
     */
    screenState.OnLifecycleEvent(onEvent = { _, event ->
        when (event) {
            // ON_RESUME also fires when the user returns from SettingActivity, for example after
            // the mobile update page. For that reason the number and its verify flag are read
            // again here, not only once at start.
            Lifecycle.Event.ON_RESUME -> {

                hsi.mobileNo.value = viewModel.getMobileNo(context)
                hsi.isMobileNoVerify.value = viewModel.isMobileNoVerify(context)

                // isLastActivity is a one-shot request raised through appState. It is cleared
                // before the fetch, so a later resume does not fetch again unless something raises
                // the flag again.
                if (appState.isLastActivity.value) {

                    appState.isLastActivity.value = false
                    appState.slectedGroup.value?.apply {
                        // Runs only when a group is selected; with no group there is no id to
                        // fetch against.
                        viewModel.getAppHomeLastActivity(hsi.userId.value, id)
                    }
                }

                // Same one-shot pattern as isLastActivity. Consuming updateFreeTest reloads both
                // the last activity and the free test list for the selected group.
                if (appState.updateFreeTest.value) {

                    appState.updateFreeTest.value = false
                    appState.slectedGroup.value?.apply {
                        viewModel.getAppHomeLastActivity(hsi.userId.value, id)
                    }
                    appState.slectedGroup.value?.apply {
                        // Free tests are fetched for the current user id and the selected group's
                        // id.
                        viewModel.getFreeTest(hsi.userId.value, id)
                    }
                }
            }
            else -> null
        }
    })

    // Read on every composition. When true, tests open in the in-app TipsTestZone screen;
    // otherwise they open through their testURL.
    val mockInterface = viewModel.getMockInterface(context)

    /**
     * Loads the stored user details while the user id is still unknown
     */
    LaunchedEffect(key1 = hsi.userId.value, block = {

        if (hsi.userId.value == 0) {
            // A userId of 0 means it has not been loaded yet. Writing the loaded id changes the
            // effect key, so the effect starts once more, fails the 0 check and does nothing
            // further.
            hsi.userId.value = viewModel.getUserID(context)
            hsi.profile.value = viewModel.getProfileImage(context)
            hsi.name.value = viewModel.getUserName(context)
        }
    })

    /**
     * Mobile Number Update and Verify
     */
    if (!hsi.isMobileNoVerify.value) {

        // Remembered per context, so MobileNumberUpdate gets the same lambda across
        // recompositions.
        val goProfileScreen = remember(context) {
            {
                // SettingActivity receives the page to show through the DESTINATION extra. The
                // same pattern is used below for chat support, plans and reviews.
                val modeBundle = bundleOf("DESTINATION" to "Mobile")
                val intent = Intent(context, SettingActivity::class.java)
                intent.putExtras(modeBundle)
                context.startActivity(intent)
            }
        }
        // Composed only while the number is unverified. hsi.dialogUpdateMobile controls whether it
        // is visible, and the bookACall slider action also raises it.
        MobileNumberUpdate(hsi.dialogUpdateMobile, goProfileScreen)
    }

    val openTestUrl = remember { mutableStateOf(false) }
    // Controls StartTestSheet. onStartClick opens it through hsi.showStart, and the sheet's
    // confirm callback closes it.
    val openTestDialog = remember { mutableStateOf(false) }
    // The exam preference chosen in the start sheet. A catId of 0 means nothing has been chosen
    // yet.
    val examPreferenceSelected = remember { mutableStateOf(ExamPreference()) }

    // Shows a loading dialog while a test is being prepared. The effect keyed on hsi.statusPrepare
    // below handles the result.
    StatusLoadingDialog(status = hsi.statusPrepare)

    /** ***********************************************************************************
     *  ******************************** Start Test Screen *******************************
     * ***********************************************************************************
     */

    StartTestSheet(
        state = openTestDialog,
        selectedMode = hsi.selectedMode,
        isSelectedItem = hsi.isSelectedItem,
        isSelectedHindi = hsi.isSelectedHindi,
        selectedExamPreference = examPreferenceSelected,
        examInfo = hsi.examInfo,
        btnEnable = hsi.btnEnable,
        hasChallengeMode = hsi.hasChallengeMode
    ) {

        // prepareTest receives the language as the plain string "hindi" or "english", taken from
        // the Hindi toggle.
        val language = if (hsi.isSelectedHindi.value) "hindi" else "english"

        // When the exam has an optional category, a preference must be picked first. Example: with
        // catId 0 the user only gets a toast naming the label and the sheet stays open; with catId
        // 3 the sheet closes and prepareTest receives 3.
        if (hsi.examInfo.value.hasOptionalCategory) {
            if (examPreferenceSelected.value.catId == 0) {
                context.toast("Choose ${hsi.examInfo.value.examPreferenceLabelText}")
            } else {
                openTestDialog.value = false
                // The test id comes from hsi.isSelectedItem, which onStartClick set before the
                // sheet opened.
                viewModel.prepareTest(
                    hsi.userId.value,
                    hsi.isSelectedItem.value.testId,
                    hsi.selectedMode.value,
                    language,
                    examPreferenceSelected.value.catId
                )
            }

        } else {

            // Without an optional category the preference is not checked, and its catId is passed
            // on exactly as it stands.
            openTestDialog.value = false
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
            // Runs each time statusPrepare changes. On SUCCESS the prepared test opens either
            // in-app, using the returned utSrNo and testId and the mode chosen in the sheet, or
            // through testURL when mockInterface is off; an empty testURL opens nothing. Whatever
            // the outcome, progress is then set back to IDLE.
            if (mockInterface) {

                val testArg = StartTestZoneArgs(
                    UT_SR_NO = hsi.prepare.value.utSrNo,
                    TEST_ID = hsi.prepare.value.testId,
                    TEST_MODE = hsi.selectedMode.value,
                    TEST_TYPE = "NormalTest")
                // On this path TEST_TYPE is always "NormalTest", the same value onContinueClick
                // uses.
                appState.navController.navigate(Screen.TipsTestZone.getRoute(testArg))

            } else if (hsi.prepare.value.testURL.isNotEmpty()) {
                // openUrl receives the context and the URL returned by the preparation.
                openUrl(context, hsi.prepare.value.testURL)
            }
        }
        hsi.statusPrepare.value.progress = Progress.IDLE
    })

    // Controls PDFBottomSheet. onPdf sets the selected item before it opens the sheet.
    val openPdfDialog = remember { mutableStateOf(false) }

    // Shares hsi.isSelectedItem with the start sheet, so whichever card was picked last supplies
    // the data.
    PDFBottomSheet(openPdfDialog, false, hsi.isSelectedItem)

    // Shared by the category sheet, the showCategory action, the CUET sheet's dismiss and the exit
    // snackbar check at the end.
    val openCategoryDialog = remember { mutableStateOf(false) }

    /**
     * **************************************************************************
     *  ******************** Opening the Category Selection ********************
     * **************************************************************************
     */
    LaunchedEffect(key1 = appState.slectedGroup.value, block = {
        if (appState.slectedGroup.value == null) {
            // With no selected group the home content has nothing to load against, so the category
            // sheet opens on first composition and whenever the group becomes null.
            openCategoryDialog.value = true
        }
    })

    // Controls CUETBottomSheet. Dismissing it reopens the category sheet.
    val openCuetSheet = remember { mutableStateOf(false) }

    // Loading dialogs for the exam group request and for the book-a-call request.
    StatusLoadingDialog(status = hsi.examGroupStatus)
    StatusLoadingDialog(status = hsi.bookACallStatus)

    // Opened by onResumeLastQuizActivity, which sets hsi.selectedTest first. The chosen language
    // is copied into that test, with isFrom set to HOME, before navigating to StartQuiz.
    QuizStartDialog(hsi.quizStartDialog, hsi.selectedTest) { isHindi ->
        appState.navController.navigate(
            Screen.StartQuiz.getRoute(
                hsi.selectedTest.value.copy(
                    selectedHindi = isHindi,
                    isFrom = StartQuiz.HOME
                )
            )
        )
        // Closed after navigation is requested, so the dialog is not still open when the user
        // returns.
        hsi.quizStartDialog.value = false
    }

    // Runs once each time the screen enters composition. Later resumes repeat the same two reads
    // through ON_RESUME.
    LaunchedEffect(key1 = Unit, block = {
        hsi.mobileNo.value = viewModel.getMobileNo(context)
        hsi.isMobileNoVerify.value = viewModel.isMobileNoVerify(context)
    })

    /**
     * Marks whether a live drill is running for the selected exam group
     */
    LaunchedEffect(key1 = appState.slectedGroup.value, key2 = Unit, block = {
        if (appState.slectedGroup.value == ExamGroup.BankAndInsurance) {
            // Keyed on the selected group, so it runs again after each group change. Bank and
            // insurance uses the fetch that takes the context, while other groups use
            // getLiveDrill. In both cases the flag is true when the reported list has at least one
            // entry.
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
            // On success the book-a-call flag is raised in appState, the loading dialog is hidden
            // and a snackbar shows the returned message; snackMessage receives true as the pair's
            // first value. The error branch shows the message the same way but does not raise
            // isBookACall. Both branches set progress back to IDLE.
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

    // The sheet's click launches a separate app if it is installed and otherwise opens its store
    // listing. Its dismiss sends the user back to exam selection.
    CUETBottomSheet(
        state = openCuetSheet,
        cuet = hsi.cuet,
        onDismiss = {
            openCuetSheet.value = false
            scope.launch {
                // Reopens the category sheet after the CUET sheet closes.
                openCategoryDialog.value = true
            }
        },
        onClick = {
            try {
                // getLaunchIntentForPackage returns null when the package is not installed, which
                // leads to the store fallback.
                val intent = context.packageManager.getLaunchIntentForPackage("cuet.smartkeeda")
                if (intent != null) {
                    startActivity(context, intent, null)
                } else {
                    // The market: scheme needs a store app to handle it. If no app does, the
                    // ActivityNotFoundException leads to the store's https page instead.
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
                // Reached when starting the installed app's launch intent throws
                // ActivityNotFoundException. It then runs the same market-then-https fallback.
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

    // When the sheet is dismissed with a chosen group, the group goes into appState and is stored
    // through the view model as both its id and its title. Changing slectedGroup restarts the
    // effects keyed on it, which reloads the live drill flag.
    CategoryBottomSheet(
        state = openCategoryDialog,
        onSelect = appState.slectedGroup,
        toast = {
            context.toast("Please select the Exam.")
        },
        onDismiss = { group ->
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
            // showCategory receives the category sheet flag and runs inside scope.
            override fun showCategory() {
                scope.launch {
                    showCategory(openCategoryDialog)
                }

            }

            // Builds a mailto intent. The recipient and subject are set both in the URI and as
            // extras, and the body is empty.
            override fun mailUs() {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data =
                    Uri.parse("mailto:help@support.example?subject=Feedback @ ExampleApp")
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("help@support.example"))
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback @ ExampleApp")
                intent.putExtra(Intent.EXTRA_TEXT, "")
                // Any exception from startActivity, for example when no app can handle mailto, is
                // recorded in Crashlytics instead of being thrown.
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            override fun callUs() = context.callSupportTeam()
            // Opens the exam test zone of the last test activity, using its exam type id, exam
            // name and test id.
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

            // Opens the chapter of the last quiz activity, carrying its chapter id, name and test
            // id.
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

            // Both the flag and the test are state, so QuizStartDialog reads the new test on the
            // next recomposition.
            override fun onResumeLastQuizActivity(lastQuizActivity: QuizExamModel) {
                hsi.quizStartDialog.value = true
                hsi.selectedTest.value = lastQuizActivity
            }

            // Opens the live class start screen for the tapped drill.
            override fun onLiveDrillClick(drill: LiveDrill) {
                appState.navController.navigate(
                    Screen.LiveClassesStartScreen.getRoute(
                        drill
                    )
                )
            }

            // Opens the exam test zone with a fixed exam id and name and a test id of 0, not with
            // data from a card.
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

            // Opens the descriptive test list with a fixed exam id, passed as a string, and a
            // fixed name.
            override fun onDescTestClick() {
                appState.navController.navigate(
                    Screen.DescriptiveTestScreen.getRoute(
                        DescriptiveTestArgs(
                            examId = "419",
                            examName = "Descriptive Live"
                        )
                    )
                )
            }

            // Starts the course activity with isHomeOrBook set to true. Nothing happens when
            // LocalActivity is null.
            override fun onCourseClick(course: SCLiveClassDetails) {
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

            // The card is stored as the selected item before showStart runs, so the start sheet
            // and the later prepareTest use its testId.
            override fun onStartClick(item: ExamsTestZoneModel) {
                hsi.isSelectedItem.value = item
                hsi.showStart(scope, examPreferenceSelected, openTestDialog, item)
            }

            // Continues an attempt without preparing it again. In-app it uses the card's own
            // utSrNo, testId and testMode; otherwise it opens the card's testURL, and an empty URL
            // does nothing.
            override fun onContinueClick(item: ExamsTestZoneModel) {
                if (mockInterface) {
                    val testArg = StartTestZoneArgs(
                        UT_SR_NO = item.utSrNo,
                        TEST_ID = item.testId,
                        TEST_MODE = item.testMode,
                        TEST_TYPE = "NormalTest")
                    appState.navController.navigate(Screen.TipsTestZone.getRoute(testArg))
                } else if (item.testURL.isNotEmpty()) {
                    openUrl(context, item.testURL)
                }
            }

            // Selects the card, then opens the PDF sheet through markPdfSelected inside scope.
            override fun onPdf(item: ExamsTestZoneModel) {
                hsi.isSelectedItem.value = item
                scope.launch {
                    markPdfSelected(openPdfDialog)
                }
            }

            override fun onBuyNowClick() {}

            override fun onRetakeClick(item: ExamsTestZoneModel) {}

            override fun registerLiveTest(testId: Int) {}

            // Routes the drill card buttons by event. isNewsOnly is passed on to the start screen
            // unchanged.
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
                                    isNewsOnly = isNewsOnly,
                                    data = item
                                )
                            )
                        )
                    }


                    // A submitted drill reopens through its start screen, which opens it as a
                    // reattempt.
                    MyTestCardEvent.Solution -> appState.navController.navigate(
                        Screen.CaDrillStart.getRoute(CaProStartArgs(isNewsOnly = isNewsOnly, data = item))
                    )

                    // The result screen is opened by the drill's utsr, with an empty type and
                    // isMockDrill set to true.
                    MyTestCardEvent.Performance -> appState.navController.navigate(
                        Screen.CaDrillResult.getRoute(
                            RevisionAnalysisArgs(id = item.utsr, type = "", isMockDrill = true)
                        )
                    )

                    // Buy Now switches to the buy tab of the bottom bar instead of pushing a new
                    // screen.
                    MyTestCardEvent.BuyNow -> appState.navigateToBottomBarRoute(ScreenNavBar.BuyNav.route)

                    // A drill opens its video only when videoUrl is non-null; with null, the tap
                    // does nothing.
                    MyTestCardEvent.Video -> item.videoUrl?.let {
                        openSocialLinks(context, it, "com.youtube.android")
                    }
                }
            }

            // Same event routing as for drills. For revisions, Solution and Performance both open
            // the result screen with the revision's id and type.
            override fun onCaRevisionClick(event: MyTestCardEvent, item: VocabRevision) {
                when (event) {
                    MyTestCardEvent.Start -> appState.navController.navigate(
                        Screen.CaRevStart.getRoute(item)
                    )

                    MyTestCardEvent.Solution, MyTestCardEvent.Performance -> appState.navController.navigate(
                        Screen.CaDrillResult.getRoute(RevisionAnalysisArgs(item.id, item.type, true))
                    )
                    MyTestCardEvent.BuyNow -> appState.navigateToBottomBarRoute(ScreenNavBar.BuyNav.route)
                    // A revision has no video.
                    MyTestCardEvent.Video -> {}
                }
            }

            override fun onAnalyticsClick(item: ExamsTestZoneModel) {}

            override fun onVideoCLick(videoModel: VideoModel) {
                // These videos are handed to an outside app through ACTION_VIEW. All others go
                // through navigateToVideoFeeds.
                if (videoModel.catId == 7 && (videoModel.subCatId != 0 || videoModel.videoURL != "")) {
                    // Example: a video with catId 7 and a non-zero subCatId opens its URL in an
                    // outside app, while the same video with catId 5 goes to the feed screen.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(videoModel.videoURL))
                    context.startActivity(intent)
                } else {
                    scope.launch {
                        // navigateToVideoFeeds receives the app state, the tapped video and the
                        // home UI state, and runs inside scope.
                        navigateToVideoFeeds(appState, videoModel, hsi)
                    }
                }
            }

            // Dispatches a slider tap by actionType. A value that matches no branch falls through
            // the when and does nothing.
            override fun onHomeSlider(item: SliderModel) {

                when (item.actionType) {

                    "smartcourse" -> {
                        // The course id is parsed from linkURL; when none is found, the tap does
                        // nothing. findActivity gets the activity that navigateToCourseActivity
                        // needs from the context.
                        if (extractCourseId(item.linkURL) != null) {
                            val courseId = extractCourseId(item.linkURL)!!
                            context.findActivity()?.apply {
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
                            // Live drills are fetched at the moment of the tap. If there is at
                            // least one, the first drill's start screen opens; otherwise the live
                            // class list opens.
                            if (it.isNotEmpty()) {
                                appState.navController.navigate(
                                    Screen.LiveClassesStartScreen.getRoute(it.first())
                                )
                            } else
                                appState.navController.navigate(Screen.LiveClassListScreen.getRoute())
                        }

                    "link" -> {
                        // linkURL is handed to any app that can view it.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.linkURL))
                        context.startActivity(intent)
                    }

                    "plan" -> appState.navigateToBottomBarRoute(
                        Screen.BuyWithBottomBar.getRoute(PlansArgs(item.planType, item.planId))
                    )

                    "qudoo" ->
                        try {
                            // The same launch-or-store fallback as the CUET sheet, applied to
                            // another package.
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
                        // Opens SettingActivity at its chat support page through the DESTINATION
                        // extra.
                        val modeBundle = bundleOf("DESTINATION" to "ChatSupport")
                        val intent = Intent(context, SettingActivity::class.java)
                        intent.putExtras(modeBundle)
                        context.startActivity(intent)
                    }

                    "buyPlan" -> {
                        // Same pattern, with the MyPlan destination.
                        val modeBundle = bundleOf("DESTINATION" to "MyPlan")
                        val intent = Intent(context, SettingActivity::class.java)
                        intent.putExtras(modeBundle)
                        context.startActivity(intent)
                    }

                    "quiz" -> {

                        // Logs the whole slider item at error level under the Quiz_SLIDER tag.
                        Log.e("Quiz_SLIDER", item.toString())
                        // The most specific target wins: a quiz test id opens that test's chapter,
                        // otherwise a category id opens its chapter list, otherwise the test zone
                        // tab opens. Example: an empty quizTestId with quizCatId "12" opens the
                        // chapters of category 12.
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
                            appState.navigateToBottomBarRoute(Screen.TestZone.route)
                        }
                    }

                    "testSeries" -> {

                        // Same priority for test series, with 0 meaning unset. Example: examId 0
                        // and examCatId 8 open the subcategory screen for 8; if both are 0, the
                        // test zone tab opens with examCategoryType.
                        if (item.examId != 0) {
                            appState.navController.navigate(
                                Screen.ExamTestZone.getRoute(
                                    ExamTestZoneModel(
                                        examId = item.examId,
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
                                        mainCatId = item.mainCatId,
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

                        // Booking needs a verified mobile number. Without one, the update dialog
                        // is raised and no request is sent. A sent request reports back through
                        // bookACallStatus, which the effect above handles.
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

            // With isBoo true the item must be non-null, because its name and exam are read with
            // !!. With false, only the destination is sent.
            override fun onReview(isBoo: Boolean, item: Reviews?) {

                val modeBundle = if (isBoo) {
                    bundleOf(
                        "Name" to item!!.name, "ExamName" to item.exam,
                        "DESTINATION" to "reviewFragment"
                    )
                } else {
                    bundleOf("DESTINATION" to "reviewFragment")
                }

                // The review page is reached through SettingActivity, as with the other
                // DESTINATION launches.
                val intent = Intent(context, SettingActivity::class.java)
                intent.putExtras(modeBundle)
                context.startActivity(intent)
            }

            override fun onSolutionClick(item: ExamsTestZoneModel) {

            }
        }
    )

    // The exit warning snackbar is composed only while the category sheet is closed.
    if (!openCategoryDialog.value) {
        ExitWaringSnackBar(state = appState.scaffoldState.snackbarHostState)
    }
}

/**
 * Draws the backdrop, the header and the section list. In this function hsi is the
 * HomeScreenInterface of actions, not the UI state that HomeScreen calls hsi.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun MainUi(
    state: SmartKeedaAppState,
    model: HomeViewModel,
    hsi: HomeScreenInterface
) {

    val context = LocalContext.current

    val configuration = LocalConfiguration.current

    val homeScreenUiState = model.homeScreenUiState

    // Hoisted so that both scroll effects and the LazyColumn share the same list state.
    val listState = rememberLazyListState()


    // Read again here from the view model and passed to the last test activity section.
    val mockInterface = model.getMockInterface(context)


    val secondElementOffset = remember {
        mutableIntStateOf(0)
    }

    val showSearchBar = remember {
        mutableStateOf(false)
    }

    // Show the search bar in the header once the list has been scrolled down.
    LaunchedEffect(
        key1 = listState
    ) {
        // Emits whenever firstVisibleItemIndex changes. Index 0 is the slider item and index 1 the
        // live card, so the search bar appears once the trending item at index 2, or any later
        // item, is first on screen. It disappears again when the user scrolls back above it.
        snapshotFlow {
            listState.firstVisibleItemIndex
        }
            .collect { visibleItemIndex ->

                showSearchBar.value = visibleItemIndex >= 2

            }

    }

    // Live courses are available when any of the live tests is a course.
    LaunchedEffect(
        key1 = homeScreenUiState.liveTests.size
    ) {
        // True when any live entry is a Course. The effect runs again only when the number of live
        // entries changes.
        state.isLiveSCAvailable.value = homeScreenUiState.liveTests
            .any {
                it is SealedLiveHomeLayout.Course
            }
    }


    // The backdrop starts concealed, so the front list is what the user sees first.
    val backdropState = rememberBackdropScaffoldState(
        initialValue = BackdropValue.Concealed,
    )


    // rememberSaveable keeps the flag across configuration changes. This code only ever sets it to
    // true, so the animation starts once.
    val highlyRecAnimationState = rememberSaveable {
        mutableStateOf(false)
    }
    // Holds the measured size of the highly recommended card, IntSize.Zero until it is measured.
    // It is read through .value.value: the outer state wraps the inner MutableState that
    // HighlyRecommendedItem receives.
    val highlyRecSize = remember {
        derivedStateOf {
            mutableStateOf(IntSize.Zero)
        }
    }

    // Screen height in px minus twice the bottom nav bar height.
    val screenHighAfterPadding = remember {
        (configuration.screenHeightDp)
            .toPx() - bottomNavBarHeight.value.toInt().toPx() * 2
    }


    /**
     * Here this is triggering after trendingTests is SUCCESS.
     * Keyed on Unit, so it is not restarted for the same list state.
     */
    if (homeScreenUiState.statusTrendingExam.value.progress == Progress.SUCCESS) {
        // Enters composition when the trending status reaches SUCCESS and is cancelled if the
        // status leaves SUCCESS. It scans the visible items for the HighlyRecommended key and
        // starts the animation once the card's bottom edge sits at or above the threshold minus
        // the card's own height. Example: if the threshold comes to 1376 px and the card is 300 px
        // tall, offset + size must be at most 1076.
        LaunchedEffect(
            key1 = listState,
            key2 = Unit
        ) {
            snapshotFlow {
                listState.layoutInfo.visibleItemsInfo
            }.collect {
                it.forEach { info ->

                    if (info.key == "HighlyRecommended" &&
                        (info.offset + info.size) <= (screenHighAfterPadding -
                                highlyRecSize.value.value.height)
                    ) {
                        // Checked first so the saveable flag is written only once.
                        if (!highlyRecAnimationState.value) {
                            highlyRecAnimationState.value = true
                        }
                    }

                }
            }
        }
    }


    // The app bar shows the header with the search bar, the back layer holds the backdrop content,
    // and the front layer holds a drag handle above the list. Peek and header are both 65 dp.
    BackdropScaffold(
        appBar = {

            MainUiTopBarContent(model, state, hsi, showSearchBar, homeScreenUiState)

        },
        peekHeight = 65.dp,
        headerHeight = 65.dp,
        persistentAppBar = false,
        backLayerContent = {

            MainUiBackdropContent(model, state, hsi, backdropState)
        },
        frontLayerContent = {

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The small drag handle bar at the top of the front layer.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Spacer(
                        modifier = Modifier
                            .padding(
                                horizontal = 0.dp,
                                vertical = legacyGeneralPadding * 0.8f
                            )
                            .height(5.dp)
                            .width(40.dp)
                            .background(
                                color = MaterialTheme.colors.colorTextMidLight,
                                shape = RoundedCornerShape(5)
                            )
                    )
                }

                // Item order matters: the search bar effect counts indices from the top of this
                // list.
                LazyColumn(
                    modifier = Modifier
                        .padding(top = 0.dp)
                        .fillMaxSize(),
                    state = listState,
                ) {


                    // Keys keep item state stable across recompositions and let the layout info
                    // name items. The live card item below has no key.
                    item(key = "Sk1") {

                        MainUiSlidersItem(secondElementOffset, model, state, configuration, hsi)
                    }

                    item {

                        // Gets the UI state and the action interface, so its clicks reach the
                        // handlers in HomeScreen.
                        LiveCardItem(homeScreenUiState, hsi).invoke(this)

                    }

                    item(key = "Sk2") {
                        TrendingExamItem(model, state).invoke(this)
                    }

                    /**
                     * Show Highly ::only On if group is BnI
                     */
                    if (state.slectedGroup.value?.id == ExamGroup.BankAndInsurance.id) {
                        // Added only when the selected group's id equals the bank and insurance
                        // id. The animation effect finds this item by its key, so the key string
                        // and the effect's check must match.
                        item(key = "HighlyRecommended") {
                            // Receives the animation flag and the size holder, and reports the
                            // card's size into it.
                            HighlyRecommendedItem(highlyRecAnimationState, state, context, highlyRecSize).invoke(this)
                        }
                    }

                    // Sits between the recommended sections and the user's own activity.
                    item(key = "ActivitiesDivider") {
                        ActivitiesDivider()
                    }


                    item(key = "Sk3") {

                        LastTestActivityItem(model, state, mockInterface, context, hsi).invoke(this)
                    }

                    /**
                     * UI 2-> Full-length tests
                     */
                    item(key = "FullLength") {
                        TestHomeItem(model, state, hsi).invoke(this)
                    }

                    item(key = "Sk4") {
                        // PdfHomeItem and ReviewsItem are invoked through with, which makes the
                        // item scope the receiver.
                        with(PdfHomeItem(context, model)) { invoke() }
                    }

                    item(key = "Sk5") {
                        // The video feeds section gets both the app state and the home UI state,
                        // plus the actions for its clicks.
                        VideoFeedsSection(
                            state,
                            homeScreenUiState,
                            hsi,
                            model
                        )
                    }


                    item(key = "Sk6") {
                        with(ReviewsItem(hsi, model)) { invoke() }
                    }


                    item(key = "Sk8") {
                        ReferralsItem(state, model, hsi).invoke(this)
                    }

                    item(key = "Sk9") {

                        // Also receives the configuration, as the slider item does.
                        VideoReviewsItem(model, configuration, hsi).invoke(this)

                    }

                }


            }

        },
        backLayerBackgroundColor = MaterialTheme.colors.surface,

        frontLayerElevation = 8.dp,
        gesturesEnabled = true,
        scaffoldState = backdropState,
        frontLayerBackgroundColor = MaterialTheme.colors.homeBackgroundColor,
        frontLayerScrimColor = MaterialTheme.colors.homeBackgroundColor.copy(alpha = 0f),
    )
}

// Descriptive test card: a free badge, a title and subtitle, a status line,
// an attempt button and an image.

@Composable
fun DescTestLayout(
    modifier: Modifier = Modifier,
    item: DescriptiveTestListItem,
    onSizeChanged: (IntSize) -> Unit = {},
    onClick: () -> Unit,
){
    // Remembered per item, so it is recomputed only when item changes. Example: a live test shows
    // "Ends at" followed by endTime(true); an ended test, or any other status, shows nothing.
    val status : String = remember(item) {
        when(item.getLiveTestStatus()){
            LiveTestStatus.ENDED -> ""
            LiveTestStatus.IS_LIVE -> "Ends at ${item.endTime(true)}"
            LiveTestStatus.NOT_STARTED -> "Starting at ${item.startTime(true)}"
            else -> ""
        }
    }
    
    // Order of the modifiers: the horizontal padding insets the card, shadow, background and
    // border follow the large shape, and the clip keeps the click ripple inside. onSizeChanged
    // comes after height, so the caller receives the inset width and the 124 dp height in pixels.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = legacyGeneralPadding)

            .shadow(
                8.dp,
                MaterialTheme.shapes.large,
                ambientColor = getLegacyColorShapeElevation(MaterialTheme.colors),
                spotColor = getLegacyColorShapeElevation(MaterialTheme.colors)
            )
            .background(
                color = getColorBackground(MaterialTheme.colors),
                shape = MaterialTheme.shapes.large
            )
            .border(
                1.dp,
                getDividerColor(MaterialTheme.colors),
                shape = MaterialTheme.shapes.large
            )
            .clip(shapes.large)
            .height(124.dp)
            .onSizeChanged(onSizeChanged)
            .clickable { onClick() }
    ) {
        //Label Free

        Box(modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(top = 6.dp, end = 6.dp)
            .background(shape = RoundedCornerShape(50), color = colorLightYellow)
            .padding(horizontal = 12.dp, vertical = 4.dp)
        ) {

            // The "Free" badge in the top end corner, drawn above the row because it is composed
            // first with its own alignment.
            Text(
                text = "Free",
                color = Color.Black,
                fontSize = scaledSp(10),
                style = MaterialTheme.typography.body1
            )


        }
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .padding(legacyGeneralPadding),
            horizontalArrangement = Arrangement.spacedBy(legacyGeneralPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            //Information
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // The name is split on commas: the last part becomes the title and the first part
                // the subtitle. Example: "Essay, Set A" gives the title " Set A", keeping the
                // space, and the subtitle "Essay". Without a comma, the whole name is shown once.
                // With three parts, the middle one is not shown.
                val parts = item.name.split(",")
                val first = if (parts.size > 1) parts.last() else null
                val second = parts.first()
                first?.let {
                    Text(
                        text = it,
                        color = getPrimaryTextColor(MaterialTheme.colors),
                        fontSize = scaledSp(14),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.h4
                    )
                }
                // When there is no title, the subtitle switches to the h4 style, so a name in one
                // part still reads as a heading.
                Text(
                    text = second,
                    color = getPrimaryTextColor(MaterialTheme.colors),
                    fontSize = scaledSp(12),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = if(first == null) MaterialTheme.typography.h4 else MaterialTheme.typography.body1
                )
                // Empty for ended tests, which leaves a blank line in the SpaceBetween column.
                Text(
                    text = status,
                    color = getSecondaryTextColor(MaterialTheme.colors),
                    fontSize = scaledSp(12),
                    style = MaterialTheme.typography.subtitle1
                )

                // Only drawn to look like a button; the whole card is the click target.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .clip(getRoundedCorner(MaterialTheme.shapes))
                    .background(
                        color = Color(
                            red = 38,
                            green = 150,
                            blue = 72,
                            alpha = 255
                        )
                    )
                    .padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding),
                    contentAlignment = Alignment.Center
                ) {

                    Text(
                        text = "Attempt Now",
                        color = Color.White,
                        fontSize = scaledSp(14),
                        style = MaterialTheme.typography.body1
                    )

                }
            }

            Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
                // A fixed image, 100 dp high and scaled to fill that height.
                Image(
                    painter = painterResource(id = R.drawable.img_descriptive_test),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .height(100.dp),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }

}

/**
 * A live drill card. When drill is null nothing is drawn and onSizeChanged never reports, so the
 * caller keeps whatever size it held before.
 */
@Composable
fun CardLiveDrill(drill: LiveDrill?, onSizeChanged: (IntSize) -> Unit, onClick: () -> Unit) {

  if (drill == null) return

  Box(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = legacyGeneralPadding)
      .shadow(
        elevation = 8.dp,
        shape = MaterialTheme.shapes.large,
        ambientColor = MaterialTheme.colors.legacyColorShapeElevation,
        spotColor = MaterialTheme.colors.legacyColorShapeElevation
      )
      .background(
        color = MaterialTheme.colors.colorBackground,
        shape = MaterialTheme.shapes.large
      )
      .border(1.dp, MaterialTheme.colors.dividerColor, MaterialTheme.shapes.large)
      .clip(shapes.large)
      .height(124.dp)
      .onSizeChanged(onSizeChanged)
      .clickable { onClick() }
  ) {
    // The image sits on the left; the drill name and the join button sit on the right.
    Row(
      horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding)
    ) {
      Image(
        painter = painterResource(id = R.drawable.live_drill_image_png),
        contentDescription = null,
        modifier = Modifier.height(100.dp),
        contentScale = ContentScale.FillHeight
      )

      Column(
        modifier = Modifier
          .weight(1f)
          .fillMaxHeight()
          .padding(top = quarterGeneralPadding),

        ) {
        // Takes the column's remaining height, so the name is centred above the button.
        Box(
          modifier = Modifier
            .weight(1f)
            .padding(top = quarterGeneralPadding),
          contentAlignment = Alignment.Center
        ) {
          // The name is cut to two lines with an ellipsis.
          Text(
            text = drill?.drillName.orEmpty(),
            modifier = Modifier,
            style = MaterialTheme.typography.h1,
            fontSize = scaledSp(19),
            color = MaterialTheme.colors.primaryTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
          )
        }


        Box(
          modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.getRoundedCorner())
            .background(Color(0xFF269648))
            .padding(
              horizontal = halfGeneralPadding, vertical = quarterGeneralPadding
            ),
          contentAlignment = Alignment.Center
        ) {
          Text(
            text = "Join Now", style = MaterialTheme.typography.body1, color = Color.White,
            fontSize = scaledSp(14)
          )

        }
      }
    }
    // LiveBadge comes last in the Box, so it draws over the row in the top end corner.
    val liveBadgePadding = 4.dp
    LiveBadge(
      modifier = Modifier
        .align(Alignment.TopEnd)
        .padding(
          top = liveBadgePadding,
          end = liveBadgePadding
        ),
      true
    )
  }
}

// Card for a live test, with its status text, badge, logo, title and action.
@Composable
fun LiveTestLayout(
    modifier: Modifier = Modifier,
    model: ExamsTestZoneModel,
    onSizeChanged: (IntSize) -> Unit = {},
    onClick: () -> Unit
) {
    // The same status mapping as DescTestLayout, remembered per model.
    val status = remember(model) {
        when (model.getLiveTestStatus()) {
            LiveTestStatus.NOT_STARTED -> "Starting at ${model.startTime(true)}"
            LiveTestStatus.IS_LIVE -> "Ends at ${model.endTime(true)}"
            LiveTestStatus.ENDED -> ""
            else -> ""
        }
    }
    // The same card frame as the other live cards: 124 dp tall, size reported to the caller, and
    // the whole card clickable.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = legacyGeneralPadding
            )
            .shadow(
                elevation = 8.dp,
                shape = MaterialTheme.shapes.large,
                ambientColor = MaterialTheme.colors.legacyColorShapeElevation,
                spotColor = MaterialTheme.colors.legacyColorShapeElevation
            )
            .background(MaterialTheme.colors.colorBackground, MaterialTheme.shapes.large)
            .border(1.dp, MaterialTheme.colors.dividerColor, MaterialTheme.shapes.large)
            .clip(Shapes.large)
            .height(124.dp)
            .onSizeChanged(onSizeChanged)
            .clickable { onClick.invoke() },
        contentAlignment = Alignment.TopStart
    ) {

        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = 6.dp,
                    end = 6.dp
                )
                .background(colorLightYellow, RoundedCornerShape(50))
                .padding(
                    vertical = 4.dp,
                    horizontal = 12.dp
                )
        ) {
            Text(
                text = "Free",
                fontSize = scaledSp(10),
                color = Color.Black,
                style = MaterialTheme.typography.body1
            )
        }

        // The app logo in the bottom end corner, drawn in its own colors because tint is
        // Unspecified.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(8.dp)
        ) {
            Icon(
                painterResource(id = R.drawable.ic_app_logo), null,
                modifier = Modifier.size(20.dp),
                tint = Color.Unspecified
            )
        }
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .padding(legacyGeneralPadding),
            horizontalArrangement = Arrangement.spacedBy(legacyGeneralPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(

                modifier = Modifier
                    .padding(top = 4.dp)
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {

                // testLevel serves as the card title, cut to one line.
                Text(
                    text = model.testLevel,
                    style = MaterialTheme.typography.h4,
                    color = MaterialTheme.colors.primaryTextColor,
                    fontSize = scaledSp(16),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )


                Text(
                    text = status,
                    style = MaterialTheme.typography.subtitle1,
                    color = MaterialTheme.colors.secondaryTextColor,
                    fontSize = scaledSp(12)
                )


                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(MaterialTheme.shapes.roundedCorner)
                        .background(Color(0xFF269648))
                        .padding(
                            horizontal = halfGeneralPadding,
                            vertical = quarterGeneralPadding
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "Attempt Now",
                        color = Color.White,
                        fontSize = scaledSp(14),
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
            Box(
                modifier = Modifier.fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {

                // The top padding moves the image down inside its box.
                Image(
                    painter = painterResource(id = R.drawable.live_test_image_new),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = legacyGeneralPadding)
                        .height(80.dp),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }
}

// Lays out the video feed categories as a horizontal list,
// with a video card and a bottom-aligned clickable surface for each category.
@Composable
fun VideoFeedsNewLayout(
    appState: SmartKeedaAppState,
    uiState: HomeScreenUiState,
    actions: HomeScreenInterface,
    onRetry: () -> Unit = {}
) {

    val context = LocalContext.current


    // Keyed on Unit and the selected group, so it runs on entry and after each group change. It
    // asks for data again when nothing has been loaded yet (IDLE) or when the loaded data belongs
    // to another group. Example: a status groupId of 2 with group 3 selected triggers onRetry.
    LaunchedEffect(key1 = Unit, appState.slectedGroup.value, block = {
        if (appState.slectedGroup.value != null) {
            if (uiState.statusVideoFeedsCategory.value.progress == Progress.IDLE || (appState.slectedGroup.value?.id != uiState.statusVideoFeedsCategory.value.groupId)) {
                onRetry.invoke()
            }
        }
    })

    // The items are category names, and the content lambda looks each name up again in
    // listVideoFeedsCategory. This needs names that are distinct and present and categories with
    // at least one video, because find is followed by !! and the first video is taken.
    HorizontalCustomList(
        modifier = Modifier.animateContentSize(),
        statusOfRequest = uiState.statusVideoFeedsCategory,
        items = uiState.listVideoFeedsCategory.map { it.categoryName }.toList(),
        { onRetry() }
    ) { _, category ->

        // get category data
        val categoryData = uiState.listVideoFeedsCategory.find { data -> data.categoryName == category }!!

        // get first video
        val firstVideo = categoryData.videoList.first()

        Box {
            // The bottom padding leaves room for the All Videos pill, which is aligned to the
            // outer Box's bottom centre over the card.
            Box(modifier = Modifier.padding(top = legacyGeneralPadding, bottom = legacyGeneralPadding + quarterGeneralPadding)) {

                VideoCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = legacyGeneralPadding),
                    item = firstVideo,
                    contentPadding = PaddingValues(bottom = legacyGeneralPadding)
                ) {
                    // Tapping the card opens the category's first video link through
                    // openSocialLinks. The pill goes through onVideoCLick instead.
                    openSocialLinks(context, firstVideo.videoURL, "com.youtube.android")
                }
            }

            // The pill sends a VideoModel built from catId and categoryName only, and onVideoCLick
            // routes it by catId.
            Surface(
                onClick = {
                    actions.onVideoCLick(
                        VideoModel(
                            catId = categoryData.catId,
                            categoryName = categoryData.categoryName
                        )
                    )
                },
                modifier = Modifier.align(Alignment.BottomCenter),
                shape = RoundedCornerShape(100),
                color = colorThemeRed
            ) {
                Text(
                    text = "All Videos",
                    modifier = Modifier.padding(10.dp),
                    style = MaterialTheme.typography.body1.copy(color = Color.White),
                )
            }
        }
    }
}

// The HelpUs composable loads the common slider while it is idle and shows
// its first image as a clickable banner once the slider has items.
@Composable
internal fun HelpUs(
    model: HomeViewModel,
    onClickHelpUs: () -> Unit
) {
    val homeScreenUiState = model.homeScreenUiState
    // Reading progress here as the key means the effect below starts again whenever progress
    // changes.
    val helpUsStatus = homeScreenUiState.statusHomeCommonSlider.value.progress

    LaunchedEffect(helpUsStatus) {
        // Only an IDLE status starts a load, so loading, success or error statuses do not request
        // again. getSlider fills the status and list passed to it.
        if(homeScreenUiState.statusHomeCommonSlider.value.progress == Progress.IDLE) {
            model.getSlider(
                SliderHome.Common,
                "",
                homeScreenUiState.statusHomeCommonSlider,
                homeScreenUiState.listHomeCommonSlider,
                1
            )
        }
    }

    // Shows only the first slider image, at three times as wide as it is tall, and nothing while
    // the list is empty.
    if(homeScreenUiState.listHomeCommonSlider.isNotEmpty()) {
        ImageFromUrl(
            Modifier
                .fillMaxWidth()
                .aspectRatio(3f)
                .clickable { onClickHelpUs() }
                .background(MaterialTheme.colors.colorBackground),
            homeScreenUiState.listHomeCommonSlider[0].imageURL,
            null,
            scale = ContentScale.FillWidth
        )
    }
}

// Previews for the book and highly recommended layouts, plus small helpers
// that read state values used by the main screen and the live card layout.
@ThemePreviews
@Composable
fun BookLayoutPreview() {
    SmartKeedaTheme {
        // Preview with an empty click lambda.
        BookLayout {}
    }
}

@FontScalePreviews
@ThemePreviews
@Composable
fun HighlyRecommendedReview() {
    // Shows the layout at compact width; all callbacks are no-ops.
    HighlyRecommendedLayout(
        windowSize = WindowSize.Compact,
        onBookClick = {},
        onTopicClick = {},
        onSectionalClick = {},
        onSmartReadClick = {},
        onMockClick = {}
    )
}

/**
 * Unwraps a state that holds another MutableState, such as highlyRecSize, and returns the inner
 * one.
 */
private fun readIntSizeState(state: State<MutableState<IntSize>>):MutableState<IntSize> = state.value

/**
 * Returns the current value of the given boolean state.
 */
private fun isLiveCardExpanded(state:State<Boolean>): Boolean = state.value

private fun isLiveCardVisible(state: State<Boolean>): Boolean = state.value

// Separates the recommendations above from the user's own activity below.
@Composable
private fun ActivitiesDivider() {
    // A thin divider at 12 percent alpha of onBackground, with the same horizontal padding as the
    // cards.
    Divider(
        modifier = Modifier.padding(horizontal = legacyGeneralPadding, vertical = 8.dp),
        color = MaterialTheme.colors.onBackground.copy(alpha = 0.12f)
    )
}
