/*
 * Sends a PDF-viewer navigation command for the given file path through the shared navigation
 * channel.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import smk.smartkeeda.ui.navigation.INavigationManager
import smk.smartkeeda.ui.navigation.NavigationChannel

internal suspend fun navigateToPdfViewer(
    pdfPath: String,
    event: CourseLectureUiEvent
) {
    // The title comes from the ViewPdf event, so passing any other event subtype makes the cast
    // throw.
    NavigationChannel.channel.send(
        INavigationManager.NavigateToPdfViewer(
            pdfPath,
            (event as CourseLectureUiEvent.ViewPdf).name,
            false
        )
    )
}
