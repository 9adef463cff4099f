/*
 * Declares the smart-course backend's endpoints as Retrofit suspend functions, and every one of
 * them is sent as HTTP POST. Most calls take a RequestBody that the caller has already built, so
 * the JSON field names are defined by callers rather than here. The faculty lookup, the
 * class-status check and the all-faculty list instead carry their input in the query string, in
 * the path, or not at all. Each result comes back inside the shared Response wrapper with the
 * matching DTO as its payload.
 */
package smk.smartkeeda.smartcourse.data

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import smk.smartkeeda.shared.data.Response
import smk.smartkeeda.shared.data.VerifyDto
import smk.smartkeeda.smartcourse.data.dto.CategorySelectionDataDto
import smk.smartkeeda.smartcourse.data.dto.CourseAdvDto
import smk.smartkeeda.smartcourse.data.dto.CourseCategoryDto
import smk.smartkeeda.smartcourse.data.dto.CourseInfoDto
import smk.smartkeeda.smartcourse.data.dto.FacultyDetailsDto
import smk.smartkeeda.smartcourse.data.dto.LectureDetailDto
import smk.smartkeeda.smartcourse.data.dto.NewPlanDataDto
import smk.smartkeeda.smartcourse.data.dto.SCLiveClassDetailsDto

interface CourseApi {

    @POST("/api-smartcourse/Authentication/Verify")
    suspend fun authenticationVerify(
        @Body requestBody: RequestBody
    ): Response<VerifyDto>

    @POST("/api-smartcourse/Home")
    suspend fun getCategoryList(
        @Body requestBody: RequestBody
    ): Response<CategorySelectionDataDto>

    @POST("/api-smartcourse/Home/CourseDetails")
    suspend fun getCourseInfo(
        @Body requestBody: RequestBody
    ): Response<CourseInfoDto>

    @POST("/api-smartcourse/Home/GetCourseByFaculty")
    suspend fun getCourseByFaculty(
        @Body requestBody: RequestBody
    ): Response<List<CourseCategoryDto>>

    /**
     * The faculty id travels as the "id" query parameter, even though the request is a POST with
     * no body.
     */
    @POST("/api-smartcourse/Home/GetFaculty")
    suspend fun getFacultyDetails(
        @Query("id") facultyId: String
    ): Response<FacultyDetailsDto>

    @POST("/api-smartcourse/Home/ClassDetails")
    suspend fun getClassDetails(
        @Body requestBody: RequestBody
    ): Response<LectureDetailDto>

    @POST("/api-smartcourse/Home/UpdateUserTrimeFrame")
    suspend fun updateUserTimeStamp(
        @Body requestBody: RequestBody
    ): Response<Unit>

    @POST("/api-smartcourse/Plan/GetPlan")
    suspend fun getPlanList(
        @Body requestBody: RequestBody
    ): Response<List<NewPlanDataDto>>

    @POST("/api-smartcourse/Home/LiveClasses")
    suspend fun getLiveClassesList(
        @Body requestBody: RequestBody
    ): Response<List<SCLiveClassDetailsDto>>

    /**
     * classId is substituted into the {ClassId} path segment, and the Boolean payload is the class
     * status the caller reads.
     */
    @POST("/api-smartcourse/Home/CheckClassStatus/{ClassId}")
    suspend fun checkLiveClassEnded(
        @Path("ClassId") classId: String
    ): Response<Boolean>

    /**
     * Takes no arguments and sends no request body.
     */
    @POST("/api-smartcourse/Home/GetAllFaculty")
    suspend fun getAllFaculty(): Response<List<FacultyDetailsDto>>

    @POST("/api-smartcourse/Home/GetAdv")
    suspend fun getAdvertisement(
        @Body requestBody: RequestBody
    ): Response<List<CourseAdvDto>>

}
