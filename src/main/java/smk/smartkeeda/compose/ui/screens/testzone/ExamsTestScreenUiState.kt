/*
 * Holds the observable state of an exam test-zone screen: the exam list, mode and language
 * choices, and the results of prepare, retake-check, plan, add-to-cart and challenge-time
 * requests. Each request result is paired with its own Status holder. Every field is a Compose
 * snapshot state or snapshot list or map, so composables reading them recompose when a value is
 * written. tabsList derives tab titles from the exam list.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.testzone.CheckRetakeModel
import smk.smartkeeda.compose.data.response.testzone.ExamInfo
import smk.smartkeeda.compose.data.response.testzone.ExamTestZoneModel
import smk.smartkeeda.compose.data.response.testzone.ExamsTestZoneModel
import smk.smartkeeda.compose.data.response.testzone.PrepareTestModel
import smk.smartkeeda.compose.data.response.testzone.TestData
import smk.smartkeeda.compose.data.response.testzone.TimeChallengeTimeModel
import smk.smartkeeda.data.dto.LegacyPlanDataDto
import smk.smartkeeda.shared.domain.VocabRevision
import smk.smartkeeda.ui.testzone.model.plan.AddToCartResponseModel

/**
 * As a data class, copy() duplicates only references, so a copy shares these same state holders
 * and writes through it show in the original. Only listExamsTestZone and hasShuffleMode are var;
 * the other fields are fixed holders whose contents change.
 */
data class ExamsTestScreenUiState(
    var listExamsTestZone: SnapshotStateList<TestData> = mutableStateListOf(),
    var hasShuffleMode: MutableState<Boolean> = mutableStateOf(false),
    val status: MutableState<Status> = mutableStateOf(Status()),
    val examInfo: MutableState<ExamInfo> = mutableStateOf(ExamInfo()),
    val examTestArgs: MutableState<ExamTestZoneModel> = mutableStateOf(ExamTestZoneModel()),
    val selectedMode: MutableState<String> = mutableStateOf("Normal"),
    val selectedSolutionMode: MutableState<String> = mutableStateOf("ReattamptMode"),
    val isSelectedHindi: MutableState<Boolean> = mutableStateOf(false),
    val isSelectedItem: MutableState<ExamsTestZoneModel> = mutableStateOf(ExamsTestZoneModel()),
    val statusPrepare: MutableState<Status> = mutableStateOf(Status()),
    val prepare: MutableState<PrepareTestModel> = mutableStateOf(PrepareTestModel()),
    val statusCheckRetake: MutableState<Status> = mutableStateOf(Status()),
    val checkRetake: MutableState<CheckRetakeModel> = mutableStateOf(CheckRetakeModel()),
    val isRetake: MutableState<Boolean> = mutableStateOf(false),
    val planStatus: MutableState<Status> = mutableStateOf(Status()),
    val plans: SnapshotStateList<LegacyPlanDataDto> = mutableStateListOf(),
    val seclectedPlans: SnapshotStateList<Pair<Int, Float>> = mutableStateListOf(),
    val navigateToPlan: MutableState<Boolean> = mutableStateOf(false),
    val loadingDialog: MutableState<Boolean> = mutableStateOf(false),
    val addToCardStatus: MutableState<Status> = mutableStateOf(Status()),
    val btnEnable: MutableState<Boolean> = mutableStateOf(false),
    val addToCartResponseModel: MutableState<AddToCartResponseModel> = mutableStateOf(
        AddToCartResponseModel()
    ),
    val comboCaProTest: SnapshotStateList<VocabRevision> = SnapshotStateList(),
    val roundUpCaProTest: SnapshotStateList<VocabRevision> = SnapshotStateList(),
    val userName: MutableState<String> = mutableStateOf(""),
    val isCaProRevAvailable: MutableState<Boolean> = mutableStateOf(false),
    val isCaProComAvailable: MutableState<Boolean> = mutableStateOf(false),
    val userId: MutableState<Int> = mutableIntStateOf(0),
    val isLiveTest: MutableState<Boolean> = mutableStateOf(false),
    val hasChallengeMode: MutableState<Boolean> = mutableStateOf(false),
    val challengeTimeStatus: MutableState<Status> = mutableStateOf(Status()),
    val challengeTimeList: SnapshotStateList<TimeChallengeTimeModel> = SnapshotStateList(),
    val mockDrillProStatus: MutableState<Status> = mutableStateOf(Status()),
    val subTabsIndex: SnapshotStateMap<Int, String> = mutableStateMapOf(),
) {

    // Tab titles: every year except the weekly drill sections
    fun tabsList(): List<String> {
        // Reading the snapshot list here subscribes a calling composable to it, and each call
        // builds a fresh list. An empty exam list gives no tabs.
        return buildList {
            listExamsTestZone.forEach {
                // The trimmed value is used only for the skip test, so " Weekly RBI Drill " is
                // skipped. The match is case-sensitive, so "weekly rbi drill" is kept.
                val item = it.year.trim()
                // return@forEach skips only this item and the loop goes on.
                if (item == "Weekly RBI Drill" || item == "Weekly BA & FA") return@forEach
                // The untrimmed year is added, so "2023 " stays "2023 ". Repeated years are not
                // merged, so two "2022" items give two tabs.
                add(it.year)
            }
        }
    }
}
