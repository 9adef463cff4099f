/*
 * Declares the callbacks the home screen fires for user actions, such as slider items, live
 * drills, the last test or quiz activity, videos, reviews, contact actions and courses. It extends
 * OnTestItemClickListener, so one implementer also handles test item clicks.
 */
package smk.smartkeeda.compose.ui.screens.home

import smk.smartkeeda.ui.review.model.Reviews
import smk.smartkeeda.compose.data.response.home.SliderModel
import smk.smartkeeda.compose.data.response.home.videofeeds.VideoModel
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.compose.data.response.testzone.ExamsTestZoneModel
import smk.smartkeeda.compose.ui.screens.testzone.OnTestItemClickListener
import smk.smartkeeda.domain.entities.LiveDrill
import smk.smartkeeda.smartcourse.domain.SCLiveClassDetails

interface HomeScreenInterface : OnTestItemClickListener {
    fun onHomeSlider(item: SliderModel)
    fun onLiveDrillClick(drill: LiveDrill)
    fun showCategory()

    fun onLastTestActivity(lastTestActivity: ExamsTestZoneModel)

    fun onLastQuizActivity(lastQuizActivity: QuizExamModel)

    fun onResumeLastQuizActivity(lastQuizActivity: QuizExamModel)

    fun onVideoCLick(videoModel: VideoModel)

    fun onLiveTestClick()

    /**
     * The item defaults to null, so callers may pass only the flag.
     */
    fun onReview(isBoo : Boolean, item: Reviews? = null)

    fun callUs()

    fun mailUs()

    fun onDescTestClick()
    fun onCourseClick(course: SCLiveClassDetails)

}
