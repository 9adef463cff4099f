/*
 * Starts the course screen. The launch arguments come as a JSON string under RESPONSE and are
 * decoded into CourseMainArgs, and their course id, starting class and buy flag are passed with
 * the injected view model into the screen inside the app theme.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import smk.smartkeeda.network.toDecodedJsonClass
import smk.smartkeeda.ui.theme.SmartKeedaTheme

/**
 * Opens one course from the CourseMainArgs sent under RESPONSE; without them there is nothing to
 * show and the activity closes.
 */
@AndroidEntryPoint
class CourseMainActivity : Hilt_CourseMainActivity() {

    /**
     * viewModels() uses the factory from the base class, which is what lets an injected view model
     * be created here.
     */
    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra short-circuits to null before any decoding is tried.
        val args = intent.getStringExtra(RESPONSE)?.toDecodedJsonClass(CourseMainArgs::class.java)
        if (args == null) {
            finish()
            // The return keeps setContent from running on an activity that is already finishing.
            return
        }
        setContent {
            SmartKeedaTheme {
                CourseLectureScreen(
                    viewModel = viewModel,
                    courseId = args.courseId,
                    initialClassId = args.initialClassId,
                    autoNavigateToBuy = args.autoNavigateToBuy
                )
            }
        }
    }
}
