package smk.smartkeeda.ui.testzone.model.start

import smk.smartkeeda.compose.util.StatusCode

/**
 * TestData and SectionList default to null, so callers must handle both being absent.
 */
data class TestDataResponseModel( 
     var Status:Boolean = false,
     var Message:String = "",
     var TestId:Int = 0,
     var UtSrNo:Int = 0,
     var TestData: TestData? = null,
     var SectionList: List<TestSection?>? = null,
     var StatusCodeOld: StatusCode? = null,
)
