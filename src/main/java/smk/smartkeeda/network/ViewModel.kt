/*
 * Gives the UI the repository's LiveData holders and starts repository loads in coroutines. The
 * load methods return nothing, so callers observe the matching getter's LiveData and then call its
 * load method. Performance loads run in viewModelScope and end when this ViewModel is cleared.
 * Solution and test-data loads run in a new IO scope that this ViewModel does not keep or cancel.
 */
package smk.smartkeeda.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import smk.smartkeeda.ui.testzone.model.result.ResultPerformanceResponseModel
import smk.smartkeeda.ui.testzone.model.solution.TestVSResponseModel
import smk.smartkeeda.ui.testzone.model.start.TestDataResponseModel

class ViewModel(private val mAuthRepo: Repo) : androidx.lifecycle.ViewModel() {


    /*Performance Model*/

    fun getResponseModel(): MutableLiveData<Responce<ResultPerformanceResponseModel>> {
        return mAuthRepo.responseModel
    }

    fun getPerformanceByExamId(examId: Int, userId: Int) {
        // Runs on viewModelScope's default dispatcher, not IO, so the repository call must not
        // block that thread.
        viewModelScope.launch {
            mAuthRepo.getPerformanceByExamId(examId, userId)
        }
    }

    /*Solution Model*/

    fun getSolutionResponse() : LiveData<Responce<TestVSResponseModel>>{
        return mAuthRepo.getSolution
    }

//    *********************Solution************************************************

    fun solutionResponse(
        utSrNo : Int ,
        userId : Int,
        testId : Int,
        solutionMode : String,
        isRetake : Boolean,
        cUtSrNo : Int,
        catId : Int
    ){
        // A scope is created per call and not stored, so the load keeps running after this
        // ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            mAuthRepo.getSolution(utSrNo,userId,testId,solutionMode,isRetake,cUtSrNo,catId)
        }
    }



//*********************-----------GetTestData-----------------********************


    fun getTestDataResponseModel() : LiveData<Responce<TestDataResponseModel>>{
        return mAuthRepo.testDataResponseModel
    }

    fun getTestData(utSrNo : Int, userId : Int, testId : Int, isRetake : Boolean, categoryId : Int = 0) {
        CoroutineScope(Dispatchers.IO).launch {
            mAuthRepo.getTestData(utSrNo,userId,testId,isRetake,categoryId)
        }
    }

}
