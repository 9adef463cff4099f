/*
 * Renders the screen where a user takes a test and builds the payload used to submit it.
 * StartTestContent stacks three top bars, a horizontal question pager and a bottom action row. All
 * of them read and write the shared TestZoneStartTestScreenUiState that TestZoneViewModel holds,
 * and they pass navigation and back actions to StartTestInterface. Page moves go through
 * onNextPage and onPreviousPage, which step within the current section or, at its first or last
 * question, ask to change section when the section rules allow it. Submission runs PreSubmitData
 * to choose the action string and the sections, then submitTestDataJson to pack the timers and
 * per-question flags into JSON for viewModel.submitTestData.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import smk.smartkeeda.ui.component.SetData
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import smk.smartkeeda.compose.data.response.testzone.start.QuestionData
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.button
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.compose.ui.theme.xSmallNormal
import smk.smartkeeda.compose.util.StartTestInterface
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel
import smk.smartkeeda.ui.theme.bluePrimary
import smk.smartkeeda.ui.theme.colorLightTextSecondary
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import org.json.JSONArray
import org.json.JSONObject
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.network.resources.Status
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import smk.smartkeeda.compose.ui.component.DrawerPallet
import smk.smartkeeda.compose.ui.component.Sheet
import smk.smartkeeda.ui.theme.ColorBackgroundSecondary
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import smk.smartkeeda.compose.ui.component.SmallIcon
import smk.smartkeeda.compose.util.Time
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import com.google.firebase.crashlytics.FirebaseCrashlytics
import smk.smartkeeda.ui.theme.colorDivider
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.data.response.testzone.start.TestSection
import smk.smartkeeda.compose.util.consume
import androidx.compose.runtime.derivedStateOf
import smk.smartkeeda.compose.data.response.testzone.start.QuestionLanguageData
import smk.smartkeeda.compose.ui.component.SuggestionLayout
import smk.smartkeeda.ui.theme.colorBackgroundSecondary
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import smk.smartkeeda.compose.ui.theme.midLarge
import smk.smartkeeda.compose.ui.theme.shapes

/**
 * Forces left-to-right layout for the whole screen and places the bars, the pager and the action
 * row in one column. Only QuestionLayout takes a weight, so it fills whatever height the fixed
 * bars leave. TopBar2 reports its errors through the callback, which shows them as a snackbar by
 * putting Pair(true, message) into appState.snackMessage.
 */
@Composable
fun StartTestContent(
    viewModel: TestZoneViewModel,
    action: StartTestInterface,
    appState: SmartKeedaAppState,
    horizontalPagerState: PagerState,
    scope: CoroutineScope,
    drawerState: DrawerState,
    uiState: TestZoneStartTestScreenUiState
) {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(modifier = Modifier.fillMaxSize()) {
            TopBar1(model = viewModel, sti = action)
            ElevationLayout(isTop = true)
            TopBar2(testZoneViewModel = viewModel, sti = action) {
                appState.snackMessage.value = Pair(true, it)
            }
            TopBar3(
                state = horizontalPagerState,
                model = viewModel,
                sti = action
            )
            ElevationLayout(isTop = true)
            QuestionLayout(
                pagerState = horizontalPagerState,
                drawerScope = scope,
                model = viewModel,
                drawerState = drawerState,
                startTestInterface = action
            )
            ElevationLayout(isTop = false)
            // Bottom action row, one topBarHeight tall. The two outlined buttons sit at the start
            // and the filled "Save & Next" button is pushed to the end by the weighted spacer.
            Row(
                modifier = Modifier
                    .height(topBarHeight)
                    .padding(
                        horizontal = legacyGeneralPadding,
                        vertical = 0.dp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Mark & Next",
                    modifier = Modifier
                        .padding(
                            horizontal = 0.dp,
                            vertical = legacyGeneralPadding / 2
                        )
                        .fillMaxHeight()
                        .border(1.dp, MaterialTheme.colors.colorLightTextSecondary, button)
                        .clip(button)
                        .clickable {
                            // Flips the current question's m flag and then advances. Only "Y"
                            // turns into "N"; any other value, the empty string included, becomes
                            // "Y". This handler writes the question model directly and leaves
                            // uiState.mark, which drives the mark icon in TopBar3, unchanged.
                            val question =
                                uiState.currentQuestion.value
                            if (question.m == "Y") question.m = "N" else question.m = "Y"
                            // Advancing uses the same rules as a swipe, so on a section's last
                            // question it may move to the next section or do nothing at all.
                            onNextPage(viewModel, action)
                        }
                        .background(Color.White)
                        .wrapContentSize(Alignment.Center)
                        .padding(horizontal = 10.dp, vertical = 0.dp),
                    color = bluePrimary,
                    style = MaterialTheme.typography.xSmallNormal
                )
                Text(
                    text = "Clear Response",
                    modifier = Modifier
                        .padding(start = legacyGeneralPadding)
                        .padding(
                            horizontal = 0.dp,
                            vertical = legacyGeneralPadding / 2
                        )
                        .fillMaxHeight()
                        .border(1.dp, MaterialTheme.colors.colorLightTextSecondary, button)
                        .clip(button)
                        .clickableSingle {
                            val question =
                                uiState.currentQuestion.value
                            // The selection state is first given the question's old choice and
                            // then set to the empty string, so it is written with a different
                            // value before it settles on empty. OptionsLayout reads
                            // uiState.selectedOption inside its selected lambda, and that read is
                            // what makes it re-copy selOpt into each page's own selection.
                            uiState.selectedOption.value = question.selOpt

                            // Resets the question to the opposite of what choosing an option sets
                            // in OptionsLayout: no selOpt, A set to "N", and s and u set to "Y".
                            question.selOpt = ""
                            question.A = "N"
                            question.s = "Y"
                            question.u = "Y"
                            uiState.selectedOption.value = ""
                        }
                        .background(Color.White)
                        .wrapContentSize(Alignment.Center)
                        .padding(horizontal = 10.dp, vertical = 0.dp),
                    color = bluePrimary,
                    style = MaterialTheme.typography.xSmallNormal
                )
                Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
                Text(
                    text = "Save & Next",
                    modifier = Modifier
                        .padding(start = legacyGeneralPadding)
                        .padding(
                            horizontal = 0.dp,
                            vertical = legacyGeneralPadding / 2
                        )
                        .fillMaxHeight()
                        .clip(button)
                        .background(bluePrimary)
                        .clickable {
                            // No answer data is written here, because OptionsLayout has already
                            // stored the chosen option in the QuestionData. This button only moves
                            // on.
                            onNextPage(viewModel, action)
                        }
                        .wrapContentSize(Alignment.Center)
                        .padding(horizontal = 10.dp, vertical = 0.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.xSmallNormal
                )
            }
        }
    }
}

