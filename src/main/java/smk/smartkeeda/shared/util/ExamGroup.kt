package smk.smartkeeda.shared.util

/**
 * The exam groups a user can pick. [id] is the group id the main API takes, [apiValue] the group
 * name the newer services take; [mockDrillAvailable] tells whether the group has mock drills.
 */
enum class ExamGroup(
    val id: Int,
    val title: String,
    val apiValue: String,
    val categorySearchList: List<String> = emptyList(),
    val topicTestSearchList: List<String> = emptyList(),
    val mockDrillAvailable: Boolean = false
) {
    BankAndInsurance(
        1, "Bank & Insurance", "BankAndInsurance",
        listOf("SBI Clerk Pre", "IBPS PO Pre", "LIC AAO Pre", "SBI PO Mains"),
        listOf("Simplification", "Syllogism", "Find the Error", "Cloze Test"),
        mockDrillAvailable = true
    ),
    SscAndRailways(
        2, "SSC & Railways", "SscAndRailways",
        listOf("SSC CGL", "SSC CHSL", "SSC GD", "RRB NTPC", "RRB Group D")
    ),
    Law(
        3, "Law Exams", "Law",
        listOf("CLAT"),
        listOf("Criminal Law", "Indian Constitution", "International Affairs")
    ),
    Teaching(5, "Teaching Exams", "Teaching", listOf("UGC NET Paper I")),
    State(6, "State Exams", "State", listOf("UPSSSC PET")),
    Other(7, "Other Exams", "Other", listOf("IB ACIO", "ECGC PO"))
}
