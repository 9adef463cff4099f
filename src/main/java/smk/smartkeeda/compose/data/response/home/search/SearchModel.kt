package smk.smartkeeda.compose.data.response.home.search

/**
 * Each result group defaults to an empty list, and none of the list types are nullable.
 */
data class SearchModel(
    var PdfData: List<PdfData> = ArrayList(),
    var QuizData: List<QuizData> = ArrayList(),
    var FullLengthData: List<TestZoneData> = ArrayList(),
    var SectionalData: List<TestZoneData> = ArrayList(),
    var TopicData: List<TestZoneData> = ArrayList(),
    var MockdrilData: List<TestZoneData> = ArrayList(),
)