/**
 * Starts a section or full-test pre-submit flow,
 * configuring which sections to submit based on single or sequenced submission.
 */
internal fun PreSubmitData(viewModel: TestZoneViewModel, onError: (String) -> Unit, onSuccess: () -> Unit) {
    val uiState = viewModel.testZoneStartTestScreenUiState

    // A test that is not section-wise is always submitted whole with the action "Submit", starting
    // from the current section position.
    if (!uiState.testData.value.isSectionWise) {
        uiState.isSingle.value = true
        uiState.loadingDialogText.value = R.string.submit_test
        uiState.max.value = uiState.currentSectionPosition.value
        submitTestDataJson(
            "Submit",
            uiState.currentSectionPosition.value,
            uiState.submitTestStatus,
            viewModel,
            onError,
            onSuccess
        )
    } else {
        // Here connectedCategoryId 0 means the current section is not linked to another one, so it
        // is submitted alone.
        if (uiState.sectionList[uiState.currentSectionPosition.value].connectedCategoryId == 0) {
            uiState.isSingle.value = true

            // Only the last section of a section-wise test finishes the test. For example, with 3
            // sections, position 2 sends "Submit" and positions 0 and 1 send "submitSection".
            if (uiState.currentSectionPosition.value == uiState.sectionList.size - 1) {
                uiState.loadingDialogText.value = R.string.submit_test
                uiState.max.value = uiState.currentSectionPosition.value
                submitTestDataJson(
                    "Submit",
                    uiState.currentSectionPosition.value,
                    uiState.submitTestStatus,
                    viewModel,
                    onError,
                    onSuccess
                )
            } else {
                uiState.loadingDialogText.value = R.string.submit_section
                uiState.max.value = uiState.currentSectionPosition.value
                submitTestDataJson(
                    "submitSection",
                    uiState.currentSectionPosition.value,
                    uiState.submitTestStatus,
                    viewModel,
                    onError,
                    onSuccess
                )
            }
        } else {
            //if this section is linked
            uiState.isSingle.value = false

            // A linked section is submitted together with its partner. The partner's position is
            // the index in catIds of the current section's connectedCategoryId, so that id is
            // expected to appear in catIds.
            uiState.submitSections.add(uiState.currentSectionPosition.value)
            val secondSectionPositionToSubmit =
                uiState.catIds.indexOf(uiState.sectionList[uiState.currentSectionPosition.value].connectedCategoryId)
            uiState.submitSections.add(secondSectionPositionToSubmit)

            // max takes the largest position in submitSections, which after these two adds
            // includes both positions of the pair.
            uiState.max.value = uiState.submitSections.max()

            // The pair finishes the test when either of its members is the last section. For
            // example, with 4 sections and current position 2 linked to the category at index 3,
            // isLast2 is true and the second call sends "Submit".
            val isLast1 =
                uiState.currentSectionPosition.value == uiState.sectionList.size - 1
            val isLast2 = secondSectionPositionToSubmit == uiState.sectionList.size - 1


            // The two submissions run in order: the partner is only sent from the first call's
            // success callback. The outer onSuccess therefore runs only after both succeed, and an
            // error in the first call stops the chain.
            submitTestDataJson(
                "submitSection",
                uiState.currentSectionPosition.value,
                uiState.submitTestStatus,
                viewModel,
                onError
            ) {
                submitTestDataJson(
                    if (isLast1 || isLast2) "Submit" else "submitSection",
                    secondSectionPositionToSubmit,
                    uiState.submitTestStatus,
                    viewModel,
                    onError,
                    onSuccess
                )
            }
        }
    }
}

/**
 * Builds the submission JSON for the given action and section
 * (remaining time and per-question stats) and sends it through the view model.
 */
