/*
 * Holds a JSON reply whose fields Gson maps through the capitalized keys in each SerializedName
 * annotation.
 */
package smk.smartkeeda.ui.main.model

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

data class RegisterTestModel(
    @SerializedName("Message") var message: String = "",
    @SerializedName("Status") var status:Boolean = false,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
