/*
 * Hosts CourseLectureSample inside a Material Scaffold and passes it the scaffold's content
 * padding.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

@Composable
fun MainScreenScaffoldSample() {
    Scaffold(
        content = { padding ->

            CourseLectureSample(padding)

        }
    )
}
