/*
 * Runs three test-zone API requests and publishes each outcome on its own LiveData as a Responce
 * state. Every method keeps the same order: build a JSON body, post Loading, check connectivity,
 * and return after posting NetworkError if offline. Otherwise it calls the API and posts Success
 * when the body's status is true, or Error carrying the body's message. Any exception thrown in
 * the call or while reading the body is posted as Error.
 */
package smk.smartkeeda.network

import android.content.Context
import androidx.lifecycle.MutableLiveData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.ui.testzone.model.result.ResultPerformanceResponseModel
import smk.smartkeeda.ui.testzone.model.solution.TestVSResponseModel
import smk.smartkeeda.ui.testzone.model.start.TestDataResponseModel

class Repo(private val mApiInterface: API, val context: Context) {


    /**
     * These three fields are the only output of this class; each is written solely by the suspend
     * method of matching purpose, so callers observe the field rather than a return value.
     */
    val responseModel = MutableLiveData<Responce<ResultPerformanceResponseModel>>()
    val getSolution = MutableLiveData<Responce<TestVSResponseModel>>()
    val testDataResponseModel = MutableLiveData<Responce<TestDataResponseModel>>()
    suspend fun getPerformanceByExamId(examId: Int, userId: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("ExamID", examId)
        jsonObject.put("UserId", userId)
        // Loading is posted before the connectivity check, so an offline observer sees Loading
        // followed by NetworkError.
        responseModel.postValue(Responce.Loading())
        val jsonObjectString = jsonObject.toString()

        val requestBody = jsonObjectString.toRequestBody("application/json".toMediaTypeOrNull())
        if (!Utils.isNetworkAvailable(context)) {
            responseModel.postValue(Responce.NetworkError())
            return
        }
        val response: Response<ResultPerformanceResponseModel>
        try {
            response = mApiInterface.getPerformanceByExamId(requestBody)
            // Retrofit gives a body only for successful HTTP codes; on any other code body() is
            // null, the !! throws, and the catch below posts Error.
            if (response.body()!!.status) {
                responseModel.postValue(Responce.Success(response.body()!!))
            } else {
                responseModel.postValue(Responce.Error(response.body()!!.message))
            }
            } catch (e: Exception) {
                // When the exception has no message, toString() on null makes the error text the
                // word "null".
                responseModel.postValue(Responce.Error(e.message.toString()))
            }
    }


    suspend fun getSolution(
        utSrNo: Int,
        userId: Int,
        testId: Int,
        solutionMode: String?,
        isRetake: Boolean,
        cUtSrNo: Int,
        catId: Int,
    ) {
        val jsonObject = JSONObject()
        // A cUtSrNo of 0 leaves CompareUtSrNo out of the body entirely, rather than sending it as
        // 0.
        if (cUtSrNo != 0) {
            jsonObject.put("CompareUtSrNo", cUtSrNo)
        }
        jsonObject.put("UtSrNo", utSrNo)
        jsonObject.put("UserId", userId)
        jsonObject.put("TestId", testId)
        jsonObject.put("CategoryId", catId)
        // org.json removes the key when put is given null, so a null solutionMode omits
        // SolutionMode from the body.
        jsonObject.put("SolutionMode", solutionMode)
        getSolution.postValue(Responce.Loading())
        val jsonObjectString = jsonObject.toString()

        val requestBody = jsonObjectString.toRequestBody("application/json".toMediaTypeOrNull())
        if (!Utils.isNetworkAvailable(context)) {
            getSolution.postValue(Responce.NetworkError())
            return
        }
        val response: Response<TestVSResponseModel>
        try {
            // isRetake only picks the endpoint. Both endpoints take the same body and return
            // TestVSResponseModel, so the handling that follows is shared.
            response = if (isRetake) {
                mApiInterface.getRetakeSolution(requestBody)
            } else {
                mApiInterface.getSolution(requestBody)
            }
            if (response.body()!!.status) {
                getSolution.postValue(Responce.Success(response.body()!!))
            } else {
                getSolution.postValue(Responce.Error(response.body()!!.message))
            }
        } catch (e: Exception) {
            getSolution.postValue(Responce.Error(e.message.toString()))
        }
    }


    /**
     * Follows the same sequence as getSolution, but sends only the four identifiers, with no
     * comparison or mode field. isRetake switches to the retake test-data endpoint.
     */
    suspend fun getTestData(
        utSrNo: Int, userId: Int, testId: Int, isRetake: Boolean,
        categoryId:Int,
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("UtSrNo", utSrNo)
        jsonObject.put("UserId", userId)
        jsonObject.put("TestId", testId)
        jsonObject.put("CategoryId", categoryId)
        testDataResponseModel.postValue(Responce.Loading())
        val jsonObjectString = jsonObject.toString()

        val requestBody = jsonObjectString.toRequestBody("application/json".toMediaTypeOrNull())
        if (!Utils.isNetworkAvailable(context)) {
            testDataResponseModel.postValue(Responce.NetworkError())
            return
        }
        val response: Response<TestDataResponseModel>
        try {
            response = if (isRetake) {
                mApiInterface.getRetakeTestData(requestBody)
            } else {
                mApiInterface.getTestData(requestBody)
            }
            if (response.body()!!.status) {
                testDataResponseModel.postValue(Responce.Success(response.body()!!))
            } else {
                testDataResponseModel.postValue(Responce.Error(response.body()!!.message))
            }

        } catch (e: Exception) {
            testDataResponseModel.postValue(Responce.Error(e.message.toString()))
        }
    }

}
