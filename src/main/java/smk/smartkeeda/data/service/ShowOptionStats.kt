/*
 * Holds five integer option fields, the right option as text, and explanation, word and summary
 * texts. Every field has a default, so an instance can be built without arguments.
 */
package smk.smartkeeda.data.service

data class ShowOptionStats(
    val id: String = "",
    val optRight: String = "",
    val optA: Int = 0,
    val optB: Int = 0,
    val optC: Int = 0,
    val optD: Int = 0,
    val optE: Int = 0,
    val explaniation: String = "",
    val wordName: String = "",
    val wordRefer: String = "",
    val summary: String = "",
    val summaryHin: String = "",
    val wordReferHin: String = ""
)
