package smk.smartkeeda.ui.quiz.model.result

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Every property has a default, so a no-argument instance can be built; statusCodeOld starts as
 * StatusCode.START but is nullable and may be cleared.
 */
data class QuizResultResponseModel(
    @SerializedName("Status") var status : Boolean = false,
    @SerializedName("Message") var message : String = "",
    @SerializedName("TestName") var testName : String = "",
    @SerializedName("TotalQuestion") var totalQuestion : Int = 0,
    @SerializedName("TotalRight") var totalRight : Int = 0,
    @SerializedName("TotalWrong") var totalWrong : Int = 0,
    @SerializedName("TotalSkiped") var totalSkiped : Int = 0,
    @SerializedName("Score") var score : Float = 0f,
    @SerializedName("TotalMarks") var totalMarks : Float = 0f,
    @SerializedName("Accuracy") var accuracy : Float = 0f,
    @SerializedName("Rank") var rank : Int = 0,
    @SerializedName("TotalUsers") var totalUsers : Int = 0,
    @SerializedName("TimeSpent") var timeSpent : String = "",
    @SerializedName("TotalTime") var totalTime : String = "",
    @SerializedName("GraphData") var graphData :GraphData = GraphData(),
    @SerializedName("ComparisonData") var comparisonData :ComparisonDataModel = ComparisonDataModel(),
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = StatusCode.START,

    @SerializedName("AskforReview") var askforReview : Boolean = false
)
