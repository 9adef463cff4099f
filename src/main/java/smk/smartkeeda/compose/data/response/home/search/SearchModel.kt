/*
 * Gathers search results by kind, PDFs, quizzes and four test-zone groups, parsed by Gson.
 */
package smk.smartkeeda.compose.data.response.home.search

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.data.response.home.TestZoneData

/**
 * Gson matches PdfData by its own property name, and every list starts empty when its key is
 * absent.
 */
data class SearchModel(
    var PdfData: List<PdfData> = ArrayList(),
    @SerializedName("QuizData") var quizData: List<QuizData> = ArrayList(),
    @SerializedName("FullLengthData") var fullLengthData: List<TestZoneData> = ArrayList(),
    @SerializedName("SectionalData") var sectionalData: List<TestZoneData> = ArrayList(),
    @SerializedName("TopicData") var topicData: List<TestZoneData> = ArrayList(),
    @SerializedName("MockdrilData") var mockdrilData: List<TestZoneData> = ArrayList(),
)
