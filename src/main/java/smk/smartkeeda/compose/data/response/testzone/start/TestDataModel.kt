/*
 * Pairs a test id and UtSrNo with its TestData and its sections.
 */
package smk.smartkeeda.compose.data.response.testzone.start

import com.google.gson.annotations.SerializedName

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Because sectionList is a SnapshotStateList, Compose readers recompose when sections are added,
 * removed or replaced.
 */
data class TestDataModel(
    @SerializedName("TestId") var testId: Int = 0,
    @SerializedName("UtSrNo") var utSrNo: Int = 0,
    @SerializedName("TestData") var testData: TestData = TestData(),
    @SerializedName("SectionList") var sectionList: SnapshotStateList<TestSection> = mutableStateListOf()
)
