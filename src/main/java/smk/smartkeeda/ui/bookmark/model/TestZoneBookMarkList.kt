/*
 * Holds one bookmarked test-zone question, read from the JSON keys named in the annotations,
 * together with a local selection flag, and reformats the raw bookmark timestamp for display.
 */
package smk.smartkeeda.ui.bookmark.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * isSelected has no JSON key, so it stays false until the UI sets it.
 */
data class TestZoneBookMarkList(
    @SerializedName("BookmarkedOn") val bookmarkedOn: String,
    @SerializedName("CatId") val catId: Int,
    @SerializedName("ExamName") val examName: String,
    @SerializedName("Question") val question: String,
    @SerializedName("TQAutoID") val tqAutoID: Int,
    @SerializedName("TestId") val testId: Int,
    @SerializedName("TestNo") val testNo: String,
    var isSelected : Boolean =false,
): Serializable {
    /**
     * Recomputed on every read. Throws ParseException if bookmarkedOn lacks the
     * yyyy-MM-dd'T'HH:mm:ss shape. Month names follow the device locale.
     */
    val bookMarkedOn: String
        get() {
            val inputDate = bookmarkedOn
            val sourceDateFormat = "yyyy-MM-dd'T'HH:mm:ss"
            val sdfSource = SimpleDateFormat(sourceDateFormat, Locale.getDefault())

            // The !! only narrows the platform type, because a malformed string already fails
            // inside parse.
            val date: Date = sdfSource.parse(inputDate)!!

            // The output keeps only day, abbreviated month and year, so the time of day parsed
            // above is dropped.
            val destinationDateFormat = "dd MMM, yyyy"
            val sdfDestination = SimpleDateFormat(destinationDateFormat, Locale.getDefault())

            return sdfDestination.format(date)
        }

}
