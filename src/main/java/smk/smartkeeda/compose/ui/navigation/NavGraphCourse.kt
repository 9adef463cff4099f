/*
 * Builds a nested navigation graph under the SmartCourse nav-bar route that opens on the faculty
 * screen. Choosing a course there navigates to the selection screen with the course wrapped in
 * SmartCourseSelectionArgs, and the selection destination decodes those args back from its
 * "quizeArgs" argument. Both screens write the live-availability flag into the shared app state.
 */
package smk.smartkeeda.compose.ui.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.toDecodedJsonClassAppLevel
import smk.smartkeeda.smartcourse.presentation.ui.courseSelection.FacultyScreen
import smk.smartkeeda.smartcourse.presentation.ui.courseSelection.SelectionScreen
import smk.smartkeeda.smartcourse.presentation.ui.courseSelection.SelectionViewModel
import smk.smartkeeda.smartcourse.presentation.ui.courseSelection.SmartCourseSelectionArgs

fun NavGraphBuilder.courseNavGraph(appState: SmartKeedaAppState){

    navigation(startDestination = Screen.CourseFacultyScreen.route,ScreenNavBar.SmartCourse.route){
        fadedComposable(Screen.CourseFacultyScreen.route){
            FacultyScreen(hiltViewModel(),
                onLiveSCAvailableChange = {kk-> appState.isLiveSCAvailable.value =kk},
                onCourseSelected = {selectedCourse->
                    appState.navController.navigate(Screen.CourseSelectionScreen.getRoute(SmartCourseSelectionArgs(selectedCourse)))
                }
            )
        }


        animatedComposable(Screen.CourseSelectionScreen.route) {

            // Gives null unless the destination's route declares an argument with exactly this
            // name.
            val argsJsonString = it.arguments?.getString("quizeArgs")
            val selectionArgs = argsJsonString?.toDecodedJsonClassAppLevel(SmartCourseSelectionArgs::class.java)

            SelectionScreen(
                viewModel = hiltViewModel<SelectionViewModel>(),
                onLiveSCAvailableChange = {kk->appState.isLiveSCAvailable.value = kk},
                selectionArgs = selectionArgs!!,
                navigateUp = {appState.navController.navigateUp()}
            )
        }

    }

}
