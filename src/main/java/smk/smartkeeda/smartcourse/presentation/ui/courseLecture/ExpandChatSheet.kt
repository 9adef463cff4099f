/*
 * Suspends while the scaffold's bottom sheet expands; call it from a coroutine.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.material.BottomSheetScaffoldState

suspend fun expandChatSheet(chatScaffoldState: BottomSheetScaffoldState){
    chatScaffoldState.bottomSheetState.expand()
}
