package smk.smartkeeda.shared.data

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys are capitalised; toResponse maps these fields to the Response fields.
 */
data class LegacyResponse<T>(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String? = "",
    @SerializedName("Data") var data: T
)
