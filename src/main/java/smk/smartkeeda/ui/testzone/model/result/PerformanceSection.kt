/*
 * Gson-mapped category pairing an id and name with its graph points.
 */
package smk.smartkeeda.ui.testzone.model.result


import com.google.gson.annotations.SerializedName
import smk.smartkeeda.ui.testzone.model.tests.Graph

/**
 * graphData stays null, not empty, when the key is absent.
 */
data class PerformanceSection(@SerializedName("CatId") var catId:Int = 0, @SerializedName("CategoryName") var categoryName:String = "", @SerializedName("GraphData") var graphData:List<Graph>?=null)
