package smk.smartkeeda.compose.data.response.testzone.start

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * SectionList is snapshot state, so edits to it notify Compose readers.
 */
data class TestDataModel(
    var TestId: Int = 0,
    var UtSrNo: Int = 0,
    var TestData: TestData = TestData(),
    var SectionList: SnapshotStateList<TestSection> = mutableStateListOf()
)
