/*
 * Turns course, faculty, lecture, plan, live-class and advertisement requests into calls on the
 * injected CourseApi and returns each result as a Resource of domain entities. Most methods put
 * their arguments into a JSONObject under fixed key names. They convert it to a request body
 * inside the apiCall lambda and give safeApiCall from BaseRemoteSource a mapper that turns the
 * response into domain types. A few calls pass an identifier straight to the API or skip the
 * mapper. No state is kept between calls, and each call creates a new mapper instance.
 */
package smk.smartkeeda.smartcourse.data

import javax.inject.Inject

import org.json.JSONObject

import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.network.BaseRemoteSource
import smk.smartkeeda.network.toJsonRequestBody
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.VerificationAuth
import smk.smartkeeda.shared.data.VerificationMapper
import smk.smartkeeda.smartcourse.data.dto.SCLiveClassDetailMapper
import smk.smartkeeda.smartcourse.data.mapper.CategorySelectionDataMapper
import smk.smartkeeda.smartcourse.data.mapper.CourseCategoryMapper
import smk.smartkeeda.smartcourse.data.mapper.CourseInfoMapper
import smk.smartkeeda.smartcourse.data.mapper.FacultyMapper
import smk.smartkeeda.smartcourse.data.mapper.LectureDetailMapper
import smk.smartkeeda.smartcourse.data.mapper.PlanDataMapper
import smk.smartkeeda.smartcourse.data.mapper.toDomain
import smk.smartkeeda.smartcourse.domain.SCLiveClassDetails
import smk.smartkeeda.smartcourse.domain.entities.CategorySelectionData
import smk.smartkeeda.smartcourse.domain.entities.CourseAdv
import smk.smartkeeda.smartcourse.domain.entities.CourseCategory
import smk.smartkeeda.smartcourse.domain.entities.CourseInfo
import smk.smartkeeda.smartcourse.domain.entities.Faculty
import smk.smartkeeda.smartcourse.domain.entities.LectureDetail

class CourseRemoteDataSource @Inject constructor(val api: CourseApi) : BaseRemoteSource() {

    suspend fun getCategoryList(
        userId: String,
        facultyId: String
    ): Resource<CategorySelectionData> {
        val hashMap = JSONObject()
        hashMap.put("userId", userId)
        hashMap.put("facultyId", facultyId)
        // The mapper is passed by position as a bound method reference, and toJsonRequestBody runs
        // only when safeApiCall invokes the lambda.
        return safeApiCall(CategorySelectionDataMapper()::mapToDomain) {
            val requestBody = hashMap.toJsonRequestBody()
            api.getCategoryList(requestBody = requestBody)
        }
    }

    suspend fun getCourseInfo(
        userId: String,
        courseId: String
    ): Resource<CourseInfo> {
        val hashMap = JSONObject()
        hashMap.put("userId", userId)
        hashMap.put("courseId", courseId)
        // The response is copied with courseUrl set to the requested courseId before mapping, so
        // the CourseInfo carries the id the caller asked for. For courseId "abc", courseUrl
        // becomes "abc" whatever the server returned.
        return safeApiCall(
            mapper = { CourseInfoMapper().mapToDomain(it.copy(courseUrl = courseId)) },
            apiCall = {
                val requestBody = hashMap.toJsonRequestBody()
                api.getCourseInfo(requestBody = requestBody)
            }
        )

    }

    suspend fun getFacultyDetails(
        facultyId: String
    ): Resource<Faculty> {
        // Unlike the body-based calls, facultyId is handed straight to the API method and no JSON
        // is built.
        return safeApiCall(
            mapper = { FacultyMapper().mapToDomain(it) },
            apiCall = {
                api.getFacultyDetails(facultyId)
            }
        )
    }

    suspend fun getCourseByFaculty(
        facultyId: String,
        categoryId: String
    ): Resource<List<CourseCategory>> {
        val hashMap = JSONObject()
        hashMap.put("facultyId", facultyId)
        // The category id goes out under the key catId, not categoryId. These key names must match
        // what the server reads.
        hashMap.put("catId", categoryId)
        return safeApiCall(
            mapper = { CourseCategoryMapper().mapToDomain(it) },
            apiCall = {
                api.getCourseByFaculty(requestBody = hashMap.toJsonRequestBody())
            }
        )

    }

