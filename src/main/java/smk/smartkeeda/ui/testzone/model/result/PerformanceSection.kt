package smk.smartkeeda.ui.testzone.model.result

import smk.smartkeeda.ui.testzone.model.tests.Graph

/**
 * GraphData defaults to null, not an empty list, so readers must handle null.
 */
data class PerformanceSection(var CatId:Int = 0, var CategoryName:String = "", var GraphData:List<Graph>?=null)