internal fun submitTestDataJson(
    action: String,
    currentSectionPosition: Int,
    submitStatus: MutableState<Status>,
    viewModel: TestZoneViewModel,
    onError: (String) -> Unit,
    onSuccess: () -> Unit
) {

    val uiState = viewModel.testZoneStartTestScreenUiState

    // submitAction is set before the JSON is built because TestStatus below is read back from it
    // rather than from the parameter.
    uiState.submitAction.value = action
    val testData = JSONObject()
    val questionDataList =
        uiState.sectionList[currentSectionPosition].questionData

    // Picks which timer to send. A linked section in a section-wise test reports
    // remainingUserTime, an unlinked section reports its own remainingTime, and a test that is not
    // section-wise reports the whole test's remainingTime.
    val remainingTime: String = if (uiState.testData.value.isSectionWise) {
        if (uiState.sectionList[currentSectionPosition].connectedCategoryId != 0) {
            uiState.sectionList[currentSectionPosition].remainingUserTime
        } else {
            uiState.sectionList[currentSectionPosition].remainingTime
        }
    } else {
        uiState.testData.value.remainingTime
    }

    testData.put("UserId", uiState.userId.value)
    testData.put("TestId", uiState.startTestZoneArgs.value.TEST_ID)
    testData.put("UtSrNo", uiState.startTestZoneArgs.value.UT_SR_NO)
    testData.put(
        "CurrentCategoryId",
        uiState.sectionList[currentSectionPosition].categoryId
    )
    // lastQuestionNo must be a valid index into this section's questionData. observeCurrentPage keeps
    // it in step with the pager page.
    testData.put(
        "CurrentTQAutoID",
        questionDataList[uiState.sectionList[currentSectionPosition].lastQuestionNo].tqAutoID
    )
    testData.put("RemainingTime", remainingTime)
    testData.put("TestStatus", uiState.submitAction.value)
    val questionData = JSONArray()

    // Section-wise payloads carry only the given section's questions, and they leave out
    // QuestionOption, which the whole-test branch adds.
    if (uiState.testData.value.isSectionWise) {

        val list = ArrayList<Int>().apply {
            add(currentSectionPosition)
        }
        // When a linked section is paused, its partner's questions are added as well, found
        // through the same catIds lookup that PreSubmitData uses. Every other action in a
        // section-wise test sends one section.
        if(action == "Pause" && uiState.sectionList[currentSectionPosition].connectedCategoryId != 0)
            list.add(uiState.catIds.indexOf(uiState.sectionList[currentSectionPosition].connectedCategoryId))

        list.forEach { position ->
            uiState.sectionList[position].questionData.forEach {
                val userStat = JSONObject()
                userStat.put("CatId", it.categoryId)
                userStat.put("SubcatId", it.subCatId)
                userStat.put("ChapterId", it.chapterId)
                userStat.put("S", it.s)
                userStat.put("U", it.u)
                userStat.put("A", it.A)
                userStat.put("M", it.m)
                userStat.put("SelOpt", it.selOpt)
                userStat.put("QuestionId", it.questionId)
                userStat.put("TQAutoID", it.tqAutoID)
                userStat.put("SpendTimeInSec", it.spendTimeInSeconds)
                userStat.put("MinTime", it.minTime)
                userStat.put("RightOpt", it.rightOpt)
                questionData.put(userStat)
            }
        }
    } else {
        // A test that is not section-wise sends every question of every section in section order,
        // each with its option list copied into a JSON array.
        for (j in uiState.sectionList.indices) {
            val questionDataList1 = uiState.sectionList[j].questionData
            for (k in questionDataList1.indices) {
                val userStat = JSONObject()
                val userOpt = JSONArray()
                for (i in questionDataList1[k].questionOption) {
                    userOpt.put(i)
                }
                userStat.put("CatId", questionDataList1[k].categoryId)
                userStat.put("SubcatId", questionDataList1[k].subCatId)
                userStat.put("ChapterId", questionDataList1[k].chapterId)
                userStat.put("S", questionDataList1[k].s)
                userStat.put("U", questionDataList1[k].u)
                userStat.put("A", questionDataList1[k].A)
                userStat.put("M", questionDataList1[k].m)
                userStat.put("SelOpt", questionDataList1[k].selOpt)
                userStat.put("QuestionId", questionDataList1[k].questionId)
                userStat.put("TQAutoID", questionDataList1[k].tqAutoID)
                userStat.put("SpendTimeInSec", questionDataList1[k].spendTimeInSeconds)
                userStat.put("MinTime", questionDataList1[k].minTime)
                userStat.put("RightOpt", questionDataList1[k].rightOpt)
                userStat.put("QuestionOption", userOpt)
                questionData.put(userStat)
            }
        }
    }

    testData.put("QuestionData", questionData)

    // Sending, and the updates to submitStatus, are left to the view model, which receives both
    // callbacks unchanged.
    viewModel.submitTestData(testData, submitStatus, onError, onSuccess)
}

/**
 * Collects current pager page changes while the test has sections
 * and keeps the current section's question position in sync with them.
 */
@Composable
private fun observeCurrentPage(pagerState: () -> PagerState, viewModel: TestZoneViewModel) {

    val uiState = viewModel.testZoneStartTestScreenUiState


    // Reading currentPage here subscribes this composable to page changes, and the effect below is
    // keyed on that value, so each new page cancels and restarts the collector.
    val currentPage = pagerState().currentPage

    LaunchedEffect(currentPage) {

        // With no sections loaded there is no current section to write into, so the effect returns
        // before collecting.
        if (uiState.sectionList.size == 0)
            return@LaunchedEffect

        // snapshotFlow emits the page as soon as collection starts and again on each later change.
        // Whatever page the pager shows is stored as lastQuestionNo of the section at
        // currentSectionPosition.
        snapshotFlow { pagerState().currentPage }
            .collect { page ->
                uiState.sectionList[uiState.currentSectionPosition.value].lastQuestionNo = page
            }

    }

}

