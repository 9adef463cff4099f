/*
 * Gson-parsed text item pairing a CID number with its Content.
 */
package smk.smartkeeda.compose.data.response.testzone

import com.google.gson.annotations.SerializedName

data class RandomText(
    @SerializedName("CID") var cid: Int,
    @SerializedName("Content") var content: String
)
