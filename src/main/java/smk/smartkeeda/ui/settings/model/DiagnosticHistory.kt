package smk.smartkeeda.ui.settings.model

import com.google.gson.annotations.SerializedName
/**
 * Every field except isParticipated may be null; isParticipated defaults to false.
 */
data class DiagnosticHistory(
    @SerializedName("ExamId") var examId: Int ?= null,
    @SerializedName("HoldOn") var holdOn: String ?= null,
    @SerializedName("IsParticipated") var isParticipated: Boolean = false,
    @SerializedName("Marks") var marks: String ?= null,
    @SerializedName("Rank") var rank: String ?= null,
    @SerializedName("SmartAnalysisURL") var smartAnalysisURL: String ?= null,
    @SerializedName("TestId") var testId: Int ?= null,
    @SerializedName("Title") var title: String ?= null,
    @SerializedName("UtSrNo") var utSrNo: Int ?= null,
    @SerializedName("VideoURL") var videoURL: String ?= null
)
