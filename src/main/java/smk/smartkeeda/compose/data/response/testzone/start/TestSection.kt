/*
 * Holds one test section parsed from JSON by Gson, along with UI state that Compose observes.
 * Annotated fields read the JSON keys given in their annotations, and the other fields are matched
 * by their own names. Every parameter has a default, so Kotlin generates a no-arg constructor, and
 * keys missing from the response leave those defaults in place.
 */
package smk.smartkeeda.compose.data.response.testzone.start

import com.google.gson.annotations.SerializedName

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import smk.smartkeeda.compose.data.network.resources.Status

/**
 * Most time values are kept as strings, and only totalTimeInMinute is numeric. Changes to
 * questionData, get and result trigger recomposition of their readers, but changes to the plain
 * var fields do not.
 */
data class TestSection(
    @SerializedName("CategoryId") var categoryId: Int = 0,
    @SerializedName("CatgoryName") var catgoryName: String = "",
    @SerializedName("NoOfQuestion") var noOfQuestion: Int = 0,
    @SerializedName("TotalTime") var totalTime: String = "",
    @SerializedName("TotalTimeInMinute") var totalTimeInMinute: Int = 0,
    @SerializedName("RemainingTime") var remainingTime:String="",
    @SerializedName("TotalSeen") var totalSeen: Int = 0,
    @SerializedName("TotalAttampted") var totalAttampted: Int = 0,
    @SerializedName("TotalUnAttampted") var totalUnAttampted: Int = 0,
    @SerializedName("TotalMarkforReview") var totalMarkforReview: Int = 0,
    @SerializedName("TotalMarkforReviewandAttampted") var totalMarkforReviewandAttampted: Int = 0,
    @SerializedName("QuestionData") var questionData: SnapshotStateList<QuestionData> = mutableStateListOf<QuestionData>(),
    var isExpanded:Boolean=false,
    var lastQuestionNo:Int=0,
    @SerializedName("ConnectedCategoryId") var connectedCategoryId:Int=0,
    var isLoad: Boolean=false,
    @SerializedName("RemainingSeconds") var remainingSeconds:String="",
    @SerializedName("RemainingUserTime") var remainingUserTime:String="",
    @SerializedName("StartWith") var startWith:Int=0,
    val get:MutableState<Status> = mutableStateOf(Status()),
    val result: MutableState<Status> = mutableStateOf(Status()),
    var isFirstQuestionload: Boolean=false,

)
