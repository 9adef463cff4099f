/*
 * Holds one test listing as Gson reads it from JSON, with a default for every field, and turns its
 * raw values into display labels and time-based decisions. Most properties take their JSON key
 * from @SerializedName. TotalQuestions, TotalAttamptQuestion and caProMockDrill have no
 * annotation, so they are matched by their field names. All time logic parses timestamps with the
 * pattern "yyyy-MM-dd'T'HH:mm:ss" through TimeHelper.convertToDateFormat. It measures them against
 * serverTime rather than the device clock to decide live status, result availability and
 * home-screen visibility.
 */
package smk.smartkeeda.compose.data.response.testzone

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import smk.smartkeeda.compose.data.response.home.search.PdfData
import smk.smartkeeda.compose.ui.screens.testzone.LiveTestStatus
import smk.smartkeeda.domain.entities.CaMockDrill
import smk.smartkeeda.shared.util.TimeHelper

/**
 * Every property is a var except showExamName, so callers can change parsed values in place. The
 * four timestamp fields are nullable, and each time method below dereferences the one it needs
 * with !!.
 */
data class ExamsTestZoneModel(
    @SerializedName("CutOff") var cutOff: Float = 0f,
    @SerializedName("ExamTypeId") var examTypeId: Int = -1,
    @SerializedName("IsFree") var isFree: Boolean = false,
    @SerializedName("IsHighlighted") var isHighlighted: Boolean = false,
    @SerializedName("IsHindiAvailable") var isHindiAvailable: Boolean = false,
    @SerializedName("IsNativeUI") var isNativeUI: Boolean = false,
    @SerializedName("IsPurchased") var isPurchased: Boolean = false,
    @SerializedName("IsShowNewPattern") var isShowNewPattern: Boolean = false,
    @SerializedName("IsSolutionNativeUI") var isSolutionNativeUI: Boolean = false,
    @SerializedName("IsTentative") var isTentative: Boolean = false,
    @SerializedName("IsTestCompleted") var isTestCompleted: Boolean = false,
    @SerializedName("IsTestContinue") var isTestContinue: Boolean = false,
    @SerializedName("Language") var language: String = "",
    @SerializedName("LiveDate") var liveDate: String = "",
    @SerializedName("MaxMarks") var maxMarks: Int = 0,
    @SerializedName("Message") var message: String = "",
    @SerializedName("MessageColor") var messageColor: String = "",
    @SerializedName("ObtainMarks") var obtainMarks: Float = 0f,
    @SerializedName("SmartAnalysisURL") var smartAnalysisURL: String = "",
    @SerializedName("SolutionNormalModeURL") var solutionNormalModeURL: String = "",
    @SerializedName("SolutionReattamptModeURL") var solutionReattamptModeURL: String = "",
    @SerializedName("TentativeMessage") var tentativeMessage: String = "",
    @SerializedName("TestId") var testId: Int = -1,
    @SerializedName("TestLevel") var testLevel: String = "",
    @SerializedName("TestMode") var testMode: String = "",
    @SerializedName("TestNo") var testNo: String = "",
    @SerializedName("TestTag") var testTag: String = "",
    @SerializedName("TestType") var testType: String = "",
    @SerializedName("TestURL") var testURL: String = "",
    var TotalQuestions: Int = 0,
    @SerializedName("TotalTimeinMinutes") var totalTimeinMinutes: Int = 0,
    @SerializedName("UserTestStatus") var userTestStatus: String = "",
    @SerializedName("UtSrNo") var utSrNo: Int = 0,
    @SerializedName("Accuracy") var accuracy: Float = 0f,
    @SerializedName("ExamCategory") var examCategory: String = "",
    @SerializedName("ExamName") var examName: String = "",
    @SerializedName("IsLastTestInfoExist") var isLastTestInfoExist: Boolean = false,
    @SerializedName("IsPending") var isPending: Boolean = false,
    var TotalAttamptQuestion: Int = 0,
    @SerializedName("IsPDFAvailable") var isPDFAvailable: Boolean = false,
    @SerializedName("EnglishPdf") var englishPdf: PdfData = PdfData(),
    @SerializedName("HindiPdf") var hindiPdf: PdfData = PdfData(),
    @SerializedName("ExamPreferenceLabelText") var examPreferenceLabelText: String = "",
    @SerializedName("ExamPreferenceList") var examPreferenceList: List<ExamPreference> = arrayListOf(),
    @SerializedName("ExtraOptionalInfo") var extraOptionalInfo: String = "",
    @SerializedName("HasOptionalCategory") var hasOptionalCategory: Boolean = false,
    @SerializedName("MainCatId") var mainCatId: Int = 0,
    @SerializedName("ExamCatId") var examCatId: Int = 0,
    @SerializedName("ImageIcon") var imageIcon: String = "",
    @SerializedName("IconBackColor") var iconBackColor: String = "",
    @SerializedName("ExamType") var examType: String = "",
    var caProMockDrill: CaMockDrill? = null,
    @SerializedName("ServerTime") var serverTime: String? = null,
    @SerializedName("StartTime") var startTime: String? = null,
    @SerializedName("EndTime") var endTime: String? = null,
    @SerializedName("ResultTime") var resultTime: String? = null,
    @SerializedName("IsLiveTest") var isLiveTest: Boolean = true,
    @SerializedName("IsRegister") var isRegister: Boolean = true,
    @SerializedName("HideLiveTestResult") var hideLiveTestResult:Boolean = false,
    @SerializedName("ShowExamName") val showExamName: String = "",
) {
    // "0" selects the new mock drill layout
    val isNewMockDrillUi get() = showExamName.isNotEmpty() && showExamName == "0"
    // Each of these getters is recomputed on every read, so it reflects the current value of its
    // mutable field.
    val testNoFull get() = "Test No $testNo"
    val finalAccuracy get() = "Acc%: $accuracy"
    val marks: String get() = "Marks: $obtainMarks"
    // Both the TotalQuestions property and this totalQuestions property would compile to a JVM
    // getter named getTotalQuestions. Renaming this one avoids the signature clash.
    @get:JvmName("getTotalQuestions_2")
    val totalQuestions: String
        get() = if (TotalAttamptQuestion == 0) "Ques: $TotalQuestions" else "Ques: $TotalAttamptQuestion/$TotalQuestions"
    val totalTimeMinutes: String get() = "Time: $totalTimeinMinutes min"

    // Takes the first 19 characters, the length of "yyyy-MM-dd'T'HH:mm:ss", so anything after the
    // seconds is dropped before parsing. Throws if serverTime is null.
    private fun serverTime(): Calendar = TimeHelper.convertToDateFormat(serverTime!!.take(19), "yyyy-MM-dd'T'HH:mm:ss")

    // This throws if resultTime or serverTime is null. The calls are made in this order, so a null
    // resultTime fails before serverTime is read. For example, a server time of 10:00:01 against a
    // result time of 10:00:00 returns true.
    fun enableResult():Boolean{
        // resultTime is parsed without trimming, unlike serverTime. Returns false while the server
        // time equals the result time.
        val resultTime = TimeHelper.convertToDateFormat(resultTime!!, "yyyy-MM-dd'T'HH:mm:ss")
        return serverTime().after(resultTime)
    }

    // This is the only time method that returns null instead of throwing when a timestamp is null
    // or empty. Both boundaries count as live: with a start of 10:00:00 and an end of 11:00:00, a
    // server time of exactly 11:00:00 gives IS_LIVE, while 11:00:01 gives ENDED. If the server
    // time equals the start, that also gives IS_LIVE.
    fun getLiveTestStatus(): LiveTestStatus? {
        if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty() || resultTime.isNullOrEmpty() || serverTime.isNullOrEmpty()) {
            return null
        }

        // startTime and endTime are parsed as given, without the 19-character trim that
        // serverTime() applies. Extra characters after the seconds are therefore passed on to
        // TimeHelper unchanged.
        val startDateTime =
            TimeHelper.convertToDateFormat(startTime!!, "yyyy-MM-dd'T'HH:mm:ss")
        val endDateTime = TimeHelper.convertToDateFormat(endTime!!, "yyyy-MM-dd'T'HH:mm:ss")
        val currentTime = serverTime()

        return when {
            // The < and > operators use Calendar's compareTo, so the comparison is by instant.
            currentTime < startDateTime -> LiveTestStatus.NOT_STARTED
            currentTime > endDateTime -> LiveTestStatus.ENDED
            else -> LiveTestStatus.IS_LIVE
        }
    }


    // Throws if startTime is null. Month names and AM/PM follow the device locale.
    fun startTime(removeYear:Boolean = false): String {
        // Inside these formatting methods, startTime!!, endTime!! and resultTime!! refer to the
        // nullable properties, not to the functions of the same name. The "hh ... a" pattern gives
        // 12-hour output, so a parsed 14:05 renders as "02:05 PM, ..." with the day and month
        // after it. The year is added only when removeYear is false.
        return with(TimeHelper.convertToDateFormat(startTime!!, "yyyy-MM-dd'T'HH:mm:ss")) {
            SimpleDateFormat(
                if(removeYear) "hh:mm a, dd MMM" else "hh:mm a, dd MMM yyyy",
                Locale.getDefault()
            ).format(time)
        }
    }

    // This formats the same way as startTime(), and it throws if endTime is null.
    fun endTime(removeYear:Boolean = false): String {
        return with(
            TimeHelper.convertToDateFormat(
                endTime!!,
                "yyyy-MM-dd'T'HH:mm:ss"
            )
        ) {
            SimpleDateFormat(
                if(removeYear) "hh:mm a, dd MMM" else "hh:mm a, dd MMM yyyy",
                Locale.getDefault()
            ).format(time)
        }
    }

    // This formats the same way as startTime(), and it throws if resultTime is null.
    fun resultTime(removeYear: Boolean = false): String {
        return with(
            TimeHelper.convertToDateFormat(
                resultTime!!,
                "yyyy-MM-dd'T'HH:mm:ss"
            )
        ) {
            SimpleDateFormat(
                if (removeYear) "hh:mm a, dd MMM" else "hh:mm a, dd MMM yyyy",
                Locale.getDefault()
            ).format(time)
        }
    }

    // Unlike getLiveTestStatus there is no null guard, so serverTime and endTime must be set. The
    // test is hidden from the exact end time onward.
    fun showInHomeScreen(): Boolean {
        // This calls serverTime() first, so a null serverTime fails before endTime is read.
        val currentTime = serverTime()
        val endDateTime = TimeHelper.convertToDateFormat(endTime!!, "yyyy-MM-dd'T'HH:mm:ss")
        // At exactly the end time, this returns false while getLiveTestStatus still reports
        // IS_LIVE. With an end of 11:00:00, a server time of 10:59:59 gives true and 11:00:00
        // gives false.
        return currentTime < endDateTime
    }
}