    suspend fun getClassDetails(
        userID: String,
        courseId: String,
        classId: String
    ): Resource<LectureDetail> {
        val jsonObject = JSONObject()
        // The userID parameter is sent under the key userId, the same key the other requests use.
        jsonObject.put("userId", userID)
        jsonObject.put("courseId", courseId)
        jsonObject.put("classId", classId)

        return safeApiCall(
            mapper = { LectureDetailMapper().mapToDomain(it) },
            apiCall = {
                api.getClassDetails(requestBody = jsonObject.toJsonRequestBody())
            }
        )

    }

    suspend fun updateUserTimeStamp(
        userId: String,
        courseId: String,
        classId: String,
        timeFrame: Long,
        isCompleted: Boolean
    ): Resource<Unit> {
        val jsonObject = JSONObject()
        jsonObject.put("userId", userId)
        jsonObject.put("courseId", courseId)
        jsonObject.put("classId", classId)
        // timeFrame and isCompleted are stored as a JSON number and a JSON boolean, not as
        // strings.
        jsonObject.put("timeFrame", timeFrame)
        jsonObject.put("isCompleted", isCompleted)
        // With no mapper, the Resource carries Unit, so callers get no data back, only the
        // Resource outcome.
        return safeApiCall {
            api.updateUserTimeStamp(requestBody = jsonObject.toJsonRequestBody())
        }
    }

    suspend fun authenticationVerify(
        userId: String,
        objectId: String
    ): Resource<VerificationAuth> {
        val jsonObject = JSONObject()
        jsonObject.put("userId", userId)
        jsonObject.put("objectId", objectId)
        // VerificationMapper and VerificationAuth come from the shared data package rather than
        // this feature's mappers.
        return safeApiCall(
            mapper = { VerificationMapper().mapToDomain(it) },
            apiCall = {
                api.authenticationVerify(requestBody = jsonObject.toJsonRequestBody())
            }
        )


    }

    suspend fun getPlanList(userId: String, examId: String): Resource<List<PlanDataDomain>> {
        val jsonObject = JSONObject()
        jsonObject.put("userId", userId)
        jsonObject.put("examId", examId)
        // Plans map to PlanDataDomain from the shared domain entities, not to a type in this
        // feature's domain package.
        return safeApiCall(
            mapper = { PlanDataMapper().mapToDomain(it)
                     },
            apiCall = {
                api.getPlanList(requestBody = jsonObject.toJsonRequestBody())
            }
        )
    }

    suspend fun getLiveClassesList(userId: String): Resource<List<SCLiveClassDetails>> {
        val jsonObject = JSONObject()
        jsonObject.put("userId", userId)
        return safeApiCall(
            mapper = {
                SCLiveClassDetailMapper().mapToDomain(it)
            },
            apiCall = {
                api.getLiveClassesList(requestBody = jsonObject.toJsonRequestBody())
            }
        )
    }

    suspend fun checkLiveClassStatus(
        classId: String
    ): Resource<Boolean> {
        // The Boolean comes unmapped from checkLiveClassEnded, and classId is passed directly, so
        // its meaning follows that endpoint's answer.
        return safeApiCall(
            apiCall = {
                api.checkLiveClassEnded(classId)
            },
        )
    }

    suspend fun getAllFaculty(): Resource<List<Faculty>> =
        safeApiCall(mapper = { FacultyMapper().mapToDomain(it) }, apiCall = { api.getAllFaculty() })

    suspend fun getAdvertisement(
        userId: String
    ): Resource<List<CourseAdv>> {
        val jsonObject = JSONObject()
        jsonObject.put("userId", userId)
        return safeApiCall(
            mapper = { list ->
                list.map {
                    it.toDomain()
                }
            },
            apiCall = {
                api.getAdvertisement(jsonObject.toJsonRequestBody())
            }
        )
    }


}
