package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import org.json.JSONArray
import org.json.JSONObject
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel

/**
 * Starts a section or full-test pre-submit flow,
 * configuring which sections to submit based on single or sequenced submission.
 */
private fun PreSubmitData(viewModel: TestZoneViewModel, onError: (String) -> Unit, onSuccess: () -> Unit) {
    val uiState = viewModel.testZoneStartTestScreenUiState

    // A test without sections is always submitted whole in one call.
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
        if (uiState.sectionList[uiState.currentSectionPosition.value].connectedCategoryId == 0) {
            uiState.isSingle.value = true

            // Only the last unlinked section ends the whole test; earlier ones are submitted as a
            // single section.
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

            uiState.submitSections.add(uiState.currentSectionPosition.value)
            // Position of the linked section in catIds. The connected category is expected to be
            // in catIds, since indexOf gives -1 when it is not.
            val secondSectionPositionToSubmit =
                uiState.catIds.indexOf(uiState.sectionList[uiState.currentSectionPosition.value].connectedCategoryId)
            uiState.submitSections.add(secondSectionPositionToSubmit)

            // Highest position queued so far. For example, positions 2 and 4 give max 4.
            uiState.max.value = uiState.submitSections.max()

            val isLast1 =
                uiState.currentSectionPosition.value == uiState.sectionList.size - 1
            val isLast2 = secondSectionPositionToSubmit == uiState.sectionList.size - 1


            submitTestDataJson(
                "submitSection",
                uiState.currentSectionPosition.value,
                uiState.submitTestStatus,
                viewModel,
                onError
            ) {
                // Runs only from the first call's success callback, so the linked section is sent
                // after the current one succeeds. The test is finished with "Submit" if either
                // section is the last one; otherwise both go as "submitSection".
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
private fun submitTestDataJson(
    action: String,
    currentSectionPosition: Int,
    submitStatus: MutableState<Status>,
    viewModel: TestZoneViewModel,
    onError: (String) -> Unit,
    onSuccess: () -> Unit
) {

    val uiState = viewModel.testZoneStartTestScreenUiState

    // TestStatus reads this back, so it always equals action.
    uiState.submitAction.value = action
    val testData = JSONObject()
    val questionDataList =
        uiState.sectionList[currentSectionPosition].questionData

    // Linked sections report remainingUserTime, unlinked sections report remainingTime, and a test
    // without sections uses the test-level remainingTime.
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
    // lastQuestionNo must be a valid index into this section's questionData. observePAGERR keeps
    // it in step with the pager page.
    testData.put(
        "CurrentTQAutoID",
        questionDataList[uiState.sectionList[currentSectionPosition].lastQuestionNo].tqAutoID
    )
    testData.put("RemainingTime", remainingTime)
    testData.put("TestStatus", uiState.submitAction.value)
    val questionData = JSONArray()

    if (uiState.testData.value.isSectionWise) {

        val list = ArrayList<Int>().apply {
            add(currentSectionPosition)
        }
        // When pausing a linked section, the linked section's answers are sent too, so both are
        // saved together.
        if(action == "Pause" && uiState.sectionList[currentSectionPosition].connectedCategoryId != 0)
            list.add(uiState.catIds.indexOf(uiState.sectionList[currentSectionPosition].connectedCategoryId))

        list.forEach { position ->
            uiState.sectionList[position].questionData.forEach {
                val userStat = JSONObject()
                userStat.put("CatId", it.categoryId)
                userStat.put("SubcatId", it.subcatId)
                userStat.put("ChapterId", it.chapterId)
                userStat.put("S", it.s)
                userStat.put("U", it.u)
                userStat.put("A", it.a)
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
        // A test without sections sends the answers of every section, and only this branch adds
        // QuestionOption.
        for (j in uiState.sectionList.indices) {
            val questionDataList1 = uiState.sectionList[j].questionData
            for (k in questionDataList1.indices) {
                val userStat = JSONObject()
                val userOpt = JSONArray()
                for (i in questionDataList1[k].questionOption) {
                    userOpt.put(i)
                }
                userStat.put("CatId", questionDataList1[k].categoryId)
                userStat.put("SubcatId", questionDataList1[k].subcatId)
                userStat.put("ChapterId", questionDataList1[k].chapterId)
                userStat.put("S", questionDataList1[k].s)
                userStat.put("U", questionDataList1[k].u)
                userStat.put("A", questionDataList1[k].a)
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

    viewModel.submitTestData(testData, submitStatus, onError, onSuccess)
}

/**
 * Collects current pager page changes while the test has sections
 * and keeps the current section's question position in sync with them.
 */
@Composable
private fun observePAGERR(pagerState: () -> PagerState, viewModel: TestZoneViewModel) {

    val uiState = viewModel.testZoneStartTestScreenUiState


    // Reading currentPage here makes the composable recompose on page change, which restarts the
    // effect below.
    val currentPage = pagerState().currentPage

    LaunchedEffect(currentPage) {

        // With no sections there is no current section to write to, and indexing would throw.
        if (uiState.sectionList.size == 0)
            return@LaunchedEffect

        // Stores the visible page as the current section's last question, so a later submit or
        // pause can report where the user stopped.
        snapshotFlow { pagerState().currentPage }
            .collect { page ->
                uiState.sectionList[uiState.currentSectionPosition.value].lastQuestionNo = page
            }

    }

}
