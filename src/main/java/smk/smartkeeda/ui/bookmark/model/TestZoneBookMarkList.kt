package smk.smartkeeda.ui.bookmark.model

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class TestZoneBookMarkList(
    val BookmarkedOn: String,
    val CatId: Int,
    val ExamName: String,
    val Question: String,
    val TQAutoID: Int,
    val TestId: Int,
    val TestNo: String,
    var isSelected : Boolean =false,
): Serializable {
    /**
     * Recomputed on every read. Throws ParseException if BookmarkedOn lacks the
     * yyyy-MM-dd'T'HH:mm:ss shape. Month names follow the device locale.
     */
    val bookMarkedOn: String
        get() {
            val inputDate = BookmarkedOn
            val sourceDateFormat = "yyyy-MM-dd'T'HH:mm:ss"
            val sdfSource = SimpleDateFormat(sourceDateFormat, Locale.getDefault())

            // parse(String) throws rather than returning null, so the assertion never fires.
            val date: Date = sdfSource.parse(inputDate)!!

            val destinationDateFormat = "dd MMM, yyyy"
            val sdfDestination = SimpleDateFormat(destinationDateFormat, Locale.getDefault())

            return sdfDestination.format(date)
        }

}
