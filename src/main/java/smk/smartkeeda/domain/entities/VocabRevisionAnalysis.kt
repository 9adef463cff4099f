/*
 * Holds one exam's named set of revision words, with drill-type flags.
 */
package smk.smartkeeda.domain.entities

data class VocabRevisionAnalysis(
    val name: String,
    val examName: String,
    val words: List<VocabRevisionWord>,
    val isMockDrill: Boolean = false,
    val isFreeDrill: Boolean = false
)
