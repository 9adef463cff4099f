/*
 * Holds one test question's record as Gson decodes it from JSON, with each annotated property
 * filled from the key named in its annotation. English and Hindi content sit in two nullable
 * nested objects. Two unannotated flags are left for the app to set, and Gson matches them by
 * their own property names.
 */
package smk.smartkeeda.ui.testzone.model.start

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson calls it, so a
 * key absent from the JSON keeps its default, such as 0, "" or null. Serializing an instance also
 * serializes both QuestionLanguageData fields, so that type must be Serializable too.
 */
data class QuestionData (

	@SerializedName("IsSummaryFirstQuestion") var isSummaryFirstQuestion : Boolean = false,
	@SerializedName("CategoryId") var categoryId : Int = 0,
	@SerializedName("SubcatId") var subcatId : Int = 0,
	@SerializedName("ChapterId") var chapterId : Int = 0,
	@SerializedName("QuestionId") var questionId : Int = 0,
	@SerializedName("QuestionType") var questionType : String = "",
	@SerializedName("QuestionLevel") var questionLevel : String = "",
	@SerializedName("TQAutoID") var tqAutoID : Int = 0,
	@SerializedName("NegativeMark") var negativeMark : Float = 0.0f,
	@SerializedName("PositiveMark") var positiveMark : Float = 0.0f,
	@SerializedName("RightOpt") var rightOpt : String = "",
	@SerializedName("SelOpt") var selOpt : String = "",
	@SerializedName("S") var s : String = "",
	@SerializedName("U") var u : String = "",
	@SerializedName("A") var a : String = "",
	@SerializedName("M") var m : String = "",
	@SerializedName("MinTime") var minTime : Int = 0,
	@SerializedName("TopperDone") var topperDone : String = "",
	@SerializedName("TopperTimeInSeconds") var topperTimeInSeconds : Int = 0,
	@SerializedName("AvgTimeInSeconds") var avgTimeInSeconds : Int = 0,
	@SerializedName("SpendTimeInSeconds") var spendTimeInSeconds : Int = 0,
	@SerializedName("SectionWiseQNo") var sectionWiseQNo : Int = 0,
	@SerializedName("TestWiseQNo") var testWiseQNo : Int = 0,
	@SerializedName("NormalID") var normalID : Int = 0,
	@SerializedName("QuestionInEnglish") var questionInEnglish : QuestionLanguageData? = null,

	@SerializedName("QuestionInHindi") var questionInHindi : QuestionLanguageData? = null,
	var showSumary : Boolean = false,
	var isDirectionLoaded : Boolean = false
) : Serializable
