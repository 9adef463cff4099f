package smk.smartkeeda.ui.settings.model

/**
 * Every field except IsParticipated may be null; IsParticipated defaults to false.
 */
data class DiagnosticHistory(
    var ExamId: Int ?= null,
    var HoldOn: String ?= null,
    var IsParticipated: Boolean = false,
    var Marks: String ?= null,
    var Rank: String ?= null,
    var SmartAnalysisURL: String ?= null,
    var TestId: Int ?= null,
    var Title: String ?= null,
    var UtSrNo: Int ?= null,
    var VideoURL: String ?= null
)