@Composable
fun DrawerContent(
    viewModel: TestZoneViewModel,
    drawerState: DrawerState,
    showToast: (String) -> Unit,
    changeSection: (Int) -> Unit,
    changeQuestion: (Int) -> Unit
) {
    // Builds the question drawer: a scrolling list with a heading and a question pallet per
    // section, above a fixed legend of the answer-state icons.
    val state = viewModel.testZoneStartTestScreenUiState
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .verticalScroll(
                        rememberScrollState()
                    )
            ) {
                state.sectionList.onEachIndexed { index, section ->
                    val isCurrentCategory =
                        remember(index, state) { { index == state.showQuestionPallet.value } }
                    // Remembered per section index and callbacks. In a section-wise test, a tap
                    // switches section only when the tapped section's catIds entry equals the
                    // current section's nonzero connectedCategoryId. In any other test the tap
                    // always calls changeSection.
                    val onSectionSelect = remember(state, index, changeSection, showToast) {
                        {
                            val catId = state.catIds[index]
                            val connectedCategoryId =
                                state.sectionList[state.currentSectionPosition.value].connectedCategoryId
                            // Section-wise tests only allow switching to the connected category
                            if (state.testData.value.isSectionWise
                                && (catId != connectedCategoryId || connectedCategoryId == 0)
                            ) {
                                // Tapping the section that is already current shows no toast, and
                                // in a section-wise test it also changes nothing.
                                if (state.currentSectionPosition.value != index) {
                                    showToast("Navigation not allowed in this exam.")
                                }
                            } else {
                                changeSection(index)
                            }
                        }
                    }
                    DrawerQuestionPalletHeading(
                        section.catgoryName, isCurrentCategory,
                        onSectionSelect
                    )

                    // Each pallet receives a new state holding whether its section index equals
                    // showQuestionPallet, together with the shared currentQuestionPosition and the
                    // changeQuestion callback for picking a question.
                    DrawerPallet(
                        mutableStateOf(state.showQuestionPallet.value == index),
                        drawerState,
                        state.currentQuestionPosition,
                        index,
                        section,
                        changeQuestion
                    )
                }
            }
            // The legend row, five Sheet entries in rows of two, drawn outside the scrolling
            // column so it stays visible at the bottom of the drawer.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.ColorBackgroundSecondary)
                    .padding(legacyGeneralPadding)
            ) {
                Row(
                    modifier = Modifier
                        .padding(top = legacyGeneralPadding)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    Sheet(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, true),
                        stringResource(id = R.string.attempted),
                        resId = R.drawable.ic_answered
                    )
                    Sheet(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, true),
                        stringResource(id = R.string.unattempted),
                        resId = R.drawable.ic_unanswerd
                    )

                }
                Row(
                    modifier = Modifier
                        .padding(top = legacyGeneralPadding)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    Sheet(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, true),
                        stringResource(id = R.string.unseen),
                        resId = R.drawable.ic_unseen
                    )
                    Sheet(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, true),
                        stringResource(id = R.string.marked_for_review),
                        resId = R.drawable.ic_mark_for_review
                    )
                }
                Row(
                    modifier = Modifier
                        .padding(top = legacyGeneralPadding)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Sheet(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, true),
                        stringResource(id = R.string.marked_and_attempt), resId = R.drawable.ic_attemp_answer
                    )

                }
            }
        }
    }
}

@Composable
private fun TopBar1(model: TestZoneViewModel, sti: StartTestInterface) {

    val scope = rememberCoroutineScope()

    // Category linked to the current section; stays 0 when there is no such section
    var connectedCategoryId = 0
    // getOrNull keeps this from throwing while sectionList is still empty or the position is out
    // of range; in that case the id stays 0.
    model.testZoneStartTestScreenUiState.sectionList
        .getOrNull(model.testZoneStartTestScreenUiState.currentSectionPosition.value.toInt())
        ?.let { connectedCategoryId = it.connectedCategoryId }

    Box(modifier = Modifier.fillMaxWidth()) {
        // In a live test the back arrow is hidden, and so is the pause icon in Timmer.
        if (!model.testZoneStartTestScreenUiState.startTestZoneArgs.value.isLiveTest) {
            SmallIcon(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterStart)
                    .padding(start = legacyGeneralPadding),
                painter = painterResource(id = R.drawable.ic_arrow_left),
                size = 28.dp,
                contentDescription = "Back",
                onClick = {
                    sti.onBack()
                }
            )
        }

        Timmer(model = model, sti = sti)

        // In a section-wise test the label reads "submit section" unless the current section is
        // the last one, or the test has an even number of sections and the current one is second
        // to last and linked. For example, with 4 sections, position 2 linked gives "submit test",
        // while position 1 gives "submit section".
        Text(
            text = if (model.testZoneStartTestScreenUiState.testData.value.isSectionWise)
                if (
                    model.testZoneStartTestScreenUiState.currentSectionPosition.value.toInt() !=
                    model.testZoneStartTestScreenUiState.sectionList.size - 1
                    &&
                    (model.testZoneStartTestScreenUiState.sectionList.size % 2 != 0 ||
                            model.testZoneStartTestScreenUiState.currentSectionPosition.value
                                .toInt() != model.testZoneStartTestScreenUiState.sectionList.size - 2 ||
                            connectedCategoryId == 0)
                )
                    stringResource(R.string.submit_section)
                else
                    stringResource(R.string.submit_test)
            else
                stringResource(R.string.submit_test),
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterEnd)
                .clickableSingle {
                    // The timer stops as soon as submit is tapped, before the user confirms. The
                    // dialog text follows the same condition as the label above, so the two always
                    // agree.
                    model.stopTimer()
                    model.testZoneStartTestScreenUiState.submitDialogText.value =
                        if (model.testZoneStartTestScreenUiState.testData.value.isSectionWise)
                            if (
                                model.testZoneStartTestScreenUiState.currentSectionPosition.value.toInt() !=
                                model.testZoneStartTestScreenUiState.sectionList.size - 1
                                &&
                                (model.testZoneStartTestScreenUiState.sectionList.size % 2 != 0 ||
                                        model.testZoneStartTestScreenUiState.currentSectionPosition.value
                                            .toInt() != model.testZoneStartTestScreenUiState.sectionList.size - 2 ||
                                        connectedCategoryId == 0)
                            )
                                R.string.sure_submit_this_section
                            else
                                R.string.sure_submit_this_test
                        else
                            R.string.sure_submit_this_test
                    model.testZoneStartTestScreenUiState.submitDialog.value = true
                }
                .padding(horizontal = 12.dp, vertical = 16.dp)
                .wrapContentSize(Alignment.Center),
            color = bluePrimary,
            style = MaterialTheme.typography.h5.copy(fontSize = 16.sp)
        )
    }
}

