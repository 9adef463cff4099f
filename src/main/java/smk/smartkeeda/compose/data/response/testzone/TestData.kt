/*
 * Pairs a Year label with its list of tests; both default to empty.
 */
package smk.smartkeeda.compose.data.response.testzone

import com.google.gson.annotations.SerializedName

data class TestData(
        @SerializedName("TestList") var testList:List<ExamsTestZoneModel> = ArrayList<ExamsTestZoneModel>(),
        @SerializedName("Year") var year:String = ""
)
