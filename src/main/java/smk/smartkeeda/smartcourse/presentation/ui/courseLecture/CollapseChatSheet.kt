/*
 * Suspends until the chat bottom sheet in the given scaffold state has collapsed.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.material.BottomSheetScaffoldState

suspend fun collapseChatSheet(
    chatScaffoldState: BottomSheetScaffoldState
) {
    chatScaffoldState.bottomSheetState.collapse()
}
