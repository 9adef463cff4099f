/*
 * Plain data for one mock drill: name, level, language, status, content counts, an optional video
 * URL and free or chapter-wise flags, all with defaults.
 */
package smk.smartkeeda.domain.entities

data class CaMockDrill(
    val id: String = "",
    val name: String = "",
    val isFree: Boolean = false,
    val launchDate: String = "",
    val level: String = "",
    val utsr: String = "",
    val status: String = "",
    val oldId: String = "",
    val vocabCount: Int = 0,
    val lang: String = "",
    val noOfNews: Int = 0,
    val noOfQues: Int = 0,
    val videoUrl: String? = null,
    val isChapterWise: Boolean=false
)
