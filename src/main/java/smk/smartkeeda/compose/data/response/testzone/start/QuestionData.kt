package smk.smartkeeda.compose.data.response.testzone.start

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.Serializable

/**
 * Data class copy() is shallow, so a copy shares the same isShowSummary state and language
 * objects. Every field is a var inside equals/hashCode, so mutating one changes the hash.
 */
data class QuestionData(
    var IsSummaryFirstQuestion: Boolean = false,
    var CategoryId:Int=0,
    var SubcatId:Int=0,
    var ChapterId:Int=0,
    var QuestionId:Int=0,
    var QuestionType:String="",
    var QuestionLevel:String="",
    var TQAutoID:Int=0,
    var NegativeMark:Float=0.0f,
    var PositiveMark:Float=0.0f,
    var RightOpt:String="",
    var SelOpt:String="",
    var S:String="",
    var U:String="",
    var A:String="",
    var M:String="",
    var MinTime:Int=0,
    var TopperDone:String="",
    var TopperTimeInSeconds:Int=0,
    var AvgTimeInSeconds:Int=0,
    var SpendTimeInSeconds:Int=0,
    var SectionWiseQNo:Int=0,
    var TestWiseQNo:Int=0,
    var NormalID:Int=0,
    var TopperName:String="",
    var QuestionInEnglish: QuestionLanguageData=QuestionLanguageData(),
    var QuestionInHindi: QuestionLanguageData= QuestionLanguageData(),
    var isDirectionLoaded : Boolean =false,
    var isShowSummary :MutableState<Boolean> = mutableStateOf(false),
    var QuestionOption:List<String> = listOf(),
):Serializable{
    /**
     * Only an exact uppercase "Y" counts; the empty default, "y" or anything else reads as false.
     */
    fun isMark():Boolean{
        return M=="Y"
    }
}
