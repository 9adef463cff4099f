package smk.smartkeeda.compose.data.response.testzone.start

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import smk.smartkeeda.compose.data.network.resources.Status

/**
 * Only QuestionData, get and result are snapshot state that Compose observes; setting plain vars
 * like isExpanded or lastQuestionNo does not trigger recomposition alone. All fields have
 * defaults, so a no-argument instance works.
 */
data class TestSection(
    var CategoryId: Int = 0,
    var CatgoryName: String = "",
    var NoOfQuestion: Int = 0,
    var TotalTime: String = "",
    var TotalTimeInMinute: Int = 0,
    var RemainingTime:String="",
    var TotalSeen: Int = 0,
    var TotalAttampted: Int = 0,
    var TotalUnAttampted: Int = 0,
    var TotalMarkforReview: Int = 0,
    var TotalMarkforReviewandAttampted: Int = 0,
    var QuestionData: SnapshotStateList<QuestionData> = mutableStateListOf<QuestionData>(),
    var isExpanded:Boolean=false,
    var lastQuestionNo:Int=0,
    var ConnectedCategoryId:Int=0,
    var isLoad: Boolean=false,
    var RemainingSeconds:String="",
    var RemainingUserTime:String="",
    var StartWith:Int=0,
    val get:MutableState<Status> = mutableStateOf(Status()),
    val result: MutableState<Status> = mutableStateOf(Status()),
    var isFirstQuestionload: Boolean=false,

)
