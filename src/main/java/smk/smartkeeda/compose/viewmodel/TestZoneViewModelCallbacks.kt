/*
 * Turns TestZoneViewModel's handlers into the suspend lambdas its call helpers accept. Each
 * factory captures a screen state, an index, an exam id or a context when it is called, and
 * returns a lambda that forwards the later result, failure or completion to one handler. The
 * extension factories can reach the view model's own members, while the plain ones forward to
 * top-level functions or to the state itself. The three request factories produce the inputs that
 * applyMockDrillsCallback later combines.
 */
package smk.smartkeeda.compose.viewmodel

import android.content.Context
import smk.smartkeeda.compose.data.network.resources.Response
import smk.smartkeeda.compose.data.response.quizzes.QuizzesCategory
import smk.smartkeeda.compose.data.response.testzone.CheckRetakeModel
import smk.smartkeeda.compose.data.response.testzone.MainCategory
import smk.smartkeeda.compose.data.response.testzone.PrepareTestModel
import smk.smartkeeda.compose.data.response.testzone.SubCategoryTestZoneModel
import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory
import smk.smartkeeda.compose.ui.screens.testzone.AnalysisTestScreenUiState
import smk.smartkeeda.compose.ui.screens.testzone.CategoryTestScreenUiState
import smk.smartkeeda.compose.ui.screens.testzone.ExamsTestScreenUiState
import smk.smartkeeda.compose.ui.screens.testzone.SubCategoryTestScreenUiState
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.testList.DescExamData
import smk.smartkeeda.data.dto.PlanListDto
import smk.smartkeeda.domain.entities.CaMockDrillNew
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.domain.VocabRevision
import smk.smartkeeda.ui.testzone.model.plan.AddToCartResponseModel

// The steps TestZoneViewModel hands to call/newCall/customCall: each wraps one handler of its own file.

internal fun TestZoneViewModel.getMainCategoryCallback(
    state: CategoryTestScreenUiState,
    mockDrill: Boolean
): suspend (List<MainCategory>) -> Unit = { updateMainCategory(it, state, mockDrill) }

/**
 * Not an extension, so it needs no view model. The list comes last in the handler's arguments,
 * unlike getCategoryCallbackWithValue, which passes it first.
 */
internal fun getCategoryCallback(state: CategoryTestScreenUiState, index: Int): suspend (List<QuizzesCategory>) -> Unit =
    { handleCategoryQuizzes(state, index, it) }

internal fun TestZoneViewModel.getCategoryCallbackWithValue(
    state: CategoryTestScreenUiState,
    index: Int
): suspend (List<TestZoneCategory>) -> Unit = { updateCategoryList(it, state, index) }

internal fun TestZoneViewModel.getNormalSubCategoryCallback(
    state: SubCategoryTestScreenUiState
): suspend (SubCategoryTestZoneModel) -> Unit = { updateNormalSubCategory(it, state) }

internal fun TestZoneViewModel.descriptiveSubCategoryResultCallback(
    state: SubCategoryTestScreenUiState
): suspend (List<DescExamData>) -> Unit = { updateDescriptiveSubCategory(it, state) }

/**
 * Failure and finish wrap the same state as descriptiveSubCategoryResultCallback, so the three
 * together report one descriptive sub-category request. The finish lambda takes no argument and
 * only calls resetDescriptiveStatusLoading.
 */
internal fun TestZoneViewModel.descriptiveSubCategoryErrorCallback(
    state: SubCategoryTestScreenUiState
): suspend (Resource.Failure) -> Unit = { setDescriptiveStatusError(it, state) }

internal fun TestZoneViewModel.descriptiveSubCategoryFinishCallback(
    state: SubCategoryTestScreenUiState
): suspend () -> Unit = { resetDescriptiveStatusLoading(state) }

/**
 * Each request factory only captures the view model and examId, and nothing is fetched until the
 * returned lambda runs. Their result types line up with applyMockDrillsCallback's drills, combo
 * and round-up parameters. That callback skips the update when drills is null, even if revisions
 * arrived, and treats a missing revision list as empty.
 */
internal fun fetchMockDrillsRequest(viewModel: TestZoneViewModel, examId: Int):
        suspend () -> Resource<smk.smartkeeda.shared.data.Response<CaMockDrillNew>> = { viewModel.fetchMockDrillsData(examId) }

internal fun fetchComboRevisionsRequest(viewModel: TestZoneViewModel, examId: Int):
        suspend () -> Resource<smk.smartkeeda.shared.data.Response<List<VocabRevision>>> = { viewModel.fetchComboVocabRevisions(examId) }

internal fun fetchRoundUpRevisionsRequest(viewModel: TestZoneViewModel, examId: Int):
        suspend () -> Resource<smk.smartkeeda.shared.data.Response<List<VocabRevision>>> = { viewModel.fetchRoundUpVocabRevisions(examId) }

/** Applies the mock drills with the combo and round-up revision lists. */
internal fun applyMockDrillsCallback(viewModel: TestZoneViewModel):
        suspend (CaMockDrillNew?, List<VocabRevision>?, List<VocabRevision>?) -> Unit = { drills, combo, roundUp ->
    if (drills != null) viewModel.applyMockDrills(drills, combo ?: emptyList(), roundUp ?: emptyList())
}

internal fun TestZoneViewModel.getPlanByExamIdCallback(state: ExamsTestScreenUiState): suspend (PlanListDto) -> Unit =
    { updatePlans(it, state) }

internal fun addToCartCallback(state: ExamsTestScreenUiState): suspend (AddToCartResponseModel) -> Unit =
    { handleAddToCartResponse(state, it) }

/**
 * Prepare and retake-prepare share the response type but call different methods on the state, so
 * swapping the two factories would apply a retake preparation as a first attempt.
 */
internal fun prepareTestCallback(state: ExamsTestScreenUiState): suspend (PrepareTestModel) -> Unit =
    { state.applyPrepareTest(it) }

internal fun checkRetakeCallback(state: ExamsTestScreenUiState): suspend (CheckRetakeModel) -> Unit =
    { handleCheckRetakeResponse(state, it) }

internal fun prepareRetakeTestCallback(state: ExamsTestScreenUiState): suspend (PrepareTestModel) -> Unit =
    { state.applyRetakePrepare(it) }

internal fun TestZoneViewModel.getCheckCompareWithFriendCallback(
    state: AnalysisTestScreenUiState
): suspend (Response<Unit>) -> Unit = { updateCompareResult(it, state) }

internal fun registerLiveTestCallback(context: Context): suspend (String) -> Unit = { showLiveTestMessage(context, it) }

/**
 * T lets the same factory fit any response type. The value is ignored, and only the context and
 * onSuccess reach notifyLiveTestRegistered, whereas registerLiveTestCallback passes its String on
 * to showLiveTestMessage.
 */
internal fun <T> registerLiveTestSuccessCallback(onSuccess: () -> Unit, context: Context): suspend (T) -> Unit =
    { notifyLiveTestRegistered(context, onSuccess) }
