package smk.smartkeeda.ui.questionofday.model

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Defaults stand until filled: tqAutoID is -1 and statusCodeOld null.
 */
data class ResponseModelQuestionOfDay(

    @SerializedName("HTMLEnglish") var htmlEnglish: String = "",
    @SerializedName("HTMLHindi") var htmlHindi: String = "",
    @SerializedName("IsAttampted") var isAttampted: Boolean = false,
    @SerializedName("IsAvailHindi") var isAvailHindi: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("TQAutoID") var tqAutoID: Int = -1,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null,

    )
