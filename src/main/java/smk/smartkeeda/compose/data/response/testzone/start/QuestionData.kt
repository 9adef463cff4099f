/*
 * Holds one test question as parsed through Gson's field names: its ids, marking scheme, right and
 * selected options, timing figures, English and Hindi content and option list. It also carries
 * client-side values: a direction-loaded flag and a Compose state that decides whether a summary
 * shows.
 */
package smk.smartkeeda.compose.data.response.testzone.start

import com.google.gson.annotations.SerializedName

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson can create instances through it, and keys missing from the JSON keep these defaults, such
 * as 0 for ids and empty strings for text.
 */
data class QuestionData(
    @SerializedName("IsSummaryFirstQuestion") var isSummaryFirstQuestion: Boolean = false,
    @SerializedName("CategoryId") var categoryId:Int=0,
    @SerializedName("SubcatId") var subCatId:Int=0,
    @SerializedName("ChapterId") var chapterId:Int=0,
    @SerializedName("QuestionId") var questionId:Int=0,
    @SerializedName("QuestionType") var questionType:String="",
    @SerializedName("QuestionLevel") var questionLevel:String="",
    @SerializedName("TQAutoID") var tqAutoID:Int=0,
    @SerializedName("NegativeMark") var negativeMark:Float=0.0f,
    @SerializedName("PositiveMark") var positiveMark:Float=0.0f,
    @SerializedName("RightOpt") var rightOpt:String="",
    @SerializedName("SelOpt") var selOpt:String="",
    @SerializedName("S") var s:String="",
    @SerializedName("U") var u:String="",
    var A:String="",
    @SerializedName("M") var m:String="",
    @SerializedName("MinTime") var minTime:Int=0,
    @SerializedName("TopperDone") var topperDone:String="",
    @SerializedName("TopperTimeInSeconds") var topperTimeInSeconds:Int=0,
    @SerializedName("AvgTimeInSeconds") var avgTimeInSeconds:Int=0,
    @SerializedName("SpendTimeInSeconds") var spendTimeInSeconds:Int=0,
    @SerializedName("SectionWiseQNo") var sectionWiseQNo:Int=0,
    @SerializedName("TestWiseQNo") var testWiseQNo:Int=0,
    @SerializedName("NormalID") var normalID:Int=0,
    @SerializedName("TopperName") var topperName:String="",
    @SerializedName("QuestionInEnglish") var questionInEnglish: QuestionLanguageData=QuestionLanguageData(),
    @SerializedName("QuestionInHindi") var questionInHindi: QuestionLanguageData= QuestionLanguageData(),
    var isDirectionLoaded : Boolean =false,
    var isShowSummary :MutableState<Boolean> = mutableStateOf(false),
    @SerializedName("QuestionOption") var questionOption:List<String> = listOf(),
):Serializable{
    // Returns true only when m is exactly the uppercase string "Y"; the default empty value, "y"
    // or any other text all give false.
    fun isMark():Boolean{
        return m=="Y"
    }
}
