/*
 * Declares the suspending operations for live classes, plans, courses, categories, faculties and
 * advertisements. Each call returns its result wrapped in Resource, and callers must run them from
 * a coroutine. The interface defines no order between the calls.
 */
package smk.smartkeeda.smartcourse.domain.repository

import org.json.JSONException
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.VerificationAuth
import smk.smartkeeda.smartcourse.domain.SCLiveClassDetails
import smk.smartkeeda.smartcourse.domain.entities.CategorySelectionData
import smk.smartkeeda.smartcourse.domain.entities.CourseAdv
import smk.smartkeeda.smartcourse.domain.entities.CourseCategory
import smk.smartkeeda.smartcourse.domain.entities.CourseInfo
import smk.smartkeeda.smartcourse.domain.entities.Faculty
import smk.smartkeeda.smartcourse.domain.entities.LectureDetail

interface CourseRepository {

    suspend fun getLiveClassesList(): Resource<List<SCLiveClassDetails>>

    suspend fun checkLiveClassStatus(id:String):Resource<Boolean>

    @Throws(JSONException::class)
    suspend fun getPlanList(examId: String): Resource<List<PlanDataDomain>>

    suspend fun getCourseByFaculty(facultyId: String, categoryId:String): Resource<List<CourseCategory>>

    suspend fun getCourseInfo(courseId: String): Resource<CourseInfo>

    suspend fun getCategoryList(facultyId: String): Resource<CategorySelectionData>

    /**
     * Looks up a single class within a course, so both ids are required.
     */
    suspend fun getClassDetails(
        courseId: String,
        classId: String
    ): Resource<LectureDetail>

    /**
     * timeFrame is a Long here, while LectureDetail stores timeFrame as a Double, so callers must
     * convert between the two.
     */
    suspend fun updateUserTimeStamp(
        courseId: String,
        classId: String,
        timeFrame: Long,
        isCompleted: Boolean
    ): Resource<Unit>

    suspend fun authenticationVerify(
        userId: String,
        objectId: String
    ): Resource<VerificationAuth>

    suspend fun getAllFaculty(): Resource<List<Faculty>>

    suspend fun getAdvertisement(): Resource<List<CourseAdv>>

    suspend fun getFacultyDetails(facultyId: String): Resource<Faculty>
}
