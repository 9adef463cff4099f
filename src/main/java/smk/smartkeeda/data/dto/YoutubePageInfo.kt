/*
 * Carries a result page's total result count and its results-per-page size.
 */
package smk.smartkeeda.data.dto

data class YoutubePageInfo(
    val totalResults: Int,
    val resultsPerPage: Int
)
