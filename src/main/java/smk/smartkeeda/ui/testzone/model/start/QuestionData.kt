package smk.smartkeeda.ui.testzone.model.start

import java.io.Serializable

/**
 * Every property has a default, so Kotlin also emits a no-argument constructor. Serializing an
 * instance fails unless QuestionLanguageData is serializable too, whenever either language field
 * is non-null.
 */
data class QuestionData (

	var IsSummaryFirstQuestion : Boolean = false,
	var CategoryId : Int = 0,
	var SubcatId : Int = 0,
	var ChapterId : Int = 0,
	var QuestionId : Int = 0,
	var QuestionType : String = "",
	var QuestionLevel : String = "",
	var TQAutoID : Int = 0,
	var NegativeMark : Float = 0.0f,
	var PositiveMark : Float = 0.0f,
	var RightOpt : String = "",
	var SelOpt : String = "",
	var S : String = "",
	var U : String = "",
	var A : String = "",
	var M : String = "",
	var MinTime : Int = 0,
	var TopperDone : String = "",
	var TopperTimeInSeconds : Int = 0,
	var AvgTimeInSeconds : Int = 0,
	var SpendTimeInSeconds : Int = 0,
	var SectionWiseQNo : Int = 0,
	var TestWiseQNo : Int = 0,
	var NormalID : Int = 0,
	var QuestionInEnglish : QuestionLanguageData? = null,

	var QuestionInHindi : QuestionLanguageData? = null,
	var showSumary : Boolean = false,
	var isDirectionLoaded : Boolean = false
) : Serializable