@Composable
private fun BoxScope.Timmer(model: TestZoneViewModel, sti: StartTestInterface) {

    Row(
        modifier = Modifier
            .padding(end = 0.dp)
            .align(Alignment.Center)
            .padding(end = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The pause icon does the same thing as the back arrow, calling sti.onBack().
        if (!model.testZoneStartTestScreenUiState.startTestZoneArgs.value.isLiveTest) {

            SmallIcon(
                painter = painterResource(id = R.drawable.ic_pause),
                contentDescription = "Pause/Play",
                onClick = {
                    sti.onBack()
                }
            )
        }

        // Shows milliSecondsLeft converted to Long and formatted by Time.parseTimeFromSeconds with
        // space set to false. A right padding of 28 dp sits after the text.
        Text(
            text = Time.parseTimeFromSeconds(
                model.testZoneStartTestScreenUiState.milliSecondsLeft.value.toLong(),
                space = false
            ),
            modifier = Modifier.padding(end = 28.dp),
            style = MaterialTheme.typography.h5.copy(fontSize = 18.sp)
        )
    }
}

// This file holds part of the top bar of the test zone start screen: the
// question counter, the suggestion bell, the filter and mark controls, and the
// Hindi language toggle.
@Composable
fun TopBar3(state: PagerState, model: TestZoneViewModel, sti: StartTestInterface) {
    val uiState = model.testZoneStartTestScreenUiState
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(horizontal = legacyGeneralPadding, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The counter adds the section's startWith offset to the zero-based pager page. For
        // example, startWith 20 on page 4 of a 100-question test shows "Ques: 25/100".
        Text(
            text = "Ques: " + "${uiState.currentSection.value.startWith + state.currentPage + 1}" + "/" + "${uiState.totalQuestions.value}",
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(vertical = 5.dp, horizontal = 0.dp),
            style = MaterialTheme.typography.h5.copy(fontSize = 14.sp),
            textAlign = TextAlign.Center
        )
        Spacer(
            modifier = Modifier
                .padding(vertical = 0.dp, horizontal = 8.dp)
                .height(25.dp)
                .width(1.dp)
                .background(MaterialTheme.colors.colorDivider)
        )
        // The bell and the two filter icons appear only when testMode is "Suggestion".
        if (uiState.testData.value.testMode == "Suggestion") {
            val infiniteTransition = rememberInfiniteTransition()

            // Swings between -45 and 45 degrees, taking 250 ms each way and reversing, for as long
            // as this branch stays composed.
            val angle by infiniteTransition.animateFloat(
                initialValue = -45f,
                targetValue = 45f,
                animationSpec = infiniteRepeatable(
                    animation = tween(250),
                    repeatMode = RepeatMode.Reverse
                )
            )

            Box(
                modifier = Modifier
                    .padding(end = legacyGeneralPadding)
                    .size(30.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = if (uiState.blingRing.value) R.drawable.bellred else R.drawable.bellgreen),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .graphicsLayer {
                            // The rotation is read inside graphicsLayer, so the swing redraws only
                            // the layer without recomposing. Only the red bell shown while
                            // blingRing is true moves.
                            if (uiState.blingRing.value) rotationZ = angle
                        },
                    tint = Color.Unspecified
                )
            }
            // Selecting the filtered list sets isFilter and calls onFiterList. Each of the two
            // icons is greyed out when its own mode is active, and shows a badge on the inactive
            // one only while isLoadAll is true.
            SmallIcon(
                modifier = Modifier.padding(end = legacyGeneralPadding / 2),
                painterResource(id = R.drawable.ic_filter_is_selected),
                tint = if (uiState.isFilter.value) MaterialTheme.colors.colorLightTextSecondary else Color.Unspecified,
                isBudgeVisible = !uiState.isFilter.value && uiState.isLoadAll.value
            ) {
                uiState.isFilter.value = true
                sti.onFiterList()
            }

            // Switching back sets isFilter to false and asks for the list to be rearranged through
            // onRearangeList.
            SmallIcon(
                modifier = Modifier.padding(end = legacyGeneralPadding / 2),
                painterResource(id = R.drawable.ic_filter_off),
                tint = if (uiState.isFilter.value) Color.Unspecified else MaterialTheme.colors.colorLightTextSecondary,
                isBudgeVisible = uiState.isFilter.value && uiState.isLoadAll.value,
            ) {
                uiState.isFilter.value = false
                sti.onRearangeList()
            }
        }
        // The language toggle appears only when Hindi text exists and the user has not chosen
        // "Both", since with "Both" QuestionColum already shows the two languages together.
        if (uiState.testData.value.isHindiAvailable && (!uiState.isLangSelected.value.equals(
                "Both"
            ))
        ) {
            SmallIcon(
                modifier = Modifier.padding(end = legacyGeneralPadding / 2),
                painterResource(id = R.drawable.ic_language_new),
                size = 24.dp,
                isBudgeVisible = uiState.isLoadAll.value,
                contentDescription = "Change Language to ${if (uiState.isLangHindiSelected.value) "English" else "Hindi"}"
            ) {
                uiState.isLangHindiSelected.value = !uiState.isLangHindiSelected.value
                // Records the language now chosen as a Crashlytics custom key, so crash reports
                // carry it.
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "Language",
                    if (uiState.isLangHindiSelected.value) "hindi" else "english"
                )
            }
        }
        SmallIcon(
            modifier = Modifier,
            painter = painterResource(
                id = if (uiState.mark.value) R.drawable.ic_marked else R.drawable.ic_non_marked
            ),
            size = 24.dp,
            isBudgeVisible = uiState.isLoadAll.value
        ) {
            // Keeps the icon state and the current question's m flag together: true is stored as
            // "Y" and false as "N".
            uiState.mark.value = !uiState.mark.value
            uiState.currentQuestion.value.m = if (uiState.mark.value) "Y" else "N"
        }
    }
}

