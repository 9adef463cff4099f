/*
 * Keeps the sub-category test screen's state in Compose snapshot holders. Composables observe
 * changes made through value setters or list edits and recompose, so the data class is updated in
 * place instead of being copied. listCategory supplies the tab labels, and each of the four exam
 * lists holds one kind of test.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.testzone.Exams.ExamMainModel
import smk.smartkeeda.compose.data.response.testzone.Exams.ExamTModel
import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory

/**
 * Each instance built with the default arguments gets its own new holders, so two screens never
 * share state unless holders are passed in.
 */
data class SubCategoryTestScreenUiState  (
    val status : MutableState<Status> = mutableStateOf(Status()),
    val categoryArgs: MutableState<TestZoneCategory> = mutableStateOf(TestZoneCategory()),
    val listCategory: SnapshotStateList<Pair<String, Int>> = mutableStateListOf(),
    val fullTestList: SnapshotStateList<ExamMainModel> = mutableStateListOf() ,
    val sectionalTestList: SnapshotStateList<ExamMainModel> = mutableStateListOf() ,
    val sectional2TestList: SnapshotStateList<ExamTModel> = mutableStateListOf() ,
    val topicTestList: SnapshotStateList<ExamTModel> = mutableStateListOf() ,
    val isExpand: MutableState<Int> = mutableIntStateOf(-1),
    val groupId : MutableState<Int> =  mutableIntStateOf(0)
)
