/*
 * Implements CourseRepository with fixed sample data in place of network calls, so callers get
 * canned results without a backend. No method here returns a failure Resource. The arguments are
 * ignored except classId in getClassDetails. The sample values are referenced by name and not
 * built in this class, and getClassDetails adds randomness so repeated calls can return different
 * lectures.
 */
package smk.smartkeeda.smartcourse.data

import javax.inject.Inject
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
import smk.smartkeeda.smartcourse.domain.repository.CourseRepository

internal class CourseRepositoryDemo @Inject constructor(): CourseRepository {

    override suspend fun authenticationVerify(
        userId: String,
        objectId: String
    ): Resource<VerificationAuth> {
        // Both fields of the returned VerificationAuth are fixed, whatever userId and objectId
        // are.
        return Resource.Success(VerificationAuth("123","123"))
    }

    override suspend fun getCategoryList(facultyId: String): Resource<CategorySelectionData> {
        // Only the first sample entry is returned, whatever facultyId is, and first() throws
        // NoSuchElementException if the sample list is empty.
        return Resource.Success(courseCategorySampleData.first())
    }

    override suspend fun getCourseInfo(courseId: String): Resource<CourseInfo> {
        return Resource.Success(sampleCourseInfo)
    }

    override suspend fun getCourseByFaculty(
        facultyId: String,
        categoryId: String
    ): Resource<List<CourseCategory>> {
        // Takes the first course list of each sample entry and concatenates their inner courseList
        // values, so two entries whose first lists hold 3 and 2 courses give 5 results; facultyId
        // and categoryId are not used.
        val result = courseCategorySampleData.map {
            it.courseList.first().courseList
        }.flatten()
        return Resource.Success(result)
    }

    override suspend fun getFacultyDetails(facultyId: String): Resource<Faculty> {
        return Resource.Success(sampleInstructor1)
    }

    override suspend fun getClassDetails(
        courseId: String,
        classId: String
    ): Resource<LectureDetail> {
        // Only classId "class2" takes this branch: random() picks 1 or 2 with equal odds, 1 keeps
        // the sample video URL and 2 replaces it with an empty string, so about half of these
        // calls return a lecture with an empty videoUrl.
        return if(classId == "class2") {
            val emptyVideoUrl = (1..2).random()
            val newInstructor = if(emptyVideoUrl == 1) sampleLectureDetail1.videoUrl else ""
            val result = sampleLectureDetail1.copy(videoUrl = newInstructor)
            return Resource.Success(result)
        } else {
            // Any other classId gets one of three sample lectures, picked at random on each call.
            val result = listOf(
                sampleLectureDetail2,
                sampleLectureDetail3,
                sampleLectureDetail4
            ).random()
            Resource.Success(result)
        }
    }

    override suspend fun updateUserTimeStamp(
        courseId: String,
        classId: String,
        timeFrame: Long,
        isCompleted: Boolean,
    ): Resource<Unit> {
        return Resource.Success(Unit)
    }

    override suspend fun getPlanList(examId: String): Resource<List<PlanDataDomain>> {
        return Resource.Success(samplePlanDataList)
    }

    override suspend fun getLiveClassesList(): Resource<List<SCLiveClassDetails>> {
        return Resource.Success(listOf(liveClassSample))
    }

    override suspend fun checkLiveClassStatus(id: String): Resource<Boolean> {
        // The status check always reports false, for any id.
        return Resource.Success(false)
    }

    override suspend fun getAllFaculty(): Resource<List<Faculty>> {
        return Resource.Success(sampleInstructor)
    }

    override suspend fun getAdvertisement(): Resource<List<CourseAdv>> {
        TODO("Not yet implemented")
    }


}
