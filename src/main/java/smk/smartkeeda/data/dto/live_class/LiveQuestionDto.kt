/*
 * Holds one live-class question as an immutable value: its text and options A to E in two
 * languages, the right and selected option, timing and per-option counts, compared and copied
 * through the generated data-class methods.
 */
package smk.smartkeeda.data.dto.live_class

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; text fields
 * start as empty strings but the nullable ones can still hold null.
 */
data class LiveQuestionDto(
    val id: String = "",
    val isInvalid: Boolean = false,
    val isAttemped: Boolean = false,
    val optRight: String = "",
    val selOpt: String = "",
    val spendTime: Long = 0,
    val qmId: String = "",
    val ques: String? ="",
    val optA: String? = "",
    val optB: String? = "",
    val optC: String? = "",
    val optD: String? = "",
    val optE: String? = "",
    val avgTime: Long = 0,
    val level: String = "",
    val optAHin: String? = "",
    val optBHin: String? = "",
    val optCHin: String? = "",
    val optDHin: String? = "",
    val optEHin: String? = "",
    val quesHin: String? = "",
    val explaniation: String? = "",
    val wordName: String? = "",
    val wordRefer: String? = "",
    val summary: String? = "",
    val summaryHin: String? = "",
    val wordReferHin: String? = "",
    val inQuesId: String? = "",
    val countOptA: Long = 0,
    val countOptB: Long = 0,
    val countOptC: Long = 0,
    val countOptD: Long = 0,
    val countOptE: Long = 0,
    val type: String? = "",
    val durationPerQues: Long = 0,
    )
