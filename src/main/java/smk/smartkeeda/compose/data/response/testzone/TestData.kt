package smk.smartkeeda.compose.data.response.testzone

/**
 * Each instance gets its own new empty TestList by default, never a shared one.
 */
data class TestData(
        var TestList:List<ExamsTestZoneModel> = ArrayList<ExamsTestZoneModel>(),
        var Year:String = ""
)