@Composable
private fun ColumnScope.QuestionLayout(
    pagerState: PagerState,
    drawerScope: CoroutineScope,
    model: TestZoneViewModel,
    drawerState: DrawerState,
    startTestInterface: StartTestInterface
) {
    val data = model.testZoneStartTestScreenUiState
    // The last horizontal drag delta seen on an edge page. It is written by onPreScroll and read
    // and cleared by onPreFling.
    var offsetX by remember { mutableStateOf(0f) }
    // Records a horizontal drag on the first or last page so a fling can move to the neighbouring section.
    val sectionEdgeFlingConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Only horizontal movement from the user's own drag is recorded, and only on the
                // first or last question of the section. A section with a single question has page
                // 0 as both.
                if (available.x != 0f && source == NestedScrollSource.UserInput) {
                    // The pager is given all of the movement back by returning Offset.Zero; this
                    // connection only watches.
                    if (pagerState.currentPage == data.currentSection.value.noOfQuestion - 1 || pagerState.currentPage == 0) {
                        offsetX = available.x
                    }
                }
                return Offset.Zero
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                // Acts only when the pager rests exactly on a page, meaning the drag went past the
                // edge without moving it. Otherwise Velocity.Zero leaves the fling to the pager.
                if (pagerState.currentPageOffsetFraction == 0f) {
                    if (pagerState.currentPage == data.currentSection.value.noOfQuestion - 1 || pagerState.currentPage == 0) {
                        if (offsetX != 0f) {
                            // A negative delta means the finger moved left and leads to the next
                            // page or section, and a positive one leads to the previous. Both go
                            // through the same section rules as the buttons.
                            when {
                                (offsetX < 0f) -> {
                                    onNextPage(model, startTestInterface)
                                }

                                (offsetX > 0f) -> {
                                    onPreviousPage(model, startTestInterface)
                                }
                            }
                        }
                    }
                    // offsetX is cleared on every settled fling, edge page or not, so an old drag
                    // cannot trigger a later fling.
                    offsetX = 0f
                    return available.consume(true, false)
                }
                return Velocity.Zero
            }
        }
    }

    // Swallows horizontal scroll while dragging is active.
    val blockHorizontalScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * A pre-scroll connection returns what it consumes, so this one takes the vertical
             * part and none of the horizontal. It is used while isDrag is true, and paging is also
             * switched off then through userScrollEnabled.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = available.copy(x = 0f)
        }
    }
    Box(modifier = Modifier.fillMaxSize().weight(1f)) {
        // Pages are keyed by index and two pages on each side stay composed. A page index with no
        // question in currentSection renders nothing, because of getOrNull.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize().nestedScroll(if (data.isDrag.value) blockHorizontalScrollConnection else sectionEdgeFlingConnection),
            beyondViewportPageCount = 2,
            pageSpacing = 0.dp,
            userScrollEnabled = !data.isDrag.value,
            flingBehavior = PagerDefaults.flingBehavior(
                state = pagerState,
                snapAnimationSpec = spring(
                    stiffness = Spring.StiffnessMedium
                )
            ),
            key = { "KAAXA${it}" }
        ) { page ->
            data.currentSection.value.questionData.getOrNull(page)?.let { q ->
                QuestionColum(model, { q })
            }
        }

        // Opens the question drawer on the drawer's coroutine scope, because DrawerState.open
        // suspends.
        FloatingActionButton(
            onClick = { drawerScope.launch { drawerState.open() } },
            modifier = Modifier.align(Alignment.BottomEnd)
                .padding(legacyGeneralPadding),
            backgroundColor = bluePrimary,
            contentColor = Color.White,
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.educations),
                    contentDescription = stringResource(id = R.string.question_drawer)
                )
            }
        )
    }
}

/**
 * Moves to the next question, or from a section's last question to the next section. In a
 * section-wise test the move to the next section is allowed only when that section's catIds entry
 * equals the current section's nonzero connectedCategoryId. On the last question of the last
 * section nothing happens.
 */
private fun onNextPage(model: TestZoneViewModel, startTestInterface: StartTestInterface) {
    val data = model.testZoneStartTestScreenUiState
    val currentSection = data.currentSectionPosition.value
    // The last question is detected from questionData.size - 1 compared with
    // currentQuestionPosition, not from the pager page.
    if (data.currentSection.value.questionData.size - 1 == data.currentQuestionPosition.value) {
        if (currentSection < data.sectionList.size - 1) {
            val nextSection = data.catIds[data.currentSectionPosition.value.plus(1)]
            val categoryId = data.sectionList[data.currentSectionPosition.value].connectedCategoryId
            if (data.testData.value.isSectionWise) {
                if (nextSection != categoryId
                    || categoryId == 0) {
                    return
                }
            }
            startTestInterface.onChangeSection(data.currentSectionPosition.value.plus(1))
        }
    } else {
        // The move is reported through onPageScroll only when the target index exists, which
        // ChangeQuestion checks.
        ChangeQuestion(data.currentSection, data.currentQuestionPosition.value.plus(1)) {
            startTestInterface.onPageScroll(it)
        }
    }
}

