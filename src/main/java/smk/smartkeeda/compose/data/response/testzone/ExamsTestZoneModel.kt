package smk.smartkeeda.compose.data.response.testzone

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import smk.smartkeeda.compose.data.response.home.search.PdfData
import smk.smartkeeda.compose.ui.screens.testzone.LiveTestStatus
import smk.smartkeeda.domain.entities.CaMockDrill
import smk.smartkeeda.shared.util.TimeHelper

data class ExamsTestZoneModel(
    var CutOff: Float = 0f,
    var ExamTypeId: Int = -1,
    var IsFree: Boolean = false,
    var IsHighlighted: Boolean = false,
    var IsHindiAvailable: Boolean = false,
    var IsNativeUI: Boolean = false,
    var IsPurchased: Boolean = false,
    var IsShowNewPattern: Boolean = false,
    var IsSolutionNativeUI: Boolean = false,
    var IsTentative: Boolean = false,
    var IsTestCompleted: Boolean = false,
    var IsTestContinue: Boolean = false,
    var Language: String = "",
    var LiveDate: String = "",
    var MaxMarks: Int = 0,
    var Message: String = "",
    var MessageColor: String = "",
    var ObtainMarks: Float = 0f,
    var SmartAnalysisURL: String = "",
    var SolutionNormalModeURL: String = "",
    var SolutionReattamptModeURL: String = "",
    var TentativeMessage: String = "",
    var TestId: Int = -1,
    var TestLevel: String = "",
    var TestMode: String = "",
    var TestNo: String = "",
    var TestTag: String = "",
    var TestType: String = "",
    var TestURL: String = "",
    var TotalQuestions: Int = 0,
    var TotalTimeinMinutes: Int = 0,
    var UserTestStatus: String = "",
    var UtSrNo: Int = 0,
    var Accuracy: Float = 0f,
    var ExamCategory: String = "",
    var ExamName: String = "",
    var IsLastTestInfoExist: Boolean = false,
    var IsPending: Boolean = false,
    var TotalAttamptQuestion: Int = 0,
    var IsPDFAvailable: Boolean = false,
    var EnglishPdf: PdfData = PdfData(),
    var HindiPdf: PdfData = PdfData(),
    var ExamPreferenceLabelText: String = "",
    var ExamPreferenceList: List<ExamPreference> = arrayListOf(),
    var ExtraOptionalInfo: String = "",
    var HasOptionalCategory: Boolean = false,
    var MainCatId: Int = 0,
    var ExamCatId: Int = 0,
    var ImageIcon: String = "",
    var IconBackColor: String = "",
    var ExamType: String = "",
    var caProMockDrill: CaMockDrill? = null,
    var ServerTime: String? = null,
    var StartTime: String? = null,
    var EndTime: String? = null,
    var ResultTime: String? = null,
    var IsLiveTest: Boolean = true,
    var IsRegister: Boolean = true,
    var HideLiveTestResult:Boolean = false,
    val ShowExamName: String = "",
) {
    // "0" selects the new mock drill layout
    val isNewMockDrillUi get() = ShowExamName.isNotEmpty() && ShowExamName == "0"
    val testNoFull get() = "Test No $TestNo"
    val finalAccuracy get() = "Acc%: $Accuracy"
    val marks: String get() = "Marks: $ObtainMarks"
    // Renamed on the JVM because the TotalQuestions Int property already has the getter
    // getTotalQuestions.
    @get:JvmName("getTotalQuestions_2")
    val totalQuestions: String
        get() = if (TotalAttamptQuestion == 0) "Ques: $TotalQuestions" else "Ques: $TotalAttamptQuestion/$TotalQuestions"
    val totalTimeMinutes: String get() = "Time: $TotalTimeinMinutes min"

    // Takes the first 19 characters, the length of "yyyy-MM-dd'T'HH:mm:ss", so anything after the
    // seconds is dropped before parsing. Throws if ServerTime is null.
    private fun serverTime(): Calendar = TimeHelper.convertToDateFormat(ServerTime!!.take(19), "yyyy-MM-dd'T'HH:mm:ss")

    fun enableResult():Boolean{
        // ResultTime is parsed without trimming, unlike ServerTime. Returns false while the server
        // time equals the result time.
        val resultTime = TimeHelper.convertToDateFormat(ResultTime!!, "yyyy-MM-dd'T'HH:mm:ss")
        return serverTime().after(resultTime)
    }

    fun getLiveTestStatus(): LiveTestStatus? {
        // Any missing time gives null, which also keeps the !! calls below from throwing.
        if (StartTime.isNullOrEmpty() || EndTime.isNullOrEmpty() || ResultTime.isNullOrEmpty() || ServerTime.isNullOrEmpty()) {
            return null
        }

        val startDateTime =
            TimeHelper.convertToDateFormat(StartTime!!, "yyyy-MM-dd'T'HH:mm:ss")
        val endDateTime = TimeHelper.convertToDateFormat(EndTime!!, "yyyy-MM-dd'T'HH:mm:ss")
        val currentTime = serverTime()

        // Both bounds are strict, so a server time equal to the start or the end counts as
        // IS_LIVE.
        return when {
            currentTime < startDateTime -> LiveTestStatus.NOT_STARTED
            currentTime > endDateTime -> LiveTestStatus.ENDED
            else -> LiveTestStatus.IS_LIVE
        }
    }


    // Throws if StartTime is null. Month names and AM/PM follow the device locale.
    fun startTime(removeYear:Boolean = false): String {
        return with(TimeHelper.convertToDateFormat(StartTime!!, "yyyy-MM-dd'T'HH:mm:ss")) {
            SimpleDateFormat(
                if(removeYear) "hh:mm a, dd MMM" else "hh:mm a, dd MMM yyyy",
                Locale.getDefault()
            ).format(time)
        }
    }

    fun endTime(removeYear:Boolean = false): String {
        return with(
            TimeHelper.convertToDateFormat(
                EndTime!!,
                "yyyy-MM-dd'T'HH:mm:ss"
            )
        ) {
            SimpleDateFormat(
                if(removeYear) "hh:mm a, dd MMM" else "hh:mm a, dd MMM yyyy",
                Locale.getDefault()
            ).format(time)
        }
    }

    fun resultTime(removeYear: Boolean = false): String {
        return with(
            TimeHelper.convertToDateFormat(
                ResultTime!!,
                "yyyy-MM-dd'T'HH:mm:ss"
            )
        ) {
            SimpleDateFormat(
                if (removeYear) "hh:mm a, dd MMM" else "hh:mm a, dd MMM yyyy",
                Locale.getDefault()
            ).format(time)
        }
    }

    // Unlike getLiveTestStatus there is no null guard, so ServerTime and EndTime must be set. The
    // test is hidden from the exact end time onward.
    fun showInHomeScreen(): Boolean {
        val currentTime = serverTime()
        val endDateTime = TimeHelper.convertToDateFormat(EndTime!!, "yyyy-MM-dd'T'HH:mm:ss")
        return currentTime < endDateTime
    }
}
