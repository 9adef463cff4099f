/*
 * Implements the course repository by forwarding every call to CourseRemoteDataSource and
 * returning its Resource unchanged. Calls scoped to the current user add the id from the inherited
 * getUserId() as the first argument, while the rest pass only their own parameters. No state is
 * kept here beyond the injected data source and the PreferenceManager handed to BaseRepository.
 */
package smk.smartkeeda.smartcourse.data

import javax.inject.Inject
import org.json.JSONException
import smk.smartkeeda.datastore.PreferenceManager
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
import smk.smartkeeda.ui.BaseRepository

class CourseRepositoryImpl @Inject constructor(
    preferencesManager: PreferenceManager,
    val remoteDataSource:CourseRemoteDataSource
) : BaseRepository(preferencesManager), CourseRepository {
    /**
     * The caller supplies the user id here instead of the inherited getUserId(), so verification
     * can run for any given id.
     */
    override suspend fun authenticationVerify(
        userId: String,
        objectId: String
    ): Resource<VerificationAuth> {
        return remoteDataSource.authenticationVerify(userId, objectId)
    }

    override suspend fun getCategoryList(facultyId: String): Resource<CategorySelectionData> {
        return remoteDataSource.getCategoryList(getUserId(), facultyId)
    }

    override suspend fun getCourseInfo(courseId: String): Resource<CourseInfo> {
        return remoteDataSource.getCourseInfo(getUserId(), courseId)
    }

    /**
     * Not user-scoped: only the faculty and category ids go to the data source.
     */
    override suspend fun getCourseByFaculty(
        facultyId: String,
        categoryId: String
    ): Resource<List<CourseCategory>> {
        return remoteDataSource.getCourseByFaculty(facultyId, categoryId)
    }

    override suspend fun getFacultyDetails(facultyId: String): Resource<Faculty> {
        return remoteDataSource.getFacultyDetails(facultyId)
    }

    override suspend fun getClassDetails(courseId: String, classId: String): Resource<LectureDetail> {
        return remoteDataSource.getClassDetails(getUserId(), courseId, classId)
    }

    /**
     * timeFrame and isCompleted pass through untouched, with no range or ordering check before the
     * remote call.
     */
    override suspend fun updateUserTimeStamp(
        courseId: String,
        classId: String,
        timeFrame: Long,
        isCompleted: Boolean
    ): Resource<Unit> {
        return remoteDataSource.updateUserTimeStamp(
            getUserId(),
            courseId,
            classId,
            timeFrame,
            isCompleted
        )
    }

    @Throws(JSONException::class)
    override suspend fun getPlanList(examId: String): Resource<List<PlanDataDomain>> {
        return remoteDataSource.getPlanList(getUserId(), examId)
    }

    override suspend fun getLiveClassesList(): Resource<List<SCLiveClassDetails>> {
        return remoteDataSource.getLiveClassesList(getUserId())
    }

    /**
     * Only the class id is sent, so the live status check does not include the current user.
     */
    override suspend fun checkLiveClassStatus(classId: String): Resource<Boolean> {
        return remoteDataSource.checkLiveClassStatus(classId)
    }

    override suspend fun getAllFaculty(): Resource<List<Faculty>> {
        return remoteDataSource.getAllFaculty()
    }

    /**
     * Advertisements are requested with the current user id, unlike getAllFaculty above.
     */
    override suspend fun getAdvertisement(): Resource<List<CourseAdv>> {
        return remoteDataSource.getAdvertisement(getUserId())
    }
}