/**
 * Mirror of onNextPage. From the first question it steps back a section, and in a section-wise
 * test only when the previous section's catIds entry equals the current section's nonzero
 * connectedCategoryId.
 */
private fun onPreviousPage(model: TestZoneViewModel, startTestInterface: StartTestInterface) {
    val data = model.testZoneStartTestScreenUiState
    val currentSection = data.currentSectionPosition.value
    if (data.currentQuestionPosition.value == 0) {
        if (currentSection > 0) {
            val previousCategoryId = data.catIds[currentSection.minus(1)]
            val categoryId = data.sectionList[currentSection].connectedCategoryId
            if (data.testData.value.isSectionWise) {
                if (previousCategoryId != categoryId
                    || categoryId == 0) {
                    return
                }
            }
            startTestInterface.onChangeSection(data.currentSectionPosition.value.minus(1))
        }
    } else {
        ChangeQuestion(data.currentSection, data.currentQuestionPosition.value.minus(1))
        {
            startTestInterface.onPageScroll(it)
        }
    }
}

// Reports the switch only when the target question exists in the section.
private fun ChangeQuestion(
    currentSection: MutableState<TestSection>,
    switchTo: Int,
    questionSwitched: (Int) -> (Unit) = {}
) {
    // The default callback does nothing, so a call without one only checks the index.
    currentSection.value.questionData.getOrNull(switchTo)?.let { questionSwitched(switchTo) }
}

// Lays out the question direction, the question section, the suggestion info and the answer options.
@Composable
private fun QuestionColum(
    model: TestZoneViewModel,
    question: () -> QuestionData
) {
    val uiState = model.testZoneStartTestScreenUiState

    // Merges English and Hindi text when both languages are shown, otherwise picks one language.
    val languageData = remember(question()) {
        derivedStateOf {
            // The English and Hindi text are merged only when "Both" is selected and the section's
            // categoryId is neither 3 nor 17. Each field is joined with "<br>" and stays empty
            // only when both sides are empty. For example, "" and "x" give "<br>x".
            if (uiState.isLangSelected.value == "Both" && uiState.currentSection.value.categoryId != 3 && uiState.currentSection.value.categoryId != 17) {
                QuestionLanguageData(
                    direction = if (question().questionInEnglish.direction == "" && question().questionInHindi.direction == "") "" else question().questionInEnglish.direction + "<br>" + question().questionInHindi.direction,
                    explanation = if (question().questionInEnglish.explanation == "" && question().questionInHindi.explanation == "") "" else question().questionInEnglish.explanation + "<br>" + question().questionInHindi.explanation,
                    question = if (question().questionInEnglish.question == "" && question().questionInHindi.question == "") "" else question().questionInEnglish.question + "<br>" + question().questionInHindi.question,
                    summary = if (question().questionInEnglish.summary == "" && question().questionInHindi.summary == "") "" else question().questionInEnglish.summary + "<br>" + question().questionInHindi.summary,
                    optionA = if (question().questionInEnglish.optionA == "" && question().questionInHindi.optionA == "") "" else question().questionInEnglish.optionA + "<br>" + question().questionInHindi.optionA,
                    optionB = if (question().questionInEnglish.optionB == "" && question().questionInHindi.optionB == "") "" else question().questionInEnglish.optionB + "<br>" + question().questionInHindi.optionB,
                    optionC = if (question().questionInEnglish.optionC == "" && question().questionInHindi.optionC == "") "" else question().questionInEnglish.optionC + "<br>" + question().questionInHindi.optionC,
                    optionD = if (question().questionInEnglish.optionD == "" && question().questionInHindi.optionD == "") "" else question().questionInEnglish.optionD + "<br>" + question().questionInHindi.optionD,
                    optionE = if (question().questionInEnglish.optionE == "" && question().questionInHindi.optionE == "") "" else question().questionInEnglish.optionE + "<br>" + question().questionInHindi.optionE
                )
            } else {
                // Because these state reads happen inside derivedStateOf, changing isLangSelected
                // or isLangHindiSelected recomputes languageData without a new question.
                if (uiState.isLangHindiSelected.value) {
                    question().questionInHindi
                } else {
                    question().questionInEnglish
                }
            }
        }
    }

    // Until DirectionLayout has shown the direction toggle for this question, each composition
    // resets isShowSummary to isSummaryFirstQuestion. After that the user's own show or hide
    // choice is kept.
    if (!question().isDirectionLoaded) {
        question().isShowSummary.value = question().isSummaryFirstQuestion
    }

    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.colorBackgroundSecondary)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.surface)
                .padding(bottom = legacyGeneralPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DirectionLayout(
                question,
                languageData.value,
                uiState.isDrag
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = legacyGeneralPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SetQuestionSection(
                    { languageData.value.getFinalQuestion() },
                    uiState.isDrag
                )
            }
            if (uiState.testData.value.testMode == "Suggestion") {
                SuggestionLayout(question().questionLevel, "Topper Time", question().topperDone, "${question().avgTimeInSeconds} Sec")
            }
        }

        // The selected lambda reads uiState.selectedOption before returning the page's own state.
        // That read ties each page to Clear Response, which writes the shared state and so makes
        // the page copy selOpt again.
        OptionsLayout(
            question,
            { languageData.value },
            // each page keeps its own selection (a shared one made the pages overwrite it in turn, without end)
            remember { val s = mutableStateOf(""); { uiState.selectedOption.value; s } }
        )

        Spacer(modifier = Modifier.height(64.dp))
    }

}

