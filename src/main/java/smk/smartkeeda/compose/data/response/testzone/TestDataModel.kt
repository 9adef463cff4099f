/*
 * Holds one Gson-mapped test data response; every property binds to the JSON key named in its
 * SerializedName.
 */
package smk.smartkeeda.compose.data.response.testzone

import com.google.gson.annotations.SerializedName

/**
 * Every property but randomTextList has a default, so Kotlin code can build it from that list
 * alone.
 */
data class TestDataModel(
    @SerializedName("RandomTextList") var randomTextList: List<RandomText>,
    @SerializedName("TestData") var testData: List<TestData> = ArrayList(),
    @SerializedName("TotalTestCompleted") var totalTestCompleted: Int = 0,
    @SerializedName("ExamInfo") var examInfo: ExamInfo? = null,
    @SerializedName("IsPurchased") var isPurchased: Boolean = false,
    @SerializedName("HasReshuffleMode") var hasReshuffleMode: Boolean = false,
    @SerializedName("IsChallengeModeExam") var isChallengeModeExam: Boolean = false
)
