package smk.smartkeeda.ui.bookmark.model

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * data stays null unless set, so callers handle both null and empty.
 */
data class TestZoneBookMarkResponceModel(
    @SerializedName("Data") var data: List<TestZoneBookMarkList>? = null,
    @SerializedName("Message") var message: String = "",
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("StatusCodeOld") var statusCodeOld : StatusCode? = null
)