// A numbered tile with an icon behind the question number; clicking it calls onClick.
@Composable
fun Question(index: Int, icon: Pair<Int, Color>, onClick: () -> Unit) {
    // icon.first is the drawable drawn behind the number and icon.second is the colour of the
    // number. The tap uses clickableSingle.
    Box(
        modifier = Modifier.clickableSingle(
            enabled = true,
            onClick = { onClick() }
        ).size(48.dp).padding(4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Icon(
            painter = painterResource(id = icon.first),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            tint = Color.Unspecified
        )
        Text(
            text = index.toString(),
            modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center),
            color = icon.second,
            style = MaterialTheme.typography.body2
        )
    }
}

// Lays out the direction section: the direction and summary blocks animate in and out,
// and a toggle row below shows or hides them.
@Composable
fun ColumnScope.DirectionLayout(
    question: () -> QuestionData,
    questionData: QuestionLanguageData,
    interactionSource: MutableState<Boolean>
) {

    // Direction and summary fade and resize together over 800 ms whenever the question's
    // isShowSummary flips.
    AnimatedVisibility(
        visible = question().isShowSummary.value,
        enter = fadeIn(tween(800)) + expandVertically(tween(800)),
        exit = fadeOut(tween(800)) + shrinkVertically(tween(800))
    ) {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = legacyGeneralPadding
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SetQuestionSection(remember(questionData) { { questionData.getFinalDirection() } }, interactionSource)
                SetQuestionSection(remember(questionData) { { questionData.getFinalSummary() } }, interactionSource, true)
            }
        }
    }

    // The toggle row exists only when the direction has at least one part, so a question without a
    // direction has no way to show the summary block.
    if (questionData.getFinalDirection().size > 0) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = legacyGeneralPadding),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .clip(shapes.midLarge)
                    .clickableSingle {
                        question().isShowSummary.value = !question().isShowSummary.value
                    }
                    .padding(legacyGeneralPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = if (question().isShowSummary.value) "Hide Direction" else "Show Direction",
                    color = bluePrimary
                )
                Icon(
                    painter = painterResource(id = if (question().isShowSummary.value) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = bluePrimary
                )
            }
        }
        // Set during composition once the toggle row has been shown. It stops QuestionColum from
        // resetting isShowSummary on later recompositions.
        question().isDirectionLoaded = true
    }
}

/**
 * Shows each string of the list through SetData, passing false and the shared isDrag state, with
 * one call per string in list order.
 */
@Composable
fun SetQuestionSection(
    directionArray: () -> ArrayList<String>,
    interactionSource: MutableState<Boolean>,
    fragmentTechnique: Boolean = false
) {
    directionArray().forEach {
        // The trimming lambda is remembered per string, so SetData receives the same lambda
        // instance while the text is unchanged.
        val direction = remember(it) { { it.trim() } }
        SetData(direction, false, interactionSource)
    }
}

@Composable
fun OptionsLayout(
    question: () -> QuestionData,
    questionData: () -> QuestionLanguageData,
    selected: () -> MutableState<String>
) {
    // Remembered once for this composition, so the option list is fixed the first time the page
    // shows. An empty questionOption falls back to the five letters A to E.
    val altArray = remember { question().questionOption.ifEmpty { listOf("A", "B", "C", "D", "E") } }

    Column(
        modifier = Modifier
            .padding(legacyGeneralPadding, 0.dp)
            .padding(0.dp, legacyGeneralPadding, 0.dp, legacyGeneralPadding * 3),
        verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding),
    ) {
        // Runs on every recomposition and copies the model's selOpt into the page's selection, so
        // the QuestionData stays the source of truth for what is highlighted.
        selected().value = question().selOpt
        altArray.forEachIndexed { index, s ->
            val label = remember {
                // Labels follow position, not letter: the first entry is "A." and the fifth is
                // "E.". Any entry past the fifth gets an empty label. For example, ["A","C"] is
                // shown as "A." and "B.".
                when (index + 1) {
                    1 -> "A."
                    2 -> "B."
                    3 -> "C."
                    4 -> "D."
                    5 -> "E."
                    else -> ""
                }
            }

            // Entries other than "A" to "E" render nothing, because this when has no else branch.
            when (s) {
                "A" -> Option(
                    label,
                    { questionData().getFinalOptionA() },
                    (selected().value == "liOptAEng"),
                    {
                        // Choosing an option stores its key, such as "liOptAEng", in the model and
                        // in the page's selection. It sets A to "Y" and s and u to "N", the
                        // reverse of Clear Response. The other four branches differ only in the
                        // letter.
                        question().selOpt = "liOptAEng"
                        selected().value = question().selOpt
                        question().A = "Y"
                        question().s = "N"
                        question().u = "N"
                    }
                )

                "B" -> Option(
                    label,
                    { questionData().getFinalOptionB() },
                    (selected().value == "liOptBEng"),
                    {
                        question().selOpt = "liOptBEng"
                        selected().value = question().selOpt
                        question().A = "Y"
                        question().s = "N"
                        question().u = "N"
                    }
                )

                "C" -> Option(
                    label,
                    { questionData().getFinalOptionC() },
                    (selected().value == "liOptCEng"),
                    {
                        question().selOpt = "liOptCEng"
                        selected().value = question().selOpt
                        question().A = "Y"
                        question().s = "N"
                        question().u = "N"
                    }
                )

                "D" -> Option(
                    label,
                    { questionData().getFinalOptionD() },
                    (selected().value == "liOptDEng"),
                    {
                        question().selOpt = "liOptDEng"
                        selected().value = question().selOpt
                        question().A = "Y"
                        question().s = "N"
                        question().u = "N"
                    }
                )

                "E" -> Option(
                    label,
                    { questionData().getFinalOptionE() },
                    (selected().value == "liOptEEng"),
                    {
                        question().selOpt = "liOptEEng"
                        selected().value = question().selOpt
                        question().A = "Y"
                        question().s = "N"
                        question().u = "N"
                    }
                )
            }
        }
    }
}
